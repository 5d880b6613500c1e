package com.sap.edm.dto;

import java.io.Serializable;

/**
 * A filled-out form. referenceId points at the object the input belongs to and formType names its
 * kind; neither is checked here. inputs holds the filled-out data as XML text. Strings stay null
 * until set.
 */
public class FormInputDTO implements Serializable {
	/** Unique identifier for the document */
	public long formInputId;
	
	/** Id of the referenced object */
	public long referenceId;
	
	/** Type of the related form */
	public String formType;
	
	/** Corresponding XML for the filled out form. */
	public String inputs;
	
	/**
	 * Default constructor.
	 */
	public FormInputDTO() {
		super();
	}
	
	/**
	 * @return formInputId Unique identifier for the document
	 */
	public long getFormInputId() {
		return formInputId;
	}

	/**
	 * @return inputs Corresponding XML for the filled out form.
	 */
	public String getInputs() {
		return inputs;
	}

	/**
	 * @return referenceId Id of the referenced object
	 */
	public long getReferenceId() {
		return referenceId;
	}

	/**
	 * @return formType Type of the related form
	 */
	public String getFormType() {
		return formType;
	}

	/**
	 * @param value Unique identifier for the document
	 */
	public void setFormInputId(long value) {
		formInputId = value;
	}

	/**
	 * @param value Corresponding XML for the filled out form.
	 */
	public void setInputs(String value) {
		this.inputs = value;
	}

	/**
	 * @param value Id of the referenced object
	 */
	public void setReferenceId(long value) {
		referenceId = value;
	}

	/**
	 * @param value Type of the related form
	 */
	public void setFormType(String value) {
		formType = value;
	}
}
