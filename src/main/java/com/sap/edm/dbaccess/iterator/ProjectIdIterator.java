/*
 * Single-column SQLJ named iterator returning each row's project_id as a long; getLongNoNull turns
 * a SQL NULL into an SQLException instead of 0.
 */
package com.sap.edm.dbaccess.iterator;

import com.sap.sql.sqlj.runtime.ref.ResultSetIterImpl;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;

public class ProjectIdIterator extends ResultSetIterImpl implements NamedIterator
{
  private int project_idNdx = findColumn("project_id");

  public ProjectIdIterator(RTResultSet resultSet) throws SQLException
  { super(resultSet); }

  public long project_id() throws SQLException
  { return resultSet.getLongNoNull(project_idNdx); }

}
