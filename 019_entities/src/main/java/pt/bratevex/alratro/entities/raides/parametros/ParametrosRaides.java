/*
 * Edits one RAIDES configuration record through three forms: main parameters, additional
 * parameters and exclusion lists. execute picks the record by idConfiguracao, or by the default
 * record's id when none is given. It loads the record into one ConfigRaides bean per form and
 * splits the record's comma-separated code columns into the StringArray fields the forms bind to.
 * The @OnAJAX methods fill the forms' selectors with code and description pairs from lookup
 * tables. Each @OnAJAXSubmit method re-reads the record, merges in its own form's bean, writes its
 * StringArray fields back as comma-separated columns and saves, returning whether a save happened.
 */
package pt.bratevex.alratro.entities.raides.parametros;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.TableProgMobilidade;
import pt.bratevex.alratro.model.data.cse.TableSitalu;
import pt.bratevex.alratro.model.data.cse.TableTipalu;
import pt.bratevex.alratro.model.data.cse.TableTipins;
import pt.bratevex.alratro.model.data.raides.ConfigRaides;
import pt.bratevex.alratro.model.data.alratro.TableCursosProv;
import pt.bratevex.alratro.model.data.alratro.TableIngress;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "ConfiguraÃ§Ã£o RAIDES", service="ConfiguracoesRAIDESService")
@BusinessNode(name = "AlraTro BO/RAIDES/ConfiguraÃ§Ãµes/SIAParametros Raides")
@View(target="raides/parametros/ParametrosRaides.jsp")
@Callback
public class ParametrosRaides extends AbstractALRATROStage {

	/**
	 * Holds the codes listed in the record's tipalu exclusion column, and is shown by the
	 * alunosexclusao selector.
	 */
	@Parameter(linkToForm = "formParamExclusaoRaides")
	protected StringArray 				alunosExclusao;

	/**
	 * The three ConfigRaides beans wrap the same record, one per form. Each submit method merges
	 * only the bean bound to its own form.
	 */
	@ParameterBean(linkToForm = "formParamRaides")
	protected ConfigRaides				configRaides;

	@ParameterBean(linkToForm = "formParamAdicionais")
	protected ConfigRaides				configRaidesParamAdicionais;

	@ParameterBean(linkToForm = "formParamExclusaoRaides")
	protected ConfigRaides				configRaidesParamExclusao;

	@Parameter(linkToForm = "formParamExclusaoRaides")
	protected StringArray 				cursosExclusao;

	@Parameter(linkToForm = "formParamRaides")
	protected StringArray				formasIngressoRegimeGeral;

	/**
	 * Picks the configuration record for both display and save. When it is null, execute fills it
	 * with the default record's id, and the submit methods fall back to the default record.
	 */
	@Parameter
	protected Long 						idConfiguracao;

	@Parameter(linkToForm = "formParamExclusaoRaides")
	protected StringArray				instituicaoExclusao;

	/**
	 * Checked first by every submit method: any binding error makes the method return false
	 * without loading or saving anything.
	 */
	@InjectParameterErrors
	protected ParameterErrors			parameterErrors;

	@Parameter(linkToForm = "formParamExclusaoRaides")
	protected StringArray 				progMobilidadeExclusao;

	@Parameter(linkToForm = "formParamExclusaoRaides")
	protected StringArray 				situacaoAlunoExclusao;

	/**
	 * Diplomado situation codes for the main form, split from the sitDiplomado column and written
	 * back to it on submit.
	 */
	@Parameter(linkToForm = "formParamRaides")
	protected StringArray				situacoesAluno;

	/**
	 * Registration-type codes excluded from accumulated ECTS. They come from the tipInsExcEctsAprv
	 * column, and tipInscECTSAnoLetivo comes from tipInsExcEctsInsc.
	 */
	@Parameter(linkToForm = "formParamExclusaoRaides")
	protected StringArray 				tipInscECTSAcumulados;

	@Parameter(linkToForm = "formParamExclusaoRaides")
	protected StringArray 				tipInscECTSAnoLetivo;

