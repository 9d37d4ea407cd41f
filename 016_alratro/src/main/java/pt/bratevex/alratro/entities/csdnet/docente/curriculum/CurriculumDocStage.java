/*
 * This stage lets a teacher pick a curriculum model, choose which areas, presentation text and
 * output format to use, and download the generated document. customizeParameters builds per-model
 * request parameters, using the model's area list and the teacher's saved CurriculumDoc as
 * defaults. generateCurriculum reads those same per-model names back from the request. It saves
 * the choices as the teacher's configuration for that model, then asks CSDRules to build the
 * document. The model and saved-configuration lookups go through alratro and docenteUser, so both
 * must be set before the getters run.
 */
package pt.bratevex.alratro.entities.csdnet.docente.curriculum;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.types.BooleanParameter;
import pt.bratevex.dif.dem.objects.parameters.types.StringParameter;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.fcdnet.business.rules.FCDnetRules;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROInstanceImpl;
import pt.bratevex.alratro.model.data.web_csd.CurriculumDoc;
import pt.bratevex.alratro.model.data.web_csd.CurriculumModelos;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.model.rules.csd.GeneratedCurriculum;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.UsersUtil;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.exception.ReportingException;

@StageDefinition(name = "Curriculum do docente",
					service = "CurriculumDocService")
@View(target = "csdnet/docente/curriculum/curriculumDoc.jsp")
@Callback
public class CurriculumDocStage {

	@Context
	protected IDIFContext				context;
	
	@InjectDocente
	protected DocenteUser				docenteUser;
	
	@Inject
	protected IDocumentRepositoryManager docucumentRepositoryManager;
	
	/**
	 * Id of the model the submitted form targets; the per-model parameter names below are built
	 * from it.
	 */
	@Parameter(constraints = "required", linkToForm="configmodelo")
	protected Long						modelo;
	
	@Parameter(linkToForm="configmodelo")
	protected String					presentation;
	
	@InjectALRATRO
	protected ISIGESInstance			alratro;
	
	@InjectMessages
	protected Map<String, String>		stageMessages;

	/**
	 * Cache of the teacher's saved configurations keyed by model id; null means not loaded yet.
	 */
	private Map<Long, CurriculumDoc>	configs	= null;
	
	@CustomParameters
	protected void customizeParameters(IParameters parameters) throws ParameterException, DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException {
		
		IStageInstance stage = (IStageInstance) this;
		
		// Replaces the injected alratro, so getModelos and getCurriculumDocConfig below query
		// through this new instance.
		this.alratro			 = new ALRATROInstanceImpl(null);
		
		// Must be set before getCurriculumDocConfig, which reads the employee code from
		// docenteUser.
		docenteUser = UsersUtil.newDocenteUser( stage.getContext() );
		
		for (CurriculumModelos modelo : getModelos()) {
			
			// Null when the teacher has never saved a configuration for this model, which switches
			// the defaults below.
			CurriculumDoc config    = getCurriculumDocConfig().get(modelo.getId());
			
			// parameter for format
			StringParameter paramString = (StringParameter) parameters.addStageParameter(
				StringParameter.class, 
				"format" + modelo.getId(), 
				ParameterScope.REQUEST, 
				"PDF", 
				null
			);
			
			((IEditableParameter) paramString).setRequired(false);
			// Re-reads the value after registration, so a value sent in the request replaces the
			// PDF default.
			paramString.refreshParameterValue(stage);

			// parameter for apresentacao
			paramString = (StringParameter) parameters.addStageParameter(
				StringParameter.class, 
				"presentation" + modelo.getId(), 
				ParameterScope.REQUEST, 
				config==null ? null : StringUtils.toStringOrNull(config.getApresentacao()), 
				null
			);
			
			((IEditableParameter) paramString).setRequired(false);
			// Defaults to the saved presentation text, or to no value when there is no saved
			// configuration.
			paramString.refreshParameterValue(stage);

			
			
			// Models without an area list get only the format and presentation parameters.
			if (StringUtils.isNotBlank(modelo.getAreasConfig())) {
			
				// Define parameters for each area that indicate if that area is to be printed in the resume or not;
				// If there is no saved configuration, every area is selected
				
				Map<String, String>    paramsDaConfig    = new HashMap<String, String>();
				
				if ((config!=null) && (StringUtils.isNotBlank(config.getAreasConf()))) {
					// Only the keys of the saved string matter; each saved key marks an area the
					// teacher had checked.
					for (String paramID : CollectionUtils.stringToKeyValueMap(config.getAreasConf()).keySet()) {
						paramsDaConfig.put(paramID, "true");
					}
				}
				
				// Each entry is key=value; only the key is used, e.g. area "cv" of model 3 becomes
				// parameter "config3_cv".
				for (String param : modelo.getAreasConfig().split(",")) {
					
					String[]			 values 	= param.split("=");
					
					String 				 paramKey 	= values[0];
	
					BooleanParameter paramBoolean = (BooleanParameter) parameters.addStageParameter(
									BooleanParameter.class, 
									"config" + modelo.getId() + "_" + paramKey, 
									ParameterScope.REQUEST, 
									config==null ? "true" : StringUtils.nvl(paramsDaConfig.get(paramKey), "false"), 
									null
					);
					
					((IEditableParameter) paramBoolean).setRequired(false);
					paramBoolean.refreshParameterValue(stage);
				}
				
			}
		}
		
	}
	
