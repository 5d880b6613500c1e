/*
 * Drives the foundation bean through create, get, list and assign calls, with each test building
 * its own records through the helpers at the bottom, so a test relies on other data only for the
 * SALES department and the ended events of the generated content. The static foundation is set
 * once in content(), and the static counter names gives skills and courses distinct names. The
 * helpers build on each other: twoDayEvent makes a two-day course with one skill and a
 * description, plus a trainer who has that skill, and plannedEvent stores that event. The tests
 * check that ids given in lower case come back in upper case, and which exception type is thrown
 * for unknown ids, clashing assignments, missing skills and invalid values.
 */
package com.sap.edm.ejb;

import static com.sap.edm.common.EDMConstants.ADVANCED;
import static com.sap.edm.common.EDMConstants.BEGINNER;
import static com.sap.edm.common.EDMConstants.INTERMEDIATE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sap.edm.common.AlreadyAssignedException;
import com.sap.edm.common.CourseNotFoundException;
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

/**
 * Every job of EDMFoundation through its remote interface, on records each test
 * creates. Creating an employee needs a department and creating a department
 * needs an employee, so the content of EDMAdmin.initializeContent() is there
 * first, as it is for a caller.
 */
public class EDMFoundationTest {

	/**
	 * An id the tests expect no record to have; unknownIdsAreRejected uses it for employee,
	 * project, skill, event and form lookups.
	 */
	private static final long UNKNOWN = 999999;

	private static EDMFoundation foundation;
	/**
	 * Shared by skill() and course() and raised before each use, so the first value is 1; skills()
	 * reads it right after skill() to rebuild the expected name, so no other helper call may come
	 * between.
	 */
	private static int names;

	@BeforeClass
	public static void content() throws Exception {
		// The content must exist first, because employee() needs the SALES department and
		// endedEvent() needs its past events.
		Container.admin().initializeContent();
		foundation = Container.foundation();
	}

	@Test
	public void languages() throws Exception {
		LanguageDTO language = new LanguageDTO();
		language.setLanguageId("fr");
		language.setCountryId("fr");
		language.setDescription("French");
		// The id is stored in upper case: "fr" comes back as "FR".
		assertEquals("FR", foundation.createLanguage(language));

		// Lower-case arguments still find the record stored as "FR".
		assertEquals("French", foundation.getLanguage("fr", "fr").getDescription());
		boolean listed = false;
		for (LanguageDTO each : foundation.getAllLanguages())
			listed |= each.getLanguageId().equals("FR") && each.getCountryId().equals("FR");
		assertTrue(listed);
	}

	@Test
	public void employees() throws Exception {
		// Given in lower case on purpose; the stored employee reports "SALES".
		long id = employee("sales");

		EmployeeDTO stored = foundation.getEmployee(id);
		assertEquals("SALES", stored.getDepartmentId());
		assertEquals("Person", stored.getLastName());
		// compareTo ignores scale, unlike BigDecimal.equals, so 45000 and 45000.00 count as equal.
		assertEquals(0, new BigDecimal(45000).compareTo(stored.getSalary()));
		boolean listed = false;
		for (EmployeeDTO each : foundation.getAllEmployees())
			listed |= each.getEmployeeId() == id;
		assertTrue(listed);
	}

	@Test
	public void departments() throws Exception {
		// A department needs an existing employee as manager, so one is created in SALES first.
		long manager = employee("SALES");
		DepartmentDTO department = new DepartmentDTO();
		department.setDepartmentId("qa");
		department.setManagerId(manager);
		department.setName("Quality");
		assertEquals("QA", foundation.createDepartment(department));

		assertEquals("Quality", foundation.getDepartment("qa").getName());
		// Lookups by "qa" and "QA" both reach the one department.
		assertEquals(manager, foundation.getDepartment("QA").getManagerId());
		boolean listed = false;
		for (DepartmentDTO each : foundation.getAllDepartments())
			listed |= each.getDepartmentId().equals("QA");
		assertTrue(listed);

		long member = employee("SALES");
		foundation.assignEmployeeToDepartment(member, "qa");
		assertEquals("QA", foundation.getEmployee(member).getDepartmentId());

		// The new manager starts in SALES, and the assertions below expect the assignment to move
		// them into QA as well.
		long newManager = employee("SALES");
		foundation.assignManagerToDepartment(newManager, "QA");
		assertEquals(newManager, foundation.getDepartment("QA").getManagerId());
		assertEquals("QA", foundation.getEmployee(newManager).getDepartmentId());
	}

