/*
 * Keeps the SQL text used for employee data access and hands out one prepared handle per
 * statement. Each handle is built on its first request and cached for later calls. Callers pass a
 * statement index to getSqlStatement, and that index picks the same slot in stmtText, sqlStatement
 * and sourceLine, so the three arrays must stay the same length and in the same order. The SQL
 * covers the employee table and its skill, event and project link tables, and callers bind the
 * placeholders in the order they appear in each statement.
 */
package com.sap.edm.dbaccess;

import com.sap.sql.sqlj.common.runtime.StatementAnalyzer;

import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;

class EmployeeDAO_SJStatements
{
	/**
	 * Position is the contract with callers. Indices 1 and 4 hold identical count queries but are
	 * separate slots, each prepared and cached on its own. Index 17 returns the highest
	 * employee_id, which is NULL when the table is empty.
	 */
	private static String[] stmtText =
		{
			"insert\n\t\t\t\tinto\tBC_EDM_EMPLOYEE\n\t\t\t\t\t\t(employee_id, department_id, salutation, first_name, last_name,\n\t\t\t\t\t\temail, salary, currency, picture)\n\t\t\t\tvalues\t( ? ,  ? ,  ? ,  ? ,  ? ,\n\t\t\t\t\t\t ? ,  ? ,  ? ,  ? )\n\t\t\t",
			"select\tcount(*)\n\t\t\t \n\t\t\tfrom\tBC_EDM_EMPLOYEE\n\t\t",
			"select\t*\n\t\t\t\tfrom\tBC_EDM_EMPLOYEE\n\t\t\t\torder by\temployee_id\n\t\t\t",
			"select\t*\n\t\t\tfrom\tBC_EDM_EMPLOYEE\n\t\t\twhere\temployee_id =  ? ;\n\t\t",
			"select\tcount(*)\n\t\t\t \n\t\t\tfrom\tBC_EDM_EMPLOYEE\n\t\t",
			"select\temployee_id\n\t\t\t\tfrom\tBC_EDM_EMPLOYEE\n\t\t\t",
			"insert\n\t\t\tinto\tBC_EDM_EMP_SKILL (employee_id, skill_id, skill_level)\n\t\t\tvalues\t( ? ,  ? ,  ? )\n\t\t",
			"update\tBC_EDM_EMP_SKILL\n\t\t\t\tset\t\tskill_level =  ? \n\t\t\t\twhere\tskill_id =  ?  and\n\t\t\t\t\t\temployee_id =  ? \n\t\t\t",
			"select\tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_EMP_SKILL\n\t\t\t\twhere\temployee_id =  ?  and\n\t\t\t\t\t\tskill_id =  ? \n\t\t\t",
			"select\tcount(*)\n\t\t\t \n\t\t\tfrom\tBC_EDM_EMP_EVENT\n\t\t\twhere\tevent_id =  ? \n\t\t",
			"select\temployee_id\n\t\t\t\tfrom\tBC_EDM_EMP_EVENT\n\t\t\t\twhere\tevent_id =  ? \n\t\t\t",
			"select\tcount(*)\n\t\t\t \n\t\t\tfrom\tBC_EDM_EMP_PRJ\n\t\t\twhere\tproject_id =  ? \n\t\t",
			"select\temployee_id\n\t\t\t\tfrom\tBC_EDM_EMP_PRJ\n\t\t\t\twhere\tproject_id =  ? \n\t\t\t\torder by\temployee_id\n\t\t\t",
			"select\tcount(*)\n\t\t\t \n\t\t\tfrom\tBC_EDM_EMP_SKILL\n\t\t\twhere\tskill_id =  ? \n\t\t",
			"select\temployee_id\n\t\t\t\tfrom\tBC_EDM_EMP_SKILL\n\t\t\t\twhere\tskill_id =  ? \n\t\t\t\torder by\temployee_id\n\t\t\t",
			"select\tcount (distinct skill_id)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_EMP_SKILL\n\t\t\t\twhere\temployee_id =  ? \n\t\t\t",
			"select\tskill_id, skill_level\n\t\t\t\t\tfrom\tBC_EDM_EMP_SKILL\n\t\t\t\t\twhere\temployee_id =  ? \n\t\t\t\t\torder by\tskill_id\n\t\t\t\t",
			"select\tmax(employee_id)\n\t\t\t\t\t \n\t\t\t\t\tfrom\tBC_EDM_EMPLOYEE\n\t\t\t\t",
			"update\tBC_EDM_EMP_EVENT\n\t\t\t\tset\t\tparticipated = 1\n\t\t\t\twhere\temployee_id =  ?  and\n\t\t\t\t\t\tevent_id =  ? \n\t\t\t",
			"update\tBC_EDM_EMP_EVENT\n\t\t\t\tset\t\tevaluated = 1\n\t\t\t\twhere\temployee_id =  ?  and\n\t\t\t\t\t\tevent_id =  ? \n\t\t\t"
		};

	/**
	 * Lazily filled cache with one entry per stmtText index; a null slot means that statement has
	 * not been prepared yet.
	 */
	private static Object[] sqlStatement = new Object[20];

	/**
	 * Parallel to stmtText; the entry at each index goes to preprepareStatement together with
	 * source and timestamp for the same statement.
	 */
	private static int[] sourceLine =
		{ 29, 47, 54, 88, 118, 125, 148, 161, 179, 200, 208, 233, 241, 267, 275, 301, 309, 338, 356, 371 };

	public static final String source = "EmployeeDAO.sqlj";
	public static final long timestamp = 1113818063788L;

	/**
	 * An index outside 0 to 19 throws ArrayIndexOutOfBoundsException. Because the null check and
	 * the store both happen under the lock on the shared cache, two threads asking for the same
	 * index at once do not both prepare it.
	 */
	public static Object getSqlStatement(ConnectionContext ctx, int stmtNum) throws SQLException {
		synchronized (sqlStatement) {
			if (sqlStatement[stmtNum] == null)
				sqlStatement[stmtNum] =
					StatementAnalyzer.preprepareStatement(
						ctx,
						stmtText[stmtNum],
						source,
						sourceLine[stmtNum],
						timestamp);
		}
		return sqlStatement[stmtNum];
	}
}
