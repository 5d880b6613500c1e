/*
 * Reads skill rows through a SQLJ named iterator: a long skill_id plus language_id and name as
 * Strings that may be null.
 */
package com.sap.edm.dbaccess.iterator;

import com.sap.sql.sqlj.runtime.ref.ResultSetIterImpl;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;

public class SkillIterator extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Indexes are resolved by label once, when the field initializers run after the base
   * constructor.
   */
  private int skill_idNdx = findColumn("skill_id");
  private int language_idNdx = findColumn("language_id");
  private int nameNdx = findColumn("name");

  public SkillIterator(RTResultSet resultSet) throws SQLException
  { super(resultSet); }

  public long skill_id() throws SQLException
  { return resultSet.getLongNoNull(skill_idNdx); }

  public String language_id() throws SQLException
  { return resultSet.getString(language_idNdx); }

  public String name() throws SQLException
  { return resultSet.getString(nameNdx); }

}
