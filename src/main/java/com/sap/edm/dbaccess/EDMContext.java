/*
 * Connection context for the EDM data access code. Every instance shares the one static
 * ProfileGroup, and the constructors differ only in where the connection comes from: an existing
 * Connection or ConnectionContext, the JNDI name in dataSource, or that name with a user and
 * password. DepartmentDAO uses the no-argument constructor. The static getProfileKey and
 * getProfile methods delegate to the same shared group.
 */
package com.sap.edm.dbaccess;

import com.sap.sql.sqlj.runtime.ref.DataSourceContextImpl;
import com.sap.sql.sqlj.runtime.ref.ProfileGroup;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;

public class EDMContext extends DataSourceContextImpl implements ConnectionContext {

    public EDMContext(Connection connection) throws SQLException {
        super(profiles, connection);
    }

    public EDMContext(ConnectionContext ctx) throws SQLException {
        super(profiles, ctx);
    }

    /**
     * Always throws, so no default context can be read through this method.
     */
    public static EDMContext getDefaultContext() {
        throw new UnsupportedOperationException(
                "Method getDefaultContext is not supported by Open SQL / SQLJ");
    }

    public static void setDefaultContext(EDMContext ctx) {
        defaultContext = ctx;
    }

    private static EDMContext defaultContext = null;

    public static Object getProfileKey(Loader loader, String profileName) throws SQLException {
        return profiles.getProfileKey(loader, profileName);
    }

    /**
     * Static and shared, so getProfileKey and getProfile see the same group that every instance
     * was built with.
     */
    private static final ProfileGroup profiles = new ProfileGroup();

    public final static String dataSource = "java:comp/env/jdbc/edmDs";

    public static Profile getProfile(Object key) {
        return profiles.getProfile(key);
    }

    public EDMContext() throws SQLException {
        super(profiles, dataSource);
    }

    public EDMContext(String user, String password) throws SQLException {
        super(profiles, dataSource, user, password);
    }
}
