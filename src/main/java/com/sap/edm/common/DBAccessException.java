package com.sap.edm.common;

/** The DBAccessException tells that Data Access Objects have had problems with 
 *  the "normal" execution. This is e.g. the case, if a db command causes more
 *  rows to be selected than expected.
 */
public class DBAccessException extends java.lang.Exception {
	/**
	 * Passes the message unchanged and keeps no underlying SQLException as cause.
	 */
	public DBAccessException(String message) {
		super(message);
	}
}
