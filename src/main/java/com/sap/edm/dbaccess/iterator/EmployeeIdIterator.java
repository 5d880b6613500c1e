/*
 * Single-column SQLJ named iterator whose employee_id() returns a long via getLongNoNull, so a SQL
 * NULL id surfaces as an SQLException instead of 0.
 */
package com.sap.edm.dbaccess.iterator;

import com.sap.sql.sqlj.runtime.ref.ResultSetIterImpl;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;

public class EmployeeIdIterator extends ResultSetIterImpl implements NamedIterator
{
  private int employee_idNdx = findColumn("employee_id");

  public EmployeeIdIterator(RTResultSet resultSet) throws SQLException
  { super(resultSet); }

  public long employee_id() throws SQLException
  { return resultSet.getLongNoNull(employee_idNdx); }

}
