package com.sap.edm.dto;

import java.io.Serializable;

/**
 * A language is found by languageId together with countryId, as in
 * EDMFoundation.getLanguage(languageId, countryId). The same languageId can therefore appear once
 * per country.
 */
public class LanguageDTO implements Serializable {
	/** Code of the language */
	public String languageId;
	
	/** Code of the country where this language is spoken */
	public String countryId;
	
	/** Description of the language */
	public String description;
	
	/**
	 * Default constructor
	 */
	public LanguageDTO() {
		super();
	}
	
	/**
	 * @return code of the country where this language is spoken
	 */
	public String getCountryId() {
		return countryId;
	}

	/**
	 * @return description of the language
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return code of the language
	 */
	public String getLanguageId() {
		return languageId;
	}

	/**
	 * @param value code of the country where this language is spoken
	 */
	public void setCountryId(String value) {
		countryId = value;
	}

	/**
	 * @param value description of the language
	 */
	public void setDescription(String value) {
		description = value;
	}

	/**
	 * @param value code of the language
	 */
	public void setLanguageId(String value) {
		languageId = value;
	}

}
