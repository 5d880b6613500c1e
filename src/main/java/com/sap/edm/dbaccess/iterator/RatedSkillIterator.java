/*
 * Reads skill id and level pairs through a SQLJ named iterator, both as primitives, so neither
 * column may be SQL NULL when read.
 */
package com.sap.edm.dbaccess.iterator;

import com.sap.sql.sqlj.runtime.ref.ResultSetIterImpl;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;

public class RatedSkillIterator extends ResultSetIterImpl implements NamedIterator
{
  private int skill_idNdx = findColumn("skill_id");
  private int skill_levelNdx = findColumn("skill_level");

  public RatedSkillIterator(RTResultSet resultSet) throws SQLException
  { super(resultSet); }

  public long skill_id() throws SQLException
  { return resultSet.getLongNoNull(skill_idNdx); }

  /**
   * The level is returned as a short, within -32768 to 32767.
   */
  public short skill_level() throws SQLException
  { return resultSet.getShortNoNull(skill_levelNdx); }

}
