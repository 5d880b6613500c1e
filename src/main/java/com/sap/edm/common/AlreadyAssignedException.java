package com.sap.edm.common;

/** The AlreadyAssignedException tells that employees that are supposed to
 *  assigned to a project are already assigned to another one.
 */
public class AlreadyAssignedException extends java.lang.Exception {
	/**
	 * Passes the caller's message unchanged to Exception and attaches no cause.
	 */
	public AlreadyAssignedException(String message) {
		super(message);
	}
}
