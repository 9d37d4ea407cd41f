/*
 * Implements a requirement module whose validity comes from a single database lookup of a state
 * for the current school year, course and student. inicialization must run first, because every
 * other context-dependent method reads the map it stores. isRequirementToProcess decides from the
 * enrolment type whether the check applies at all. processRequirementValidations sets the flag
 * that isValid returns.
 */
package modules.requirements.implementation.sianet.ul.fichaazul;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import model.alratro.dao.ALRATROFactoryHome;

import modules.requirements.interfaces.RequirementModule;

import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.sianet.requirement.engine.Engine;
import tasks.sianet.requirement.engine.EngineValues;

public class RequirementImpl implements RequirementModule {
	public enum Estado {
		N, S
	}

	public static String name ="FICHA_AZUL";
	public static final String NOT_VALID_MESSAGE = "FICHAAZULREQ";
	public static final String URL = "http://records-portal.example/ficha/page?stage=difhomestage";
	public static final String VALID_MESSAGE = "FICHAAZULREQ";
	
	/**
	 * The default availability is the name of EngineValues.M. isRequirementToProcess treats this
	 * string as the set of enrolment-type codes it searches.
	 */
	private String availability = EngineValues.M.name();
	private Hashtable <String,String> context = new Hashtable<String,String>();
	HashMap<String,RequirementModule> implementations;
	private boolean isValid = false;
	public RequirementImpl() {}

	@Override
	public boolean bypassDependencies() {
		return false;
	}

	@Override
	public String getAdicionalMessage() {
		return null;
	}

	@Override
	public String getAvailability() {
		return availability;
	}

	@Override
	public ArrayList<String> getDependencies() {
		return new ArrayList<String>();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public String getValidMessage(boolean isValid) {
		if (isValid)
			return VALID_MESSAGE;
		else
			return NOT_VALID_MESSAGE;
	}

	@Override
	public Engine.WindowType getWindowType() {
		return Engine.WindowType.NEW_WINDOW;
	}

	@Override
	public void inicialization(Hashtable<String, String> context,
			HashMap<String, RequirementModule> implementations){
		this.context = context;
		this.implementations = implementations;		
	}

	@Override
	public boolean isExternal() {		
		return true;
	}

	@Override
	public boolean isRequirementToProcess() throws LDAPOperationException {
		String tipoInscricaoAluno = context.get("tpMatricula");


		// contains is a substring test, so an availability of "M" matches a tpMatricula of "M",
		// and it would also match any code that is a part of the availability string.
		return availability!=null && availability.contains(tipoInscricaoAluno);
	}

	@Override
	public boolean isValid() {
		return isValid;
	}

	@Override
	public void processRequirementValidations() throws LDAPOperationException {
		try {
			// The context values arrive as strings and codigoCurso and codigoAluno are parsed to
			// Long. A missing or non-numeric value therefore lands in the NumberFormatException
			// branch and yields an invalid result.
			String estado = ALRATROFactoryHome.getFactory().getEstadoFichaAzul(context.get("codigoLectivo"), new Long(context.get("codigoCurso")), new Long(context.get("codigoAluno")));
			if(Estado.S.toString().equals(estado)) {
				setValid(true);
			} else if(Estado.N.toString().equals(estado)) {
				setValid(false);
			}
		} catch (NumberFormatException e) {
			setValid(false);
			e.printStackTrace();
		} catch (SQLException e) {
			setValid(false);
			e.printStackTrace();
		}
	}

	@Override
	public void setAvailability(String availability) {		
		this.availability = availability;
	}

	@Override
	public void setValid(boolean isValid) {
		this.isValid = isValid;		
	}

	@Override
	public void terminate() {

	}

}