	@Test
	public void skills() throws Exception {
		long skill = skill();
		// names still holds the number skill() just used, so for the third skill the expected name
		// is "Skill 3".
		assertEquals("Skill " + names, foundation.getSkill(skill, "en").getName());
		boolean listed = false;
		for (SkillDTO each : foundation.getAllSkills())
			listed |= each.getSkillId() == skill;
		assertTrue(listed);

		long employee = employee("SALES");
		foundation.assignSkillToEmployee(skill, INTERMEDIATE, employee);
		RatedSkillDTO[] rated = foundation.getSkillsByEmployee(employee);
		assertEquals(1, rated.length);
		assertEquals(skill, rated[0].getSkillId());
		assertEquals(INTERMEDIATE, rated[0].getLevel());
		// The skill is new, so this employee is its only holder.
		assertArrayEquals(new long[] { employee }, foundation.getEmployeesBySkill(skill));
	}

	@Test
	public void projects() throws Exception {
		long lead = employee("SALES");
		// Dates go in and come back as yyyy-mm-dd strings.
		long project = project(lead, "2027-10-11", "2027-12-17");

		ProjectDTO stored = foundation.getProject(project);
		assertEquals("Test project", stored.getTitle());
		assertEquals(lead, stored.getLeadId());
		assertEquals("2027-10-11", stored.getStartDate());
		assertEquals("2027-12-17", stored.getEndDate());
		boolean listed = false;
		for (ProjectDTO each : foundation.getAllProjects())
			listed |= each.getProjectId() == project;
		assertTrue(listed);

		long member = employee("SALES");
		foundation.assignEmployeeToProject(member, project);
		// The project and member are both new, so each array holds exactly one id.
		assertArrayEquals(new long[] { member }, foundation.getEmployeesByProject(project));
		assertArrayEquals(new long[] { project }, foundation.getProjectsByEmployee(member));

		long newLead = employee("SALES");
		foundation.assignLeadToProject(newLead, project);
		assertEquals(newLead, foundation.getProject(project).getLeadId());

		long skill = skill();
		foundation.assignSkillToProject(skill, INTERMEDIATE, project);
		RatedSkillDTO[] rated = foundation.getSkillsByProject(project);
		assertEquals(1, rated.length);
		assertEquals(skill, rated[0].getSkillId());
		assertEquals(INTERMEDIATE, rated[0].getLevel());
		assertArrayEquals(new long[] { project }, foundation.getProjectsBySkill(skill));

		// The project needs INTERMEDIATE, so BEGINNER falls short, while ADVANCED on the next
		// employee is enough.
		foundation.assignSkillToEmployee(skill, BEGINNER, member);
		assertFalse(foundation.employeeHasSkillsForProject(member, project));
		long qualified = employee("SALES");
		foundation.assignSkillToEmployee(skill, ADVANCED, qualified);
		assertTrue(foundation.employeeHasSkillsForProject(qualified, project));
	}

	@Test
	public void forms() throws Exception {
		long form = form();

		FormDTO stored = foundation.getForm(form);
		assertEquals(form, stored.getEvaluationFormId());
		assertEquals("<layout/>", stored.getXdpLayout());
		assertEquals("<data/>", stored.getXmlData());
		boolean listed = false;
		for (FormDTO each : foundation.getAllForms())
			listed |= each.getEvaluationFormId() == form;
		assertTrue(listed);
	}

