/*
 * Reads project rows through a SQLJ named iterator: two long keys, title and description text, and
 * a start and end date. Column indexes are resolved once by label, and values are read from the
 * current row.
 */
package com.sap.edm.dbaccess.iterator;

import com.sap.sql.sqlj.runtime.ref.ResultSetIterImpl;

import java.sql.Date;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;

public class ProjectIterator extends ResultSetIterImpl implements NamedIterator
{
  private int project_idNdx = findColumn("project_id");
  private int lead_idNdx = findColumn("lead_id");
  private int titleNdx = findColumn("title");
  private int descriptionNdx = findColumn("description");
  private int start_dateNdx = findColumn("start_date");
  private int end_dateNdx = findColumn("end_date");

  public ProjectIterator(RTResultSet resultSet) throws SQLException
  { super(resultSet); }

  public long project_id() throws SQLException
  { return resultSet.getLongNoNull(project_idNdx); }

  /**
   * lead_id must be non-null in every row that is read, since getLongNoNull raises an SQLException
   * on SQL NULL.
   */
  public long lead_id() throws SQLException
  { return resultSet.getLongNoNull(lead_idNdx); }

  public String title() throws SQLException
  { return resultSet.getString(titleNdx); }

  public String description() throws SQLException
  { return resultSet.getString(descriptionNdx); }

  /**
   * Either date may be null when its column is SQL NULL.
   */
  public Date start_date() throws SQLException
  { return resultSet.getDate(start_dateNdx); }

  public Date end_date() throws SQLException
  { return resultSet.getDate(end_dateNdx); }

}
