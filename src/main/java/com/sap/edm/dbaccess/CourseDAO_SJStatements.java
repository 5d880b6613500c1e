/*
 * Holds the SQL text of every statement the course data access code runs and hands each one out in
 * prepared form, preparing it once per index on the first request. The three arrays are parallel:
 * entry n of stmtText and sourceLine describes statement n, and sqlStatement[n] caches its
 * prepared form once getSqlStatement has been called for n. A statement is chosen only by its
 * position, so reordering stmtText changes what every index selects.
 */
package com.sap.edm.dbaccess;

import com.sap.sql.sqlj.common.runtime.StatementAnalyzer;

import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;

/*
 *	Class		: CourseDAO
 */

class CourseDAO_SJStatements {

    /**
     * There are twenty statements over BC_EDM_COURSE, BC_EDM_CRS_SKILL and the tables they join.
     * For example, index 10 joins BC_EDM_CRS_SKILL with BC_EDM_EMP_SKILL on skill_id and counts
     * the course's skills that the employee holds at or above the level the course lists. Indexes
     * 1 and 4 carry the same count query text.
     */
    private static String[] stmtText = { "insert\n\t\t\t\tinto\tBC_EDM_COURSE\n\t\t\t\t\t\t(course_id, evaluation_form_id, owner_id, duration_days, duration_hours)\n\t\t\t\tvalues\t( ? ,  ? ,  ? ,  ? ,  ? )\n\t\t\t", "select\tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_COURSE\n\t\t\t", "select\tcourse_id, evaluation_form_id, owner_id, duration_days, duration_hours\n\t\t\t\t\tfrom\tBC_EDM_COURSE\n\t\t\t\t\torder by\tcourse_id\n\t\t\t\t", "select\tcourse_id, evaluation_form_id, owner_id, duration_days, duration_hours\n\t\t\t\tfrom\tBC_EDM_COURSE\n\t\t\t\twhere\tcourse_id =  ? \n\t\t\t", "select\tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_COURSE\n\t\t\t", "select\tcourse_id\n\t\t\t\t\tfrom\tBC_EDM_COURSE\n\t\t\t\t", "insert\n\t\t\t\tinto\tBC_EDM_CRS_SKILL\n\t\t\t\t\t\t(skill_id, skill_level, course_id)\n\t\t\t\tvalues\t( ? ,  ? ,  ? )\n\t\t\t", "update\tBC_EDM_COURSE\n\t\t\t\tset\t\towner_id =  ? \n\t\t\t\twhere\tcourse_id =  ? \n\t\t\t", "update\tBC_EDM_COURSE\n\t\t\t\tset\t\tevaluation_form_id =  ? \n\t\t\t\twhere\tcourse_id =  ? \n\t\t\t", "select\tcount(*)\n\t\t\t \n\t\t\tfrom\tBC_EDM_CRS_SKILL\n\t\t\twhere\tcourse_id =  ? \n\t\t", "select\tcount(*)\n\t\t\t \n\t\t\tfrom\tBC_EDM_CRS_SKILL as course,\n\t\t\t\t\tBC_EDM_EMP_SKILL as employee\n\t\t\twhere\tcourse.skill_id = employee.skill_id and\n\t\t\t\t\tcourse.skill_level <= employee.skill_level and\n\t\t\t\t\temployee.employee_id =  ?  and \n\t\t\t\t\tcourse.course_id =  ? \n\t\t", "select \tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_COURSE as course\n\t\t\t\tjoin\tBC_EDM_CRSDESCR as description\n\t\t\t\ton\t\tcourse.course_id = description.course_id\n\t\t\t", "select \tcourse.course_id,\n\t\t\t\t\t\t\tcourse.evaluation_form_id,\n\t\t\t\t\t\t\tcourse.owner_id,\n\t\t\t\t\t\t\tcourse.duration_days,\n\t\t\t\t\t\t\tcourse.duration_hours,\n\t\t\t\t\t\t\tdescription.language_id,\n\t\t\t\t\t\t\tdescription.title,\n\t\t\t\t\t\t\tdescription.objectives\n\t\t\t\t\tfrom\tBC_EDM_COURSE as course\n\t\t\t\t\tjoin\tBC_EDM_CRSDESCR as description\n\t\t\t\t\ton\t\tcourse.course_id = description.course_id\n\t\t\t\t", "select \tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_EVENT\n\t\t\t\twhere\tcourse_id =  ? \n\t\t\t", "select \towner_id\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_COURSE\n\t\t\t\twhere\tcourse_id =  ? ;\n\t\t\t", "select \tevaluation_form_id\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_COURSE\n\t\t\t\twhere\tcourse_id =  ? ;\n\t\t\t", "select\tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_CRS_SKILL\n\t\t\t\twhere\tskill_id =  ? \n\t\t\t", "select\tdistinct(course_id)\n\t\t\t\t\tfrom\tBC_EDM_CRS_SKILL\n\t\t\t\t\twhere\tskill_id =  ? \n\t\t\t\t\torder by\tcourse_id\n\t\t\t\t", "select\tcount (distinct skill_id)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_CRS_SKILL\n\t\t\t\twhere\tcourse_id =  ? \n\t\t\t", "select\tskill_id, skill_level\n\t\t\t\t\tfrom\tBC_EDM_CRS_SKILL\n\t\t\t\t\twhere\tcourse_id =  ? \n\t\t\t\t\torder by\tskill_id\n\t\t\t\t" };
    /**
     * Every slot starts as null and is filled on first use. The array is also the lock object that
     * guards that filling.
     */
    private static Object[] sqlStatement = new Object[stmtText.length];
    /**
     * Must have exactly one entry per stmtText entry; otherwise getSqlStatement fails with
     * ArrayIndexOutOfBoundsException for the statements that have no entry.
     */
    private static int[] sourceLine = { 26, 42, 49, 80, 105, 112, 137, 152, 166, 192, 199, 219, 228, 273, 297, 321, 341, 349, 376, 384 };
    public static final String source = "CourseDAO.sqlj";
    public static final long timestamp = 1113818064248L;

    public static Object getSqlStatement(ConnectionContext connCtx, int stmtNum) throws SQLException {
        // Locking on the shared cache means that concurrent first calls for the same index prepare
        // the statement only once.
        synchronized (sqlStatement) {
            // A stmtNum outside 0 to 19 throws ArrayIndexOutOfBoundsException here, before
            // anything is prepared.
            if (sqlStatement[stmtNum] == null) {
                sqlStatement[stmtNum] = StatementAnalyzer.preprepareStatement(connCtx, stmtText[stmtNum], source, sourceLine[stmtNum], timestamp);
            }
        }
        return sqlStatement[stmtNum];
    }
}
