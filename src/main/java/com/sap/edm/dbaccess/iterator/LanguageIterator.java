/*
 * Reads language rows through a SQLJ named iterator in which all three columns, language_id,
 * country_id and description, are Strings and may each be null.
 */
package com.sap.edm.dbaccess.iterator;

import com.sap.sql.sqlj.runtime.ref.ResultSetIterImpl;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;

public class LanguageIterator extends ResultSetIterImpl implements NamedIterator
{
  private int language_idNdx = findColumn("language_id");
  private int country_idNdx = findColumn("country_id");
  private int descriptionNdx = findColumn("description");

  public LanguageIterator(RTResultSet resultSet) throws SQLException
  { super(resultSet); }

  /**
   * The index comes from findColumn by label, so the column order in the query does not matter.
   */
  public String language_id() throws SQLException
  { return resultSet.getString(language_idNdx); }

  public String country_id() throws SQLException
  { return resultSet.getString(country_idNdx); }

  public String description() throws SQLException
  { return resultSet.getString(descriptionNdx); }

}
