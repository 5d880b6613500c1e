/*
 * Stand-in for SAP's Open SQL runtime (com.sap.sql), which cannot be had:
 * a single-row SELECT found no row.
 */
package com.sap.sql;

import java.sql.SQLException;

public class NoDataException extends SQLException {

    public NoDataException() {
        super("no data found", "02000");
    }
}
