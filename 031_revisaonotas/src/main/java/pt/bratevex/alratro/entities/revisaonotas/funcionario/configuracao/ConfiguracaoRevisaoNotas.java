/*
 * Lets administrative staff view and edit the settings of the grade-review request type, one
 * TableTiposRevisao row keyed by RevisaoNotasConstants.CODE_TIPO_REVISAO_NOTA. execute copies that
 * row into the form parameters, turning S/N flags into Booleans and emolument links into codes.
 * onSumbit copies the submitted parameters back, saves the row and invalidates the rules cache.
 * getEmolumentos feeds the emolument choices, and the estados AJAX call serves a grid over the
 * review states.
 */
package pt.bratevex.alratro.entities.revisaonotas.funcionario.configuracao;

import java.util.List;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cxa.TableEmolume;
import pt.bratevex.alratro.model.data.web_cse.TableEstRevisao;
import pt.bratevex.alratro.model.data.web_cse.TableTiposRevisao;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasConstants;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasRules;

@StageDefinition(
	name="Configuração da Revisão de Notas",
	service="CofiguracaoRevisaoNotasService"
)
@View(
	target="revisaonotas/funcionario/configuracaoRevisaoNotas.jsp"
)
@Callback
public class ConfiguracaoRevisaoNotas {

	/**
	 * The fields marked with linkToForm dadosTipoRevisao belong to that form: execute fills them
	 * for display and onSumbit reads them back as submitted.
	 */
	@Parameter(linkToForm="dadosTipoRevisao")
	protected Long									codeEmolumento;

	@Parameter(linkToForm="dadosTipoRevisao")
	protected Long									codeEmolumentoProva;

	@Context
	protected IDIFContext							context;

	@Parameter(linkToForm="dadosTipoRevisao")
	protected Boolean								funcionarioValidaPedido;

	@Parameter(linkToForm="dadosTipoRevisao")
	protected Long									numeroDiasPedirCopiaProvaAluno;

	@Parameter(linkToForm="dadosTipoRevisao")
	protected Long									numeroDiasPedirRevisaoAluno;

	@Parameter(linkToForm="dadosTipoRevisao")
	protected Long									numeroDiasRespostaDocente;

	@InjectParameterErrors
	protected ParameterErrors						parameterErrors;

	@Parameter(linkToForm="dadosTipoRevisao")
	protected Boolean								permiteAtribuicaoNotaInferiorExame;

	@InjectALRATRO
	protected ISIGESInstance						alratro;
	
	/**
	 * Created lazily by getRevisaoNotasRules and then reused for the life of this stage instance.
	 */
	private RevisaoNotasRules						revisaoNotasRules = null;

	@Execute
	public void execute() throws DataSetException {

		TableTiposRevisao tipoRevisaoNota = (TableTiposRevisao) alratro.getRevisaoNotas().getTableTiposRevisaoDataSet().get(RevisaoNotasConstants.CODE_TIPO_REVISAO_NOTA.toString());
		numeroDiasPedirCopiaProvaAluno = tipoRevisaoNota.getNumberDiasPedirProva();
		numeroDiasPedirRevisaoAluno = tipoRevisaoNota.getNumberDiasPedirRev();
		numeroDiasRespostaDocente = tipoRevisaoNota.getNumberDiasRespDoc();
		// Only the exact value S maps to true; N, null or any other value gives false.
		funcionarioValidaPedido = "S".equals(tipoRevisaoNota.getFuncValidaPedido());
		permiteAtribuicaoNotaInferiorExame = "S".equals(tipoRevisaoNota.getPerAtribNotaInfExam());

		// When no emolument is linked, the code parameter is left as it was, which is null unless
		// something set it earlier.
		if (tipoRevisaoNota.getTableEmolumeByCdEmolume() != null) {
			codeEmolumento = tipoRevisaoNota.getTableEmolumeByCdEmolume().getCodeEmolume();
		}

		if (tipoRevisaoNota.getTableEmolumeByCdEmolumeProva() != null) {
			codeEmolumentoProva = tipoRevisaoNota.getTableEmolumeByCdEmolumeProva().getCodeEmolume();
		}

	}

