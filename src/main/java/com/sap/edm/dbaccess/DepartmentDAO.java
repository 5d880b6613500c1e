/*
 * Data access for departments and their links to employees. Each public method opens its own
 * EDMContext from the configured data source and runs one or more SQL statements, fetched by index
 * from DepartmentDAO_SJStatements. It maps the rows into DepartmentDTO objects, strings or
 * booleans, and closes the context in a finally block. No state is kept between calls, so the
 * methods can be called in any order. Department ids are upper-cased before they are written or
 * used as a key, so callers may pass any case. The list methods first count rows, then size an
 * array from that count before reading the rows.
 */
package com.sap.edm.dbaccess;

import com.sap.edm.dbaccess.iterator.DepartmentIdIterator;
import com.sap.edm.dbaccess.iterator.DepartmentIterator;
import com.sap.edm.dto.DepartmentDTO;
import com.sap.sql.CardinalityViolationException;
import com.sap.sql.NoDataException;
import com.sap.sql.sqlj.common.runtime.ConnectionContextFactory;

import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;

public class DepartmentDAO {

    /**
     * Inserts one department row through statement 0 and returns the upper-cased id that was
     * stored; for example, an input id of "sales" is inserted and returned as "SALES". A null id
     * on the DTO throws NullPointerException before any SQL runs, and any database failure reaches
     * the caller as SQLException after the context is closed.
     */
    public String createDepartment(DepartmentDTO department) throws SQLException {
        String department_id;
        long manager_id;
        String name;
        {
            EDMContext ctx = new EDMContext();
            try {
                // Upper-casing here keeps stored ids in one case, which getDepartment and the
                // assign methods rely on when they upper-case their own key.
                department_id = department.getDepartmentId().toUpperCase();
                manager_id = department.getManagerId();
                name = department.getName();
                {
                    // The connection context pairs ctx with the cached statement for index 0,
                    // whose text lists department_id, manager_id, name in the same order as the
                    // three parameters bound below.
                    ConnectionContext connCtx = ConnectionContextFactory
                            .createFakeContext(ctx, DepartmentDAO_SJStatements.getSqlStatement(ctx, 0));
                    ExecutionContext execCtx = ctx.getExecutionContext();
                    RTStatement stmt = execCtx.registerStatement(connCtx, null, 0);
                    try {
                        stmt.setString(1, department_id);
                        stmt.setLong(2, manager_id);
                        stmt.setString(3, name);
                        execCtx.executeUpdate();
                    } finally {
                        // Releasing in finally frees the registered statement even when the update
                        // throws, and before ctx is closed.
                        execCtx.releaseStatement();
                    }
                }
                ;
                return department_id;
            } finally {
                // Closing in finally runs on every exit, including the return above and any
                // exception.
                ctx.close();
            }
        }
    }

