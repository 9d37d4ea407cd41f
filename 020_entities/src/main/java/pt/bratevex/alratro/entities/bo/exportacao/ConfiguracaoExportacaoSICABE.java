/*
 * Loads the SAS-IS export configuration record into form-bound parameters and writes them back on
 * submit. execute reads the record from getSasisRules(). It splits each stored comma-separated
 * column into a StringArray and fills blank modes with defaults, or only adds a warning when no
 * record exists. The option-list getters and the @OnAJAX handlers supply choices and combo-box
 * data that the fields can hold. submit checks the validation-interval dates, copies every
 * parameter onto a freshly fetched record, joins each StringArray back into comma-separated text
 * and persists it with one dataset update.
 */
package pt.bratevex.alratro.entities.bo.exportacao;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.AbstractGestaoBolsas;
import pt.bratevex.alratro.model.data.cap.TableTipos;
import pt.bratevex.alratro.model.data.cse.SasisConfiguracao;
import pt.bratevex.alratro.model.data.cse.TableSitalu;
import pt.bratevex.alratro.model.data.cse.TableStaepo;
import pt.bratevex.alratro.model.data.cse.TableTipalu;
import pt.bratevex.alratro.model.data.cse.TableTipins;
import pt.bratevex.alratro.model.data.alratro.TableIngress;
import pt.bratevex.alratro.objects.SASISConstants;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Configuração Exportação SAS-IS", service = "SASISService")
@View(target = "sasis/bo/ConfiguracaoExportacaoSICABE.jsp")
@AccessControl(groups = "funcionariosAdministrativos")
@Callback
public class ConfiguracaoExportacaoSICABE extends AbstractGestaoBolsas {

	/**
	 * Message-key prefixes: each option-list getter appends an option id to one of these to look
	 * up its label in stageMessages. For example, the interval option's label key is
	 * "valdMudancaCurso" followed by the INTERVALO id, so renaming a prefix means renaming every
	 * matching message entry.
	 */
	private static String FORMA_VALD_MUDANCA_CURSO = "valdMudancaCurso";
	private static String MODO_CONTABILIZAR_MUDANCAS_CURSO = "modoContabilizarMudancasCurso";
	private static String MODO_CONTABILIZAR_NUMERO_INSCRICOES = "modoContabilizarNumeroInscricoes";
	private static String MODO_OBTENCAO_ANO_CURRICULAR = "modoObtencaoAnoCurricular";
	private static String MODO_OBTER_DADOS_ANOS_ANTERIORES = "modoObterDadosAnosAnteriores";

	/**
	 * Required, default "N", which getSimNao labels with the "nao" message. The dependent rule
	 * links numeroDiasPeriodoInscricao to this field when it holds "S". execute also turns a blank
	 * stored value into "N".
	 */
	@Parameter(linkToForm = "formConfiguracao", constraints = "required", defaultValue = "N")
	@Rule(ruleId = "dependent", parameters = "numeroDiasPeriodoInscricao", value = "S")
	protected String		 	 	considerarApenasInscricoesPeriodoInscricao;

	/**
	 * Both dates matter only when formaValdMudancaCurso is the INTERVALO id; submit rejects
	 * INTERVALO unless both are set.
	 */
	@Parameter(linkToForm = "formConfiguracao")
	protected Date		 	 		dataFinValdMudancaCurso;

	@Parameter(linkToForm = "formConfiguracao")
	protected Date				dataIniValdMudancaCurso;

	/**
	 * The StringArray parameters hold multi-select choices. Each is rebuilt by execute from one
	 * stored column and written back to that same column by submit, so the two methods must stay
	 * paired column for column.
	 */
	@Parameter(linkToForm = "formConfiguracao")
	protected StringArray  		epoAvaIgnDtUltDadosAcademicos;

	@Parameter(linkToForm = "formConfiguracao")
	protected StringArray  		epocasAvaliacaoIgnorarObterECTSAnoAtual;

	@Parameter(linkToForm = "formConfiguracao")
	protected StringArray  		epocasAvaliacaoIgnorarObterECTSAnosAnteriores;