	@Execute
	public void execute() throws DataSetException {
		
		// The id is resolved before any read, so every later lookup in this method targets that
		// one record.
		if(idConfiguracao == null) {
			idConfiguracao = ALRATROConfigs.getConfigRaides(false).getId();
		}
		
		configRaides = ALRATROConfigs.getConfigRaidesById(idConfiguracao);
		
		// A blank column leaves the field as it was. Otherwise the field gets one code per
		// comma-separated entry, so a column of "A,B" gives the codes "A" and "B"; split does not
		// trim, so any spaces stay part of the codes.
		if (StringUtils.isNotBlank(configRaides.getSitDiplomado())) {
			situacoesAluno = new StringArray(Arrays.asList(configRaides.getSitDiplomado().split(",")));
		}
		if (StringUtils.isNotBlank(configRaides.getFormaIngRga())) {
			formasIngressoRegimeGeral = new StringArray(Arrays.asList(configRaides.getFormaIngRga().split(",")));
		}
		
		
		// Reads the same id again to build the exclusion form's bean. Each of its seven list
		// columns below is split the same way into its own StringArray.
		configRaidesParamExclusao = ALRATROConfigs.getConfigRaidesById(this.idConfiguracao);
		if (StringUtils.isNotBlank(configRaidesParamExclusao.getInstitExcluir())) {
			this.instituicaoExclusao = new StringArray(Arrays.asList(configRaidesParamExclusao.getInstitExcluir().split(",")));
		}
		
		if (StringUtils.isNotBlank(configRaidesParamExclusao.getCursosExcluir())) {
			this.cursosExclusao = new StringArray(Arrays.asList(configRaidesParamExclusao.getCursosExcluir().split(",")));
		}
		
		if (StringUtils.isNotBlank(configRaidesParamExclusao.getTipaluExcluir())) {
			this.alunosExclusao = new StringArray(Arrays.asList(configRaidesParamExclusao.getTipaluExcluir().split(",")));
		}
		
		if (StringUtils.isNotBlank(configRaidesParamExclusao.getSitaluExcluir())) {
			this.situacaoAlunoExclusao = new StringArray(Arrays.asList(configRaidesParamExclusao.getSitaluExcluir().split(",")));
		}
		
		if (StringUtils.isNotBlank(configRaidesParamExclusao.getMobilidadeExcluir())) {
			this.progMobilidadeExclusao = new StringArray(Arrays.asList(configRaidesParamExclusao.getMobilidadeExcluir().split(",")));
		}
		
		if (StringUtils.isNotBlank(configRaidesParamExclusao.getTipInsExcEctsInsc())) {
			this.tipInscECTSAnoLetivo = new StringArray(Arrays.asList(configRaidesParamExclusao.getTipInsExcEctsInsc().split(",")));
		}
		
		if (StringUtils.isNotBlank(configRaidesParamExclusao.getTipInsExcEctsAprv())) {
			this.tipInscECTSAcumulados = new StringArray(Arrays.asList(configRaidesParamExclusao.getTipInsExcEctsAprv().split(",")));
		}
		
		// The additional-parameters form has no list fields, so it only needs its bean loaded.
		configRaidesParamAdicionais = ALRATROConfigs.getConfigRaidesById(idConfiguracao);
		
	}

	@OnAJAX("alunosexclusao")
	public IJSONResponse getAlunosExclusao() {
		JSONResponseDataSetComboBox<TableTipalu> response = new JSONResponseDataSetComboBox<>(TableTipalu.getDataSetInstance(), "descTipAlu", true);
		response.setOrderByField("codeTipAlu");
		return response;
	}
	
	/**
	 * Exposes the main form's bean as loaded by execute.
	 */
	public ConfigRaides getConfigRaides() {
		return configRaides;
	}

	@OnAJAX("cursosexclusao")
	public IJSONResponse getCursosExclusao() {
		JSONResponseDataSetComboBox<TableCursosProv> response = new JSONResponseDataSetComboBox<>(TableCursosProv.getDataSetInstance(), "descCurso", true);
		response.setOrderByField("codeCurso");
		return response;
	}
	
	@OnAJAX("formasingressoregimegeral")
	public IJSONResponse getFormasIngressoRegimeGeral() {
		JSONResponseDataSetComboBox<TableIngress> response = new JSONResponseDataSetComboBox<>(TableIngress.getDataSetInstance(), "descIngress", true);
		response.setOrderByField("codeIngress");
		return response;
	}
	
