/*
 * Single-column SQLJ named iterator over department_id values. These are text and are read with
 * getString, so a SQL NULL comes back as null rather than failing.
 */
package com.sap.edm.dbaccess.iterator;

import com.sap.sql.sqlj.runtime.ref.ResultSetIterImpl;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;

public class DepartmentIdIterator extends ResultSetIterImpl implements NamedIterator
{
  private int department_idNdx = findColumn("department_id");

  public DepartmentIdIterator(RTResultSet resultSet) throws SQLException
  { super(resultSet); }

  public String department_id() throws SQLException
  { return resultSet.getString(department_idNdx); }

}