	@Test
	public void courses() throws Exception {
		String course = course((short) 3);

		// The lower-cased id must still find the course.
		CourseDTO stored = foundation.getCourse(course.toLowerCase());
		assertEquals(course, stored.getCourseId());
		assertEquals(3, stored.getDurationDays());
		assertEquals(8, stored.getDurationHours());
		// A course created without an owner or an evaluation form reports -1 for both.
		assertEquals(-1, stored.getOwnerId());
		assertEquals(-1, stored.getEvaluationFormId());
		boolean listed = false;
		for (CourseDTO each : foundation.getAllCourses())
			listed |= each.getCourseId().equals(course);
		assertTrue(listed);

		long form = form();
		foundation.assignEvaluationFormToCourse(form, course);
		assertEquals(form, foundation.getCourse(course).getEvaluationFormId());

		long skill = skill();
		foundation.assignSkillToCourse(skill, INTERMEDIATE, course);
		RatedSkillDTO[] rated = foundation.getSkillsByCourse(course);
		assertEquals(1, rated.length);
		assertEquals(skill, rated[0].getSkillId());
		assertEquals(INTERMEDIATE, rated[0].getLevel());
		assertArrayEquals(new String[] { course }, foundation.getCoursesBySkill(skill));

		long beginner = employee("SALES");
		foundation.assignSkillToEmployee(skill, BEGINNER, beginner);
		assertFalse(foundation.employeeHasSkillsForCourse(beginner, course));
		// trainer() gives ADVANCED in every skill of the course, which passes where BEGINNER
		// fails.
		long owner = trainer(course);
		assertTrue(foundation.employeeHasSkillsForCourse(owner, course));

		foundation.assignOwnerToCourse(owner, course);
		assertEquals(owner, foundation.getCourse(course).getOwnerId());
	}

	@Test
	public void courseDescriptions() throws Exception {
		String course = course((short) 1);
		describe(course);

		CourseDescriptionDTO stored = foundation.getCourseDescription(course, "en");
		// Created with "en", stored as "EN".
		assertEquals("EN", stored.getLanguageId());
		assertEquals("Course " + course, stored.getTitle());
		assertEquals("What " + course + " teaches", stored.getObjectives());
		boolean listed = false;
		for (CourseDescriptionDTO each : foundation.getAllCourseDescriptions())
			listed |= each.getCourseId().equals(course) && each.getLanguageId().equals("EN");
		assertTrue(listed);
	}

	@Test
	public void events() throws Exception {
		EventDTO planned = plannedEvent();
		long event = planned.getEventId();

		EventDTO stored = foundation.getEvent(event);
		assertEquals(planned.getCourseId(), stored.getCourseId());
		assertEquals("EN", stored.getLanguageId());
		assertEquals(planned.getTrainerId(), stored.getTrainerId());
		// Both strings are parsed with Date.valueOf, so the check compares days, not text.
		assertEquals(Date.valueOf(planned.getStartDate()), Date.valueOf(stored.getStartDate()));
		assertEquals(Date.valueOf(planned.getEndDate()), Date.valueOf(stored.getEndDate()));
		assertEquals(12, stored.getMaxSeats());
		boolean listed = false;
		for (EventDTO each : foundation.getAllEvents())
			listed |= each.getEventId() == event;
		assertTrue(listed);

		// A second fully skilled employee replaces the trainer that twoDayEvent chose.
		long trainer = trainer(planned.getCourseId());
		foundation.assignTrainerToEvent(trainer, event);
		assertEquals(trainer, foundation.getEvent(event).getTrainerId());

		long attendee = employee("SALES");
		// The employee is free before the booking and is no longer free for the same dates
		// afterwards.
		assertTrue(foundation.employeeIsAvailableForEvent(attendee, planned.getStartDate(), planned.getEndDate()));
		foundation.assignAttendeeToEvent(attendee, event);
		assertArrayEquals(new long[] { attendee }, foundation.getAttendeesByEvent(event));
		assertArrayEquals(new long[] { event }, foundation.getEventsByEmployee(attendee));
		assertFalse(foundation.employeeIsAvailableForEvent(attendee, planned.getStartDate(), planned.getEndDate()));
	}

