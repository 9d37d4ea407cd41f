/*
 * Backs a web stage for editing CSH configuration records. execute loads the selected
 * configuration into one ConfigCsh bean per form, or loads the one from getConfigCSH(false) when
 * no idConfiguracao is set, and turns the two stored lesson colors from "$" into "#" notation.
 * Each AJAX submit handler loads the selected configuration again, merges its own form's bean into
 * it, saves it through ALRATROConfigs.saveConfig and keeps the saved result in that bean. Two
 * other AJAX handlers activate a configuration by id or create one from a posted title, passing
 * the work to inherited methods. The option lists give select fields fixed codes with localized
 * labels.
 */
package pt.bratevex.alratro.entities.sigesbo.configs;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.model.data.csh.ConfigCsh;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.utils.common.StringUtils;

/**
 * A stage shown through the CSHParametros JSP view, open only to the csh_users group.
 */
@StageDefinition(name = "Parametrização Geral do CSH", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/CSH Configurações")
@View(target = "sigesbo/CSHParametros.jsp")
@Callback
@AccessControl(groups = { "csh_users" })
public class CSHParametros extends AbstractParametros {

	// Each ConfigCsh field is bound to the form named in its linkToForm. execute loads every field
	// from the same id, so all forms edit one configuration record.
	@ParameterBean(linkToForm = "alocacoesFormatacaoForm")
	protected ConfigCsh beanParameterAlocacoesFormatacao;
	@ParameterBean(linkToForm = "alunosCSHNetFormatacaoForm")
	protected ConfigCsh beanParameterAlunosCSHNetFormatacao;
	@ParameterBean(linkToForm = "CSHForm")
	protected ConfigCsh beanParameterCSH;
	@ParameterBean(linkToForm = "disciplinasCSHNetFormatacaoForm")
	protected ConfigCsh beanParameterDisciplinasCSHNetFormatacao;
	@ParameterBean(linkToForm = "disciplinasFormatacaoForm")
	protected ConfigCsh beanParameterDisciplinasFormatacao;
	@ParameterBean(linkToForm = "docenteCSHNetFormatacaoForm")
	protected ConfigCsh beanParameterDocenteCSHNetFormatacao;
	@ParameterBean(linkToForm = "docenteFormatacaoForm")
	protected ConfigCsh beanParameterDocenteFormatacao;
	@ParameterBean(linkToForm = "FormatacaoForm")
	protected ConfigCsh beanParameterFormatacao;
	@ParameterBean(linkToForm = "FormatacaoCSHNetForm")
	protected ConfigCsh beanParameterFormatacaoCSHNet;
	@ParameterBean(linkToForm = "gestaoSalasFormatacaoForm")
	protected ConfigCsh beanParameterGestaoSalasFormatacao;
	@ParameterBean(linkToForm = "salasCSHNetFormatacaoForm")
	protected ConfigCsh beanParameterSalasCSHNetFormatacao;
	@ParameterBean(linkToForm = "salasFormatacaoForm")
	protected ConfigCsh beanParameterSalasFormatacao;
	@ParameterBean(linkToForm = "turmasCSHNetFormatacaoForm")
	protected ConfigCsh beanParameterTurmasCSHNetFormatacao;
	@ParameterBean(linkToForm = "turmasFormatacaoForm")
	protected ConfigCsh beanParameterTurmasFormatacao;
	// Color of non-regular lessons in "#" notation as the page uses it. The stored value has "$"
	// in place of "#".
	@Parameter
	protected String corAulasNaoRegulares;
	// Color of regular lessons, kept in the same "#" notation as corAulasNaoRegulares.
	@Parameter
	protected String corAulasRegulares;

	// Reads idConfiguracaoAtivar from the request and activates that configuration only when the
	// value is not blank. A blank id does nothing.
	@OnAJAX("ativarConfiguracao")
	public void ativarConfiguracaoAjax() throws DataSetException, InstantiationException, IllegalAccessException {
		String id = this.context.getRequest().getParameter("idConfiguracaoAtivar").toString();

		if (StringUtils.isNotBlank(id)) {
			ativarConfiguracao(id);
		}

	}

	// Chooses the configuration before loading. When no idConfiguracao is set, the id from
	// getConfigCSH(false) is stored, so later submits and getConfiguracaoAtiva use the same
	// record.
	@Execute
	public void execute() throws DataSetException {

		// Verifica idConfiguracao
		if (this.idConfiguracao == null) {
			this.idConfiguracao = ALRATROConfigs.getConfigCSH(false).getIdConfiguracao();
		}

		// Every form's bean is read by the same id, so each form opens with the current values of
		// one configuration.
		this.beanParameterCSH = ALRATROConfigs.getConfigCSHById(this.idConfiguracao);
		this.beanParameterFormatacao = ALRATROConfigs.getConfigCSHById(this.idConfiguracao);
		this.beanParameterDocenteFormatacao = ALRATROConfigs.getConfigCSHById(this.idConfiguracao);
		this.beanParameterSalasFormatacao = ALRATROConfigs.getConfigCSHById(this.idConfiguracao);
		this.beanParameterDisciplinasFormatacao = ALRATROConfigs.getConfigCSHById(this.idConfiguracao);
		this.beanParameterTurmasFormatacao = ALRATROConfigs.getConfigCSHById(this.idConfiguracao);
		this.beanParameterDocenteCSHNetFormatacao = ALRATROConfigs.getConfigCSHById(this.idConfiguracao);
		this.beanParameterSalasCSHNetFormatacao = ALRATROConfigs.getConfigCSHById(this.idConfiguracao);
		this.beanParameterDisciplinasCSHNetFormatacao = ALRATROConfigs.getConfigCSHById(this.idConfiguracao);
		this.beanParameterTurmasCSHNetFormatacao = ALRATROConfigs.getConfigCSHById(this.idConfiguracao);
		this.beanParameterAlocacoesFormatacao = ALRATROConfigs.getConfigCSHById(this.idConfiguracao);
		this.beanParameterGestaoSalasFormatacao = ALRATROConfigs.getConfigCSHById(this.idConfiguracao);
		this.beanParameterFormatacaoCSHNet = ALRATROConfigs.getConfigCSHById(this.idConfiguracao);
		this.beanParameterAlunosCSHNetFormatacao = ALRATROConfigs.getConfigCSHById(this.idConfiguracao);
		// Stored colors use "$" where the page expects "#": a stored "$1A2B3C" is shown as
		// "#1A2B3C". A null color leaves the page field unset.
		if (this.beanParameterCSH.getCorAulasReg() != null)
			this.corAulasRegulares = this.beanParameterCSH.getCorAulasReg().replace("$", "#");

		if (this.beanParameterCSH.getCorAulasNreg() != null)
			this.corAulasNaoRegulares = this.beanParameterCSH.getCorAulasNreg().replace("$", "#");
	}

	@Override
	public Object getClassParaParametros() {
		return ConfigCsh.class;
	}

	// True only when idConfiguracao is set and the record's ativo flag equals "S". Any other flag,
	// including null, gives false, and so does an unset id.
	@Override
	public Boolean getConfiguracaoAtiva() throws DataSetException {
		if (this.idConfiguracao != null) {
			ConfigCsh csh = ALRATROConfigs.getConfigCSHById(this.idConfiguracao);
			return "S".equals(csh.getAtivo());
		}
		return false;

	}

	public List<Option<String>> getEfetuarMarcacaoAgrupamentoOptions() {
		List<Option<String>> list = new ArrayList<Option<String>>();

		list.add(new Option<String>("N", this.messages.get("docente_associado_DSD")));
		list.add(new Option<String>("S", this.messages.get("todos_docentes_associados_DSD")));

		return list;
	}

	// Options for timetable generation, with codes "THOR" and "BTT-EU" and labels from the message
	// keys thor and btt_eu.
	public List<Option<String>> getGeracaoHorariosOptions() {
		List<Option<String>> list = new ArrayList<Option<String>>();

		list.add(new Option<String>("THOR", this.messages.get("thor")));
		list.add(new Option<String>("BTT-EU", this.messages.get("btt_eu")));

		return list;
	}

	// Makes the same choice execute makes, but reads from ALRATROConfigs on every call instead of
	// reusing a bean field. Each handler's merge therefore starts from the stored values.
	private ConfigCsh getConfigCSHSelecionada() throws DataSetException {
		if (this.idConfiguracao == null) {
			return ALRATROConfigs.getConfigCSH(false);
		}
		return ALRATROConfigs.getConfigCSHById(this.idConfiguracao);
	}

	// Builds this stage's link from the simple class name, "CSHParametros".
	@Override
	public String getStageName() {
		return TagLibUtils.getStageLink(CSHParametros.class.getSimpleName());
	}

	// Creates a configuration titled with the posted tituloConfiguracao and returns to the AJAX
	// caller the Long that criarConfiguracao gives.
	@OnAJAXSubmit("adicionarConfiguracaoForm")
	public Long submitAdicionarConfiguracaoForm() throws Exception {

		String tituloConfiguracao = this.context.getRequest().getParameter("tituloConfiguracao").toString();

		return criarConfiguracao(tituloConfiguracao);

	}

	// The submit handlers share one flow. They return false on validation errors, when no
	// configuration is found, or on any exception, whose stack trace is printed. Otherwise they
	// merge, save and return true.
	@OnAJAXSubmit("alocacoesFormatacaoForm")
	public boolean submitAlocacoesFormatacaoForm() {

		try {

			// Validation errors stop the handler before anything is read or saved.
			if (this.parameterErrors.hasErrors()) {
				return false;
			}

			// Every submit handler saves onto the configuration picked by idConfiguracao, or the
			// one returned by getConfigCSH(false) when none is selected.
			ConfigCsh csh = getConfigCSHSelecionada();
			if (csh == null) {
				return false;
			}

			// The posted alocacoesFormatacaoForm values move from the bean into the loaded record,
			// and that record is what gets saved.
			Form.mergeBean(csh, this.beanParameterAlocacoesFormatacao, this.context, "alocacoesFormatacaoForm");

			// The saved object replaces the bean, so later reads of this field show what was
			// stored.
			this.beanParameterAlocacoesFormatacao = (ConfigCsh) ALRATROConfigs.saveConfig(csh);

			return true;
		} catch (Exception e) {
			// A failure is only printed, and the caller gets false.
			e.printStackTrace();
		}

		return false;

	}

	// Same merge-and-save flow for alunosCSHNetFormatacaoForm.
	@OnAJAXSubmit("alunosCSHNetFormatacaoForm")
	public boolean submitAlunosCSHNetFormatacaoForm() {

		try {

			if (this.parameterErrors.hasErrors()) {
				return false;
			}

			ConfigCsh csh = getConfigCSHSelecionada();
			if (csh == null) {
				return false;
			}

			Form.mergeBean(csh, this.beanParameterAlunosCSHNetFormatacao, this.context, "alunosCSHNetFormatacaoForm");

			this.beanParameterAlunosCSHNetFormatacao = (ConfigCsh) ALRATROConfigs.saveConfig(csh);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	// Saves the general CSH form and also writes the two lesson colors back in stored notation.
	@OnAJAXSubmit("CSHForm")
	public boolean submitCSHForm() {

		try {

			if (this.parameterErrors.hasErrors()) {
				return false;
			}

			ConfigCsh csh = getConfigCSHSelecionada();
			if (csh == null) {
				return false;
			}

			Form.mergeBean(csh, this.beanParameterCSH, this.context, "CSHForm");

			// The colors are set after the merge, so these values replace anything the merge put
			// in those fields. "#1A2B3C" is saved as "$1A2B3C", and a null color leaves the loaded
			// value as it was.
			if (this.corAulasRegulares != null) {
				String cor = this.corAulasRegulares.replace("#", "$");
				csh.setCorAulasReg(cor);
			}
			if (this.corAulasNaoRegulares != null) {
				String cor = this.corAulasNaoRegulares.replace("#", "$");
				csh.setCorAulasNreg(cor);
			}

			// The saved record becomes beanParameterCSH, whose colors execute reads on the next
			// load.
			this.beanParameterCSH = (ConfigCsh) ALRATROConfigs.saveConfig(csh);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	// Same flow for disciplinasCSHNetFormatacaoForm. The merge call passes that form name so only
	// its posted values are applied from the bean.
	@OnAJAXSubmit("disciplinasCSHNetFormatacaoForm")
	public boolean submitDisciplinasCSHNetFormatacaoForm() {

		try {

			if (this.parameterErrors.hasErrors()) {
				return false;
			}

			ConfigCsh csh = getConfigCSHSelecionada();
			if (csh == null) {
				return false;
			}

			Form.mergeBean(csh, this.beanParameterDisciplinasCSHNetFormatacao, this.context,
					"disciplinasCSHNetFormatacaoForm");

			this.beanParameterDisciplinasCSHNetFormatacao = (ConfigCsh) ALRATROConfigs.saveConfig(csh);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	// Same merge-and-save flow for disciplinasFormatacaoForm.
	@OnAJAXSubmit("disciplinasFormatacaoForm")
	public boolean submitDisciplinasFormatacaoForm() {

		try {

			if (this.parameterErrors.hasErrors()) {
				return false;
			}

			ConfigCsh csh = getConfigCSHSelecionada();
			if (csh == null) {
				return false;
			}

			Form.mergeBean(csh, this.beanParameterDisciplinasFormatacao, this.context, "disciplinasFormatacaoForm");

			this.beanParameterDisciplinasFormatacao = (ConfigCsh) ALRATROConfigs.saveConfig(csh);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	// Same merge-and-save flow for docenteCSHNetFormatacaoForm.
	@OnAJAXSubmit("docenteCSHNetFormatacaoForm")
	public boolean submitDocenteCSHNetFormatacaoForm() {

		try {

			if (this.parameterErrors.hasErrors()) {
				return false;
			}

			ConfigCsh csh = getConfigCSHSelecionada();
			if (csh == null) {
				return false;
			}

			Form.mergeBean(csh, this.beanParameterDocenteCSHNetFormatacao, this.context, "docenteCSHNetFormatacaoForm");

			this.beanParameterDocenteCSHNetFormatacao = (ConfigCsh) ALRATROConfigs.saveConfig(csh);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	// Same merge-and-save flow for docenteFormatacaoForm.
	@OnAJAXSubmit("docenteFormatacaoForm")
	public boolean submitDocenteFormatacaoForm() {

		try {

			if (this.parameterErrors.hasErrors()) {
				return false;
			}

			ConfigCsh csh = getConfigCSHSelecionada();
			if (csh == null) {
				return false;
			}

			Form.mergeBean(csh, this.beanParameterDocenteFormatacao, this.context, "docenteFormatacaoForm");

			this.beanParameterDocenteFormatacao = (ConfigCsh) ALRATROConfigs.saveConfig(csh);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	// Handles the submit named "formatacaoForm", keeping the loaded record in cshDB before the
	// merge.
	@OnAJAXSubmit("formatacaoForm")
	public boolean submitFormatacaoForm() {

		try {

			if (this.parameterErrors.hasErrors()) {
				return false;
			}

			ConfigCsh cshDB = getConfigCSHSelecionada();
			if (cshDB == null) {
				return false;
			}

			// The fields posted by "formatacaoForm" are merged from beanParameterFormatacao.
			Form.mergeBean(cshDB, this.beanParameterFormatacao, this.context, "formatacaoForm");

			// The saved record replaces beanParameterFormatacao, the same bean execute fills.
			this.beanParameterFormatacao = (ConfigCsh) ALRATROConfigs.saveConfig(cshDB);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	// Same merge-and-save flow for gestaoSalasFormatacaoForm.
	@OnAJAXSubmit("gestaoSalasFormatacaoForm")
	public boolean submitGestaoSalasFormatacaoForm() {

		try {

			if (this.parameterErrors.hasErrors()) {
				return false;
			}

			ConfigCsh csh = getConfigCSHSelecionada();
			if (csh == null) {
				return false;
			}

			Form.mergeBean(csh, this.beanParameterGestaoSalasFormatacao, this.context, "gestaoSalasFormatacaoForm");

			this.beanParameterGestaoSalasFormatacao = (ConfigCsh) ALRATROConfigs.saveConfig(csh);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	// Same merge-and-save flow for salasCSHNetFormatacaoForm.
	@OnAJAXSubmit("salasCSHNetFormatacaoForm")
	public boolean submitSalasCSHNetFormatacaoForm() {

		try {

			if (this.parameterErrors.hasErrors()) {
				return false;
			}

			ConfigCsh csh = getConfigCSHSelecionada();
			if (csh == null) {
				return false;
			}

			Form.mergeBean(csh, this.beanParameterSalasCSHNetFormatacao, this.context, "salasCSHNetFormatacaoForm");

			this.beanParameterSalasCSHNetFormatacao = (ConfigCsh) ALRATROConfigs.saveConfig(csh);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	// Same merge-and-save flow for salasFormatacaoForm.
	@OnAJAXSubmit("salasFormatacaoForm")
	public boolean submitSalasFormatacaoForm() {

		try {

			if (this.parameterErrors.hasErrors()) {
				return false;
			}

			ConfigCsh csh = getConfigCSHSelecionada();
			if (csh == null) {
				return false;
			}

			Form.mergeBean(csh, this.beanParameterSalasFormatacao, this.context, "salasFormatacaoForm");

			this.beanParameterSalasFormatacao = (ConfigCsh) ALRATROConfigs.saveConfig(csh);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	// Same merge-and-save flow for turmasCSHNetFormatacaoForm.
	@OnAJAXSubmit("turmasCSHNetFormatacaoForm")
	public boolean submitTurmasCSHNetFormatacaoForm() {

		try {

			if (this.parameterErrors.hasErrors()) {
				return false;
			}

			ConfigCsh csh = getConfigCSHSelecionada();
			if (csh == null) {
				return false;
			}

			Form.mergeBean(csh, this.beanParameterTurmasCSHNetFormatacao, this.context, "turmasCSHNetFormatacaoForm");

			this.beanParameterTurmasCSHNetFormatacao = (ConfigCsh) ALRATROConfigs.saveConfig(csh);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	// Same merge-and-save flow for turmasFormatacaoForm. It returns false on errors, on a missing
	// configuration, or on an exception.
	@OnAJAXSubmit("turmasFormatacaoForm")
	public boolean submitTurmasFormatacaoForm() {

		try {

			if (this.parameterErrors.hasErrors()) {
				return false;
			}

			ConfigCsh csh = getConfigCSHSelecionada();
			if (csh == null) {
				return false;
			}

			Form.mergeBean(csh, this.beanParameterTurmasFormatacao, this.context, "turmasFormatacaoForm");

			// The saved record replaces the bean, matching every other handler.
			this.beanParameterTurmasFormatacao = (ConfigCsh) ALRATROConfigs.saveConfig(csh);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}
}
