package com.sap.edm.common;

/** The CourseDescriptionNotFoundException tells that a certain course 
 *  description does not exist. 
 */
public class CourseDescriptionNotFoundException extends java.lang.Exception {
	/**
	 * Builds the message from both ids; a null id appears as the text null.
	 */
	public CourseDescriptionNotFoundException(String courseId, String languageId) {
		super(new StringBuffer().append("Course description for course with id ").append(courseId).append(" does not exist in language with id ").append(languageId).toString());
	}
}
