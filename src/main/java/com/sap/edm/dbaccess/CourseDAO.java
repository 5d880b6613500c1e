/*
 * Reads and writes course records and their links to skills, owners and evaluation forms. Each
 * statement is fetched by index from CourseDAO_SJStatements and run on an SQLJ ExecutionContext.
 * Each public method opens its own EDMContext and closes it in a finally block, while the
 * package-private skill check runs on a context the caller supplies and leaves it open. Every
 * statement follows one order: look it up, wrap it in a connection context, register it, bind its
 * parameters, execute, then release it in a finally block. Course ids are upper-cased before
 * binding, and list methods first read a single int that sizes the result array before a second
 * query fills it.
 */
package com.sap.edm.dbaccess;

import com.sap.edm.dbaccess.iterator.CourseIdIterator;
import com.sap.edm.dbaccess.iterator.CourseIterator;
import com.sap.edm.dbaccess.iterator.CourseWithLanguageIterator;
import com.sap.edm.dbaccess.iterator.RatedSkillIterator;
import com.sap.edm.dto.CourseDTO;
import com.sap.edm.dto.CourseWithLanguageDTO;
import com.sap.edm.dto.RatedSkillDTO;
import com.sap.sql.CardinalityViolationException;
import com.sap.sql.NoDataException;
import com.sap.sql.sqlj.common.runtime.ConnectionContextFactory;

import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;

/**
 * Has no fields, so calls share no state and each call works only on the context it creates or
 * receives.
 */
