package com.sap.edm.dto;

import java.io.Serializable;

public class FormDTO implements Serializable {
	/** Unique identifier for the form */
	public long formId;
		
	/** XDP layout of the form */
	public String xdpLayout;
	
	/** Corresponding XML against the layout. */
	public String xmlData;
	
	/**
	 * Default constructor
	 */
	public FormDTO() {
		super();
	}
	
	/**
	 * @return unique identifier for the form
	 */
	public long getEvaluationFormId() {
		// A second getter for formId. Both getters always return the same value, and no setter
		// exists under this name.
		return formId;
	}

	/**
	 * @return unique identifier for the form
	 */
	public long getFormId() {
		return formId;
	}

	/**
	 * @return XDP layout of the form
	 */
	public String getXdpLayout() {
		return xdpLayout;
	}

	/**
	 * @return corresponding XML against the layout
	 */
	public String getXmlData() {
		return xmlData;
	}

	/**
	 * @param value unique identifier for the form
	 */
	public void setFormId(long value) {
		formId = value;
	}

	/**
	 * @param value XDP layout of the form
	 */
	public void setXdpLayout(String value) {
		xdpLayout = value;
	}

	/**
	 * @param string corresponding XML against the layout
	 */
	public void setXmlData(String string) {
		xmlData = string;
	}

}
