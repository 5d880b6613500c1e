package com.sap.edm.dto;

import java.io.Serializable;

/**
 * One course text per language, picked by courseId and languageId together, as in
 * EDMFoundation.getCourseDescription(courseId, languageId). All four fields are Strings and stay
 * null until set.
 */
public class CourseDescriptionDTO implements Serializable {
	/** Unique identifier a course */
	public String courseId;
	
	/** Unique identifier of the language */
	public String languageId;
	
	/** Title of the course */
	public String title;
	
	/** Objectives of the course */
	public String objectives;
	
	/**
	 * Default constructor
	 */
	public CourseDescriptionDTO() {
		super();
	}
	
	/**
	 * @return unique identifier a course
	 */
	public String getCourseId() {
		return courseId;
	}

	/**
	 * @return unique identifier of the language
	 */
	public String getLanguageId() {
		return languageId;
	}

	/**
	 * @return the objectives of the course
	 */
	public String getObjectives() {
		return objectives;
	}

	/**
	 * @return the title of the course
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param value unique identifier a course
	 */
	public void setCourseId(String value) {
		courseId = value;
	}

	/**
	 * @param value unique identifier of the language
	 */
	public void setLanguageId(String value) {
		languageId = value;
	}

	/**
	 * @param value objectives of the course
	 */
	public void setObjectives(String value) {
		objectives = value;
	}

	/**
	 * @param value title of the course
	 */
	public void setTitle(String value) {
		title = value;
	}
}