	@Test
	public void participationAndEvaluation() throws Exception {
		// A past event from the generated content is used, since every event the helpers create
		// lies four weeks ahead.
		long event = endedEvent();
		long attendee = employee("SALES");
		foundation.assignAttendeeToEvent(attendee, event);
		// Assigning an attendee does not mark participation; it takes setParticipatedForEvent, and
		// evaluation comes after that.
		assertFalse(foundation.employeeHasParticipatedEvent(attendee, event));

		foundation.setParticipatedForEvent(attendee, event);
		assertTrue(foundation.employeeHasParticipatedEvent(attendee, event));
		assertFalse(foundation.employeeHasEvaluatedEvent(attendee, event));

		foundation.setEvaluatedForEvent(attendee, event);
		assertTrue(foundation.employeeHasEvaluatedEvent(attendee, event));
	}

	@Test
	public void formInputs() throws Exception {
		long form = form();
		FormInputDTO input = new FormInputDTO();
		input.setReferenceId(form);
		input.setFormType("evaluation");
		input.setInputs("<answers/>");
		// The returned id is the generated key of the new input.
		long id = foundation.createFormInput(input);

		FormInputDTO stored = foundation.getFormInput(id);
		assertEquals(form, stored.getReferenceId());
		assertEquals("evaluation", stored.getFormType());
		assertEquals("<answers/>", stored.getInputs());
		boolean listed = false;
		for (FormInputDTO each : foundation.getAllFormInputs())
			listed |= each.getFormInputId() == id;
		assertTrue(listed);

		// two callers at once each get a key of their own
		ExecutorService callers = Executors.newFixedThreadPool(2);
		// Forty calls share two threads and the same input object.
		List<Future<Long>> ids = new ArrayList<>();
		for (int i = 0; i < 40; i++)
			ids.add(callers.submit(() -> foundation.createFormInput(input)));
		Set<Long> distinct = new HashSet<>();
		for (Future<Long> each : ids)
			distinct.add(each.get());
		callers.shutdown();
		// The set drops duplicates, so it reaches 40 only if every key is different.
		assertEquals(40, distinct.size());
	}

	@Test
	public void unknownIdsAreRejected() throws Exception {
		// A real course, so that only the form id is unknown in the form check below.
		String course = course((short) 1);
		assertThrows(EmployeeNotFoundException.class, () -> foundation.getSkillsByEmployee(UNKNOWN));
		// The department NOWHERE is never created, so the failure comes from the department lookup
		// inside createEmployee.
		assertThrows(DepartmentNotFoundException.class, () -> employee("NOWHERE"));
		assertThrows(ProjectNotFoundException.class, () -> foundation.getSkillsByProject(UNKNOWN));
		assertThrows(SkillNotFoundException.class, () -> foundation.getEmployeesBySkill(UNKNOWN));
		assertThrows(CourseNotFoundException.class, () -> foundation.getSkillsByCourse("NOCOURSE"));
		assertThrows(EventNotFoundException.class, () -> foundation.getAttendeesByEvent(UNKNOWN));
		assertThrows(FormNotFoundException.class, () -> foundation.assignEvaluationFormToCourse(UNKNOWN, course));
		SkillDTO skill = new SkillDTO();
		// No language XX is created, so createSkill fails on the language.
		skill.setLanguageId("XX");
		skill.setName("Nothing");
		assertThrows(LanguageNotFoundException.class, () -> foundation.createSkill(skill));
	}

	@Test
	public void clashingAssignmentsAreRejected() throws Exception {
		long skill = skill();
		long employee = employee("SALES");
		foundation.assignSkillToEmployee(skill, BEGINNER, employee);
		// A second assignment of a skill the employee already holds is rejected, even with a
		// different level.
		assertThrows(AlreadyAssignedException.class, () -> foundation.assignSkillToEmployee(skill, ADVANCED, employee));

		// a second event of the same course at the same dates, with another trainer
		EventDTO first = plannedEvent();
		// Keeps the first trainer before the DTO gets a second one, so createEvent below makes a
		// second event of the same course at the same dates.
		long firstTrainer = first.getTrainerId();
		first.setTrainerId(trainer(first.getCourseId()));
		long second = foundation.createEvent(first);
		// createEvent gives -1 when a check fails, so a positive id shows the second event exists.
		assertTrue(second > 0);
		// The first trainer already teaches at these dates, so they can't take the second event.
		assertThrows(AlreadyAssignedException.class, () -> foundation.assignTrainerToEvent(firstTrainer, second));

		long attendee = employee("SALES");
		foundation.assignAttendeeToEvent(attendee, first.getEventId());
		// An attendee booked on the first event can't attend another at the same dates.
		assertThrows(AlreadyAssignedException.class, () -> foundation.assignAttendeeToEvent(attendee, second));
	}

