/*
 * Reads and writes language-dependent course descriptions in BC_EDM_CRSDESCR. Each public method
 * opens its own EDMContext, runs one or two statements taken by index from
 * CourseDescriptionDAO_SJStatements, and closes the context in a finally block. Course and
 * language IDs are upper-cased both when a description is stored and when one is looked up, so
 * getCourseDescription matches whatever casing the caller uses. Rows are copied from a
 * CourseDescriptionIterator into CourseDescriptionDTO objects.
 */
package com.sap.edm.dbaccess;

import com.sap.edm.dbaccess.iterator.CourseDescriptionIterator;
import com.sap.edm.dto.CourseDescriptionDTO;
import com.sap.sql.CardinalityViolationException;
import com.sap.sql.NoDataException;
import com.sap.sql.sqlj.common.runtime.ConnectionContextFactory;

import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;

public class CourseDescriptionDAO {

	/************************** Public Methods ****************************/

	public CourseDescriptionDTO[] getAllCourseDescriptions() throws java.sql.SQLException {
        int courseDescriptionCount = 0;
        
        EDMContext context = new EDMContext();
        try {
            {

		// Table BC_EDM_CRSDESCR - Course Descriptions
		// -------------------------------------------
		//
		// The course description is language-dependent information about
		// a specific course. Entries correspond to one particular language,
		// define title and objectives for a course. For each language, thus
		// there can be a course description.
		//
		// course_id			- ID to identify course
		// language_id			- ID to identify language
		// title				- Name of course in particular language
		// objectives			- Objectives of course in particular language


		// read count of course descriptions for determining array size;
		// return null if there are none

		{
		    // Statement 0 counts the rows of BC_EDM_CRSDESCR, and that count sizes the result
		    // array before any rows are read.
		    Object __sJT_st = CourseDescriptionDAO_SJStatements.getSqlStatement(context,0);
		    ConnectionContext __sJT_connCtx = ConnectionContextFactory.createFakeContext(context,__sJT_st);
		    
		    ExecutionContext __sJT_execCtx = context.getExecutionContext();
		    // The statement is registered on the execution context and released in the finally
		    // block, even when executeQuery throws.
		    __sJT_execCtx.registerStatement(__sJT_connCtx, null, 0);
		    RTResultSet __sJT_rs = null;
		    try {
		       {
		        __sJT_rs = __sJT_execCtx.executeQuery();
		    }
		    } finally {
		        __sJT_execCtx.releaseStatement();
		    }
		    try {
		        // The count query must return exactly one row: no row raises NoDataException, a
		        // second row raises CardinalityViolationException, and the result set is closed in
		        // both cases.
		        if (!__sJT_rs.next()) {
		            throw new NoDataException();
		        }
		        courseDescriptionCount = __sJT_rs.getIntNoNull(1);
		        if (__sJT_rs.next()) {
		            throw new CardinalityViolationException();
		        }
		    } finally {
		        __sJT_rs.close();
		    }
		}

		// An empty table yields null rather than an empty array, so callers must check for null.
		if (courseDescriptionCount <= 0)
			return null;

		// read all course descriptions

		CourseDescriptionIterator iter = null;
		
		{
		    // Statement 1 selects every column ordered by course_id and then language_id, so the
		    // array comes out in that order.
		    Object __sJT_st = CourseDescriptionDAO_SJStatements.getSqlStatement(context,1);
		    ConnectionContext __sJT_connCtx = ConnectionContextFactory.createFakeContext(context,__sJT_st);
		    
		    ExecutionContext __sJT_execCtx = context.getExecutionContext();
		    __sJT_execCtx.registerStatement(__sJT_connCtx, null, 0);
		    RTResultSet __sJT_rs = null;
		    try {
		       {
		        __sJT_rs = __sJT_execCtx.executeQuery();
		    iter = new CourseDescriptionIterator(__sJT_rs);
		    }
		    } finally {
		        __sJT_execCtx.releaseStatement();
		    }
		}

		// The array is sized by the earlier count, so rows that change between the two queries are
		// not reflected. With a count of 3 and only 2 rows returned, the loop breaks and the third
		// slot stays null; with 4 rows returned, the fourth is never read.
		CourseDescriptionDTO[] courseDescriptions = new CourseDescriptionDTO[courseDescriptionCount];
		for (int index = 0; index < courseDescriptions.length; index++) {
			if (iter.next()) {
				courseDescriptions[index] = new CourseDescriptionDTO();
				courseDescriptions[index].setCourseId(iter.course_id());
				courseDescriptions[index].setLanguageId(iter.language_id());
				courseDescriptions[index].setTitle(iter.title());
				courseDescriptions[index].setObjectives(iter.objectives());
			} else
				break;
		}

		return courseDescriptions;
		
            }
        } finally {
            context.close();
        }
	}


