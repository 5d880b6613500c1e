/*
 * Holds the five SQL texts used by LanguageDAO, indexed 0 to 4: insert, count by language id,
 * select by language and country, count all, and select all. A prepared object for each is cached
 * in a static array shared by all callers.
 */
package com.sap.edm.dbaccess;

class LanguageDAO_SJStatements
{
    private static java.lang.String[] stmtText = {
"insert\n\t\t\t\tinto\tBC_EDM_LANGUAGE\n\t\t\t\t\t\t(language_id, country_id, description)\n\t\t\t\tvalues\t( ? ,  ? ,  ? )\n\t\t\t", 
"select \tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_LANGUAGE\n\t\t\t\twhere\tlanguage_id =  ? ;\n\t\t\t", 
"select\tlanguage_id, country_id, description\n\t\t\t\tfrom\tBC_EDM_LANGUAGE\n\t\t\t\twhere\tlanguage_id =  ?  and \n\t\t\t\t\t\tcountry_id =  ? \n\t\t\t", 
"select\tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_LANGUAGE\n\t\t\t", 
"select\tlanguage_id, country_id, description\n\t\t\t\t\tfrom\tBC_EDM_LANGUAGE\n\t\t\t\t", 
    };
    private static java.lang.Object[] sqlStatement = new java.lang.Object[5];
    /**
     * One entry per statement text at the same index, passed on to preprepareStatement.
     */
    private static int[] sourceLine = {
19, 39, 66, 97, 104, 
    };
    public static final java.lang.String source = "LanguageDAO.sqlj";
    public static final long timestamp = 1114520831793L;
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
