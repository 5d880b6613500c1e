package com.sap.edm.common;

/** The EventNotFoundException tells that a certain event does not exist. 
 */
public class EventNotFoundException extends java.lang.Exception {
	/**
	 * Event ids are numeric; the long is appended in decimal form.
	 */
	public EventNotFoundException(long id) {
		super(new StringBuffer("Event with id ").append(id).append(" does not exist").toString());
	}
}
