package com.sap.edm.common;

/** The EvaluationException tells that there has been a problem during 
 *  evaluating, e.g. there is no evaluation form for a course. 
 */
public class EvaluationException extends java.lang.Exception {
	/**
	 * Passes the free-text message unchanged and attaches no cause.
	 */
	public EvaluationException(String message) {
		super(message);
	}
}
