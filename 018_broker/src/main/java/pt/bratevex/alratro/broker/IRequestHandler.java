package pt.bratevex.alratro.broker;

import pt.bratevex.alratro.broker.exceptions.InvalidParameterException;
import pt.bratevex.alratro.broker.exceptions.ParameterConversionException;
import pt.bratevex.alratro.broker.exceptions.RequiredParametersMissingException;
import pt.bratevex.alratro.broker.exceptions.AlraTroBrokerException;

/**
 * Contract for broker request handlers: parameters are added by field name, then execute produces
 * the result.
 */
public interface IRequestHandler {

	/**
	 * Field names and values are strings; the handler may reject unknown fields or convert the
	 * value, throwing when it cannot.
	 */
	public abstract void addParameter(String field, String value)
			throws InvalidParameterException, ParameterConversionException,
			AlraTroBrokerException;
	
	/**
	 * Gets the caller ID associated to this request handler
	 * @return the caller ID
	 */
	public String getCallerID();

	public abstract String getId() throws AlraTroBrokerException; 
	
	/**
	 * Gets the specified parameter
	 * @param name Name of the parameter
	 * @return the parameter value as a String
	 */
	public String getParameter(String name) throws InvalidParameterException, AlraTroBrokerException;
	
	/**
	 * Initializes the request handler
	 * @param callerId Caller ID associated to the request
	 * @param sync <strong>true</strong> if the response should be given synchronously and false if not.
	 */
	public void initialize(String callerId, boolean sync);

	/**
	 * Throws when required parameters have not been added before execution.
	 */
	public abstract ExecutionResult execute() throws RequiredParametersMissingException, AlraTroBrokerException;
	
	/**
	 * Gets if the response is to be given synchronously
	 * @return <strong>true</strong> if the response is to be given synchronously, <strong>false</strong> if not.
	 */
	public boolean isSynchronousExecution();
	
	/*
	 * Prepares the environment the handler needs before handling requests.
	 */
	public void prepareExecutionEnvirionment() throws Exception;

}