	@Test
	public void skillsDecideWhoTrainsAndWhoAttends() throws Exception {
		EventDTO planned = plannedEvent();
		long unskilled = employee("SALES");
		// An employee without the course skill can't be the trainer.
		assertThrows(SkillException.class, () -> foundation.assignTrainerToEvent(unskilled, planned.getEventId()));
		long skilled = trainer(planned.getCourseId());
		// An employee who already has all the course skills is refused as an attendee.
		assertThrows(SkillException.class, () -> foundation.assignAttendeeToEvent(skilled, planned.getEventId()));
	}

	@Test
	public void invalidValuesAreRejected() throws Exception {
		long lead = employee("SALES");
		// The start date comes after the end date.
		assertThrows(InvalidValueException.class, () -> project(lead, "2027-12-17", "2027-10-11"));

		EmployeeDTO employee = new EmployeeDTO();
		employee.setDepartmentId("SALES");
		employee.setSalary(new BigDecimal(-1));
		assertThrows(InvalidValueException.class, () -> foundation.createEmployee(employee));

		// Durations of 0 and 6 days are rejected, while 1, 2 and 3 are accepted in the other
		// tests.
		assertThrows(InvalidValueException.class, () -> course((short) 0));
		assertThrows(InvalidValueException.class, () -> course((short) 6));

		// The event is still in the future and the lead was never assigned to it, so participation
		// is refused.
		EventDTO planned = plannedEvent();
		assertThrows(InvalidValueException.class,
				() -> foundation.setParticipatedForEvent(lead, planned.getEventId()));

		// a failed check of createEvent is printed and gives -1
		assertEquals(-1, foundation.createEvent(twoDayEvent(Calendar.SATURDAY)));
	}

	@Test
	public void evaluationNeedsOneParticipation() throws Exception {
		long event = endedEvent();
		long attendee = employee("SALES");
		foundation.assignAttendeeToEvent(attendee, event);
		// Evaluation is refused before participation is set, and a second participation is refused
		// after the first.
		assertThrows(EvaluationException.class, () -> foundation.setEvaluatedForEvent(attendee, event));

		foundation.setParticipatedForEvent(attendee, event);
		assertThrows(EvaluationException.class, () -> foundation.setParticipatedForEvent(attendee, event));
	}

	@Test
	public void aProjectNeedsAllItsSkills() throws Exception {
		// Each of the two project skills must be held: having only the first is not enough.
		long project = project(employee("SALES"), "2027-10-11", "2027-12-17");
		long first = skill();
		long second = skill();
		foundation.assignSkillToProject(first, BEGINNER, project);
		foundation.assignSkillToProject(second, BEGINNER, project);

		long employee = employee("SALES");
		foundation.assignSkillToEmployee(first, ADVANCED, employee);
		assertFalse(foundation.employeeHasSkillsForProject(employee, project));
		foundation.assignSkillToEmployee(second, ADVANCED, employee);
		assertTrue(foundation.employeeHasSkillsForProject(employee, project));
	}

	/**
	 * Every test employee is the same except for the department; employees() checks the last name
	 * and salary.
	 */
	private static long employee(String departmentId) throws Exception {
		EmployeeDTO employee = new EmployeeDTO();
		employee.setDepartmentId(departmentId);
		employee.setSalutation("Ms.");
		employee.setFirstName("Test");
		employee.setLastName("Person");
		employee.setEMail("test@edm.example");
		employee.setSalary(new BigDecimal(45000));
		employee.setCurrency("EUR");
		return foundation.createEmployee(employee);
	}

	private static long skill() throws Exception {
		SkillDTO skill = new SkillDTO();
		skill.setLanguageId("en");
		// The counter is raised before it is joined in, so the first skill is "Skill 1".
		skill.setName("Skill " + ++names);
		return foundation.createSkill(skill);
	}

