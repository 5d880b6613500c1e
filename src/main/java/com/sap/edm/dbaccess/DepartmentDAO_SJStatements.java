/*
 * Holds the SQL text for every DepartmentDAO call and prepares each statement lazily.
 * DepartmentDAO asks getSqlStatement for an index; the first request for that index prepares the
 * text through StatementAnalyzer and caches the result in a static array shared by all callers.
 * Indexes 0 to 10 line up across stmtText, sqlStatement and sourceLine, so adding a statement
 * means extending all three arrays together.
 */
package com.sap.edm.dbaccess;

import com.sap.sql.sqlj.common.runtime.StatementAnalyzer;

import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;

class DepartmentDAO_SJStatements {

  private static String[] stmtText = {"insert\n\t\t\t\tinto\tBC_EDM_DEPARTMENT\n\t\t\t\t\t\t(department_id, manager_id, name)\n\t\t\t\tvalues\t( ? ,  ? ,  ? )\n\t\t\t", "select\tcount(*)\n\t\t\t \n\t\t\tfrom\tBC_EDM_DEPARTMENT\n\t\t", "select\tdepartment_id, manager_id, name\n\t\t\t\tfrom\tBC_EDM_DEPARTMENT\n\t\t\t\torder by\tdepartment_id\n\t\t\t", "select\tdepartment_id, manager_id, name\n\t\t\tfrom\tBC_EDM_DEPARTMENT\n\t\t\twhere\tdepartment_id =  ? \n\t\t", "select \tcount (*)\n\t\t\t \n\t\t\tfrom \tBC_EDM_DEPARTMENT\n\t\t", "select\tdepartment_id\n\t\t\t\tfrom\tBC_EDM_DEPARTMENT\n\t\t\t", "update\tBC_EDM_EMPLOYEE\n\t\t\t\tset \tdepartment_id =  ? \n\t\t\t\twhere\temployee_id =  ? \n\t\t\t", "update\tBC_EDM_EMPLOYEE\n\t\t\t\tset \tdepartment_id =  ? \n\t\t\t\twhere\temployee_id =  ? \n\t\t\t", "update\tBC_EDM_DEPARTMENT\n\t\t\t\tset \tmanager_id =  ? \n\t\t\t\twhere\tdepartment_id =  ? \n\t\t\t", "select\tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_DEPARTMENT\n\t\t\t\twhere\tmanager_id =  ?  \n\t\t\t", "select\tdepartment_id\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_EMPLOYEE\n\t\t\t\twhere\temployee_id =  ?  \n\t\t\t"};

    private static Object[] sqlStatement = new Object[11];

    private static int[] sourceLine = {20, 36, 43, 72, 95, 102, 126, 141, 156, 173, 194};

    public static final String source = "DepartmentDAO.sqlj";

  public static final long timestamp = 1113818063998L;

  /**
   * Synchronizing on the array means concurrent first calls for one index prepare it only once,
   * and later calls find the cached entry. An index outside 0 to 10 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static Object getSqlStatement(ConnectionContext ctx, int stmtNum)
      throws SQLException {
      synchronized(sqlStatement) {
          if ( sqlStatement[stmtNum] == null ) {
          sqlStatement[stmtNum] = StatementAnalyzer.preprepareStatement(ctx, stmtText[stmtNum], source, sourceLine[stmtNum], timestamp);
        }
      }

    return sqlStatement[stmtNum];
  }

    }