	public List<Option<String>> getEmolumentos() throws DataSetException, MissingContextException, RuleGroupException {

		// The rule result is cast to a TableEmolume query. Each option uses codeEmolume as its
		// value and descEmolume as its label, the same codes onSumbit looks up.
		Query<TableEmolume> query = (Query<TableEmolume>) CXARules.getInstance(alratro).getEmolumentosPublicos().getResult();

		return Option.listToOptions(query.asList(), "codeEmolume".toString(), "descEmolume".toString());
	}

	@OnAJAX("estados")
	public IJSONResponse getEstados() {

		JSONResponseDataSetGrid<TableEstRevisao> response = new JSONResponseDataSetGrid<TableEstRevisao>(alratro.getRevisaoNotas().getTableEstRevisaoDataSet());
		// Turns on REST action handling for the grid over the TableEstRevisao dataset, with all
		// four flags true and null as the last argument.
		response.setHandleRESTActions(true, true, true, true, null);
		return response;
	}

	private RevisaoNotasRules getRevisaoNotasRules() throws MissingContextException, RuleGroupException{
		if(revisaoNotasRules == null){
			revisaoNotasRules = RevisaoNotasRules.getInstance(alratro);
		}
		return revisaoNotasRules;
	}
	
	public TableTiposRevisao getTipoRevisaoNota() throws MissingContextException, DataSetException, RuleGroupException {
		// Reads the row through the rules layer, whose cache onSumbit invalidates after saving,
		// rather than straight from the dataset as execute does.
		return getRevisaoNotasRules().getTableTiposRevisaoNota();
	}

	@OnSubmit("dadosTipoRevisao")
	public void onSumbit() throws DataSetException, MissingContextException, RuleGroupException {

		// Reloads the stored row so that any column not set below keeps its saved value.
		TableTiposRevisao tipoRevisaoNota = (TableTiposRevisao) alratro.getRevisaoNotas().getTableTiposRevisaoDataSet().get(RevisaoNotasConstants.CODE_TIPO_REVISAO_NOTA.toString());

		tipoRevisaoNota.setNumberDiasPedirProva(numeroDiasPedirCopiaProvaAluno);
		tipoRevisaoNota.setNumberDiasPedirRev(numeroDiasPedirRevisaoAluno);
		tipoRevisaoNota.setNumberDiasRespDoc(numeroDiasRespostaDocente);
		// The Boolean parameters are unboxed here, so the form must send both. true writes S and
		// false writes N, the encoding execute reads back.
		if (funcionarioValidaPedido) {
			tipoRevisaoNota.setFuncValidaPedido("S");
		} else {
			tipoRevisaoNota.setFuncValidaPedido("N");
		}

		if (permiteAtribuicaoNotaInferiorExame) {
			tipoRevisaoNota.setPerAtribNotaInfExam("S");
		} else {
			tipoRevisaoNota.setPerAtribNotaInfExam("N");
		}

		// A null code clears the link. Otherwise the emolument is fetched by its code as a string,
		// e.g. code 12 looks up key "12"; the same rule applies to the second emolument below.
		if (this.codeEmolumento != null) {
			tipoRevisaoNota.setTableEmolumeByCdEmolume((TableEmolume) alratro.getCXA().getTableEmolumeDataSet().get(this.codeEmolumento.toString()));

		} else {
			tipoRevisaoNota.setTableEmolumeByCdEmolume(null);
		}

		if (this.codeEmolumentoProva != null) {
			tipoRevisaoNota.setTableEmolumeByCdEmolumeProva((TableEmolume) alratro.getCXA().getTableEmolumeDataSet().get(this.codeEmolumentoProva.toString()));
		} else {
			tipoRevisaoNota.setTableEmolumeByCdEmolumeProva(null);
		}

		// The update comes before invalidateCache so that anything the rules reload afterwards,
		// including getTipoRevisaoNota, sees the new values.
		alratro.getRevisaoNotas().getTableTiposRevisaoDataSet().update(tipoRevisaoNota);
		getRevisaoNotasRules().invalidateCache();
	}
}
