/*
 * Reads course description rows through a SQLJ named iterator. Each column label is resolved to an
 * index once, when the iterator is built. Each accessor then returns that column of the current
 * row as a String, which is null when the column is SQL NULL.
 */
package com.sap.edm.dbaccess.iterator;

import com.sap.sql.sqlj.runtime.ref.ResultSetIterImpl;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;

public class CourseDescriptionIterator extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Field initializers run only after super(resultSet) returns, so these findColumn calls already
   * work against the result set passed to the constructor.
   */
  private int course_idNdx = findColumn("course_id");
  private int language_idNdx = findColumn("language_id");
  private int titleNdx = findColumn("title");
  private int objectivesNdx = findColumn("objectives");

  public CourseDescriptionIterator(RTResultSet resultSet) throws SQLException
  { super(resultSet); }

  public String course_id() throws SQLException
  { return resultSet.getString(course_idNdx); }

  public String language_id() throws SQLException
  { return resultSet.getString(language_idNdx); }

  public String title() throws SQLException
  { return resultSet.getString(titleNdx); }

  public String objectives() throws SQLException
  { return resultSet.getString(objectivesNdx); }

}
