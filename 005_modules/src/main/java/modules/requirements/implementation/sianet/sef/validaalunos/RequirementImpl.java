/*
 * Checks foreign students with an external certification client before enrolment.
 * isRequirementToProcess first filters by enrolment type, then loads the student through the
 * Hibernate session of the instance obtained from DIFIoCRegistry. It applies the requirement only
 * when CSERules reports a foreign nationality. processRequirementValidations queries the student's
 * full name and nationality ISO code, passes the record to SEFClientProcessor.certificaAluno, and
 * turns the response into an additional message key that getAdicionalMessage returns. Both methods
 * read the student and course codes from the context map set in inicialization, so that call must
 * come first.
 */
package modules.requirements.implementation.sianet.sef.validaalunos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import modules.requirements.interfaces.RequirementModule;

import org.hibernate.Session;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.integration.sef.SEFClientProcessor;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;
import pt.sef.ceer.ResultadoCertificacao;
import pt.sef.ceer.TipoResposta;

import tasks.sianet.requirement.engine.Engine;
import tasks.sianet.requirement.engine.EngineValues;

public class RequirementImpl implements RequirementModule {
	
	public static final String 	NOT_VALID_MESSAGE = "SEF_VALIDACAO_ALUNOS_NOT_VALID";
	public static final String 	VALID_MESSAGE = "SEF_VALIDACAO_ALUNOS_VALID";
	public static final String	URL = "page?stage=SEFValidaAluno";
	public static final String 	name = "SEF_VALIDACAO_ALUNOS";

	/**
	 * Only enrolment type "M" qualifies; it is matched by substring against tpMatricula.
	 */
	private String availability = EngineValues.M.name();
	private Hashtable<String,String> context = new Hashtable<String,String>();
	HashMap<String, RequirementModule> implementations;
	
	/**
	 * Holds the message key from the last validation or from getValidMessage(true); it stays null
	 * until one of them runs.
	 */
	private String aditionalMessage = null;
	
	

	public boolean bypassDependencies() {
		return true;
	}

	public String getAdicionalMessage(){
		return aditionalMessage;
	}

	public String getAvailability() {
		return availability;
	}

	public ArrayList<String> getDependencies() {

		ArrayList<String> dependencies = new ArrayList<String>();
		// FICHA_DO_ALUNO is the only dependency declared.
		dependencies.add("FICHA_DO_ALUNO");
		return dependencies;
	}

	public String getName()
	{
		return "SEF_VALIDACAO_ALUNOS";
	}

	public String getUrl() {

		// For example, codigoLectivo 7 and codigoMatricula 12 give
		// page?stage=SEFValidaAluno&codigoLectivo=7&codigoMatricula=12.
		return URL+"&codigoLectivo=" + this.context.get("codigoLectivo") + "&codigoMatricula="+this.context.get("codigoMatricula");
	}

	public String getValidMessage(boolean isValid) {
		
		if (isValid){
			// A valid result also sets aditionalMessage to ACEITAR_MATRICULA, replacing whatever
			// processRequirementValidations stored.
			this.aditionalMessage = "ACEITAR_MATRICULA";
			return VALID_MESSAGE;
		}else{
			return NOT_VALID_MESSAGE;
		}
	}

	public Engine.WindowType getWindowType() {
		return Engine.WindowType.POPUP;
	}

	public void inicialization(Hashtable<String, String> context, HashMap<String, RequirementModule> implementations) {
		this.context = context;
		this.implementations = implementations;
	}

	public boolean isExternal() {
		return false;
	}