    /**
     * Returns all departments ordered by department_id, or null rather than an empty array when
     * the table is empty. Two queries run on the same context: statement 1 counts the rows, then
     * statement 2 reads them.
     */
    public DepartmentDTO[] getAllDepartments() throws SQLException {
        {
            EDMContext ctx = new EDMContext();
            try {
                int count = 0;
                {
                    ConnectionContext connCtx = ConnectionContextFactory
                            .createFakeContext(ctx, DepartmentDAO_SJStatements.getSqlStatement(ctx, 1));
                    ExecutionContext execCtx = ctx.getExecutionContext();
                    RTResultSet rs;
                    {
                        execCtx.registerStatement(connCtx, null, 0);
                        try {
                            // The result set stays in use after the statement is released; it is
                            // read in the next block.
                            rs = execCtx.executeQuery();
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    ;
                    {
                        try {
                            // Exactly one row is expected: no row throws NoDataException and a
                            // second row throws CardinalityViolationException, and getIntNoNull
                            // reads the count as an int.
                            if (rs.next()) {
                                count = rs.getIntNoNull(1);
                                if (rs.next())
                                    throw new CardinalityViolationException();
                            } else
                                throw new NoDataException();
                        } finally {
                            // Closed in finally so the result set is freed even when one of those
                            // exceptions is thrown.
                            rs.close();
                        }
                    }
                }
                ;
                // A zero count skips the second query entirely and yields null.
                if (count > 0) {
                    DepartmentIterator department_iterator = null;
                    {
                        ConnectionContext connCtx = ConnectionContextFactory
                                .createFakeContext(ctx,
                                        DepartmentDAO_SJStatements.getSqlStatement(ctx, 2));
                        ExecutionContext execCtx = ctx.getExecutionContext();
                        RTResultSet rs;
                        {
                            execCtx.registerStatement(connCtx, null, 0);
                            try {
                                rs = execCtx.executeQuery();
                            } finally {
                                execCtx.releaseStatement();
                            }
                        }
                        ;
                        department_iterator = new DepartmentIterator(rs);
                    }
                    ;
                    // The array length comes from the earlier count, not from the rows read. Rows
                    // added between the two queries are dropped by the i < length bound. If rows
                    // are removed, the loop stops at the end of the iterator and the trailing
                    // slots stay null; for example, count 3 but 2 rows gives [dept, dept, null].
                    DepartmentDTO[] department = new DepartmentDTO[count];
                    for (int i = 0; i < department.length && department_iterator.next(); i++) {
                        department[i] = new DepartmentDTO();
                        department[i].setDepartmentId(department_iterator.department_id());
                        department[i].setManagerId(department_iterator.manager_id());
                        department[i].setName(department_iterator.name());
                    }
                    return department;
                } else {
                    return null;
                }
            } finally {
                ctx.close();
            }
        }
    }

    /**
     * Looks up one department by id, upper-casing the key so "hr" matches a stored "HR". It
     * returns null when no row matches, and a null departmentId throws NullPointerException.
     */
    public DepartmentDTO getDepartment(String departmentId) throws SQLException {
        {
            EDMContext ctx = new EDMContext();
            try {
                DepartmentIterator department_iterator = null;
                {
                    String departmentId_uc = departmentId.toUpperCase();
                    {
                        ConnectionContext connCtx = ConnectionContextFactory
                                .createFakeContext(ctx,
                                        DepartmentDAO_SJStatements.getSqlStatement(ctx, 3));
                        ExecutionContext execCtx = ctx.getExecutionContext();
                        RTResultSet rs;
                        {
                            RTStatement stmt = execCtx.registerStatement(connCtx, null, 0);
                            try {
                                stmt.setString(1, departmentId_uc);
                                rs = execCtx.executeQuery();
                            } finally {
                                execCtx.releaseStatement();
                            }
                        }
                        ;
                        department_iterator = new DepartmentIterator(rs);
                    }
                }
                ;
                // The iterator is advanced once, so only the first matching row is mapped.
                if (department_iterator.next()) {
                    DepartmentDTO department = new DepartmentDTO();
                    department.setDepartmentId(department_iterator.department_id());
                    department.setManagerId(department_iterator.manager_id());
                    department.setName(department_iterator.name());
                    return department;
                } else {
                    return null;
                }
            } finally {
                ctx.close();
            }
        }
    }

    /**
     * Returns every department id, or null when the count query reports zero. Statement 5 has no
     * ORDER BY, so unlike getAllDepartments the ids come in whatever order the database returns.
     * The same count-then-fill sizing applies: trailing nulls if rows vanish between the queries,
     * extras ignored if rows appear.
     */
    public String[] getAllDepartmentIds() throws SQLException {
        {
            EDMContext ctx = new EDMContext();
            try {
                int count = 0;
                {
                    ConnectionContext connCtx = ConnectionContextFactory
                            .createFakeContext(ctx, DepartmentDAO_SJStatements.getSqlStatement(ctx, 4));
                    ExecutionContext execCtx = ctx.getExecutionContext();
                    RTResultSet rs;
                    {
                        execCtx.registerStatement(connCtx, null, 0);
                        try {
                            rs = execCtx.executeQuery();
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    ;
                    {
                        try {
                            // Same one-row check as the department count above: no row or a second
                            // row throws.
                            if (rs.next()) {
                                count = rs.getIntNoNull(1);
                                if (rs.next())
                                    throw new CardinalityViolationException();
                            } else
                                throw new NoDataException();
                        } finally {
                            rs.close();
                        }
                    }
                }
                ;
                if (count > 0) {
                    DepartmentIdIterator department_id_iterator = null;
                    {
                        ConnectionContext connCtx = ConnectionContextFactory
                                .createFakeContext(ctx,
                                        DepartmentDAO_SJStatements.getSqlStatement(ctx, 5));
                        ExecutionContext execCtx = ctx.getExecutionContext();
                        RTResultSet rs;
                        {
                            execCtx.registerStatement(connCtx, null, 0);
                            try {
                                rs = execCtx.executeQuery();
                            } finally {
                                execCtx.releaseStatement();
                            }
                        }
                        ;
                        department_id_iterator = new DepartmentIdIterator(rs);
                    }
                    ;
                    String[] department_ids = new String[count];
                    for (int i = 0; i < department_ids.length && department_id_iterator.next(); i++) {
                        department_ids[i] = department_id_iterator.department_id();
                    }
                    return department_ids;
                } else {
                    return null;
                }
            } finally {
                ctx.close();
            }
        }
    }

    /**
     * Sets the department of one employee row through statement 6, binding the department first
     * and the employee second as the SQL expects. The update count is not read, so an employee id
     * that matches no row returns normally.
     */
    public void assignEmployeeToDepartment(long employeeId, String departmentId)
            throws SQLException {
        {
            EDMContext ctx = new EDMContext();
            try {
                // Upper-casing the key makes it match ids stored by createDepartment.
                String departmentId_uc = departmentId.toUpperCase();
                {
                    ConnectionContext connCtx = ConnectionContextFactory
                            .createFakeContext(ctx, DepartmentDAO_SJStatements.getSqlStatement(ctx, 6));
                    ExecutionContext execCtx = ctx.getExecutionContext();
                    RTStatement stmt = execCtx.registerStatement(connCtx, null, 0);
                    try {
                        stmt.setString(1, departmentId_uc);
                        stmt.setLong(2, employeeId);
                        execCtx.executeUpdate();
                    } finally {
                        execCtx.releaseStatement();
                    }
                }
                ;
                return;
            } finally {
                ctx.close();
            }
        }
    }

    /**
     * Runs the same update once per employee id, all on one context, with the department id
     * upper-cased once before the loop. An empty array runs no statement. If an update throws, the
     * loop stops and later ids are not processed, while the updates before it have already run.
     */
    public void assignEmployeesToDepartment(long[] employeeIds, String departmentId)
            throws SQLException {
        {
            EDMContext ctx = new EDMContext();
            try {
                String departmentId_uc = departmentId.toUpperCase();
                for (int i = 0; i < employeeIds.length; i++) {
                    long employee_id = employeeIds[i];
                    {
                        // The statement for index 7 is requested on each pass; after the first
                        // request it comes from the cache in DepartmentDAO_SJStatements.
                        ConnectionContext connCtx = ConnectionContextFactory
                                .createFakeContext(ctx, DepartmentDAO_SJStatements.getSqlStatement(ctx, 7));
                        ExecutionContext execCtx = ctx.getExecutionContext();
                        RTStatement stmt = execCtx.registerStatement(connCtx, null, 0);
                        try {
                            stmt.setString(1, departmentId_uc);
                            stmt.setLong(2, employee_id);
                            execCtx.executeUpdate();
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    ;
                }
                return;
            } finally {
                ctx.close();
            }
        }
    }

    /**
     * Sets manager_id on the department row. Unlike the employee updates, the long is bound first
     * and the upper-cased department id second, matching the SET then WHERE order of statement 8.
     * As with the other updates, an id that matches no row is not an error.
     */
    public void assignManagerToDepartment(long managerId, String departmentId)
            throws SQLException {
        {
            EDMContext ctx = new EDMContext();
            try {
                String departmentId_uc = departmentId.toUpperCase();
                {
                    ConnectionContext connCtx = ConnectionContextFactory
                            .createFakeContext(ctx, DepartmentDAO_SJStatements.getSqlStatement(ctx, 8));
                    ExecutionContext execCtx = ctx.getExecutionContext();
                    RTStatement stmt = execCtx.registerStatement(connCtx, null, 0);
                    try {
                        stmt.setLong(1, managerId);
                        stmt.setString(2, departmentId_uc);
                        execCtx.executeUpdate();
                    } finally {
                        execCtx.releaseStatement();
                    }
                }
                ;
                return;
            } finally {
                ctx.close();
            }
        }
    }

    /**
     * Counts departments whose manager_id equals employeeId and returns true when the count is at
     * least one. For example, an employee managing two departments gives count 2 and true, and one
     * managing none gives 0 and false.
     */
    public boolean employeeIsManager(long employeeId) throws SQLException, NoDataException,
            CardinalityViolationException {
        {
            EDMContext ctx = new EDMContext();
            try {
                int count = 0;
                {
                    ConnectionContext connCtx = ConnectionContextFactory
                            .createFakeContext(ctx,
                                    DepartmentDAO_SJStatements.getSqlStatement(ctx, 9));
                    ExecutionContext execCtx = ctx.getExecutionContext();
                    RTResultSet rs;
                    {
                        RTStatement stmt = execCtx.registerStatement(connCtx, null, 0);
                        try {
                            stmt.setLong(1, employeeId);
                            rs = execCtx.executeQuery();
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    ;
                    {
                        try {
                            // The count query must yield exactly one row, otherwise
                            // NoDataException or CardinalityViolationException is thrown.
                            if (rs.next()) {
                                count = rs.getIntNoNull(1);
                                if (rs.next())
                                    throw new CardinalityViolationException();
                            } else
                                throw new NoDataException();
                        } finally {
                            rs.close();
                        }
                    }
                }
                ;
                if (count > 0) {
                    return true;
                } else {
                    return false;
                }
            } finally {
                ctx.close();
            }
        }
    }

    /**
     * Reads the employee's department_id from the employee table and compares it to departmentId
     * ignoring case, so stored "HR" and argument "hr" give true. If no employee row exists, the
     * method throws NoDataException instead of returning false. A null argument gives false
     * because equalsIgnoreCase(null) is false.
     */
    public boolean employeeIsInDepartment(long employeeId, String departmentId)
            throws SQLException {
        {
            EDMContext ctx = new EDMContext();
            try {
                String department_id = null;
                {
                    ConnectionContext connCtx = ConnectionContextFactory
                            .createFakeContext(ctx,
                                    DepartmentDAO_SJStatements.getSqlStatement(ctx, 10));
                    ExecutionContext execCtx = ctx.getExecutionContext();
                    RTResultSet rs;
                    {
                        RTStatement stmt = execCtx.registerStatement(connCtx, null, 0);
                        try {
                            stmt.setLong(1, employeeId);
                            rs = execCtx.executeQuery();
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    ;
                    {
                        try {
                            if (rs.next()) {
                                // getString may return null for an employee without a department,
                                // which the check below turns into false.
                                department_id = rs.getString(1);
                                if (rs.next())
                                    throw new CardinalityViolationException();
                            } else
                                throw new NoDataException();
                        } finally {
                            rs.close();
                        }
                    }
                }
                ;
                // an employee without a department is in no department
                if (department_id != null && department_id.equalsIgnoreCase(departmentId)) {
                    return true;
                } else {
                    return false;
                }
            } finally {
                ctx.close();
            }
        }
    }
}
