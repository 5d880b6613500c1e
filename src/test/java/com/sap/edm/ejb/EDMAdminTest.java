package com.sap.edm.ejb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.sap.edm.dto.AllocationDTO;

public class EDMAdminTest {

	@Test
	public void allocationComesFromTheConfiguration() throws Exception {
		AllocationDTO allocation = Container.admin().getAllocation();
		assertEquals(200, allocation.getMinEmployeeCount());
		assertEquals(400, allocation.getStandardEmployeeCount());
		assertEquals(500, allocation.getMaxEmployeeCount());
	}
}
