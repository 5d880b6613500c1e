/*
 * Runs a console walkthrough of the deployed beans. One naming context serves both lookups. The
 * admin bean must seed content before the foundation bean's queries have anything to print. Counts
 * per entity type come first, then the first employee's details and rated skills, and the context
 * is closed last.
 */
package com.sap.edm;

import com.sap.edm.dto.AllocationDTO;
import com.sap.edm.dto.EmployeeDTO;
import com.sap.edm.dto.RatedSkillDTO;
import com.sap.edm.ejb.EDMAdmin;
import com.sap.edm.ejb.EDMAdminHome;
import com.sap.edm.ejb.EDMFoundation;
import com.sap.edm.ejb.EDMFoundationHome;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Starts the module: boots OpenEJB embedded, which deploys both beans from the
 * class path, fills the database through EDMAdmin and shows what EDMFoundation
 * then holds.
 */
public class Example {

	/** Boots OpenEJB embedded; it deploys the module found on the class path. */
	public static Context boot() throws NamingException {
		Properties properties = new Properties();
		// Naming this factory is what makes creating the context start the embedded container
		// inside this process.
		properties.put(Context.INITIAL_CONTEXT_FACTORY,
				"org.apache.openejb.core.LocalInitialContextFactory");
		return new InitialContext(properties);
	}

	public static void main(String[] args) throws Exception {
		Context context = boot();

		// The lookup returns a home object, so it is cast and create() is called to obtain a
		// usable bean reference.
		EDMAdmin admin = ((EDMAdminHome) context.lookup("EDMAdminRemoteHome")).create();
		// Must run before every read below, since the printed counts and the first employee all
		// depend on the content it loads.
		admin.initializeContent();
		AllocationDTO allocation = admin.getAllocation();
		System.out.println("Allocation: min " + allocation.getMinEmployeeCount() + ", standard "
				+ allocation.getStandardEmployeeCount() + ", max " + allocation.getMaxEmployeeCount()
				+ " employees");

		EDMFoundation foundation = ((EDMFoundationHome) context.lookup("EDMFoundationRemoteHome")).create();
		EmployeeDTO[] employees = foundation.getAllEmployees();
		System.out.println("Employees:   " + employees.length);
		System.out.println("Departments: " + foundation.getAllDepartments().length);
		System.out.println("Projects:    " + foundation.getAllProjects().length);
		System.out.println("Courses:     " + foundation.getAllCourses().length);
		System.out.println("Events:      " + foundation.getAllEvents().length);

		// Needs at least one employee from the seeding step; an empty array would throw
		// ArrayIndexOutOfBoundsException here.
		EmployeeDTO employee = employees[0];
		System.out.println("Employee " + employee.getEmployeeId() + ": " + employee.getSalutation() + " "
				+ employee.getFirstName() + " " + employee.getLastName() + ", department "
				+ employee.getDepartmentId());
		RatedSkillDTO[] skills = foundation.getSkillsByEmployee(employee.getEmployeeId());
		// Each rated skill is resolved by id through getSkill with "EN" to print a name, costing
		// one extra bean call per skill.
		for (int i = 0; i < skills.length; i++)
			System.out.println("  skill " + foundation.getSkill(skills[i].getSkillId(), "EN").getName()
					+ ", level " + skills[i].getLevel());
		context.close();
	}
}
