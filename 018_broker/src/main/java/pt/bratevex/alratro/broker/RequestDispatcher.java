/*
 * Turns one incoming broker message into a handler run and sends back its result. execute reads
 * the message through the communicator, and initializeRequestHandler parses it and returns a
 * configured handler. The handler's outcome, failed or not, is wrapped in an ExecutionResult for
 * sendResponse. Handler lookup goes through a static map, filled once from the IoC registry and
 * shared by every dispatcher.
 */
package pt.bratevex.alratro.broker;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.log.ILogWrapper;
import pt.bratevex.alratro.broker.exceptions.RequiredParametersMissingException;
import pt.bratevex.alratro.broker.exceptions.AlraTroBrokerException;
import pt.bratevex.utils.ioc.exception.IoCException;
import pt.bratevex.utils.ioc.guice.IoCRegistryGuiceImpl;

public class RequestDispatcher {

	/**
	 * Lazily built cache keyed by lower-cased handler id; null until the first lookup.
	 */
	private static Map<String,IRequestHandler> handlers     = null;
	
	protected static IRequestHandler getHandler(
			String handlerID) throws IoCException, AlraTroBrokerException {
		initializeHandlers();
		IRequestHandler handler = handlers.get(handlerID.toLowerCase());
		if(handler == null) {
			// Fallback with underscores removed: 'GERACAO_FACTURA' misses as 'geracao_factura',
			// then matches an id whose lower-case form is 'geracaofactura'.
			handler = handlers.get(handlerID.toLowerCase().replaceAll("_", ""));
		}
		return handler;
	}
	
	private static Map<String,IRequestHandler> initializeHandlers() throws IoCException, AlraTroBrokerException {
		if(handlers == null) {
			handlers = new HashMap<String,IRequestHandler>();
			for(IRequestHandler handler : IoCRegistryGuiceImpl.getRegistry().getImplementations(IRequestHandler.class)) {
				handlers.put(handler.getId().toLowerCase(), handler);
			}
		}
		return handlers;
	}
	
	private ILogWrapper log;

	public RequestDispatcher(
			ILogWrapper log) {
		this.log = log;
	}
	
	public void execute(
			BrokerCommunicator protocolInstance) throws IOException, IoCException, AlraTroBrokerException, DataSetException, HibernateException, SQLException {
		ExecutionResult result = null;
		try {
			/* 1. Read message */
			String message = protocolInstance.readMessage();
			
			/* 2. Initialize the request handler */
			IRequestHandler handler = initializeRequestHandler(message);
			
			/* 3. Execute the handler and return the results */
			try {
				result = handler.execute();
			} catch (final RequiredParametersMissingException e) {
				result = new ExecutionResult(e);
			}
			if(result == null) {
				result = new ExecutionResult(new AlraTroBrokerException("the request execution provided a null response!"));
			}
			//report execution error if occurred
			if(!result.isSuccess()) {
				Exception e = result.getException();
				String reportMessage = "The execution failed";
				if( e == null ) {
					getLog().warn(reportMessage + "!");
				} else {
					getLog().warn(reportMessage + ": " + e.getMessage());
				}
			}
		} catch (final ClassNotFoundException e) {
			getLog().error(e.getMessage());
			result = new ExecutionResult(e);;
		}
		
		// Exceptions other than the two caught above propagate and skip this call, so no response
		// is sent for them. Examples are the AlraTroBrokerException for a missing or unknown ID.
		protocolInstance.sendResponse(result);
	}
	
	public Map<String, IRequestHandler> getHandlers() throws IoCException, AlraTroBrokerException {
		initializeHandlers();
		return handlers;
	}

	protected ILogWrapper getLog() {
		return log;
	}

	protected IRequestHandler initializeRequestHandler(
			String message) throws IoCException, AlraTroBrokerException {
		String requestID = null;
		String callerID = null;
		boolean syncRequest = true;
		// Semicolons are treated like commas, so 'ID=x;CALLER=c,SERIE=1' yields three key=value
		// pairs.
		String[] messagePairs = message.replaceAll(";", ",").split(",");
		Map<String,String> parameters = new HashMap<String,String>();
		for (String parameterPair : messagePairs) {
			String[] values = parameterPair.split("=");
			// A pair without '=' or with an empty value, such as 'A=', is skipped. Anything after
			// a second '=' is dropped, so 'A=1=2' keeps '1'.
			if (values.length > 1) {
				String key = values[0];
				String value = values[1];
				if("ID".equalsIgnoreCase(key)) {
					requestID = value.toLowerCase();
				} else if("CALLER".equalsIgnoreCase(key)) {
					callerID = value;
				} else if ("PSYNC".equalsIgnoreCase(key)){
					// Only 'false', in any case and with surrounding spaces, sets syncRequest to
					// false; any other value leaves it true.
					syncRequest = !value.toLowerCase().trim().equalsIgnoreCase("false");
				} else {
					// A repeated key keeps its last value, and the map gives no fixed order for
					// the addParameter calls below.
					parameters.put(key, value);
				}
			}
		}
		if(requestID == null) {
			throw new AlraTroBrokerException("  | No request handler ID was given. Aborting!");
		}
		IRequestHandler handler = getHandler(requestID);
		if(handler == null) {
			throw new AlraTroBrokerException("  | No handler was found for the given ID [" + requestID + "]. Aborting!");
		}
		// Each request is handled by an instance of its own, so it starts with none of an earlier request's values.
		handler = IoCRegistryGuiceImpl.getRegistry().getImplementation(IRequestHandler.class, handler.getId());
		// The caller and sync flag are set on the fresh instance before any parameter is added.
		handler.initialize(callerID, syncRequest);
		for(Map.Entry<String,String> parameterEntry : parameters.entrySet()) {
			handler.addParameter(parameterEntry.getKey(), parameterEntry.getValue());
		}
		return handler;
	}
}
