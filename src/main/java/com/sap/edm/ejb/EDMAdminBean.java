package com.sap.edm.ejb;

import com.sap.edm.Configuration;
import com.sap.edm.common.DBAccessException;
import com.sap.edm.dbaccess.CourseDAO;
import com.sap.edm.dbaccess.DepartmentDAO;
import com.sap.edm.dbaccess.EDMContext;
import com.sap.edm.dbaccess.EmployeeDAO;
import com.sap.edm.dbaccess.EventDAO;
import com.sap.edm.dbaccess.ProjectDAO;
import com.sap.edm.dbaccess.SkillDAO;
import com.sap.edm.dto.AllocationDTO;
import com.sap.edm.dto.CourseWithLanguageDTO;
import com.sap.edm.dto.EventDTO;
import com.sap.edm.dto.RatedSkillDTO;
import com.sap.tc.webdynpro.basesrvc.util.IOUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class EDMAdminBean implements SessionBean
{
    private static final String WEB_PROJECT_LOOKUP_ROOT = "apps/sap.com/EducationDataModelEar/servlet_jsp/educationDataModel/root/";

    private EmployeeDAO employeeDao;
    private DepartmentDAO departmentDao;
    private SkillDAO skillDao;
    private ProjectDAO projectDao;
    private EventDAO eventDao;
    private CourseDAO courseDao;
    
    private Random randomizer;
    private Context context;
    private DataSource dataSource;
    private SessionContext myContext;

    public void ejbCreate() throws javax.ejb.CreateException, NamingException
	{
        this.projectDao = new ProjectDAO();
        this.employeeDao = new EmployeeDAO();
        this.departmentDao = new DepartmentDAO();
        this.skillDao = new SkillDAO();
        this.eventDao = new EventDAO();
        this.courseDao = new CourseDAO();
        
        this.randomizer = new Random();
		
		this.context = new InitialContext();
		// A failed JNDI lookup of the data source propagates and makes bean creation fail.
		this.dataSource = (DataSource) context.lookup(EDMContext.dataSource);
	}
	
	// returns a connection fetched from a datasource
    private Connection getConnection() throws SQLException
    {
    		return dataSource.getConnection();
    }
	
	// creates the static content of the database 
	private void createStaticContent() throws NamingException, SQLException,
    	ParserConfigurationException, SAXException, Exception
	{
    // One connection serves all ten files and is closed even when an import throws; each file is
    // sent in its own batch.
    Connection conn = getConnection();
    try
    {
      String baseLookupPath = WEB_PROJECT_LOOKUP_ROOT + "data/";
      importDataFromXml(baseLookupPath + "employees.xml", conn);
      importDataFromXml(baseLookupPath + "courses.xml", conn);
      importDataFromXml(baseLookupPath + "courseDescriptions.xml", conn);
      importDataFromXml(baseLookupPath + "skills.xml", conn);
      importDataFromXml(baseLookupPath + "courseSkills.xml", conn);
      importDataFromXml(baseLookupPath + "projects.xml", conn);
      importDataFromXml(baseLookupPath + "projectSkills.xml", conn);
      importDataFromXml(baseLookupPath + "departments.xml", conn);
      importDataFromXml(baseLookupPath + "forms.xml", conn);
      importDataFromXml(baseLookupPath + "languages.xml", conn);
    }
    finally
    {
      conn.close();
    }
	}
	
	// deletes the entire content of the DB
	private void deleteAllContent() throws SQLException
	{
		// Empties all fifteen tables of the data model before re-import; the statement and
		// connection are closed even when a delete throws.
		Connection conn = getConnection();
        Statement stmt = conn.createStatement();
        try
        {
			stmt.executeUpdate("delete from BC_EDM_COURSE");
			stmt.executeUpdate("delete from BC_EDM_CRSDESCR");
			stmt.executeUpdate("delete from BC_EDM_CRS_SKILL");
			stmt.executeUpdate("delete from BC_EDM_DEPARTMENT");
			stmt.executeUpdate("delete from BC_EDM_EMP_EVENT");
			stmt.executeUpdate("delete from BC_EDM_EMP_PRJ");
			stmt.executeUpdate("delete from BC_EDM_EMP_SKILL");
			stmt.executeUpdate("delete from BC_EDM_EMPLOYEE");
			stmt.executeUpdate("delete from BC_EDM_EVENT");
			stmt.executeUpdate("delete from BC_EDM_FORM");
			stmt.executeUpdate("delete from BC_EDM_FORMINPUT");
			stmt.executeUpdate("delete from BC_EDM_LANGUAGE");
			stmt.executeUpdate("delete from BC_EDM_PRJ_SKILL");
			stmt.executeUpdate("delete from BC_EDM_PROJECT");
			stmt.executeUpdate("delete from BC_EDM_SKILL");
        }
		finally
		{
			stmt.close();
			conn.close();
		}
	}
	
	// imports all rows of one table provided by an XML file in the 
	// database specified by the connection object
	private void importDataFromXml(String path, Connection conn)
	throws NamingException, SQLException, 
		   ParserConfigurationException, SAXException, Exception
	{
		PreparedStatement pstmt = null;
		try
		{
			String query            = null;
			InputStream data        = null;
			DocumentBuilderFactory dbf = null;
			DocumentBuilder db      = null;
			Document document       = null;
			Node tableNode          = null;
			NamedNodeMap tableAt    = null;
			Attr tableNameAttr      = null;
			String tableName        = null;
			int rowCount            = 0;
			int currentIndex        = 0; 
			NodeList columnNodes    = null;
			NodeList rowNodes       = null;
			NodeList cellNodes      = null;
			Node columnNode         = null;
			Node cellNode           = null; 
			Node valueNode          = null;
			int valueCount          = 1;
			NamedNodeMap columnAt   = null;
			Attr columnNameAttr     = null;
			Attr columnTypeAttr     = null;
			String[] row            = null;
			String columnName[]     = null;
			String columnType[]     = null;
			int columnCount         = 0;
			
			// Load up the data input stream from the class path
			data = this.getClass().getClassLoader().getResourceAsStream(path);
			
			
			// Create the builder and parse the file
			dbf = DocumentBuilderFactory.newInstance();
			// Stops the parser from resolving external entities referenced from the data files.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			db = dbf.newDocumentBuilder();
			// A missing resource yields null from getResourceAsStream, and parse then throws
			// IllegalArgumentException.
			document = db.parse(data);
			
			// Get the <table> node (first child of the document)
			tableNode = document.getDocumentElement();
			
			// Query name from table node
			tableAt = tableNode.getAttributes();
			// The root element must carry a name attribute. It and the column names go into the
			// SQL text unchanged.
			tableNameAttr = (Attr)tableAt.getNamedItem("name");
			tableName = tableNameAttr.getNodeValue();
			
			// Construct statement
			query = "insert into " + tableName + " ";
			
			// Query types and names from column nodes
			currentIndex = 0;
			// Collects every column element in document order wherever it sits. At least one is
			// required; with none, length()-2 below is negative and substring throws.
			columnNodes = document.getElementsByTagName("column");
			columnCount = columnNodes.getLength();
			columnName = new String[columnCount];
			columnType = new String[columnCount];
			
			// Construct statement
			String queryColumnString = "";
			String queryValuesString = "";
			
			columnNode = null;
			columnAt = null;
			columnNameAttr = null;
			columnTypeAttr = null;
			
			// Query types and names from column nodes
			for(int i = 0; i < columnCount; i++)
			{
				// The next node to use
				currentIndex = skipObsoleteNodes(currentIndex, columnNodes);
				columnNode = columnNodes.item(currentIndex++);
				
				// Query name and type from column node
				columnAt = columnNode.getAttributes();
				columnNameAttr = (Attr)columnAt.getNamedItem("name");
				columnTypeAttr = (Attr)columnAt.getNamedItem("type");
				
				columnName[i] = columnNameAttr.getNodeValue();
				columnType[i] = columnTypeAttr.getNodeValue();
				
				// Construct statement
				queryColumnString += columnName[i] + ", ";
				queryValuesString += "?, ";
			}
			
			// Construct statement
			query += "(" + queryColumnString.substring(0, queryColumnString.length()-2) + ")" +
					 " values (" + queryValuesString.substring(0, queryValuesString.length()-2) + ")";
			
			pstmt = conn.prepareStatement(query);
			
			// Query row nodes
			currentIndex = 0;
			// Rows are also taken in document order; each row becomes one batch entry.
			rowNodes = document.getElementsByTagName("row");
			rowCount = rowNodes.getLength();
			
			row = null;
			Node rowNode = null;
			cellNodes = null;
			cellNode = null; 
			valueNode = null;
			
			// Query all rows
			for(int i = 0; i < rowCount; i++)
			{
				// The current row
				row = new String[columnCount];
				
				// The next node to use
				currentIndex = skipObsoleteNodes(currentIndex, rowNodes);
				rowNode = rowNodes.item(currentIndex++);
				
				// Query the cells of the row
				int cellIndex = 0;
				// Cells are matched to columns by position, not by name: the j-th child that is
				// neither a comment nor blank text fills column j. Every cell must hold non-blank
				// text, otherwise the skip below runs past the end.
				cellNodes = rowNode.getChildNodes();
				for(int j = 0; j < columnCount; j++)
				{
					// The next node to use
					cellIndex = skipObsoleteNodes(cellIndex, cellNodes);
					cellNode = cellNodes.item(cellIndex++);
					
					// Query the (only) value token of the current cell
					int valueIndex = 0;
					NodeList nodes = cellNode.getChildNodes();
					for(int k = 0; k < valueCount; k++)
					{
						// The next node to use
						valueIndex = skipObsoleteNodes(valueIndex, nodes);
						valueNode = nodes.item(valueIndex++);
						// Only the first non-blank text child of a cell is read, trimmed.
						row[j] = (valueNode.getNodeValue()).trim();
					}
				}
				
				String value;
				String name;
				String type;
				String tmp;
				
				InputStream is;
				
				InputStreamReader r;
				BufferedReader br;
				
				StringBuffer sb;
				String buffer;
				
				InputStream bis;
				ByteArrayOutputStream bos;
				
				for(int k = 0; k < columnCount; k++)
				{
					value = row[k];
					name = columnName[k];
					type = columnType[k];
					
					if(type.equals("String"))
					{
						pstmt.setString(k+1,String.valueOf(value));
					}
					else
						if(type.equals("int"))
						{
							pstmt.setInt(k+1, Integer.valueOf(value).intValue());
						}
						else
							if(type.equals("short"))
							{
								pstmt.setShort(k+1, Short.valueOf(value).shortValue());
							}
							else
								if(type.equals("long"))
								{
									pstmt.setLong(k+1, Long.valueOf(value).longValue());
								}
								else
									if(type.equals("BigDecimal"))
									{
										// Parsed through Long, so only whole numbers are accepted;
										// a value such as 12.5 throws NumberFormatException.
										pstmt.setBigDecimal(k+1, 
															BigDecimal.valueOf(Long.valueOf(value).longValue()));
									}
									else
										if(type.equals("Date"))
										{
											try
											{
												pstmt.setDate(k+1, java.sql.Date.valueOf(value));
											}
											catch(Exception e)
											{
												// A value that is not yyyy-[m]m-[d]d stores NULL
												// instead of failing the import.
												pstmt.setDate(k+1, null);
											}
										}
										else
											if(type.equals("Timestamp"))
											{
												try
												{
													pstmt.setTimestamp(k+1, java.sql.Timestamp.valueOf(value));
                        }	
                        catch(Exception e)
												{
													// An unparsable timestamp stores the import time
													// instead.
													pstmt.setTimestamp(k+1, new Timestamp(System.currentTimeMillis()));
												}
											}
											else
												if(type.equals("Clob"))
												{
													try
													{
														// The cell holds a path relative to
														// WEB_PROJECT_LOOKUP_ROOT, not the text itself.
														tmp = WEB_PROJECT_LOOKUP_ROOT + value;
                          
														is =
															this.getClass().getClassLoader().getResourceAsStream(tmp);

														r = new InputStreamReader(is);
														br = new BufferedReader(r);
														buffer = "";
														sb = new StringBuffer();

														while((buffer = br.readLine()) != null) 
														{
															// Every line, including the last, ends with "\n", so
															// CRLF files are stored with LF only. The reader
															// uses the platform default charset.
															sb.append(buffer + "\n");
														}
														
														br.close();
														
														pstmt.setString(k+1,sb.toString());
													}
													catch(Exception e)
													{
														// Any failure, including a missing resource, stores
														// NULL and the import continues.
														pstmt.setString(k+1,null);
													}
												}
												else
													if(type.equals("Blob"))
													{
														try
														{
                              tmp = WEB_PROJECT_LOOKUP_ROOT + value;
														
															is = this.getClass().getClassLoader().getResourceAsStream(tmp);
															bos = new ByteArrayOutputStream();
												
														    IOUtil.write(is, bos);
															
															pstmt.setBytes(k+1,bos.toByteArray()); 
												
															is.close();
															bos.close();         
														}
														catch(Exception e)
														{
															// Any failure while reading the binary resource
															// stores NULL.
															pstmt.setBytes(k+1,null);
														}
													}
													else
													{
														// An unknown type name binds NULL rather than
														// rejecting the row.
														pstmt.setObject(k+1, null);
													}
				}
				
				pstmt.addBatch();
			}
			
			// All rows of one file go to the database in a single batch.
			pstmt.executeBatch();
		}
		catch (IOException e)
		{
			// Only the message of the IOException is kept; SQL and SAX exceptions pass through
			// unchanged.
			throw new Exception("IOException occured. Original message: " + e.getMessage());
		}
		finally
		{
			if(pstmt != null)
				pstmt.close();
		}
	}

	// skips additional unneeded nodes
	private int skipObsoleteNodes(int i, NodeList nl)
	{
		// Skip comment and empty text nodes
		Node node = nl.item(i);
		// Returns the index of the first node at or after i that is not a comment or blank text.
		// If none remains, item returns null and the loop throws, so callers depend on such a node
		// existing.
		while( 
			( (node.getNodeType() == Node.TEXT_NODE) && 
			   node.getNodeValue().trim().equals("") ) ||
			   node.getNodeType() == Node.COMMENT_NODE 
		)
		{
			node = nl.item(++i);
		}
		return i;
	}

  /**
   * Order matters: the dynamic step reads the ids of rows the static import inserted, and both
   * rely on the tables having been emptied first. SQLException is rethrown as DBAccessException
   * with its message only.
   */
  public void initializeContent() throws Exception
  {
    try
    {    
      // clear database
      deleteAllContent();
    
      // create static content
      createStaticContent();
    
      // create dynamic content
      createDynamicContent();
    }
    catch(SQLException e)
    {
      throw new DBAccessException(e.getMessage());
    }
  }
	
	// creates the dynamic content of the database
	private void createDynamicContent() throws SQLException
	{
		// Get identifiers for all employees, departments, skills, courses and projects.
		long[] allEmployeeIds = employeeDao.getAllEmployeeIds();
		String[] allDepartmentIds = departmentDao.getAllDepartmentIds();
		long[] allSkillIds = skillDao.getAllSkillIds();
		long[] allProjectIds = projectDao.getAllProjectIds();
		long[] allEventIds = null;
		courseDao.getAllCourseIds();
		
		// assign some random employees to departments
		assignEmployeesToDepartments(allEmployeeIds, allDepartmentIds);

		// assign a random set of qualifications to every employee
		assignSkillsToEmployees(allEmployeeIds, allSkillIds);

		// assign dates to projects
		assignDatesToProjects(allProjectIds);

		// assign pseudo-random leads to projects
		assignLeadsToProjects(allEmployeeIds, allProjectIds);

		// assign planned and random employees to projects
		assignEmployeesToProjects(allEmployeeIds, allProjectIds);

		// create a set of pseudo-random events
		createEvents();

		// retrieve ids from recently created events
		allEventIds = eventDao.getAllEventIds();

		// assign some trainers to some events
		assignTrainersToEvents(allEventIds);

		// assign some attendees to some events
		assignAttendeesToEvents(allEventIds);
	}

    /**
     * Returns a map that describes how to assign 
     * the employees to the departments.
     * 
     * @param employeeCount count of all employees
     * @param departmentIds an array consisting of all department ids
     *  
     * @return Map which maps with every departmentID an Integer
     *         that describes the department size.
     */
    private Map getDepartmentSizes(int employeeCount, String[] departmentIds)
    {
        // number of departments
        int departmentCount = departmentIds.length;
        
        // the map to be returned
        Map departmentSizes = new HashMap();
        
        // 'slack' is the number of employees left after reserving the base count
        int slack = 0;  
        
        // we will include slack but we have to reserve at least this number 
        // for every department so that every department will get at least
        // one employee.
        int baseCount = 0;
        int size = 0;
        if(employeeCount >= departmentCount)
        {
        	for(int i = 0; i < departmentCount; i++)
        	{
        		// there is at least a slot for every department
        		baseCount = 1;
        		slack = employeeCount - departmentCount;
        	}
        }
        else
        {
        	// not enough employees, so some departments may stay empty
        	for(int i = 0; i < departmentCount; i++)
        	{
        		baseCount = 0;
        		slack = employeeCount;
        	}
     	}
        
        // define a default department size
        int averageDepSize = 0;
        // With no departments the loop below never runs and an empty map is returned.
        if(departmentCount != 0)
        {
        	averageDepSize = slack / departmentCount;
        }
        
        // Example with 10 employees and 4 departments: baseCount 1, slack 6, average 1. Index 0
        // gets 1-1+1 = 1, index 1 gets 1+0+1 = 2, index 2 gets 5/10+1 = 1, and the last gets 5+1 =
        // 6. Total 10.
        for(int i = 0; i < departmentCount; i++)
        {
        	size = 0;
    		// Each branch subtracts only the extra above baseCount from slack, and the last
    		// department takes all that is left. So while slack stays non-negative, the sizes sum
    		// to employeeCount.
    		if(slack < 0)
    			slack = 0;

        	// the last department gets the remaining slack + baseCount
            if(i == departmentCount-1)
            {
            	// The last index is checked first, so a department at index 2 or at an odd
            	// multiple of 7 that is also last still takes the remainder.
            	size = slack + baseCount;
                departmentSizes.put(departmentIds[i], new Integer(size));
                slack = slack - size + baseCount;
            }
            // one large department
            else
            if(i == 2)
            {
            	// Index 2 is tested before the parity checks, so when it is not last it always
            	// takes slack/10 plus its base slot.
            	size = slack/10 + baseCount;
                slack = slack - size + baseCount;
                // i is at most departmentCount-2 in these branches, so the divisor is at least 2.
                averageDepSize = slack / (departmentCount-i);
            }	
            // standard department size
            else
            if(i % 2 == 0)
            {
            	// Rounds the average down to a multiple of 7 before adding the base slot; 13
            	// becomes 7.
            	size = averageDepSize - averageDepSize%7 + baseCount;
                slack = slack - size + baseCount;
                averageDepSize = slack / (departmentCount-i);
            }
            else
            // one small department
            if(i % 7 == 0)
            {
            	// Only odd indices reach this test, so it applies to 7, 21, 35 and so on.
            	size = averageDepSize - averageDepSize%17 + baseCount;
                slack = slack - size + baseCount;
                averageDepSize = slack / (departmentCount-i);
            }
            // slightly bigger than standard department
            else
            {
            	size = averageDepSize + averageDepSize/3 + baseCount;
                slack = slack - size + baseCount;
                averageDepSize = slack / (departmentCount-i);
            }
            departmentSizes.put(departmentIds[i], new Integer(size));
        }
        return departmentSizes;
    }

	/** 
	 * Assigns employees to departments and a manager to every department.
     * 
	 * @param allEmployeeIds an array containing all employee ids
	 * @param allDepartmentIds all ids of available departments
	 */
	private void assignEmployeesToDepartments(long[] allEmployeeIds, 
			String[] allDepartmentIds) throws SQLException
	{
        //
        // algorithm to evenly assign employees without mixing up 
        // small indices with higher indices
        //

        // will be used to spread out the insert lists
        int currDep = 0;
		
        long[] employees = allEmployeeIds;
        
        // count employees
        int employeeCount =  employees.length;
        
        // count departments
        int departmentCount = allDepartmentIds.length;
        
        // instruments to hold all the data (also called insert lists in this code)
        long[][] departments= new long[departmentCount][];
        
        // get Departmen objectSizes
        Map departmentSizesMap = getDepartmentSizes(employeeCount, allDepartmentIds);
        
        // this array will hold a counter for every department and indicate
        // how much slots a certain department has left
        int[] departmentSizes = new int[departmentCount];
        
        // this array will hold a counter for every department and indicate
        // on which position in the current insert list
        // the next value [ = the index of an employee to be assigned to a certain department ] 
        // should be attached.
        int[] latestAssignedEmployeeIndex =  new int[departmentCount];
        
        // Calculate array sizes and indices
        for(int i = 0; i < departmentCount; i++)
        {
            // Each insert list is sized exactly to the planned department size; the counters below
            // track free slots and the next write position.
            int currDepSize =  ((Integer) departmentSizesMap.get(allDepartmentIds[i])).intValue();
            
            // set the current department object size here
            departmentSizes[i] = currDepSize;
            
            // assign according insert list
            departments[i] = new long[currDepSize];
            
            // start insertion at index 0
            latestAssignedEmployeeIndex[i] = 0;
        }
        
        // iterate array from both ends
        for(int i = 0 ; i < (employeeCount / 2) ; i++)
        {
            // get next department with space
            currDep = nextDepartmentWithSpace(currDep, departmentCount, departmentSizes);
            
            // import employee in department from the 0 side of employees array
            int nextPlaceInCurrentDepartment = latestAssignedEmployeeIndex[currDep]; 
            // Employees are taken in pairs from both ends of the array, i and n-1-i, and the two
            // go to consecutive departments with space.
            departments[currDep][nextPlaceInCurrentDepartment] = employees[i];
            
            // increment the used counters
            departmentSizes[currDep]--;
            latestAssignedEmployeeIndex[currDep]++;
            
            // get next department with space
            currDep = nextDepartmentWithSpace(currDep, departmentCount, departmentSizes);
            nextPlaceInCurrentDepartment = latestAssignedEmployeeIndex[currDep]; 

            // import employee in department from the end side of employees array
            departments[currDep][nextPlaceInCurrentDepartment] = employees[employeeCount - i -1 ];
            
            // increment the used counters
            departmentSizes[currDep]--;
            latestAssignedEmployeeIndex[currDep]++;
            
            // more randomness
            if( ( (i % 4) == 0 || (i % 7) == 0 || (i % 11) == 0) && (departmentSizes[currDep] > 1) )
            {
            	// import one more pair occasionally
            	++i;
                
                // The extra pair (i+1 and n-2-i after the increment) goes into the same department
                // as the end-side employee. The guard above requires two free slots there. The
                // loop's own i++ then moves past the consumed pair.
                nextPlaceInCurrentDepartment = latestAssignedEmployeeIndex[currDep]; 
                departments[currDep][nextPlaceInCurrentDepartment] = employees[i];
                
                // increment the used counters
                departmentSizes[currDep]--;
                latestAssignedEmployeeIndex[currDep]++;
                
                nextPlaceInCurrentDepartment = latestAssignedEmployeeIndex[currDep]; 
                departments[currDep][nextPlaceInCurrentDepartment] = employees[employeeCount - i -1 ];
                
                // increment the used counters
                departmentSizes[currDep]--;
                latestAssignedEmployeeIndex[currDep]++;
            }
        }
        
        // With an odd count the middle element is the only one no pair reached. Example: 5
        // employees give pairs (0,4) and (1,3), leaving index 2.
        if ((employeeCount % 2) != 0)
        {
        	currDep = nextDepartmentWithSpace(currDep, departmentCount, departmentSizes);
            int currDepWithSpace = latestAssignedEmployeeIndex[currDep]; 
        	departments[currDep][currDepWithSpace] = employees[employeeCount/2];
        }
        
        for(int i = 0; i < departmentCount; i++)
        {
            departmentDao.assignEmployeesToDepartment(departments[i], allDepartmentIds[i]);
            
            // pick a pseudo-random manager from the department's employees
            String s = String.valueOf((i+1) * (i+7) * 37343);
            // Example: for i = 0, 1*7*37343 = 261401, and characters 2..4 give 140, which is then
            // reduced modulo the department size. For i = 1, 597488 gives 748.
            int boss = Integer.parseInt(s.substring(2,5));
            boss %= departments[i].length;
            if(boss < 0)
            	boss = 0;
            departmentDao.assignManagerToDepartment(departments[i][boss], allDepartmentIds[i]);
         }
	}
	
	/** 
	 * Finds the next department that 
     * still has places to assign an employee in.
     * 
	 * @param currDep current department index 
	 * @param departmentCount count of all departments
	 * @param departmentSizes array of departments sizes. The size of the
     *        department is the number of places still free in it.
     *  
	 * @return next department with free places to work with
	 */
	private int nextDepartmentWithSpace(int currDep, int departmentCount, int[] departmentSizes)
	{
		// iterate departmentSizes until free department is found
    	do
		{
			// The search starts at the department after currDep. It only returns when some
			// department has a free slot, so callers must never ask for more slots than
			// getDepartmentSizes provided.
			currDep = (currDep+1) % departmentCount;
		}
		while(departmentSizes[currDep] <= 0);
    	return currDep;
	}
	
	/** 
     * Assigns a random subset of qualifications
     * to the given employees.
     * 
	 * @param allEmployeeIds an array of employeeIds which the qualifications should be added to
	 * @param allSkillIds an array of all existing qualifications
	 */
	private void assignSkillsToEmployees(long[] allEmployeeIds, long[] allSkillIds)
	throws SQLException
	{
        int employeeCount = allEmployeeIds.length;
        
		// The number of skills to assign to employee with index employeeIndex
		int numberOfSkillsToAssign = 0;
        //  The level to assign to a proposed skill 
        short skillLevel = 0;
        // used for checking if a skill has already been assigned to the employee
        Set assignedSkills = null;
        // proposed skill to be assigned to employee
        Long proposedSkillId = null;
        // number of existing skills
        int skillCount = allSkillIds.length;
        
        // Iterate over employees
        for(int i = 0; i < employeeCount; i++)
        {
            // calculate a randomizer based upon the employeeIndex
        	int skillNumberRandomizer = (int) ((((i+11) % 3 + 1) * ((i + 1) % 5 / (double) ((i + 3) * 2) ) + 1 ) * 31);
            // assign skillCount between 1 and 5
            numberOfSkillsToAssign = (skillNumberRandomizer % Configuration.MAX_SKILLS_PER_EMPLOYEE) + 1;
            
            // make sure that not more skills will be assigned than there are skills available.
            if(numberOfSkillsToAssign > skillCount) 
            {
                // Caps the count at the number of skills, because the loop below only ends once
                // that many distinct ids are collected. With no skills it drops to 0 and the loop
                // never runs. For i = 0 the randomizer is (3*(1/6.0)+1)*31 = 46, giving 46 %
                // MAX_SKILLS_PER_EMPLOYEE + 1.
                numberOfSkillsToAssign = skillCount;
            }
            
            // A fresh set per employee, so uniqueness holds per employee only; different employees
            // may share skills.
            assignedSkills = new HashSet();
            // will be needed to arrange that every employee gets different skills
            int index = (i + 5) * (i + 4) * 17 * ( (numberOfSkillsToAssign % 3) + 1);
            int count;
            long longhelp; 
            int random;
            
            // Add randomly skills.
            // Note that this could come to an infinite loop when
            // numberOfSkillsToAssign > skillCount, but it is checked that this
            // doesn't happen.
            while(assignedSkills.size() < numberOfSkillsToAssign)
            {               
                // Assign pseudo-random skill
                count = allSkillIds.length;
                // Keeps index inside the array on every pass. An id already taken just advances
                // index by one without counting.
                index = (index+1) % count;
                proposedSkillId = new Long(allSkillIds[index]);
                
                // Force uniqueness of the items
                if(!assignedSkills.contains(proposedSkillId))
                {
                    // Computed in int before widening. Example: index 0 and i 0 give 489*4721 =
                    // 2308569, whose first four digits give random = 2308.
                    longhelp = (index+1) * (i+489) * 4721;
                    if (longhelp < 0)
                    	longhelp *= -1;
                    String s = String.valueOf(longhelp);
                    s = s.substring(0,4);
                    random = Integer.parseInt(s);
                
                    assignedSkills.add(proposedSkillId);
                    // random*(random-1) % 3 is always 0 or 2, so the level is 1 or 3, never 2. For
                    // 2308 it is 0, giving level 1.
                    skillLevel = (short) ((random * (random - 1) % 3) + 1);

                    employeeDao.assignSkillToEmployee(proposedSkillId, skillLevel, 
                    								 allEmployeeIds[i]);
                    
                    // add a pseudo-randomly generated number to the index
                    index += random;
                }
            }
        }
	}

	/**
	 * Assigns dates to all projects 
     * ensuring that the projects have 
     * both a pseudo-realistic start and a pseudo-realistic end date.
     * It is ensured that the end of the project is always at 
     * least 30 days away from the start of the project.
     * 
	 * @param allProjectIds array of all project ids
	 */
	private void assignDatesToProjects(long[] allProjectIds)
	throws SQLException
	{  
		
		// number of days that the project will last 
		int pseudoRandomProjectDuration = 0;
        
        // number of days that the project will lie in the future (negative values means it started at a past time)
        int pseudoRandomStartDate = 0;
        
        Calendar startDate = null;
        Calendar endDate = null;
        
        // Assign pseudo-randomly dates to projects
		for(int i = 0; i < allProjectIds.length; i++)
		{
            // prepare start date
            pseudoRandomStartDate = (((i % 7) * 16) % Configuration.MAX_PROJECT_OFFSET);
            
            // make sure that there exist projects with a start date
            // in the past as well as some projects that are 
            // like to start in the future
            if( (pseudoRandomStartDate % 3) == 0 )
            {
            	// i%7 of 0, 3 and 6 yields 0, 48 and 96 before the modulo. These are the values
            	// divisible by 3, so they become 0, -48 and -96 days, i.e. starts in the past when
            	// MAX_PROJECT_OFFSET exceeds 96.
            	pseudoRandomStartDate *= -1;
            }

            startDate = Calendar.getInstance();

      		// move the current date with the project start skew 
      		// so that some projects start in the past and some start in 
      		// the future
      		startDate.add(Calendar.DATE, pseudoRandomStartDate);

            // prepare end date
      		pseudoRandomProjectDuration = (((i+3) * 27) % (Configuration.MAX_PROJECT_DURATION - Configuration.MIN_PROJECT_DURATION + 1)) + Configuration.MIN_PROJECT_DURATION;
      		// Duration lies in MIN_PROJECT_DURATION..MAX_PROJECT_DURATION days. For i = 0 it is 81
      		// % (range size) plus the minimum.
      		endDate = getLaterDate(startDate, pseudoRandomProjectDuration);

      		projectDao.assignDatesToProject(allProjectIds[i], Date.valueOf(calendarToString(startDate)), 
      										                  Date.valueOf(calendarToString(endDate)));
		}
	}
	
	
	
	/**
	 * Assigns the pseudo-randomly planned leads 
     * to the projects.
     * 
	 * @param allEmployeeIds an array that contains ids of all employees
     * @param allProjectIds array of all project ids
	 */
	private void assignLeadsToProjects(long[] allEmployeeIds, long[] allProjectIds)
	throws SQLException
	{
        int employeeCount = allEmployeeIds.length;
        // Assign pseudo-random project leads to projects
		for(int i = 0; i < allProjectIds.length; i++)
		{
            // Example with 100 employees: project 0 gets index 73 and project 1 gets 146 % 100 =
            // 46. One employee can lead several projects.
            int pseudoEmpIndex = (((i+1) * 73) % employeeCount);
            projectDao.assignLeadToProject(allEmployeeIds[pseudoEmpIndex], allProjectIds[i]);
		}
	}
	
	/**
	 * Assigns pseudo-randomly calculated employees to all of the 
     * projects that are in the database.
     * 
	 * @param employeeIds an array that contains all employee ids
     * @param allProjectIds array of all project ids
	 */
	private void assignEmployeesToProjects(long[] employeeIds, long[] allProjectIds) throws SQLException 
	{
        // get the count of all available employees
        int employeeCount = employeeIds.length;

        // get the count of all available projects
        int projectCount = allProjectIds.length;

        // definition of max employees per project
        int maxCount = 0;

        long currentProjectId;
        
        // add employees as members to projects
        for(int i = 0; i < projectCount; i++)
        {            
            // get a pseudo-random but repeatable number between 10 and 49
            maxCount = (((i+1) * 71) % 40) + 10;
            currentProjectId = allProjectIds[i];
 
            // get potential employees
            long[] availableEmployees = projectDao.findPotentialEmployeesForProject(currentProjectId, maxCount);
            
            // assign employees to project
            if(availableEmployees.length > 0)
            {
            	// Projects with no potential employees are skipped instead of sending an empty
            	// batch.
            	projectDao.assignEmployeeToProjectBatch(availableEmployees, currentProjectId);
            }
        }
	}

	/**
	 * Creates a set of pseudo-randomly calculated events and adds them 
     * to the database.
	 */
	private void createEvents() throws SQLException
	{
		// get all courses from the database
		CourseWithLanguageDTO[] allCourses = courseDao.getAllCoursesWithLanguages();

		// default currencies
		String[] currencies = {"EUR", "CHF", "USD"};

		// currency exchange rates
		double[] exchangeRates = {1.0, 1.5, 1.3};

		// prepare event dates
		CourseWithLanguageDTO currentCourse = null;
		Calendar startDate      = null;
		Calendar realStartDate  = null;
		Calendar endDate        = null;
        int currentDay          = 0;
		
		// repetition counter for meetings
		int eventCounter = 0;

		// maximum participation
		short maxSeats = 0;

        // random number
        short pseudoRandomCourseDuration = 0; 
        int price = 0;
        String currency = null;
        int currencyIndex = 0;
		
		EventDTO eventDto = null;
		
		// prepare event endDate
		String currentCourseId = null;
		String currentLanguageId = null;
		short currentCourseDuration = 0;
		    
		for(int i = 0; i < allCourses.length; i++)
		{
			currentCourse = allCourses[i];
			currentCourseId = currentCourse.getCourseId();
			currentLanguageId = currentCourse.getLanguageId();
			currentCourseDuration = currentCourse.getDurationDays();
			
			// plan first event within the past 180 days
			startDate = getEventDate(i, Configuration.MAX_EVENT_OFFSET, currentCourseDuration);
            
            // assign currency depending on the language of the course
            currencyIndex = 0;
            if(currentLanguageId.toUpperCase().equals("EN"))
            {
            	// English courses can get any of the three currencies; the index is always 0..2.
            	currencyIndex = ((((i%8)+2) * ((i%5)+5) * 7) % currencies.length);
            }
            else
            {
            	// The % 2 limits other languages to index 0 or 1 (EUR or CHF), never USD. For i >=
            	// 54, 54 % (i+1) is just 54.
            	currencyIndex = (((i%8)+2) * ((i%5)+4) * (54 % (i+1))) % 2;
            }
            
            // assign price    (must be natural)
            price =(int) ( ( currentCourse.ownerId * 552L * currentCourse.durationHours * currentCourse.durationDays) % 301L ) + 600;
            
            // assign currency
            currency = currencies[currencyIndex];

            // adjust price based on course duration
            pseudoRandomCourseDuration = currentCourseDuration;
            // price started in 600..900 (the long product % 301, plus 600). Example: ownerId 1, 8
            // hours, 2 days gives 8832 % 301 = 103, so 703. Times 2 days makes 1406, and CHF at
            // 1.5 makes 2109.
            price *= pseudoRandomCourseDuration;
            
            // adjust currency
            price = (int) (price * exchangeRates[currencyIndex]);
            
            // calculate random eventCounter
            eventCounter = (((((i+1) * 249) * (((i+1) % 13) + 1)) % (Configuration.MAX_COURSE_REPETITION - Configuration.MIN_COURSE_REPETITION + 1)) + Configuration.MIN_COURSE_REPETITION);
            
            // plan repeating events
			for(int j = 0; j < eventCounter; j++)
			{
				// eventCounter lies in MIN_COURSE_REPETITION..MAX_COURSE_REPETITION. Repeats are
				// spaced by 52/eventCounter whole weeks, e.g. 4 repeats start 0, 13, 26 and 39
				// weeks after startDate. The clone keeps startDate unchanged for the next j.
				realStartDate = (Calendar) startDate.clone();

				// add weeks
				realStartDate.add(Calendar.WEEK_OF_YEAR, j * (52/eventCounter));
				
				// make sure that no event starts on a Sunday
                currentDay = realStartDate.get(Calendar.DAY_OF_WEEK);
                if(currentDay == Calendar.SUNDAY)
                {
                	// Setting DAY_OF_WEEK moves within the current calendar week, so which Monday
                	// this lands on depends on the Calendar's first day of week.
                	realStartDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                }
                else
                {
                	// DAY_OF_WEEK runs SUNDAY = 1 to SATURDAY = 7. Example: Wednesday (4) plus 2
                	// days is 6, so the start moves back 6 days. Thursday (5) plus 2 is 7, and 7 %
                	// 7 = 0 leaves it unchanged.
                	int checksum = currentDay + currentCourseDuration;
                    if(checksum > 5)
                    {
                    	realStartDate.add(Calendar.DAY_OF_WEEK, -(checksum % 7));
                    }
                }
				
				// Subtracting one makes the end date inclusive: a 1-day course ends on its start
				// day, and a 3-day course ends two days later.
				endDate = getLaterDate(realStartDate, (currentCourseDuration -1));
				
				// % 15 + 1 + 10 gives 11..25 seats while the product stays non-negative.
				maxSeats = (short) ((j+1) * (j%8+1) * (i+3) * 2651 % 15 + 1 + 10);
				
				eventDto = new EventDTO();
				
				eventDto.setCourseId(currentCourseId);
				eventDto.setLanguageId(currentLanguageId);
				eventDto.setStartDate(calendarToString(realStartDate));
				eventDto.setEndDate(calendarToString(endDate));
				// price is a whole int here, so the double carries it exactly.
				eventDto.setPrice(new BigDecimal( (double) price ));
				eventDto.setCurrency(currency);
				eventDto.setMaxSeats(maxSeats);
				eventDto.setEvaluation(null);
				
				eventDao.createEvent(eventDto);
			}
		}
	}
	
	
	/**
	 * Assigns trainers to events where a trainer 
     * can be found for the given date.
     * Events without an available trainer are left without one.
	 */
	private void assignTrainersToEvents(long[] allEventIds) throws SQLException
	{
 		long currentEventId;
 		long currentTrainerId;
 		String currentCourseId;		
 		
 		for(int i = 0; i < allEventIds.length; i++)
 		{
 			currentEventId = allEventIds[i];
 			
 			// will be -1 if no trainer has been
 			// found for the given date.
 			currentTrainerId = eventDao.findTrainerForEvent(currentEventId);
 			
 			// findTrainerForEvent returns -1 when no trainer fits the date; such events keep no
 			// trainer and their course owner is not touched.
 			if(currentTrainerId != -1)
 			{
 				eventDao.assignTrainerToEvent(currentTrainerId, currentEventId);
 				currentCourseId = eventDao.getCourseIdByEventId(currentEventId);
                // make the trainer 'own' the course
 				courseDao.assignOwnerToCourse(currentTrainerId, currentCourseId);
 			}
 		}
	}

	/**
	 * Assigns attendees to events. 
     * The events are visited in a pseudo-random order
     * and pseudo-randomly chosen employees are assigned to them.
	 */
	private void assignAttendeesToEvents(long[] allEventIds) throws SQLException
	{
		// pseudo-random start index into the event ids
		int eventIndex = (((allEventIds.length+1) % 7) * (allEventIds.length+1) * ((allEventIds.length+1) % 5)  / (allEventIds.length+1) ) % allEventIds.length;
        
        long currentEventId = 0;
        EventDTO currentEvent = null;
        Date today = new Date(System.currentTimeMillis());
        java.util.Calendar helperCalendar = java.util.Calendar.getInstance();
        helperCalendar.add(java.util.Calendar.DAY_OF_MONTH, 21);
        
        Date inThreeWeeks = new Date(helperCalendar.getTimeInMillis());
        
        Date currentEventDate = null;
        int numberOfEmployees = 0;
        long[] availableAttendees = null;
        int availableAttendeeCount = 0;
        Calendar endOfEvent = null;
        
        // instruments to set if the evaluation block is filled and the boolean if the
        // attendee actually visited the event (they only get evaluated and set as 
        // attended after the event is over)
        short isParticipant = 0;
        short isEvaluatingParticipant = 0;
        
        Calendar registrationDate = null;
        int randomDaysBeforeEvent = 0;
        int minAttendance = 0;
        int minMaxDifference = 0;
		// eventIndex starts at ((n+1)%7)*((n+1)%5) % n, because multiplying and then dividing by
		// n+1 cancels out. With 100 events that gives 3*1 % 100 = 3. The loop steps back by one
		// and wraps, so over n passes it visits every event exactly once: 3, 2, 1, 0, 99, ..., 4.
		for(int i = 0; i < allEventIds.length; i++)
		{
			// get next event id
			currentEventId = allEventIds[eventIndex];
			
			// step back to the previous event index
			eventIndex = (eventIndex - 1) % allEventIds.length;
            // Java's % keeps the sign of the left operand, so stepping back from 0 gives -1, and
            // that is mapped to the last index here.
            if(eventIndex < 0)
            	eventIndex = allEventIds.length-1;
            
            currentEvent = eventDao.getEvent(currentEventId);

            currentEventDate = java.sql.Date.valueOf(currentEvent.startDate);
            
            minAttendance = 0;
            minMaxDifference = 0;
            numberOfEmployees = 0;
            if(currentEventDate.before(today))
            {
            	// Events that already started get between 75% and 100% of their seats. With
            	// maxSeats 20: minAttendance 15, difference 5, so the count falls in 16..20.
            	minAttendance = (currentEvent.getMaxSeats() * 3 / 4);
                minMaxDifference = currentEvent.getMaxSeats() - minAttendance;
            	numberOfEmployees = ( (i+1) * currentEvent.getMaxSeats() + (i%7) * 23) % minMaxDifference + 1 + minAttendance;
            }
            else
            if(currentEventDate.before(inThreeWeeks))
            {
            	// Events starting within 21 days get between a third of the seats and all of them.
            	// With maxSeats 20: minAttendance 6, difference 14, so the count falls in 7..20.
            	minAttendance = (currentEvent.getMaxSeats() / 3);
                minMaxDifference = currentEvent.getMaxSeats() - minAttendance;
            	numberOfEmployees = (  (i+1) * currentEvent.getMaxSeats() * 256 * (i%5+2) * (i+3) % 19)  % minMaxDifference  + 1 + minAttendance;
            }
            else
            {
            	// number of employees to be assigned falls between 0 to 60% of maxEmployees
            	numberOfEmployees = (((i%3) + 1) * ((i%7) + 1) * 1489) % ((currentEvent.maxSeats * 3) / 5); 
            }
            
            // Only the far-future branch can yield 0; it uses % (maxSeats*3/5). createEvents gives
            // maxSeats of at least 11, so that divisor is at least 6.
            if(numberOfEmployees > 0)
            {
	        	availableAttendees = eventDao.findAttendeesForEvent(currentEventId, numberOfEmployees);
	        	
	        	availableAttendeeCount = availableAttendees.length;
	        	
	        	if(availableAttendeeCount > 0)
	        	{
		            endOfEvent = Calendar.getInstance();
		            endOfEvent.setTime(java.sql.Date.valueOf(currentEvent.getEndDate()));
	
		          	// Participation depends on the end date compared with the current time, while
		          	// the count above compared the start date with today. An event that is running
		          	// gets a past-style count, but nobody is marked as a participant.
		          	// updateSkillSet runs once for all found attendees before any of them is
		          	// inserted.
		          	isParticipant = 0;
		            isEvaluatingParticipant = 0;
		            // if the present date is after the end date of the current event
		            // make the assigned attendees visit the course
		            if(Calendar.getInstance().after(endOfEvent))
		            {
		            	isParticipant = 1;
		            	updateSkillSet(eventDao.getCourseIdByEventId(currentEventId),
		            				   availableAttendees);
		            }
        			for(int j = 0; j < availableAttendeeCount; j++)
        			{
        	            // isEvaluatingParticipant is reset only per event, so it stays 0 unless
        	            // the event is over. The formula gives 0 for j = 0..4, 1 for j = 5..9, 0
        	            // for j = 10..14, and so on.
        	            if( isParticipant == 1)
        	            {
        	            	// some participants will be evaluating participants:
        	            	isEvaluatingParticipant = (short) ( ( ( (j+1) * 3 + (j%5+1)) ) % 2);
        	            }

        	            registrationDate = Calendar.getInstance();
        	            registrationDate.setTime(java.sql.Date.valueOf(currentEvent.getStartDate()));
        	            
        	            // registration at max. 59 days, min 0 days before the start date
        	            randomDaysBeforeEvent = (((j+1)*(j+2))/(j+3)) * 54641 % 60;

        	            // Whole days before the start, 0..59. For j = 0: 2/3 = 0, so 0 days. For j
        	            // = 1: 6/4 = 1, and 54641 % 60 = 41 days.
        	            registrationDate.add(Calendar.DATE, -randomDaysBeforeEvent);

        	            // move the registration time back by between 2 and 14 hours
        	            registrationDate.setTimeInMillis(registrationDate.getTimeInMillis() - 
        	            							    ((j+1) * 52151746 % 43200000) - 7200000);
        	            
        	            // The registration time was moved back by 7200000 ms (2 h) plus up to just
        	            // under 43200000 ms (12 h). For j = 0 that is 8951746 + 7200000 ms, about
        	            // 4.5 h.
        	            eventDao.assignAttendeePlusEvaluationToEvent(availableAttendees[j], currentEventId, 
        	                    					         		 registrationDate, isParticipant, 
        	                    					         		 isEvaluatingParticipant);
        			}
	        	}
            }
		}
	}
	
	// modifies the employee skill set, assuming that they are taking the given course
	// @param courseId	the id of the course
	// @param employees	the internal ids of the employees
	private void updateSkillSet(String courseId, long[] employees)	throws SQLException
	{
		// Course skills are read once and reused for every attendee.
		RatedSkillDTO[] courseSkills = courseDao.getSkillsByCourse(courseId);
		RatedSkillDTO[] employeeSkills = null;
		Map employeeSkillSet = null;
		long currentSkillId;
		short currentCourseLevel;
		Object levelObject;
	    // Iterate over employees at the course
        for(int i = 0; i < employees.length; i++)
        {
        	employeeSkills = employeeDao.getSkillsByEmployee(employees[i]);
        	
            employeeSkillSet = new HashMap();
        	
			// convert employee skill assigment array to map 
			for(int j = 0 ; j < employeeSkills.length ; j++)
			{
				// Keys are boxed Long values, so the lookup below must also use a Long to match.
				employeeSkillSet.put(new Long(employeeSkills[j].getSkillId()), new Short(employeeSkills[j].getLevel()));
			}

			// get course skill assignments and compare them with existing employee
			// assignments (check with the previously 
			// created map for faster lookup):
			for(int j = 0; j < courseSkills.length; j++)
			{
				currentSkillId = courseSkills[j].getSkillId();
				currentCourseLevel = courseSkills[j].getLevel();
				levelObject = employeeSkillSet.get(new Long(currentSkillId));
				if(levelObject == null)
				{
					employeeDao.assignSkillToEmployee(currentSkillId, currentCourseLevel, 
                                                      employees[i]);
				}
				else
				if(((Short) levelObject).shortValue() < currentCourseLevel )
				{
					// Existing levels are only raised to the course level, never lowered; missing
					// skills are added at the course level.
					employeeDao.updateSkillForEmployee(currentSkillId, currentCourseLevel, 
                                                       employees[i]);
				}
			}
        }
		
    }
    
    // returns the next normalized Calendar instance
    private Calendar getEventDate(int courseIndex, int maxOffSet, short eventDuration)
    {
        Calendar startDate = Calendar.getInstance();
        // The product is computed in int before widening to long. For courseIndex 0 it is
        // 44647704; characters 2..4 give "647", which becomes 647 % maxOffSet days back.
        long longhelper = (courseIndex+1) * (courseIndex+3) * (courseIndex+4) * (courseIndex%6 + 1) * 174 * 21383;
        if (longhelper < 0)
        	longhelper *= -1;
        String s = String.valueOf(longhelper);
        s = s.substring(2,5);
        int random = Integer.parseInt(s);
        int checksum = 0;
        
		// pseudo-randomize start date (but move it towards the past)
        int pseudoRandomStartDate = random % maxOffSet;
        // Negating puts the start in the past, up to maxOffSet-1 days back, before the weekday
        // adjustment.
        pseudoRandomStartDate *= -1;
        
        startDate.add(Calendar.DATE, pseudoRandomStartDate);
        
        // make sure that no event starts on a Sunday
        int currentDay = startDate.get(Calendar.DAY_OF_WEEK);
        if(currentDay == Calendar.SUNDAY)
        {
        	startDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        }
        else
        {
        	checksum = currentDay + eventDuration;
            // Same weekday rule as in createEvents: DAY_OF_WEEK plus duration above 5 moves the
            // start back by the sum % 7 days.
            if(checksum > 5)
            {
            	startDate.add(Calendar.DAY_OF_WEEK, -(checksum % 7));
            }
        }
        
		return startDate;
	}

	// returns a new normalized calendar instance
    private Calendar getLaterDate(Calendar cal, int offset)
    {
    	// Works on a clone so the caller's Calendar is left unchanged; createEvents reuses
    	// realStartDate after this call.
    	Calendar temp = (Calendar) cal.clone();
		temp.add(Calendar.DATE, offset);
		return temp;
	}

	// 'normalizes' the date expression (for dates in the database)
	// the output is of the form yyyy-m-d
	// Important:
	// the month starts to count from 1, not from 0
	// the day starts to count from 1, not from 0
	private String calendarToString(Calendar calendar)
	{
		// MONTH is zero-based, hence the +1. Month and day are not zero-padded, so the seventh of
		// March comes out as "-3-7". Callers pass this string to java.sql.Date.valueOf.
		return new StringBuffer().append(calendar.get(Calendar.YEAR)).append('-')
				 .append(calendar.get(Calendar.MONTH)+1).append('-')
				 .append(calendar.get(Calendar.DAY_OF_MONTH))
				 .toString();
	}
    
    public void ejbRemove() {}
    public void ejbActivate() {}
    public void ejbPassivate() {}
    public void setSessionContext(javax.ejb.SessionContext context)
	{
		this.myContext = context;
	}  
    /**
     * Returns the fixed employee counts from Configuration; it does not touch the database.
     */
    public AllocationDTO getAllocation()
    {
        AllocationDTO allocation = new AllocationDTO();
        allocation.setMinEmployeeCount(Configuration.MIN_EMPLOYEE_COUNT);
        allocation.setStandardEmployeeCount(Configuration.STANDARD_EMPLOYEE_COUNT);
        allocation.setMaxEmployeeCount(Configuration.MAX_EMPLOYEE_COUNT);
        return allocation;
    }
}
