package com.sap.edm.common;

/** The CourseNotFoundException tells that a certain course does not exist. 
 */
public class CourseNotFoundException extends java.lang.Exception {
	/**
	 * Embeds the string id as given; a null id prints as null.
	 */
	public CourseNotFoundException(String id) {
		super(new StringBuffer("Course with id ").append(id).append(" does not exist").toString());
	}
}
