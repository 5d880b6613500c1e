/*
 * EJB home interface whose create method returns a remote EDMFoundation reference.
 */
package com.sap.edm.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EDMFoundationHome extends EJBHome {
	public EDMFoundation create() 
		throws RemoteException, CreateException;
}
