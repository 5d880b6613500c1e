/*
 * Reads event rows through a SQLJ named iterator. Each row carries course, language and trainer
 * keys, a start and end date, a price with its currency, a seat limit and an evaluation. The ten
 * column indexes are looked up by label once per iterator, and the accessors then read the row the
 * caller has moved to with next().
 */
package com.sap.edm.dbaccess.iterator;

import com.sap.sql.sqlj.runtime.ref.ResultSetIterImpl;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;

public class EventIterator extends ResultSetIterImpl implements NamedIterator
{
  private int event_idNdx = findColumn("event_id");
  private int course_idNdx = findColumn("course_id");
  private int language_idNdx = findColumn("language_id");
  private int trainer_idNdx = findColumn("trainer_id");
  private int start_dateNdx = findColumn("start_date");
  private int end_dateNdx = findColumn("end_date");
  private int priceNdx = findColumn("price");
  private int currencyNdx = findColumn("currency");
  private int max_seatsNdx = findColumn("max_seats");
  private int evaluationNdx = findColumn("evaluation");

  public EventIterator(RTResultSet resultSet) throws SQLException
  { super(resultSet); }

  public long event_id() throws SQLException
  { return resultSet.getLongNoNull(event_idNdx); }

  public String course_id() throws SQLException
  { return resultSet.getString(course_idNdx); }

  public String language_id() throws SQLException
  { return resultSet.getString(language_idNdx); }

  public long trainer_id() throws SQLException
  { return resultSet.getLongNoNull(trainer_idNdx); }

  /**
   * Returns a java.sql.Date from getDate, or null when the column is SQL NULL; the same holds for
   * end_date.
   */
  public Date start_date() throws SQLException
  { return resultSet.getDate(start_dateNdx); }

  public Date end_date() throws SQLException
  { return resultSet.getDate(end_dateNdx); }

  /**
   * Exact decimal price whose unit is given by the separate currency() column.
   */
  public BigDecimal price() throws SQLException
  { return resultSet.getBigDecimal(priceNdx); }

  public String currency() throws SQLException
  { return resultSet.getString(currencyNdx); }

  /**
   * Read as a short, so the returned value lies in -32768 to 32767, and a SQL NULL raises an
   * SQLException.
   */
  public short max_seats() throws SQLException
  { return resultSet.getShortNoNull(max_seatsNdx); }

  public String evaluation() throws SQLException
  { return resultSet.getString(evaluationNdx); }

}