	public boolean isRequirementToProcess() throws LDAPOperationException {

		boolean result  = false;
		
		String tipoInscricaoAluno = (String)this.context.get("tpMatricula");
		
		if ((availability == null) || !(availability.contains(tipoInscricaoAluno)) ) {
			return false;
		} else {
			IRulesManager ruleManager = (IRulesManager) DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

			ISIGESInstance alratroInstance;
			try {
				alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);
			    Session session = alratroInstance.getSession();
			    // Records whether a transaction was already open, so that this method only begins,
			    // commits or rolls back a transaction it started itself and leaves a caller's
			    // transaction untouched.
			    Boolean wasActive = session.getTransaction().isActive();
					try {
						if (!wasActive)
							session.beginTransaction();
	
						CSERules cseRule = (CSERules)ruleManager.getRuleGroupInstance(CSERules.class, new Object[] { alratroInstance });
						// AlunosId takes the course code first and the student code second, both
						// parsed from context strings.
						AlunosId alunoId = new AlunosId(new Long(this.context.get("codigoCurso")), new Long(this.context.get("codigoAluno")));
						Alunos aluno = alratroInstance.getCSE().getAlunosDAO().findById(alunoId);
						if (!wasActive)
							session.getTransaction().commit();
						
						// The nationality check runs on the individual linked to the loaded
						// student record, and its answer becomes the method's result.
						boolean nacionalidadeEstrangeira = cseRule.isNacionalidadeEstrangeira(new Long(aluno.getIndividuo().getIdIndividuo().longValue()));
						
						result = nacionalidadeEstrangeira;
						
					} catch (Exception e) {
						// Any failure during the lookup or the check is printed and leaves result
						// false, so the requirement is skipped rather than raising an error.
						e.printStackTrace();
						if (!wasActive)
							session.getTransaction().rollback();
					}
			} catch (ALRATROException e1) {
				// If the instance cannot be obtained, the method likewise returns false.
				e1.printStackTrace();
			}
			 
			return result;
		}
	}

	public boolean isValid() {
		
		return false;
	}

	public void processRequirementValidations() throws LDAPOperationException {

		ResultadoCertificacao resultado;
		
		Query<Alunos> queryAlunos;

		try {
			ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);
			queryAlunos = alratroInstance.getCSE().getAlunosDAO().getAlunosDataSet().query();
			// The field paths are built from the Individuo class name with a lowercased first
			// letter, giving individuo.nameCompleto and individuo.tableNacionaByCdNaciona.iso.
			queryAlunos.addField(StringUtils.toLowerFirstChar(Individuo.class.getSimpleName()) + "." + "nameCompleto");
			queryAlunos.addField(StringUtils.toLowerFirstChar(Individuo.class.getSimpleName()) + "." + "tableNacionaByCdNaciona" + "." + "iso");
			queryAlunos.addFilter(new Filter("id." + "codeAluno", FilterType.EQUALS, this.context.get("codigoAluno")));		

			queryAlunos.addFilter(new Filter("id." + "codeCurso", FilterType.EQUALS, this.context.get("codigoCurso")));
			
			// The query is filtered on both the student code and the course code, and its single
			// result is the student record sent for certification.
			resultado = SEFClientProcessor.certificaAluno((Alunos) queryAlunos.singleValue());
			
			// This branch must come before the plain Aceitar_Matricula test: an acceptance that
			// carries a non-empty error message is reported as NAO_FOI_POSSIVEL instead of
			// ACEITAR_MATRICULA.
			if (TipoResposta.Aceitar_Matricula.equals(resultado.getResposta()) && (resultado.getMensagem_Erro() != null && !"".equals(resultado.getMensagem_Erro()))) {
				setValid(false);
				this.aditionalMessage = "NAO_FOI_POSSIVEL";
				DIFLogger.getLogger().debug(resultado.getResposta());
			}else if (TipoResposta.Aceitar_Matricula.equals(resultado.getResposta())){
				setValid(true);
				this.aditionalMessage = "ACEITAR_MATRICULA";
				
			}else if (TipoResposta.Aceitar_Matricula_Encaminhar_SEF.equals(resultado.getResposta())){
				setValid(false);
				this.aditionalMessage = "ACEITAR_MATRICULA_ENCAMINHAR_SEF";
				
			}else if (TipoResposta.Encaminhar_SEF.equals(resultado.getResposta())){
				setValid(false);
				this.aditionalMessage = "ENCAMINHAR_SEF";
				
			}else if (TipoResposta.Nao_Analisado.equals(resultado.getResposta())){
				setValid(false);
				this.aditionalMessage = "NAO_FOI_POSSIVEL";
				
			}

		} catch (Exception e) {
			// Any exception from the lookup, the query or the certification call is logged at info
			// level and reported as NAO_FOI_POSSIVEL rather than thrown.
			setValid(false);
			DIFLogger.getLogger().info(e.getMessage());
			this.aditionalMessage = "NAO_FOI_POSSIVEL";
		}
	}


	public void setAvailability(String availability) {
		this.availability = availability;
	}

	public void setValid(boolean isValid) {
	}
	
	public void terminate() {
	}
}
