/*
 * Holds the twenty SQL texts for the BC_EDM_PROJECT, BC_EDM_EMP_PRJ and BC_EDM_PRJ_SKILL tables
 * and hands each out as a statement object that is prepared once and then reused. A caller asks
 * for a statement by its index into stmtText. The first request for an index prepares it through
 * StatementAnalyzer and stores it in sqlStatement, and each later request returns that stored
 * object. The three arrays share one index, so adding or moving a statement means changing all of
 * them in step.
 */
package com.sap.edm.dbaccess;

// static cached statements
class ProjectDAO_SJStatements
{
  /**
   * Position is the lookup key: for example, index 19 is the max(project_id) query. Each ? is a
   * parameter bound by position.
   */
  private static String[] stmtText = 
  {
    "insert\n\t\t\t\tinto\tBC_EDM_PROJECT\n\t\t\t\t\t\t(project_id, lead_id, title, description, start_date, end_date)\n\t\t\t\tvalues\t( ? ,  ? ,  ? ,  ? ,  ? ,  ? )\n\t\t\t"
    ,"select \tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_PROJECT\n\t\t\t"
    ,"select\tproject_id, lead_id, title, description, start_date, end_date\n\t\t\t\t\tfrom \tBC_EDM_PROJECT\n\t\t\t\t"
    ,"select\tproject_id, lead_id, title, description, start_date, end_date\n\t\t\t\tfrom \tBC_EDM_PROJECT\n\t\t\t\twhere\tproject_id =  ? \n\t\t\t"
    ,"select \tcount (*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_PROJECT\n\t\t\t"
    ,"select\tproject_id\n\t\t\t\t\tfrom \tBC_EDM_PROJECT\n\t\t\t\t"
    ,"insert\n\t\t\t\tinto\tBC_EDM_EMP_PRJ (project_id, employee_id)\n\t\t\t\tvalues\t( ? ,  ? )\n\t\t\t"
    ,"insert\n\t\t\t\t\tinto\tBC_EDM_EMP_PRJ (project_id, employee_id)\n\t\t\t\t\tvalues\t( ? ,  ? )\n\t\t\t\t"
    ,"update\tBC_EDM_PROJECT\n\t\t\t\tset \tLEAD_ID =  ? \n\t\t\t\twhere\tPROJECT_ID =  ? \n\t\t\t"
    ,"insert\n\t\t\t\tinto\tBC_EDM_PRJ_SKILL \n\t\t\t\t\t\t(project_id, skill_id, skill_level)\n\t\t\t\tvalues\t( ? ,  ? ,  ? )\n\t\t\t"
    ,"select\tcount(*)\n\t\t\t \n\t\t\tfrom\tBC_EDM_PRJ_SKILL as project\n\t\t\tjoin\tBC_EDM_EMP_SKILL as employee\n\t\t\ton\t\tproject.skill_id = employee.skill_id and \n\t\t\t\t\tproject.skill_level <= employee.skill_level\n\t\t\twhere\temployee.employee_id =  ?  and \n\t\t\t\t\tproject.project_id =  ? \n\t\t"
    ,"update\tBC_EDM_PROJECT\n\t\t\t\tset \tSTART_DATE =  ? ,\n\t\t\t\t\t\tEND_DATE =  ? \n\t\t\t\twhere\tPROJECT_ID =  ? \n\t\t\t"
    ,"select\tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_PRJ_SKILL\n\t\t\t\twhere\tproject_id =  ?  and\n\t\t\t\t\t\tskill_id =  ? \n\t\t\t"
    ,"select\tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_EMP_PRJ\n\t\t\t\twhere\temployee_id =  ? \n\t\t\t"
    ,"select\tproject_id\n\t\t\t\t\tfrom\tBC_EDM_EMP_PRJ\n\t\t\t\t\twhere\temployee_id =  ? \n\t\t\t\t\torder by\tproject_id\n\t\t\t\t"
    ,"select\tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_PRJ_SKILL\n\t\t\t\twhere\tskill_id =  ? \n\t\t\t"
    ,"select\tproject_id\n\t\t\t\t\tfrom\tBC_EDM_PRJ_SKILL\n\t\t\t\t\twhere\tskill_id =  ? \n\t\t\t\t\torder by\tproject_id\n\t\t\t\t"
    ,"select\tcount (distinct skill_id)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_PRJ_SKILL\n\t\t\t\twhere\tproject_id =  ? \n\t\t\t"
    ,"select\tskill_id, skill_level\n\t\t\t\t\tfrom\tBC_EDM_PRJ_SKILL\n\t\t\t\t\twhere\tproject_id =  ? \n\t\t\t\t\torder by\tskill_id\n\t\t\t\t"
    ,"select\tmax(project_id)\n\t\t\t\t\t \n\t\t\t\t\tfrom\tBC_EDM_PROJECT\n\t\t\t\t"
  };
  private static Object[] sqlStatement = new Object[20];
  /**
   * Paired by index with stmtText and passed, with source and timestamp, to preprepareStatement.
   */
  private static int[] sourceLine = { 27,43,50,81,107,114,138,153,167,180,202,222,290,311,319,345,353,379,387,416 };
  public static final String source = "ProjectDAO.sqlj";
  public static final long timestamp = 1114672832330L;
  public static Object getSqlStatement(sqlj.runtime.ConnectionContext con, int num)
    throws java.sql.SQLException {
    // Locking the cache array makes the null check and the prepare one step, so two threads asking
    // for the same index at once do not both prepare it.
    synchronized (sqlStatement) {
      // The connection passed on the first call for an index is the one used to prepare the
      // statement; later calls reuse the result whatever connection they pass. An index outside 0
      // to 19 throws ArrayIndexOutOfBoundsException.
      if (sqlStatement[num] == null)
        sqlStatement[num] = com.sap.sql.sqlj.common.runtime.StatementAnalyzer.preprepareStatement(con,stmtText[num], source,sourceLine[num],timestamp);
    }
    return sqlStatement[num];
  }
}
