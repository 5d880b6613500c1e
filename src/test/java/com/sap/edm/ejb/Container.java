package com.sap.edm.ejb;

import javax.naming.Context;

import com.sap.edm.Example;

/** Boots OpenEJB embedded once for all tests, as the example does. */
class Container {

	private static Context context;

	/**
	 * Synchronized so that concurrent callers boot the container at most once; every later call
	 * reuses that context.
	 */
	static synchronized Context context() throws Exception {
		if (context == null)
			context = Example.boot();
		return context;
	}

	static EDMAdmin admin() throws Exception {
		return ((EDMAdminHome) context().lookup("EDMAdminRemoteHome")).create();
	}

	static EDMFoundation foundation() throws Exception {
		return ((EDMFoundationHome) context().lookup("EDMFoundationRemoteHome")).create();
	}
}
