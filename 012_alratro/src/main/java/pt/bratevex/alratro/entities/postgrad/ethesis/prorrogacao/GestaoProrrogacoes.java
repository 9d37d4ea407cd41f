/*
 * Serves the AJAX data grid of extension requests (Prorrogacao records) for a staff stage. The
 * single handler builds a grid response with the request's own fields plus student number, name
 * and course, reached through left outer joins from the original master record. It adds three
 * calculated columns that run per row: student info, a curricular unit description, and whether
 * the request's workflow instance is final. When the REST action is a delete, it first deletes the
 * linked workflow instance inside a transaction, then returns the same response.
 */
package pt.bratevex.alratro.entities.postgrad.ethesis.prorrogacao;

import java.util.Arrays;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.DIFSingleTransactionManager;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.entities.postgrad.calcfields.InfoAlunoCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.Prorrogacao;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Gestão de prorrogações
 * 
 */
@StageDefinition(name = "Gestão de prorrogações", service = "ProrrogacoesFuncionarioService")
@View(target="postgrad/edicao/prorrogacao/GestaoProrrogacoes.jsp")
@Callback
public class GestaoProrrogacoes {
    
        
    /**
     * Request context; supplies the session for the student column, the JSON body, and the REST
     * action that selects the delete branch.
     */
    @Context
	protected IDIFContext context;
    
    /**
     * Message texts by key; the only one read is "erroAoApagar", used when the record to delete is
     * not found.
     */
    @InjectMessages
    Map<String,String> messages;
    
    @InjectALRATRO
    ISIGESInstance alratro;
	
	public GestaoProrrogacoes() {
	}
	