	@OnAJAX("instituicaoexclusao")
	public IJSONResponse getInstituicoesExclusao() {
		JSONResponseDataSetComboBox<TableInstituic> response = new JSONResponseDataSetComboBox<>(TableInstituic.getDataSetInstance(), "descInstituic", true);
		response.setOrderByField("codeInstituic");
		return response;
	}
	
	/**
	 * Builds the three choices P, D and H for a curricular calculation mode. Each label comes from
	 * the stage's messages under the key passed here.
	 */
	public List<Option<String>> getModosObtencaoAsCurricular() {
		List<Option<String>> tipoEstabEnsino = new ArrayList<Option<String>>();
		tipoEstabEnsino.add(new Option<String>("P", messages.get("optionmodocalcplanoaluno")));
		tipoEstabEnsino.add(new Option<String>("D", messages.get("optionmodocalcdinamico")));
		tipoEstabEnsino.add(new Option<String>("H", messages.get("optionmodoobtencaohistletaluno")));
		return tipoEstabEnsino;
	}
	
	/**
	 * Two choices: N, labelled to count child units, and S, labelled to count the parent unit.
	 */
	public List<Option<String>> getOptionsEctsInscContabilizaMae() {
		List<Option<String>> tipoEstabEnsino = new ArrayList<Option<String>>();
		tipoEstabEnsino.add(new Option<String>("N", messages.get("contabilizaucfilhas")));
		tipoEstabEnsino.add(new Option<String>("S", messages.get("contabilizaucmae")));
		return tipoEstabEnsino;
	}
	
	@OnAJAX("progmobilidadeexclusao")
	public IJSONResponse getProgMobilidadeExclusao() {
		JSONResponseDataSetComboBox<TableProgMobilidade> response = new JSONResponseDataSetComboBox<>(TableProgMobilidade.getDataSetInstance(), "descProgMobilidade", true);
		response.setOrderByField("codeProgMobilidade");
		return response;
	}

	/**
	 * The exclusion selector and the diplomado selector below both read the situation table with
	 * the same field and order. Only the selector name in the annotation differs.
	 */
	@OnAJAX("situacaoalunoexclusao")
	public IJSONResponse getSituacaoAlunoExclusao() {
		JSONResponseDataSetComboBox<TableSitalu> response = new JSONResponseDataSetComboBox<>(TableSitalu.getDataSetInstance(), "descSitAlu", true);
		response.setOrderByField("codeSitAlu");
		return response;
	}
	
	@OnAJAX("situacoesalunodiplomado")
	public IJSONResponse getSituacoesAlunosDiplomados() {
		JSONResponseDataSetComboBox<TableSitalu> response = new JSONResponseDataSetComboBox<>(TableSitalu.getDataSetInstance(), "descSitAlu", true);
		response.setOrderByField("codeSitAlu");
		return response;
	}
	
	/**
	 * The two ECTS selectors both read the registration-type table. They differ only in which
	 * StringArray field their form posts to.
	 */
	@OnAJAX("tipinscectsacumulados")
	public IJSONResponse getTipInscECTSAcumulados() {
		JSONResponseDataSetComboBox<TableTipins> response = new JSONResponseDataSetComboBox<>(TableTipins.getDataSetInstance(), "descTipIns", true);
		response.setOrderByField("codeTipIns");
		return response;
	}
	
	@OnAJAX("tipinscectsanoletivo")
	public IJSONResponse getTipinscECTSAnoLetivo() {
		JSONResponseDataSetComboBox<TableTipins> response = new JSONResponseDataSetComboBox<>(TableTipins.getDataSetInstance(), "descTipIns", true);
		response.setOrderByField("codeTipIns");
		return response;
	}
	
	/**
	 * Returns true only when no parameter errors were injected and a configuration record was
	 * found and saved. Otherwise it returns false.
	 */
	@OnAJAXSubmit("formParamAdicionais")
	public boolean submitFormParamAdicionais() throws DataSetException, ParameterException, NoSuchFieldException, IllegalAccessException, InstantiationException {
		
		boolean resut = false;
			
		if(!this.parameterErrors.hasErrors()) {
			
			// Loads the configuration chosen by idConfiguracao, falling back to the default one
			// when no id was given, so the merge and save target the displayed record.
			ConfigRaides configRaidesInDB = idConfiguracao != null ? ALRATROConfigs.getConfigRaidesById(idConfiguracao) : ALRATROConfigs.getConfigRaides(false);
			
			// Returns false without saving when no configuration exists.
			if(configRaidesInDB != null) {
				
				// Passes the loaded record, the bean bound from formParamAdicionais, the request
				// context and the form name to Form.mergeBean. The record is then saved as it
				// stands after that call.
				Form.mergeBean(configRaidesInDB, configRaidesParamAdicionais, context, "formParamAdicionais");
				
				ALRATROConfigs.saveConfig(configRaidesInDB);
				resut = true;
			}
		}
		
		return resut;
		
	}
	