	private static long project(long lead, String start, String end) throws Exception {
		ProjectDTO project = new ProjectDTO();
		project.setLeadId(lead);
		project.setTitle("Test project");
		project.setDescription("A test project");
		project.setStartDate(start);
		project.setEndDate(end);
		return foundation.createProject(project);
	}

	private static long form() throws Exception {
		FormDTO form = new FormDTO();
		form.setXdpLayout("<layout/>");
		form.setXmlData("<data/>");
		return foundation.createForm(form);
	}

	private static String course(short days) throws Exception {
		CourseDTO course = new CourseDTO();
		// Course ids share the counter with skill names, so no id repeats within a run.
		course.setCourseId("test" + ++names);
		course.setDurationDays(days);
		course.setDurationHours((short) 8);
		// Callers use the id returned here, not the one they set, for all later calls.
		return foundation.createCourse(course);
	}

	private static void describe(String course) throws Exception {
		CourseDescriptionDTO description = new CourseDescriptionDTO();
		description.setCourseId(course);
		description.setLanguageId("en");
		description.setTitle("Course " + course);
		description.setObjectives("What " + course + " teaches");
		foundation.createCourseDescription(description);
	}

	// a new employee with all skills of the course
	private static long trainer(String course) throws Exception {
		long trainer = employee("SALES");
		RatedSkillDTO[] skills = foundation.getSkillsByCourse(course);
		// ADVANCED in every course skill, which is enough for the course but makes the employee
		// unfit as an attendee.
		for (int i = 0; i < skills.length; i++)
			foundation.assignSkillToEmployee(skills[i].getSkillId(), ADVANCED, trainer);
		return trainer;
	}

	// an event from Monday to Tuesday in four weeks, of a new two-day course with one skill
	private static EventDTO plannedEvent() throws Exception {
		// createEvent gives -1 when a check fails; the assertion then stops the calling test at
		// this point.
		EventDTO event = twoDayEvent(Calendar.MONDAY);
		event.setEventId(foundation.createEvent(event));
		assertTrue(event.getEventId() > 0);
		return event;
	}

	// an event, not created yet, of a new two-day course with one skill, from the given day in four weeks
	private static EventDTO twoDayEvent(int firstDay) throws Exception {
		String course = course((short) 2);
		foundation.assignSkillToCourse(skill(), INTERMEDIATE, course);
		describe(course);
		Calendar day = Calendar.getInstance();
		// First four weeks ahead, then set to the given weekday in that week: from a Thursday,
		// Monday lands 25 days ahead.
		day.add(Calendar.WEEK_OF_YEAR, 4);
		day.set(Calendar.DAY_OF_WEEK, firstDay);
		Date start = new Date(day.getTimeInMillis());
		// The end is the day after the start, so Monday to Tuesday for plannedEvent.
		day.add(Calendar.DATE, 1);

		EventDTO event = new EventDTO();
		event.setCourseId(course);
		event.setLanguageId("en");
		// The trainer is built from the skills of this new course, so the event passes the trainer
		// skill check.
		event.setTrainerId(trainer(course));
		// java.sql.Date.toString gives yyyy-mm-dd, the form the foundation bean takes.
		event.setStartDate(start.toString());
		event.setEndDate(new Date(day.getTimeInMillis()).toString());
		event.setPrice(new BigDecimal(800));
		event.setCurrency("EUR");
		event.setMaxSeats((short) 12);
		return event;
	}

	// an event of the generated content that has ended and has attendees
	private static long endedEvent() throws Exception {
		// Date.valueOf gives midnight of the end day, so an event that ends today already counts
		// as ended.
		Date today = new Date(System.currentTimeMillis());
		for (EventDTO each : foundation.getAllEvents())
			if (Date.valueOf(each.getEndDate()).before(today)
					&& foundation.getAttendeesByEvent(each.getEventId()) != null)
				return each.getEventId();
		// Fails the calling test if the generated content has no past event with attendees.
		throw new AssertionError("no ended event with attendees");
	}
}
