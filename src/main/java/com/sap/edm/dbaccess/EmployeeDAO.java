/*
 * Stores and reads employee rows and an employee's links to skills, events and projects through
 * SQLJ runtime calls, taking each SQL statement by index from EmployeeDAO_SJStatements. Each
 * public method opens its own EDMContext in try-with-resources, so calls share no state and each
 * closes its context on return or failure. Every statement runs the same way: look it up, wrap it
 * in a fake connection context, register it with the execution context, bind parameters, execute,
 * and release the registration in a finally block. List lookups first run a single-row count
 * query, size an array from that count, then fill it from a second query through a typed iterator,
 * returning null when the count is zero.
 */
package com.sap.edm.dbaccess;

import com.sap.edm.dbaccess.iterator.EmployeeIdIterator;
import com.sap.edm.dbaccess.iterator.EmployeeIterator;
import com.sap.edm.dbaccess.iterator.RatedSkillIterator;
import com.sap.edm.dto.EmployeeDTO;
import com.sap.edm.dto.RatedSkillDTO;
import com.sap.sql.CardinalityViolationException;
import com.sap.sql.NoDataException;
import com.sap.sql.sqlj.common.runtime.ConnectionContextFactory;

import java.math.BigDecimal;
import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.SQLNullException;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;

/**
 * Data Access Object: Employee. Call assign..., update... , ..employeeHasSkill...
 * for employee / skill relations. SQL statements are addressed by their index
 * in EmployeeDAO_SJStatements.
 */
public class EmployeeDAO {

	/**
	 * Inserts one employee with statement 0 and returns the key generated here; any employee ID
	 * already set on employeeDTO is not read. The key comes from getNextKey, which opens a second
	 * EDMContext while this one is still open.
	 */
	public long createEmployee(EmployeeDTO employeeDTO) throws SQLException {

		// automatically closes connection:
		try (EDMContext edmContext = new EDMContext()) {
			// The key is fetched before any DTO field is read, so a later failure, such as a null
			// department ID, happens after a key was already requested.
			long employeeId = getNextKey();
			// The department ID is stored in upper case; a null department ID throws
			// NullPointerException here and nothing is inserted.
			String departmentId = employeeDTO.getDepartmentId().toUpperCase();
			String salutation = employeeDTO.getSalutation();
			String firstName = employeeDTO.getFirstName();
			String lastName = employeeDTO.getLastName();
			String email = employeeDTO.getEMail();
			BigDecimal salary = employeeDTO.getSalary();
			String currency = employeeDTO.getCurrency();
			byte[] picture = employeeDTO.getPicture();
			// Statement 0 takes its parameters in this order: key, department, salutation, first
			// name, last name, e-mail, salary, currency, picture (positions 1 to 9).
			Object sqlStatement = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 0);
			ConnectionContext fakeContext = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement);
			ExecutionContext executionContext = edmContext.getExecutionContext();
			// registerStatement returns the RTStatement that the parameters are bound to. The
			// finally block releases the registration even when a setter or executeUpdate throws.
			RTStatement rtStatement = executionContext.registerStatement(fakeContext, null, 0);
			try {
				rtStatement.setLong(1, employeeId);
				rtStatement.setString(2, departmentId);
				rtStatement.setString(3, salutation);
				rtStatement.setString(4, firstName);
				rtStatement.setString(5, lastName);
				rtStatement.setString(6, email);
				rtStatement.setBigDecimal(7, salary);
				rtStatement.setString(8, currency);
				rtStatement.setBytes(9, picture);
				executionContext.executeUpdate();
			} finally {
				executionContext.releaseStatement();
			}

