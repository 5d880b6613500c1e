package com.sap.edm.dbaccess;

import com.sap.edm.dbaccess.iterator.SkillIdIterator;
import com.sap.edm.dbaccess.iterator.SkillIterator;
import com.sap.edm.dto.SkillDTO;
import com.sap.sql.CardinalityViolationException;
import com.sap.sql.NoDataException;
import com.sap.sql.sqlj.common.runtime.ConnectionContextFactory;

import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.SQLNullException;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;

/**
 * BC_EDM_SKILL DAO SkillDAO
 * all methods based on BC_EDM_SKILL table
 */
public class SkillDAO
{
  /**
   * createSkill
   * Function that calculates next entry for primary key to 
   * then insert a new entry into the table
   * @param skill The SkillDTO object
   * @return the corresponding skill id
   */
  public long createSkill(SkillDTO skill) throws SQLException{
    // The key is computed in its own context, separate from the insert. SharedFunctions.nextKey
    // keeps two inserts in this JVM from taking the same key.
    EDMContext context = new EDMContext();
    long nextId;
    try {
      nextId = this.getNextKey();
      // The language is stored upper case so that getSkill, which upper-cases its argument, finds
      // it. A null language throws NullPointerException before anything is inserted.
      String languageId = skill.getLanguageId().toUpperCase();
      String name = skill.getName();
      Object sqlStmt = SkillDAO_SJStatements.getSqlStatement(context, 0);
      ConnectionContext stmtCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
      ExecutionContext execCtx = context.getExecutionContext();
      // Parameter positions follow the placeholder order: skill_id, language_id, name.
      RTStatement stmt = execCtx.registerStatement(stmtCtx, null, 0);
      try {
        stmt.setLong(1, nextId);
        stmt.setString(2, languageId);
        stmt.setString(3, name);
        execCtx.executeUpdate();
      } finally {
        // The statement is released in finally so the execution context is free for the next
        // statement even when the update fails.
        execCtx.releaseStatement();
      }
    } finally {
      context.close();
    }

    return nextId;
  }

  /**
   * getAllSkills
   * Function that return the list of all skills
   * @return All skills as SkillDTO, or null if there are none
   */
  public SkillDTO[] getAllSkills() throws SQLException{   
    SkillDTO[] result=null;
    int counter=0;
    EDMContext context = new EDMContext();
    try {
      // count the skills first to size the result array
      Object countStmt = SkillDAO_SJStatements.getSqlStatement(context, 1);
      ConnectionContext countCtx = ConnectionContextFactory.createFakeContext(context, countStmt);
      ExecutionContext countExecCtx = context.getExecutionContext();
      countExecCtx.registerStatement(countCtx, null, 0);
      RTResultSet countResult;
      try {
        countResult = countExecCtx.executeQuery();
      } finally {
        countExecCtx.releaseStatement();
      }
      try {
        // A count query returns exactly one row. No row raises NoDataException and a second row
        // raises CardinalityViolationException.
        if (!countResult.next()) {
          throw new NoDataException();
        }
        counter = countResult.getIntNoNull(1);
        if (countResult.next()) {
          throw new CardinalityViolationException();
        }
      } finally {
        countResult.close();
      }

      // A count of zero leaves the result null, not an empty array.
      if (counter > 0) {
        SkillIterator skillIter=null;
        Object sqlStmt = SkillDAO_SJStatements.getSqlStatement(context, 2);
        ConnectionContext stmtCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
        ExecutionContext execCtx = context.getExecutionContext();
        execCtx.registerStatement(stmtCtx, null, 0);
        try {
          skillIter = new SkillIterator(execCtx.executeQuery());
        } finally {
          execCtx.releaseStatement();
        }
        // The array is sized by the earlier count. Extra rows that appear before the select are
        // cut off by the loop bound, and missing rows leave trailing nulls. The count covers every
        // language row, so one skill id can appear once per language.
        result = new SkillDTO[counter];
        for (int i=0;i<result.length && skillIter.next();i++){
          result[i]= new SkillDTO();
          result[i].setSkillId(skillIter.skill_id());
          result[i].setLanguageId(skillIter.language_id());
          result[i].setName(skillIter.name());
        }
      }
    } finally {
      context.close();
    }

    return result;
  }

  /**
   * getSkill
   * Function that returns the requested object based on the skill id
   * @param skillId The skill id for the entry
   * @param languageId The langauge id to indicate the langauge
   * @return the requested SkillDTO object, or null if it does not exist
   */
  public SkillDTO getSkill(long skillId, String languageId) 
    throws SQLException{
    SkillDTO result=null;
    SkillIterator skillIter=null;
    EDMContext context = new EDMContext();
    try {
      // work with languageId in upper case
      languageId=languageId.toUpperCase();
      Object sqlStmt = SkillDAO_SJStatements.getSqlStatement(context, 3);
      ConnectionContext stmtCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
      ExecutionContext execCtx = context.getExecutionContext();
      RTStatement stmt = execCtx.registerStatement(stmtCtx, null, 0);
      try {
        stmt.setLong(1, skillId);
        stmt.setString(2, languageId);
        skillIter = new SkillIterator(execCtx.executeQuery());
      } finally {
        execCtx.releaseStatement();
      }
      // Only the first matching row is used.
      if (skillIter.next()){
        result= new SkillDTO();
        result.setSkillId(skillIter.skill_id());
        result.setLanguageId(skillIter.language_id());
        result.setName(skillIter.name());
      }
    } finally {
      context.close();
    }
				
    return result; 
  }

