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
import com.sap.edm.dbaccess.CourseDAO;
import com.sap.edm.dbaccess.CourseDescriptionDAO;
import com.sap.edm.dbaccess.DepartmentDAO;
import com.sap.edm.dbaccess.EmployeeDAO;
import com.sap.edm.dbaccess.EventDAO;
import com.sap.edm.dbaccess.FormDAO;
import com.sap.edm.dbaccess.FormInputDAO;
import com.sap.edm.dbaccess.LanguageDAO;
import com.sap.edm.dbaccess.ProjectDAO;
import com.sap.edm.dbaccess.SkillDAO;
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

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Calendar;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * <p>
 * The Foundation Bean is the core of all EDM functionalities: It provides all
 * methods needed to give access to the data (employees, skills, departments,
 * ...). Therefore it provides methods to get data from the database as well as
 * methods to add data to it. It is also possible to access information about
 * the relations between data: E.g., which employee is assigned to which course
 * or project.
 * </p>
 * 
 */
public class EDMFoundationBean implements SessionBean {

	/**
	 * The data access objects (DAOs) to get or send data to or from the
	 * database.
	 */
	private EmployeeDAO employeeDao;
	private DepartmentDAO departmentDao;
	private SkillDAO skillDao;
	private ProjectDAO projectDao;
	private EventDAO eventDao;
	private CourseDAO courseDao;
	private CourseDescriptionDAO courseDescriptionDao;
	private FormDAO formDao;
	private FormInputDAO formInputDao;
	private LanguageDAO languageDao;

	/** Necessary reference for the container. */
	private SessionContext myContext;

	/** Method allowing to destroy the session bean. */
	public void ejbRemove() {
	}

	/** Method allowing to activate the session bean. */
	public void ejbActivate() {
	}

	/** Method allowing to passivate the session bean. */
	public void ejbPassivate() {
	}

	/**
	 * Method allowing to associate the instance of the session bean with its
	 * context.
	 */
	public void setSessionContext(SessionContext context) {
		myContext = context;
	}

	/**
	 * Method allowing to create the session bean in the bean container. Called
	 * by the container as initialization of the creation of the session bean.
	 * Provokes the initialization of all DAOs used in the different methods.
	 * 
	 * @throws CreateException
	 *             In case of problems occurred when creating the bean.
	 */
	public void ejbCreate() throws CreateException {
		// Each bean instance gets its own set of DAOs here. The container calls ejbCreate before
		// any business method, and every method below assumes these fields are non-null.
		employeeDao = new EmployeeDAO();
		departmentDao = new DepartmentDAO();
		skillDao = new SkillDAO();
		projectDao = new ProjectDAO();
		eventDao = new EventDAO();
		courseDao = new CourseDAO();
		courseDescriptionDao = new CourseDescriptionDAO();
		formDao = new FormDAO();
		formInputDao = new FormInputDAO();
		languageDao = new LanguageDAO();

	}

