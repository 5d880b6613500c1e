package com.sap.edm.ejb;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

/** Boots OpenEJB embedded once for all tests; it deploys the module from the class path. */
class Container {

	private static Context context;

	static synchronized Context context() throws Exception {
		if (context == null) {
			Properties properties = new Properties();
			properties.put(Context.INITIAL_CONTEXT_FACTORY,
					"org.apache.openejb.core.LocalInitialContextFactory");
			context = new InitialContext(properties);
		}
		return context;
	}

	static EDMAdmin admin() throws Exception {
		return ((EDMAdminHome) context().lookup("EDMAdminRemoteHome")).create();
	}

	static EDMFoundation foundation() throws Exception {
		return ((EDMFoundationHome) context().lookup("EDMFoundationRemoteHome")).create();
	}
}