			return employeeId;
		}
	}

	/**
	 * Returns every employee as a DTO, using count statement 1 and row statement 2. Returns null,
	 * not an empty array, when the count is zero, so callers must check for null.
	 */
	public EmployeeDTO[] getAllEmployees() throws SQLException {

		// automatically closes connection:
		try (EDMContext edmContext = new EDMContext()) {
			EmployeeIterator employeeIterator = null;
			int employeeCounter = 0;
			Object sqlStatement1 = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 1);
			ConnectionContext fakeContext1 = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement1);
			ExecutionContext executionContext1 = edmContext.getExecutionContext();
			executionContext1.registerStatement(fakeContext1, null, 0);
			RTResultSet rs1;
			try {
				// The result set is obtained before the registration is released, then read and
				// closed separately below.
				rs1 = executionContext1.executeQuery();
			} finally {
				executionContext1.releaseStatement();
			}
			// The count query must yield exactly one row. No row throws NoDataException, and a
			// second row throws CardinalityViolationException. rs1 is closed in the finally block
			// in every case.
			try {
				if (rs1.next() == false)
					throw new NoDataException();
				else
					employeeCounter = rs1.getIntNoNull(1);
				if (rs1.next() == true)
					throw new CardinalityViolationException();
			} finally {
				rs1.close();
			}
			// A count of zero or less skips the second query and returns null.
			if (employeeCounter > 0) {
				Object sqlStatement2 = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 2);
				ConnectionContext fakeContext2 = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement2);
				ExecutionContext executionContext2 = edmContext.getExecutionContext();
				executionContext2.registerStatement(fakeContext2, null, 0);
				try {
					RTResultSet rs = executionContext2.executeQuery();
					// The iterator wraps the open result set and is still read after
					// releaseStatement has run.
					employeeIterator = new EmployeeIterator(rs);
				} finally {
					executionContext2.releaseStatement();
				}
			} else
				return null;

			int i = 0;
			EmployeeDTO[] arrEmployeeDTO = new EmployeeDTO[employeeCounter];
			// The loop stops at the shorter of the array and the result rows. For example, with a
			// count of 3 and only 2 rows returned, arrEmployeeDTO[2] stays null; with 4 rows
			// returned, the fourth is never read.
			while (i < arrEmployeeDTO.length && employeeIterator.next()) {
				arrEmployeeDTO[i] = new EmployeeDTO();
				arrEmployeeDTO[i].setEmployeeId(employeeIterator.employee_id());
				arrEmployeeDTO[i].setDepartmentId(employeeIterator.department_id());
				arrEmployeeDTO[i].setSalutation(employeeIterator.salutation());
				arrEmployeeDTO[i].setFirstName(employeeIterator.first_name());
				arrEmployeeDTO[i].setLastName(employeeIterator.last_name());
				arrEmployeeDTO[i].setEMail(employeeIterator.email());
				arrEmployeeDTO[i].setSalary(employeeIterator.salary());
				arrEmployeeDTO[i].setCurrency(employeeIterator.currency());
				arrEmployeeDTO[i].setPicture(employeeIterator.picture());
				i++;
			}
			return arrEmployeeDTO;
		}
	}

	/**
	 * Looks up one employee by key with statement 3 and maps its columns into a new DTO. Returns
	 * null when no row matches.
	 */
	public EmployeeDTO getEmployee(long employeeId) throws SQLException {

		// automatically closes connection:
		try (EDMContext edmContext = new EDMContext()) {
			EmployeeIterator employeeIterator = null;
			Object sqlStatement = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 3);
			ConnectionContext fakeContext = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement);
			ExecutionContext executionContext = edmContext.getExecutionContext();
			RTStatement rtStatement = executionContext.registerStatement(fakeContext, null, 0);
			try {
				rtStatement.setLong(1, employeeId);
				RTResultSet rs = executionContext.executeQuery();
				employeeIterator = new EmployeeIterator(rs);
			} finally {
				executionContext.releaseStatement();
			}
			// Only the first row is read; any further rows are ignored.
			if (employeeIterator.next()) {
				EmployeeDTO employeeDTO = new EmployeeDTO();
				employeeDTO.setEmployeeId(employeeIterator.employee_id());
				employeeDTO.setDepartmentId(employeeIterator.department_id());
				employeeDTO.setSalutation(employeeIterator.salutation());
				employeeDTO.setFirstName(employeeIterator.first_name());
				employeeDTO.setLastName(employeeIterator.last_name());
				employeeDTO.setEMail(employeeIterator.email());
				employeeDTO.setSalary(employeeIterator.salary());
				employeeDTO.setCurrency(employeeIterator.currency());
				employeeDTO.setPicture(employeeIterator.picture());
				return employeeDTO;
			} else
				return null;
		}
	}

	/**
	 * Returns all employee keys, using count statement 4 and key statement 5. Follows the same
	 * count-then-fill scheme and returns null when the count is zero.
	 */
	public long[] getAllEmployeeIds() throws SQLException {

		// automatically closes connection:
		try (EDMContext edmContext = new EDMContext()) {
			EmployeeIdIterator employeeIdIterator = null;
			int employeeCounter = 0;
			Object sqlStatement1 = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 4);
			ConnectionContext fakeContext1 = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement1);
			ExecutionContext executionContext1 = edmContext.getExecutionContext();
			executionContext1.registerStatement(fakeContext1, null, 0);
			RTResultSet rs1;
			try {
				rs1 = executionContext1.executeQuery();
			} finally {
				executionContext1.releaseStatement();
			}
			try {
				if (rs1.next() == false)
					throw new NoDataException();
				else
					employeeCounter = rs1.getIntNoNull(1);
				if (rs1.next() == true)
					throw new CardinalityViolationException();
			} finally {
				rs1.close();
			}
			if (employeeCounter > 0) {
				Object sqlStatement2 = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 5);
				ConnectionContext fakeContext2 = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement2);
				ExecutionContext executionContext2 = edmContext.getExecutionContext();
				executionContext2.registerStatement(fakeContext2, null, 0);
				try {
					RTResultSet rs = executionContext2.executeQuery();
					employeeIdIterator = new EmployeeIdIterator(rs);
				} finally {
					executionContext2.releaseStatement();
				}
			} else
				return null;
			int i = 0;
			long[] arrIds = new long[employeeCounter];
			// Because this is a long array, slots left unfilled when fewer rows arrive than
			// counted stay 0 rather than null.
			while (i < arrIds.length && employeeIdIterator.next()) {
				arrIds[i] = employeeIdIterator.employee_id();
				i++;
			}
			return arrIds;
		}
	}

	/**
	 * Stores a skill level for an employee with statement 6 and does not check for an existing
	 * link first. Binding order is employee, skill, level, which differs from the parameter order
	 * of this method, so keep the two in step when editing either.
	 */
	public void assignSkillToEmployee(long skillId, short skillLevel, long employeeId) throws SQLException {

		// automatically closes connection:
		try (EDMContext edmContext = new EDMContext()) {
			Object sqlStatement = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 6);
			ConnectionContext fakeContext = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement);
			ExecutionContext executionContext = edmContext.getExecutionContext();
			RTStatement rtStatement = executionContext.registerStatement(fakeContext, null, 0);
			try {
				rtStatement.setLong(1, employeeId);
				rtStatement.setLong(2, skillId);
				rtStatement.setShort(3, skillLevel);
				executionContext.executeUpdate();
			} finally {
				executionContext.releaseStatement();
			}

		}
	}

	/**
	 * Changes the level of an existing employee/skill link with statement 7. Binding order is
	 * level, skill, employee, unlike assignSkillToEmployee, so the positions follow statement 7
	 * rather than the method signature.
	 */
	public void updateSkillForEmployee(long skillId, short skillLevel, long employeeId) throws SQLException {

		// automatically closes connection:
		try (EDMContext edmContext = new EDMContext()) {
			Object sqlStatement = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 7);
			ConnectionContext fakeContext = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement);
			ExecutionContext executionContext = edmContext.getExecutionContext();
			RTStatement rtStatement = executionContext.registerStatement(fakeContext, null, 0);
			try {
				rtStatement.setShort(1, skillLevel);
				rtStatement.setLong(2, skillId);
				rtStatement.setLong(3, employeeId);
				executionContext.executeUpdate();
			} finally {
				executionContext.releaseStatement();
			}

		}
	}

	/**
	 * Runs count statement 8 for the employee/skill pair and answers whether the count is
	 * positive. Like the other count reads, it throws when the query yields no row or more than
	 * one row.
	 */
	public boolean employeeHasSkill(long employeeId, long skillId)
			throws SQLException, NoDataException, CardinalityViolationException {

		// automatically closes connection:
		try (EDMContext edmContext = new EDMContext()) {
			int count = 0;
			Object sqlStatement = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 8);
			ConnectionContext fakeContext = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement);
			ExecutionContext executionContext = edmContext.getExecutionContext();
			RTStatement rtStatement = executionContext.registerStatement(fakeContext, null, 0);
			RTResultSet rs;
			try {
				rtStatement.setLong(1, employeeId);
				rtStatement.setLong(2, skillId);
				// The query runs inside the try block so that the registration is released even if
				// binding or execution fails.
				rs = executionContext.executeQuery();
			} finally {
				executionContext.releaseStatement();
			}
			try {
				if (rs.next() == false)
					throw new NoDataException();
				else
					count = rs.getIntNoNull(1);
				if (rs.next() == true)
					throw new CardinalityViolationException();
			} finally {
				rs.close();
			}
			// Any positive count means true; a count of 2 returns true just as a count of 1 does.
			if (count > 0)
				return true;
			return false;
		}
	}

	/**
	 * Returns the keys of employees linked to an event, using count statement 9 and key statement
	 * 10. eventId is bound to both queries, and null is returned when the count is zero.
	 */
	public long[] getAttendeesByEvent(long eventId) throws SQLException {

		// automatically closes connection:
		try (EDMContext edmContext = new EDMContext()) {
			int employeeCounter = 0;

			Object sqlStatement1 = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 9);
			ConnectionContext fakeContext1 = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement1);
			ExecutionContext executionContext1 = edmContext.getExecutionContext();
			RTStatement rtStatement = executionContext1.registerStatement(fakeContext1, null, 0);
			RTResultSet rs1;
			try {
				rtStatement.setLong(1, eventId);
				rs1 = executionContext1.executeQuery();
			} finally {
				executionContext1.releaseStatement();
			}
			try {
				if (rs1.next() == false)
					throw new NoDataException();
				else
					employeeCounter = rs1.getIntNoNull(1);
				if (rs1.next() == true)
					throw new CardinalityViolationException();
			} finally {
				rs1.close();
			}
			// The iterator and second statement are created only when there is at least one match,
			// so a zero count costs a single query.
			if (employeeCounter > 0) {
				EmployeeIdIterator employeeIdIterator = null;
				Object sqlStatement2 = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 10);
				ConnectionContext fakeContext2 = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement2);
				ExecutionContext executionContext2 = edmContext.getExecutionContext();
				RTStatement rtStatement2 = executionContext2.registerStatement(fakeContext2, null, 0);
				try {
					rtStatement2.setLong(1, eventId);
					RTResultSet rs = executionContext2.executeQuery();
					employeeIdIterator = new EmployeeIdIterator(rs);
				} finally {
					executionContext2.releaseStatement();
				}

				int i = 0;
				long[] arrEmployeeIds = new long[employeeCounter];
				// Slots not reached because fewer rows arrived than counted stay 0.
				while (i < arrEmployeeIds.length && employeeIdIterator.next()) {
					arrEmployeeIds[i] = employeeIdIterator.employee_id();
					i++;
				}
				return arrEmployeeIds;
			} else
				return null;
		}
	}

	/**
	 * Returns the keys of employees on a project, using count statement 11 and key statement 12.
	 * projectId is bound to both queries, and null is returned when the count is zero.
	 */
	public long[] getEmployeesByProject(long projectId) throws SQLException {

		// automatically closes connection:
		try (EDMContext edmContext = new EDMContext()) {
			int employeeCounter = 0;

			Object sqlStatement1 = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 11);
			ConnectionContext fakeContext1 = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement1);
			ExecutionContext executionContext1 = edmContext.getExecutionContext();
			RTStatement rtStatement1 = executionContext1.registerStatement(fakeContext1, null, 0);
			RTResultSet rs1;
			try {
				rtStatement1.setLong(1, projectId);
				rs1 = executionContext1.executeQuery();
			} finally {
				executionContext1.releaseStatement();
			}
			try {
				if (rs1.next() == false)
					throw new NoDataException();
				else
					employeeCounter = rs1.getIntNoNull(1);
				if (rs1.next() == true)
					throw new CardinalityViolationException();
			} finally {
				rs1.close();
			}
			if (employeeCounter > 0) {
				EmployeeIdIterator employeeIdIterator = null;
				Object sqlStatement2 = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 12);
				ConnectionContext fakeContext2 = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement2);
				ExecutionContext executionContext2 = edmContext.getExecutionContext();
				RTStatement rtStatement = executionContext2.registerStatement(fakeContext2, null, 0);
				try {
					rtStatement.setLong(1, projectId);
					RTResultSet rs = executionContext2.executeQuery();
					employeeIdIterator = new EmployeeIdIterator(rs);
				} finally {
					executionContext2.releaseStatement();
				}

				int i = 0;
				long[] arrEmployeeIds = new long[employeeCounter];
				// The array length from the count query caps how many rows are read, even if the
				// second query returns more.
				while (i < arrEmployeeIds.length && employeeIdIterator.next()) {
					arrEmployeeIds[i] = employeeIdIterator.employee_id();
					i++;
				}
				return arrEmployeeIds;
			} else
				return null;
		}
	}

	/**
	 * Returns the keys of employees holding a skill, using count statement 13 and key statement
	 * 14. skillId is bound to both queries, and null is returned when the count is zero.
	 */
	public long[] getEmployeesBySkill(long skillId) throws SQLException {

		// automatically closes connection:
		try (EDMContext edmContext = new EDMContext()) {
			int employeeCounter = 0;

			Object sqlStatement1 = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 13);
			ConnectionContext fakeContext1 = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement1);
			ExecutionContext executionContext1 = edmContext.getExecutionContext();
			RTStatement rtStatement1 = executionContext1.registerStatement(fakeContext1, null, 0);
			RTResultSet rs1;
			try {
				rtStatement1.setLong(1, skillId);
				rs1 = executionContext1.executeQuery();
			} finally {
				executionContext1.releaseStatement();
			}
			try {
				if (rs1.next() == false)
					throw new NoDataException();
				else
					employeeCounter = rs1.getIntNoNull(1);
				if (rs1.next() == true)
					throw new CardinalityViolationException();
			} finally {
				rs1.close();
			}
			// The key list is fetched only after the count query has yielded exactly one row with
			// a positive value.
			if (employeeCounter > 0) {
				EmployeeIdIterator employeeIdIterator = null;
				Object sqlStatement2 = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 14);
				ConnectionContext fakeContext2 = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement2);
				ExecutionContext executionContext2 = edmContext.getExecutionContext();
				RTStatement rtStatement = executionContext2.registerStatement(fakeContext2, null, 0);
				try {
					rtStatement.setLong(1, skillId);
					RTResultSet rs = executionContext2.executeQuery();
					employeeIdIterator = new EmployeeIdIterator(rs);
				} finally {
					executionContext2.releaseStatement();
				}

				int i = 0;
				long[] arrEmployeeIds = new long[employeeCounter];
				while (i < arrEmployeeIds.length && employeeIdIterator.next()) {
					arrEmployeeIds[i] = employeeIdIterator.employee_id();
					i++;
				}
				return arrEmployeeIds;
			} else
				return null;
		}
	}

	/**
	 * Returns an employee's skills paired with their levels, using count statement 15 and row
	 * statement 16. Returns null when the employee has no skills.
	 */
	public RatedSkillDTO[] getSkillsByEmployee(long employeeId) throws SQLException {

		// automatically closes connection:
		try (EDMContext edmContext = new EDMContext()) {
			int skillCounter = 0;

			Object sqlStatement1 = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 15);
			ConnectionContext fakeContext1 = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement1);
			ExecutionContext executionContext1 = edmContext.getExecutionContext();
			RTStatement rtStatement1 = executionContext1.registerStatement(fakeContext1, null, 0);
			RTResultSet rs1;
			try {
				rtStatement1.setLong(1, employeeId);
				rs1 = executionContext1.executeQuery();
			} finally {
				executionContext1.releaseStatement();
			}
			try {
				if (rs1.next() == false)
					throw new NoDataException();
				else
					skillCounter = rs1.getIntNoNull(1);
				if (rs1.next() == true)
					throw new CardinalityViolationException();
			} finally {
				rs1.close();
			}
			if (skillCounter > 0) {
				RatedSkillIterator ratedSkillIterator = null;
				Object sqlStatement2 = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 16);
				ConnectionContext fakeContext2 = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement2);
				ExecutionContext executionContext2 = edmContext.getExecutionContext();
				RTStatement rtStatement2 = executionContext2.registerStatement(fakeContext2, null, 0);
				try {
					rtStatement2.setLong(1, employeeId);
					RTResultSet rs2 = executionContext2.executeQuery();
					ratedSkillIterator = new RatedSkillIterator(rs2);
				} finally {
					executionContext2.releaseStatement();
				}

				int i = 0;
				RatedSkillDTO[] arrRatedSkillDTO = new RatedSkillDTO[skillCounter];
				// Each DTO carries only the skill key and its level. Slots past the number of rows
				// actually returned stay null.
				while (i < arrRatedSkillDTO.length && ratedSkillIterator.next()) {
					arrRatedSkillDTO[i] = new RatedSkillDTO();
					arrRatedSkillDTO[i].setSkillId(ratedSkillIterator.skill_id());
					arrRatedSkillDTO[i].setLevel(ratedSkillIterator.skill_level());
					i++;
				}
				return arrRatedSkillDTO;
			} else
				return null;
		}
	}

	/**
	 * Reads the single value of statement 17 and passes a candidate key to SharedFunctions.nextKey
	 * under the name "BC_EDM_EMPLOYEE"; the value nextKey returns is the key used. It opens its
	 * own EDMContext, separate from the caller's.
	 */
	private long getNextKey() throws SQLException {
		// next key is the highest stored key plus one (1 if the table is empty), or past a key handed out but not yet stored
		try (EDMContext edmContext = new EDMContext()) {
			long lastKey = 0;
			try {
				Object sqlStatement = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 17);
				ConnectionContext fakeContext = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement);
				ExecutionContext executionContext = edmContext.getExecutionContext();
				executionContext.registerStatement(fakeContext, null, 0);
				RTResultSet rs;
				try {
					rs = executionContext.executeQuery();
				} finally {
					executionContext.releaseStatement();
				}
				try {
					if (rs.next() == false)
						throw new NoDataException();
					else
						lastKey = rs.getLongNoNull(1);
					if (rs.next() == true)
						throw new CardinalityViolationException();
				} finally {
					rs.close();
				}
				// The candidate is one above the value read. For example, a value of 41 passes 42
				// to nextKey.
				return SharedFunctions.nextKey("BC_EDM_EMPLOYEE", lastKey + 1);
			} catch (SQLNullException e) {
				// Reached when the value read is NULL, so the candidate starts at 1.
				return SharedFunctions.nextKey("BC_EDM_EMPLOYEE", 1);
			}
		}
	}

	/**
	 * Records with statement 18 that the employee took part in the event. Binding order is
	 * employee, then event; the method returns nothing and does not report how many rows changed.
	 */
	public void setParticipatedForEvent(long employeeId, long eventId) throws SQLException {

		// automatically closes connection:
		try (EDMContext edmContext = new EDMContext()) {
			Object sqlStatement = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 18);
			ConnectionContext fakeContext = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement);
			ExecutionContext executionContext = edmContext.getExecutionContext();
			RTStatement rtStatement = executionContext.registerStatement(fakeContext, null, 0);
			try {
				rtStatement.setLong(1, employeeId);
				rtStatement.setLong(2, eventId);
				executionContext.executeUpdate();
			} finally {
				executionContext.releaseStatement();
			}

		}
	}

	/**
	 * Records with statement 19 that the employee evaluated the event, binding employee then event
	 * like setParticipatedForEvent. Each call runs a single update in its own context.
	 */
	public void setEvaluatedForEvent(long employeeId, long eventId) throws SQLException {

		// automatically closes connection:
		try (EDMContext edmContext = new EDMContext()) {
			Object sqlStatement = EmployeeDAO_SJStatements.getSqlStatement(edmContext, 19);
			ConnectionContext fakeContext = ConnectionContextFactory.createFakeContext(edmContext, sqlStatement);
			ExecutionContext executionContext = edmContext.getExecutionContext();
			RTStatement rtStatement = executionContext.registerStatement(fakeContext, null, 0);
			try {
				rtStatement.setLong(1, employeeId);
				rtStatement.setLong(2, eventId);
				executionContext.executeUpdate();
			} finally {
				executionContext.releaseStatement();
			}

		}
	}
}
