package com.sap.edm.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Employee data passed through EDMFoundation, where createEmployee returns the long employeeId.
 * salary and currency are separate fields, so an amount only has meaning together with its
 * currency code. salary stays null until set, not zero, and every String stays null as well.
 */
public class EmployeeDTO implements Serializable {
	/**
	 * Identifier of the employee
	 */
	public long employeeId;
	
	/**
	 * The employee's first name
	 */
	public String firstName;
	
	/**
	 * The employee's last name
	 */
	public String lastName;
	
	/**
	 * The employee's salutation
	 */
	public String salutation;
	
	/**
	 * The employee's e-mail address
	 */
	public String eMail;
	
	/**
	 * The employee's salary
	 */
	public BigDecimal salary;
	
	/**
	 * The employee's assigned department
	 */
	public String departmentId;
	
	/**
	 * The currency code of the salary
	 */
	public String currency;
	
	/**
	 * The employee's picture
	 */
	public byte[] picture;
	
	/** Default constructor */
	public EmployeeDTO() {
		super();
	}
	
	/**
	 * @return the currency of the salary
	 */
	public String getCurrency() {
		return this.currency;
	}
	
	/**
	 * @return the employee's e-mail address
	 */
	public String getEMail() {
		return this.eMail;
	}
	
	/**
	 * @return the identifier of this employee
	 */
	public long getEmployeeId() {
		return this.employeeId;
	}
	
	/**
	 * @return the employee's first name
	 */
	public String getFirstName() {
		return this.firstName;
	}

	/**
	 * @return the employee's last name
	 */
	public String getLastName() {
		return this.lastName;
	}
	
	/**
	 * @return the employee's picture
	 */
	public byte[] getPicture() {
		return this.picture;
	}
	
	/**
	 * @return the employee's salary
	 */
	public BigDecimal getSalary() {
		return this.salary;
	}
	
	/**
	 * @return the employee's salutation
	 */
	public String getSalutation() {
		return this.salutation;
	}
	
	/**
	 * @param value the currency of the salary
	 */
	public void setCurrency(String value) {
		this.currency = value;
	}
	
	/**
	 * @param value the employee's e-mail address
	 */
	public void setEMail(String value) {
		this.eMail = value;
	}
	
	/**
	 * @param value the identifier of this employee
	 */
	public void setEmployeeId(long value) {
		this.employeeId = value;
	}
	
	/**
	 * @param value the employee's first name
	 */
	public void setFirstName(String value) {
		this.firstName = value;
	}

	/**
	 * @param value the employee's last name
	 */
	public void setLastName(String value) {
		this.lastName = value;
	}
	
	/**
	 * @param value the employee's picture
	 */
	public void setPicture(byte[] value) {
		// Stores the caller's array itself, not a copy, and getPicture hands back that same array.
		// Changing the array afterwards changes this object.
		this.picture = value;
	}
	
	/**
	 * @param value the employee's salary
	 */
	public void setSalary(BigDecimal value) {
		this.salary = value;
	}

	/**
	 * @param value the employee's salutation
	 */
	public void setSalutation(String value) {
		this.salutation = value;
	}

	/**
	 * @return the assigned department
	 */
	public String getDepartmentId() {
		return this.departmentId;
	}

	/**
	 * @param value the assigned department
	 */
	public void setDepartmentId(String value) {
		this.departmentId = value;
	}
}
