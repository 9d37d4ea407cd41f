/*
 * Backs the PedidoCreditacaoWorkflowStage.jsp view for one credit request. It builds on the
 * request and workflow instance supplied by AbstractEdicaoPedidoCreditacaoUC and user preferences
 * to expose flags, texts and a CSS class that the page reads through getters. It also serves the
 * AJAX grid of item types that the request's type allows. Access is governed by
 * PedidoCreditacaoWorkflowStageService.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao;

import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.entities.degree.creditacaouc.AbstractEdicaoPedidoCreditacaoUC;
import pt.bratevex.alratro.entities.degree.rules.DeGreeCreditacaoUCAlunosConfiguration;
import pt.bratevex.alratro.entities.degree.rules.PedidoCreditacaoUCProcessRules;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(
		name = "Pedido Creditacao Workflow Stage",
		service = "PedidoCreditacaoWorkflowStageService"
		)
@View(
		target = {"degree/bo/PedidoCreditacaoWorkflowStage.jsp"}
)
public class PedidoCreditacaoWorkflowStage extends AbstractEdicaoPedidoCreditacaoUC {
	
	@InjectMessages
	protected Map<String, String> stageMessages;

	// Handles submission of the "dummyWorkflowActionForm" form and only writes an empty line to
	// standard output.
	@OnSubmit(
			value = "dummyWorkflowActionForm"
	)
	public void dummyWorkflowActionFormSubmit() {
		
		System.out.println();
	}
	
	// The configured custom message is escaped for a JavaScript string literal. When it is blank,
	// the text under the message key "confirmacaoSubmeter" is returned instead.
	public String getMensagemSubmissao() throws ConfigurationException {
		String mensagemPersonalizada = DeGreeCreditacaoUCAlunosConfiguration.getInstance().getMensagemPersonalizadaParaSubmissao();
		
		if (StringUtils.isNotBlank(mensagemPersonalizada))
			return StringEscapeUtils.escapeJavaScript(mensagemPersonalizada);
		return messages.get("confirmacaoSubmeter");
	}

	// Only a logged-in student can get true, and only when both the request's course and student
	// codes are non-null and equal the user's own.
	public Boolean getPodeCriarRequerimentos() throws NetpaUserPreferencesException, ConfigurationException, DataSetException, WorkflowException {
				NetpaPreferences userPreferences = getUserPreferences();
				Boolean result = false;
				if (userPreferences.isAluno()) {
					// Stores the loaded request in the inherited pedido field as well as reading
					// it.
					pedido = getPedido();
					Long codeAlunoPedido = pedido.getAlunosId().getCodeAluno();
					Long codeCursoPedido = pedido.getAlunosId().getCodeCurso();
					// Only the student who owns the request may create requerimentos
					if (codeCursoPedido != null && codeAlunoPedido != null)
						result = codeCursoPedido.equals(userPreferences.getCodeCurso()) && codeAlunoPedido.equals(userPreferences.getCodeAluno());	
				}
				return result;
			}

	public boolean getPodeVerAtaCTC() throws ConfigurationException {
		return DeGreeCreditacaoUCAlunosConfiguration.getInstance().getCarregamentoAtaCTC();
	}
	public boolean getPodeVerAtaComissao() throws ConfigurationException {
		return DeGreeCreditacaoUCAlunosConfiguration.getInstance().getCarregamentoAtaComissao();
	}
	
	// Returns "negativeMarginTop55" when the user has at least one available workflow action or
	// can edit observations, and an empty string otherwise.
	public String getRequerimentosCssClass() throws Throwable {
		Boolean hasActions = !(getWorkflowInstance().getAvailableActions(new WorkflowExecutionContext(
				this.context), true)
				.isEmpty()) || getPodeEditarObs();

		if (hasActions) {
			return "negativeMarginTop55";
		}

		return "";
	}
	
	// Answers the "itensDisponiveis" AJAX call with a grid of TipoPedidoCredItem over every field.
	// When the request type's itensDisponiveis text is non-blank, it is used as an id IN filter,
	// for example "1,2" keeps ids 1 and 2. Only rows with ativo "S" are returned in every case.
	@OnAJAX(
			value = "itensDisponiveis"
			)
			public IJSONResponse getTipoItensDisponiveis() throws DataSetException, ConfigurationException,
					WorkflowException {

				JSONResponseDataSetGrid<TipoPedidoCredItem> response = new JSONResponseDataSetGrid<TipoPedidoCredItem>(
						TipoPedidoCredItem.getDataSetInstance());
				response.addFields(TipoPedidoCredItem.Fields.values());
				if (StringUtils.isNotBlank(getPedido().getTipoPedidoCreditacao().getItensDisponiveis()))
					response.addFilter(new Filter("id", FilterType.IN,getPedido().getTipoPedidoCreditacao().getItensDisponiveis()));
				response.addFilter(new Filter("ativo", FilterType.EQUALS, "S"));
				return response;
			}
	
	
	
	
	// Treats the page as back-office when the user is not a student. It does the same when the
	// preferences cannot be loaded, because the exception is printed and userPrefs stays null.
	@Override
	public boolean isBOInterface() {
			NetpaPreferences userPrefs = null;
			try {
				userPrefs = this.getUserPreferences();
			} catch (NetpaUserPreferencesException  | ConfigurationException e) {
				e.printStackTrace();
			}
			return  userPrefs == null ||   !userPrefs.isAluno();
		}

	// Delegates to the process rules, which decide from the workflow instance whether the student
	// accepted partially.
	public boolean isMostraParciais() throws DataSetException, ConfigurationException, WorkflowException, MissingContextException, RuleGroupException {
		    
		    return PedidoCreditacaoUCProcessRules.getInstance().alunoAceitouParcialmente(getWorkflowInstance());
			
		}

	
}
