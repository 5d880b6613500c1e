/*
 * Creates and reads rows of the BC_EDM_LANGUAGE table as LanguageDTO objects holding language id,
 * country id and description. Each public method opens its own EDMContext and closes it in a
 * finally block. It takes a cached statement by index from LanguageDAO_SJStatements, binds
 * parameters, executes, and releases the statement before reading results. Ids are uppercased
 * before they are written or compared, and getLanguage also cuts them to two characters.
 * getAllLanguages counts rows first to size its result array.
 */
package com.sap.edm.dbaccess;

import com.sap.edm.dbaccess.iterator.LanguageIterator;
import com.sap.edm.dto.LanguageDTO;
import com.sap.sql.CardinalityViolationException;
import com.sap.sql.NoDataException;
import com.sap.sql.sqlj.common.runtime.ConnectionContextFactory;

import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;

/**
 * This class offers create, retrieve operations for the languages in the database.
 */

public class LanguageDAO {

   /**
    * Register the parameters in the database and returns the language id.
    */

public String createLanguage(LanguageDTO language) throws SQLException {
EDMContext context = new EDMContext();
try {
            // Both ids are stored uppercased, and a null id throws NullPointerException before any
            // statement is prepared; the description is stored as given.
            String languageId = language.getLanguageId().toUpperCase();
            String countryId = language.getCountryId().toUpperCase();
            String description = language.getDescription();

            ConnectionContext cc = null;
            ExecutionContext  ec = null;
            RTStatement stmt = null;
            Object statement = LanguageDAO_SJStatements.getSqlStatement(context, 0);
            cc = ConnectionContextFactory.createFakeContext(context, statement);
            ec = context.getExecutionContext();
            stmt = ec.registerStatement(cc, null, 0);
            try {
                stmt.setString(1, languageId);
                stmt.setString(2, countryId);
                stmt.setString(3, description);
                ec.executeUpdate();
            } finally {
                ec.releaseStatement();
            }
            // Returns the uppercased language id, so an input of "de" gives "DE".
            return languageId;
        } finally {
context.close();
        }
    }

    
    
    
    
    
    
    /**
     * Returns true if a language exists for the given languageId.
     */
    public boolean languageExists(String languageId) throws SQLException, NoDataException,
            CardinalityViolationException {
    
EDMContext context = new EDMContext();
try {
        // Uppercasing matches the form createLanguage stores, so "de" finds a row saved from "De".
        languageId = languageId.toUpperCase();
        int count = 0;

        ConnectionContext cc = null;
        ExecutionContext  ec = null;
        RTStatement stmt = null;
        RTResultSet rs = null;
        Object statement = LanguageDAO_SJStatements.getSqlStatement(context, 1);

        cc = ConnectionContextFactory.createFakeContext(context, statement);
        ec = context.getExecutionContext();

        stmt = ec.registerStatement(cc, null, 0);
        try {
            // Only language_id is bound, so the count spans every country for that language.
            stmt.setString(1, languageId);
            rs = ec.executeQuery();
        } finally {
            ec.releaseStatement();
        }
        // The count query must return exactly one row: none raises NoDataException and more than
        // one raises CardinalityViolationException, and the result set is closed in both cases.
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
        return count > 0;
    } finally {
context.close();
    }
}


    
    /**
     * Return the full language object identified by the given language and country.
     */
    public LanguageDTO getLanguage(String languageId, String countryId) throws SQLException {
EDMContext context = new EDMContext();
try {
        // Both ids are cut to two characters and then uppercased, so "english" and "usa" become
        // "EN" and "US"; a null id throws NullPointerException.
        languageId = trimLanguage(languageId);
        countryId = trimLanguage(countryId);

        LanguageIterator i = null;

        ConnectionContext cc = null;
        ExecutionContext  ec = null;
        RTStatement stmt = null;

        Object statement = LanguageDAO_SJStatements.getSqlStatement(context, 2);
        cc = ConnectionContextFactory.createFakeContext(context, statement);

        ec = context.getExecutionContext();

        String languageIdUC = languageId.toUpperCase();
        String countryIdUC = countryId.toUpperCase();

        stmt = ec.registerStatement(cc, null, 0);
        try {
            stmt.setString(1, languageIdUC);
            stmt.setString(2, countryIdUC);
            RTResultSet rs = ec.executeQuery();
            i = new LanguageIterator(rs);
        } finally {
            ec.releaseStatement();
        }

        LanguageDTO dto = null;
        // Only the first matching row is copied because of the break, and with no match the method
        // returns null.
        while (i.next()) {
            dto = new LanguageDTO();
            dto.setLanguageId(i.language_id());
            dto.setCountryId(i.country_id());
            dto.setDescription(i.description());
            break;
        }
        return dto;
    } finally {
context.close();
    }
}


    
    /**
     * Return all languages.
     * 
     * @return languages the array of languages
     */
    public LanguageDTO[] getAllLanguages() throws SQLException {
EDMContext context = new EDMContext();
try {
          int count = 0;
          ConnectionContext cc = null;
          ExecutionContext  ec = null;
          RTResultSet rs = null;
          // Statement 3 counts every language row, and that single value sizes the result array.
          Object statement = LanguageDAO_SJStatements.getSqlStatement(context, 3);
cc = ConnectionContextFactory.createFakeContext(context, statement);
          ec = context.getExecutionContext();
          ec.registerStatement(cc, null, 0);
          try {
              rs = ec.executeQuery();
          } finally {
              ec.releaseStatement();
          }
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

          LanguageIterator i = null;
          LanguageDTO[] dtos = null;
          // With a zero count the second query is skipped, and null is returned instead of an
          // empty array.
          if (count > 0) {
              statement = LanguageDAO_SJStatements.getSqlStatement(context, 4);
              cc = ConnectionContextFactory.createFakeContext(context, statement);
              ec = context.getExecutionContext();
              ec.registerStatement(cc, null, 0);
              try {
                  rs = ec.executeQuery();
                  i = new LanguageIterator(rs);
              } finally {
                  ec.releaseStatement();
              }
              // Rows arrive in whatever order the database returns them, since statement 4 has no
              // order by. If fewer rows arrive than were counted the remaining slots stay null,
              // and any rows beyond the count are not read.
              dtos = new LanguageDTO[count];
              for (int j = 0; j < dtos.length; j++) {
                  if (!i.next()) {
                      break;
                  }
              
                  dtos[j] = new LanguageDTO();
                  dtos[j].setLanguageId(i.language_id());
                  dtos[j].setCountryId(i.country_id());
                  dtos[j].setDescription(i.description());

              }
          }
          return dtos;
      } finally {
context.close();
      }
    }

  
    /**
     * Keeps at most the first two characters, so "eng" becomes "en" and "e" is unchanged.
     */
    private String trimLanguage(String languageId) {
        if (languageId.length() > 2)
            languageId = languageId.substring(0, 2);
        return languageId;
    }
}
