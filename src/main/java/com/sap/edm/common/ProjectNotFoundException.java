package com.sap.edm.common;

/** The ProjectNotFoundException tells that a certain project does not exist. 
 */
public class ProjectNotFoundException extends java.lang.Exception {
	/**
	 * Project ids are numeric; the long id is appended in decimal.
	 */
	public ProjectNotFoundException(long id) {
		super(new StringBuffer("Project with id ").append(id).append(" does not exist").toString());
	}
}
