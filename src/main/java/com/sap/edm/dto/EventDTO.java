package com.sap.edm.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Data transfer object for an event.
 */
public class EventDTO implements Serializable {
	
	/** Identifier of the event */
	public long eventId;
	
	/** Course to which the event belongs */
	public String courseId;
	
	/** Language of the event */
	public String languageId;
	
	/** Trainer for the event */
	public long trainerId;
	
	/** Start date of the event */
	public String startDate;
	
	/** End date of the event */
	public String endDate;
	
	/** Price of the event */
	public BigDecimal price;
	
	/** Currency of the event price */
	public String currency;
	
	/** Evaluation of the event */
	public String evaluation;
	
	/**
	 * Default constructor
	 */
	public EventDTO() {
		super();
	}
	
	/**
	 * @return Identifier of the course the event is referring to
	 */
	public String getCourseId() {
		return this.courseId;
	}
	
	/**
	 * @return Currency of the event price
	 */
	public String getCurrency() {
		return this.currency;
	}
	
	/**
	 * @return End date of the event
	 */
	public String getEndDate() {
		return this.endDate;
	}
	
	/**
	 * @return Evaluation of the event
	 */
	public String getEvaluation() {
		return this.evaluation;
	}
	
	/**
	 * @return Identifier of the event
	 */
	public long getEventId() {
		return this.eventId;
	}
	
	/**
	 * @return Language of the event
	 */
	public String getLanguageId() {
		return this.languageId;
	}
	
	/**
	 * @return Maximal attending persons for the event
	 */
	public short getMaxSeats() {
		// maxSeats is declared at the end of the class but is a normal public field. As a short it
		// holds at most 32767 seats and defaults to 0.
		return this.maxSeats;
	}
	
	/**
	 * @return Price of the event
	 */
	public BigDecimal getPrice() {
		return this.price;
	}
	
	/**
	 *  @return Start date of the event
	 */
	public String getStartDate() {
		return this.startDate;
	}
	
	/**
	 * trainerId is an employee identifier and stays 0 until set.
	 */
	public long getTrainerId() {
		return trainerId;
	}

	public void setTrainerId(long trainerId) {
		// The parameter has the same name as the field, so this. is what makes the assignment
		// reach the field.
		this.trainerId = trainerId;
	}

	/**
	 * @param value Identifier of the course the event is referring to
	 */
	public void setCourseId(String value) {
		this.courseId = value;
	}
	
	/**
	 * @param value Currency of the event price
	 */
	public void setCurrency(String value) {
		this.currency = value;
	}
	
	/**
	 * @param value End date of the event
	 */
	public void setEndDate(String value) {
		this.endDate = value;
	}
	
	/**
	 * @param value Evaluation of the event
	 */
	public void setEvaluation(String value) {
		this.evaluation = value;
	}
	
	/**
	 * @param value Identifier of the event
	 */
	public void setEventId(long value) {
		this.eventId = value;
	}
	
	/**
	 * @param value Language of the event
	 */
	public void setLanguageId(String value) {
		this.languageId = value;
	}
	
	/**
	 * @param value Maximal attending persons for the event
	 */
	public void setMaxSeats(short value) {
		this.maxSeats = value;
	}
	
	/**
	 * @param value Price of the event
	 */
	public void setPrice(BigDecimal value) {
		// The price and its currency are separate fields. A price read without currency has no
		// unit, and the price stays null until set.
		this.price = value;
	}
	
	/**
	 * @param value Start date of the event
	 */
	public void setStartDate(String value) {
		// Start and end dates are plain text. Nothing here parses them or checks that endDate is
		// not before startDate.
		this.startDate = value;
	}
	
	/** Maximum number of attendees for the event */
	public short maxSeats;
}
