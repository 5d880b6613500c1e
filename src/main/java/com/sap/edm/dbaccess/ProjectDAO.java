/*
 * Reads and writes project records and their links to employees and skills. Each public method
 * opens its own EDMContext, runs one or two numbered statements from ProjectDAO_SJStatements, and
 * closes the context in a finally block. Each statement is registered with the context's
 * ExecutionContext, gets its parameters bound by position, is executed and is then released.
 * Single-value queries must return exactly one row. List readers first run a count query to size
 * the result array, then walk the rows with a typed iterator, and return null when the count is
 * zero. Key allocation in getNextKey and the employee matching in findPotentialEmployeesForProject
 * are built on these same query patterns.
 */
package com.sap.edm.dbaccess;

import com.sap.edm.dbaccess.iterator.ProjectIdIterator;
import com.sap.edm.dbaccess.iterator.ProjectIterator;
import com.sap.edm.dbaccess.iterator.RatedSkillIterator;
import com.sap.edm.dto.ProjectDTO;
import com.sap.edm.dto.RatedSkillDTO;
import com.sap.sql.CardinalityViolationException;
import com.sap.sql.NoDataException;
import com.sap.sql.sqlj.common.runtime.ConnectionContextFactory;
import com.sap.sql.sqlj.runtime.ref.ConnectionContextImpl;

import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.SQLNullException;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;

/**
 * Declares no fields, so instances share no state and each call works on a connection context it
 * creates and closes itself.
 */