  /**
   * getAllSkillIds
   * Function that return the id list of all skills
   * @return All skills ids as long[], or null if there are none
   */
  public long[] getAllSkillIds() throws SQLException{
    long[] result=null;
    int counter=0;
    EDMContext context = new EDMContext();
    try {
      // count the distinct skill ids first to size the result array
      Object countStmt = SkillDAO_SJStatements.getSqlStatement(context, 4);
      ConnectionContext countCtx = ConnectionContextFactory.createFakeContext(context, countStmt);
      ExecutionContext countExecCtx = context.getExecutionContext();
      countExecCtx.registerStatement(countCtx, null, 0);
      RTResultSet countResult;
      try {
        countResult = countExecCtx.executeQuery();
      } finally {
        countExecCtx.releaseStatement();
      }
      try {
        if (!countResult.next()) {
          throw new NoDataException();
        }
        counter = countResult.getIntNoNull(1);
        if (countResult.next()) {
          throw new CardinalityViolationException();
        }
      } finally {
        countResult.close();
      }

      if (counter > 0) {
        SkillIdIterator skillIdIter=null;
        Object sqlStmt = SkillDAO_SJStatements.getSqlStatement(context, 5);
        ConnectionContext stmtCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
        ExecutionContext execCtx = context.getExecutionContext();
        execCtx.registerStatement(stmtCtx, null, 0);
        try {
          skillIdIter = new SkillIdIterator(execCtx.executeQuery());
        } finally {
          execCtx.releaseStatement();
        }
        // If fewer rows come back than were counted, the remaining entries stay 0.
        result = new long[counter];
        for (int i=0;i<result.length && skillIdIter.next();i++){
          result[i]=skillIdIter.skill_id();
        }
      }
    } finally {
      context.close();
    }
    return result;
  }

  /**
   * skillExists
   * Function that checks in the database, if the skill id is already exist
   * @param skillId The skill id for the entry
   * @return true if the skill already exists, otherwise false
   */
  public boolean skillExists(long skillId) throws SQLException, NoDataException, CardinalityViolationException{
    int counter=0;
    EDMContext context = new EDMContext();
    try {
      Object sqlStmt = SkillDAO_SJStatements.getSqlStatement(context, 6);
      ConnectionContext stmtCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
      ExecutionContext execCtx = context.getExecutionContext();
      RTStatement stmt = execCtx.registerStatement(stmtCtx, null, 0);
      RTResultSet countResult;
      try {
        stmt.setLong(1, skillId);
        countResult = execCtx.executeQuery();
      } finally {
        execCtx.releaseStatement();
      }
      try {
        if (!countResult.next()) {
          throw new NoDataException();
        }
        counter = countResult.getIntNoNull(1);
        if (countResult.next()) {
          throw new CardinalityViolationException();
        }
      } finally {
        countResult.close();
      }
    } finally {
      context.close();
    }
    
    boolean result = false;
    if (counter > 0)
      result = true;
    return result;
  }

  /**
   * getNextKey
   * Function that return the next primary key sequence number
   * @return long number that get as next sequence number
   */
  private long getNextKey() throws SQLException{
    long nextKey=0;
    EDMContext context = new EDMContext();
    try {
      // the next key is max(skill_id)+1, or past a key handed out but not yet stored
      try{
        Object sqlStmt = SkillDAO_SJStatements.getSqlStatement(context, 7);
        ConnectionContext stmtCtx = ConnectionContextFactory.createFakeContext(context, sqlStmt);
        ExecutionContext execCtx = context.getExecutionContext();
        execCtx.registerStatement(stmtCtx, null, 0);
        RTResultSet maxResult;
        try {
          maxResult = execCtx.executeQuery();
        } finally {
          execCtx.releaseStatement();
        }
        try {
          if (!maxResult.next()) {
            throw new NoDataException();
          }
          // getLongNoNull throws SQLNullException when max() is null on an empty table. That
          // exception is caught below.
          nextKey = maxResult.getLongNoNull(1);
          if (maxResult.next()) {
            throw new CardinalityViolationException();
          }
        } finally {
          maxResult.close();
        }
      }
      catch (SQLNullException ex){
        // if there is no highest key (empty table), we just give back the first primary key counter
        return SharedFunctions.nextKey("BC_EDM_SKILL", 1);
      }
      // Example: max 41 gives candidate 42, which becomes 43 if 42 was already handed out.
      nextKey = SharedFunctions.nextKey("BC_EDM_SKILL", nextKey + 1);
    } finally {
      context.close();
    }

    return nextKey;
  }
}
