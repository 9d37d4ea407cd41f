package model.ejb.session;

import java.util.ArrayList;

import javax.ejb.FinderException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import model.interfaces.ServiceBMPData;
import model.interfaces.ServiceConfigurationLocalHome;
import model.interfaces.ServiceLocalHome;
import model.interfaces.StageLocalHome;
import util.sql.OrderByClause;

/**
 * Stateless facade over the services, their configurations (of a provider, application and media) and stages.
 */
public abstract class ServiceSessionBean extends DifSessionTransactionBean implements javax.ejb.SessionBean {

	private static final long serialVersionUID = 1L;

	/** The service's data, its name and description in the language (config). */
	public ServiceBMPData getService(Short providerId, String name, Short config) throws NamingException, FinderException {
		// The Class array lists the finder's parameter types in order, matching the argument
		// array.
		ArrayList services = executeMethodResList(lookup(ServiceLocalHome.COMP_NAME), "findByProviderServiceAndLanguage",
				new Object[] { providerId, name, config }, new Class[] { Short.class, String.class, Short.class });
		// No match raises ObjectNotFoundException, a FinderException, so callers never get null;
		// with several matches the first in the finder's order is taken.
		if (services.isEmpty())
			throw new javax.ejb.ObjectNotFoundException("No service " + providerId + "/" + name);
		return (ServiceBMPData) services.get(0);
	}

	/** The service configurations matching the filters given (a null filter matches all), in the order of their ids. */
	public ArrayList getServiceConfigurations(String servId, Short providerId, Short applicationId, Short mediaId, Short config,
			OrderByClause order) throws NamingException, FinderException {
		return executeMethodResList(lookup(ServiceConfigurationLocalHome.COMP_NAME), "findByFilters",
				new Object[] { servId, providerId, applicationId, mediaId, config },
				new Class[] { String.class, Short.class, Short.class, Short.class, Short.class });
	}

	/** The stages of the service configuration. */
	public ArrayList getStages(Integer servConfId) throws NamingException, FinderException {
		// One lookup per call.
		return executeMethodResList(lookup(StageLocalHome.COMP_NAME), "findByServiceConfig", new Object[] { servConfId },
				new Class[] { Integer.class });
	}

	private static Object lookup(String name) throws NamingException {
		InitialContext context = new InitialContext();
		// The context is closed even when the lookup fails.
		try {
			return context.lookup(name);
		} finally {
			context.close();
		}
	}
}
