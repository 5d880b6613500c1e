package com.sap.edm.common;

/** The FormNotFoundException tells that a certain evaluation form does 
 *  not exist. 
 */
public class FormNotFoundException extends java.lang.Exception {
	/**
	 * The message calls this an evaluation form; the numeric id is appended in decimal.
	 */
	public FormNotFoundException(long id) {
		super(new StringBuffer("Evaluation form with id ").append(id).append(" does not exist").toString());
	}
}
