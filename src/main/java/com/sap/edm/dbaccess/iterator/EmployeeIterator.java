/*
 * Reads employee rows through a SQLJ named iterator, resolving nine column labels to indexes at
 * construction and reading the current row on each accessor call. Only employee_id is a primitive.
 * Every other accessor returns an object that is null when its column is SQL NULL.
 */
package com.sap.edm.dbaccess.iterator;

import com.sap.sql.sqlj.runtime.ref.ResultSetIterImpl;

import java.math.BigDecimal;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;

public class EmployeeIterator extends ResultSetIterImpl implements NamedIterator
{
  private int employee_idNdx = findColumn("employee_id");
  private int department_idNdx = findColumn("department_id");
  private int salutationNdx = findColumn("salutation");
  private int first_nameNdx = findColumn("first_name");
  private int last_nameNdx = findColumn("last_name");
  private int emailNdx = findColumn("email");
  private int salaryNdx = findColumn("salary");
  private int currencyNdx = findColumn("currency");
  private int pictureNdx = findColumn("picture");

  public EmployeeIterator(RTResultSet resultSet) throws SQLException
  { super(resultSet); }

  public long employee_id() throws SQLException
  { return resultSet.getLongNoNull(employee_idNdx); }

  public String department_id() throws SQLException
  { return resultSet.getString(department_idNdx); }

  public String salutation() throws SQLException
  { return resultSet.getString(salutationNdx); }

  public String first_name() throws SQLException
  { return resultSet.getString(first_nameNdx); }

  public String last_name() throws SQLException
  { return resultSet.getString(last_nameNdx); }

  public String email() throws SQLException
  { return resultSet.getString(emailNdx); }

  /**
   * BigDecimal keeps the stored decimal exactly instead of rounding it to a double. The amount
   * carries no unit of its own and is paired with currency().
   */
  public BigDecimal salary() throws SQLException
  { return resultSet.getBigDecimal(salaryNdx); }

  public String currency() throws SQLException
  { return resultSet.getString(currencyNdx); }

  /**
   * Returns the raw bytes of the picture column, or null when that column is SQL NULL.
   */
  public byte[] picture() throws SQLException
  { return resultSet.getBytes(pictureNdx); }

}
