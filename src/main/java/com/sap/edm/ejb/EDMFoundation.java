package com.sap.edm.ejb;

import com.sap.edm.common.AlreadyAssignedException;
import com.sap.edm.common.CourseDescriptionNotFoundException;
import com.sap.edm.common.CourseNotFoundException;
import com.sap.edm.common.DBAccessException;
import com.sap.edm.common.DepartmentNotFoundException;
import com.sap.edm.common.EmployeeNotFoundException;
import com.sap.edm.common.EvaluationException;
import com.sap.edm.common.EventNotFoundException;
import com.sap.edm.common.FormNotFoundException;
import com.sap.edm.common.InvalidValueException;
import com.sap.edm.common.LanguageNotFoundException;
import com.sap.edm.common.ProjectNotFoundException;
import com.sap.edm.common.SkillException;
import com.sap.edm.common.SkillNotFoundException;
import com.sap.edm.dto.CourseDTO;
import com.sap.edm.dto.CourseDescriptionDTO;
import com.sap.edm.dto.DepartmentDTO;
import com.sap.edm.dto.EmployeeDTO;
import com.sap.edm.dto.EventDTO;
import com.sap.edm.dto.FormDTO;
import com.sap.edm.dto.FormInputDTO;
import com.sap.edm.dto.LanguageDTO;
import com.sap.edm.dto.ProjectDTO;
import com.sap.edm.dto.RatedSkillDTO;
import com.sap.edm.dto.SkillDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface EDMFoundation extends EJBObject {
	
    /**
     * Assigns an employee as attendee to an event.
     * 
     * @param employeeId Identifier of the employee to assign
     * @param eventId Identifier of the event
     * 
     * @exception EmployeeNotFoundException Exception.
     * @exception SkillException Exception.
     */
    public void assignAttendeeToEvent(long employeeId, long eventId) 
                                                                    throws
                                                                             RemoteException, 
                                                                             DBAccessException, 
                                                                             com.sap.edm.common.EmployeeNotFoundException, 
                                                                             com.sap.edm.common.EventNotFoundException, 
                                                                             com.sap.edm.common.SkillException, 
                                                                             com.sap.edm.common.AlreadyAssignedException;
      
    /**
     * Assigns an employee to a department.
     *
     * @param employeeId Identifier of the corresponding employee entity
     * @param departmentId Identifier of the corresponding department entity
     */
    public void assignEmployeeToDepartment(long employeeId, String departmentId) 
                                                                                                          throws
                                                                                                                 RemoteException, 
                                                                                                                 DBAccessException, 
                                                                                                                 com.sap.edm.common.EmployeeNotFoundException, 
                                                                                                                 com.sap.edm.common.DepartmentNotFoundException;    
    
    /**
     * Assigns an employee to a project.
     *
     * @param employeeId Identifier of the corresponding employee entity to assign.
     * @param projectId Identifier of the corresponding project entity to assign.
     * @exception ProjectNotFoundException Project could not be found in the database for this projectId.
     */
    public void assignEmployeeToProject(long employeeId, long projectId) 
                                                                                    throws
                                                                                             RemoteException, 
                                                                                             DBAccessException, 
                                                                                             com.sap.edm.common.EmployeeNotFoundException, 
                                                                                             com.sap.edm.common.ProjectNotFoundException;
    
    /**
     * Assigns a special evaluation form to a course.
     *
     * @param formId Identifier of the corresponding evaluation form entity.
     * @param courseId Identifier of the course to assign.
     */
    public void assignEvaluationFormToCourse(long formId, String courseId) 
                                                                                                                          throws
                                                                                                                                 RemoteException, 
                                                                                                                                 DBAccessException, 
                                                                                                                                 com.sap.edm.common.FormNotFoundException, 
                                                                                                                                 com.sap.edm.common.CourseNotFoundException, 
                                                                                                                                 com.sap.edm.common.AlreadyAssignedException;    
    
    /**
     * Assigns a employee for a lead role.
     * 
     * @param employeeId Identifier of the employee to assign
     * @param projectId Identifier of the project
     * @exception EmployeeNotFoundException Employee could not be found in the database for this employeeId.
     * @exception ProjectNotFoundException Project could not be found in the database for this projectId.
     * @exception AlreadyAssignedException Employee already assigned as lead.
     */
    public void assignLeadToProject(long employeeId, long projectId) 
                                                                                    throws
                                                                                             RemoteException, 
                                                                                             DBAccessException, 
                                                                                             com.sap.edm.common.EmployeeNotFoundException, 
                                                                                             com.sap.edm.common.ProjectNotFoundException, 
                                                                                             com.sap.edm.common.AlreadyAssignedException;
    
    /**
     * Assigns a employee for a department management.
     *
     * @param employeeId Identifier of the corresponding employee entity to assign.
     * @param departmentId Identifier of the corresponding department entity to assign.
     * @exception DepartmentNotFoundException Department could not be found in the database for this departmentId.
     */
    public void assignManagerToDepartment(long employeeId,String departmentId ) 
                                                                                                                 throws
                                                                                                                        RemoteException, 
                                                                                                                        DBAccessException, 
                                                                                                                        com.sap.edm.common.EmployeeNotFoundException, 
                                                                                                                        com.sap.edm.common.DepartmentNotFoundException;    
    
    /**
     * Assigns an employee for a course owner role.
     *
     * @param employeeId Identifier of the corresponding employee entity to assign.
     * @param courseId Identifier of the corresponding course entity to assign.
     */
    public void assignOwnerToCourse(long employeeId, String courseId) 
                                                                                                                    throws
                                                                                                                           RemoteException, 
                                                                                                                           DBAccessException, 
                                                                                                                           com.sap.edm.common.EmployeeNotFoundException, 
                                                                                                                           com.sap.edm.common.CourseNotFoundException, 
                                                                                                                           com.sap.edm.common.AlreadyAssignedException;
    
    /**
     * Assigns a skill to a course with a particular level.
     *
     * @param skillId Identifier of the corresponding skill entity to assign.
     * @param level Rating of the skill.
     * @param courseId Identifier of the corresponding course primary key object.
     * @exception SkillNotFoundException Skill could not be found in the database for this skillId.
     * @exception CourseNotFoundException Course could not be found in the database for this courseId.
     * @exception AlreadyAssignedException Course already has an assigned skill with the same id.
     */
    public void assignSkillToCourse(long skillId, short level, String courseId) 
                                                                            throws
                                                                            RemoteException, 
                                                                            DBAccessException, 
                                                                            com.sap.edm.common.SkillNotFoundException, 
                                                                            com.sap.edm.common.CourseNotFoundException, 
                                                                            com.sap.edm.common.AlreadyAssignedException;
    
    /**
     * Assigns a skill to a employee with a particular level.
     *
     * @param skillId Identifier of the corresponding skill entity to assign.
     * @param level Rating of the skill.
     * @param employeeId Identifier of the corresponding employee entity.
     * @exception SkillNotFoundException Skill could not be found in the database for this skillId.
     * @exception EmployeeNotFoundException Employee could not be found in the database for this employeeId.
     * @exception AlreadyAssignedException Employee already has an assigned skill with the same id.
     */
    public void assignSkillToEmployee(long skillId, short level, long employeeId) 
                                                                    throws
                                                                          RemoteException, 
                                                                          DBAccessException, 
                                                                          com.sap.edm.common.SkillNotFoundException, 
                                                                          com.sap.edm.common.EmployeeNotFoundException, 
                                                                          com.sap.edm.common.AlreadyAssignedException;
    
    /**
     * Assigns a skill to a project with a particular level.
     *
     * @param skillId Identifier of the corresponding skill entity to assign.
     * @param level Rating of the skill.
     * @param projectId Identifier of the corresponding project entity.
     * @exception SkillNotFoundException Skill could not be found in the database for this skillId.
     * @exception ProjectNotFoundException Project could not be found in the database for this projectId.
     * @exception AlreadyAssignedException Project already has an assigned skill with the same id.
     */
    public void assignSkillToProject(long skillId, short level, long projectId) 
                                                                    throws
                                                                          RemoteException, 
                                                                          DBAccessException, 
                                                                          com.sap.edm.common.SkillNotFoundException, 
                                                                          com.sap.edm.common.ProjectNotFoundException, 
                                                                          com.sap.edm.common.AlreadyAssignedException;
    
    /**
     * Assigns an employee as trainer to an event.
     * 
     * @param employeeId Identifier of the employee to assign
     * @param eventId Identifier of the event
     *
     * @exception EmployeeNotFoundException Exception.
     * @exception SkillException Exception.
     */
    public void assignTrainerToEvent(long employeeId, long eventId) 
                                                                    throws
                                                                            RemoteException, 
                                                                            DBAccessException, 
                                                                            com.sap.edm.common.EmployeeNotFoundException, 
                                                                            com.sap.edm.common.EventNotFoundException, 
                                                                            com.sap.edm.common.SkillException, 
                                                                            com.sap.edm.common.AlreadyAssignedException;    
    

    /**
     * Stores the data of a course in the data storage.
     * 
     * @param course Data object of the course.
     */
    public String createCourse(CourseDTO course) 
                                                throws
                                                       RemoteException, 
                                                       DBAccessException, 
                                                       com.sap.edm.common.FormNotFoundException, 
                                                       com.sap.edm.common.EmployeeNotFoundException, 
                                                       com.sap.edm.common.InvalidValueException;
    
    /**
     * Stores a description for a course in the scope of a defined language.
     *
     * @param description Data object of a course description.
     * @exception CourseNotFoundException Course could not be found in the database for this courseId.
     * @exception LanguageNotFoundException Language could not be found in the database for this language.
     */
    public void createCourseDescription(CourseDescriptionDTO description) 
                                                                                    throws
                                                                                           RemoteException, 
                                                                                           DBAccessException, 
                                                                                           com.sap.edm.common.CourseNotFoundException, 
                                                                                           com.sap.edm.common.LanguageNotFoundException;
    
    /**
     * Stores data for a department in the data storage.
     * 
     * @param department Data Transfer Object for a EDM department.
     * @return The id of the department is returned to the client.
     */
    public String createDepartment(DepartmentDTO department) throws
                                                                      RemoteException, 
                                                                      DBAccessException, 
                                                                      com.sap.edm.common.EmployeeNotFoundException;
    
    /**
     * Stores data of a employee in the persistent store.
     *
     * @param employee Data object of the employee
     * @throws DBAccessException If the employee could not be stored in the persistent store
     */
    public long createEmployee(EmployeeDTO employee) 
                                                                            throws
                                                                                     RemoteException, 
                                                                                     DBAccessException, 
                                                                                     com.sap.edm.common.DepartmentNotFoundException, com.sap.edm.common.InvalidValueException;
    
    /**
     * Stores data of an evaluation form in the persistent store.
     * 
     * @param form Data transfer object for a class of a evaluation form.
     */
    public long createForm(FormDTO form) 
                                                            throws
                                                                   RemoteException, 
                                                                   DBAccessException;
    
    /**
     * Stores data of an evaluation form input in the persistent store.
     * 
     * @param formInput Data transfer object of a object containing a filled out evaluation form.
     */
    public long createFormInput(FormInputDTO formInput) 
                                                            throws
                                                                   RemoteException, 
                                                                   DBAccessException;
    
    /**
     * Stores the data of a event in the data storage.
     * 
     * @param event Data object containing the data of the event to store.
     */
    public long createEvent(EventDTO event) 
                                                                    throws
                                                                             RemoteException, 
                                                                             DBAccessException, 
                                                                             com.sap.edm.common.CourseNotFoundException, 
                                                                             com.sap.edm.common.CourseDescriptionNotFoundException, 
                                                                             com.sap.edm.common.EmployeeNotFoundException, 
                                                                             com.sap.edm.common.LanguageNotFoundException, 
                                                                             com.sap.edm.common.InvalidValueException, 
                                                                             com.sap.edm.common.SkillException, 
                                                                             com.sap.edm.common.AlreadyAssignedException;
    
    /**
     * Stores data of a language in the persistent store.
     * 
     * @param language Data transfer object of a language.
     */
    public String createLanguage(LanguageDTO language) 
                                                            throws
                                                                   RemoteException, 
                                                                   DBAccessException;
    
    /**
     * Stores the data of a project in the data storage.
     * 
     * @param project Data object of the project
     */
    public long createProject(ProjectDTO project) 
                                                            throws
                                                                   RemoteException, 
                                                                   DBAccessException, 
                                                                   com.sap.edm.common.EmployeeNotFoundException, 
                                                                   com.sap.edm.common.InvalidValueException;
    
    /**
     * Stores data of a skill description in the persistent store.
     * 
     * @param skill Data transfer object of a skill (description).
     */
    public long createSkill(SkillDTO skill) 
                                                            throws
                                                                   RemoteException, 
                                                                   DBAccessException, 
                                                                   com.sap.edm.common.LanguageNotFoundException;
    
    /**
     * Checks, whether a employee has already filled out the evaluation form for an event.
     * @param employeeId Identifier of the employee
     * @param eventId Identifier of the event
     * @return <code>true</code> If the employee has already filled out the evaluation form for the event.
     */
    public boolean employeeHasEvaluatedEvent(long employeeId, long eventId) 
                                                                   throws
                                                                          RemoteException, 
                                                                          DBAccessException, 
                                                                          com.sap.edm.common.EmployeeNotFoundException, 
                                                                          com.sap.edm.common.EventNotFoundException;
      
    /**
     * Checks if employee has attended the event
     * 
     * @param employeeId Identifier of the employee whose attendance is checked
     * @param eventId Identifier of the event
     * @return If the employee has attended the event
     */
    public boolean employeeHasParticipatedEvent(long employeeId, long eventId) 
                                                                   throws
                                                                          RemoteException, 
                                                                          DBAccessException, 
                                                                          com.sap.edm.common.EmployeeNotFoundException, 
                                                                          com.sap.edm.common.EventNotFoundException;
    
    /**
     * Checks if an employee has all needed skills for particular course.
     *  
     * @param employeeId Identifier of the employee to check.
     * @param courseId Identifier of the corresponding course to check against.
     * @return Whether an employee has all skills for a course.
     */
    public boolean employeeHasSkillsForCourse(long employeeId, String courseId) 
                                                                    throws
                                                                            RemoteException, 
                                                                            DBAccessException, 
                                                                            com.sap.edm.common.EmployeeNotFoundException, 
                                                                            com.sap.edm.common.CourseNotFoundException;
    
    /**
     * Checks if an employee has all needed skills for particular project.
     *  
     * @param employeeId Identifier of the employee to check.
     * @param projectId Identifier of the corresponding project to check against.
     * @return Whether an employee has all skills for a project.
     */
    public boolean employeeHasSkillsForProject(long employeeId, long projectId) 
                                                                            throws
                                                                                   RemoteException, 
                                                                                   DBAccessException, 
                                                                                   com.sap.edm.common.EmployeeNotFoundException, 
                                                                                   com.sap.edm.common.ProjectNotFoundException;
    
    /**
     * Checks if an certain employee is available in a time range of a event.
     *
     * @param employeeId Identifier of the employee
     * @param startDate Start datetime to check
     * @param endDate End datetime to check
     * @return <code>true</code> if the employee is available in the time range of the event.
     * @exception EmployeeNotFoundException Employee could not be found in the database for this employeeId.
     */
    public boolean employeeIsAvailableForEvent(long employeeId, java.lang.String startDate, java.lang.String endDate) 
                                                                   throws
                                                                          RemoteException, 
                                                                          DBAccessException, 
                                                                          com.sap.edm.common.EmployeeNotFoundException;
    
    /**
     * Gets all stored descriptions of all courses from the data storage.
     * @return All stored course descriptions. 
     */
    public CourseDescriptionDTO[] getAllCourseDescriptions() 
                                                                                throws
                                                                                       RemoteException, 
                                                                                       DBAccessException;
    
    /**
     * Gets all stored courses from the data storage.
     * 
     * @return All stored courses. 
     */
    public CourseDTO[] getAllCourses() 
                                                                        throws
                                                                               RemoteException, 
                                                                               DBAccessException;
    
    /**
     * Gets all stored departments from the data storage.
     * 
     * @return All stored departments. 
     */
    public DepartmentDTO[] getAllDepartments() 
                                                                            throws
                                                                                   RemoteException, 
                                                                                   DBAccessException;
    
    /**
     * Gets all stored employees from the data storage.
     * 
     * @return All stored employees.
     */
    public EmployeeDTO[] getAllEmployees() 
                                                                            throws
                                                                                   RemoteException, 
                                                                                   DBAccessException;
    
    /**
     * Gets all stored evaluation forms from the data storage.
     * 
     * @return All stored evaluation forms.
     */
    public FormDTO[] getAllForms() 
                                                                throws
                                                                       RemoteException, 
                                                                       DBAccessException;
      
    /**
     * Gets all stored evaluation form inputs from the data storage.
     * 
     * @return All stored evaluation form inputs.
     */
    public FormInputDTO[] getAllFormInputs() 
                                                                throws
                                                                       RemoteException, 
                                                                       DBAccessException;
    
    /**
     * Gets all stored events from the data storage.
     * 
     * @return All stored events.
     */
    public EventDTO[] getAllEvents() 
                                                                        throws
                                                                               RemoteException, 
                                                                               DBAccessException;
    
    /**
     * Gets all stored projects from the data storage.
     * 
     * @return All stored projects.
     */
    public ProjectDTO[] getAllProjects() 
                                                                    throws
                                                                           RemoteException, 
                                                                           DBAccessException;
    
    /**
     * Gets all stored skills from the data storage.
     * @return All stored skills. 
     */
    public SkillDTO[] getAllSkills() 
                                                                        throws
                                                                               RemoteException, 
                                                                               DBAccessException;
    
    /**
     * Get all employees who attend an event.
     * 
     * @param eventId Identifier of the passed event.
     * @return Identifier of all participants.
     * @exception EventNotFoundException Event could not be found in the database for this eventId.
     */
    public long[] getAttendeesByEvent(long eventId) 
                                                                            throws
                                                                                     RemoteException, 
                                                                                     DBAccessException, 
                                                                                     com.sap.edm.common.EventNotFoundException;
    
    /**
     * Gets the data of a course from the data storage.
     * 
     * @param courseId Identifier of the course
     * @return Data object of the course with Id courseId
     */
    public CourseDTO getCourse(String courseId) 
                                                                            throws
                                                                                   RemoteException, 
                                                                                   DBAccessException;
    
    /**
     * Gets a stored description for a course in the scope of the defined language.
     * @param courseId Identifier of the course.
     * @param languageId Identifier of the language.
     * @return Stored course description in the scope of the corresponding language
     */
    public CourseDescriptionDTO getCourseDescription(String courseId, String languageId) 
                                                                            throws
                                                                                   RemoteException, 
                                                                                   DBAccessException;
    
    /**
     * Get all associated course for a specific skill.
     * @param skillId Identifier of the skill.
     * @returns All courses with the particular skill, identified by their identifiers.
     * @exception SkillNotFoundException Skill could not be found in the database for this skillId.
     * 
     */
    public String[] getCoursesBySkill(long skillId) 
                                                                                                throws
                                                                                                       RemoteException, 
                                                                                                       DBAccessException, 
                                                                                                       com.sap.edm.common.SkillNotFoundException;
      
    /**
     * Gets the data of a department from the data storage.
     * 
     * @param departmentId Identifier for the department
     * @return Data object of the department
     */
    public DepartmentDTO getDepartment(String departmentId) 
                                                                    throws
                                                                             RemoteException, 
                                                                             DBAccessException;
    
    /**
     * Gets the data of a employee from the data storage.
     * 
     * @param employeeId Identifier for the employee.
     * @return Data object of the employee
     */
    public EmployeeDTO getEmployee(long employeeId) 
                                                                            throws
                                                                                     RemoteException, 
                                                                                     DBAccessException;
    
    /**
     * Gets all employees working for a certain project.
     * 
     * @param projectId Identifier of the corresponding project entity.
     * @return All employees working for a certain project.
     * @exception ProjectNotFoundException Project could not be found in the database for this projectId.
     */
    public long[] getEmployeesByProject(long projectId) 
                                                                            throws
                                                                                     RemoteException, 
                                                                                     DBAccessException, 
                                                                                     com.sap.edm.common.ProjectNotFoundException;
    
    /**
     * Gets all assigned employees who are assigned to a certain skill.
     * 
     * @param skillId Identifier of the skill.
     * @returns All employees who are assigned to a certain skill.
     */
    public long[] getEmployeesBySkill(long skillId) 
                                                                        throws
                                                                               RemoteException, 
                                                                               DBAccessException, 
                                                                               com.sap.edm.common.SkillNotFoundException;

    /**
     * Gets the form with the Id formId from the data storage.
     * 
     * @param formId FormId of the form
     * @return Data object of the form
     */
    public FormDTO getForm(long formId) 
                                                                    throws
                                                                           RemoteException, 
                                                                           DBAccessException;
    
    /**
     * Gets the data of a event from the data storage.
     * 
     * @param eventId Identifier of the event
     * @return Data object of the event with Id eventId
     */
    public EventDTO getEvent(long eventId) 
                                                                    throws
                                                                             RemoteException, 
                                                                             DBAccessException;
    
    /**
     * Gets all events which are assigned to a certain employee.
     * 
     * @param employeeId Identifier of the employee.
     * @returns All events which are assigned to a certain employee, identified by their identifiers.
     * @exception EmployeeNotFoundException Employee could not be found in the database for this employeeId.
     */
    public long[] getEventsByEmployee(long employeeId) 
                                                                            throws
                                                                                     RemoteException, 
                                                                                     DBAccessException, 
                                                                                     com.sap.edm.common.EmployeeNotFoundException;

    /**
     * Gets the data of a project from the data storage.
     * 
     * @param projectId Identifier of the project.
     * @return Data object of the project with Id projectId
     */
    public ProjectDTO getProject(long projectId) 
                                                                    throws
                                                                           RemoteException, 
                                                                           DBAccessException;
    
    /**
     * Gets all projects which are assigned to a certain employee.
     * 
     * @param employeeId Identifier of the employee.
     * @returns All projects which are assigned to a certain employee, identified by their identifiers.
     * @exception EmployeeNotFoundException Employee could not be found in the database for this employeeId.
     */
    public long[] getProjectsByEmployee(long employeeId) 
                                                                        throws
                                                                               RemoteException, 
                                                                               DBAccessException, 
                                                                               com.sap.edm.common.EmployeeNotFoundException;
    
    /**
     * Gets all projects with associated skills.
     * 
     * @param skillId Identifier of the skill.
     * @returns All projects with associated to a particular skills, identified by their identifiers.
     * @exception SkillNotFoundException Skill could not be found in the database for this skillId.
     */
    public long[] getProjectsBySkill(long skillId) 
                                                                            throws
                                                                                     RemoteException, 
                                                                                     DBAccessException, 
                                                                                     com.sap.edm.common.SkillNotFoundException;
    
    /**
     * Gets a skill from the data storage in the scope of the defined language.
     * @param skillId Identifier of the skill.
     * @param languageId Identifier of the language.
     * @return Skill in the scope of a language. 
     */
    public SkillDTO getSkill(long skillId, String languageId) 
                                                                            throws
                                                                                   RemoteException, 
                                                                                   DBAccessException;
        
    /**
     * Gets all associated skills for a course.
     *
     * @param courseId Identifier of the corresponding course entity.
     * @return Identifiers of all associated skills for the particular course.
     * @exception CourseNotFoundException Course could not be found in the database for this courseId.
     */
    public RatedSkillDTO[] getSkillsByCourse(String courseId) 
                                                                                                                        throws
                                                                                                                               RemoteException, 
                                                                                                                               DBAccessException, 
                                                                                                                               com.sap.edm.common.CourseNotFoundException;
    
    /**
     * Gets all associated skills for an employee.
     *
     * @param employeeId Identifier of the corresponding employee entity.
     * @return Identifiers of all skills which are assigned to this employee.
     * @exception EmployeeNotFoundException Employee could not be found in the database for this employeeId.
     */
    public RatedSkillDTO[] getSkillsByEmployee(long employeeId) 
                                                                            throws
                                                                                     RemoteException, 
                                                                                     DBAccessException, 
                                                                                     com.sap.edm.common.EmployeeNotFoundException;
    
    /**
     * Gets all associated skills for a project.
     *
     * @param projectId Identifier of the corresponding project entity.
     * @return Identifiers of all skills which are assigned to this project.
     * @exception ProjectNotFoundException Project could not be found in the database for this projectId.
     */
    public RatedSkillDTO[] getSkillsByProject(long projectId) 
                                                                            throws
                                                                                     RemoteException, 
                                                                                     DBAccessException, 
                                                                                     com.sap.edm.common.ProjectNotFoundException;
    
    /**
     * Gets a stored language.
     * 
     * @param languageId Identifier of the language.
     * @param countryId Identifier of the country.
     * @return Stored language.
     */
    public LanguageDTO getLanguage(String languageId, String countryId) 
                                                                                         throws
                                                                                                RemoteException, 
                                                                                                DBAccessException;
    
    /**
     * Gets all languages from the data storage.
     * 
     * @return All stored languages descriptions.
     */
    public LanguageDTO[] getAllLanguages() 
                                                                            throws
                                                                                   RemoteException, 
                                                                                   DBAccessException;
    
    /**
     * Gets the data of an evaluation form input from the persistent store.
     * 
     * @param formInputId Identifier of the evaluation form input to retrieve.
     * @return FormInputDTO Data transfer object of an form input.
     */
    public FormInputDTO getFormInput(long formInputId) 
																	 throws
																		    RemoteException, 
																		    DBAccessException;
	
    /**
     * Marks the participation of an employee in the event.
     * 
     * @param employeeId Identifier of an employee who has participated in the event
     * @param eventId Identifier of the event to mark as participated
     * @exception EventNotFoundException The corresponding event does not exist
     * @exception EmployeeNotFoundException The corresponding employee does not exist.
     * @exception EvaluationException An insert into the database failed.
     * @exception InvalidValueException When trying to set an invalid status.
     */
    public void setParticipatedForEvent(long employeeId, long eventId) 
                                                                        throws
		                                                                        RemoteException, 
		                                                                        DBAccessException, 
		                                                                        com.sap.edm.common.EmployeeNotFoundException, 
		                                                                        com.sap.edm.common.EventNotFoundException, 
		                                                                        com.sap.edm.common.EvaluationException,
		                                                                        com.sap.edm.common.InvalidValueException;
	
    /**
     * Marks that an employee has evaluated the event.
     * 
     * @param employeeId Identifier of an employee who has evaluated the event
     * @param eventId Identifier of the event to mark as evaluated
     * @exception EventNotFoundException The corresponding event does not exist
     * @exception EmployeeNotFoundException The corresponding employee does not exist.
     * @exception EvaluationException An insert into the database failed.
     */
    public void setEvaluatedForEvent(long employeeId, long eventId) 
                                                                            throws
                                                                                   RemoteException, 
                                                                                   DBAccessException, 
                                                                                   com.sap.edm.common.EmployeeNotFoundException, 
                                                                                   com.sap.edm.common.EventNotFoundException, 
                                                                                   com.sap.edm.common.EvaluationException;
}
