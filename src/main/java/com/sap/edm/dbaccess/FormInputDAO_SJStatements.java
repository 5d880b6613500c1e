/*
 * Holds the five SQL texts used by FormInputDAO, indexed 0 to 4: select by id, count, select all
 * ordered by id, insert, and max id. It caches one prepared object per text in a static array
 * shared by all callers.
 */
package com.sap.edm.dbaccess;

class FormInputDAO_SJStatements
{
    private static java.lang.String[] stmtText = {
"select\t*\n\t\t\t\tfrom\tBC_EDM_FORMINPUT\n\t\t\t\twhere\tform_input_id =  ? \n\t\t\t", 
"select\tcount(*)\n\t\t\t \n\t\t\tfrom\tBC_EDM_FORMINPUT\n\t\t", 
"select\t*\n\t\t\t\tfrom\tBC_EDM_FORMINPUT\n\t\t\t\torder by\tform_input_id\n\t\t\t", 
"insert\n\t\t\t\tinto\tBC_EDM_FORMINPUT\n\t\t\t\t\t\t(form_input_id, reference_id, form_type, inputs)\n\t\t\t\tvalues\t( ? ,  ? ,  ? ,  ? )\n\t\t\t", 
"select\tmax(form_input_id)\n\t\t\t\t\t \n\t\t\t\t\tfrom\tBC_EDM_FORMINPUT\n\t\t\t\t", 
    };
    private static java.lang.Object[] sqlStatement = new java.lang.Object[5];
    /**
     * One entry per statement text at the same index, passed on to preprepareStatement.
     */
    private static int[] sourceLine = {
14, 38, 45, 79, 98, 
    };
    public static final java.lang.String source = "FormInputDAO.sqlj";
    public static final long timestamp = 1113818063307L;
    /**
     * Under a lock on the cache array, the first request for an index prepares its text with the
     * source name, sourceLine entry and timestamp; later requests return the stored object. An
     * index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    public static java.lang.Object getSqlStatement(sqlj.runtime.ConnectionContext sqlj_con, int stmtNum) throws java.sql.SQLException
    {
        synchronized (sqlStatement) {
            if (sqlStatement[stmtNum] == null)
                sqlStatement[stmtNum] = com.sap.sql.sqlj.common.runtime.StatementAnalyzer.preprepareStatement(sqlj_con, stmtText[stmtNum], source, sourceLine[stmtNum], timestamp);
        }
        return sqlStatement[stmtNum];
    }
}