public class CourseDAO
{
   /**
    * Inserts one course built from the DTO's five values and returns the id as it was bound, so a
    * caller passing "abc1" gets back "ABC1". A null course or a null course id throws
    * NullPointerException inside the try block, so the context opened just before it is still
    * closed.
    */
   public String createCourse(CourseDTO course) throws SQLException
   {
      EDMContext context = new EDMContext();
      try
      {
         // Upper-casing here matches the upper-casing in every lookup and assign method, so an id
         // stored as "ABC1" is found whether callers pass "abc1" or "Abc1".
         String courseId = course.getCourseId().toUpperCase();
         long evaluationFormId = course.getEvaluationFormId();
         long ownerId = course.getOwnerId();
         short durationDays = course.getDurationDays();
         short durationHours = course.getDurationHours();

         Object sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 0);
         ConnectionContext dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
         ExecutionContext execCtx = context.getExecutionContext();
         // Positions 1 to 5 must follow the placeholder order of statement 0; swapping the two
         // setLong calls would store the owner id where the evaluation form id belongs.
         RTStatement stmt = execCtx.registerStatement(dummyCtx, null, 0);
         try {
            stmt.setString(1, courseId);
            stmt.setLong(2, evaluationFormId);
            stmt.setLong(3, ownerId);
            stmt.setShort(4, durationDays);
            stmt.setShort(5, durationHours);
            execCtx.executeUpdate();
         } finally {
            // Releasing in finally frees the registered statement even when a setter or
            // executeUpdate throws, leaving the execution context ready to register another
            // statement.
            execCtx.releaseStatement();
         }
         return courseId;
      }
      finally
      {
         // Runs on success and on any exception, including one thrown by the release step above.
         context.close();
      }
   }

   /**
    * Returns every course as a DTO array whose size comes from a preceding single-value query.
    * Returns null rather than an empty array when that value is zero or negative.
    */
   public CourseDTO[] getAllCourses() throws SQLException
   {
      EDMContext context = new EDMContext();
      try
      {
         // Stays null unless the count is positive, so callers must test for null before reading
         // the array.
         CourseDTO[] result = null;

         int number = 0;
         Object sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 1);
         ConnectionContext dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
         ExecutionContext execCtx = context.getExecutionContext();
         execCtx.registerStatement(dummyCtx, null, 0);
         RTResultSet countResult;
         try {
            countResult = execCtx.executeQuery();
         } finally {
            execCtx.releaseStatement();
         }
         try {
            // The first query must yield exactly one row: no row raises NoDataException and a
            // second row raises CardinalityViolationException, and the finally block closes the
            // result set in both cases.
            if (!countResult.next()) {
               throw new NoDataException();
            }
            // Column 1 of that single row becomes the array size used below.
            number = countResult.getIntNoNull(1);
            if (countResult.next()) {
               throw new CardinalityViolationException();
            }
         } finally {
            countResult.close();
         }

         // The row query runs only for a positive count, so a count of 0 costs one statement
         // instead of two.
         if (number > 0) {
            CourseIterator iter = null;
            sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 2);
            dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
            execCtx = context.getExecutionContext();
            execCtx.registerStatement(dummyCtx, null, 0);
            try {
               iter = new CourseIterator(execCtx.executeQuery());
            } finally {
               execCtx.releaseStatement();
            }
            // The array takes its size from the count, not from the rows the second query actually
            // returns.
            result = new CourseDTO[number];
            // The loop stops at whichever runs out first. With number 3 and two rows, slot 2 stays
            // null; with number 3 and five rows, only the first three rows are read. The two
            // queries are separate executions, and these cases arise whenever they disagree.
            for (int i = 0; i < result.length && iter.next(); i++) {
               result[i] = new CourseDTO();

               result[i].setCourseId(iter.course_id());
               result[i].setEvaluationFormId(iter.evaluation_form_id());
               result[i].setOwnerId(iter.owner_id());
               result[i].setDurationDays(iter.duration_days());
               result[i].setDurationHours(iter.duration_hours());
            }
         }
         return result;
      }
      finally
      {
         context.close();
      }
   }

   /**
    * Looks up one course by its upper-cased id and returns null when the query yields no row. Only
    * the first row is read, so any further rows are ignored.
    */
   public CourseDTO getCourse(String courseId) throws SQLException
   {
      EDMContext context = new EDMContext();
      try
      {
         CourseDTO result = null;

         String courseIdUC = courseId.toUpperCase();
         CourseIterator iter = null;
         Object sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 3);
         ConnectionContext dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
         ExecutionContext execCtx = context.getExecutionContext();
         RTStatement stmt = execCtx.registerStatement(dummyCtx, null, 0);
         try {
            stmt.setString(1, courseIdUC);
            iter = new CourseIterator(execCtx.executeQuery());
         } finally {
            execCtx.releaseStatement();
         }
         // A single next() call both tests for a match and positions the iterator on the row whose
         // columns are copied below.
         if (iter.next()) {
            result = new CourseDTO();

            result.setCourseId(iter.course_id());
            result.setEvaluationFormId(iter.evaluation_form_id());
            result.setOwnerId(iter.owner_id());
            result.setDurationDays(iter.duration_days());
            result.setDurationHours(iter.duration_hours());
         }
         return result;
      }
      finally
      {
         context.close();
      }
   }

   /**
    * Uses the same count-then-fill steps as getAllCourses with statements 4 and 5, but keeps only
    * the course id of each row. It returns null when the count is not positive.
    */
   public String[] getAllCourseIds() throws SQLException
   {
      EDMContext context = new EDMContext();
      try
      {
         String[] result = null;

         int number = 0;
         Object sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 4);
         ConnectionContext dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
         ExecutionContext execCtx = context.getExecutionContext();
         execCtx.registerStatement(dummyCtx, null, 0);
         RTResultSet countResult;
         try {
            countResult = execCtx.executeQuery();
         } finally {
            execCtx.releaseStatement();
         }
         try {
            if (!countResult.next()) {
               throw new NoDataException();
            }
            number = countResult.getIntNoNull(1);
            if (countResult.next()) {
               throw new CardinalityViolationException();
            }
         } finally {
            countResult.close();
         }

         if (number > 0) {
            CourseIdIterator iter = null;
            sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 5);
            dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
            execCtx = context.getExecutionContext();
            execCtx.registerStatement(dummyCtx, null, 0);
            try {
               iter = new CourseIdIterator(execCtx.executeQuery());
            } finally {
               execCtx.releaseStatement();
            }
            // Sized by the count, so slots stay null when fewer id rows come back than were
            // counted.
            result = new String[number];
            for (int i = 0; i < result.length && iter.next(); i++) {
               result[i] = iter.course_id();
            }
         }
         return result;
      }
      finally
      {
         context.close();
      }
   }

   /**
    * Binds the skill id, the level and the upper-cased course id to statement 6 in that order and
    * runs it as an update. The row count from executeUpdate is not read, so a course id that
    * matches nothing gives no sign to the caller.
    */
   public void assignSkillToCourse(long skillId, short skillLevel, String courseId) throws SQLException
   {
      EDMContext context = new EDMContext();
      try
      {
         String courseIdUC = courseId.toUpperCase();
         Object sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 6);
         ConnectionContext dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
         ExecutionContext execCtx = context.getExecutionContext();
         RTStatement stmt = execCtx.registerStatement(dummyCtx, null, 0);
         try {
            stmt.setLong(1, skillId);
            stmt.setShort(2, skillLevel);
            stmt.setString(3, courseIdUC);
            // Executes after all three parameters are bound; a missing bind would fail here rather
            // than at registration.
            execCtx.executeUpdate();
         } finally {
            execCtx.releaseStatement();
         }
      }
      finally
      {
         context.close();
      }
   }

   /**
    * Binds the employee id and then the upper-cased course id to statement 7 and runs it as an
    * update without reading the affected row count.
    */
   public void assignOwnerToCourse(long employeeId, String courseId) throws SQLException
   {
      EDMContext context = new EDMContext();
      try
      {
         String courseIdUC = courseId.toUpperCase();
         Object sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 7);
         ConnectionContext dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
         ExecutionContext execCtx = context.getExecutionContext();
         RTStatement stmt = execCtx.registerStatement(dummyCtx, null, 0);
         try {
            stmt.setLong(1, employeeId);
            stmt.setString(2, courseIdUC);
            execCtx.executeUpdate();
         } finally {
            execCtx.releaseStatement();
         }
      }
      finally
      {
         context.close();
      }
   }

   /**
    * Binds the evaluation form id and then the upper-cased course id to statement 8 and runs it as
    * an update without reading the affected row count.
    */
   public void assignEvaluationFormToCourse(long evaluationFormId, String courseId) throws SQLException
   {
      EDMContext context = new EDMContext();
      try
      {
         String courseIdUC = courseId.toUpperCase();
         Object sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 8);
         ConnectionContext dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
         ExecutionContext execCtx = context.getExecutionContext();
         RTStatement stmt = execCtx.registerStatement(dummyCtx, null, 0);
         try {
            stmt.setLong(1, evaluationFormId);
            stmt.setString(2, courseIdUC);
            execCtx.executeUpdate();
         } finally {
            execCtx.releaseStatement();
         }
      }
      finally
      {
         context.close();
      }
   }

   /**
    * Runs the three-argument check on a context of its own and closes that context whether the
    * check returns or throws.
    */
   public boolean employeeHasSkillsForCourse(long employeeId, String courseId) throws SQLException
   {
      EDMContext context = new EDMContext();
      try
      {
         return employeeHasSkillsForCourse(employeeId, courseId, context);
      }
      finally
      {
         context.close();
      }
   }

   // Uses the caller's context and leaves it open.
   boolean employeeHasSkillsForCourse(long employeeId, String courseId, EDMContext context) throws SQLException
   {
      // Upper-cased once and bound to both queries below, so the required count and the matched
      // count refer to the same course.
      String courseIdUC = courseId.toUpperCase();

      // Statement 9, given only the course id, yields the single int used below as
      // requiredSkillsCount.
      Object sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 9);
      ConnectionContext dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
      ExecutionContext execCtx = context.getExecutionContext();
      RTStatement stmt = execCtx.registerStatement(dummyCtx, null, 0);
      RTResultSet countResult;
      try {
         stmt.setString(1, courseIdUC);
         countResult = execCtx.executeQuery();
      } finally {
         execCtx.releaseStatement();
      }
      int requiredSkillsCount;
      try {
         // Each of the two queries must return exactly one row; otherwise NoDataException or
         // CardinalityViolationException propagates, and the caller's context stays open for the
         // caller to close.
         if (!countResult.next()) {
            throw new NoDataException();
         }
         requiredSkillsCount = countResult.getIntNoNull(1);
         if (countResult.next()) {
            throw new CardinalityViolationException();
         }
      } finally {
         countResult.close();
      }

      // stmt, execCtx and countResult are reused for the second query after the first statement
      // was released and its result set closed.
      sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 10);
      dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
      execCtx = context.getExecutionContext();
      stmt = execCtx.registerStatement(dummyCtx, null, 0);
      try {
         // Statement 10 takes the employee id first and the course id second; this order must
         // match its placeholders.
         stmt.setLong(1, employeeId);
         stmt.setString(2, courseIdUC);
         countResult = execCtx.executeQuery();
      } finally {
         execCtx.releaseStatement();
      }
      int matchedSkillsCount;
      try {
         if (!countResult.next()) {
            throw new NoDataException();
         }
         matchedSkillsCount = countResult.getIntNoNull(1);
         if (countResult.next()) {
            throw new CardinalityViolationException();
         }
      } finally {
         countResult.close();
      }

      // True when the matched count reaches the required count. Required 3 and matched 2 gives
      // false, required 3 and matched 3 gives true, and required 0 gives true for any employee.
      return matchedSkillsCount >= requiredSkillsCount;
   }

   /**
    * Uses the same count-then-fill steps with statements 11 and 12, copying eight columns per row
    * into a CourseWithLanguageDTO, including language id, title and objectives. It returns null
    * when the count is not positive.
    */
   public CourseWithLanguageDTO[] getAllCoursesWithLanguages() throws SQLException
   {
      EDMContext context = new EDMContext();
      try
      {
         CourseWithLanguageDTO[] result = null;

         int number = 0;
         Object sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 11);
         ConnectionContext dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
         ExecutionContext execCtx = context.getExecutionContext();
         execCtx.registerStatement(dummyCtx, null, 0);
         RTResultSet countResult;
         try {
            countResult = execCtx.executeQuery();
         } finally {
            execCtx.releaseStatement();
         }
         try {
            if (!countResult.next()) {
               throw new NoDataException();
            }
            number = countResult.getIntNoNull(1);
            if (countResult.next()) {
               throw new CardinalityViolationException();
            }
         } finally {
            countResult.close();
         }

         if (number > 0) {
            CourseWithLanguageIterator iter = null;
            sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 12);
            dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
            execCtx = context.getExecutionContext();
            execCtx.registerStatement(dummyCtx, null, 0);
            try {
               iter = new CourseWithLanguageIterator(execCtx.executeQuery());
            } finally {
               execCtx.releaseStatement();
            }
            // Sized by the count from statement 11, so that query and statement 12 must count the
            // same rows, or slots stay null or rows are left unread.
            result = new CourseWithLanguageDTO[number];
            for (int i = 0; i < result.length && iter.next(); i++) {
               result[i] = new CourseWithLanguageDTO();
               result[i].setCourseId(iter.course_id());
               result[i].setLanguageId(iter.language_id());
               result[i].setEvaluationFormId(iter.evaluation_form_id());
               result[i].setOwnerId(iter.owner_id());
               result[i].setDurationDays(iter.duration_days());
               result[i].setDurationHours(iter.duration_hours());
               result[i].setTitle(iter.title());
               result[i].setObjectives(iter.objectives());
            }
         }
         return result;
      }
      finally
      {
         context.close();
      }
   }

   /**
    * Returns whether the single int that statement 13 yields for the upper-cased id is above zero:
    * 0 gives false, and 1 or more gives true.
    */
   public boolean courseHasEvents(String courseId) throws SQLException, NoDataException, CardinalityViolationException
   {
      EDMContext context = new EDMContext();
      try
      {
         String courseIdUC = courseId.toUpperCase();
         int eventCount = 0;
         Object sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 13);
         ConnectionContext dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
         ExecutionContext execCtx = context.getExecutionContext();
         RTStatement stmt = execCtx.registerStatement(dummyCtx, null, 0);
         RTResultSet countResult;
         try {
            stmt.setString(1, courseIdUC);
            countResult = execCtx.executeQuery();
         } finally {
            execCtx.releaseStatement();
         }
         try {
            // No row raises NoDataException and more than one row raises
            // CardinalityViolationException; both are declared on the method and reach the caller
            // after the context closes.
            if (!countResult.next()) {
               throw new NoDataException();
            }
            eventCount = countResult.getIntNoNull(1);
            if (countResult.next()) {
               throw new CardinalityViolationException();
            }
         } finally {
            countResult.close();
         }
         return eventCount > 0;
      }
      finally
      {
         context.close();
      }
   }

   /**
    * Reads one long for the upper-cased id from statement 14. An id with no matching row raises
    * NoDataException instead of returning false.
    */
   public boolean courseHasOwner(String courseId) throws SQLException, NoDataException, CardinalityViolationException
   {
      EDMContext context = new EDMContext();
      try
      {
         String courseIdUC = courseId.toUpperCase();
         long ownerId = 0;
         Object sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 14);
         ConnectionContext dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
         ExecutionContext execCtx = context.getExecutionContext();
         RTStatement stmt = execCtx.registerStatement(dummyCtx, null, 0);
         RTResultSet queryResult;
         try {
            stmt.setString(1, courseIdUC);
            queryResult = execCtx.executeQuery();
         } finally {
            execCtx.releaseStatement();
         }
         try {
            if (!queryResult.next()) {
               throw new NoDataException();
            }
            // The value is compared with -1 only, so 0 or any other value counts as having an
            // owner.
            ownerId = queryResult.getLongNoNull(1);
            if (queryResult.next()) {
               throw new CardinalityViolationException();
            }
         } finally {
            queryResult.close();
         }
         // -1 marks a course without owner
         return ownerId != -1;
      }
      finally
      {
         context.close();
      }
   }

   /**
    * Reads one long for the upper-cased id from statement 15. A missing row raises NoDataException
    * and extra rows raise CardinalityViolationException.
    */
   public boolean courseHasEvaluationForm(String courseId) throws SQLException, NoDataException, CardinalityViolationException
   {
      EDMContext context = new EDMContext();
      try
      {
         String courseIdUC = courseId.toUpperCase();
         long evaluationFormId = 0;
         Object sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 15);
         ConnectionContext dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
         ExecutionContext execCtx = context.getExecutionContext();
         RTStatement stmt = execCtx.registerStatement(dummyCtx, null, 0);
         RTResultSet queryResult;
         try {
            stmt.setString(1, courseIdUC);
            queryResult = execCtx.executeQuery();
         } finally {
            execCtx.releaseStatement();
         }
         try {
            if (!queryResult.next()) {
               throw new NoDataException();
            }
            // Only -1 means no form; any other value, including 0, makes the method return true.
            evaluationFormId = queryResult.getLongNoNull(1);
            if (queryResult.next()) {
               throw new CardinalityViolationException();
            }
         } finally {
            queryResult.close();
         }
         // -1 marks a course without evaluation form
         return evaluationFormId != -1;
      }
      finally
      {
         context.close();
      }
   }

   /**
    * Returns the ids of the courses linked to a skill, using statements 16 and 17, each bound with
    * the skill id. It returns null when the count is zero.
    */
   public String[] getCoursesBySkill(long skillId) throws SQLException
   {
      EDMContext context = new EDMContext();
      try
      {
         String[] result = null;

         int number = 0;
         Object sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 16);
         ConnectionContext dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
         ExecutionContext execCtx = context.getExecutionContext();
         RTStatement stmt = execCtx.registerStatement(dummyCtx, null, 0);
         RTResultSet countResult;
         try {
            // The skill id is bound before the count query executes, so that count covers only
            // this skill.
            stmt.setLong(1, skillId);
            countResult = execCtx.executeQuery();
         } finally {
            execCtx.releaseStatement();
         }
         try {
            if (!countResult.next()) {
               throw new NoDataException();
            }
            number = countResult.getIntNoNull(1);
            if (countResult.next()) {
               throw new CardinalityViolationException();
            }
         } finally {
            countResult.close();
         }

         if (number > 0) {
            CourseIdIterator iter = null;
            sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 17);
            dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
            execCtx = context.getExecutionContext();
            // The second statement is registered anew, so the skill id is bound to it separately
            // below.
            stmt = execCtx.registerStatement(dummyCtx, null, 0);
            try {
               stmt.setLong(1, skillId);
               iter = new CourseIdIterator(execCtx.executeQuery());
            } finally {
               execCtx.releaseStatement();
            }
            // The loop below fills at most number slots, and slots past the last returned row stay
            // null.
            result = new String[number];
            for (int i = 0; i < result.length && iter.next(); i++) {
               result[i] = iter.course_id();
            }
         }
         return result;
      }
      finally
      {
         context.close();
      }
   }

   /**
    * Returns the skills linked to the upper-cased course as id and level pairs, using statements
    * 18 and 19. It returns null when the count is zero.
    */
   public RatedSkillDTO[] getSkillsByCourse(String courseId) throws SQLException
   {
      EDMContext context = new EDMContext();
      try
      {
         RatedSkillDTO[] result = null;

         String courseIdUC = courseId.toUpperCase();
         int number = 0;
         Object sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 18);
         ConnectionContext dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
         ExecutionContext execCtx = context.getExecutionContext();
         RTStatement stmt = execCtx.registerStatement(dummyCtx, null, 0);
         RTResultSet countResult;
         try {
            // The same upper-cased id is bound to both the count query and the row query, so both
            // refer to one course.
            stmt.setString(1, courseIdUC);
            countResult = execCtx.executeQuery();
         } finally {
            execCtx.releaseStatement();
         }
         try {
            if (!countResult.next()) {
               throw new NoDataException();
            }
            number = countResult.getIntNoNull(1);
            if (countResult.next()) {
               throw new CardinalityViolationException();
            }
         } finally {
            countResult.close();
         }

         if (number > 0) {
            RatedSkillIterator iter = null;
            sqlStmt = CourseDAO_SJStatements.getSqlStatement(context, 19);
            dummyCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
            execCtx = context.getExecutionContext();
            stmt = execCtx.registerStatement(dummyCtx, null, 0);
            try {
               stmt.setString(1, courseIdUC);
               iter = new RatedSkillIterator(execCtx.executeQuery());
            } finally {
               execCtx.releaseStatement();
            }
            // Sized by the count; with a count of 2 and three returned rows, the third row is not
            // read.
            result = new RatedSkillDTO[number];
            for (int i = 0; i < result.length && iter.next(); i++) {
               result[i] = new RatedSkillDTO();
               result[i].setSkillId(iter.skill_id());
               // The iterator column skill_level goes to the DTO's level field.
               result[i].setLevel(iter.skill_level());
            }
         }
         return result;
      }
      finally
      {
         context.close();
      }
   }

}
