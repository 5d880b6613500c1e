package com.sap.edm.dto;

import java.io.Serializable;

/**
 * A skill name in one language. getSkill takes skillId and languageId together, so one skillId can
 * carry a name per language.
 */
public class SkillDTO implements Serializable {
	/** Identifier for this skill */
	public long skillId;
	
	/** Name of the skill */
	public String name;
	
	/** Language of the skill */
	public String languageId;
	
	/**
	 * Default constructor.
	 */
	public SkillDTO() {
		super();
	}

	/**
	 * @return languageId Language of the skill
	 */
	public String getLanguageId() {
		return languageId;
	}

	/**
	 * @return name Name of the skill
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return skillId Identifier for this skill
	 */
	public long getSkillId() {
		return skillId;
	}

	/**
	 * @param value Language of the skill
	 */
	public void setLanguageId(String value) {
		languageId = value;
	}

	/**
	 * @param value Name of the skill
	 */
	public void setName(String value) {
		name = value;
	}

	/**
	 * @param value Identifier for this skill
	 */
	public void setSkillId(long value) {
		skillId = value;
	}

}