	@OnDocument("gerarcurriculum")
	protected IDocumentResponse generateCurriculum() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ReportingException, DataSetException, DocumentRepositoryException, MissingContextException, RuleGroupException, ConfigurationException {

		Map<String, Object> params      = new HashMap<String, Object>();
		
		Map<String, Object> requestParams = context.getRequest().getParameters();
		
		// Without a model there is nothing to generate or save, so no document is returned.
		if (modelo==null) return null;
		
		CurriculumModelos modeloRecord = (CurriculumModelos) alratro.getWEBCSD().getCurriculumModelosDataSet().get(modelo.toString());
		
		//----------------------------------
		// Determine Format
		//----------------------------------
		
		ReportExportFormat format;
		
		// The format comes from "format<id>"; a non-blank name that is not a ReportExportFormat
		// constant makes valueOf throw IllegalArgumentException.
		if (StringUtils.isNotBlank(StringUtils.toStringOrNull(requestParams.get("format"+modelo)))) {
			
			format = ReportExportFormat.valueOf(StringUtils.toStringOrNull(requestParams.get("format"+modelo)));
			
		} else {
			
			format = ReportExportFormat.PDF;
			
		}
		
        // --------------------------------------------------------------
        //
        // Preencher a lista de parametros opcionais do relatorio (para
        // poder gerar (ou nao) certos documentos)
        //
        // --------------------------------------------------------------
		
		Map<String, String>        paramsDef    = CollectionUtils.keyValueStringToMap(modeloRecord.getAreasConfig());
		
		List<String> paramsToSaveToConfiguracaoDocente = new ArrayList<String>();
			
		for (String paramKey : paramsDef.keySet()) {
			
			String parameterName  = "config"+modelo+"_"+paramKey;
			
			// A checked box arrives as "on"; an unchecked one is absent from the request and so
			// reads as false.
			Boolean parameterValue = "on".equalsIgnoreCase(StringUtils.toStringOrNull(context.getRequest().getParameter(parameterName)));
			
			if (parameterValue) {
				// Only checked keys are kept, so the saved configuration lists the selected areas
				// and nothing else.
				paramsToSaveToConfiguracaoDocente.add(paramKey);
			}
			
			params.put(paramKey, parameterValue);
			
		}
        
		if (StringUtils.isNotBlank(StringUtils.toStringOrNull(requestParams.get("presentation"+modelo)))) {
			params.put("apresentacao", StringUtils.toStringOrNull(requestParams.get("presentation"+modelo)));
		}
		
		// Looks for this teacher's existing row for this model; a null result means one must be
		// created.
		CurriculumDoc config = (CurriculumDoc) alratro.getWEBCSD().getCurriculumDocDataSet().query()
				.equals(CurriculumDoc.FK().curriculumModelos().ID(), modeloRecord.getId().toString())
				.equals(CurriculumDoc.FK().funcionarios().CODEFUNCIONARIO(), docenteUser.getCodeFuncionario().toString())
				.singleValue();
		
        // --------------------------------------------------------------
        //
        // Grava na BD as opcoes/parametros do modelo (nova configuracao
        // ou atualizacao da existente)
        //
        // --------------------------------------------------------------
		
		if (config == null) {
			
			config = new CurriculumDoc();
			
			// A new row gets its owner and model only here; an existing row keeps its links.
			config.setFuncionarios(docenteUser.getFuncionario());
			config.setCurriculumModelos(modeloRecord);
	
		}
		
		// Always overwritten from the request, so the saved presentation follows the last
		// submission.
		config.setApresentacao(StringUtils.toStringOrNull(requestParams.get("presentation"+modelo)));
		
		// Stored as a single string that customizeParameters later splits by key to rebuild the
		// checkbox defaults.
		config.setAreasConf(CollectionUtils.listToCommaSeparatedString(paramsToSaveToConfiguracaoDocente));
		
		// A null id means the row was never persisted, so it is inserted; otherwise the existing
		// row is updated.
		if (config.getId()==null) {
			config = (CurriculumDoc) alratro.getWEBCSD().getCurriculumDocDataSet().insert(config); 
		} else {
			config = (CurriculumDoc) alratro.getWEBCSD().getCurriculumDocDataSet().update(config);
		}
		
		//----------------------------------
		// Generate Curriculum
		//----------------------------------
		
		RuleResult<GeneratedCurriculum> result = CSDRules.getInstance(alratro, context).generateCurriculumDocente(docenteUser.getCodeFuncionario().toString(), modeloRecord, format);
		
		if (result.isSuccess()) {
			return result.getResult().getDocument();
		} else {
			// A failed rule result yields no document response.
			return null;
		}
		
	}


	
	/**
	 * Loads the teacher's configurations once per stage instance and returns the cached map on
	 * later calls, e.g. from customizeParameters.
	 */
	public Map<Long, CurriculumDoc> getCurriculumDocConfig() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, DataSetException, ALRATROException, ConfigurationException {
		
		if (configs==null) {
			
			configs = new HashMap<Long, CurriculumDoc>();
			
			Query<CurriculumDoc> configsQuery =  alratro.getWEBCSD().getCurriculumDocDataSet()
					.query()
					.equals( CurriculumDoc.FK().funcionarios().CODEFUNCIONARIO(),
							docenteUser.getFuncionario().getCodeFuncionario().toString() );
					
			for (CurriculumDoc config : configsQuery.asList()) {
				
				// Keyed by model id; if two rows point at the same model, the later one in the
				// list wins.
				configs.put(config.getCurriculumModelos().getId(), config);
				
			}
		}
		
		return configs;
		
	}
	