	@OnAJAXSubmit("formParamExclusaoRaides")
	public boolean submitFormParamExclusaoRaides() throws DataSetException, ParameterException, NoSuchFieldException, IllegalAccessException, InstantiationException {
		
		boolean resut = false;
			
		if(!this.parameterErrors.hasErrors()) {
				
			// Uses the same record choice as submitFormParamAdicionais: the chosen id, or the
			// default record when the id is null.
			ConfigRaides configRaidesInDB = idConfiguracao != null ? ALRATROConfigs.getConfigRaidesById(idConfiguracao) : ALRATROConfigs.getConfigRaides(false);
			
			if(configRaidesInDB != null) {
				
				Form.mergeBean(configRaidesInDB, configRaidesParamExclusao, context, "formParamExclusaoRaides");
				
				// These setters run after the merge, so for these seven columns the StringArray
				// fields decide what gets saved. Each field is stored in the comma-joined form
				// that execute splits, and a null field stores null and clears that exclusion
				// list.
				configRaidesInDB.setInstitExcluir(this.instituicaoExclusao != null ? this.instituicaoExclusao.getAsCommaSeparatedString() : null);
				configRaidesInDB.setCursosExcluir(this.cursosExclusao != null ? this.cursosExclusao.getAsCommaSeparatedString() : null);
				configRaidesInDB.setTipaluExcluir(this.alunosExclusao != null ? this.alunosExclusao.getAsCommaSeparatedString() : null);
				configRaidesInDB.setSitaluExcluir(this.situacaoAlunoExclusao != null ? this.situacaoAlunoExclusao.getAsCommaSeparatedString() : null);
				configRaidesInDB.setMobilidadeExcluir(this.progMobilidadeExclusao != null ? this.progMobilidadeExclusao.getAsCommaSeparatedString() : null);
				configRaidesInDB.setTipInsExcEctsInsc(this.tipInscECTSAnoLetivo != null ? this.tipInscECTSAnoLetivo.getAsCommaSeparatedString() : null);
				configRaidesInDB.setTipInsExcEctsAprv(this.tipInscECTSAcumulados != null ? this.tipInscECTSAcumulados.getAsCommaSeparatedString() : null);
				
				ALRATROConfigs.saveConfig(configRaidesInDB);
				
				resut = true;
			}
		}
		
		return resut;
		
	}
	
	@OnAJAXSubmit("formParamRaides")
	public boolean submitFormParamRaides() throws DataSetException, ParameterException, NoSuchFieldException, IllegalAccessException, InstantiationException {
		
		boolean resut = false;
			
		if(!this.parameterErrors.hasErrors()) {
			
			// Re-reads the record instead of saving the configRaides bean directly. The merge then
			// updates the record that execute displayed, chosen by the same id.
			ConfigRaides configRaidesInDB = idConfiguracao != null ? ALRATROConfigs.getConfigRaidesById(idConfiguracao) : ALRATROConfigs.getConfigRaides(false);
			
			if(configRaidesInDB != null) {
				
				Form.mergeBean(configRaidesInDB, configRaides, context, "formParamRaides");
				
				// Written after the merge, the two selector fields override whatever the merge
				// left in sitDiplomado and formaIngRga. A null field stores null.
				configRaidesInDB.setSitDiplomado(this.situacoesAluno != null ? this.situacoesAluno.getAsCommaSeparatedString() : null);
				configRaidesInDB.setFormaIngRga(this.formasIngressoRegimeGeral != null ? this.formasIngressoRegimeGeral.getAsCommaSeparatedString() : null);
				
				ALRATROConfigs.saveConfig(configRaidesInDB);
				
				resut = true;
			}
		}
		
		return resut;
		
	}
	
}
