/*
 * Reads and writes training events, their attendees and their trainers through the SQLJ runtime.
 * Each public method opens an EDMContext, runs numbered statements from EventDAO_SJStatements on
 * it and closes it in a finally block. Single-value reads follow one pattern: register the
 * statement, bind parameters, execute, release the statement, then require exactly one row. List
 * reads first fetch a count that sizes the result array, then iterate a second query. The search
 * methods walk every employee id from getAllEmployeeIds in a stride order seeded by the event id,
 * filtering with the availability checks here and the CourseDAO skill checks; the trainer search
 * can also raise an employee's skills through EmployeeDAO.
 */
package com.sap.edm.dbaccess;

import com.sap.edm.dbaccess.iterator.EventIdIterator;
import com.sap.edm.dbaccess.iterator.EventIterator;
import com.sap.edm.dto.EventDTO;
import com.sap.edm.dto.RatedSkillDTO;
import com.sap.sql.sqlj.common.runtime.ConnectionContextFactory;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;

/**
 * Holds no fields. All state lives in the EDMContext each method opens, so an instance carries
 * nothing between calls.
 */
public class EventDAO {

	public EventDAO() {
		super();
	}

	/**
	 * Builds one EventDTO per row of statement 1, with the array length fixed by the single
	 * integer that statement 0 returns. The loop stops at whichever ends first, the array or the
	 * rows. If fewer rows arrive than counted, the trailing slots stay null, and any surplus rows
	 * are ignored.
	 */
	public EventDTO[] getAllEvents() throws SQLException {

		int rowCount = 0;

		EDMContext ctx = new EDMContext();
		try {

			rowCount = 0;
			{
				// The statement is registered on the context's ExecutionContext and released in
				// the finally right after execution, even if the query throws. The result set is
				// still read after the release and is closed in its own finally.
				ExecutionContext __ec = ctx.getExecutionContext();
				__ec.registerStatement(ConnectionContextFactory
						.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
								ctx, 0)), null, 0);

				RTResultSet __rtRs = null;
				try {
					__rtRs = __ec.executeQuery();
				} finally {
					__ec.releaseStatement();
				}
				try {
					// Exactly one row is required. No row raises NoDataException and a second row
					// raises CardinalityViolationException, so neither case yields a count.
					if (!__rtRs.next()) {
						throw new com.sap.sql.NoDataException();
					}
					rowCount = __rtRs.getIntNoNull(1);
					if (__rtRs.next()) {
						throw new com.sap.sql.CardinalityViolationException();
					}
				} finally {
					__rtRs.close();
				}
			}

			// A count of zero or less returns null rather than an empty array, and the second
			// query is never run.
			if (rowCount <= 0)
				return null;

			EventIterator events = null;

