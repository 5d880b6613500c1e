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

    public String createDepartment(DepartmentDTO department) throws SQLException {
        String department_id;
        long manager_id;
        String name;
        {
            EDMContext ctx = new EDMContext();
            try {
                department_id = department.getDepartmentId().toUpperCase();
                manager_id = department.getManagerId();
                name = department.getName();
                {
                    ConnectionContext ConnectionContext = ConnectionContextFactory
                            .createFakeContext(ctx, DepartmentDAO_SJStatements.getSqlStatement(ctx, 0));
                    ExecutionContext ExecutionContext = ctx.getExecutionContext();
                    RTStatement stmt = ExecutionContext.registerStatement(ConnectionContext, null, 0);
                    try {
                        stmt.setString(1, department_id);
                        stmt.setLong(2, manager_id);
                        stmt.setString(3, name);
                        ExecutionContext.executeUpdate();
                    } finally {
                        ExecutionContext.releaseStatement();
                    }
                }
                ;
                return department_id;
            } finally {
                ctx.close();
            }
        }
    }

    public DepartmentDTO[] getAllDepartments() throws SQLException {
        {
            EDMContext ctx = new EDMContext();
            try {
                int count = 0;
                {
                    ConnectionContext ConnectionContext = ConnectionContextFactory
                            .createFakeContext(ctx, DepartmentDAO_SJStatements.getSqlStatement(ctx, 1));
                    ExecutionContext ExecutionContext = ctx.getExecutionContext();
                    RTResultSet DepartmentDAO_SJIterator1;
                    {
                        ExecutionContext.registerStatement(ConnectionContext, null, 0);
                        try {
                            DepartmentDAO_SJIterator1 = ExecutionContext.executeQuery();
                        } finally {
                            ExecutionContext.releaseStatement();
                        }
                    }
                    ;
                    {
                        try {
                            if (DepartmentDAO_SJIterator1.next()) {
                                count = DepartmentDAO_SJIterator1.getIntNoNull(1);
                                if (DepartmentDAO_SJIterator1.next())
                                    throw new CardinalityViolationException();
                            } else
                                throw new NoDataException();
                        } finally {
                            DepartmentDAO_SJIterator1.close();
                        }
                    }
                }
                ;
                if (count > 0) {
                    DepartmentIterator department_iterator = null;
                    {
                        ConnectionContext ConnectionContext = ConnectionContextFactory
                                .createFakeContext(ctx,
                                        DepartmentDAO_SJStatements.getSqlStatement(ctx, 2));
                        ExecutionContext ExecutionContext = ctx.getExecutionContext();
                        RTResultSet DepartmentDAO_SJIterator5;
                        {
                            ExecutionContext.registerStatement(ConnectionContext, null, 0);
                            try {
                                DepartmentDAO_SJIterator5 = ExecutionContext.executeQuery();
                            } finally {
                                ExecutionContext.releaseStatement();
                            }
                        }
                        ;
                        department_iterator = new DepartmentIterator(DepartmentDAO_SJIterator5);
                    }
                    ;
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

    public DepartmentDTO getDepartment(String departmentId) throws SQLException {
        {
            EDMContext ctx = new EDMContext();
            try {
                DepartmentIterator department_iterator = null;
                {
                    String departmentId_uc = departmentId.toUpperCase();
                    {
                        ConnectionContext ConnectionContext = ConnectionContextFactory
                                .createFakeContext(ctx,
                                        DepartmentDAO_SJStatements.getSqlStatement(ctx, 3));
                        ExecutionContext ExecutionContext = ctx.getExecutionContext();
                        RTResultSet DepartmentDAO_SJIterator9;
                        {
                            RTStatement stmt = ExecutionContext.registerStatement(ConnectionContext, null, 0);
                            try {
                                stmt.setString(1, departmentId_uc);
                                DepartmentDAO_SJIterator9 = ExecutionContext.executeQuery();
                            } finally {
                                ExecutionContext.releaseStatement();
                            }
                        }
                        ;
                        department_iterator = new DepartmentIterator(DepartmentDAO_SJIterator9);
                    }
                }
                ;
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

    public String[] getAllDepartmentIds() throws SQLException {
        {
            EDMContext ctx = new EDMContext();
            try {
                int count = 0;
                {
                    ConnectionContext ConnectionContext = ConnectionContextFactory
                            .createFakeContext(ctx, DepartmentDAO_SJStatements.getSqlStatement(ctx, 4));
                    ExecutionContext ExecutionContext = ctx.getExecutionContext();
                    RTResultSet DepartmentDAO_SJIterator13;
                    {
                        ExecutionContext.registerStatement(ConnectionContext, null, 0);
                        try {
                            DepartmentDAO_SJIterator13 = ExecutionContext.executeQuery();
                        } finally {
                            ExecutionContext.releaseStatement();
                        }
                    }
                    ;
                    {
                        try {
                            if (DepartmentDAO_SJIterator13.next()) {
                                count = DepartmentDAO_SJIterator13.getIntNoNull(1);
                                if (DepartmentDAO_SJIterator13.next())
                                    throw new CardinalityViolationException();
                            } else
                                throw new NoDataException();
                        } finally {
                            DepartmentDAO_SJIterator13.close();
                        }
                    }
                }
                ;
                if (count > 0) {
                    DepartmentIdIterator department_id_iterator = null;
                    {
                        ConnectionContext ConnectionContext = ConnectionContextFactory
                                .createFakeContext(ctx,
                                        DepartmentDAO_SJStatements.getSqlStatement(ctx, 5));
                        ExecutionContext ExecutionContext = ctx.getExecutionContext();
                        RTResultSet DepartmentDAO_SJIterator17;
                        {
                            ExecutionContext.registerStatement(ConnectionContext, null, 0);
                            try {
                                DepartmentDAO_SJIterator17 = ExecutionContext.executeQuery();
                            } finally {
                                ExecutionContext.releaseStatement();
                            }
                        }
                        ;
                        department_id_iterator = new DepartmentIdIterator(DepartmentDAO_SJIterator17);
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

    public void assignEmployeeToDepartment(long employeeId, String departmentId)
            throws SQLException {
        {
            EDMContext ctx = new EDMContext();
            try {
                String departmentId_uc = departmentId.toUpperCase();
                {
                    ConnectionContext ConnectionContext = ConnectionContextFactory
                            .createFakeContext(ctx, DepartmentDAO_SJStatements.getSqlStatement(ctx, 6));
                    ExecutionContext ExecutionContext = ctx.getExecutionContext();
                    RTStatement stmt = ExecutionContext.registerStatement(ConnectionContext, null, 0);
                    try {
                        stmt.setString(1, departmentId_uc);
                        stmt.setLong(2, employeeId);
                        ExecutionContext.executeUpdate();
                    } finally {
                        ExecutionContext.releaseStatement();
                    }
                }
                ;
                return;
            } finally {
                ctx.close();
            }
        }
    }

    public void assignEmployeesToDepartment(long[] employeeIds, String departmentId)
            throws SQLException {
        {
            EDMContext ctx = new EDMContext();
            try {
                String departmentId_uc = departmentId.toUpperCase();
                for (int i = 0; i < employeeIds.length; i++) {
                    long employee_id = employeeIds[i];
                    {
                        ConnectionContext ConnectionContext = ConnectionContextFactory
                                .createFakeContext(ctx, DepartmentDAO_SJStatements.getSqlStatement(ctx, 7));
                        ExecutionContext ExecutionContext = ctx.getExecutionContext();
                        RTStatement stmt = ExecutionContext.registerStatement(ConnectionContext, null, 0);
                        try {
                            stmt.setString(1, departmentId_uc);
                            stmt.setLong(2, employee_id);
                            ExecutionContext.executeUpdate();
                        } finally {
                            ExecutionContext.releaseStatement();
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

    public void assignManagerToDepartment(long managerId, String departmentId)
            throws SQLException {
        {
            EDMContext ctx = new EDMContext();
            try {
                String departmentId_uc = departmentId.toUpperCase();
                {
                    ConnectionContext ConnectionContext = ConnectionContextFactory
                            .createFakeContext(ctx, DepartmentDAO_SJStatements.getSqlStatement(ctx, 8));
                    ExecutionContext ExecutionContext = ctx.getExecutionContext();
                    RTStatement stmt = ExecutionContext.registerStatement(ConnectionContext, null, 0);
                    try {
                        stmt.setLong(1, managerId);
                        stmt.setString(2, departmentId_uc);
                        ExecutionContext.executeUpdate();
                    } finally {
                        ExecutionContext.releaseStatement();
                    }
                }
                ;
                return;
            } finally {
                ctx.close();
            }
        }
    }

    public boolean employeeIsManager(long employeeId) throws SQLException, NoDataException,
            CardinalityViolationException {
        {
            EDMContext ctx = new EDMContext();
            try {
                int count = 0;
                {
                    ConnectionContext ConnectionContext = ConnectionContextFactory
                            .createFakeContext(ctx,
                                    DepartmentDAO_SJStatements.getSqlStatement(ctx, 9));
                    ExecutionContext ExecutionContext = ctx.getExecutionContext();
                    RTResultSet DepartmentDAO_SJIterator23;
                    {
                        RTStatement stmt = ExecutionContext.registerStatement(ConnectionContext, null, 0);
                        try {
                            stmt.setLong(1, employeeId);
                            DepartmentDAO_SJIterator23 = ExecutionContext.executeQuery();
                        } finally {
                            ExecutionContext.releaseStatement();
                        }
                    }
                    ;
                    {
                        try {
                            if (DepartmentDAO_SJIterator23.next()) {
                                count = DepartmentDAO_SJIterator23.getIntNoNull(1);
                                if (DepartmentDAO_SJIterator23.next())
                                    throw new CardinalityViolationException();
                            } else
                                throw new NoDataException();
                        } finally {
                            DepartmentDAO_SJIterator23.close();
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

    public boolean employeeIsInDepartment(long employeeId, String departmentId)
            throws SQLException {
        {
            EDMContext ctx = new EDMContext();
            try {
                String department_id = null;
                {
                    ConnectionContext ConnectionContext = ConnectionContextFactory
                            .createFakeContext(ctx,
                                    DepartmentDAO_SJStatements.getSqlStatement(ctx, 10));
                    ExecutionContext ExecutionContext = ctx.getExecutionContext();
                    RTResultSet DepartmentDAO_SJIterator27;
                    {
                        RTStatement stmt = ExecutionContext.registerStatement(ConnectionContext, null, 0);
                        try {
                            stmt.setLong(1, employeeId);
                            DepartmentDAO_SJIterator27 = ExecutionContext.executeQuery();
                        } finally {
                            ExecutionContext.releaseStatement();
                        }
                    }
                    ;
                    {
                        try {
                            if (DepartmentDAO_SJIterator27.next()) {
                                department_id = DepartmentDAO_SJIterator27.getString(1);
                                if (DepartmentDAO_SJIterator27.next())
                                    throw new CardinalityViolationException();
                            } else
                                throw new NoDataException();
                        } finally {
                            DepartmentDAO_SJIterator27.close();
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
