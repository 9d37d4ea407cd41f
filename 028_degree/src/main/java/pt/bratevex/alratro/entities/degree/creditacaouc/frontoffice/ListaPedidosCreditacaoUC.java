/*
 * Front-office list of UC credit requests for the logged-in student or candidate. The grid is
 * filled by an AJAX handler registered under "pedidos". That handler starts from the common
 * response built by the parent and narrows it to the requests of the current individual. The stage
 * reuses the back-office list JSP and its messages, and isBOInterface reports the front-office
 * side.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.frontoffice;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.alratro.InjectCandidato;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.entities.degree.creditacaouc.AbstractListaPedidosCreditacaoUC;
import pt.bratevex.alratro.model.data.degree.PedidoCreditacao;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.CandidatoUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name="Lista dos pedidos de Creditação de UC",service="ListaPedidosCreditacaoUCService")
@View(target="degree/bo/GestaoPedidosCreditacaoUC.jsp")
@Callback
@IncludeMessagesFromStages(value="GestaoPedidosCreditacaoUC")
public class ListaPedidosCreditacaoUC extends AbstractListaPedidosCreditacaoUC {
    
    /**
     * Student and candidate user objects are filled in by the framework through the inject
     * annotations.
     */
    @InjectAluno
    protected AlunoUser aluno;
    
    @InjectCandidato
    protected CandidatoUser candidato;

    @OnAJAX(value="pedidos")
    public IJSONResponse getPedidos() throws ConfigurationException, NetpaUserPreferencesException, RuleGroupException, MissingContextException, DataSetException, FlowException, WorkflowException {
        
        // Starts from the parent's shared grid response, so columns and any base setup are the
        // same as in the back-office list.
        JSONResponseDataSetGrid<PedidoCreditacao> response = getPedidosCommonResponse();
        response.setHandleRESTActions(true, false, false, true, null);

        // Restricts rows to requests whose individual ID equals the logged-in user's code, so a
        // user sees only their own requests whatever the common response would return.
        response.addFilter(new Filter(
                PedidoCreditacao.FK().individuo().IDINDIVIDUO(), 
                FilterType.EQUALS, 
                getUserPreferences().getCodeIndividuo()));
        
        return response;
    }
    
    /**
     * False marks this as the front-office list.
     */
    @Override
    public boolean isBOInterface() {
        
        return false;
    }

}