			{
				ExecutionContext __ec = ctx.getExecutionContext();
				__ec.registerStatement(ConnectionContextFactory
						.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
								ctx, 1)), null, 0);

				RTResultSet __rtRs = null;
				try {
					__rtRs = __ec.executeQuery();
					// The iterator wraps the open result set and is read below on the same
					// context, before ctx.close runs in the outer finally.
					events = new EventIterator(__rtRs);
				} finally {
					__ec.releaseStatement();
				}
			}

			EventDTO[] eventDTOs = null;
			eventDTOs = new EventDTO[rowCount];
			for (int i = 0; (i < eventDTOs.length) && (events.next()); i++) {

				eventDTOs[i] = new EventDTO();

				eventDTOs[i].setEventId(events.event_id());
				eventDTOs[i].setCourseId(events.course_id());
				eventDTOs[i].setLanguageId(events.language_id());
				eventDTOs[i].setTrainerId(events.trainer_id());
				// Start and end dates are stored on the DTO as strings via
				// SharedFunctions.dateToString, not as Date objects.
				eventDTOs[i].setStartDate(SharedFunctions.dateToString(events
						.start_date()));
				eventDTOs[i].setEndDate(SharedFunctions.dateToString(events
						.end_date()));
				eventDTOs[i].setPrice(events.price());
				eventDTOs[i].setCurrency(events.currency());
				eventDTOs[i].setMaxSeats(events.max_seats());
				eventDTOs[i].setEvaluation(events.evaluation());
			}
			return eventDTOs;
		} finally {
			ctx.close();
		}
	}

	/**
	 * Binds event_id as parameter 1 of statement 2 and copies only the first row into a new
	 * EventDTO, returning null if there is no row. Unlike the count reads, extra rows are not
	 * checked for.
	 */
	public EventDTO getEvent(long event_id) throws SQLException {

		EDMContext ctx = new EDMContext();
		try {

			com.sap.edm.dbaccess.iterator.EventIterator eventIter = null;
			long __sJT_1 = event_id;
			{
				ExecutionContext __ec = ctx.getExecutionContext();
				RTStatement __rtStmt = __ec.registerStatement(ConnectionContextFactory
						.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
								ctx, 2)), null, 0);

				RTResultSet __rtRs = null;
				try {
					__rtStmt.setLong(1, __sJT_1);
					__rtRs = __ec.executeQuery();
					eventIter = new com.sap.edm.dbaccess.iterator.EventIterator(
							__rtRs);
				} finally {
					__ec.releaseStatement();
				}
			}

			if (eventIter.next()) {

				EventDTO event = new EventDTO();

				event.setEventId(eventIter.event_id());
				event.setCourseId(eventIter.course_id());
				event.setLanguageId(eventIter.language_id());
				event.setTrainerId(eventIter.trainer_id());
				event.setStartDate(SharedFunctions.dateToString(eventIter
						.start_date()));
				event.setEndDate(SharedFunctions.dateToString(eventIter
						.end_date()));
				event.setPrice(eventIter.price());
				event.setCurrency(eventIter.currency());
				event.setMaxSeats(eventIter.max_seats());
				event.setEvaluation(eventIter.evaluation());

				return event;
			} else {
				return null;
			}
		} finally {
			ctx.close();
		}
	}

	/**
	 * Same count-then-iterate shape as getAllEvents, using statements 3 and 4 and an
	 * EventIdIterator. Returns null when the count is not positive. If fewer ids come back than
	 * counted, the remaining entries stay 0.
	 */
	public long[] getAllEventIds() throws SQLException {

		int rowCount = 0;

		EDMContext ctx = new EDMContext();
		try {

			rowCount = 0;
			{
				ExecutionContext __ec = ctx.getExecutionContext();
				__ec.registerStatement(ConnectionContextFactory
						.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
								ctx, 3)), null, 0);

				RTResultSet __rtRs = null;
				try {
					__rtRs = __ec.executeQuery();
				} finally {
					__ec.releaseStatement();
				}
				try {
					if (!__rtRs.next()) {
						throw new com.sap.sql.NoDataException();
					}
					rowCount = __rtRs.getIntNoNull(1);
					if (__rtRs.next()) {
						throw new com.sap.sql.CardinalityViolationException();
					}
				} finally {
					__rtRs.close();
				}
			}

			if (rowCount <= 0)
				return null;

			EventIdIterator events = null;

			{
				ExecutionContext __ec = ctx.getExecutionContext();
				__ec.registerStatement(ConnectionContextFactory
						.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
								ctx, 4)), null, 0);

				RTResultSet __rtRs = null;
				try {
					__rtRs = __ec.executeQuery();
					events = new EventIdIterator(__rtRs);
				} finally {
					__ec.releaseStatement();
				}
			}

			long[] eventIds = null;
			eventIds = new long[rowCount];
			for (int i = 0; (i < eventIds.length) && (events.next()); i++) {

				eventIds[i] = events.event_id();
			}
			return eventIds;
		} finally {
			ctx.close();
		}
	}

	/**
	 * Binds employee id, event id and the current time, taken once from System.currentTimeMillis,
	 * as parameters 1 to 3 of statement 5. Nothing is returned, so the affected row count is not
	 * checked.
	 */
	public void assignAttendeeToEvent(long employeeId, long eventId)
			throws SQLException {

		EDMContext ctx = new EDMContext();
		try {

			java.sql.Timestamp today = new Timestamp(System
					.currentTimeMillis());

			{
				ExecutionContext __ec = ctx.getExecutionContext();
				long __sJT_1 = employeeId;
				long __sJT_2 = eventId;
				java.sql.Timestamp __sJT_3 = today;
				RTStatement __rtStmt = __ec.registerStatement(ConnectionContextFactory
						.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
								ctx, 5)), null, 0);

				try {
					__rtStmt.setLong(1, __sJT_1);
					__rtStmt.setLong(2, __sJT_2);
					__rtStmt.setTimestamp(3, __sJT_3);
					__ec.executeUpdate();
				} finally {
					__ec.releaseStatement();
				}
			}
		} finally {
			ctx.close();
		}

	}

	/**
	 * Like assignAttendeeToEvent but through statement 6, with the participated and evaluated
	 * flags bound as parameters 4 and 5. The timestamp is again the current time.
	 */
	public void assignAttendeePlusEvaluationToEvent(long employeeId,
			long eventId, short participated, short evaluated)
			throws SQLException {

		EDMContext ctx = new EDMContext();
		try {

			java.sql.Timestamp today = new Timestamp(System
					.currentTimeMillis());

			{
				ExecutionContext __ec = ctx.getExecutionContext();
				long __sJT_1 = employeeId;
				long __sJT_2 = eventId;
				java.sql.Timestamp __sJT_3 = today;
				short __sJT_4 = participated;
				short __sJT_5 = evaluated;
				RTStatement __rtStmt = __ec.registerStatement(ConnectionContextFactory
						.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
								ctx, 6)), null, 0);

				try {
					__rtStmt.setLong(1, __sJT_1);
					__rtStmt.setLong(2, __sJT_2);
					__rtStmt.setTimestamp(3, __sJT_3);
					__rtStmt.setShort(4, __sJT_4);
					__rtStmt.setShort(5, __sJT_5);
					__ec.executeUpdate();
				} finally {
					__ec.releaseStatement();
				}
			}

		} finally {
			ctx.close();
		}
	}

	/**
	 * Same bindings as the other overload, but through statement 7 and with the timestamp taken
	 * from the caller's Calendar. A null date throws NullPointerException at getTimeInMillis
	 * before any statement runs.
	 */
	public void assignAttendeePlusEvaluationToEvent(long employeeId,
			long eventId, Calendar date, short participated, short evaluated)
			throws SQLException {

		EDMContext ctx = new EDMContext();
		try {

			java.sql.Timestamp d = new Timestamp(date.getTimeInMillis());

			{
				ExecutionContext __ec = ctx.getExecutionContext();
				long __sJT_1 = employeeId;
				long __sJT_2 = eventId;
				java.sql.Timestamp __sJT_3 = d;
				short __sJT_4 = participated;
				short __sJT_5 = evaluated;
				RTStatement __rtStmt = __ec.registerStatement(ConnectionContextFactory
						.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
								ctx, 7)), null, 0);

				try {
					__rtStmt.setLong(1, __sJT_1);
					__rtStmt.setLong(2, __sJT_2);
					__rtStmt.setTimestamp(3, __sJT_3);
					__rtStmt.setShort(4, __sJT_4);
					__rtStmt.setShort(5, __sJT_5);
					__ec.executeUpdate();
				} finally {
					__ec.releaseStatement();
				}
			}
		} finally {
			ctx.close();
		}
	}

	/**
	 * Binds the employee id and then the event id to statement 8. No availability or skill check
	 * happens in this method.
	 */
	public void assignTrainerToEvent(long employeeId, long eventId)
			throws SQLException {
		// assign employee as a trainer for the specified event

		EDMContext ctx = new EDMContext();
		try {

			{
				ExecutionContext __ec = ctx.getExecutionContext();
				long __sJT_1 = employeeId;
				long __sJT_2 = eventId;
				RTStatement __rtStmt = __ec.registerStatement(ConnectionContextFactory
						.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
								ctx, 8)), null, 0);

				try {
					__rtStmt.setLong(1, __sJT_1);
					__rtStmt.setLong(2, __sJT_2);
					__ec.executeUpdate();
				} finally {
					__ec.releaseStatement();
				}
			}
		} finally {
			ctx.close();
		}
	}

	/**
	 * The key comes from getNextKey, which opens and closes its own separate context before the
	 * insert runs on ctx. Course and language ids are upper-cased, so null values throw
	 * NullPointerException. Start and end dates must be in the yyyy-[m]m-[d]d form that
	 * Date.valueOf accepts, or IllegalArgumentException is thrown before the insert. Returns the
	 * key it inserted.
	 */
	public long createEvent(EventDTO event) throws SQLException {
		// creates a new event

		EDMContext ctx = new EDMContext();
		try {
			long event_id = this.getNextKey();
			String course_id = event.getCourseId().toUpperCase();
			String language_id = event.getLanguageId().toUpperCase();
			long trainer_id = event.getTrainerId();
			java.sql.Date start_date = Date.valueOf(event.getStartDate());
			java.sql.Date end_date = Date.valueOf(event.getEndDate());
			java.math.BigDecimal price = event.getPrice();
			String currency = event.getCurrency();
			short max_seats = event.getMaxSeats();
			String evaluation = event.getEvaluation();

			{
				ExecutionContext __ec = ctx.getExecutionContext();
				long __sJT_1 = event_id;
				String __sJT_2 = course_id;
				String __sJT_3 = language_id;
				long __sJT_4 = trainer_id;
				java.sql.Date __sJT_5 = start_date;
				java.sql.Date __sJT_6 = end_date;
				java.math.BigDecimal __sJT_7 = price;
				String __sJT_8 = currency;
				short __sJT_9 = max_seats;
				String __sJT_10 = evaluation;
				RTStatement __rtStmt = __ec.registerStatement(ConnectionContextFactory
						.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
								ctx, 9)), null, 0);

				try {
					__rtStmt.setLong(1, __sJT_1);
					__rtStmt.setString(2, __sJT_2);
					__rtStmt.setString(3, __sJT_3);
					__rtStmt.setLong(4, __sJT_4);
					__rtStmt.setDate(5, __sJT_5);
					__rtStmt.setDate(6, __sJT_6);
					__rtStmt.setBigDecimal(7, __sJT_7);
					__rtStmt.setString(8, __sJT_8);
					__rtStmt.setShort(9, __sJT_9);
					__rtStmt.setString(10, __sJT_10);
					__ec.executeUpdate();
				} finally {
					__ec.releaseStatement();
				}
			}

			return event_id;
		} finally {
			ctx.close();
		}
	}

	/**
	 * Opens a context only to pass it to the private event-id overload, which looks up the event's
	 * dates and then runs both overlap counts on that same context.
	 */
	public boolean employeeIsAvailableForEvent(long employee_id, long event_id)
			throws SQLException {

		// verify to see if employee can attend the event specified
		// current employee must not already be assigned to another event
		// within the date range supplied

		EDMContext ctx = new EDMContext();
		try {
			return employeeIsAvailableForEvent(employee_id, event_id, ctx);
		} finally {
			ctx.close();
		}
	}

	/**
	 * Public entry for a raw date range; it opens and closes a context around the private date
	 * overload.
	 */
	public boolean employeeIsAvailableForEvent(long employee_id,
			java.sql.Date start_date, java.sql.Date end_date)
			throws SQLException {

		// verify to see if employee can attend the event specified
		// current employee must not already be assigned to another event
		// within the date range supplied

		EDMContext ctx = new EDMContext();
		try {
			return employeeIsAvailableForEvent(employee_id, start_date,
					end_date, ctx);
		} finally {
			ctx.close();
		}
	}

	/**
	 * Runs two count queries, statements 10 and 11, each binding the employee id and then the
	 * start and end dates twice as parameters 2 to 5. The second query runs only if the first
	 * count is zero, so the result is true only when both counts are zero. Either query raises
	 * NoDataException or CardinalityViolationException unless it returns exactly one row.
	 */
	private boolean employeeIsAvailableForEvent(long employee_id,
			java.sql.Date start_date, java.sql.Date end_date, EDMContext ctx)
			throws SQLException {

		// verify to see if employee can attend the event specified
		// current employee must not already be assigned to another event
		// within the date range supplied

		long bookedEventCount = 0;

		{
			ExecutionContext __ec = ctx.getExecutionContext();
			long __sJT_1 = employee_id;
			java.sql.Date __sJT_2 = start_date;
			java.sql.Date __sJT_3 = end_date;
			java.sql.Date __sJT_4 = start_date;
			java.sql.Date __sJT_5 = end_date;
			RTStatement __rtStmt = __ec.registerStatement(ConnectionContextFactory
					.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
							ctx, 10)), null, 0);

			RTResultSet __rtRs = null;
			try {
				__rtStmt.setLong(1, __sJT_1);
				__rtStmt.setDate(2, __sJT_2);
				__rtStmt.setDate(3, __sJT_3);
				__rtStmt.setDate(4, __sJT_4);
				__rtStmt.setDate(5, __sJT_5);
				__rtRs = __ec.executeQuery();
			} finally {
				__ec.releaseStatement();
			}
			try {
				if (!__rtRs.next()) {
					throw new com.sap.sql.NoDataException();
				}
				bookedEventCount = __rtRs.getLongNoNull(1);
				if (__rtRs.next()) {
					throw new com.sap.sql.CardinalityViolationException();
				}
			} finally {
				__rtRs.close();
			}
		}

		if (bookedEventCount > 0) {
			// employee already attending an event within this date range
			return false;
		}

		long trainedEventCount = 0;

		{
			ExecutionContext __ec = ctx.getExecutionContext();
			long __sJT_6 = employee_id;
			java.sql.Date __sJT_7 = start_date;
			java.sql.Date __sJT_8 = end_date;
			java.sql.Date __sJT_9 = start_date;
			java.sql.Date __sJT_10 = end_date;
			RTStatement __rtStmt = __ec.registerStatement(ConnectionContextFactory
					.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
							ctx, 11)), null, 0);

			RTResultSet __rtRs = null;
			try {
				__rtStmt.setLong(1, __sJT_6);
				__rtStmt.setDate(2, __sJT_7);
				__rtStmt.setDate(3, __sJT_8);
				__rtStmt.setDate(4, __sJT_9);
				__rtStmt.setDate(5, __sJT_10);
				__rtRs = __ec.executeQuery();
			} finally {
				__ec.releaseStatement();
			}
			try {
				if (!__rtRs.next()) {
					throw new com.sap.sql.NoDataException();
				}
				trainedEventCount = __rtRs.getLongNoNull(1);
				if (__rtRs.next()) {
					throw new com.sap.sql.CardinalityViolationException();
				}
			} finally {
				__rtRs.close();
			}
		}

		if (trainedEventCount > 0) {
			// employee already training a different event within this date range
			return false;
		}

		return true;
	}

	/**
	 * Looks up the event's start date with statement 12 and its end date with statement 13, in two
	 * separate single-row queries on the same context, then delegates to the date overload. An
	 * unknown event id raises NoDataException from the first lookup rather than returning false.
	 */
	private boolean employeeIsAvailableForEvent(long employee_id, long event_id,
			EDMContext ctx) throws SQLException {

		// verify to see if employee can attend the event specified
		// current employee must not already be assigned to another event
		// within the date range supplied
		java.sql.Date start_date = null;

		{
			ExecutionContext __ec = ctx.getExecutionContext();
			long __sJT_1 = event_id;
			RTStatement __rtStmt = __ec.registerStatement(ConnectionContextFactory
					.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
							ctx, 12)), null, 0);

			RTResultSet __rtRs = null;
			try {
				__rtStmt.setLong(1, __sJT_1);
				__rtRs = __ec.executeQuery();
			} finally {
				__ec.releaseStatement();
			}
			try {
				if (!__rtRs.next()) {
					throw new com.sap.sql.NoDataException();
				}
				start_date = __rtRs.getDate(1);
				if (__rtRs.next()) {
					throw new com.sap.sql.CardinalityViolationException();
				}
			} finally {
				__rtRs.close();
			}
		}

		java.sql.Date end_date = null;

		{
			ExecutionContext __ec = ctx.getExecutionContext();
			long __sJT_2 = event_id;
			RTStatement __rtStmt = __ec.registerStatement(ConnectionContextFactory
					.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
							ctx, 13)), null, 0);

			RTResultSet __rtRs = null;
			try {
				__rtStmt.setLong(1, __sJT_2);
				__rtRs = __ec.executeQuery();
			} finally {
				__ec.releaseStatement();
			}
			try {
				if (!__rtRs.next()) {
					throw new com.sap.sql.NoDataException();
				}
				end_date = __rtRs.getDate(1);
				if (__rtRs.next()) {
					throw new com.sap.sql.CardinalityViolationException();
				}
			} finally {
				__rtRs.close();
			}
		}

		return employeeIsAvailableForEvent(employee_id, start_date, end_date,
				ctx);
	}

	/**
	 * Reads one short flag with statement 14 for the employee and event pair, and any nonzero
	 * value counts as participated. No matching row raises NoDataException instead of returning
	 * false.
	 */
	public boolean employeeHasParticipated(long employee_id, long event_id)
			throws SQLException {

		// verify to see whether or not the emplyee
		// has participated in this training

		EDMContext ctx = new EDMContext();
		try {

			short participated = 0;

			{
				ExecutionContext __ec = ctx.getExecutionContext();
				long __sJT_1 = employee_id;
				long __sJT_2 = event_id;
				RTStatement __rtStmt = __ec.registerStatement(ConnectionContextFactory
						.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
								ctx, 14)), null, 0);

				RTResultSet __rtRs = null;
				try {
					__rtStmt.setLong(1, __sJT_1);
					__rtStmt.setLong(2, __sJT_2);
					__rtRs = __ec.executeQuery();
				} finally {
					__ec.releaseStatement();
				}
				try {
					if (!__rtRs.next()) {
						throw new com.sap.sql.NoDataException();
					}
					participated = __rtRs.getShortNoNull(1);
					if (__rtRs.next()) {
						throw new com.sap.sql.CardinalityViolationException();
					}
				} finally {
					__rtRs.close();
				}
			}

			return (participated != 0);
		} finally {
			ctx.close();
		}
	}

	/**
	 * Same shape as employeeHasParticipated but with statement 15. Nonzero means evaluated, and a
	 * missing row raises NoDataException.
	 */
	public boolean employeeHasEvaluated(long employee_id, long event_id)
			throws SQLException {

		// verify to see whether or not the employee
		// has evaluated this training

		EDMContext ctx = new EDMContext();
		try {

			short evaluated = 0;

			{
				ExecutionContext __ec = ctx.getExecutionContext();
				long __sJT_1 = employee_id;
				long __sJT_2 = event_id;
				RTStatement __rtStmt = __ec.registerStatement(ConnectionContextFactory
						.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
								ctx, 15)), null, 0);

				RTResultSet __rtRs = null;
				try {
					__rtStmt.setLong(1, __sJT_1);
					__rtStmt.setLong(2, __sJT_2);
					__rtRs = __ec.executeQuery();
				} finally {
					__ec.releaseStatement();
				}
				try {
					if (!__rtRs.next()) {
						throw new com.sap.sql.NoDataException();
					}
					evaluated = __rtRs.getShortNoNull(1);
					if (__rtRs.next()) {
						throw new com.sap.sql.CardinalityViolationException();
					}
				} finally {
					__rtRs.close();
				}
			}

			return (evaluated != 0);
		} finally {
			ctx.close();
		}
	}

	/**
	 * Returns the first available candidate in stride order whether or not they already hold the
	 * course's skills; if they lack them, updateSkillSet first raises them to the course levels.
	 * getCourseIdByEventId opens its own context and can run twice for the returned candidate.
	 */
	public long findTrainerForEvent(long event_id) throws SQLException {

		// look for a trainer for the supplied event with the given date range
		// that has the relevant skills and time availability
		// if no suitable trainer exists, return -1

		EDMContext ctx = new EDMContext();
		try{
			EmployeeDAO eDAO = new EmployeeDAO();
			CourseDAO cDAO = new CourseDAO();
			
			long[] employeeIds = eDAO.getAllEmployeeIds();
			
			// With no employees, maxEmployees is 0 and the modulo on the next lines throws
			// ArithmeticException.
			int maxEmployees = employeeIds.length;
			int jump = 31;  // magic number
			// Example: event_id 2 with 10 employees gives 1574 * 3 = 4722, and 4722 % 10 = 2. The
			// loop steps before reading, so the first id checked is at (2 + 31) % 10 = 3.
			int startPos = (int) (1574 * (event_id + 1)) % maxEmployees;
	
			for (int i = 0; i < maxEmployees; i++)
			{				
				// Because 31 is prime, a count that is not a multiple of 31 is coprime to the
				// step, so the maxEmployees steps visit each index exactly once. For a multiple,
				// every (maxEmployees / 31)-th step moves by 1 instead: with 62 employees, even i
				// step by 1 and odd i by 31, and with exactly 31 employees every step is 1.
				if (maxEmployees % jump == 0 && (i % (maxEmployees / jump)) == 0)
					startPos = (startPos + 1) % maxEmployees;
				else
					startPos = (startPos + jump) % maxEmployees;
				long nextId = employeeIds[startPos];
	
				// The shared ctx is passed so the availability queries reuse this method's context
				// instead of opening one per candidate.
				if (this.employeeIsAvailableForEvent(nextId, event_id, ctx))
				{
					if (cDAO.employeeHasSkillsForCourse(nextId,
							getCourseIdByEventId(event_id),ctx)) {
						// trainer found that is available & has the relevant skills
						return nextId;
					}
					// not a suitable trainer although the employee
					// has been available, so raise the employee's skills
					// to the levels the course requires
					String crsid = getCourseIdByEventId(event_id);
					updateSkillSet(crsid,nextId,cDAO,eDAO);
					return nextId;
				}
			}
			// Reached only after every loop position has been tried and no visited employee was
			// available.
			return -1;
		} finally {
			ctx.close();
		}

	}

	/**
	 * Collects up to maxEmployees employees who lack the course's skills and are free over the
	 * event's dates, visiting them in a stride order seeded by the event id. maxEmployees must be
	 * positive: the buffer is sized by it and the limit is checked only after a write, so with
	 * zero the first match throws ArrayIndexOutOfBoundsException.
	 */
	public long[] findAttendeesForEvent(long event_id, int maxEmployees)
			throws SQLException {

		// look for employees with enough time availability
		// who do not yet have the necessary skills
		// to join the named event

		EDMContext ctx = new EDMContext();
		try {
			EmployeeDAO eDAO = new EmployeeDAO();
			CourseDAO cDAO = new CourseDAO();
			
			long[] employeeIds = eDAO.getAllEmployeeIds();
			
			long[] empResult = new long[maxEmployees];
			
			int attendeeCount = 0;
			
			// The course id is fetched once, before the loop, and reused for every skill check.
			String crsid = getCourseIdByEventId(event_id);
			
			int jump = 17; // magic number
			// Example: event_id 1 with 20 employees gives 473 * 2 + (47 % 4) = 946 + 3 = 949, and
			// 949 % 20 = 9; the first step then moves to (9 + 17) % 20 = 6. As in
			// findTrainerForEvent, an empty employee list makes this modulo throw
			// ArithmeticException.
			int startPos = (int) (473 * (event_id + 1) + (event_id * 47) % 4) % employeeIds.length;
			int maxCount = employeeIds.length;
			
			for (int i = 0; i < employeeIds.length; i++)
			{
				// Same stride rule with 17, which is also prime, so when the count is not a
				// multiple of 17 each index is visited once.
				if (maxCount % jump == 0 && (i % (maxCount / jump)) == 0)
					startPos = (startPos + 1) % maxCount;
				else
					startPos = (startPos + jump) % maxCount;
				long nextId = employeeIds[startPos];
	
				{
					// The skill check runs first, so the two availability queries run only for
					// employees who lack the skills.
					if (!cDAO.employeeHasSkillsForCourse(nextId, crsid, ctx)) {
						if (this.employeeIsAvailableForEvent(nextId, event_id, ctx)) {
							empResult[attendeeCount++] = nextId;
							if (attendeeCount >= maxEmployees) break;
						}
					}
				}
			}
			// Returns null rather than an empty array when nobody qualifies, and returns a full
			// buffer as it is. A partial buffer is copied into an array of exactly attendeeCount
			// entries; for example, maxEmployees 5 with 3 found gives a copy of length 3.
			if(attendeeCount == 0  ) return null;
			if(attendeeCount >= maxEmployees) return empResult;
			
			long[] realResult = new long[attendeeCount];
			System.arraycopy(empResult, 0, realResult, 0, attendeeCount);
			return realResult;
		} finally {
			ctx.close();
		}

	}

	/**
	 * Binds the event id to statement 16 and returns the single string column of its one row. No
	 * row raises NoDataException and more than one raises CardinalityViolationException. Each call
	 * opens and closes its own context.
	 */
	public String getCourseIdByEventId(long eventId) throws SQLException {

		EDMContext ctx = new EDMContext();
		try{
			String eCourseId = null;
			{
				ExecutionContext __ec = ctx.getExecutionContext();
				long __sJT_1 = eventId;
				RTStatement __rtStmt = __ec.registerStatement(ConnectionContextFactory
						.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
								ctx, 16)), null, 0);

				RTResultSet __rtRs = null;
				try {
					__rtStmt.setLong(1, __sJT_1);
					__rtRs = __ec.executeQuery();
				} finally {
					__ec.releaseStatement();
				}
				try {
					if (!__rtRs.next()) {
						throw new com.sap.sql.NoDataException();
					}
					eCourseId = __rtRs.getString(1);
					if (__rtRs.next()) {
						throw new com.sap.sql.CardinalityViolationException();
					}
				} finally {
					__rtRs.close();
				}
			}
			return eCourseId; 
		} finally {
			ctx.close();
		}
	}
	
	/**
	 * Count-then-iterate like getAllEventIds, but the employee id is bound as parameter 1 of both
	 * statement 17 and statement 18. Returns null when the count is not positive.
	 */
	public long[] getEventsByEmployee(long employee_id) throws SQLException {

		int rowCount = 0;

		EDMContext ctx = new EDMContext();
		try {

			rowCount = 0;
			{
				ExecutionContext __ec = ctx.getExecutionContext();
				long __sJT_1 = employee_id;
				RTStatement __rtStmt = __ec.registerStatement(ConnectionContextFactory
						.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
								ctx, 17)), null, 0);

				RTResultSet __rtRs = null;
				try {
					__rtStmt.setLong(1, __sJT_1);
					__rtRs = __ec.executeQuery();
				} finally {
					__ec.releaseStatement();
				}
				try {
					if (!__rtRs.next()) {
						throw new com.sap.sql.NoDataException();
					}
					rowCount = __rtRs.getIntNoNull(1);
					if (__rtRs.next()) {
						throw new com.sap.sql.CardinalityViolationException();
					}
				} finally {
					__rtRs.close();
				}
			}

			if (rowCount <= 0)
				return null;

			EventIdIterator events = null;

			{
				ExecutionContext __ec = ctx.getExecutionContext();
				long __sJT_2 = employee_id;
				RTStatement __rtStmt = __ec.registerStatement(ConnectionContextFactory
						.createFakeContext(ctx, EventDAO_SJStatements.getSqlStatement(
								ctx, 18)), null, 0);

				RTResultSet __rtRs = null;
				try {
					__rtStmt.setLong(1, __sJT_2);
					__rtRs = __ec.executeQuery();
					events = new EventIdIterator(__rtRs);
				} finally {
					__ec.releaseStatement();
				}
			}

			long[] eventIds = null;
			eventIds = new long[rowCount];
			for (int i = 0; (i < eventIds.length) && (events.next()); i++) {
				eventIds[i] = events.event_id();
			}
			return eventIds;
		} finally {
			ctx.close();
		}
	}

	/**
	 * Reads a single long from statement 19 on its own context and passes it plus one to
	 * SharedFunctions.nextKey with the string "BC_EDM_EVENT"; for example, a value of 41 leads to
	 * nextKey("BC_EDM_EVENT", 42).
	 */
	private long getNextKey() throws SQLException {
		// automatically generate the primary key value

		EDMContext ctx = new EDMContext();
		try {

			long maxId = 0;
	
			try {
	
				{
					ExecutionContext __ec = ctx.getExecutionContext();
					__ec.registerStatement(ConnectionContextFactory
							.createFakeContext(ctx, EventDAO_SJStatements
									.getSqlStatement(ctx, 19)), null,
							0);
	
					RTResultSet __rtRs = null;
					try {
						__rtRs = __ec.executeQuery();
					} finally {
						__ec.releaseStatement();
					}
					try {
						if (!__rtRs.next()) {
							throw new com.sap.sql.NoDataException();
						}
						maxId = __rtRs.getLongNoNull(1);
						if (__rtRs.next()) {
							throw new com.sap.sql.CardinalityViolationException();
						}
					} finally {
						__rtRs.close();
					}
				}
			} catch (sqlj.runtime.SQLNullException e) {
				// An SQLNullException from the read above leads to a seed of 1 instead of maxId +
				// 1.
				return SharedFunctions.nextKey("BC_EDM_EVENT", 1);
			}
	
			return SharedFunctions.nextKey("BC_EDM_EVENT", maxId + 1);
		} finally {
			ctx.close();
		}
	}

	/**
	 * Raises an employee's skill levels to at least those the course requires. For each course
	 * skill, a skill the employee lacks is assigned at the course level and a lower level is
	 * updated to it, while an equal or higher level is left alone. Example: if the course needs
	 * skill 5 at level 3, an employee at level 2 is updated to 3, one at 4 stays at 4, and one
	 * without skill 5 gets it at 3.
	 */
	private void updateSkillSet(String courseId, long employeeId,
			CourseDAO cDAO, EmployeeDAO eDAO) throws SQLException {
	
		RatedSkillDTO[] cSkills = cDAO.getSkillsByCourse(courseId);
		RatedSkillDTO[] eSkills = eDAO.getSkillsByEmployee(employeeId);
	
		Map eSkillSet = new HashMap();
	
		// Indexes the employee's levels by skill id; if a skill id appears twice, the later
		// entry's level wins. Keys are boxed Longs, so the lookup below matches by value, not
		// identity.
		for (int i = 0; i < eSkills.length; i++)
			eSkillSet.put(new Long(eSkills[i].getSkillId()), new Short(
					eSkills[i].getLevel()));
	
		for (int i = 0; i < cSkills.length; i++)
		{
			long currentSkillId = cSkills[i].getSkillId();
			short currentCourseLevel = cSkills[i].getLevel();
			Object currentEmployeeLevel = eSkillSet.get(new Long(
					currentSkillId));
			if (currentEmployeeLevel == null)
			{  //not even in skill set
				eDAO.assignSkillToEmployee(currentSkillId, currentCourseLevel, employeeId);
			}
			else {
				if  ( ((Short) currentEmployeeLevel).shortValue() < currentCourseLevel)
				{
					eDAO.updateSkillForEmployee(currentSkillId, currentCourseLevel, employeeId);
				}
			}
			
		} 
	}

}
