package com.sap.edm;

/**
 * Fixed bounds for the test data. Each minimum must stay at or below its maximum, for example 200
 * <= 400 <= 500 employees. Durations and offsets are counted in days.
 */
public class Configuration {
	/** Minimum number of employees within the test data */
	public static final int MIN_EMPLOYEE_COUNT = 200;
	
	/** Standard number of employees within the test data */
	public static final int STANDARD_EMPLOYEE_COUNT = 400;
	
	/** Maximum number of employees within the test data */
	public static final int MAX_EMPLOYEE_COUNT = 500;
	
	/** Minimum duration of a project in days */
	public static final int MIN_PROJECT_DURATION = 30;
	
	/** Maximum duration of a project in days */
	public static final int MAX_PROJECT_DURATION = 150;
	
	/** Maximum number of days a project is started later than the first available project */
	public static final int MAX_PROJECT_OFFSET = 365;
	
	/** Maximum number of skills per employee */
	public static final int MAX_SKILLS_PER_EMPLOYEE = 5;
	
	/** Minimum repetition of a course */
	public static final int MIN_COURSE_REPETITION = 2;
	
	/** Maximum repetition of a course */
	public static final int MAX_COURSE_REPETITION = 6;
	
	/** How many days shall be between the scheduled event and the 
	 *  first available event of a course (maximum)
	 */
	public static final int MAX_EVENT_OFFSET = 180;
}
