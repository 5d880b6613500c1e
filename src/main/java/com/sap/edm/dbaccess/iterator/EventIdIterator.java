/*
 * Single-column SQLJ named iterator: event_id() reads the current row's event_id as a long, and
 * getLongNoNull raises an SQLException on SQL NULL.
 */
package com.sap.edm.dbaccess.iterator;

import com.sap.sql.sqlj.runtime.ref.ResultSetIterImpl;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;

public class EventIdIterator extends ResultSetIterImpl implements NamedIterator
{
  private int event_idNdx = findColumn("event_id");

  public EventIdIterator(RTResultSet resultSet) throws SQLException
  { super(resultSet); }

  public long event_id() throws SQLException
  { return resultSet.getLongNoNull(event_idNdx); }

}
