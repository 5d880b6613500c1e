/*
 * Stand-in for SAP's Open SQL runtime (com.sap.sql), which cannot be had:
 * a single-row SELECT found more than one row.
 */
package com.sap.sql;

import java.sql.SQLException;

public class CardinalityViolationException extends SQLException {

    public CardinalityViolationException() {
        super("more than one row found", "21000");
    }
}
