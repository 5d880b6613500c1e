package com.sap.edm.dto;

import java.io.Serializable;

/**
 * Project data. createProject returns the long projectId. leadId is an employee identifier and
 * stays 0 until set.
 */
public class ProjectDTO implements Serializable {
	/** Identifier for this project */
	public long projectId;
	
	/** Assigned lead */
	public long leadId;
	
	/** Title of the project */
	public String title;
	
	/** Description of the project */
	public String description;
	
	/** Start date of the project */
	public String startDate;
	
	/** End date of the project */
	public String endDate;
	
	/**
	 * Default constructor.
	 */
	public ProjectDTO() {
		super();
	}
	
	/**
	 * @return Description of the project
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return End date of the project
	 */
	public String getEndDate() {
		return endDate;
	}

	/**
	 * @return Assigned lead
	 */
	public long getLeadId() {
		return leadId;
	}

	/**
	 * @return projectId Identifier for this project
	 */
	public long getProjectId() {
		return projectId;
	}

	/**
	 * @return Start date of the project
	 */
	public String getStartDate() {
		return startDate;
	}

	/**
	 * @return Title of the project
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param value Description of the project
	 */
	public void setDescription(String value) {
		description = value;
	}

	/**
	 * @param value End date of the project
	 */
	public void setEndDate(String value) {
		// Dates are kept as text. Nothing here parses them or checks that endDate comes after
		// startDate.
		endDate = value;
	}

	/**
	 * @param value Assigned lead
	 */
	public void setLeadId(long value) {
		leadId = value;
	}

	/**
	 * @param value Identifier for this project
	 */
	public void setProjectId(long value) {
		projectId = value;
	}

	/**
	 * @param value Start date of the project
	 */
	public void setStartDate(String value) {
		startDate = value;
	}

	/**
	 * @param value Title of the project
	 */
	public void setTitle(String value) {
		title = value;
	}

}
