/*
 * Stand-in for SAP's Open SQL / SQLJ runtime, which cannot be had:
 * the base of the named iterators, handed on to the SQLJ reference runtime.
 */
package com.sap.sql.sqlj.runtime.ref;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;

public class ResultSetIterImpl extends sqlj.runtime.ref.ResultSetIterImpl {

    public ResultSetIterImpl(RTResultSet resultSet) throws SQLException {
        super(resultSet);
    }
}
