/*
 * Front-office stage where a student or candidate edits a UC credit request, and the stage that
 * creates a new one. When the request carries newRecordTipoID, execute either sends a candidate
 * whose regime forbids requests back to the list, or inserts a fresh request in the filling-in
 * state. That request is tied to the current individual and, for a student or candidate, to their
 * own record. It then redirects back to this stage with the new pedidoID. Without that parameter
 * it defers to the shared editing logic in the parent. It shares the back-office JSP and takes
 * messages from the GestaoPedidoCreditacaoUC stage.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.frontoffice;

import java.sql.Timestamp;
import java.util.Date;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.degree.creditacaouc.AbstractEdicaoPedidoCreditacaoUC;
import pt.bratevex.alratro.entities.degree.creditacaouc.utils.EstadosPedidoCreditacaoUC;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.CandidatosId;
import pt.bratevex.alratro.model.data.degree.PedidoCreditacao;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.users.CandidatoUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.exception.ReportingException;

@StageDefinition(name="Edição de pedido de Creditação de UC",service="ListaPedidosCreditacaoUCService")
@View(target="degree/bo/GestaoPedidoCreditacaoUC.jsp")
@IncludeMessagesFromStages(value="GestaoPedidoCreditacaoUC")
public class EdicaoPedidoCreditacaoUC extends AbstractEdicaoPedidoCreditacaoUC {

    /**
     * Type ID of a request to create; when it is set, execute creates a new request of this type
     * instead of editing an existing one.
     */
    @Parameter
    protected Long newRecordTipoID;
    
    @Override
    @Execute
    public void execute() throws DocumentRepositoryException, DataSetException,
            NetpaUserPreferencesException, ConfigurationException,
            MissingContextException, RuleGroupException, ReportingException,
            FlowException, ALRATROException, WorkflowException {
        
        if (newRecordTipoID != null) {
            // A candidate may only start a request when their registration regime has the flag set
            // to "S"; any other value, null included, sends them back to the list with a warning.
            // When the flag is "S", the request is created below as for any other user.
            if (getUserPreferences().isCandidato()
                    && !"S".equals(new CandidatoUser(context).getCandidato().getTableRegCand().getPerPedCredUc())) {
                    // Sends the candidate to the list stage with a warning built from two message
                    // keys, and marks the redirect so the original submission is not repeated.
                    context.redirectTo(ListaPedidosCreditacaoUC.class.getSimpleName());
                    context.addResultMessage("warn", messages.get("naoPodeIniciarPedido"), messages.get("regimeCandidatoNaoPermitePedido"), true, true);
                    context.setPreventPreviousSubmitOnRedirection();
                
                
            } else {

                PedidoCreditacao pedido = new PedidoCreditacao();
                // The request date is the current server time, stored as a Timestamp.
                pedido.setDataPedido(new Timestamp(new Date().getTime()));
                // The owner is the logged-in individual; Long.valueOf throws NumberFormatException
                // if the stored code is not numeric.
                pedido.setIndividuo(Individuo.getProxy(Long.valueOf(getUserPreferences().getCodeIndividuo())));
                pedido.setTipoPedidoCreditacao(TipoPedidoCreditacao.getProxy(newRecordTipoID));
                pedido.setEstadoPedidoCreditacao(EstadosPedidoCreditacaoUC.EM_PREENCHIMENTO);
                
                // Students are checked first, so a user flagged as both student and candidate gets
                // only the student link; a user who is neither gets no link beyond the individual.
                if (getUserPreferences().isAluno()) {
                    AlunosId alunosId = new AlunosId();
                    // Student key is course plus student number; both come as strings and
                    // Long.parseLong fails on a null or non-numeric code.
                    alunosId.setCodeCurso(Long.parseLong(getUserPreferences().getCodeCurso()));
                    alunosId.setCodeAluno(Long.parseLong(getUserPreferences().getCodeAluno()));
                    pedido.setAlunos(Alunos.getProxy(alunosId));
                } else if (getUserPreferences().isCandidato()) {
                    CandidatosId candidatosId = new CandidatosId();
                    candidatosId.setCodeLectivo(getUserPreferences().getCodeLectivo());
                    candidatosId.setCodeCandidato(Long.parseLong(getUserPreferences().getCodeCandidato()));
                    pedido.setCandidatos(Candidatos.getProxy(candidatosId));
                }
                
                // The inserted instance is reassigned so that getId holds the ID produced on
                // insert, which the redirect needs.
                pedido = (PedidoCreditacao) PedidoCreditacao.getDataSetInstance().insert(pedido);
                
                // Reopens this stage on the new request, e.g. a generated ID of 42 gives the
                // parameter pedidoID=42.
                context.redirectTo(EdicaoPedidoCreditacaoUC.class.getSimpleName(), "pedidoID=" + pedido.getId(), true);
                // Sets newRecordTipoID to null on the request after redirecting, so this stage
                // does not see a type ID again and create a second request.
                context.getRequest().addParameter("newRecordTipoID", null);
                context.setPreventPreviousSubmitOnRedirection();
            }
        } else {
            // No type ID means an existing request is being edited, which the parent handles.
            super.execute();
        }
    }
    
    /**
     * False marks this as the front-office interface, unlike the back-office stage that returns
     * true.
     */
    @Override
    public boolean isBOInterface() {
        
        return false;
    }

}
