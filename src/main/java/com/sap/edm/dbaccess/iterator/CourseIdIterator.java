/*
 * Single-column SQLJ named iterator: the course_id index is resolved once at construction, and
 * course_id() reads that column from the row the caller last reached with next().
 */
package com.sap.edm.dbaccess.iterator;

import com.sap.sql.sqlj.runtime.ref.ResultSetIterImpl;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;

public class CourseIdIterator extends ResultSetIterImpl implements NamedIterator
{
  private int course_idNdx = findColumn("course_id");

  public CourseIdIterator(RTResultSet resultSet) throws SQLException
  { super(resultSet); }

  public String course_id() throws SQLException
  { return resultSet.getString(course_idNdx); }

}
