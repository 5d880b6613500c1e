package com.sap.edm.common;

/** The EmployeeNotFoundException tells that a certain employee does not exist. 
 */
public class EmployeeNotFoundException extends java.lang.Exception {
	/**
	 * Takes a numeric id, unlike course and department lookups keyed by strings.
	 */
	public EmployeeNotFoundException(long id) {
		super(new StringBuffer("Employee with id ").append(id).append(" does not exist").toString());
	}
}
