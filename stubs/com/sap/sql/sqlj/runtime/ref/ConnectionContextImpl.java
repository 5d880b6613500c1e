/*
 * Stand-in for SAP's Open SQL / SQLJ runtime, which cannot be had:
 * a connection context of the SQLJ reference runtime over one JDBC connection;
 * close() gives the connection back.
 */
package com.sap.sql.sqlj.runtime.ref;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;

public abstract class ConnectionContextImpl extends sqlj.runtime.ref.ConnectionContextImpl
        implements AutoCloseable {

    protected ConnectionContextImpl(ProfileGroup profiles, Connection connection) throws SQLException {
        super(profiles, connection);
    }

    protected ConnectionContextImpl(ProfileGroup profiles, ConnectionContext ctx) throws SQLException {
        super(profiles, ctx);
    }
}
