/*
 * Reads form input rows through a SQLJ named iterator: two long keys and two text columns per row,
 * with indexes resolved by label at construction.
 */
package com.sap.edm.dbaccess.iterator;

import com.sap.sql.sqlj.runtime.ref.ResultSetIterImpl;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;

public class FormInputIterator extends ResultSetIterImpl implements NamedIterator
{
  private int form_input_idNdx = findColumn("form_input_id");
  private int reference_idNdx = findColumn("reference_id");
  private int form_typeNdx = findColumn("form_type");
  private int inputsNdx = findColumn("inputs");

  public FormInputIterator(RTResultSet resultSet) throws SQLException
  { super(resultSet); }

  public long form_input_id() throws SQLException
  { return resultSet.getLongNoNull(form_input_idNdx); }

  /**
   * Both form_input_id and reference_id are read with getLongNoNull, so either one being SQL NULL
   * raises an SQLException.
   */
  public long reference_id() throws SQLException
  { return resultSet.getLongNoNull(reference_idNdx); }

  public String form_type() throws SQLException
  { return resultSet.getString(form_typeNdx); }

  public String inputs() throws SQLException
  { return resultSet.getString(inputsNdx); }

}
