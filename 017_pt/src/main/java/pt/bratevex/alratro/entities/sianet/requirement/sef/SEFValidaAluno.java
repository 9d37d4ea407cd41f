/*
 * A stage where the student confirms awareness through the sefValidaAluno form. When
 * tomeiConhecimento is "S", execute stores a PreReqMat row keyed by SEF_VALIDACAO_ALUNOS for the
 * enrolment given by codigoLectivo and codigoMatricula, then sets redirectToUrl. On failure it
 * rolls back and sets message to NAO_FOI_POSSIVEL. getMessageBoxType and getMessageFromRequirement
 * turn message into a box style and into text from the injected messages map.
 */
package pt.bratevex.alratro.entities.sianet.requirement.sef;

import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt;
import pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOptId;
import pt.bratevex.alratro.model.data.sia_optico.PreReqMat;
import pt.bratevex.alratro.model.data.sia_optico.PreReqMatId;

@StageDefinition(name = "Validação de Alunos no SEF", service = "requirementsservice")
@View(target = "sianet/requirement/sefValidaAluno.jsp")
public class SEFValidaAluno {

	private static final String ID_PRE_REQUISITO = "SEF_VALIDACAO_ALUNOS";
	public static String CEER_USER = "CEER_USER_PLACEHOLDER";
	public static String CEER_PASSWORD = "CEER_PASSWORD_PLACEHOLDER";
	public static String DESTINATION = "http://ceer.sef.pt/";

	@Parameter
	protected String codigoLectivo;
	
	@Parameter
	protected String codigoMatricula;

	@Context
	protected IDIFContext context;

	private String codeAluno;

	private String codeCurso;
	@Parameter
	protected String message;

	@InjectMessages
	protected Map<String, String> messages;

	@Parameter(linkToForm = "sefValidaAluno")
	protected String tomeiConhecimento;

	@InjectALRATRO
	ISIGESInstance alratro;

	@Execute
	protected void execute() {
		
		String redirect = "DIFTasks?_AP_=18&_MD_=1&_SR_=INDSP&_ST_=4";
		// Only the exact value "S" acts; null or any other value leaves the stage showing its view
		// without writing.
		if ( "S".equals( tomeiConhecimento ) ) {
			
			Session session = alratro.getSession();
			Boolean wasAactive = session.getTransaction().isActive();
			if (!wasAactive){
				session.beginTransaction();
			}
			
			try{
				//obter matricula
				MatriculasSiaOptId matriculaId = new MatriculasSiaOptId(codigoLectivo,new Long(codigoMatricula));
				MatriculasSiaOpt matricula = alratro.getSIAOptico().getMatriculasSiaOptDataSet().get(matriculaId);
				
				//Cria pre-requisito
				PreReqMatId preRequisitoId = new PreReqMatId(codigoLectivo,new Long(codigoMatricula),ID_PRE_REQUISITO);
				PreReqMat preRequisitoSEF = new PreReqMat(preRequisitoId, matricula);
				alratro.getSIAOptico().getPreReqMatDataSet().update(preRequisitoSEF);

				// Commits only a transaction begun here.
				if (!wasAactive){
					session.getTransaction().commit();
				}

			}catch(Exception e){

				session.getTransaction().rollback();
				// Leaves a message key that the getters below turn into an error box and its text.
				message = "NAO_FOI_POSSIVEL";
				return;
			}	context.getRequest().getParameters().put("redirectToUrl", redirect);

		}
	}

	public String getCodeAluno() {
		return codeAluno;
	}

	public void setCodeAluno(String codeAluno) {
		this.codeAluno = codeAluno;
	}

	public String getCodeCurso() {
		return codeCurso;
	}

	public void setCodeCurso(String codeCurso) {
		this.codeCurso = codeCurso;
	}

	/**
	 * Maps the message key to a box style, e.g. "ACEITAR_MATRICULA" gives "ok", "ENCAMINHAR_SEF"
	 * gives "warn", and null, empty or unknown keys give "error".
	 */
	public String getMessageBoxType(){
		if (message==null || "".equals(message) || "NAO_FOI_POSSIVEL".equals(message)
				|| "NAO_FOI_POSSIVEL".equals(message)){
			return "error";
		} else if ("ACEITAR_MATRICULA_ENCAMINHAR_SEF".equals(message)){
			return "warn";
		} else if ("ACEITAR_MATRICULA".equals(message)){
			return "ok";
		}else if ("ENCAMINHAR_SEF".equals(message)){
			return "warn";
		}
		return "error";
	}
	/**
	 * A null or empty message is replaced by the NAO_FOI_POSSIVEL text, which is stored and
	 * returned; any other key is looked up in messages, so a key absent from the map yields null.
	 */
	public String getMessageFromRequirement(){
	
		if (message==null || "".equals(message)){
			message=messages.get("NAO_FOI_POSSIVEL");
		} else {
			return messages.get(message);
		}
		return message;
	}
}