public class ProjectDAO {
   /**
    * creates a new project as specified in ProjectDTO, returns id
    */
   public long createProject(ProjectDTO project) throws SQLException {
      EDMContext db = new EDMContext();
      try {
         // getNextKey opens and closes a separate context of its own, so the key is fixed before
         // this context registers any statement.
         long next = getNextKey();
         long leadId = project.getLeadId();
         String title = project.getTitle();
         String description = project.getDescription();
         // Date.valueOf accepts only yyyy-[m]m-[d]d text and throws IllegalArgumentException
         // otherwise, or NullPointerException for null. Either error surfaces here, after a key
         // was already fetched but before the insert is registered.
         Date startDate = Date.valueOf(project.getStartDate());
         Date endDate = Date.valueOf(project.getEndDate());

         ConnectionContext __sJT_connCtx = db;
         ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
         // Statement 0 takes six positional parameters, so the binding order below (key, lead,
         // title, description, start date, end date) must match its placeholders.
         Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 0);
         ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
         RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
         try {
            __sJT_stmt.setLong(1, next);
            __sJT_stmt.setLong(2, leadId);
            __sJT_stmt.setString(3, title);
            __sJT_stmt.setString(4, description);
            __sJT_stmt.setDate(5, startDate);
            __sJT_stmt.setDate(6, endDate);
            __sJT_execCtx.executeUpdate();
         } finally {
            // Released in finally so a failing update still frees the registered statement before
            // the outer finally closes the context.
            __sJT_execCtx.releaseStatement();
         }
         // The caller gets the key chosen by getNextKey, not a value read back from the database
         // after the insert.
         return next;
      } finally {
         db.close();
      }
   }

   /**
    * returns all projects
    */
   public ProjectDTO[] getAllProjects() throws SQLException {
      EDMContext db = new EDMContext();
      // Stays null unless the count query reports at least one project.
      ProjectDTO[] result = null;
      try {
         int nResults = 0;
         {
            ConnectionContext __sJT_connCtx = db;
            ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
            Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 1);
            ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
            // Statement 1 takes no parameters, so the RTStatement returned by registration is not
            // kept.
            __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
            RTResultSet __sJT_tr;
            try {
               __sJT_tr = __sJT_execCtx.executeQuery();
            } finally {
               // The statement is released right after execution, even if executeQuery throws. The
               // result set stays readable below and is closed in its own finally.
               __sJT_execCtx.releaseStatement();
            }
            try {
               // The count must arrive as exactly one row. No row raises NoDataException, and a
               // second row raises CardinalityViolationException.
               if (!__sJT_tr.next())
                  throw new NoDataException();
               // getIntNoNull raises SQLNullException on an SQL NULL instead of returning 0.
               nResults = __sJT_tr.getIntNoNull(1);
               if (__sJT_tr.next())
                  throw new CardinalityViolationException();
            } finally {
               __sJT_tr.close();
            }
         }
         // A zero count skips the row query entirely, so the caller receives null rather than an
         // empty array.
         if (nResults > 0) {
            ProjectIterator projectIt;
            {
               ConnectionContext __sJT_connCtx = db;
               ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
               Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 2);
               ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
               __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
               try {
                  RTResultSet __sJT_rtRs = __sJT_execCtx.executeQuery();
                  projectIt = new ProjectIterator(__sJT_rtRs);
               } finally {
                  __sJT_execCtx.releaseStatement();
               }
            }
            // The array is sized from the earlier count. The loop stops at whichever comes first,
            // a full array or an exhausted iterator. If fewer rows arrive than were counted, the
            // trailing slots stay null, and rows beyond the count are ignored.
            result = new ProjectDTO[nResults];
            for (int i = 0; i < result.length && projectIt.next(); i++) {
               ProjectDTO dto = new ProjectDTO();
               dto.setProjectId(projectIt.project_id());
               dto.setLeadId(projectIt.lead_id());
               dto.setTitle(projectIt.title());
               dto.setDescription(projectIt.description());
               // The DTO holds dates as strings, converted here through
               // SharedFunctions.dateToString. createProject reads its dates back from strings
               // with Date.valueOf.
               dto.setStartDate(SharedFunctions.dateToString(projectIt.start_date()));
               dto.setEndDate(SharedFunctions.dateToString(projectIt.end_date()));
               result[i] = dto;
            }
         }
      } finally {
         db.close();
      }
      return result;
   }

   /**
    * Looks up one project by key. Returns null when no row matches, and reads only the first row
    * if several come back.
    */
   public ProjectDTO getProject(long projectId) throws SQLException {
      EDMContext db = new EDMContext();
      try {
         ProjectDTO result = null;

         ProjectIterator projectIt;
         {
            ConnectionContext __sJT_connCtx = db;
            ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
            Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 3);
            ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
            RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
            try {
               // Statement 3 binds the project key as its only parameter.
               __sJT_stmt.setLong(1, projectId);
               RTResultSet __sJT_rtRs = __sJT_execCtx.executeQuery();
               projectIt = new ProjectIterator(__sJT_rtRs);
            } finally {
               __sJT_execCtx.releaseStatement();
            }
         }

         // Unlike the list readers, no count query runs first. Whether the iterator yields a row
         // is the only test for existence.
         if (projectIt.next()) {

            result = new ProjectDTO();

            result.setProjectId(projectIt.project_id());
            result.setLeadId(projectIt.lead_id());
            result.setTitle(projectIt.title());
            result.setDescription(projectIt.description());
            result.setStartDate(
               SharedFunctions.dateToString(projectIt.start_date()));
            result.setEndDate(SharedFunctions.dateToString(projectIt.end_date()));
         }
         return result;
      } finally {
         db.close();
      }
   }

   /**
    * returns keys for all projects
    */
   public long[] getAllProjectIds() throws SQLException {
      long[] result = null;
      EDMContext db = new EDMContext();
      try {
         // Follows the same count-then-fetch sequence as getAllProjects, using statements 4 and 5.
         int nResults = 0;
         {
            ConnectionContext __sJT_connCtx = db;
            ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
            Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 4);
            ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
            __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
            RTResultSet __sJT_tr;
            try {
               __sJT_tr = __sJT_execCtx.executeQuery();
            } finally {
               __sJT_execCtx.releaseStatement();
            }
            try {
               if (!__sJT_tr.next())
                  throw new NoDataException();
               // A count of 0 leaves result null. A row missing or an extra row in the count
               // result throws before any ids are fetched.
               nResults = __sJT_tr.getIntNoNull(1);
               if (__sJT_tr.next())
                  throw new CardinalityViolationException();
            } finally {
               __sJT_tr.close();
            }
         }
         if (nResults > 0) {
            ProjectIdIterator projectIdIt;
            {
               ConnectionContext __sJT_connCtx = db;
               ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
               Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 5);
               ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
               __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
               try {
                  RTResultSet __sJT_rtRs = __sJT_execCtx.executeQuery();
                  projectIdIt = new ProjectIdIterator(__sJT_rtRs);
               } finally {
                  __sJT_execCtx.releaseStatement();
               }
            }
            // Sized by the count. Slots the iterator does not reach keep the default value 0.
            result = new long[nResults];
            for (int i = 0; i < result.length && projectIdIt.next(); i++) {
               result[i] = projectIdIt.project_id();
            }
         }
         // Returned from inside the try; the finally still closes db before the caller sees the
         // value.
         return result;
      } finally {
         db.close();
      }
   }

   /**
    * assigns the given employee to the given project
    */
   public void assignEmployeeToProject(long employeeId, long projectId) throws SQLException {
      EDMContext db = new EDMContext();
      try {
         ConnectionContext __sJT_connCtx = db;
         ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
         Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 6);
         ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
         RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
         try {
            // Statement 6 binds the project id first and the employee id second, the reverse of
            // this method's parameter order.
            __sJT_stmt.setLong(1, projectId);
            __sJT_stmt.setLong(2, employeeId);
            __sJT_execCtx.executeUpdate();
         } finally {
            __sJT_execCtx.releaseStatement();
         }
      } finally {
         db.close();
      }
   }

   /**
    * Runs statement 7 once per employee id, all in one shared context. An empty array runs nothing
    * but still opens and closes a context. A null array throws NullPointerException at the length
    * check. If an update fails partway, the updates already executed for earlier ids are not
    * undone by this method.
    */
   public void assignEmployeeToProjectBatch(long[] employeeIds, long projectId) throws SQLException {
      EDMContext db = new EDMContext();
      try {
         for (int i = 0; i < employeeIds.length; i++) {
            long currentEmployeeId = employeeIds[i];
            ConnectionContext __sJT_connCtx = db;
            ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
            // The statement is fetched and registered again on every pass and released in finally
            // before the next id is bound.
            Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 7);
            ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
            RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
            try {
               __sJT_stmt.setLong(1, projectId);
               __sJT_stmt.setLong(2, currentEmployeeId);
               __sJT_execCtx.executeUpdate();
            } finally {
               __sJT_execCtx.releaseStatement();
            }
         }
      } finally {
         db.close();
      }
   }

   /**
    * Unlike the other assign methods, statement 8 binds the employee id first and the project id
    * second.
    */
   public void assignLeadToProject(long employeeId, long projectId) throws SQLException {
      EDMContext db = new EDMContext();
      try {
         ConnectionContext __sJT_connCtx = db;
         ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
         Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 8);
         ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
         RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
         try {
            __sJT_stmt.setLong(1, employeeId);
            __sJT_stmt.setLong(2, projectId);
            __sJT_execCtx.executeUpdate();
         } finally {
            __sJT_execCtx.releaseStatement();
         }
      } finally {
         db.close();
      }
   }

   /**
    * assigns skill to project
    */
   public void assignSkillToProject(long skillId, short skillLevel, long projectId) throws SQLException {
      EDMContext db = new EDMContext();
      try {
         ConnectionContext __sJT_connCtx = db;
         ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
         Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 9);
         ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
         RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
         try {
            // Statement 9 takes the project id, then the skill id, then the level as a short.
            __sJT_stmt.setLong(1, projectId);
            __sJT_stmt.setLong(2, skillId);
            __sJT_stmt.setShort(3, skillLevel);
            __sJT_execCtx.executeUpdate();
         } finally {
            __sJT_execCtx.releaseStatement();
         }
      } finally {
         db.close();
      }
   }

   /**
    * Opens a context only for the count query and delegates to the private overload, closing the
    * context even if the check throws.
    */
   public boolean employeeHasSkillsForProject(long employeeId, long projectId) throws SQLException {
      EDMContext db = new EDMContext();
      try {
         return employeeHasSkillsForProject(employeeId, projectId, db);
      } finally {
         db.close();
      }
   }

   /**
    * Decides by comparing two numbers. The first is how many skills the project requires. The
    * second is a single count returned by statement 10 for this employee and project.
    */
   private boolean employeeHasSkillsForProject(long employeeId, long projectId, EDMContext db) throws SQLException {
      // getSkillsByProject opens its own context, so the required skills are read outside db. It
      // returns null when the project has no skills.
      RatedSkillDTO[] required = getSkillsByProject(projectId);
      int nResults = 0;
      ConnectionContext __sJT_connCtx = db;
      ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
      // Statement 10 binds the employee id first and the project id second, and must return
      // exactly one non-null count row.
      Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 10);
      ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
      RTResultSet __sJT_tr;
      try {
         __sJT_stmt.setLong(1, employeeId);
         __sJT_stmt.setLong(2, projectId);
         __sJT_tr = __sJT_execCtx.executeQuery();
      } finally {
         __sJT_execCtx.releaseStatement();
      }
      try {
         if (!__sJT_tr.next())
            throw new NoDataException();
         nResults = __sJT_tr.getIntNoNull(1);
         if (__sJT_tr.next())
            throw new CardinalityViolationException();
      } finally {
         __sJT_tr.close();
      }
      // Passes when the count reaches the number of required skills. With 3 required, a count of 3
      // gives true and 2 gives false. A project with no skills (null) is treated as 0 required, so
      // any count of 0 or more gives true.
      if (nResults >= (required == null ? 0 : required.length)) {
         return true;
      }
      return false;
   }

   /**
    * Takes java.sql.Date values directly, unlike createProject, which parses strings. Statement 11
    * binds start date, end date, then project id.
    */
   public void assignDatesToProject(long projectId, Date startDate, Date endDate) throws SQLException {
      EDMContext db = new EDMContext();
      try {
         ConnectionContext __sJT_connCtx = db;
         ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
         Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 11);
         ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
         RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
         try {
            __sJT_stmt.setDate(1, startDate);
            __sJT_stmt.setDate(2, endDate);
            __sJT_stmt.setLong(3, projectId);
            __sJT_execCtx.executeUpdate();
         } finally {
            __sJT_execCtx.releaseStatement();
         }
      } finally {
         db.close();
      }
   }

   /*
    * simple method that returns potential employees that have all necessary skills
    * No ranking is being done.
    */
   public long[] findPotentialEmployeesForProject(long projectId, int maxCount) throws SQLException {
      long[] result;
      EDMContext db = new EDMContext();
      try {
         // get all employees
         EmployeeDAO employeeDao = new EmployeeDAO();
         // The whole id list is loaded up front. Its length bounds the walk below, so each index
         // is visited at most once per pass of the loop.
         long[] allEmployees = employeeDao.getAllEmployeeIds();
         ArrayList al = new ArrayList();
         // check the skills of each visited employee
         int currentResult = 0;
         // prime step size used to walk through the employee list
         int step = 23;
         int elements = allEmployees.length;
         // The cast applies to the product before the modulo. For example, projectId 4 and
         // maxCount 5 with 46 employees gives (4 + 1) * 5 = 25, and 25 % 46 = 25. Different
         // projects therefore start their walk at different positions.
         int currentIndex = (int) ((projectId + 1) * maxCount) % allEmployees.length;
         for (int i = 0; i < elements; i++) {
            // Each pass moves the index before reading it. When the count is not a multiple of 23,
            // every move adds 23. For 10 employees that is +3 mod 10, which covers all 10 indices
            // and reaches the start index last. When the count is a multiple of 23, a move of +1
            // is taken whenever i is a multiple of count / 23. For 46 that happens on even i, so
            // from 25 the walk reads 26, 3, 4, 27, 28. For 23 employees every move is +1, so ids
            // are visited in order.
            if ((elements % step == 0) && (i % (elements / step) == 0)) {
               currentIndex = (currentIndex + 1) % elements;
            } else {
               currentIndex = (currentIndex + step) % elements;
            }
            long currentEmployeeId = allEmployees[currentIndex];
            // Uses the private overload so the count query runs on this method's context. The
            // required-skill lookup inside it still opens a context of its own.
            if (employeeHasSkillsForProject(currentEmployeeId, projectId, db)) {
               al.add(new Long(currentEmployeeId));
               currentResult++;
               // Stops as soon as maxCount matches are collected. With fewer matches, the walk
               // ends after as many steps as there are employees.
               if (currentResult >= maxCount) {
                  break;
               }
            }
         }
         // The collected Long objects are handed to SharedFunctions.transformArrayListToLongArray,
         // in the order they were found.
         result = SharedFunctions.transformArrayListToLongArray(al);
      } finally {
         db.close();
      }
      return result;
   }

   /**
    * Statement 12 binds project then skill and must return one non-null count row. The result is
    * true only for a count above 0.
    */
   public boolean projectHasSkill(long projectId, long skillId) throws SQLException, NoDataException, CardinalityViolationException {
      EDMContext db = new EDMContext();
      try {
         int total = 0;
         {
            ConnectionContext __sJT_connCtx = db;
            ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
            Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 12);
            ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
            RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
            RTResultSet __sJT_tr;
            try {
               __sJT_stmt.setLong(1, projectId);
               __sJT_stmt.setLong(2, skillId);
               __sJT_tr = __sJT_execCtx.executeQuery();
            } finally {
               __sJT_execCtx.releaseStatement();
            }
            try {
               if (!__sJT_tr.next())
                  throw new NoDataException();
               total = __sJT_tr.getIntNoNull(1);
               if (__sJT_tr.next())
                  throw new CardinalityViolationException();
            } finally {
               __sJT_tr.close();
            }
         }
         if (total <= 0) {
            return false;
         } else {
            return true;
         }
      } finally {
         db.close();
      }
   }

   /**
    * Uses statement 13 for the count and statement 14 for the ids, both bound with the employee
    * id. Returns null when the count is 0.
    */
   public long[] getProjectsByEmployee(long employeeId) throws SQLException {
      int nResults = 0;
      EDMContext db = new EDMContext();
      long[] result;
      try {
         {
            ConnectionContext __sJT_connCtx = db;
            ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
            Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 13);
            ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
            RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
            RTResultSet __sJT_tr;
            try {
               __sJT_stmt.setLong(1, employeeId);
               __sJT_tr = __sJT_execCtx.executeQuery();
            } finally {
               __sJT_execCtx.releaseStatement();
            }
            try {
               if (!__sJT_tr.next())
                  throw new NoDataException();
               nResults = __sJT_tr.getIntNoNull(1);
               if (__sJT_tr.next())
                  throw new CardinalityViolationException();
            } finally {
               __sJT_tr.close();
            }
         }
         if (nResults > 0) {
            ProjectIdIterator projectIdIt;
            {
               ConnectionContext __sJT_connCtx = db;
               ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
               Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 14);
               ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
               RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
               try {
                  __sJT_stmt.setLong(1, employeeId);
                  RTResultSet __sJT_rtRs = __sJT_execCtx.executeQuery();
                  projectIdIt = new ProjectIdIterator(__sJT_rtRs);
               } finally {
                  __sJT_execCtx.releaseStatement();
               }
            }
            // If the id query returns fewer rows than were counted, the unreached slots keep 0.
            result = new long[nResults];
            for (int i = 0; i < result.length && projectIdIt.next(); i++) {
               result[i] = projectIdIt.project_id();
            }
         } else result = null;
         return result;
      } finally {
         db.close();
      }
   }

   /**
    * Mirrors getProjectsByEmployee with the skill id bound instead, using statements 15 and 16.
    * Returns null when no project matches.
    */
   public long[] getProjectsBySkill(long skillId) throws SQLException {
      int nResults = 0;
      EDMContext db = new EDMContext();
      long[] result;
      try {
         {
            ConnectionContext __sJT_connCtx = db;
            ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
            Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 15);
            ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
            RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
            RTResultSet __sJT_tr;
            try {
               __sJT_stmt.setLong(1, skillId);
               __sJT_tr = __sJT_execCtx.executeQuery();
            } finally {
               __sJT_execCtx.releaseStatement();
            }
            try {
               if (!__sJT_tr.next())
                  throw new NoDataException();
               nResults = __sJT_tr.getIntNoNull(1);
               if (__sJT_tr.next())
                  throw new CardinalityViolationException();
            } finally {
               __sJT_tr.close();
            }
         }
         if (nResults > 0) {
            ProjectIdIterator projectIdIt;
            {
               ConnectionContext __sJT_connCtx = db;
               ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
               Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 16);
               ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
               RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
               try {
                  __sJT_stmt.setLong(1, skillId);
                  RTResultSet __sJT_rtRs = __sJT_execCtx.executeQuery();
                  projectIdIt = new ProjectIdIterator(__sJT_rtRs);
               } finally {
                  __sJT_execCtx.releaseStatement();
               }
            }
            result = new long[nResults];
            for (int i = 0; i < result.length && projectIdIt.next(); i++) {
               result[i] = projectIdIt.project_id();
            }
         } else result = null;
         return result;
      } finally {
         db.close();
      }
   }

   /**
    * Uses statement 17 for the count and statement 18 for the rows, both bound with the project
    * id. Each row becomes a RatedSkillDTO holding only the skill id and level. Returns null when
    * the count is 0, which employeeHasSkillsForProject treats as no required skills.
    */
   public RatedSkillDTO[] getSkillsByProject(long projectId) throws SQLException {
      int nResults = 0;
      EDMContext db = new EDMContext();
      RatedSkillDTO[] result;
      try {
         {
            ConnectionContext __sJT_connCtx = db;
            ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
            Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 17);
            ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
            RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
            RTResultSet __sJT_tr;
            try {
               __sJT_stmt.setLong(1, projectId);
               __sJT_tr = __sJT_execCtx.executeQuery();
            } finally {
               __sJT_execCtx.releaseStatement();
            }
            try {
               if (!__sJT_tr.next())
                  throw new NoDataException();
               nResults = __sJT_tr.getIntNoNull(1);
               if (__sJT_tr.next())
                  throw new CardinalityViolationException();
            } finally {
               __sJT_tr.close();
            }
         }
         if (nResults > 0) {
            RatedSkillIterator skillIt;
            {
               ConnectionContext __sJT_connCtx = db;
               ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
               Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 18);
               ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
               RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
               try {
                  __sJT_stmt.setLong(1, projectId);
                  RTResultSet __sJT_rtRs = __sJT_execCtx.executeQuery();
                  skillIt = new RatedSkillIterator(__sJT_rtRs);
               } finally {
                  __sJT_execCtx.releaseStatement();
               }
            }
            // Slots the iterator does not fill stay null, so callers that read the array length
            // also count those empty slots.
            result = new RatedSkillDTO[nResults];
            for (int i = 0; i < result.length && skillIt.next(); i++) {
               RatedSkillDTO skill = new RatedSkillDTO();
               skill.setSkillId(skillIt.skill_id());
               skill.setLevel(skillIt.skill_level());
               result[i] = skill;
            }
         } else result = null;
         return result;
      } finally {
         db.close();
      }
   }

   private long getNextKey() throws SQLException {
      EDMContext db = new EDMContext();
      try {
         // Starts at 0 but is read only after a successful fetch. The NULL path returns from
         // inside the catch, and the outer finally still closes db on that path.
         long highestKey = 0L;
         try {
            ConnectionContext __sJT_connCtx = db;
            ExecutionContext __sJT_execCtx = ((ConnectionContextImpl) __sJT_connCtx).getExecutionContext();
            // Statement 19 takes no parameters and must return exactly one row holding a single
            // long.
            Object __sJT_stmtClause = ProjectDAO_SJStatements.getSqlStatement(db, 19);
            ConnectionContext __sJT_tmpCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_stmtClause);
            __sJT_execCtx.registerStatement(__sJT_tmpCtx, null, 0);
            RTResultSet __sJT_tr;
            try {
               __sJT_tr = __sJT_execCtx.executeQuery();
            } finally {
               __sJT_execCtx.releaseStatement();
            }
            try {
               if (!__sJT_tr.next())
                  throw new NoDataException();
               // getLongNoNull raises SQLNullException when the value is SQL NULL, which sends
               // control to the catch below with candidate 1.
               highestKey = __sJT_tr.getLongNoNull(1);
               if (__sJT_tr.next())
                  throw new CardinalityViolationException();
            } finally {
               __sJT_tr.close();
            }
         } catch (SQLNullException e) {
            // probably there are not yet any projects, assume that keys are starting at 1
            return SharedFunctions.nextKey("BC_EDM_PROJECT", 1L);
         }
         // Otherwise the candidate is one above the value read; for example, 41 gives 42.
         // SharedFunctions.nextKey receives the candidate together with the table name, and its
         // return value becomes the key.
         return SharedFunctions.nextKey("BC_EDM_PROJECT", highestKey + 1L);
      } finally {
         db.close();
      }
   }
}
