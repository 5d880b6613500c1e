package com.sap.edm.common;

/** The SkillException tells that a skill is already known by an employee or is 
 *  not known.
 */
public class SkillException extends java.lang.Exception {
	/**
	 * Covers both an already known and an unknown skill; only the message tells which.
	 */
	public SkillException(String message) {
		super(message);
	}
}
