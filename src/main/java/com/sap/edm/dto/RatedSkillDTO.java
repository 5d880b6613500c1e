package com.sap.edm.dto;

import java.io.Serializable;

/**
 * A skill reference with its level, as returned by getSkillsByCourse, getSkillsByEmployee and
 * getSkillsByProject. It carries no skill name; use getSkill with a language for that.
 */
public class RatedSkillDTO implements Serializable {
	/** Identifier of the skill */
	public long skillId;
	
	/** Rating of the skill */
	public short level;
	
	/**
	 * Default constructor.
	 */
	public RatedSkillDTO() {
		super();
	}
	
	/**
	 * @return level Rating of the skill
	 */
	public short getLevel() {
		return level;
	}

	/**
	 * @return skillId Identifier of the skill
	 */
	public long getSkillId() {
		return skillId;
	}

	/**
	 * @param value Rating of the skill
	 */
	public void setLevel(short value) {
		level = value;
	}

	/**
	 * @param value Identifier of the skill
	 */
	public void setSkillId(long value) {
		skillId = value;
	}

}
