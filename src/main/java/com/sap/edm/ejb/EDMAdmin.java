package com.sap.edm.ejb;

import com.sap.edm.dto.AllocationDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote EJB interface. initializeContent declares plain Exception, so callers must catch
 * Exception and not only RemoteException.
 */
public interface EDMAdmin extends EJBObject {
	/**
	 * Initializes the content of the EDM application.
	 */
	void initializeContent() throws Exception;
	
	/**
	 * Gets the minimum, the standard and the maximum employee count.
	 * 
	 * @return Returns an Allocation object
	 */
	AllocationDTO getAllocation() throws RemoteException;
}
