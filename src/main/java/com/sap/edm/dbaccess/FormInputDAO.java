/*
 * Reads and writes rows of the BC_EDM_FORMINPUT table, copying each row's id, reference id, form
 * type and inputs into FormInputDTO objects. Each public method opens its own EDMContext and
 * closes it in a finally block. It takes a cached statement by index from
 * FormInputDAO_SJStatements, binds parameters, executes, and releases the statement before reading
 * results. getAllFormInputs runs a count query first to size its array, and createFormInput takes
 * its key from getNextKey, which reads the current maximum id.
 */
package com.sap.edm.dbaccess;

import com.sap.edm.dbaccess.iterator.FormInputIterator;
import com.sap.edm.dto.FormInputDTO;
import com.sap.sql.CardinalityViolationException;
import com.sap.sql.NoDataException;
import com.sap.sql.sqlj.common.runtime.ConnectionContextFactory;

import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.SQLNullException;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;

public class FormInputDAO {

    /**
     * Looks up one row by primary key through statement 0 and returns it as a DTO, or null when no
     * row matches.
     */
    public FormInputDTO getFormInput(long formInputId) throws SQLException {
        EDMContext context = new EDMContext();

        try {

            FormInputIterator i = null;

            ConnectionContext cc = null;
            ExecutionContext  ec = null;
            RTStatement stmt = null;

            Object statement = FormInputDAO_SJStatements.getSqlStatement(context, 0);
            cc = ConnectionContextFactory.createFakeContext(context, statement);

            ec = context.getExecutionContext();

            // The statement is released in the finally block even if binding or execution throws,
            // and the iterator built on the result set is still read afterwards.
            stmt = ec.registerStatement(cc, null, 0);
            try {
                stmt.setLong(1, formInputId);
                RTResultSet rs = ec.executeQuery();
                i = new FormInputIterator(rs);
            } finally {
                ec.releaseStatement();
            }

FormInputDTO dto = null;
// The loop body ends with break, so at most the first row is copied; with no row, dto stays null.
while (i.next()) {
dto = new FormInputDTO();
dto.setFormInputId(i.form_input_id());
dto.setReferenceId(i.reference_id());
dto.setFormType(i.form_type());
dto.setInputs(i.inputs());
break;
}

return dto;
        } finally {
context.close();
        }
    }

    /**
     * Returns every row ordered by form_input_id, or null rather than an empty array when the
     * count query reports zero rows.
     */
    public FormInputDTO[] getAllFormInputs() throws SQLException {
EDMContext context = new EDMContext();
try {
            int count = 0;
            ConnectionContext cc = null;
            ExecutionContext  ec = null;
            RTResultSet rs = null;
            Object statement = FormInputDAO_SJStatements.getSqlStatement(context, 1);
            cc = ConnectionContextFactory.createFakeContext(context, statement);
            ec = context.getExecutionContext();
ec.registerStatement(cc, null, 0);
try {
                rs = ec.executeQuery();
            } finally {
                ec.releaseStatement();
            }
// The count query must yield exactly one row: none raises NoDataException and a second raises
// CardinalityViolationException, and the result set is closed either way.
try {
                // FETCH INTO
                if (rs.next()) {
                    // Select into single variable
                    count = rs.getIntNoNull(1);
                } else {
                    throw new NoDataException();
                }
if (rs.next()) {
throw new CardinalityViolationException();
                }
            } finally {
                rs.close();
            }

FormInputIterator i = null;
FormInputDTO[] dtos = null;
// The row query runs only for a positive count, so an empty table leaves dtos null.
if (count > 0) {
statement = FormInputDAO_SJStatements.getSqlStatement(context, 2);
cc = ConnectionContextFactory.createFakeContext(context, statement);
ec = context.getExecutionContext();
ec.registerStatement(cc, null, 0);
try {
                    rs = ec.executeQuery();
                    i = new FormInputIterator(rs);
                } finally {
                    ec.releaseStatement();
                }
// The array is sized from the earlier count, so the loop stops at count even if more rows arrive,
// and slots with no row stay null; for example, count 5 with only 3 rows leaves dtos[3] and
// dtos[4] null.
dtos = new FormInputDTO[count];
for (int j = 0; j < dtos.length; j++) {
if (!i.next()) {
break;
                    }
dtos[j] = new FormInputDTO();
dtos[j].setFormInputId(i.form_input_id());
dtos[j].setReferenceId(i.reference_id());
dtos[j].setFormType(i.form_type());
dtos[j].setInputs(i.inputs());
}
            }
return dtos;
} finally {
context.close();
        }
    }

    /**
    * Registers the form input parameter in the database and returns the generated id.
    */
    public long createFormInput(FormInputDTO formInput) throws SQLException {
EDMContext context = new EDMContext();
try {
            // getNextKey opens and closes its own EDMContext, so the key lookup and this insert
            // run in separate contexts.
            long formInputId = getNextKey();
            long referenceId = formInput.getReferenceId();
            String formType = formInput.getFormType();
            String inputs = formInput.getInputs();
ConnectionContext cc = null;
ExecutionContext  ec = null;
RTStatement stmt = null;
Object statement = FormInputDAO_SJStatements.getSqlStatement(context, 3);
cc = ConnectionContextFactory.createFakeContext(context, statement);
ec = context.getExecutionContext();
stmt = ec.registerStatement(cc, null, 0);
try {
                // Parameter positions follow the column list of statement 3: form_input_id,
                // reference_id, form_type, inputs.
                stmt.setLong(1, formInputId);
                stmt.setLong(2, referenceId);
                stmt.setString(3, formType);
                stmt.setString(4, inputs);
                ec.executeUpdate();
            } finally {
                ec.releaseStatement();
            }
// Returns the key that was bound into the insert, not a value read back from the table.
return formInputId;
} finally {
context.close();
        }
    }

    /**
     * Derives the next form input key from the largest stored form_input_id, read through
     * statement 4.
     */
    private long getNextKey() throws SQLException {
EDMContext context = new EDMContext();
try {
            try {
                long maxId = 0;
ConnectionContext cc = null;
ExecutionContext  ec = null;
RTResultSet rs = null;
Object statement = FormInputDAO_SJStatements.getSqlStatement(context, 4);
cc = ConnectionContextFactory.createFakeContext(context, statement);
ec = context.getExecutionContext();
ec.registerStatement(cc, null, 0);
try {
                    rs = ec.executeQuery();
                } finally {
                    ec.releaseStatement();
                }
// The max query must return exactly one row, checked the same way as the count query in
// getAllFormInputs.
try {
                    if (rs.next()) {
                        // Select into single variable
                        maxId = rs.getLongNoNull(1);
                    } else {
                        throw new NoDataException();
                    }
                    if (rs.next()) {
                        throw new CardinalityViolationException();
                }
                } finally {
                    rs.close();
                }
return SharedFunctions.nextKey("BC_EDM_FORMINPUT", maxId + 1);
} catch (SQLNullException ex) {
return SharedFunctions.nextKey("BC_EDM_FORMINPUT", 1);
}
} finally {
context.close();
        }
    }
}
