package pt.bratevex.alratro.entities.projetosnet.common;

import java.math.BigDecimal;
import java.util.Date;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.alratro.model.data.web_projeto.TableProjOutput;

// Holds the form input fields for editing a project and the AJAX submit handlers that save each
// project form, plus the date validation for the characterization form.
public abstract class AbstractEdicaoProjeto extends AbstractEdicao {

	@Parameter(linkToForm="projetoOutputForm")
	protected String 		outputInserir;

	@Parameter(linkToForm="projetoResumoForm")
	protected String 		projetoAbstract;

	@Parameter(linkToForm="projetoGestaoFinanceiraForm")
	protected String		projetoCentroCustos;
	
	@Parameter(linkToForm="projetoCaracterizacaoForm")
	protected Date			projetoDataFim;
	
	@Parameter(linkToForm="projetoCaracterizacaoForm")
	protected Date			projetoDataFimEfetivo;
	
	@Parameter(linkToForm="projetoCaracterizacaoForm")
	protected Date			projetoDataInicio;
	
	@Parameter(linkToForm="projetoCaracterizacaoForm")
	protected Date			projetoDataInicioEfetivo;

	@Parameter(linkToForm="projetoGestaoFinanceiraForm")
	protected BigDecimal 	projetoPctAdiantamento;

	@Parameter(linkToForm="projetoGestaoFinanceiraForm")
	protected BigDecimal 	projetoPctFinanciamento;
	
	@Parameter(linkToForm="projetoReferenciasForm")
	protected String 		projetoReferenciasBibliograficas;

	@Parameter(linkToForm="projetoResumoForm")
	protected String 		projetoResumo;

	@Parameter(linkToForm="projetoRevisaoForm")
	protected String 		projetoRevisaoLiteratura;

	@Parameter(linkToForm="projetoSinteseForm")
	protected String 		projetoSinteseDescritiva;


	/**
	 * Saves the funding and advance percentages and the cost centre, which is given as an id, onto
	 * the current project.
	 */
	@OnAJAXSubmit("projetoGestaoFinanceiraForm")
	public void submitProjetoGestaoFinanceiraForm() throws DataSetException, MissingContextException, RuleGroupException, FlowException {
		Projeto projeto = this.getProjeto();
		projeto.setPctFinanciamento(projetoPctFinanciamento);
		projeto.setPctAdiantamento(projetoPctAdiantamento);
		projeto.setTableCcustosProxyFromId(projetoCentroCustos);
		// This form writes straight through the data set and skips gravarProjeto, so a failed
		// update surfaces as a thrown exception rather than an error result message.
		Projeto.getDataSetInstance().update(projeto);
	}
	
	
	@OnAJAXSubmit("projetoOutputForm")
	public String submitProjetoOutputForm() throws DataSetException {
		// Null means no output was typed; the handler then returns null and nothing is looked up
		// or inserted.
		if (outputInserir != null) {
			// The lookup ignores case, so a description differing only in case reuses the existing
			// row instead of creating a duplicate. singleValue() is expected to yield null when no
			// row matches.
			TableProjOutput outputs = TableProjOutput.getDataSetInstance().query().equalsInsensitive("descricao", outputInserir).singleValue();
			if (outputs == null) {
				outputs = new TableProjOutput();
				outputs.setDescricao(outputInserir);
				// Keeps the instance returned by insert, since its id is read below.
				outputs = TableProjOutput.getDataSetInstance().insert(outputs);
			}
			// The id of the found or newly inserted output goes back to the AJAX caller as text.
			return outputs.getId().toString();
		}
		return null;
	}


	@OnAJAXSubmit("projetoReferenciasForm")
	public void submitReferenciasForm() throws DataSetException, MissingContextException, RuleGroupException, FlowException {
		Projeto projeto = this.getProjeto();
			projeto.setReferenciasBibliograficas(projetoReferenciasBibliograficas);
			FlowActionResult<Projeto> actionResult = this.getPROJETOSFlow().gravarProjeto(projeto);
			if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
				// A failed save is reported as an error message, not thrown; the text appends the
				// message of the cause of the flow's exception.
				context.addResultMessage("error", messages.get("projeto"), messages.get("mensagemInserirErro") + ' ' + actionResult.getException().getCause().getMessage(), true);
			}
	}

	@OnAJAXSubmit("projetoResumoForm")
	public void submitResumoForm() throws DataSetException, MissingContextException, RuleGroupException, FlowException {
		Projeto projeto = this.getProjeto();
		projeto.setResumo(projetoResumo);
		projeto.setAbstract_(projetoAbstract);
		FlowActionResult<Projeto> actionResult = this.getPROJETOSFlow().gravarProjeto(projeto);
		if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
			context.addResultMessage("error", messages.get("projeto"), messages.get("mensagemInserirErro") + ' ' + actionResult.getException().getCause().getMessage(), true);
		}
	}
	
	@OnAJAXSubmit("projetoRevisaoForm")
	public void submitRevisaoForm() throws DataSetException, MissingContextException, RuleGroupException, FlowException {
		Projeto projeto = this.getProjeto();
		projeto.setRevisaoLiteratura(projetoRevisaoLiteratura);
		FlowActionResult<Projeto> actionResult = this.getPROJETOSFlow().gravarProjeto(projeto);
		if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
			context.addResultMessage("error", messages.get("projeto"), messages.get("mensagemInserirErro") + ' ' + actionResult.getException().getCause().getMessage(), true);
		}
	}
	
	@OnAJAXSubmit("projetoSinteseForm")
	public void submitSinteseForm() throws DataSetException, MissingContextException, RuleGroupException, FlowException {
		Projeto projeto = this.getProjeto();
		projeto.setSinteseDescritiva(projetoSinteseDescritiva);
		FlowActionResult<Projeto> actionResult = this.getPROJETOSFlow().gravarProjeto(projeto);
		if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
			context.addResultMessage("error", messages.get("projeto"), messages.get("mensagemInserirErro") + ' ' + actionResult.getException().getCause().getMessage(), true);
		}
	}
	
	@OnSubmitValidationLogic("projetoCaracterizacaoForm")
	public void validadeMessageDefinition() throws DataSetException, ParameterException {
		// Each date pair is checked only when both dates are present; a missing start or end date
		// is not an error here.
		if (projetoDataInicio != null && projetoDataFim != null) {
			// Equal dates pass; only an end date strictly before the start date is rejected.
			if (projetoDataFim.compareTo(projetoDataInicio) < 0) {
				// The error is attached to the end date field, so the form marks that field.
				parameterErrors.addParameterError("projetoDataFim", new ParameterError(messages.get("dataFimInferiorDataInicio"), ParameterErrorType.CONSTRAINT));
			}
		}
		// The effective dates are checked independently of the planned ones, so one submit can
		// raise two errors that share a message.
		if (projetoDataInicioEfetivo != null && projetoDataFimEfetivo != null) {
			if (projetoDataFimEfetivo.compareTo(projetoDataInicioEfetivo) < 0) {
				parameterErrors.addParameterError("projetoDataFimEfetivo", new ParameterError(messages.get("dataFimInferiorDataInicio"), ParameterErrorType.CONSTRAINT));
			}
		}
	}
	
}
