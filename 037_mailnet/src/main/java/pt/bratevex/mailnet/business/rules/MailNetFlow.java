/*
 * Abstract flow class whose getInstance asks the framework's flow manager for a MailNetFlow
 * instance and casts the result back.
 */
package pt.bratevex.mailnet.business.rules;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;

public abstract class MailNetFlow extends AbstractFlow {

	/**
	 * Looked up once from the IoC registry when the class is initialised, then shared by every
	 * getInstance call.
	 */
	private static IFlowManager flowManager = DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	public static MailNetFlow getInstance() throws FlowException, MissingContextException {

		return (MailNetFlow) flowManager.getFlowInstance(MailNetFlow.class);
	}

}
