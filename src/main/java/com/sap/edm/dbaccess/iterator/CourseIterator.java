/*
 * Reads course rows through a SQLJ named iterator. Column indexes are looked up by label after the
 * base constructor has taken the result set, and typed accessors read the current row. The four
 * numeric columns come back as primitives, so they cannot carry SQL NULL.
 */
package com.sap.edm.dbaccess.iterator;

import com.sap.sql.sqlj.runtime.ref.ResultSetIterImpl;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;

public class CourseIterator extends ResultSetIterImpl implements NamedIterator
{
  private int course_idNdx = findColumn("course_id");
  private int evaluation_form_idNdx = findColumn("evaluation_form_id");
  private int owner_idNdx = findColumn("owner_id");
  private int duration_daysNdx = findColumn("duration_days");
  private int duration_hoursNdx = findColumn("duration_hours");

  public CourseIterator(RTResultSet resultSet) throws SQLException
  { super(resultSet); }

  public String course_id() throws SQLException
  { return resultSet.getString(course_idNdx); }

  /**
   * getLongNoNull reports a SQL NULL as an SQLException instead of returning 0.
   */
  public long evaluation_form_id() throws SQLException
  { return resultSet.getLongNoNull(evaluation_form_idNdx); }

  public long owner_id() throws SQLException
  { return resultSet.getLongNoNull(owner_idNdx); }

  public short duration_days() throws SQLException
  { return resultSet.getShortNoNull(duration_daysNdx); }

  public short duration_hours() throws SQLException
  { return resultSet.getShortNoNull(duration_hoursNdx); }

}
