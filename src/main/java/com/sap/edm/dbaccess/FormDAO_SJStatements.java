/*
 * Holds the five SQL statements for forms: insert, row count, all rows ordered by id, one row by
 * id, and the highest id. Each statement is prepared on its first request through getSqlStatement
 * and cached in the slot with the same index. These indices must match the numbers FormDAO passes.
 */
package com.sap.edm.dbaccess;

import com.sap.sql.sqlj.common.runtime.StatementAnalyzer;

import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;

class FormDAO_SJStatements
{
	private static String[] stmtText =
		{
			"insert\n\t\t\t\tinto\tBC_EDM_FORM\n\t\t\t\t\t\t(form_id, xdp_layout, xml_data)\n\t\t\t\tvalues\t( ? ,  ? ,  ? )\n\t\t\t",
			"select\tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_FORM\n\t\t\t",
			"select\t*\n\t\t\t\t\tfrom\tBC_EDM_FORM\n\t\t\t\t\torder by\tform_id\n\t\t\t\t",
			"select\t*\n\t\t\t\tfrom\tBC_EDM_FORM\n\t\t\t\twhere\tform_id =  ? \n\t\t\t",
			"select\tmax(form_id)\n\t\t\t\t\t \n\t\t\t\t\tfrom\tBC_EDM_FORM\n\t\t\t\t"
		};

	private static Object[] sqlStatement = new Object[5];

	private static int[] sourceLine =
		{ 16, 32, 39, 67, 91 };

	public static final String source = "FormDAO.sqlj";
	public static final long timestamp = 1113818063367L;

	/**
	 * Valid indices are 0 to 4; the lock makes concurrent first requests for a slot prepare it
	 * once.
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
