/*
 * EJB home interface from which clients obtain a remote EDMAdmin reference through create.
 */
package com.sap.edm.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.naming.NamingException;

public interface EDMAdminHome extends EJBHome {
	EDMAdmin create() throws CreateException, RemoteException, NamingException;
}
