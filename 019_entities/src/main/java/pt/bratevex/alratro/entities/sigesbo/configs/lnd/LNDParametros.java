/*
 * Edits one LND configuration through two forms, a general one and a teacher one, each bound to
 * its own ConfigLnd bean. execute picks the configuration from idConfiguracao, or from the id of
 * getConfigLND(false) when none is set, and fills both beans and the three toggle flags from it.
 * Each submit handler reloads the stored record, merges the posted form into it and saves it. The
 * teacher submit also writes the ALRATRO non-working days. AJAX handlers fill combo boxes and
 * activate or create configurations, all keyed by the shared idConfiguracao.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.lnd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.sigesbo.configs.AbstractParametros;
import pt.bratevex.alratro.model.data.csd.TableTipoRegencia;
import pt.bratevex.alratro.model.data.cse.TableTipologiaTurma;
import pt.bratevex.alratro.model.data.lnd.ConfigLnd;
import pt.bratevex.alratro.model.data.alratro.ConfigAlratro;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Configuração Geral do LND", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/LND/LND Configurações")
@View(target = "sigesbo/lnd/LNDParametros.jsp")
@Callback
public class LNDParametros extends AbstractParametros {

	/**
	 * Bound to the teacher form but saved into the ALRATRO configuration, not the LND one, and
	 * written only when it differs from what is stored.
	 */
	@Parameter(linkToForm = "lndConfigDocenteForm")
	protected String							diasNaoUteisAlratro;

	/**
	 * Set in execute to true exactly when the stored end-days value is non-null; the dependent
	 * rule ties the visibility of the matching general-form field to this flag.
	 */
	@Parameter(linkToForm = "lndConfigGeralForm", defaultValue = "true")
	@Rule(ruleId = "dependent", value = "true", action = ParameterRuleAction.HIDE, parameters = { "lndConfigGeralFormdiasFimLancNotas" })
	protected Boolean							isDiasFimLancNotas;

	/**
	 * Same pattern as isDiasFimLancNotas, for the start-days field.
	 */
	@Parameter(linkToForm = "lndConfigGeralForm", defaultValue = "true")
	@Rule(ruleId = "dependent", value = "true", action = ParameterRuleAction.HIDE, parameters = { "lndConfigGeralFormdiasIniLancNotas" })
	protected Boolean							isDiasIniLancNotas;

	/**
	 * Same pattern for the months-of-consultation field.
	 */
	@Parameter(linkToForm = "lndConfigGeralForm", defaultValue = "true")
	@Rule(ruleId = "dependent", value = "true", action = ParameterRuleAction.HIDE, parameters = { "lndConfigGeralFormMesesConsPauta" })
	protected Boolean							isMesesConsPauta;

	/**
	 * Each rule makes fields depend on one S/N attribute. For example, tipoTurmaCriaPauta is
	 * hidden or shown according to whether criarPautasParaTodasTurmas is S, and docAltDatas is the
	 * one rule keyed on N.
	 */
	@ParameterBean(linkToForm = "lndConfigDocenteForm", rules = {
			@RuleForAttribute(attributeID = "criarPauta", ruleId = "dependent", value = "S", action = ParameterRuleAction.DISABLE, parameters = {
					"criarPautasParaTodasTurmas", "associaDocentePauta" }),
			@RuleForAttribute(attributeID = "finalPauta", ruleId = "dependent", value = "S", action = ParameterRuleAction.HIDE, parameters = {
					"exportarPautaAssinada" }),
			@RuleForAttribute(attributeID = "docAltDatas", ruleId = "dependent", value = "N", action = ParameterRuleAction.HIDE, parameters = {
					"impLncPautaSemExame", "actDtExameFin" }),
			@RuleForAttribute(attributeID = "existeNtMinImp", ruleId = "dependent", value = "S", action = ParameterRuleAction.HIDE, parameters = {
					"ntMinImp", "docDefNtImp" }),
			@RuleForAttribute(attributeID = "permiteExpReg", ruleId = "dependent", value = "S", action = ParameterRuleAction.HIDE, parameters = {
					"tipoRegenciaUc" }),
			@RuleForAttribute(attributeID = "ativarRegenciaCurso", ruleId = "dependent", value = "S", action = ParameterRuleAction.HIDE, parameters = {
					"tipoRegenciaCurso" }),
			@RuleForAttribute(attributeID = "criarPautasParaTodasTurmas", ruleId = "dependent", value = "S", action = ParameterRuleAction.HIDE, parameters = {
					"tipoTurmaCriaPauta" }) })
	protected ConfigLnd							lndConfigDocenteForm;

	/**
	 * A separate object from lndConfigDocenteForm, even though execute reads both from the same
	 * id. Its single rule lists no dependent parameters.
	 */
	@ParameterBean(linkToForm = "lndConfigGeralForm", rules = @RuleForAttribute(attributeID = "vldStaepoStatus", ruleId = "dependent", value = "S", parameters = {}))
	protected ConfigLnd							lndConfigGeralForm;

	@OnAJAX("ativarConfiguracao")
	public void ativarConfiguracaoAjax() throws DataSetException, InstantiationException, IllegalAccessException {
		// Blank ids are ignored; the request must still carry idConfiguracaoAtivar, since toString
		// is called on the value before the blank check.
		String id = context.getRequest().getParameter("idConfiguracaoAtivar").toString();
		if(StringUtils.isNotBlank(id)) {
			this.ativarConfiguracao(id);
		}
	}

	@Execute
	public void execute() throws DataSetException {
		// The fallback id is stored in idConfiguracao, so the later submits and
		// getConfiguracaoAtiva see the same configuration.
		if(idConfiguracao == null) {
			idConfiguracao = ALRATROConfigs.getConfigLND(false).getId();
		}

		lndConfigGeralForm = ALRATROConfigs.getConfigLNDById(idConfiguracao);
		// If no configuration exists for the id, the three flags keep whatever values they already
		// hold. Otherwise each flag is FALSE only when its value is null, so a stored
		// diasIniLancNotas of 0 still gives TRUE.
		if(lndConfigGeralForm != null) {
			this.isDiasIniLancNotas = (lndConfigGeralForm.getDiasIniLancNotas() == null) ? Boolean.FALSE : Boolean.TRUE;
			this.isDiasFimLancNotas = (lndConfigGeralForm.getDiasFimLancNotas() == null) ? Boolean.FALSE : Boolean.TRUE;
			this.isMesesConsPauta = (lndConfigGeralForm.getMesesConsPauta() == null) ? Boolean.FALSE : Boolean.TRUE;
		}

		// A second lookup rather than reusing lndConfigGeralForm, so the two forms hold distinct
		// beans that are merged independently on submit.
		lndConfigDocenteForm = ALRATROConfigs.getConfigLNDById(idConfiguracao);
		// diasNaoUteisAlratro is left untouched when no ALRATRO configuration is returned.
		ConfigAlratro configAlratro = ALRATROConfigs.getConfigALRATRO(false);
		if(configAlratro != null) {
			this.diasNaoUteisAlratro = configAlratro.getDiasNaoUteis();
		}
	}

	@Override
	public Object getClassParaParametros() {
		return ConfigLnd.class;
	}

	@Override
	public Boolean getConfiguracaoAtiva() throws DataSetException {
		// With no selected id this returns false without a lookup, even though execute would fall
		// back to a default configuration.
		if(idConfiguracao == null) {
			return false;
		}
		// Only the exact value "S" counts as active; null or any other code gives false.
		return "S".equals(ALRATROConfigs.getConfigLNDById(idConfiguracao).getAtivo());
	}

	/**
	 * Values 1 to 7 run from Monday to Sunday. The codes are what is stored in the ALRATRO
	 * non-working-days setting, so their order and values must not change.
	 */
	public List<Option<String>> getDiasNaoUteis() {
		List<Option<String>> diasNaoUteis = new ArrayList<Option<String>>();
		diasNaoUteis.add(new Option<String>("1", messages.get("segunda")));
		diasNaoUteis.add(new Option<String>("2", messages.get("terca")));
		diasNaoUteis.add(new Option<String>("3", messages.get("quarta")));
		diasNaoUteis.add(new Option<String>("4", messages.get("quinta")));
		diasNaoUteis.add(new Option<String>("5", messages.get("sexta")));
		diasNaoUteis.add(new Option<String>("6", messages.get("sabado")));
		diasNaoUteis.add(new Option<String>("7", messages.get("domingo")));
		return diasNaoUteis;
	}

	@OnAJAX("modosDataNota")
	public IJSONResponse getModosDataNota() {
		// A HashMap gives no fixed order for the E and F entries, unlike the LinkedHashMap in
		// getTipologiasTurma.
		Map<String, String> modosDataNota = new HashMap<String, String>();
		modosDataNota.put("E", messages.get("dataExportacao"));
		modosDataNota.put("F", messages.get("dataFinalizacao"));

		JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(modosDataNota);
		return response;
	}

	@Override
	public String getStageName() {
		return TagLibUtils.getStageLink(LNDParametros.class.getSimpleName());
	}

	@OnAJAX("tipoRegenciaCurso")
	public IJSONResponse getTipoRegenciaCurso() {
		// Lists regency types by descricao, limited to tipo C and ordered by id. getTipoRegenciaUC
		// differs only in the tipo filter.
		JSONResponseDataSetComboBox<TableTipoRegencia> response = new JSONResponseDataSetComboBox<TableTipoRegencia>(TableTipoRegencia.getDataSetInstance(),
				"descricao", true);
		response.addFilter(new Filter("tipo", FilterType.EQUALS, "C"));
		response.setOrderByField("id");
		return response;
	}

	@OnAJAX("tipoRegenciaUC")
	public IJSONResponse getTipoRegenciaUC() {
		JSONResponseDataSetComboBox<TableTipoRegencia> response = new JSONResponseDataSetComboBox<TableTipoRegencia>(TableTipoRegencia.getDataSetInstance(),
				"descricao", true);
		// Only regency types with tipo D.
		response.addFilter(new Filter("tipo", FilterType.EQUALS, "D"));
		response.setOrderByField("id");
		return response;
	}

	@OnAJAX("tipologiasTurma")
	public IJSONResponse getTipologiasTurma() throws DataSetException {
		// A LinkedHashMap keeps the id order of the query. If two rows share a sigla, the later
		// row's label replaces the earlier one, but the entry stays in its first position.
		Map<String, String> tipologias = new LinkedHashMap<String, String>();
		for(TableTipologiaTurma tipologia : TableTipologiaTurma.getDataSetInstance().query().sortBy("id").asList()) {
			tipologias.put(tipologia.getSigla(), tipologia.getTipologia());
		}

		JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(tipologias);
		return response;
	}

	public List<Option<String>> getTiposPautasDocente() {
		List<Option<String>> tiposPautasDocente = new ArrayList<Option<String>>();
		// S and N are the stored codes for the two ways a record is made available to teachers.
		tiposPautasDocente.add(new Option<String>("S", messages.get("pautaDisponivel")));
		tiposPautasDocente.add(new Option<String>("N", messages.get("pautaAssocDocente")));
		return tiposPautasDocente;
	}

	public List<Option<String>> getTiposPautasTurma() {
		List<Option<String>> tiposPautasTurma = new ArrayList<Option<String>>();
		// S gives individual records per class, N records per subject.
		tiposPautasTurma.add(new Option<String>("S", messages.get("pautasIndividuais")));
		tiposPautasTurma.add(new Option<String>("N", messages.get("pautasPorDiscip")));
		return tiposPautasTurma;
	}

	@OnAJAXSubmit("adicionarConfiguracaoForm")
	public Long submitAdicionarConfiguracaoForm() throws Exception {
		String titulo = context.getRequest().getParameter("tituloConfiguracao").toString();
		// The posted title is passed unchanged, and the Long returned by criarConfiguracao is sent
		// back as the AJAX result.
		return criarConfiguracao(titulo);
	}

	@OnAJAXSubmit("lndConfigDocenteForm")
	public boolean submitLndConfigDocenteForm() throws ParameterException, NoSuchFieldException, IllegalAccessException, InstantiationException,
			DataSetException {
		// Returns false and saves nothing when validation failed or when no stored configuration
		// is found.
		if(!parameterErrors.hasErrors()) {
			// Merges into the configuration loaded by idConfiguracao, or the one from
			// getConfigLND(false) when none is selected.
			ConfigLnd configLndInDB = (idConfiguracao != null) ? ALRATROConfigs.getConfigLNDById(idConfiguracao) : ALRATROConfigs.getConfigLND(false);
			if(configLndInDB != null) {
				// The record just read from storage is the merge target, so the form bean itself
				// is never saved.
				Form.mergeBean(configLndInDB, lndConfigDocenteForm, context, "lndConfigDocenteForm");
				ALRATROConfigs.saveConfig(configLndInDB);

				// The ALRATRO save runs after the LND save. If it throws, the LND changes are
				// already stored.
				ConfigAlratro configAlratro = ALRATROConfigs.getConfigALRATRO(false);
				// Stored non-working days may be null. Saving
				// happens only when the value changed.
				if(configAlratro != null && !Objects.equals(configAlratro.getDiasNaoUteis(), diasNaoUteisAlratro)) {
					configAlratro.setDiasNaoUteis(diasNaoUteisAlratro);
					ALRATROConfigs.saveConfig(configAlratro);
				}
				return true;
			}
		}
		return false;
	}

	@OnAJAXSubmit("lndConfigGeralForm")
	public boolean submitLndConfigGeralForm() throws ParameterException, NoSuchFieldException, IllegalAccessException, InstantiationException,
			DataSetException {
		if(!parameterErrors.hasErrors()) {
			// Same lookup and fallback as the teacher submit, but only the LND configuration is
			// written.
			ConfigLnd configLndInDB = (idConfiguracao != null) ? ALRATROConfigs.getConfigLNDById(idConfiguracao) : ALRATROConfigs.getConfigLND(false);
			if(configLndInDB != null) {
				Form.mergeBean(configLndInDB, lndConfigGeralForm, context, "lndConfigGeralForm");
				ALRATROConfigs.saveConfig(configLndInDB);
				return true;
			}
		}
		return false;
	}

}