	/**
	 * Injected per request. submit adds its interval error here and saves nothing while
	 * hasErrors() is true, so any error recorded in this object blocks the update.
	 */
	@InjectParameterErrors
	protected ParameterErrors 		errors;

	/**
	 * Required with default "A". The dependent rule hides both date fields when the value is "I".
	 * No column stores this choice; execute derives it from whether the stored dates are null.
	 */
	@Parameter(linkToForm = "formConfiguracao", constraints = "required", defaultValue = "A")
	@Rule(ruleId = "dependent", action = ParameterRuleAction.HIDE, parameters = "dataIniValdMudancaCurso,dataFinValdMudancaCurso", value = "I")
	protected String		 	 	formaValdMudancaCurso;

	@Parameter(linkToForm = "formConfiguracao")
	protected StringArray		formasIngressoConcursoNacionalAcesso;

	@Parameter(linkToForm = "formConfiguracao")
	protected StringArray		formasIngressoMudancaCurso;

	/**
	 * Holds a month number; getMesesPagamentoPropina offers ids "1" to "12". It is saved as
	 * received, null included.
	 */
	@Parameter(linkToForm = "formConfiguracao")
	protected Long				mesPagamentoPropina;

	/**
	 * Filled from MODO_CONTABILIZAR_MUDANCAS_CURSO ids; execute falls back to INDIVIDUO when the
	 * stored value is blank. Its name differs from the MODO_CONTABILIZAR_MUDANCAS_CURSO
	 * message-key prefix used for the option labels.
	 */
	@Parameter(linkToForm = "formConfiguracao", constraints = "required", defaultValue = "I")
	protected String		 	 	modoContMudancaCurso;

	@Parameter(linkToForm = "formConfiguracao", constraints = "required", defaultValue = "I")
	protected String		 	 	modoContabilizarNumeroInscricoes;

	@Parameter(linkToForm = "formConfiguracao", constraints = "required", defaultValue = "H")
	protected String				modoObtencaoAnoCurricular;

	@Parameter(linkToForm = "formConfiguracao", constraints = "required", defaultValue = "S")
	protected String				modoObterDadosAnosAnteriores;

	/**
	 * Required but given no default. submit stores 0 when it arrives null, so a cleared field
	 * later reloads as 0 rather than empty.
	 */
	@Parameter(linkToForm = "formConfiguracao", constraints = "required")
	protected Long				numeroDiasPeriodoInscricao;

	/**
	 * Copied to and from the record unchanged, with no default and no null handling.
	 */
	@Parameter(linkToForm = "formConfiguracao")
	protected Long				numeroPrestacoes;

	@Parameter(linkToForm = "formConfiguracao")
	protected StringArray		situacaoesAlunoDesistente;

	@Parameter(linkToForm = "formConfiguracao")
	protected StringArray		situacaoesAlunoGraduado;

	@Parameter(linkToForm = "formConfiguracao")
	protected StringArray		statusAvaIgnDtUltDadosAcademicos;

	@Parameter(linkToForm = "formConfiguracao")
	protected StringArray		tiposAlunoTrabalhadorEstudante;

	@Parameter(linkToForm = "formConfiguracao")
	protected StringArray		tiposInscricaoIgnorarObterECTSAnoAtual;

	@Parameter(linkToForm = "formConfiguracao")
	protected StringArray		tiposInscricaoIgnorarObterECTSAnosAnteriores;