	public List<CurriculumModelos> getModelos() throws DataSetException {
		// Runs a fresh query on every call, ordered by id, so customizeParameters,
		// getModelosConfigs and init all see the models in the same order.
		return alratro.getWEBCSD().getCurriculumModelosDataSet().query().sortBy("id").asList();
	}
	
	
	
	/**
	 * Maps each model id to its parsed area list, e.g. model 3 with "cv=Curriculo" gives {3 ->
	 * {cv=Curriculo}}.
	 */
	public Map<Long, Map<String, String>> getModelosConfigs() throws DataSetException {
		
		Map<Long, Map<String, String>> result = new HashMap<Long, Map<String, String>> ();
		for (CurriculumModelos modeloRecord : getModelos()) {
			result.put(modeloRecord.getId(), CollectionUtils.keyValueStringToMap(modeloRecord.getAreasConfig()));
		}
		return result;
		
	}
	
	public List<Option<String>> getOutputFormats() {

		List<Option<String>> formatos  = new ArrayList<Option<String>>();
		
		// Option values are enum names, matching the ReportExportFormat.valueOf lookup in
		// generateCurriculum.
		formatos.add(new Option(ReportExportFormat.PDF.name(),  stageMessages.get("format.pdf")));
		formatos.add(new Option(ReportExportFormat.HTML.name(), stageMessages.get("format.html")));
		
		
		return formatos;

	}

	@Init
	protected void init() throws DataSetException, HibernateException, MissingContextException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, RuleGroupException, ALRATROException, NumberFormatException, ConfigurationException {
		
		for (CurriculumModelos modelo : getModelos()) {
			// Copies the generic labels under the per-model keys, so each "format<id>" and
			// "presentation<id>" parameter finds a message.
			stageMessages.put("format" + modelo.getId(), stageMessages.get("format"));
			stageMessages.put("presentation" + modelo.getId(), stageMessages.get("presentation"));
		}
		
		// Publishes whether the teacher has non-teaching activities as a stage result for the
		// view.
		context.addStageResult("hasAtividadesNaoLetivas", FCDnetRules.getInstance().hasAtividadesNaoLetivas(docenteUser.getCodeFuncionario()));
		
	}
	
}
