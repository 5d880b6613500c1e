package com.sap.edm.dto;

import java.io.Serializable;

/**
 * Returned by EDMAdmin.getAllocation. The three counts are independent ints that default to 0.
 * Nothing here keeps min, standard and max in order, so a reader must not assume min <= standard
 * <= max.
 */
public class AllocationDTO implements Serializable {
	/**
	 * Amount of available employees.
	 */
	public int minEmployeeCount;
	
	/**
	 * Amount of allocated employees for assignments.
	 */
	public int standardEmployeeCount;
	
	/**
	 * Max. amount of assignable employees for assignments.
	 */
	public int maxEmployeeCount;
	
	/**
	 * @return Max. amount of assignable employees for assignments.
	 */
	public int getMaxEmployeeCount() {
		return maxEmployeeCount;
	}

	/**
	 * @return Amount of available employees.
	 */
	public int getMinEmployeeCount() {
		return minEmployeeCount;
	}

	/**
	 * @return Amount of allocated employees for assignments.
	 */
	public int getStandardEmployeeCount() {
		return standardEmployeeCount;
	}

	/**
	 * @param value Max. amount of assignable employees for assignments.
	 */
	public void setMaxEmployeeCount(int value) {
		maxEmployeeCount = value;
	}

	/**
	 * @param value Amount of available employees.
	 */
	public void setMinEmployeeCount(int value) {
		minEmployeeCount = value;
	}

	/**
	 * @param value Amount of allocated employees for assignments.
	 */
	public void setStandardEmployeeCount(int value) {
		standardEmployeeCount = value;
	}
}