	@Override
	@Execute
	public void execute ()
					throws MissingContextException,
						RuleGroupException,
						DataSetException {

		// When no record exists, only a warning message is added, and every parameter keeps its
		// declared default or incoming value.
		SasisConfiguracao sasisConfiguracao = getSasisRules().getSasisConfiguracao();

		if (sasisConfiguracao == null) {
			context.addResultMessage("warn", stageMessages.get("alerta"), stageMessages.get("alertaConfiguracao"));
		} else {
			// Unlike the three modes that follow, this value gets no fallback, so a blank stored
			// value reaches the form blank instead of its default.
			modoObtencaoAnoCurricular = sasisConfiguracao.getObtencaoAnoCurricular();

			modoContMudancaCurso = sasisConfiguracao.getModoContMudancaCurso();

			if (StringUtils.isBlank(modoContMudancaCurso)) {
				// A blank stored mode falls back to INDIVIDUO, the first entry of
				// getModosContabilizacaoMundancasCurso.
				modoContMudancaCurso = SASISConstants.MODO_CONTABILIZAR_MUDANCAS_CURSO.INDIVIDUO.getId();
			}

			modoContabilizarNumeroInscricoes = sasisConfiguracao.getModoContNrInscricoes();

			if (StringUtils.isBlank(modoContabilizarNumeroInscricoes)) {
				modoContabilizarNumeroInscricoes = SASISConstants.MODO_CONTABILIZAR_NUMERO_INSCRICOES.TODOS_OS_CURSOS_ALUNO_INSCRITO.getId();
			}

			modoObterDadosAnosAnteriores = sasisConfiguracao.getModoObterDadosAnosAnt();

			if (StringUtils.isBlank(modoObterDadosAnosAnteriores)) {
				// A blank stored value falls back to CURSOS_ORIGEM, the first option of
				// getModosObterDadosAnosAnteriores.
				modoObterDadosAnosAnteriores = SASISConstants.MODO_OBTER_ANOS_ANTERIORES.CURSOS_ORIGEM.getId();
			}

			// Each multi-select parameter gets a new StringArray loaded from its stored
			// comma-separated column, replacing whatever the request carried.
			formasIngressoConcursoNacionalAcesso = new StringArray();
			formasIngressoConcursoNacionalAcesso.setFromCommaSeparatedString(sasisConfiguracao.getFormasIngConcNacAcesso());

			formasIngressoMudancaCurso = new StringArray();
			formasIngressoMudancaCurso.setFromCommaSeparatedString(sasisConfiguracao.getFormasIngMudancaCurso());

			tiposAlunoTrabalhadorEstudante = new StringArray();
			tiposAlunoTrabalhadorEstudante.setFromCommaSeparatedString(sasisConfiguracao.getTiposAluTrabEstudante());

			situacaoesAlunoDesistente = new StringArray();
			situacaoesAlunoDesistente.setFromCommaSeparatedString(sasisConfiguracao.getSituaAluDesistente());

			situacaoesAlunoGraduado = new StringArray();
			situacaoesAlunoGraduado.setFromCommaSeparatedString(sasisConfiguracao.getSituaAluGraduado());

			epoAvaIgnDtUltDadosAcademicos = new StringArray();
			epoAvaIgnDtUltDadosAcademicos.setFromCommaSeparatedString(sasisConfiguracao.getEpoAvaIgnDtUltDadosAcad());

			statusAvaIgnDtUltDadosAcademicos = new StringArray();
			statusAvaIgnDtUltDadosAcademicos.setFromCommaSeparatedString(sasisConfiguracao.getStaAvaIgnDtUltDadosAcad());

			// The validation form is inferred. With both stored dates null it is ANO_LETIVO and
			// the form dates are cleared. If either date is present it is INTERVALO, even with
			// only one date set. In that case the form shows one empty date, and submit rejects
			// the save until both are filled.
			if ((sasisConfiguracao.getDateIniValdMudancaCurso() == null) && (sasisConfiguracao.getDateFinValdMudancaCurso() == null)) {
				formaValdMudancaCurso = SASISConstants.FORMA_VALD_MUDANCA_CURSO.ANO_LETIVO.getId();
				dataIniValdMudancaCurso = null;
				dataFinValdMudancaCurso = null;
			} else {
				formaValdMudancaCurso = SASISConstants.FORMA_VALD_MUDANCA_CURSO.INTERVALO.getId();
				dataIniValdMudancaCurso = sasisConfiguracao.getDateIniValdMudancaCurso();
				dataFinValdMudancaCurso = sasisConfiguracao.getDateFinValdMudancaCurso();
			}

			// A blank stored value becomes "N", matching the parameter's declared default.
			considerarApenasInscricoesPeriodoInscricao = sasisConfiguracao.getConsApenasInscPerInsc();

			if (StringUtils.isBlank(considerarApenasInscricoesPeriodoInscricao)) {
				considerarApenasInscricoesPeriodoInscricao = "N";
			}

			// Copied as stored, null included; submit turns null into 0 on the next save.
			numeroDiasPeriodoInscricao = sasisConfiguracao.getNumberDiasPerInsc();

			tiposInscricaoIgnorarObterECTSAnosAnteriores = new StringArray();
			tiposInscricaoIgnorarObterECTSAnosAnteriores.setFromCommaSeparatedString(sasisConfiguracao.getTipInsIgnObterEctsAnt());

			tiposInscricaoIgnorarObterECTSAnoAtual = new StringArray();
			tiposInscricaoIgnorarObterECTSAnoAtual.setFromCommaSeparatedString(sasisConfiguracao.getTipInsIgnObterEctsAtual());

			epocasAvaliacaoIgnorarObterECTSAnosAnteriores = new StringArray();
			epocasAvaliacaoIgnorarObterECTSAnosAnteriores.setFromCommaSeparatedString(sasisConfiguracao.getEpoAvaIgnObterEctsAnt());

			epocasAvaliacaoIgnorarObterECTSAnoAtual = new StringArray();
			epocasAvaliacaoIgnorarObterECTSAnoAtual.setFromCommaSeparatedString(sasisConfiguracao.getEpoAvaIgnObterEctsAtual());

			// Month and instalment count are copied without defaults, so null stored values leave
			// the fields empty.
			mesPagamentoPropina = sasisConfiguracao.getMesPagtoPropina();

			numeroPrestacoes = sasisConfiguracao.getNumberPrestacoes();
		}
	}

