/*
 * Decides whether a student may proceed by checking for unpaid fees through SIAFactoryHome's
 * validaDivida. The engine must first call inicialization to pass in the context map, because
 * isRequirementToProcess and processRequirementValidations both read from it. The outcome is kept
 * in isValid and read back through isValid and getUrl. The requirement declares no dependencies
 * and opens in a new window.
 */
package modules.requirements.implementation.sianet.propinas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import model.sia.dao.SIAFactoryHome;

import modules.requirements.interfaces.RequirementModule;

import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.sianet.requirement.engine.Engine;
import tasks.sianet.requirement.engine.EngineValues;

public class RequirementImpl implements RequirementModule {

	public static final String	INVVALID_URL = "DIFTasks?_AP_=9&_MD_=1&_SR_=176&_ST_=2";
	public static final String 	name = "PROPINAS";
	public static final String	NOT_VALID_MESSAGE = "PROPDIV";
	public static final String 	VALID_MESSAGE = "PROPDIA";
	public static final String	VALID_URL = "DIFTasks?_AP_=9&_MD_=1&_SR_=176&_ST_=2";

	/**
	 * Comma-separated enrolment types, here "M,I"; matching is by substring, so a tpMatricula of
	 * "M" or "I" qualifies.
	 */
	private String availability = EngineValues.M.name()+","+EngineValues.I.name();
	private Hashtable<String,String> context = new Hashtable<String,String>();
	HashMap<String, RequirementModule> implementations;

	/**
	 * Starts true, so until processRequirementValidations runs, the requirement reports itself as
	 * met.
	 */
	private boolean	isValid = true;


	public boolean bypassDependencies() {
		return false;
	}

	public String getAdicionalMessage(){
		return null;
	}

	public String getAvailability() {
		return availability;
	}

	public ArrayList<String> getDependencies() {

		ArrayList<String> dependencies = new ArrayList<String>();
		return dependencies;
	}

	public String getName()
	{
		return "PROPINAS";
	}

	public String getUrl() {
		if (isValid){
			return VALID_URL;
		}else{
			return INVVALID_URL;
		}
	}

	public String getValidMessage(boolean isValid) {
		
		if (isValid){
			return VALID_MESSAGE;
		}else{
			return NOT_VALID_MESSAGE;
		}
	}

	public Engine.WindowType getWindowType() {
		return Engine.WindowType.NEW_WINDOW;
	}

	public void inicialization(Hashtable<String, String> context, HashMap<String, RequirementModule> implementations) {
		this.context = context;
		this.implementations = implementations;
	}

	public boolean isExternal() {
		return false;
	}

	public boolean isRequirementToProcess() throws LDAPOperationException {

		String tipoInscricaoAluno = (String)this.context.get("tpMatricula");

		// Both conditions must hold: the enrolment type must appear in availability, and
		// configuracaoSIA must be exactly "R".
		if ((availability == null) || !(availability.contains(tipoInscricaoAluno)) || !this.context.get("configuracaoSIA").equals("R")) {
			return false;
		} else {
			return true;
		}
	}

	public boolean isValid() {
		return isValid;
	}

	public void processRequirementValidations() throws LDAPOperationException {

		String dividaPaga = null;

		try {
			// The student code is parsed as a Long and the course code as an Integer from the
			// context strings. Only a result of "N" marks the requirement valid; null or any other
			// value marks it invalid.
			dividaPaga = SIAFactoryHome.getFactory().validaDivida(Long.valueOf(context.get("codigoAluno")), Integer.valueOf(context.get("codigoCurso")));
			// Caso a divida tenha sido paga
			if (dividaPaga == null) {
				setValid(false);
			} else if (dividaPaga.equals("N")) {
				setValid(true);
			} else {
				setValid(false);
			}

		} catch (Exception e) {
			// Any failure, including a non-numeric code, is rethrown as an LDAPOperationException
			// with a fixed message, and the original exception is not attached.
			throw (new LDAPOperationException("Problema a calcular o numero de itens em divida."));
		}
	}

	public void setAvailability(String availability) {
		this.availability = availability;
	}

	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	public void terminate() {
	}

}
