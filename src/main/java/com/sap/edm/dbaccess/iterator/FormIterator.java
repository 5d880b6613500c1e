/*
 * Reads form rows through a SQLJ named iterator: a long form_id plus the two text columns
 * xdp_layout and xml_data, each returned whole as a String.
 */
package com.sap.edm.dbaccess.iterator;

import com.sap.sql.sqlj.runtime.ref.ResultSetIterImpl;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;

public class FormIterator extends ResultSetIterImpl implements NamedIterator
{
  private int form_idNdx = findColumn("form_id");
  private int xdp_layoutNdx = findColumn("xdp_layout");
  private int xml_dataNdx = findColumn("xml_data");

  public FormIterator(RTResultSet resultSet) throws SQLException
  { super(resultSet); }

  public long form_id() throws SQLException
  { return resultSet.getLongNoNull(form_idNdx); }

  /**
   * The whole column value comes back as one String, or null when the column is SQL NULL.
   */
  public String xdp_layout() throws SQLException
  { return resultSet.getString(xdp_layoutNdx); }

  public String xml_data() throws SQLException
  { return resultSet.getString(xml_dataNdx); }

}
