package com.sap.edm.common;

/** The LanguageNotFoundException tells that a certain language does not exist. 
 */
public class LanguageNotFoundException extends java.lang.Exception {
	/**
	 * Language ids are strings; a null id prints as the text null.
	 */
	public LanguageNotFoundException(String id) {
		super(new StringBuffer("Language with id ").append(id).append(" does not exist").toString());
	}
}
