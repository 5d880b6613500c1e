/*
 * Stores and reads forms, each a layout string and a data string keyed by a numeric id, using
 * prepared statements fetched by index from FormDAO_SJStatements. Each method opens its own
 * EDMContext and closes it in a finally block. Every statement is registered on that context's
 * execution context, executed, and released in a finally block before any result rows are read.
 * createForm first gets an id from getNextKey, which opens a second context while the caller's is
 * still open. Lookups map rows to FormDTO through FormIterator and return null rather than an
 * empty result when nothing matches.
 */
package com.sap.edm.dbaccess;

import com.sap.edm.dbaccess.iterator.FormIterator;
import com.sap.edm.dto.FormDTO;
import com.sap.sql.CardinalityViolationException;
import com.sap.sql.NoDataException;
import com.sap.sql.sqlj.common.runtime.ConnectionContextFactory;

import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.SQLNullException;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;

public class FormDAO
{
	public FormDAO() {
	}

	public long createForm(FormDTO form) throws SQLException {
		EDMContext __sJT_connCtx = new EDMContext();
		try
		{
			// The id is chosen before the insert, so the value returned below is the key that was
			// written.
			long id = getNextKey();
			String xdpLayout = form.getXdpLayout();
			String xmlData = form.getXmlData();
			final int __sJT_execFlags = 0;
			Object __sJT_sqlStmt = FormDAO_SJStatements.getSqlStatement(__sJT_connCtx, 0);
			ConnectionContext __sJT_dummyCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_sqlStmt);
			ExecutionContext __sJT_execCtx = __sJT_connCtx.getExecutionContext();
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_dummyCtx, null, __sJT_execFlags);
			try {
				// Placeholders follow the insert's column order of id, then layout, then data.
				__sJT_stmt.setLong(1, id);
				__sJT_stmt.setString(2, xdpLayout);
				__sJT_stmt.setString(3, xmlData);
				__sJT_execCtx.executeUpdate();
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
			return id;
		}
		finally
		{
			__sJT_connCtx.close();
		}
	}

	/**
	 * Counts the rows first and sizes the result array from that count. The count query must
	 * return exactly one row, otherwise NoDataException or CardinalityViolationException is
	 * raised.
	 */
	public FormDTO[] getAllForms() throws SQLException {
		EDMContext __sJT_connCtx = new EDMContext();
		try
		{
			int count = 0;
			FormIterator __sJT_iter;
			RTResultSet __sJT_rtRs;
			final int __sJT_execFlags = 0;
			Object __sJT_sqlStmt = FormDAO_SJStatements.getSqlStatement(__sJT_connCtx, 1);
			ConnectionContext __sJT_dummyCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_sqlStmt);
			ExecutionContext __sJT_execCtx = __sJT_connCtx.getExecutionContext();
			__sJT_execCtx.registerStatement(__sJT_dummyCtx, null, __sJT_execFlags);
			try
			{
				__sJT_rtRs = __sJT_execCtx.executeQuery();
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
			try
			{
				if (!__sJT_rtRs.next())
					throw new NoDataException();
				count = __sJT_rtRs.getIntNoNull(1);
				if (__sJT_rtRs.next())
					throw new CardinalityViolationException();
			}
			finally
			{
				__sJT_rtRs.close();
			}
			// With no rows the method returns null, not an empty array, so callers must check for
			// null.
			if (count > 0)
			{
				__sJT_iter = null;
				Object __sJT_sqlStmt1 = FormDAO_SJStatements.getSqlStatement(__sJT_connCtx, 2);
				ConnectionContext __sJT_dummyCtx1 = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_sqlStmt1);
				ExecutionContext __sJT_execCtx1 = __sJT_connCtx.getExecutionContext();
				__sJT_execCtx1.registerStatement(__sJT_dummyCtx1, null, __sJT_execFlags);
				try
				{
					__sJT_rtRs = __sJT_execCtx1.executeQuery();
					__sJT_iter = new FormIterator(__sJT_rtRs);
				}
				finally
				{
					__sJT_execCtx1.releaseStatement();
				}
				FormDTO[] forms = new FormDTO[count];
				// The loop stops at whichever runs out first, the array or the rows. Rows added
				// after the count are dropped, and rows removed after it leave trailing slots
				// null; for example, a count of 3 with only 2 rows read leaves forms[2] null.
				for (int i = 0; i < forms.length && __sJT_iter.next(); i++)
				{
					forms[i] = new FormDTO();
					forms[i].setFormId(__sJT_iter.form_id());
					forms[i].setXdpLayout(__sJT_iter.xdp_layout());
					forms[i].setXmlData(__sJT_iter.xml_data());
				}
				return forms;
			}
			else
			{
				return null;
			}
		}
		finally
		{
			__sJT_connCtx.close();
		}
	}

	/**
	 * Binds formId to statement 3 and maps only the first returned row; returns null when no form
	 * has that id.
	 */
	public FormDTO getForm(long formId) throws SQLException {
		EDMContext __sJT_connCtx = new EDMContext();
		try
		{
			FormIterator __sJT_iter;
			RTResultSet __sJT_rtRs;
			final int __sJT_execFlags = 0;
			__sJT_iter = null;
			Object __sJT_sqlStmt = FormDAO_SJStatements.getSqlStatement(__sJT_connCtx, 3);
			ConnectionContext __sJT_dummyCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_sqlStmt);
			ExecutionContext __sJT_execCtx = __sJT_connCtx.getExecutionContext();
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_dummyCtx, null, __sJT_execFlags);
			try
			{
				__sJT_stmt.setLong(1, formId);
				__sJT_rtRs = __sJT_execCtx.executeQuery();
				__sJT_iter = new FormIterator(__sJT_rtRs);
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
			if (__sJT_iter.next())
			{
				FormDTO form = new FormDTO();
				form.setFormId(__sJT_iter.form_id());
				form.setXdpLayout(__sJT_iter.xdp_layout());
				form.setXmlData(__sJT_iter.xml_data());
				return form;
			}
			else
			{
				return null;
			}
		}
		finally
		{
			__sJT_connCtx.close();
		}
	}

	/**
	 * Reads the current highest form_id and passes the next candidate, with the table name, to
	 * SharedFunctions.nextKey. For example, a highest id of 41 passes 42.
	 */
	private long getNextKey() throws SQLException {
		EDMContext __sJT_connCtx = new EDMContext();
		try
		{
			long id = 0;
			try
			{
				RTResultSet __sJT_rtRs;
				final int __sJT_execFlags = 0;
				Object __sJT_sqlStmt = FormDAO_SJStatements.getSqlStatement(__sJT_connCtx, 4);
				ConnectionContext __sJT_dummyCtx = ConnectionContextFactory.createFakeContext(__sJT_connCtx, __sJT_sqlStmt);
				ExecutionContext __sJT_execCtx = __sJT_connCtx.getExecutionContext();
				__sJT_execCtx.registerStatement(__sJT_dummyCtx, null, __sJT_execFlags);
				try
				{
					__sJT_rtRs = __sJT_execCtx.executeQuery();
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
				try
				{
					if (!__sJT_rtRs.next())
						throw new NoDataException();
					// Taking max over an empty table gives SQL NULL, which getLongNoNull rejects
					// with SQLNullException; that exception is caught below.
					id = __sJT_rtRs.getLongNoNull(1);
					if (__sJT_rtRs.next())
						throw new CardinalityViolationException();
				}
				finally
				{
					__sJT_rtRs.close();
				}
			}
			catch (SQLNullException e)
			{
				// no highest key is stored (empty table), so keys start at 1
				return SharedFunctions.nextKey("BC_EDM_FORM", 1);
			}
			return SharedFunctions.nextKey("BC_EDM_FORM", id + 1);
		}
		finally
		{
			__sJT_connCtx.close();
		}
	}
}