	/* -------------------------------------------------------------------------- */
	/* ---------------------- SECTION - GETTING DATA FROM DB -------------------- */
	/* -------------------------------------------------------------------------- */
	/**
	 * Gets all courses from the DB. DTOs are used to "exchange" the data
	 * records between the Business Objects (BOs) and the DB.
	 * 
	 * @return An array of all the courses in the DB.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public CourseDTO[] getAllCourses() throws DBAccessException {
		try {
			return courseDao.getAllCourses();
		} catch (SQLException e) {
			// Only the message of the SQLException is passed on. Its stack trace, SQL state and
			// error code are not kept in the DBAccessException. Every method of this bean wraps
			// SQL failures the same way.
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets a course specified by a concrete course id. DTOs are used to
	 * "exchange" the data records between the (BOs) and the DB.
	 * 
	 * @param courseId
	 *            The id of the course which is to be received from the DB.
	 * @return The corresponding course.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public CourseDTO getCourse(String courseId) throws DBAccessException {
		try {
			return courseDao.getCourse(courseId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets all forms from the DB. DTOs are used to "exchange" the data records
	 * between the (BOs) and the DB.
	 * 
	 * @return An array of all the forms in the DB.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public FormDTO[] getAllForms() throws DBAccessException {
		try {
			return formDao.getAllForms();
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets a form specified by a concrete form id. DTOs are used to "exchange"
	 * the data records between the (BOs) and the DB.
	 * 
	 * @param formId
	 *            The id of the form which is to be received from the DB.
	 * @return The corresponding form.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public FormDTO getForm(long formId) throws DBAccessException {
		try {
			return formDao.getForm(formId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets all course descriptions from the DB. DTOs are used to "exchange" the
	 * data records between the (BOs) and the DB.
	 * 
	 * @return An array of all the course descriptions in the DB.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public CourseDescriptionDTO[] getAllCourseDescriptions()
			throws DBAccessException {
		try {
			return courseDescriptionDao.getAllCourseDescriptions();
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets a course description specified by a concrete course id and a concrete
	 * language id. DTOs are used to "exchange" the data records between the
	 * (BOs) and the DB.
	 * 
	 * @param courseId
	 *            The id of the course which is to be received from the DB.
	 * @param languageId
	 *            The language id of the course description which is to be
	 *            received from the DB.
	 * @return The corresponding course description.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public CourseDescriptionDTO getCourseDescription(String courseId,
			String languageId) throws DBAccessException {
		try {
			return courseDescriptionDao.getCourseDescription(courseId,
					languageId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets all events from the DB. DTOs are used to "exchange" the data records
	 * between the (BOs) and the DB.
	 * 
	 * @return An array of all the events in the DB.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public EventDTO[] getAllEvents() throws DBAccessException {
		try {
			return eventDao.getAllEvents();
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets an event specified by a concrete event id. DTOs are used to
	 * "exchange" the data records between the (BOs) and the DB.
	 * 
	 * @param eventId
	 *            The id of the event which is to be received from the DB.
	 * @return The corresponding event.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public EventDTO getEvent(long eventId) throws DBAccessException {
		try {
			return eventDao.getEvent(eventId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets all form inputs from the DB. DTOs are used to "exchange" the data
	 * records between the (BOs) and the DB.
	 * 
	 * @return An array of all the form inputs in the DB.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public FormInputDTO[] getAllFormInputs() throws DBAccessException {
		try {
			return formInputDao.getAllFormInputs();
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets all skills from the DB. DTOs are used to "exchange" the data records
	 * between the (BOs) and the DB.
	 * 
	 * @return An array of all the skills in the DB.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public SkillDTO[] getAllSkills() throws DBAccessException {
		try {
			return skillDao.getAllSkills();
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets the skill specified by a concrete skill id and a concrete language
	 * id. DTOs are used to "exchange" the data records between the (BOs) and
	 * the DB.
	 * 
	 * @param skillId
	 *            The id of the skill which is to be received from the DB.
	 * @param languageId
	 *            The id of the language which is to be received from the DB.
	 * @return The corresponding skill.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public SkillDTO getSkill(long skillId, String languageId)
			throws DBAccessException {
		try {
			return skillDao.getSkill(skillId, languageId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets all projects from the DB. DTOs are used to "exchange" the data
	 * records between the (BOs) and the DB.
	 * 
	 * @return An array of all the projects in the DB.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public ProjectDTO[] getAllProjects() throws DBAccessException {
		try {
			return projectDao.getAllProjects();
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets a project specified by a concrete project id. DTOs are used to
	 * "exchange" the data records between the (BOs) and the DB.
	 * 
	 * @param projectId
	 *            The id of the project which is to be received from the DB.
	 * @return The corresponding project.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public ProjectDTO getProject(long projectId) throws DBAccessException {
		try {
			return projectDao.getProject(projectId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets all employees from the DB. DTOs are used to "exchange" the data
	 * records between the (BOs) and the DB.
	 * 
	 * @return An array of all the employees in the DB.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public EmployeeDTO[] getAllEmployees() throws DBAccessException {
		try {
			return employeeDao.getAllEmployees();
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Simple method to get one employee specified via the employee id. DTOs are
	 * used to "exchange" the data records between the (BOs) and the DB.
	 * 
	 * @param employeeId
	 *            The id of the employee which is to be received from the DB.
	 * @return The corresponding employee.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public EmployeeDTO getEmployee(long employeeId) throws DBAccessException {
		try {
			return employeeDao.getEmployee(employeeId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets all departments from the DB. DTOs are used to "exchange" the data
	 * records between the (BOs) and the DB.
	 * 
	 * @return An array of all the departments in the DB.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public DepartmentDTO[] getAllDepartments() throws DBAccessException {
		try {
			return departmentDao.getAllDepartments();
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets a department specified via a concrete department id. DTOs are used
	 * to "exchange" the data records between the (BOs) and the DB.
	 * 
	 * @param departmentId
	 *            The id of the department which is to be received from the DB.
	 * @return The corresponding department.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public DepartmentDTO getDepartment(String departmentId)
			throws DBAccessException {
		try {
			return departmentDao.getDepartment(departmentId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/* -------------------------------------------------------------------- */
	/* ---------------------- SECTION - ADD ASSIGNMENTS -------------------- */
	/* -------------------------------------------------------------------- */
	/**
	 * Assigns an existing employee to a department, which also already exists.
	 * To this end, an employee/department assignment record is created within
	 * the EDM DB.
	 * 
	 * @param employeeId
	 *            The id of the employee to assign to the department.
	 * @param departmentId
	 *            The id of the department the employee is assigned to.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case of the employee with the specified id does not exist.
	 * @throws DepartmentNotFoundException
	 *             In case of the department with the specified id does not
	 *             exist.
	 */
	public void assignEmployeeToDepartment(long employeeId, String departmentId)
			throws DBAccessException, EmployeeNotFoundException,
			DepartmentNotFoundException {
		// The getters used for these checks already wrap SQLException as DBAccessException, and a
		// null result means no row for that id. The catch below therefore only sees SQLExceptions
		// from direct DAO calls.
		try {
			// Check received ids for validity.
			if (getEmployee(employeeId) == null)
				throw new EmployeeNotFoundException(employeeId);
			if (getDepartment(departmentId) == null)
				throw new DepartmentNotFoundException(departmentId);
			// No membership check is made here. assignManagerToDepartment calls
			// employeeIsInDepartment before calling this method.
			departmentDao.assignEmployeeToDepartment(employeeId, departmentId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Assigns an existing employee as manager of a department, which also
	 * already exists. To this end, assignEmployeeToDepartment is called (if the
	 * employee is not in the department yet), and an employee/department
	 * assignment record with a manager flag is created within the EDM DB.
	 * 
	 * @param employeeId
	 *            The id of the employee to assign to the department as manager.
	 * @param departmentId
	 *            The id of the department the employee is assigned to as
	 *            manager.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case of the employee with the specified id does not exist.
	 * @throws DepartmentNotFoundException
	 *             In case of the department with the specified id does not
	 *             exist.
	 */
	public void assignManagerToDepartment(long employeeId, String departmentId)
			throws DBAccessException, EmployeeNotFoundException,
			DepartmentNotFoundException {
		try {
			// Check received ids for validity.
			if (getEmployee(employeeId) == null)
				throw new EmployeeNotFoundException(employeeId);
			if (getDepartment(departmentId) == null)
				throw new DepartmentNotFoundException(departmentId);
			// The membership record must exist before the manager flag is set, so this order must
			// be kept. Reusing the public method repeats the two id lookups. Any not-found
			// exception it throws passes through unchanged.
			if (!departmentDao
					.employeeIsInDepartment(employeeId, departmentId))
				assignEmployeeToDepartment(employeeId, departmentId);
			departmentDao.assignManagerToDepartment(employeeId, departmentId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Assigns an existing employee to a project, which also already exists. To
	 * this end, an employee/project assignment is created within the EDM DB.
	 * 
	 * @param employeeId
	 *            The id of the employee to assign to the project.
	 * @param projectId
	 *            The id of the project the employee is assigned to.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case of the employee with the specified id does not exist.
	 * @throws ProjectNotFoundException
	 *             In case of the project with the specified id does not exist.
	 */
	public void assignEmployeeToProject(long employeeId, long projectId)
			throws DBAccessException, EmployeeNotFoundException,
			ProjectNotFoundException {
		try {
			// Check received ids for validity.
			if (getEmployee(employeeId) == null)
				throw new EmployeeNotFoundException(employeeId);
			if (getProject(projectId) == null)
				throw new ProjectNotFoundException(projectId);
			projectDao.assignEmployeeToProject(employeeId, projectId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Assigns an existing employee as lead of a project, which also already
	 * exists. To this end, an employee/project assignment with a lead flag is
	 * created within the EDM DB.
	 * 
	 * @param employeeId
	 *            The id of the employee to assign to the project as lead.
	 * @param projectId
	 *            The id of the project the employee is assigned to as lead.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case of the employee with the specified id does not exist.
	 * @throws ProjectNotFoundException
	 *             In case of the project with the specified id does not exist.
	 * @throws AlreadyAssignedException
	 *             In case the project has already a lead assigned.
	 */
	public void assignLeadToProject(long employeeId, long projectId)
			throws DBAccessException, EmployeeNotFoundException,
			ProjectNotFoundException, AlreadyAssignedException {
		try {
			// Check received ids for validity.
			if (getEmployee(employeeId) == null)
				throw new EmployeeNotFoundException(employeeId);
			if (getProject(projectId) == null)
				throw new ProjectNotFoundException(projectId);
			projectDao.assignLeadToProject(employeeId, projectId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Assigns an existing skill to an existing employee. To this end, a
	 * skill/employee assignment is created within the EDM DB.
	 * 
	 * @param skillId
	 *            The id of the skill to assign to the employee.
	 * @param skillLevel
	 *            The level of the skill to be assigned.
	 * @param employeeId
	 *            The id of the employee the skill is assigned to.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case of the employee with the specified id does not exist.
	 * @throws SkillNotFoundException
	 *             In case of the skill with the specified id does not exist.
	 * @throws AlreadyAssignedException
	 *             In case the employee has already a skill with the respective
	 *             skillId assigned.
	 */
	public void assignSkillToEmployee(long skillId, short skillLevel,
			long employeeId) throws DBAccessException,
			SkillNotFoundException, EmployeeNotFoundException,
			AlreadyAssignedException {
		// skillExists is used instead of getSkill because getSkill also needs a language id.
		try {
			// Check received ids for validity.
			if (!skillDao.skillExists(skillId))
				throw new SkillNotFoundException(skillId);
			if (getEmployee(employeeId) == null)
				throw new EmployeeNotFoundException(employeeId);
			// Check if employee already has skill assigned.
			if (employeeDao.employeeHasSkill(employeeId, skillId)) {
				// The duplicate check runs before the insert, so a second assignment of the same
				// skill fails with AlreadyAssignedException and no second record is written.
				throw new AlreadyAssignedException(
						new StringBuffer("Employee with id ")
								.append(employeeId)
								.append(" already has skill with id ")
								.append(skillId).toString());
			}
			employeeDao.assignSkillToEmployee(skillId, skillLevel, employeeId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Assigns an existing skill to an existing project. To this end, a
	 * skill/project assignment is created within the EDM DB.
	 * 
	 * @param skillId
	 *            The id of the skill to assign to the project.
	 * @param skillLevel
	 *            The level of the skill to be assigned.
	 * @param projectId
	 *            The id of the project the skill is assigned to.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws SkillNotFoundException
	 *             In case the skill with the specified id does not exist.
	 * @throws ProjectNotFoundException
	 *             In case the project with the specified id does not exist.
	 * @throws AlreadyAssignedException
	 *             In case the project has already a skill with the respective
	 *             skillId assigned.
	 */
	public void assignSkillToProject(long skillId, short skillLevel,
			long projectId) throws DBAccessException,
			SkillNotFoundException, ProjectNotFoundException,
			AlreadyAssignedException {
		try {
			// Check received ids for validity.
			if (!skillDao.skillExists(skillId))
				throw new SkillNotFoundException(skillId);
			if (getProject(projectId) == null)
				throw new ProjectNotFoundException(projectId);
			// Check if project already has skill assigned.
			if (projectDao.projectHasSkill(projectId, skillId)) {
				throw new AlreadyAssignedException(
						new StringBuffer("Project with id ")
								.append(projectId)
								.append(" already has skill with id ")
								.append(skillId).toString());
			}
			projectDao.assignSkillToProject(skillId, skillLevel, projectId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Assigns an existing skill to an existing course. To this end, a
	 * course/skill assignment is created within the EDM DB.
	 * 
	 * @param skillId
	 *            The id of the skill to assign to the course.
	 * @param skillLevel
	 *            The level of the skill to be assigned.
	 * @param courseId
	 *            The id of the course the skill is assigned to.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws SkillNotFoundException
	 *             In case of the skill with the specified id does not exist.
	 * @throws CourseNotFoundException
	 *             In case of the course with the specified id does not exist.
	 * @throws AlreadyAssignedException
	 *             In case the course has already an owner or events assigned.
	 */
	public void assignSkillToCourse(long skillId, short skillLevel,
			String courseId) throws DBAccessException,
			SkillNotFoundException, CourseNotFoundException,
			AlreadyAssignedException {
		try {
			// Check received ids for validity.
			if (!skillDao.skillExists(skillId))
				throw new SkillNotFoundException(skillId);
			if (getCourse(courseId) == null)
				throw new CourseNotFoundException(courseId);
			// Check if course already has events or an owner assigned.
			if (courseDao.courseHasEvents(courseId)
					|| courseDao.courseHasOwner(courseId)) {
				// A course's skill list can only change while the course has neither events nor an
				// owner. Trainers are checked against this list when events are created and
				// trainers are assigned. Adding a skill afterwards would leave trainers who
				// already passed that check without the new skill.
				throw new AlreadyAssignedException(new StringBuffer(
						"Course with id ").append(courseId)
						.append(" already has owner or trainer").toString());
			}
			courseDao.assignSkillToCourse(skillId, skillLevel, courseId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Assigns an existing employee as owner of a course, which also already
	 * exists. To this end, an employee/course assignment is created within the
	 * EDM DB. A course must not have more than one owner.
	 * 
	 * @param employeeId
	 *            The id of the employee to assign to the course as owner.
	 * @param courseId
	 *            The id of the course the employee is assigned to as owner.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case the employee with the specified id does not exist.
	 * @throws CourseNotFoundException
	 *             In case of the course with the specified id does not exist.
	 * @throws AlreadyAssignedException
	 *             In case there is already a owner assigned to the course.
	 */
	public void assignOwnerToCourse(long employeeId, String courseId)
			throws DBAccessException, EmployeeNotFoundException,
			CourseNotFoundException, AlreadyAssignedException {
		try {
			// Check received ids for validity.
			if (getEmployee(employeeId) == null)
				throw new EmployeeNotFoundException(employeeId);
			if (getCourse(courseId) == null)
				throw new CourseNotFoundException(courseId);
			// Check if course already has owner assigned.
			if (courseDao.courseHasOwner(courseId)) {
				// A course may have only one owner, so any existing owner blocks the assignment
				// rather than being replaced.
				throw new AlreadyAssignedException(new StringBuffer(
						"Course with id ").append(courseId)
						.append(" already has an owner").toString());
			}
			courseDao.assignOwnerToCourse(employeeId, courseId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Assigns an existing employee as attendee of an event, which also already
	 * exists. To this end, an employee/event assignment is created within the
	 * EDM DB. An employee can't be assigned as attendee, if he/she already
	 * knows everything the event(curriculum) teaches. The employee can't be
	 * assigned if he/she is busy for the event.
	 * 
	 * @param employeeId
	 *            The id of the employee to assign to the event as attendee.
	 * @param eventId
	 *            The id of the event the employee is assigned to as attendee.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case of the employee with the specified id does not exist.
	 * @throws EventNotFoundException
	 *             In case of the event with the specified id does not exist.
	 * @throws SkillException
	 *             In case the employee already has all skills the course
	 *             offers.
	 * @throws AlreadyAssignedException
	 *             In case the employee is busy for the event.
	 */
	public void assignAttendeeToEvent(long employeeId, long eventId)
			throws DBAccessException, EmployeeNotFoundException,
			EventNotFoundException, SkillException,
			AlreadyAssignedException {
		try {
			// Check received ids for validity.
			if (getEmployee(employeeId) == null)
				throw new EmployeeNotFoundException(employeeId);
			if (getEvent(eventId) == null)
				throw new EventNotFoundException(eventId);
			// Get the course for the event.
			String courseId = eventDao.getCourseIdByEventId(eventId);
			// Check if the employee already has all skills for this course.
			if (courseDao.employeeHasSkillsForCourse(employeeId, courseId)) {
				// This is the same DAO check used for trainers, with the opposite outcome. An
				// attendee is refused when he or she already has every skill of the course, and a
				// trainer is refused when any skill is missing.
				throw new SkillException(
						new StringBuffer("Employee with id ")
								.append(employeeId)
								.append(" already has all skills offered by course with id ")
								.append(courseId).toString());
			}
			// Check if employee is busy this time.
			if (!eventDao.employeeIsAvailableForEvent(employeeId, eventId)) {
				// The event already exists, so availability is checked by event id, letting the
				// DAO use the stored dates of that event.
				throw new AlreadyAssignedException(new StringBuffer(
						"Employee with id ").append(employeeId)
						.append(" is busy").toString());
			}
			// Assign the employee to the event
			eventDao.assignAttendeeToEvent(employeeId, eventId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Assigns an existing employee as trainer of an event, which also already
	 * exists. To this end, an employee/event assignment is created within the
	 * EDM DB. An employee can only lecture in an course, if he/she already has
	 * all skills the course has. The employee can't be assigned as trainer, if
	 * he/she is busy for the event.
	 * 
	 * @param employeeId
	 *            The id of the employee to assign to the event as trainer.
	 * @param eventId
	 *            The id of the event the employee is assigned to as trainer.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case of the employee with the specified id does not exist.
	 * @throws EventNotFoundException
	 *             In case of the event with the specified id does not exist.
	 * @throws SkillException
	 *             In case the employee need more skills lectured by the course.
	 * @throws AlreadyAssignedException
	 *             In case the employee is busy for the event.
	 */
	public void assignTrainerToEvent(long employeeId, long eventId)
			throws DBAccessException, EmployeeNotFoundException,
			EventNotFoundException, SkillException,
			AlreadyAssignedException {
		try {
			// Check received ids for validity.
			if (getEmployee(employeeId) == null)
				throw new EmployeeNotFoundException(employeeId);
			if (getEvent(eventId) == null)
				throw new EventNotFoundException(eventId);
			// Get the course for the event.
			String courseId = eventDao.getCourseIdByEventId(eventId);
			// Check if the employee has all skills for this course.
			if (!courseDao.employeeHasSkillsForCourse(employeeId, courseId)) {
				// For a trainer the skill check must pass. This mirrors the check in createEvent,
				// so a trainer assigned later meets the same rule as the one given at creation.
				throw new SkillException(new StringBuffer("Employee with id ")
						.append(employeeId)
						.append(" does not have all required skills for course with id ")
						.append(courseId).toString());
			}
			// Check if employee is busy this time.
			if (!eventDao.employeeIsAvailableForEvent(employeeId, eventId)) {
				throw new AlreadyAssignedException(new StringBuffer(
						"Employee with id ").append(employeeId)
						.append(" is busy").toString());
			}
			// Add employee as trainer to event.
			eventDao.assignTrainerToEvent(employeeId, eventId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Assigns an existing form as evaluation form of a course, which also
	 * already exists. To this end, the form/course assignment is created within
	 * the EDM DB. Only one evaluation form can be assigned to a course.
	 * 
	 * @param evaluationFormId
	 *            The id of the form to assign to the course as evaluation form.
	 * @param courseId
	 *            The id of the course the form is assigned to as evaluation
	 *            form.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws FormNotFoundException
	 *             In case the the form with the specified id does not exist.
	 * @throws CourseNotFoundException
	 *             In case the course with the specified id does not exist.
	 * @throws AlreadyAssignedException
	 *             In case there is already a evaluation form assigned to the
	 *             course.
	 */
	public void assignEvaluationFormToCourse(long evaluationFormId,
			String courseId) throws DBAccessException,
			FormNotFoundException, CourseNotFoundException,
			AlreadyAssignedException {
		try {
			// Check received ids for validity.
			if (getForm(evaluationFormId) == null)
				throw new FormNotFoundException(evaluationFormId);
			if (getCourse(courseId) == null)
				throw new CourseNotFoundException(courseId);
			// Check if course already has an evaluation form assigned.
			if (courseDao.courseHasEvaluationForm(courseId)) {
				// A course may have only one evaluation form, so an existing one blocks the
				// assignment rather than being replaced.
				throw new AlreadyAssignedException(new StringBuffer(
						"Course with id ").append(courseId)
						.append(" already has a evaluation form").toString());
			}
			// Assign the evaluation form to the course
			courseDao.assignEvaluationFormToCourse(evaluationFormId, courseId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/* -------------------------------------------------------------------- */
	/* ---------------------------- SECTION - CREATE ------------------------ */
	/* -------------------------------------------------------------------- */

	/**
	 * Creates a new form input and returns its generated ID.
	 * 
	 * @param formInput
	 *            A new form input which can be handled via DAOs and DBOs to be
	 *            persisted in and received from the DB.
	 * @returns The ID of the new form input.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public long createFormInput(FormInputDTO formInput)
			throws DBAccessException {
		try {
			return formInputDao.createFormInput(formInput);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Creates a new event with this information. Evaluation hasn't to be
	 * carried out if an event is created, so its evaluation is always set to
	 * null. The course and course description must exist, the dates must be
	 * valid, in the future and on weekdays matching the course duration,
	 * maxSeats must be positive, price must not be negative and the trainer
	 * must exist, have all skills of the course and be free for the event.
	 * Except for a database access failure, any failed check or other exception
	 * is printed and -1 is returned instead.
	 * 
	 * @param event
	 *            A new event which can be handled via DAOs and DBOs to be
	 *            persisted in and received from the DB.
	 * @returns The ID of the new event, or -1 if it could not be created.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public long createEvent(EventDTO event) throws DBAccessException,
			CourseNotFoundException, CourseDescriptionNotFoundException,
			EmployeeNotFoundException, LanguageNotFoundException,
			InvalidValueException, SkillException,
			AlreadyAssignedException {
		try {
			// Check the received id for validity.
			String courseId = event.getCourseId();
			// getCourse already wraps SQL failures as DBAccessException, which the dedicated catch
			// below passes on unchanged. A null event fails on the line above with a
			// NullPointerException and yields -1.
			CourseDTO course = getCourse(courseId);

			if (course == null)
				throw new CourseNotFoundException(courseId);
			String languageId = event.getLanguageId();
			// The course needs a description in the event's own language, not just any
			// description. This call goes to the DAO directly, so its SQLException is handled by
			// the first catch below.
			if (courseDescriptionDao.getCourseDescription(courseId, languageId) == null)
				throw new CourseDescriptionNotFoundException(courseId,
						languageId);

			// Check if given the dates are valid.
			Calendar startDate = Calendar.getInstance();
			Calendar endDate = Calendar.getInstance();
			java.sql.Date start = null, end = null;
			// java.sql.Date.valueOf expects the yyyy-mm-dd form and throws
			// IllegalArgumentException for anything else, including a null string. That exception
			// is turned into InvalidValueException here. Both strings are parsed before either is
			// used, so start and end are never null after this block.
			try {
				start = java.sql.Date.valueOf(event.getStartDate());
				end = java.sql.Date.valueOf(event.getEndDate());
			} catch (IllegalArgumentException e) {
				throw new InvalidValueException(new StringBuffer(
						"At least one of the entered dates \"")
						.append(event.getStartDate())
						.append("\", \"")
						.append(event.getEndDate())
						.append("\" is not valid. Format has to be: YYYY-MM-DD")
						.toString());
			}
			startDate.setTime(start);
			endDate.setTime(end);
			// Equal start and end dates pass; only a start strictly after the end fails.
			if (startDate.after(endDate))
				throw new InvalidValueException("Start date is after end date");
			Calendar currentDate = Calendar.getInstance();
			currentDate.setTimeInMillis(System.currentTimeMillis());
			// Parsed dates sit at midnight local time, while currentDate holds the current moment.
			// An event starting today therefore counts as in the past, so the earliest accepted
			// start is tomorrow. Both Calendars and Date.valueOf use the default time zone, so the
			// comparison is consistent.
			if (startDate.before(currentDate))
				throw new InvalidValueException("Start date is in the past");

			// Check if maxSeats is valid.
			short maxSeats = event.getMaxSeats();
			// maxSeats is a short, so values above 32767 cannot reach this check; zero and
			// negative values fail.
			if (maxSeats <= 0)
				throw new InvalidValueException(
						"The value entered for max seats is not positive");

			// Check if price is valid.
			BigDecimal price = event.getPrice();
			// Zero passes and only a negative price fails. A null price throws
			// NullPointerException here, which the catch-all turns into -1.
			if (price.doubleValue() < 0)
				throw new InvalidValueException(
						"The value entered for price is negative");

			// Get the trainer id.
			long employeeId = event.getTrainerId();

			// Check if trainerId is valid.
			if (getEmployee(employeeId) == null)
				throw new EmployeeNotFoundException(employeeId);

			// Check if employee has all required skills.
			if (!courseDao.employeeHasSkillsForCourse(employeeId, courseId)) {
				throw new SkillException(new StringBuffer("Employee with id ")
						.append(employeeId)
						.append(" does not have all required skills to lecture the course with id ")
						.append(courseId).toString());
			}
			// Is employee free for this event?
			if (!(eventDao.employeeIsAvailableForEvent(employeeId, start, end))) {
				throw new AlreadyAssignedException(new StringBuffer(
						"Employee with id ").append(employeeId)
						.append(" is busy").toString());
			}

			// Check, whether the user used a date that includes weekend days.
			for (Calendar day = (Calendar) startDate.clone(); !day.after(endDate); day.add(Calendar.DATE, 1)) {
				if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
						|| day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
					throw new InvalidValueException(
							"The entered dates include weekend days");
				}
			}
			// Add days to the startDate according to the course duration.
			// Then compare result.
			short courseDuration = course.getDurationDays();
			// Adds the duration minus one because the start day itself counts. A 3-day course
			// starting on a Monday must end on the Wednesday (Monday plus 2 days), and a 1-day
			// course must start and end on the same day. startDate is changed in place here, so
			// every check that needs the real start date must run before this line.
			startDate.add(Calendar.DATE, (courseDuration - 1));
			// Only the day, month and year fields are compared, so the time of day and other
			// Calendar state never decide the result. Any mismatch throws, whether the entered
			// span is shorter or longer than the course.
			if (startDate.get(Calendar.DATE) != endDate.get(Calendar.DATE)
					|| startDate.get(Calendar.MONTH) != endDate
							.get(Calendar.MONTH)
					|| startDate.get(Calendar.YEAR) != endDate
							.get(Calendar.YEAR))
				throw new InvalidValueException(
						"The entered dates result in a duration that is longer than the course's one");

			// Create the event without an evaluation.
			event.setEvaluation(null);
			// setEvaluation(null) above changes the caller's DTO itself, so the caller sees a null
			// evaluation afterwards too.
			return eventDao.createEvent(event);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		} catch (DBAccessException e) {
			// This catch must stay between the SQLException catch and the general Exception catch.
			// DBAccessException is itself an Exception, and getCourse and getEmployee throw it
			// directly. Without this rethrow, a database failure would fall into the branch below
			// and be reported as -1.
			throw e;
		} catch (Exception e) {
			// Every other exception ends here. That includes the not-found, InvalidValueException,
			// SkillException and AlreadyAssignedException instances thrown by the checks above. It
			// also covers a NullPointerException from a null event or a null price. The caller
			// only receives -1, and the reason goes only to standard error.
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Creates a course description.
	 * 
	 * @param courseDescription
	 *            The course description which is to be created in the DB. Can be
	 *            done using DTOs.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws LanguageNotFoundException
	 *             In case of the language specified by the language id given by
	 *             the DTO does not exist.
	 * @throws CourseNotFoundException
	 *             In case the course specified by the course id given by the
	 *             DTO does not exist.
	 */
	public void createCourseDescription(CourseDescriptionDTO courseDescription)
			throws DBAccessException, CourseNotFoundException,
			LanguageNotFoundException {
		try {
			// Check if course exists.
			String courseId = courseDescription.getCourseId();
			if (getCourse(courseId) == null)
				throw new CourseNotFoundException(courseId);

			// Check if language exists.
			String languageId = courseDescription.getLanguageId();
			// Both the course and the language must exist before the description is written. The
			// course is checked first, so when both are missing the caller gets
			// CourseNotFoundException.
			if (!languageDao.languageExists(languageId))
				throw new LanguageNotFoundException(languageId);

			courseDescriptionDao.createCourseDescription(courseDescription);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Checks if an employee has all required skills for the project.
	 * 
	 * @param employeeId
	 *            The employee to be checked.
	 * @param projectId
	 *            The project to check the employee for (i.e. has the employee
	 *            the skills required to work on the project?).
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case the employee with the specified id does not exist.
	 * @throws ProjectNotFoundException
	 *             In case the project with the specified id does not exist.
	 */
	public boolean employeeHasSkillsForProject(long employeeId, long projectId)
			throws DBAccessException, EmployeeNotFoundException,
			ProjectNotFoundException {
		try {
			// Check the received ids for validity.
			if (getEmployee(employeeId) == null)
				throw new EmployeeNotFoundException(employeeId);
			if (getProject(projectId) == null)
				throw new ProjectNotFoundException(projectId);

			// Call the DAO.
			return projectDao.employeeHasSkillsForProject(employeeId, projectId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Checks if an employee has all skills of the course.
	 * 
	 * @param employeeId
	 *            Employee to be checked.
	 * @param courseId
	 *            The course to check the employee for.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case the employee with the specified id does not exist.
	 * @throws CourseNotFoundException
	 *             In case the course with the specified id does not exist.
	 */
	public boolean employeeHasSkillsForCourse(long employeeId, String courseId)
			throws DBAccessException, EmployeeNotFoundException,
			CourseNotFoundException {
		try {
			// Check the received ids for validity.
			if (getEmployee(employeeId) == null)
				throw new EmployeeNotFoundException(employeeId);
			if (getCourse(courseId) == null)
				throw new CourseNotFoundException(courseId);

			return courseDao.employeeHasSkillsForCourse(employeeId, courseId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Checks if an employee is free for this given time.
	 * 
	 * @param employeeId
	 *            The employeeId to check for.
	 * @param startDate
	 *            The start date of the period to check.
	 * @param endDate
	 *            The end date of the period to check.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case the employee with the specified id does not exist.
	 */
	public boolean employeeIsAvailableForEvent(long employeeId,
			String startDate, String endDate) throws DBAccessException,
			EmployeeNotFoundException {
		try {
			// Check the received ids for validity.
			if (getEmployee(employeeId) == null)
				throw new EmployeeNotFoundException(employeeId);

			// Unlike createEvent, malformed or null date strings are not converted here.
			// Date.valueOf's IllegalArgumentException reaches the caller as an unchecked
			// exception.
			return eventDao.employeeIsAvailableForEvent(employeeId,
					java.sql.Date.valueOf(startDate),
					java.sql.Date.valueOf(endDate));
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Checks if an employee has evaluated an event.
	 * 
	 * @param employeeId
	 *            The employee to be checked.
	 * @param eventId
	 *            The event to be checked.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case the employee with the specified id does not exist.
	 * @throws EventNotFoundException
	 *             In case the event with the specified id does not exist.
	 */
	public boolean employeeHasEvaluatedEvent(long employeeId, long eventId)
			throws DBAccessException, EmployeeNotFoundException,
			EventNotFoundException {
		try {
			// Check the received ids for validity.
			if (getEmployee(employeeId) == null)
				throw new EmployeeNotFoundException(employeeId);
			if (getEvent(eventId) == null)
				throw new EventNotFoundException(eventId);

			return eventDao.employeeHasEvaluated(employeeId, eventId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Checks if an employee has participated to an given event.
	 * 
	 * @param employeeId
	 *            The employeeId to check for.
	 * @param eventId
	 *            The event to check for.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case the employee with the specified id does not exist.
	 * @throws EventNotFoundException
	 *             In case the event with the specified id does not exist.
	 */
	public boolean employeeHasParticipatedEvent(long employeeId, long eventId)
			throws DBAccessException, EmployeeNotFoundException,
			EventNotFoundException {
		try {
			// Check the received ids for validity.
			if (getEmployee(employeeId) == null)
				throw new EmployeeNotFoundException(employeeId);
			if (getEvent(eventId) == null)
				throw new EventNotFoundException(eventId);

			return eventDao.employeeHasParticipated(employeeId, eventId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Returns all attendees for an event as an array of EmployeeIDs.
	 * 
	 * @param eventId
	 *            The event to check for.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EventNotFoundException
	 *             In case the event with the specified id does not exist.
	 */
	public long[] getAttendeesByEvent(long eventId) throws DBAccessException,
			EventNotFoundException {
		// Checking first means the not-found exception, not the DAO's result, signals an unknown
		// event.
		try {
			// Check the received ids for validity.
			if (getEvent(eventId) == null)
				throw new EventNotFoundException(eventId);

			return employeeDao.getAttendeesByEvent(eventId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets all events assigned to an employee.
	 * 
	 * @param employeeId
	 *            The employee to get the events for.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case the employee with the specified id does not exist.
	 */
	public long[] getEventsByEmployee(long employeeId)
			throws DBAccessException, EmployeeNotFoundException {
		try {
			// Check the received ids for validity.
			if (getEmployee(employeeId) == null)
				throw new EmployeeNotFoundException(employeeId);

			return eventDao.getEventsByEmployee(employeeId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets all projects assigned to an employee.
	 * 
	 * @param employeeId
	 *            The employee to get the projects for.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case the employee with the specified id does not exist.
	 */
	public long[] getProjectsByEmployee(long employeeId)
			throws DBAccessException, EmployeeNotFoundException {
		try {
			// Check the received ids for validity.
			if (getEmployee(employeeId) == null)
				throw new EmployeeNotFoundException(employeeId);

			return projectDao.getProjectsByEmployee(employeeId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets all employees assigned to a project.
	 * 
	 * @param projectId
	 *            The project to get the employees for.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws ProjectNotFoundException
	 *             In case the project with the specified id does not exist.
	 */
	public long[] getEmployeesByProject(long projectId)
			throws DBAccessException, ProjectNotFoundException {
		try {
			// Check the received ids for validity.
			if (getProject(projectId) == null)
				throw new ProjectNotFoundException(projectId);

			return employeeDao.getEmployeesByProject(projectId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets all skills taught by a course. Returned is an array of
	 * RatedSkillDTOs, which contain skill ID and skill level of the requested
	 * course.
	 * 
	 * @param courseId
	 *            The course to get the skills for.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws CourseNotFoundException
	 *             In case the course with the specified id does not exist.
	 */
	public RatedSkillDTO[] getSkillsByCourse(String courseId)
			throws DBAccessException, CourseNotFoundException {
		try {
			// Check the received ids for validity.
			if (getCourse(courseId) == null)
				throw new CourseNotFoundException(courseId);

			return courseDao.getSkillsByCourse(courseId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets all skills assigned to an employee. Returned is an array of
	 * RatedSkillDTOs, which contains skill ID and skill level of the skill(s)
	 * of the requested employee.
	 * 
	 * @param employeeId
	 *            The employee to get the skills for.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case the employee with the specified id does not exist.
	 */
	public RatedSkillDTO[] getSkillsByEmployee(long employeeId)
			throws DBAccessException, EmployeeNotFoundException {
		try {
			// Check the received ids for validity.
			if (getEmployee(employeeId) == null)
				throw new EmployeeNotFoundException(employeeId);

			return employeeDao.getSkillsByEmployee(employeeId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Gets all skills assigned to a project. Returned is an array of
	 * RatedSkillDTOs, which contains skill ID and skill level of the skill(s)
	 * of the requested project.
	 * 
	 * @param projectId
	 *            The project to get the skills for.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws ProjectNotFoundException
	 *             In case the project with the specified id does not exist.
	 */
	public RatedSkillDTO[] getSkillsByProject(long projectId)
			throws DBAccessException, ProjectNotFoundException {
		try {
			// Check the received ids for validity.
			if (getProject(projectId) == null)
				throw new ProjectNotFoundException(projectId);

			return projectDao.getSkillsByProject(projectId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Returns an array of courseIds that teach a given skill
	 * 
	 * @param skillId
	 *            The skill.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws SkillNotFoundException
	 *             In case the skill with the specified id does not exist.
	 */
	public String[] getCoursesBySkill(long skillId) throws DBAccessException,
			SkillNotFoundException {
		// As in the assign methods, skillExists is used because getSkill needs a language id.
		try {
			// Check the received ids for validity.
			if (!(skillDao.skillExists(skillId)))
				throw new SkillNotFoundException(skillId);

			return courseDao.getCoursesBySkill(skillId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Returns an array of projectIds that involve a given skill.
	 * 
	 * @param skillId
	 *            The skill.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws SkillNotFoundException
	 *             In case the skill with the specified id does not exist.
	 */
	public long[] getProjectsBySkill(long skillId) throws DBAccessException,
			SkillNotFoundException {
		try {
			// Check the received ids for validity.
			if (!(skillDao.skillExists(skillId)))
				throw new SkillNotFoundException(skillId);

			return projectDao.getProjectsBySkill(skillId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Returns an array of employeeIds assigned to a given skill.
	 * 
	 * @param skillId
	 *            The skill.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws SkillNotFoundException
	 *             In case the skill with the specified id does not exist.
	 */
	public long[] getEmployeesBySkill(long skillId) throws DBAccessException,
			SkillNotFoundException {
		try {
			// Check the received ids for validity.
			if (!(skillDao.skillExists(skillId)))
				throw new SkillNotFoundException(skillId);

			return employeeDao.getEmployeesBySkill(skillId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/* -------------------------------------------------------------------- */
	/* ---------------------------- SECTION - OTHER ------------------------- */
	/* -------------------------------------------------------------------- */

	/**
	 * Creates an Employee and returns its newly generated id. The department
	 * must exist and the salary must not be negative.
	 * 
	 * @param employee
	 *            A new employee which can be handled via DAOs and DBOs to be
	 *            persisted in and received from the DB.
	 * @returns The ID of the new employee.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws DepartmentNotFoundException
	 *             In case of the department specified by the received department
	 *             id does not exist.
	 * @throws InvalidValueException
	 *             In case salary is negative.
	 */
	public long createEmployee(EmployeeDTO employee)
			throws DBAccessException, DepartmentNotFoundException,
			InvalidValueException {
		// signum() lets a zero salary pass and rejects only negative ones. A null employee or null
		// salary raises NullPointerException, which is not converted into one of the declared
		// exceptions.
		try {
			// Check if the received department id is valid.
			if (getDepartment(employee.getDepartmentId()) == null)
				throw new DepartmentNotFoundException(
						employee.getDepartmentId());
			// Check if the salary is valid.
			if (employee.getSalary().signum() < 0)
				throw new InvalidValueException("Salary must not be negative");

			// Create the employee in the DB, return his new id.
			return employeeDao.createEmployee(employee);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Creates a new Department. Returns the new departments ID. The specified
	 * manager must exist; an EmployeeNotFoundException is thrown if the
	 * manager id doesn't match any employee.
	 * 
	 * @param department
	 *            The new department which is to be created in the DB. Can be
	 *            done using DTOs.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case the manager specified by the manager id given by the
	 *             DTO does not exist.
	 */
	public String createDepartment(DepartmentDTO department)
			throws DBAccessException, EmployeeNotFoundException {
		// createEmployee needs an existing department, and this method needs an existing manager.
		// So at least one employee or department must already be in the DB before either can be
		// created through this bean.
		try {
			// Check the received id for validity.
			if (getEmployee(department.getManagerId()) == null)
				throw new EmployeeNotFoundException(department.getManagerId());

			return departmentDao.createDepartment(department);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Creates a new project. Returns the new projects ID. The specified lead
	 * must exist; an EmployeeNotFoundException is thrown if the lead id
	 * doesn't match any employee.
	 * 
	 * @param project
	 *            The new project which is to be created in the DB. Can be done
	 *            using DTOs.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case of the lead specified by the employee id given by the
	 *             DTO does not exist.
	 * @throws InvalidValueException
	 *             In case a date is not valid or start date is after end date.
	 */
	public long createProject(ProjectDTO project)
			throws DBAccessException, EmployeeNotFoundException,
			InvalidValueException {
		try {
			// Check the received id for validity.
			if (getEmployee(project.getLeadId()) == null)
				throw new EmployeeNotFoundException(project.getLeadId());

			Calendar startDate = Calendar.getInstance();
			Calendar endDate = Calendar.getInstance();

			try {
				startDate.setTime(java.sql.Date.valueOf(project.getStartDate()));
				endDate.setTime(java.sql.Date.valueOf(project.getEndDate()));
			} catch (IllegalArgumentException e) {
				throw new InvalidValueException(new StringBuffer(
						"At least one of the entered dates \"")
						.append(project.getStartDate())
						.append("\", \"")
						.append(project.getEndDate())
						.append("\" is not valid. Format has to be: YYYY-MM-DD")
						.toString());
			}
			// Equal dates pass. Unlike createEvent, there is no past-date or weekend check. The
			// parsed Calendars are only used for validation, and the DTO is stored with its date
			// strings as given.
			if (startDate.after(endDate))
				throw new InvalidValueException("Start date is after end date");

			return projectDao.createProject(project);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Creates a skill. Returns the new skills ID. Checks if the language
	 * specified by the received DTO exists.
	 * 
	 * @param skill
	 *            The new skill which is to be created in the DB. Can be done
	 *            using DTOs.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws LanguageNotFoundException
	 *             In case of the language specified by the language id given by
	 *             the DTO does not exist.
	 */
	public long createSkill(SkillDTO skill) throws DBAccessException,
			LanguageNotFoundException {
		try {
			// The skill's language must exist, or the skill is not created.
			if (!(languageDao.languageExists(skill.getLanguageId())))
				throw new LanguageNotFoundException(skill.getLanguageId());

			return skillDao.createSkill(skill);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Creates a new course. Returns the new course id. An evaluation form id
	 * of 0 means no evaluation form is given, and the field is set to -1;
	 * otherwise the given evaluation form must exist. The course is created
	 * without any owner (owner id -1).
	 * 
	 * @param course
	 *            The new course which is to be created in the DB. Can be done
	 *            using DTOs.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws FormNotFoundException
	 *             In case of the evaluation form specified by the evaluation
	 *             form id given by the DTO does not exist.
	 * @throws InvalidValueException
	 *             In case the duration days are not between 1 and 5 or the
	 *             duration hours are less than 1.
	 */
	public String createCourse(CourseDTO course) throws DBAccessException,
			FormNotFoundException, EmployeeNotFoundException,
			InvalidValueException {
		try {
			/*
			 * Take the received evaluationFormId: if none is given (0), set it
			 * to -1; otherwise check that the form exists.
			 */
			long evaluationFormId = course.getEvaluationFormId();
			if (evaluationFormId == 0) {
				course.setEvaluationFormId(-1);
			} else if (formDao.getForm(evaluationFormId) == null) {
				// formDao is called directly here, so an SQLException is handled by the catch
				// below. A form id of 0 never reaches this lookup, and the -1 written above
				// replaces it on the caller's DTO.
				throw new FormNotFoundException(evaluationFormId);
			}
			if (course.getDurationDays() < 1)
				throw new InvalidValueException(
						"Duration days must not be less than 1");
			// The upper bound of 5 matches createEvent. An event must cover only weekdays and span
			// exactly the course duration, and no run of consecutive weekdays is longer than five.
			// A longer course could therefore never get an event.
			if (course.getDurationDays() > 5)
				throw new InvalidValueException(
						"Duration days must not be more than 5");
			if (course.getDurationHours() < 1)
				throw new InvalidValueException(
						"Duration hours must not be less than 1");

			// Whatever owner the DTO carries, every new course starts without one. The owner is
			// set later through assignOwnerToCourse, whose single-owner check relies on this.
			course.setOwnerId(-1);
			return courseDao.createCourse(course);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Creates a form and returns the new forms ID.
	 * 
	 * @param form
	 *            The new form which is to be created in the DB.
	 * @return The new forms id.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public long createForm(FormDTO form) throws DBAccessException {
		try {
			return formDao.createForm(form);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Creates a new language in the language relation and returns the languageId
	 * 
	 * @param language
	 *            The new language which is to be created in the DB.
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public String createLanguage(LanguageDTO language)
			throws DBAccessException {
		try {
			return languageDao.createLanguage(language);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}

	}

	/**
	 * Returns the languageDTO of a given languageId and country.
	 * 
	 * @param languageId
	 * @param countryId
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public LanguageDTO getLanguage(String languageId, String countryId)
			throws DBAccessException {
		try {
			return languageDao.getLanguage(languageId, countryId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}

	}

	/**
	 * Returns all languageDTOs.
	 * 
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 */
	public LanguageDTO[] getAllLanguages() throws DBAccessException {
		try {
			return languageDao.getAllLanguages();
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	// Returns the FormInputDTO with the given Id.
	public FormInputDTO getFormInput(long formInputId)
			throws DBAccessException {
		try {
			return formInputDao.getFormInput(formInputId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}

	/**
	 * Sets the participation flag for this event. Throws an
	 * EvaluationException, if the employee has already participated.
	 * 
	 * @param employeeId
	 * @param eventId
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case the employee with the specified id does not exist.
	 * @throws EventNotFoundException
	 *             In case the event with the specified id does not exist.
	 * @throws InvalidValueException
	 *             Can't participate to an event before it's date(time) has
	 *             expired.
	 * @throws EvaluationException
	 *             An evaluationException will be thrown if an given employee
	 *             has already participated to a given event.
	 */
	public void setParticipatedForEvent(long employeeId, long eventId)
			throws DBAccessException, EmployeeNotFoundException,
			EventNotFoundException, InvalidValueException,
			EvaluationException {
		try {
			// Check received event id for validity.
			EventDTO event = getEvent(eventId);
			if (event == null)
				throw new EventNotFoundException(eventId);

			// Check that a employee can't attend to an event before it's date
			// has expired.
			Calendar endDate = Calendar.getInstance();
			java.sql.Date end = null;
			// Only the end date is parsed; the start date of a stored event is not needed for this
			// check.
			try {
				end = java.sql.Date.valueOf(event.getEndDate());
			} catch (IllegalArgumentException e) {
				throw new InvalidValueException(new StringBuffer(
						"At least one of the entered dates \"")
						.append(event.getStartDate())
						.append("\", \"")
						.append(event.getEndDate())
						.append("\" is not valid. Format has to be: YYYY-MM-DD")
						.toString());
			}
			endDate.setTime(end);

			Calendar currentDate = Calendar.getInstance();
			currentDate.setTimeInMillis(System.currentTimeMillis());

			// The end date sits at midnight, so participation can be recorded from the start of
			// the event's last day onward. The employee id is only checked inside
			// employeeHasParticipatedEvent below. For an event that has not ended, an unknown
			// employee therefore gets InvalidValueException rather than EmployeeNotFoundException.
			if (endDate.after(currentDate))
				throw new InvalidValueException("End date is not in the past");

			// Check that employee is not already participated.
			if (employeeHasParticipatedEvent(employeeId, eventId))
				throw new EvaluationException(new StringBuffer(
						"Employee with id ").append(employeeId)
						.append(" has already participated in event with id ")
						.append(eventId).toString());

			// The date and duplicate checks above must run first, so a second call for the same
			// employee and event throws EvaluationException instead of writing again.
			employeeDao.setParticipatedForEvent(employeeId, eventId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}

	}

	/**
	 * Sets the evaluated flag for this event. Throws an
	 * EvaluationException, if the employee has not set participation flag.
	 * 
	 * @param employeeId
	 * @param eventId
	 * @throws DBAccessException
	 *             In case of the database access fails.
	 * @throws EmployeeNotFoundException
	 *             In case the employee with the specified id does not exist.
	 * @throws EventNotFoundException
	 *             In case the event with the specified id does not exist.
	 * @throws EvaluationException
	 *             An evaluationException will be thrown if an employee hasn't
	 *             participated in to an event at all
	 * @throws EvaluationException
	 *             An evaluationException will be thrown if an employee has
	 *             already evaluated a given event.
	 */
	public void setEvaluatedForEvent(long employeeId, long eventId)
			throws DBAccessException, EmployeeNotFoundException,
			EventNotFoundException, EvaluationException {
		// employeeHasParticipatedEvent checks both ids, so the not-found exceptions come from the
		// first check below, before any flag is read. Participation must be recorded first.
		// Together the two checks let this succeed only once per employee and event, and only
		// after setParticipatedForEvent.
		try {
			// Check if the employee is marked as participated
			if (!employeeHasParticipatedEvent(employeeId, eventId))
				throw new EvaluationException(
						new StringBuffer(
								"Cannot set evaluated flag unless the employee with the id ")
								.append(employeeId)
								.append(" has not participated in the event with the id ")
								.append(eventId).toString());

			// Check that employee is not already evaluated.
			if (employeeHasEvaluatedEvent(employeeId, eventId))
				throw new EvaluationException(new StringBuffer(
						"Employee with id ").append(employeeId)
						.append(" has already evaluated event with id ")
						.append(eventId).toString());

			employeeDao.setEvaluatedForEvent(employeeId, eventId);
		} catch (SQLException e) {
			throw new DBAccessException(e.getMessage());
		}
	}
}