	/**
	 * Builds combo-box records from a raw SQL query over cse.T_TBEPOAVA rather than from a dataset
	 * class. Each row becomes id "G-C" and label "<DS_AVALIA> (G-C)", where G and C are its
	 * CD_GRU_AVA and CD_AVALIA; for example, group G and code C give id "G-C".
	 */
	@OnAJAX("epocasAvaliacao")
	public IJSONResponse getEpocasAvaliacao (IDIFContext context)
					throws MissingContextException,
						DataSetException,
						RuleGroupException {
		JSONResponseComboBox response = new JSONResponseComboBox();
		
		// LinkedHashMap keeps the ORDER BY sequence of the query. A repeated id would overwrite
		// the earlier label while keeping the first position.
		LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT CD_GRU_AVA || '-' || CD_AVALIA  AS ID,\n");
		sql.append("DS_AVALIA || ' (' ||  CD_GRU_AVA || '-' || CD_AVALIA  || ')'  AS description FROM cse.T_TBEPOAVA  tt\n");
		sql.append("ORDER BY CD_GRU_AVA , CD_AVALIA\n");
		// || is Oracle string concatenation, which matches the ORACLE dialect passed here.
		SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		
		// The whole result is loaded with asList() before the map is filled.
		for(GenericBeanAttributes docenciaRegenciaUC :  sqlDataSet.query().asList()){		
			result.put(docenciaRegenciaUC.getAttributeAsString("ID"), docenciaRegenciaUC.getAttributeAsString("description"));
		}		
	
		response.setRecords(result);
		
		return response;
	}

	/**
	 * Fetches the record again and reports whether it exists. This is the same condition under
	 * which execute shows its warning.
	 */
	public Boolean getExisteConfiguracao ()
					throws MissingContextException,
						RuleGroupException,
						DataSetException {

		SasisConfiguracao sasisConfiguracao = getSasisRules().getSasisConfiguracao();

		return sasisConfiguracao != null;
	}

