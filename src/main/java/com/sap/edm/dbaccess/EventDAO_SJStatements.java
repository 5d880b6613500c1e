/*
 * Holds the SQL for event data access and prepares each statement lazily, caching the handle by
 * index. The SQL covers event rows, bookings that link employees to events, trainer assignment and
 * date-overlap counts. getSqlStatement is the only entry point: the index chooses matching slots
 * in stmtText, sqlStatement and sourceLine, and the first request for a slot prepares it under a
 * lock on the shared cache. Indices are fixed by position, so inserting or reordering entries
 * shifts every later index, and callers and sourceLine must change to match.
 */
package com.sap.edm.dbaccess;

import com.sap.sql.sqlj.common.runtime.StatementAnalyzer;

import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;

class EventDAO_SJStatements
{
	/**
	 * Indices 5 to 7 insert bookings. Index 5 binds only employee, event and registration date and
	 * stores participated and evaluated as 0, while 6 and 7 bind all five columns. Indices 10 and
	 * 11 take five parameters, an id followed by the same low and high date twice, and count
	 * events whose start or end date falls in that range, for an employee's bookings and for a
	 * trainer respectively. Index 19 yields the highest event_id, which is NULL on an empty table.
	 */
	private static String[] stmtText =
		{
			"select\tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_EVENT\n\t\t\t",
			"select\tevent_id, course_id, language_id, trainer_id, start_date, \n\t\t\t\t\t\t\tend_date, price, currency, max_seats, evaluation\n\t\t\t\t\tfrom\tBC_EDM_EVENT\n\t\t\t\t\torder by\tevent_id\n\t\t\t\t",
			"select\tevent_id, course_id, language_id, trainer_id, start_date, \n\t\t\t\t\t\tend_date, price, currency, max_seats, evaluation\n\t\t\t\tfrom\tBC_EDM_EVENT\n\t\t\t\twhere\tevent_id =  ? \n\t\t\t",
			"select\tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_EVENT\n\t\t\t",
			"select\tevent_id\n\t\t\t\t\tfrom\tBC_EDM_EVENT\n\t\t\t\t",
			"insert\n\t\t\t\tinto\tBC_EDM_EMP_EVENT\n\t\t\t\t\t\t(employee_id, event_id, registration_date, participated, evaluated)\n\t\t\t\tvalues\t( ? ,  ? ,  ? , 0, 0)\n\t\t\t",
			"insert\n\t\t\t\tinto\tBC_EDM_EMP_EVENT\n\t\t\t\t\t\t(employee_id, event_id, registration_date, participated, evaluated)\n\t\t\t\tvalues\t( ? ,  ? ,  ? ,  ? ,  ? )\n\t\t\t",
			"insert\n\t\t\t\t\tinto\tBC_EDM_EMP_EVENT\n\t\t\t\t\t\t\t(employee_id, event_id, registration_date, participated, evaluated)\n\t\t\t\t\tvalues\t( ? ,  ? ,  ? ,  ? ,  ? )\n\t\t\t\t",
			"update\tBC_EDM_EVENT\n\t\t\t\tset\t\ttrainer_id =  ? \n\t\t\t\twhere\tevent_id =  ? \n\t\t\t",
			"insert\n\t\t\t\tinto\tBC_EDM_EVENT\n\t\t\t\t\t\t(event_id, course_id, language_id, trainer_id, start_date, \n\t\t\t\t\t\tend_date, price, currency, max_seats, evaluation)\n\t\t\t\tvalues\t( ? ,  ? ,  ? ,  ? ,  ? ,\n\t\t\t\t\t\t ? ,  ? ,  ? ,  ? ,  ? )\n\t\t\t",
			"select\tcount(*)\n\t\t\t \n\t\t\tfrom\tBC_EDM_EVENT as event\n\t\t\tjoin\tBC_EDM_EMP_EVENT as booking\n\t\t\ton\t\tevent.event_id = booking.event_id\n\t\t\twhere\tbooking.employee_id =  ?  and\n\t\t\t\t\t(event.start_date between  ?  and  ?  or\n\t\t\t\t\t event.end_date between  ?  and  ? )\n\t\t",
			"select\tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_EVENT\n\t\t\t\twhere\ttrainer_id =  ?  and\n\t\t\t\t\t\t(start_date between  ?  and  ?  or\n\t\t\t\t\t\t end_date between  ?  and  ? )\n\t\t\t",
			"select\tstart_date\n\t\t\t \n\t\t\tfrom\tBC_EDM_EVENT\n\t\t\twhere\tevent_id =  ? \n\t\t",
			"select\tend_date\n\t\t\t \n\t\t\tfrom\tBC_EDM_EVENT\n\t\t\twhere\tevent_id =  ? \n\t\t",
			"select\tparticipated\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_EMP_EVENT\n\t\t\t\twhere\temployee_id =  ?  and\n\t\t\t\t\t\tevent_id =  ? \n\t\t\t",
			"select\tevaluated\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_EMP_EVENT\n\t\t\t\twhere\temployee_id =  ?  and\n\t\t\t\t\t\tevent_id =  ? \n\t\t\t",
			"select\tcourse_id\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_EVENT\n\t\t\t\twhere\tevent_id =  ? \n\t\t\t",
			"select\tcount(*)\n\t\t\t\t \n\t\t\t\tfrom\tBC_EDM_EMP_EVENT\n\t\t\t\twhere\temployee_id =  ? \n\t\t\t",
			"select\tevent_id\n\t\t\t\t\tfrom\tBC_EDM_EMP_EVENT\n\t\t\t\t\twhere\temployee_id =  ? \n\t\t\t\t\torder by\tevent_id\n\t\t\t\t",
			"select\tmax(event_id)\n\t\t\t\t\t \n\t\t\t\t\tfrom\tBC_EDM_EVENT\n\t\t\t\t"
		};

	/**
	 * One cached handle per stmtText entry, null until first requested.
	 */
	private static Object[] sqlStatement = new Object[20];

	/**
	 * Parallel to stmtText; each entry is handed to preprepareStatement with source and timestamp
	 * for the same index.
	 */
	private static int[] sourceLine =
		{ 26, 34, 77, 108, 115, 140, 157, 177, 193, 216, 255, 268, 291, 297, 310, 331, 500, 516, 524, 551 };

	public static final String source = "EventDAO.sqlj";
	public static final long timestamp = 1114618577384L;

	/**
	 * The check and the store happen inside the lock, so each slot is prepared once and later
	 * calls return the cached value.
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