    /**
     * Builds the grid configuration first and runs the delete branch afterwards, so a delete
     * request still gets a full grid response back, with the delete outcome attached as its action
     * response.
     */
    @OnAJAX("pedidosProrrogacao")
    public IJSONResponse getPedidosProrrogacao() throws Exception {
        
        JSONResponseDataSetGrid<Prorrogacao> response = new JSONResponseDataSetGrid<>(Prorrogacao.getDataSetInstance());
        
        response.addFields(Prorrogacao.Fields.values());
        response.addFields(Arrays.asList(
                Prorrogacao.FK().mestradosByOriginalMestradoId().alunos().id().CODEALUNO(),
                Prorrogacao.FK().mestradosByOriginalMestradoId().alunos().individuo().NAMECOMPLETO(),
                Prorrogacao.FK().mestradosByOriginalMestradoId().alunos().cursos().CODECURSO(),
                Prorrogacao.FK().mestradosByOriginalMestradoId().alunos().cursos().NAMECURSO()));
        
        response.addField(Prorrogacao.FK().mestradosByOriginalMestradoId().alunos().individuo().NAMECOMPLETO());
        response.addField(Prorrogacao.FK().mestradosByOriginalMestradoId().alunos().cursos().NAMECURSO());
        
        // Left outer joins keep requests whose master record lacks a student, individual, course
        // or discipline; an inner join would drop those rows from the grid.
        response.addJoin(Prorrogacao.FK().mestradosByOriginalMestradoId().alunos(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Prorrogacao.FK().mestradosByOriginalMestradoId().alunos().individuo(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Prorrogacao.FK().mestradosByOriginalMestradoId().alunos().cursos(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Prorrogacao.FK().mestradosByOriginalMestradoId().tableDiscipByCdDiscip(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Prorrogacao.FK().workflowInstance(), JoinType.LEFT_OUTER_JOIN);
                
        // Student column, built from the current session.
        response.addCalculatedField("aluno", new InfoAlunoCalcField(context.getSession()));
        // Curricular unit text: prefers the enrolment referenced by the master record, and falls
        // back to the master's own discipline.
        response.addCalculatedField("ucDesc", new AbstractCalcField() {
            
            @Override
            public String getOrderByField() {
                return "";
            }
            
            @Override
            public String getValue(Object record, String calcFieldID) throws ConfigurationException {
                Prorrogacao prorrogacao = (Prorrogacao) record;
                Mestrados data = prorrogacao.getMestradosByOriginalMestradoId();
                Inscri inscri = null;
                try {
                    // Matches the enrolment's registerId against the master record's idInscri
                    // converted to text, and expects at most one match.
                    inscri = (Inscri) Inscri.getDataSetInstance().query().
                            addJoin(Inscri.FK().tableDiscip(), JoinType.LEFT_OUTER_JOIN).
                            equals("registerId", StringUtils.toStringOrNull(data.getIdInscri())).
                            singleValue();
                }
                catch (DataSetException e) {
                    // A failed lookup is only printed; inscri stays null, so the fallback branch
                    // below decides the text.
                    e.printStackTrace();
                }
                Long codeDiscip = null;
                // Default text when neither the enrolment nor the master record gives a
                // discipline.
                String descDiscip = "n/a";
                if (inscri != null) {
                    codeDiscip = inscri.getId().getCodeDiscip();
                    // Combines the academic year description with the discipline description; for
                    // year text Y and discipline D the cell shows "Y - D".
                    descDiscip = ALRATROStoredProcedures.getAnoLectivoDescription(inscri.getId().getCodeLectivo()) + " - " + inscri.getTableDiscip().getDescDiscip();
                }
                else if(data.getTableDiscipByCdDiscip() != null && data.getTableDiscipByCdDiscip().getCodeDiscip() != null) {
                    codeDiscip = data.getTableDiscipByCdDiscip().getCodeDiscip();
                    descDiscip = data.getTableDiscipByCdDiscip().getDescDiscip();
                }
                return descDiscip;
            }
        });
        response.addCalculatedField("finalizado", new AbstractCalcField() {
            
            @Override
            public String getOrderByField() {
                return "";
            }
            
            @Override
            public String getValue(Object record, String calcFieldID) throws ConfigurationException {
                // Stays false when the request has no workflow instance.
                boolean result = false;
                Prorrogacao prorrogacao = (Prorrogacao) record;
                try {
                    WorkflowAPIInstance workflowInstance = WorkflowManager.getInstance().getWorkflowInstance(prorrogacao.getWorkflowInstanceId());
                    result = (workflowInstance != null && workflowInstance.isFinal());
                }
                catch (WorkflowException | DataSetException e) {
                    // Rethrown unchecked because getValue may only declare ConfigurationException.
                    throw new RuntimeException(e);
                }
                // The cell holds the text "true" or "false".
                return Boolean.toString(result);
            }
        });
        
        // Filters kept visible on the grid: creation date, student name, course code and course
        // name.
        response.addPinnedFilters(
                "dataCriacao",
                Prorrogacao.FK().mestradosByOriginalMestradoId().alunos().individuo().NAMECOMPLETO(),
                Prorrogacao.FK().mestradosByOriginalMestradoId().alunos().cursos().CODECURSO(),
                Prorrogacao.FK().mestradosByOriginalMestradoId().alunos().cursos().NAMECURSO());
        
        // Sorts by master record and then by request id, so requests of the same student record
        // stay together in a repeatable order.
        response.addMandatorySort(new Sort(SortMode.ASCENDING, Prorrogacao.FK().mestradosByOriginalMestradoId().ID()));
        response.addMandatorySort(new Sort(SortMode.ASCENDING, "id"));
        
        Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);
        if (context.getRequest().getRestAction().isDelete()) {
            String id = fields.get("id");
            // The transaction opens before the lookup, so the lookup and the workflow deletion
            // share one commit or rollback.
            DIFSingleTransactionManager tm = HibernateUtil.getTransactionManager(ALRATROFactory.getSession(null));
            try {
                // The id comes from the parsed JSON body; a missing or unknown id yields null
                // here.
                Prorrogacao prorrogacao = (Prorrogacao) Prorrogacao.getDataSetInstance().query().equals("id", id).singleValue();
                if(prorrogacao == null){
                    // Thrown inside the try, so the catch below rolls back and returns this
                    // message to the client as a failed response.
                    throw new BusinessException(messages.get("erroAoApagar"));
                }
                Long workflowInstance = prorrogacao.getWorkflowInstanceId();
                // Only the workflow instance is deleted here; the Prorrogacao row itself is not
                // removed by this code.
                WorkflowManager.getInstance().deleteWorkflowInstance(workflowInstance);
                // Success is set before commit; if commit throws, the catch replaces it with a
                // failure response.
                response.setActionResponse(new RESTfullResponse(true, null));
                tm.commit();
            }
            catch (Exception e) {
                e.printStackTrace();
                // Rolls back and reports the exception message with a failed REST response.
                tm.rollback();
                response.setActionResponse(new RESTfullResponse(e.getMessage(), false, null));
            }
        }
        
        response.setHandleRESTActions(true, true, true, true);
        return response;
    }

}
