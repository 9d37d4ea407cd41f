/*
 * Decides whether an advanced-training requirement applies to a student and whether it is met.
 * isRequirementToProcess filters on comma-separated course, study-cycle and year/semester lists
 * from FormacaoAvancadaConfiguration, and on tpMatricula against availability.
 * processRequirementValidations opens an ALRATRO instance, runs a transaction and queries the
 * Mestrados records for the student's course and student code. The requirement is valid only if a
 * record is found and it has at least one orientador. getUrl builds the redirect target from the
 * same context values, so inicialization must run first.
 */
package modules.requirements.implementation.sianet.formacaoavancada;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import modules.requirements.interfaces.RequirementModule;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.alratro.entities.config.sianet.requirement.FormacaoAvancadaConfiguration;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.sianet.requirement.engine.Engine;

public class RequirementImpl implements RequirementModule {

	public static final String name = "FORMACAO_AVANCADA";
		
	public static final String VALID_MESSAGE     = "FORMACAO_AVANCADA_VALID";
	public static final String NOT_VALID_MESSAGE = "FORMACAO_AVANCADA_NOT_VALID";

	public static final String URL = "page?stage=formacaoAvancada";
	
	/**
	 * Starts null, so isRequirementToProcess returns false until setAvailability supplies a value.
	 */
	private String					   availability   = null;
    private Hashtable<String, String>   context        = new Hashtable<String, String>();
    HashMap<String, RequirementModule>  implementations;
    private boolean                     isValid        = true;
	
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
		// Appends the context values as query parameters; a missing key appears as the text
		// "null", e.g. "&codigoCurso=null".
		return URL + "&codigoLectivo="   + context.get("codigoLectivo")
		           + "&codigoMatricula=" + context.get("codigoMatricula")
		           + "&codigoAluno="     + context.get("codigoAluno")
		           + "&codigoCurso="     + context.get("codigoCurso");
	}

	@Override
	public String getValidMessage(boolean isValid) {
		if ( isValid )
		  return VALID_MESSAGE;
		else
		  return NOT_VALID_MESSAGE;
	}

	@Override
	public Engine.WindowType getWindowType() {
        // REDIRECT sends the user to the URL from getUrl.
        return Engine.WindowType.REDIRECT;
	}

	@Override
	public void inicialization(Hashtable<String, String> context,
			HashMap<String, RequirementModule> implementations) {
        this.context          = context;
        this.implementations  = implementations;
	}

	@Override
	public boolean isExternal() {
		return false;
	}

	@Override
	public boolean isRequirementToProcess() throws LDAPOperationException, ConfigurationException {
		// Each filter defaults to true, so a blank configuration entry places no restriction on
		// that field.
		boolean cursosValidos       = true;
		boolean ciclosValidos       = true;
		boolean anosSemestersValidos= true;

		String tipoInscricaoAluno = context.get("tpMatricula");
		
		if (StringUtils.isNotBlank(FormacaoAvancadaConfiguration.getInstance().getCurso())) {
			// Spaces are stripped and the list is wrapped in commas to match whole entries: config
			// "10, 20" becomes ",10,20,", so codigoCurso "20" matches ",20," while "2" does not
			// match ",2,".
			String cursos = "," + FormacaoAvancadaConfiguration.getInstance().getCurso().replaceAll(" ", "") + ",";
			cursosValidos = cursos.indexOf("," + context.get("codigoCurso") + ",") > -1;
		}
		
		if (StringUtils.isNotBlank(FormacaoAvancadaConfiguration.getInstance().getCicloEstudos())) {
			String ciclos = "," + FormacaoAvancadaConfiguration.getInstance().getCicloEstudos().replaceAll(" ", "") + ",";
			ciclosValidos = ciclos.indexOf("," + context.get("codigoCiclo") + ",") > -1;
		}
		
		if (StringUtils.isNotBlank(FormacaoAvancadaConfiguration.getInstance().getAnoSemestre())) {
			String anoSemestres = "," + FormacaoAvancadaConfiguration.getInstance().getAnoSemestre().replaceAll(" ", "") + ",";
			anosSemestersValidos = anoSemestres.indexOf("," + context.get("codigoAnoSemestre") + ",") > -1;
		}
		
		// All three filters and the availability test must pass; a null availability makes the
		// result false.
		return cursosValidos && ciclosValidos && anosSemestersValidos && availability != null && availability.contains(tipoInscricaoAluno);
	}

	@Override
	public boolean isValid() {
		return isValid;
	}

	@Override
	public void processRequirementValidations() throws LDAPOperationException {
		
		try {
			// A null argument is passed to getALRATROInstance. The transaction below is opened and
			// closed within this call.
			ISIGESInstance alratroInstance = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getALRATROInstance(null);
			
			try {
				
				// The query runs inside this transaction, which is committed after the result is
				// set and rolled back on any exception.
				alratroInstance.getSession().beginTransaction();
				
				Query<Mestrados> queryMestrados = alratroInstance.getCSE_MESTRADOS().getMestradosDataSet().query();
				queryMestrados.equals(Mestrados.FK().alunos().id().CODECURSO(), context.get("codigoCurso"));
				queryMestrados.equals(Mestrados.FK().alunos().id().CODEALUNO(), context.get("codigoAluno"));
				// Descending id order puts the record with the highest id first.
				queryMestrados.sortBy("id", SortMode.DESCENDING);
				
				Mestrados mestrado = queryMestrados.singleValue();
				
				// Valid only when a record exists and its orientador list is non-empty.
				if (mestrado != null && !mestrado.getOrientadors().isEmpty()) {
					setValid(true);
				} else {
					setValid(false);
				}
				
				alratroInstance.getSession().getTransaction().commit();
				
			} catch (Exception e) {
				alratroInstance.getSession().getTransaction().rollback();
				// The exception is rethrown after the rollback, so the outer catch marks the
				// requirement not valid.
				throw new Exception(e);
			}
			
		} catch (Exception e) {
			// Failures are absorbed here, including an instance or session that cannot be
			// obtained, so this method reports them only through isValid false.
			setValid(false);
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
