/*
 * Stand-in for SAP's Open SQL / SQLJ runtime, which cannot be had:
 * a fake connection context for one statement of StatementAnalyzer. Its connected
 * profile prepares that statement on the real context's connection and hands it
 * on to the SQLJ reference runtime as an RTStatementJDBCPrepared.
 */
package com.sap.sql.sqlj.common.runtime;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.ProfileData;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.ref.RTStatementJDBCPrepared;

public class ConnectionContextFactory {

    public static ConnectionContext createFakeContext(ConnectionContext ctx, Object statement) {
        return new FakeContext(ctx, (String) statement);
    }

    private static class FakeContext implements ConnectionContext, ConnectedProfile {
        private final ConnectionContext ctx;
        private final String statement;

        FakeContext(ConnectionContext ctx, String statement) {
            this.ctx = ctx;
            this.statement = statement;
        }

        public ConnectedProfile getConnectedProfile(Object key) {
            return this;
        }

        public RTStatement getStatement(int ndx, Map typeMap) throws SQLException {
            return getStatement(ndx, null, typeMap);
        }

        public RTStatement getStatement(int ndx, BatchContext batch, Map typeMap) throws SQLException {
            return new RTStatementJDBCPrepared(getConnection().prepareStatement(statement));
        }

        public Connection getConnection() {
            return ctx.getConnection();
        }

        public Map getTypeMap() {
            return ctx.getTypeMap();
        }

        public ExecutionContext getExecutionContext() {
            return ctx.getExecutionContext();
        }

        public boolean isClosed() {
            return ctx.isClosed();
        }

        public boolean isCustomized() {
            return true;
        }

        // the fake context owns neither the connection nor the statement
        public void close() {
        }

        public void close(boolean closeConnection) {
        }

        public ProfileData getProfileData() {
            return null;
        }

        public PrintWriter getDriverLogWriter() {
            return null;
        }

        public void setCloseRTStmtsNotDrivenByFinalizer(boolean value) {
        }

        public void setIsConnProfileFromT2ZosCachedDefaultCtx(boolean value) {
        }
    }
}
