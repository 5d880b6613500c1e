/*
 * Checks the admin bean's allocation figures, then the content that initializeContent builds,
 * through the foundation bean. The second test counts the imported records, checks that employees,
 * departments, projects and events point at records that exist, then calls initializeContent again
 * and expects the same four counts. Both beans come from the one embedded container that Container
 * starts.
 */
package com.sap.edm.ejb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.sap.edm.dto.AllocationDTO;
import com.sap.edm.dto.DepartmentDTO;
import com.sap.edm.dto.EmployeeDTO;
import com.sap.edm.dto.EventDTO;
import com.sap.edm.dto.ProjectDTO;

public class EDMAdminTest {

	@Test
	public void allocationComesFromTheConfiguration() throws Exception {
		// The three figures are fixed by the configuration, so a change there must change these
		// expected values.
		AllocationDTO allocation = Container.admin().getAllocation();
		assertEquals(200, allocation.getMinEmployeeCount());
		assertEquals(400, allocation.getStandardEmployeeCount());
		assertEquals(500, allocation.getMaxEmployeeCount());
	}

	@Test
	public void initializeContentImportsAndGeneratesTheData() throws Exception {
		EDMAdmin admin = Container.admin();
		EDMFoundation foundation = Container.foundation();
		admin.initializeContent();
		int[] imported = importedCounts(foundation);
		assertEquals(240, imported[0]);
		assertEquals(6, imported[1]);
		assertEquals(10, imported[2]);
		assertEquals(10, imported[3]);

		for (EmployeeDTO employee : foundation.getAllEmployees()) {
			assertNotNull(foundation.getSkillsByEmployee(employee.getEmployeeId()));
			assertNotNull(foundation.getDepartment(employee.getDepartmentId()));
		}
		// Each department's manager must be an employee of that same department.
		for (DepartmentDTO department : foundation.getAllDepartments())
			assertEquals(department.getDepartmentId(),
					foundation.getEmployee(department.getManagerId()).getDepartmentId());
		for (ProjectDTO project : foundation.getAllProjects()) {
			assertNotNull(foundation.getEmployee(project.getLeadId()));
			assertNotNull(project.getStartDate());
			assertNotNull(project.getEndDate());
		}
		// Only requires at least one event with a trainer that is found and one with attendees,
		// not every event.
		int withTrainer = 0, withAttendees = 0;
		for (EventDTO event : foundation.getAllEvents()) {
			if (foundation.getEmployee(event.getTrainerId()) != null)
				withTrainer++;
			if (foundation.getAttendeesByEvent(event.getEventId()) != null)
				withAttendees++;
		}
		assertTrue(withTrainer > 0);
		assertTrue(withAttendees > 0);

		// A second run must leave all four counts as they were, so initializeContent must not add
		// the content twice.
		admin.initializeContent();
		assertArrayEquals(imported, importedCounts(foundation));
	}

	/**
	 * The order is employees, departments, courses, projects, which matches indexes 0 to 3 in the
	 * assertions above.
	 */
	private static int[] importedCounts(EDMFoundation foundation) throws Exception {
		return new int[] { foundation.getAllEmployees().length, foundation.getAllDepartments().length,
				foundation.getAllCourses().length, foundation.getAllProjects().length };
	}
}
