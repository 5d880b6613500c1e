package com.sap.edm.dto;

import java.io.Serializable;

/**
 * Department data. It is keyed by a String departmentId, which createDepartment returns, unlike
 * the long keys of employees and projects. managerId is an employee identifier and stays 0 until
 * set.
 */
public class DepartmentDTO implements Serializable {
	/** Identifier of the department */
	public String departmentId;
	
	/** Identifier of the assigned manager */
	public long managerId;
	
	/** Name of the department */
	public String name;
	
	/**
	 * Default constructor
	 */
	public DepartmentDTO() {
		super();
	}
	
	/**
	 * @return Identifier of the assigned manager
	 */
	public long getManagerId() {
		return managerId;
	}

	/**
	 * @return name of the department
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param value Identifier of the assigned manager
	 */
	public void setManagerId(long value) {
		managerId = value;
	}

	/**
	 * @param value name of the department
	 */
	public void setName(String value) {
		name = value;
	}

	/**
	 * @return Identifier of the department
	 */
	public String getDepartmentId() {
		return departmentId;
	}

	/**
	 * @param value Identifier of the department
	 */
	public void setDepartmentId(String value) {
		departmentId = value;
	}

}