	/**
	 * Combo data for the entry forms, taken straight from the TableIngress dataset, labelled by
	 * descIngress and ordered by codeIngress.
	 */
	@OnAJAX("formasIngresso")
	public IJSONResponse getFormasIngresso (IDIFContext context)
					throws MissingContextException,
						DataSetException,
						RuleGroupException {

		JSONResponseDataSetComboBox<TableIngress> response = new JSONResponseDataSetComboBox<TableIngress>(TableIngress.getDataSetInstance(), "descIngress", true);
		response.setOrderByField("codeIngress");
		return response;
	}

	/**
	 * Each entry pairs a SASISConstants id with the label found under FORMA_VALD_MUDANCA_CURSO
	 * plus that id; the list keeps the order of the add calls.
	 */
	public List<Option<String>> getFormasValidacaoMudancaCurso () {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>(SASISConstants.FORMA_VALD_MUDANCA_CURSO.ANO_LETIVO.getId(), stageMessages.get(FORMA_VALD_MUDANCA_CURSO + SASISConstants.FORMA_VALD_MUDANCA_CURSO.ANO_LETIVO.getId())));
		result.add(new Option<String>(SASISConstants.FORMA_VALD_MUDANCA_CURSO.INTERVALO.getId(), stageMessages.get(FORMA_VALD_MUDANCA_CURSO + SASISConstants.FORMA_VALD_MUDANCA_CURSO.INTERVALO.getId())));

