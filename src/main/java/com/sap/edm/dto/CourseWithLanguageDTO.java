package com.sap.edm.dto;

import java.io.Serializable;

/**
 * Carries the CourseDTO fields and the per-language title and objectives of CourseDescriptionDTO
 * in one object. Nothing here links it to those classes or fills it from them, so values move
 * between them field by field. A field added to either class does not appear here unless it is
 * declared here as well. Strings stay null and numbers stay 0 until set.
 */
public class CourseWithLanguageDTO implements Serializable {
	
	/** Identifier of this course */
	public String courseId;
	
	/** Number of days this course takes */
	public short durationDays;
	
	/** Number of hours this course takes */
	public short durationHours;
	
	/** Identifier of the standard evaluation form used */
	public long evaluationFormId;
	
	/** Identifier of the assigned owner */
	public long ownerId;
	
    /** Identifier of the language */
    public String languageId;
    
	/** Objectives for the selected course */
	public String objectives;
	
	/** Title of the selected course per Language */
	public String title;

	/**
	 * Default constructor
	 */
	public CourseWithLanguageDTO() {
		super();
	}
	
	/**
	 * @return Identifier of this course
	 */
	public String getCourseId() {
		return courseId;
	}
	
	/**
	 * @return Number of days this course takes
	 */
	public short getDurationDays() {
		return durationDays;
	}
	
	/**
	 * @return Number of hours this course takes
	 */
	public short getDurationHours() {
		return durationHours;
	}
	
	/**
	 * @return Identifier of the evaluation form used
	 */
	public long getEvaluationFormId() {
		return evaluationFormId;
	}
	
	/**
	 * @param value Identifier of this course
	 */
	public void setCourseId(String value) {
		courseId = value;
	}

	/**
	 * @param value Number of days this course takes
	 */
	public void setDurationDays(short value) {
		durationDays = value;
	}

	/**
	 * @param value Number of hours this course takes
	 */
	public void setDurationHours(short value) {
		durationHours = value;
	}

	/**
	 * @param value Identifier of the evaluation form used
	 */
	public void setEvaluationFormId(long value) {
		evaluationFormId = value;
	}
	
	/**
	 * @return Unique identifier of the language
	 */
	public String getLanguageId() {
		// Names the language that title and objectives are written in, matching
		// CourseDescriptionDTO.languageId.
		return languageId;
	}
    
	/**
	 * @param value Unique identifier of the language
	 */
	public void setLanguageId(String value) {
		languageId = value;
	}
	
	/**
	 * @return Objectives of the course
	 */
	public String getObjectives() {
		return objectives;
	}
	
	/**
	 * @return Title of the course
	 */
	public String getTitle() {
		return title;
	}
	
	/**
	 * @param value Objectives of the course
	 */
	public void setObjectives(String value) {
		objectives = value;
	}
	
	/**
	 * @param value Title of the course
	 */
	public void setTitle(String value) {
		title = value;
	}
	
	/**
	 * @return Identifier of the assigned owner
	 */
	public long getOwnerId() {
		return ownerId;
	}
	/**
	 * @param value Identifier of the assigned owner
	 */
	public void setOwnerId(long value) {
		ownerId = value;
	}
}
