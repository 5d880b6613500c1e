/*
 * Keeps the eight SQL texts that SkillDAO runs on BC_EDM_SKILL, prepares each one on its first
 * request and caches it by index for reuse. SkillDAO passes the index, for example 7 for the
 * max(skill_id) query in getNextKey and 0 for the insert in createSkill.
 */
package com.sap.edm.dbaccess;

// static cached statements
class SkillDAO_SJStatements
{
  private static String[] stmtText = 
  {
    "insert\n\t\t\t\tinto\tBC_EDM_SKILL\n\t\t\t\t\t\t(skill_id, language_id, name)\n\t\t\t\tvalues\t( ? ,  ? ,  ? )\n\t\t\t"
    ,"select\tcount(*)\n\t\t\t \n\t\t\tfrom\tBC_EDM_SKILL\n\t\t"
    ,"select\tskill_id, language_id, name\n\t\t\t\tfrom\tBC_EDM_SKILL\n\t\t\t"
    ,"select\tskill_id, language_id, name\n\t\t\t\tfrom\tBC_EDM_SKILL\n\t\t\t\twhere\tskill_id =  ?  and\n\t\t\t\t\t\tlanguage_id =  ? \n\t\t\t"
    ,"select count(distinct skill_id)\n\t\t\t\t  \n\t\t\t\tfrom\tBC_EDM_SKILL\n\t\t\t"
    ,"select\tdistinct skill_id\n\t\t\t\t\tfrom\tBC_EDM_SKILL\n\t\t\t\t"
    ,"select\tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_SKILL\n\t\t\t\twhere\tskill_id =  ? \n\t\t\t"
    ,"select\tmax(skill_id)\n\t\t\t\t\t \n\t\t\t\t\tfrom\tBC_EDM_SKILL\n\t\t\t\t"
  };
  private static Object[] sqlStatement = new Object[8];
  private static int[] sourceLine = { 20,36,43,71,95,102,129,150 };
  public static final String source = "SkillDAO.sqlj";
  public static final long timestamp = 1113818062726L;
  public static Object getSqlStatement(sqlj.runtime.ConnectionContext con, int num)
    throws java.sql.SQLException {
    synchronized (sqlStatement) {
      // Only the first caller's connection prepares the statement. An index outside 0 to 7 throws
      // ArrayIndexOutOfBoundsException.
      if (sqlStatement[num] == null)
        sqlStatement[num] = com.sap.sql.sqlj.common.runtime.StatementAnalyzer.preprepareStatement(con,stmtText[num], source,sourceLine[num],timestamp);
    }
    return sqlStatement[num];
  }
}
