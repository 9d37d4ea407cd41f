/*
 * Declares the contract for one pluggable requirement module. It covers how the module is set up
 * and torn down, its dependencies on other modules, its validity flag and messages, its
 * availability and the window it opens. Nothing here enforces an order of calls.
 */
package modules.requirements.interfaces;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;
import tasks.sianet.requirement.engine.Engine;

public interface RequirementModule {

	public boolean bypassDependencies();

	public String getAdicionalMessage();

	public String getAvailability();

	public ArrayList<String> getDependencies();

	public String getName();

	public String getUrl();

	public String getValidMessage(boolean isValid);

	public Engine.WindowType getWindowType();

	/**
	 * The context holds only String values, and the map gives each module the other
	 * implementations under String keys.
	 */
	public void inicialization(Hashtable<String, String> context, HashMap<String, RequirementModule> implementations);

	public boolean isExternal();

	/**
	 * Both this check and processRequirementValidations can fail with LDAP errors; only this check
	 * can also fail on configuration.
	 */
	public boolean isRequirementToProcess() throws LDAPOperationException, ConfigurationException;

	public boolean isValid();

	public void processRequirementValidations() throws LDAPOperationException;

	public void setAvailability(String availability);

	public void setValid(boolean isValid);

	public void terminate();




}
