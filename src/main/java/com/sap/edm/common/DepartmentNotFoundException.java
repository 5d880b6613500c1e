package com.sap.edm.common;

/** The DepartmentNotFoundException tells that a certain department does 
 *  not exist. 
 */
public class DepartmentNotFoundException extends java.lang.Exception {
	/**
	 * Embeds the string id as given; a null id prints as null.
	 */
	public DepartmentNotFoundException(String id) {
		super(new StringBuffer("Department with id ").append(id).append(" does not exist").toString());
	}
}
