/*
 * Holds the four SQL statements used by CourseDescriptionDAO and prepares each one on its first
 * request, caching it by index. stmtText and sourceLine are parallel arrays, indexed the same way
 * as sqlStatement.
 */
package com.sap.edm.dbaccess;

import com.sap.sql.sqlj.common.runtime.StatementAnalyzer;

import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;

/*
 *	Class		: CourseDescriptionDAO
 */

class CourseDescriptionDAO_SJStatements {

    /**
     * Index 0 counts the rows, 1 reads all rows in course and language order, 2 reads one course
     * and language pair, and 3 inserts a row. CourseDescriptionDAO selects statements by these
     * positions.
     */
    private static String[] stmtText = { "select\tcount(*)\n\t\t\t \n\t\t\tfrom\tBC_EDM_CRSDESCR\n\t\t", "select\t*\n\t\t\t\tfrom\tBC_EDM_CRSDESCR\n\t\t\t\torder by\tcourse_id, language_id\n\t\t\t", "select\t*\n\t\t\t\tfrom\tBC_EDM_CRSDESCR\n\t\t\t\twhere\tcourse_id =  ?  and\n\t\t\t\t\t\tlanguage_id =  ? \n\t\t\t", "insert\n\t\t\tinto\tBC_EDM_CRSDESCR\n\t\t\t\t\t(course_id, language_id, title, objectives)\n\t\t\tvalues\t( ? ,  ? ,  ? ,  ? )\n\t\t" };
    private static Object[] sqlStatement = new Object[stmtText.length];
    private static int[] sourceLine = { 14, 21, 52, 80 };
    public static final String source = "CourseDescriptionDAO.sqlj";
    public static final long timestamp = 1115051224302L;

    public static Object getSqlStatement(ConnectionContext connCtx, int stmtNum) throws SQLException {
        synchronized (sqlStatement) {
            if (sqlStatement[stmtNum] == null) {
                sqlStatement[stmtNum] = StatementAnalyzer.preprepareStatement(connCtx, stmtText[stmtNum], source, sourceLine[stmtNum], timestamp);
            }
        }
        return sqlStatement[stmtNum];
    }
}
