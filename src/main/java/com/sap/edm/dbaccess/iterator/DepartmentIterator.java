/*
 * Maps department rows onto a SQLJ named iterator whose accessors read the current row using
 * column indexes looked up once by label.
 */
package com.sap.edm.dbaccess.iterator;

import com.sap.sql.sqlj.runtime.ref.ResultSetIterImpl;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;

public class DepartmentIterator extends ResultSetIterImpl implements NamedIterator
{
  private int department_idNdx = findColumn("department_id");
  private int manager_idNdx = findColumn("manager_id");
  private int nameNdx = findColumn("name");

  public DepartmentIterator(RTResultSet resultSet) throws SQLException
  { super(resultSet); }

  public String department_id() throws SQLException
  { return resultSet.getString(department_idNdx); }

  /**
   * manager_id is a non-null long, while department_id and name are Strings that may be null.
   */
  public long manager_id() throws SQLException
  { return resultSet.getLongNoNull(manager_idNdx); }

  public String name() throws SQLException
  { return resultSet.getString(nameNdx); }

}
