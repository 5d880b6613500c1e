package com.sap.edm.common;

/** The SkillNotFoundException tells that a certain skill does not exist.
 */
public class SkillNotFoundException extends java.lang.Exception {
	/**
	 * Skill ids are numeric, like the skill_id columns queried by course statements.
	 */
	public SkillNotFoundException(long id) {
		super(new StringBuffer("Skill with id ").append(id).append(" does not exist").toString());
	}
}