		return result;
	}

	/**
	 * Ids are month numbers as strings, "1" for janeiro through "12" for dezembro; labels come
	 * from stageMessages keys named after the months.
	 */
	public List<Option<String>> getMesesPagamentoPropina ()
					throws DataSetException {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("1", stageMessages.get("janeiro")));
		result.add(new Option<String>("2", stageMessages.get("fevereiro")));
		result.add(new Option<String>("3", stageMessages.get("marco")));
		result.add(new Option<String>("4", stageMessages.get("abril")));
		result.add(new Option<String>("5", stageMessages.get("maio")));
		result.add(new Option<String>("6", stageMessages.get("junho")));
		result.add(new Option<String>("7", stageMessages.get("julho")));
		result.add(new Option<String>("8", stageMessages.get("agosto")));
		result.add(new Option<String>("9", stageMessages.get("setembro")));
		result.add(new Option<String>("10", stageMessages.get("outubro")));
		result.add(new Option<String>("11", stageMessages.get("novembro")));
		result.add(new Option<String>("12", stageMessages.get("dezembro")));

		return result;
	}

	/**
	 * The label keys are MODO_CONTABILIZAR_NUMERO_INSCRICOES followed by each option id.
	 */
	public List<Option<String>> getModoContabilizarNumeroInscricoes ()
					throws DataSetException {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>(SASISConstants.MODO_CONTABILIZAR_NUMERO_INSCRICOES.TODOS_OS_CURSOS_ALUNO_INSCRITO.getId(), stageMessages.get(MODO_CONTABILIZAR_NUMERO_INSCRICOES + SASISConstants.MODO_CONTABILIZAR_NUMERO_INSCRICOES.TODOS_OS_CURSOS_ALUNO_INSCRITO.getId())));
		result.add(new Option<String>(SASISConstants.MODO_CONTABILIZAR_NUMERO_INSCRICOES.APENAS_CURSO_ATUAL.getId(), stageMessages.get(MODO_CONTABILIZAR_NUMERO_INSCRICOES + SASISConstants.MODO_CONTABILIZAR_NUMERO_INSCRICOES.APENAS_CURSO_ATUAL.getId())));

		return result;
	}

	/**
	 * Three options, with labels keyed by the MODO_OBTENCAO_ANO_CURRICULAR prefix plus each id.
	 */
	public List<Option<String>> getModoObtencaoAnoCurricular () {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>(SASISConstants.MODO_OBTENCAO_ANO_CURRICULAR.HISTORICO.getId(), stageMessages.get(MODO_OBTENCAO_ANO_CURRICULAR + SASISConstants.MODO_OBTENCAO_ANO_CURRICULAR.HISTORICO.getId())));
		result.add(new Option<String>(SASISConstants.MODO_OBTENCAO_ANO_CURRICULAR.PLANO.getId(), stageMessages.get(MODO_OBTENCAO_ANO_CURRICULAR + SASISConstants.MODO_OBTENCAO_ANO_CURRICULAR.PLANO.getId())));
		result.add(new Option<String>(SASISConstants.MODO_OBTENCAO_ANO_CURRICULAR.DINAMICO.getId(), stageMessages.get(MODO_OBTENCAO_ANO_CURRICULAR + SASISConstants.MODO_OBTENCAO_ANO_CURRICULAR.DINAMICO.getId())));

		return result;
	}

	/**
	 * Offers the three change-of-course counting modes; the first, INDIVIDUO, is also the fallback
	 * execute applies.
	 */
	public List<Option<String>> getModosContabilizacaoMundancasCurso ()
					throws DataSetException {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>(SASISConstants.MODO_CONTABILIZAR_MUDANCAS_CURSO.INDIVIDUO.getId(), stageMessages.get(MODO_CONTABILIZAR_MUDANCAS_CURSO + SASISConstants.MODO_CONTABILIZAR_MUDANCAS_CURSO.INDIVIDUO.getId())));
		result.add(new Option<String>(SASISConstants.MODO_CONTABILIZAR_MUDANCAS_CURSO.ALUNO.getId(), stageMessages.get(MODO_CONTABILIZAR_MUDANCAS_CURSO + SASISConstants.MODO_CONTABILIZAR_MUDANCAS_CURSO.ALUNO.getId())));
		result.add(new Option<String>(SASISConstants.MODO_CONTABILIZAR_MUDANCAS_CURSO.CURSO.getId(), stageMessages.get(MODO_CONTABILIZAR_MUDANCAS_CURSO + SASISConstants.MODO_CONTABILIZAR_MUDANCAS_CURSO.CURSO.getId())));

		return result;
	}

	/**
	 * Two options, with labels keyed by the MODO_OBTER_DADOS_ANOS_ANTERIORES prefix plus each id.
	 */
	public List<Option<String>> getModosObterDadosAnosAnteriores () {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>(SASISConstants.MODO_OBTER_ANOS_ANTERIORES.CURSOS_ORIGEM.getId(), stageMessages.get(MODO_OBTER_DADOS_ANOS_ANTERIORES + SASISConstants.MODO_OBTER_ANOS_ANTERIORES.CURSOS_ORIGEM.getId())));
		result.add(new Option<String>(SASISConstants.MODO_OBTER_ANOS_ANTERIORES.CURSO_ATUAL.getId(), stageMessages.get(MODO_OBTER_DADOS_ANOS_ANTERIORES + SASISConstants.MODO_OBTER_ANOS_ANTERIORES.CURSO_ATUAL.getId())));

		return result;
	}

	/**
	 * Offers the "N"/"S" values used by considerarApenasInscricoesPeriodoInscricao, "N" first.
	 */
	public List<Option<String>> getSimNao ()
					throws DataSetException {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("N", stageMessages.get("nao")));
		result.add(new Option<String>("S", stageMessages.get("sim")));

		return result;
	}

	/**
	 * Combo data from TableSitalu, labelled by descSitAlu and ordered by codeSitAlu; it matches
	 * the shape of the two situation lists.
	 */
	@OnAJAX("situacoesAluno")
	public IJSONResponse getSituacoesAluno (IDIFContext context)
					throws MissingContextException,
						DataSetException,
						RuleGroupException {

		JSONResponseDataSetComboBox<TableSitalu> response = new JSONResponseDataSetComboBox<TableSitalu>(TableSitalu.getDataSetInstance(), "descSitAlu", true);
		response.setOrderByField("codeSitAlu");
		return response;
	}

	/**
	 * Combo data from TableStaepo labelled by descStaEpo; unlike the sibling handlers, it sets no
	 * order field.
	 */
	@OnAJAX("statusAvaliacao")
	public IJSONResponse getStatusAvaliacao (IDIFContext context)
					throws MissingContextException,
						DataSetException,
						RuleGroupException {

		JSONResponseDataSetComboBox<TableStaepo> response = new JSONResponseDataSetComboBox<TableStaepo>(TableStaepo.getDataSetInstance(), "descStaEpo", true);
		return response;
	}

	/**
	 * Combo data from TableTipalu, labelled by descTipAlu and ordered by codeTipAlu.
	 */
	@OnAJAX("tiposAluno")
	public IJSONResponse getTiposAluno (IDIFContext context)
					throws MissingContextException,
						DataSetException,
						RuleGroupException {

		JSONResponseDataSetComboBox<TableTipalu> response = new JSONResponseDataSetComboBox<TableTipalu>(TableTipalu.getDataSetInstance(), "descTipAlu", true);
		response.setOrderByField("codeTipAlu");
		return response;
	}

	/**
	 * Combo data from the TableTipins dataset, labelled by descTipIns and ordered by codeTipIns.
	 */
	@OnAJAX("tiposInscricao")
	public IJSONResponse getTiposInscricao (IDIFContext context)
					throws MissingContextException,
						DataSetException,
						RuleGroupException {

		JSONResponseDataSetComboBox<TableTipos> response = new JSONResponseDataSetComboBox(TableTipins.getDataSetInstance(), "descTipIns", true);
		response.setOrderByField("codeTipIns");
		return response;
	}

	/**
	 * Validates first, then saves only if no error of any kind has been recorded.
	 */
	@OnSubmit("formConfiguracao")
	public void submit ()
					throws Exception {
		// Choosing INTERVALO with either date missing records a CONSTRAINT error against
		// formaValdMudancaCurso, and that error then stops the save below.
		if (formaValdMudancaCurso.equals(SASISConstants.FORMA_VALD_MUDANCA_CURSO.INTERVALO.getId()) && ((dataIniValdMudancaCurso == null) || (dataFinValdMudancaCurso == null))) {
			errors.addParameterError("formaValdMudancaCurso", new ParameterError(stageMessages.get("temIndicarIntervalo"), ParameterErrorType.CONSTRAINT));
		}

		if (!errors.hasErrors()) {
			// The record is fetched again and changed in memory by each setter; nothing reaches
			// storage until the update call at the end.
			SasisConfiguracao configuracao = getSasisRules().getSasisConfiguracao();

			configuracao.setObtencaoAnoCurricular(modoObtencaoAnoCurricular);

			configuracao.setModoContMudancaCurso(modoContMudancaCurso);

			configuracao.setModoContNrInscricoes(modoContabilizarNumeroInscricoes);

			configuracao.setModoObterDadosAnosAnt(modoObterDadosAnosAnteriores);

			// A null StringArray clears its column to null; otherwise the selections are joined
			// back into the comma-separated text that execute reads. Every list field below
			// follows the same pattern.
			if (formasIngressoConcursoNacionalAcesso != null) {
				configuracao.setFormasIngConcNacAcesso(formasIngressoConcursoNacionalAcesso.getAsCommaSeparatedString());
			} else {
				configuracao.setFormasIngConcNacAcesso(null);
			}

			if (formasIngressoMudancaCurso != null) {
				configuracao.setFormasIngMudancaCurso(formasIngressoMudancaCurso.getAsCommaSeparatedString());
			} else {
				configuracao.setFormasIngMudancaCurso(null);
			}

			if (tiposAlunoTrabalhadorEstudante != null) {
				configuracao.setTiposAluTrabEstudante(tiposAlunoTrabalhadorEstudante.getAsCommaSeparatedString());
			} else {
				configuracao.setTiposAluTrabEstudante(null);
			}

			if (situacaoesAlunoDesistente != null) {
				configuracao.setSituaAluDesistente(situacaoesAlunoDesistente.getAsCommaSeparatedString());
			} else {
				configuracao.setSituaAluDesistente(null);
			}

			if (situacaoesAlunoGraduado != null) {
				configuracao.setSituaAluGraduado(situacaoesAlunoGraduado.getAsCommaSeparatedString());
			} else {
				configuracao.setSituaAluGraduado(null);
			}

			if (epoAvaIgnDtUltDadosAcademicos != null) {
				configuracao.setEpoAvaIgnDtUltDadosAcad(epoAvaIgnDtUltDadosAcademicos.getAsCommaSeparatedString());
			} else {
				configuracao.setEpoAvaIgnDtUltDadosAcad(null);
			}

			if (statusAvaIgnDtUltDadosAcademicos != null) {
				configuracao.setStaAvaIgnDtUltDadosAcad(statusAvaIgnDtUltDadosAcademicos.getAsCommaSeparatedString());
			} else {
				configuracao.setStaAvaIgnDtUltDadosAcad(null);
			}

			// ANO_LETIVO clears both stored dates, which is how execute later recognises it. The
			// else branch covers every other value. For INTERVALO, the earlier check guarantees
			// both dates are set, so the clearing path is reached only for other values.
			if (formaValdMudancaCurso.equals(SASISConstants.FORMA_VALD_MUDANCA_CURSO.ANO_LETIVO.getId())) {
				configuracao.setDateIniValdMudancaCurso(null);
				configuracao.setDateFinValdMudancaCurso(null);
			} else {
				if ((dataIniValdMudancaCurso != null) && (dataFinValdMudancaCurso != null)) {
					configuracao.setDateIniValdMudancaCurso(dataIniValdMudancaCurso);
					configuracao.setDateFinValdMudancaCurso(dataFinValdMudancaCurso);
				} else {
					configuracao.setDateIniValdMudancaCurso(null);
					configuracao.setDateFinValdMudancaCurso(null);
				}
			}

			// Stored as received, null included.
			if (considerarApenasInscricoesPeriodoInscricao != null) {
				configuracao.setConsApenasInscPerInsc(considerarApenasInscricoesPeriodoInscricao);
			} else {
				configuracao.setConsApenasInscPerInsc(null);
			}

			// A null value is stored as 0. For example, an empty field saves 0, and execute then
			// shows 0.
			if (numeroDiasPeriodoInscricao != null) {
				configuracao.setNumberDiasPerInsc(numeroDiasPeriodoInscricao);
			} else {
				configuracao.setNumberDiasPerInsc(0L);
			}

			if (tiposInscricaoIgnorarObterECTSAnosAnteriores != null) {
				configuracao.setTipInsIgnObterEctsAnt(tiposInscricaoIgnorarObterECTSAnosAnteriores.getAsCommaSeparatedString());
			} else {
				configuracao.setTipInsIgnObterEctsAnt(null);
			}

			if (tiposInscricaoIgnorarObterECTSAnoAtual != null) {
				configuracao.setTipInsIgnObterEctsAtual(tiposInscricaoIgnorarObterECTSAnoAtual.getAsCommaSeparatedString());
			} else {
				configuracao.setTipInsIgnObterEctsAtual(null);
			}

			if (epocasAvaliacaoIgnorarObterECTSAnosAnteriores != null) {
				configuracao.setEpoAvaIgnObterEctsAnt(epocasAvaliacaoIgnorarObterECTSAnosAnteriores.getAsCommaSeparatedString());
			} else {
				configuracao.setEpoAvaIgnObterEctsAnt(null);
			}

			// Month and instalment count are passed straight through, null included.
			configuracao.setMesPagtoPropina(mesPagamentoPropina);

			configuracao.setNumberPrestacoes(numeroPrestacoes);

			if (epocasAvaliacaoIgnorarObterECTSAnoAtual != null) {
				configuracao.setEpoAvaIgnObterEctsAtual(epocasAvaliacaoIgnorarObterECTSAnoAtual.getAsCommaSeparatedString());
			} else {
				configuracao.setEpoAvaIgnObterEctsAtual(null);
			}

			// Persists every change made above in a single dataset update; it is skipped entirely
			// when errors were recorded.
			SasisConfiguracao.getDataSetInstance().update(configuracao);
		}
	}
}
