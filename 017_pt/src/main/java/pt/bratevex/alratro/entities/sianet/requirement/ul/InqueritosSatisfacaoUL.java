/*
 * Handles the form where a student confirms the UL satisfaction surveys step for one enrolment.
 * When the answer is "S", execute loads the enrolment by school-year code and enrolment number,
 * writes a pre-requirement row for it inside a transaction, and then sets a redirect parameter on
 * the request. The view reads the outcome through getMessageBoxType and getMessageFromRequirement,
 * and both depend on the message field, which execute sets to the failure key when the write
 * throws.
 */
package pt.bratevex.alratro.entities.sianet.requirement.ul;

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

@StageDefinition(name = "Validação de Inquéritos Satisfação UL", service = "requirementsservice")
@View(target = "sianet/requirement/validaInqueritosSatisfacaoUL.jsp")
public class InqueritosSatisfacaoUL {

    /**
     * Third part of the pre-requirement key, stored next to the school-year code and the enrolment
     * number.
     */
    private static final String ID_PRE_REQUISITO = "INQUERITOS_SATISFACAO_UL_VALIDACAO";

	@Parameter
	protected String                    codigoLectivo;

	@Parameter
	protected String                    codigoMatricula;
	
	@Context
	protected IDIFContext               context;
	
	@Parameter
	protected String                    message;
	
	@InjectMessages
	protected Map<String, String> messages;

    @Parameter(linkToForm = "inqueritosSatisfacao")
    protected String                    tomeiConhecimento;
    
    @InjectALRATRO
	ISIGESInstance alratro;
    
    private String codeAluno;
    private String codeCurso;
    
    @Execute
	protected void execute() {
        String redirect = "DIFTasks?_AP_=18&_MD_=1&_SR_=INDSP&_ST_=4";
        
        // Only the exact answer "S" does anything; any other value, null included, leaves the
        // request untouched and sets no redirect.
        if ("S".equals(tomeiConhecimento)){
            
            Session session = alratro.getSession();
            // A transaction is opened, and later committed here, only when none was already
            // active, so an outer transaction is left for its owner to commit.
            Boolean wasAactive = session.getTransaction().isActive();
            if (!wasAactive)
                session.beginTransaction();
            try {                
                
                // A codigoMatricula that is not a number throws here and ends in the failure path
                // below.
                MatriculasSiaOptId matriculaId = new MatriculasSiaOptId(codigoLectivo, new Long(codigoMatricula));
                MatriculasSiaOpt matricula = alratro.getSIAOptico().getMatriculasSiaOptDataSet().get(matriculaId);
                
                PreReqMatId preRequisitoId = new PreReqMatId(codigoLectivo, new Long(codigoMatricula),ID_PRE_REQUISITO);
                PreReqMat preRequisitoInqueritosUL = new PreReqMat(preRequisitoId, matricula);
                
                    alratro.getSIAOptico().getPreReqMatDataSet().update(preRequisitoInqueritosUL);
                    if (!wasAactive)
                        session.getTransaction().commit();
                
            } catch (Exception e) {
                // Any failure rolls back, records the failure key for the view and returns early,
                // so no redirect is set.
                session.getTransaction().rollback();
                message = "NAO_FOI_POSSIVEL";
                return;
            }
            
            context.getRequest().getParameters().put("redirectToUrl", redirect);    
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
     * Maps the message key to a box style: "ACEITAR_MATRICULA" gives "ok" and the forwarding key
     * gives "warn", while null, empty, the failure key or any unknown value all give "error".
     */
    public String getMessageBoxType() {
        if (message == null || "".equals(message) || "NAO_FOI_POSSIVEL".equals(message)){
            return "error";
        } else if ("ACEITAR_MATRICULA_ENCAMINHAR_INQUERITO_UL".equals(message)){
            return "warn";
        } else if ("ACEITAR_MATRICULA".equals(message)){
            return "ok";
        } else {
            return "error";
        }
    }
    
    /**
     * Translates the key through the injected messages. When no key is set, it stores the failure
     * text itself in message, so a later getMessageBoxType call sees unknown text and answers
     * "error".
     */
    public String getMessageFromRequirement() {
        if (message != null && !"".equals(message)){
            return messages.get(message);
        } else {
            return message = messages.get("NAO_FOI_POSSIVEL");
        }
    }
    
}
