/*
 * Stand-in for SAP's Open SQL / SQLJ runtime, which cannot be had:
 * keeps the text of a translated SQLJ statement for the fake contexts of
 * ConnectionContextFactory, which prepare it on each connection.
 */
package com.sap.sql.sqlj.common.runtime;

import sqlj.runtime.ConnectionContext;

public class StatementAnalyzer {

    public static Object preprepareStatement(ConnectionContext ctx, String text, String source,
            int line, long timestamp) {
        return text;
    }
}
