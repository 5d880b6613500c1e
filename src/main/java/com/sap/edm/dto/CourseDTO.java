package com.sap.edm.dto;

import java.io.Serializable;

/**
 * Course data passed by value through EDMFoundation, where createCourse returns the String course
 * id. The fields are public, so the setters are not the only way in, and they do no checking.
 * courseId stays null until set, and the numeric fields default to 0.
 */
public class CourseDTO implements Serializable {
	/** Unique identifier for this course */
	public String courseId;
	
	/** Number of days this course takes */
	public short durationDays;
	
	/** Number of hours this course takes */
	public short durationHours;
	
	/** Identifier of the standard evaluation form used */
	public long evaluationFormId;
	
	/** Identifier of the assigned owner */
	public long ownerId;
	
	/**
	 * Default constructor
	 */
	public CourseDTO() {
		super();
	}
	
	/**
	 * @return courseId
	 */
	public String getCourseId() {
		return courseId;
	}

	/**
	 * @return number of days this course takes
	 */
	public short getDurationDays() {
		return durationDays;
	}

	/**
	 * @return number of hours this course takes
	 */
	public short getDurationHours() {
		return durationHours;
	}

	/**
	 * @return Identifier of the standard evaluation form used
	 */
	public long getEvaluationFormId() {
		return evaluationFormId;
	}

	/**
	 * @return Identifier of the assigned owner
	 */
	public long getOwnerId() {
		return ownerId;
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
		// A short holds at most 32767, so a wider value must be cast by the caller and wraps:
		// (short) 40000 is -25536.
		durationDays = value;
	}

	/**
	 * @param value Number of hours this course takes
	 */
	public void setDurationHours(short value) {
		durationHours = value;
	}

	/**
	 * @param value Identifier of the standard evaluation form used
	 */
	public void setEvaluationFormId(long value) {
		evaluationFormId = value;
	}

	/**
	 * @param value Identifier of the assigned owner
	 */
	public void setOwnerId(long value) {
		ownerId = value;
	}
}
