/*
 * Stand-in for SAP's Open SQL / SQLJ runtime, which cannot be had:
 * a connection context that takes its connection from a javax.sql.DataSource
 * looked up by its JNDI name.
 */
package com.sap.sql.sqlj.runtime.ref;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import sqlj.runtime.ConnectionContext;

public abstract class DataSourceContextImpl extends ConnectionContextImpl {

    protected DataSourceContextImpl(ProfileGroup profiles, Connection connection) throws SQLException {
        super(profiles, connection);
    }

    protected DataSourceContextImpl(ProfileGroup profiles, ConnectionContext ctx) throws SQLException {
        super(profiles, ctx);
    }

    protected DataSourceContextImpl(ProfileGroup profiles, String dataSourceName) throws SQLException {
        super(profiles, lookup(dataSourceName).getConnection());
    }

    protected DataSourceContextImpl(ProfileGroup profiles, String dataSourceName, String user,
            String password) throws SQLException {
        super(profiles, lookup(dataSourceName).getConnection(user, password));
    }

    private static DataSource lookup(String dataSourceName) throws SQLException {
        try {
            return (DataSource) new InitialContext().lookup(dataSourceName);
        } catch (NamingException e) {
            throw new SQLException("data source " + dataSourceName + " not found: " + e.getMessage());
        }
    }
}