	public CourseDescriptionDTO getCourseDescription(String courseId, String languageId) 
	throws java.sql.SQLException					 
	{
        EDMContext context = new EDMContext();
        try {
            {

		// convert courseId and languageId in order to achieve case-insensitivity

		final String courseIdUC = courseId.toUpperCase();
		// A null courseId or languageId throws NullPointerException here or on the line above,
		// before any query runs.
		final String languageIdUC = languageId.toUpperCase();

		// read course description and store into DTO

		CourseDescriptionIterator iter = null;
		
		{
		    Object __sJT_st = CourseDescriptionDAO_SJStatements.getSqlStatement(context,2);
		    ConnectionContext __sJT_connCtx = ConnectionContextFactory.createFakeContext(context,__sJT_st);
		    
		    ExecutionContext __sJT_execCtx = context.getExecutionContext();
		    RTStatement __sJT_stmt = null;
		    RTResultSet __sJT_rs = null;
		    __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, null, 0);
		    try {
		        // Parameters bind in the order of statement 2's WHERE clause: course_id first,
		        // then language_id.
		        __sJT_stmt.setString(1, courseIdUC);
		        __sJT_stmt.setString(2, languageIdUC);
		        __sJT_rs = __sJT_execCtx.executeQuery();
		    iter = new CourseDescriptionIterator(__sJT_rs);
		    } finally {
		        __sJT_execCtx.releaseStatement();
		    }
		}

		CourseDescriptionDTO courseDescription = null;

		// Only the first matching row is used. When no row matches, the method returns null
		// instead of throwing.
		if (iter.next()) {
			courseDescription = new CourseDescriptionDTO();
			courseDescription.setCourseId(iter.course_id());
			courseDescription.setLanguageId(iter.language_id());
			courseDescription.setTitle(iter.title());
			courseDescription.setObjectives(iter.objectives());
		}

		return courseDescription;

            }
        } finally {
            context.close();
        }
	}


	public void createCourseDescription(CourseDescriptionDTO courseDescription) 
	throws java.sql.SQLException					 
	{
        EDMContext context = new EDMContext();
        try {

          // IDs are stored upper-cased so that getCourseDescription, which upper-cases its
          // arguments, can find them. Title and objectives are stored as given. A null ID throws
          // NullPointerException here.
          String courseId = courseDescription.getCourseId().toUpperCase();
          String languageId = courseDescription.getLanguageId().toUpperCase();
          String title = courseDescription.getTitle();
          String objectives = courseDescription.getObjectives();

          {
		// create course description into table 

		{
		    Object __sJT_st = CourseDescriptionDAO_SJStatements.getSqlStatement(context,3);
		    ConnectionContext __sJT_connCtx = ConnectionContextFactory.createFakeContext(context,__sJT_st);
		    
		    ExecutionContext __sJT_execCtx = context.getExecutionContext();
		    RTStatement __sJT_stmt = null;
		    __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, null, 0);
		    try {
		        // Bind order follows the column list of statement 3: course_id, language_id,
		        // title, objectives.
		        __sJT_stmt.setString(1, courseId);
		        __sJT_stmt.setString(2, languageId);
		        __sJT_stmt.setString(3, title);
		        __sJT_stmt.setString(4, objectives);
		        __sJT_execCtx.executeUpdate();
		    } finally {
		        __sJT_execCtx.releaseStatement();
		    }
		}

	  }

              
            }
            finally {
                // The context is closed whether or not the insert succeeds.
                context.close();
            }

	}
}
