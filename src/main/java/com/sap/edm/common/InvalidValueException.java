package com.sap.edm.common;

/** The InvalidValueException tells that a value is invalid, ie. not expected or 
 *  out of range. It may be thrown if the user interface passes a value that is
 *  not allowed to the functionality.
 */
public class InvalidValueException extends java.lang.Exception {
	/**
	 * Passes the message unchanged, so it is all the caller learns about the rejected value.
	 */
	public InvalidValueException(String message) {
		super(message);
	}
}
