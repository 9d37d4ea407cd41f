/*
 * Backs the stage where staff manage curriculum report models. Each model holds a Jasper template
 * document id, a description and an areas-config string of key/value pairs. Submitting modeloForm
 * compiles the uploaded template and collects its user-defined Boolean parameters into that
 * string. The pairs are edited through an AJAX grid over a change-tracked dataset cached in the
 * session under a per-model key. updateModelConfigParams writes edits back to the model, while
 * updateModel and resetModelConfigParams discard the cache so the next grid load rebuilds it from
 * the stored string.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.curriculum;

import com.google.inject.Inject;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRParameter;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.AddDocumentToRepository;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IJSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.reporting.impl.jasperreports.DIFReportJasperImpl;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.web_csd.CurriculumModelos;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.exception.ReportingException;

@StageDefinition(
		name = "Configuração dos modelos de Curriculum de docente",
		service = "configcurriculumdocservice"
)
@View(
		target = "csdnet/funcionario/curriculum/ConfigCurriculumDoc.jsp"
)
@Callback
public class ConfigCurriculumDoc {

	/**
	 * Prefix of the session attribute that caches a model's config dataset; the model id is
	 * appended, so model 7 uses "ModeloConfigsID7".
	 */
	private static final String MODELO_CONFIGS_ID = "ModeloConfigsID";

	@Context
	protected IDIFContext				context;
	@Inject
	protected IDocumentRepositoryManager	documentRepositoryManager;
	@InjectParameterErrors
	protected ParameterErrors			errors;
	/**
	 * Id of the model being worked on; a null value in updateModel means a new model is created.
	 */
	@Parameter
	protected Long 						modelID;
	/**
	 * Uploaded template, required on modeloForm; its id becomes the model's document id.
	 */
	@Parameter(
			linkToForm = "modeloForm",
			constraints = "required"
	)
	@AddDocumentToRepository
	protected DocumentRepositoryEntry	modeloDocumentEntry;
	@Parameter(
			linkToForm = "modeloForm",
			constraints = "required"
	)
	protected String					newName;
	@InjectALRATRO
	protected ISIGESInstance			alratro;
	@InjectMessages
	protected Map<String, String>		stageMessages;

	
	/**
	 * Clears the cache by setting the per-model session attribute to null, so the next
	 * getModelConfigParametersDataSetInSession call rebuilds it from the stored areas-config
	 * string.
	 */
	private void discardModelConfigParametersDataSetInSession(Long modeloID) {

		context.getSession().addAttribute(MODELO_CONFIGS_ID + modeloID, null);
	}

	/**
	 * Returns null when the id is null or names no stored model. Otherwise it returns the
	 * session-cached dataset, building it on first use with one record per pair in the model's
	 * areas-config string, identified by the "key" attribute.
	 */
	private ListDataSet<GenericBeanAttributes> getModelConfigParametersDataSetInSession(Long modeloID) throws DataSetException {
		
		CurriculumModelos modelo = (modeloID == null) ? null : alratro.getWEBCSD().getCurriculumModelosDataSet().get(modeloID.toString());
			
		if (modelo == null)
			return null;

		ListDataSet<GenericBeanAttributes> modelConfigsDataSet = (ListDataSet<GenericBeanAttributes>) context.getSession().getAttribute(MODELO_CONFIGS_ID + modeloID);
		
		if (modelConfigsDataSet == null) {

			modelConfigsDataSet = new ListDataSet<>(GenericBeanAttributes.class, "key");

			Map<String, String> configs = CollectionUtils.keyValueStringToMap(modelo.getAreasConfig());
			
			for (Map.Entry<String, String> config : configs.entrySet()) {
				GenericBeanAttributes record = new GenericBeanAttributes();

				record.setAttributeFromString("key", config.getKey());
				record.setAttributeFromString("value", config.getValue());
				record	= modelConfigsDataSet.insert(record);
			}

			// Tracking is enabled only after the initial inserts, so getChanges reports just the
			// edits made afterwards.
			modelConfigsDataSet.setTrackChanges(true);
			context.getSession().addAttribute(MODELO_CONFIGS_ID + modeloID, modelConfigsDataSet);
		}

		return modelConfigsDataSet;
	}

	/**
	 * Grid source for the selected model's config pairs. It returns null for an absent or unknown
	 * model, and it serves the same session dataset that the update and reset actions inspect for
	 * changes.
	 */
	@OnAJAX("modeloConfigs")
	public IJSONResponseGrid getModeloConfigs() throws DataSetException {
		
		CurriculumModelos modelo = (modelID == null) ? null : alratro.getWEBCSD().getCurriculumModelosDataSet().get(modelID.toString());
		
		if (modelo == null)
			return null;

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<>(
				getModelConfigParametersDataSetInSession(modelID),
				new String[] {"id", "value"});
		
		response.setHandleRESTActions(true, false, true, true, null);

		return response;
	}
	
	/**
	 * Grid over all stored models, with a configNames column from CurriculumConfigsCalc and an
	 * actions column, ordered by ascending id.
	 */
	@OnAJAX("modelos")
	public IJSONResponseGrid getModelos() throws DataSetException {

		JSONResponseDataSetGrid<CurriculumModelos> response = new JSONResponseDataSetGrid<>(alratro.getWEBCSD().getCurriculumModelosDataSet());
		
		response.addCalculatedField("configNames", new CurriculumConfigsCalc());
		response.addCalculatedField("actions", new ModeloCurriculoActions(stageMessages));
		
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		response.setHandleRESTActions(true, false, true, true, null);

		return response;
	}
	
	/**
	 * Export format choices for the view, PDF and HTML, labelled from the stage messages.
	 */
	public List<Option<String>> getOutputFormats() {

		List<Option<String>> formatos = new ArrayList<>();
		
		formatos.add(new Option<>(ReportExportFormat.PDF.name(), stageMessages.get("format.pdf")));
		formatos.add(new Option<>(ReportExportFormat.HTML.name(), stageMessages.get("format.html")));
		
		return formatos;
	}
	
	/**
	 * Returns false when there is no model or dataset. If the cached dataset has pending changes,
	 * it re-reads the model's stored template, recompiles it and rebuilds the areas config from
	 * the template's Boolean parameters, which drops any edited labels. It then discards the
	 * session cache. With no changes it returns true without touching the model.
	 */
	@OnAJAX("resetModelConfigParams")
	public Boolean resetModelConfigurationParams() throws DataSetException, DocumentRepositoryException, ReportingException {
		
		ListDataSet<GenericBeanAttributes> dataSet = getModelConfigParametersDataSetInSession(modelID);
		
		if (dataSet == null || modelID == null)
			return false;

		if (!dataSet.getChanges().isEmpty()) {
			CurriculumModelos modelo = alratro.getWEBCSD().getCurriculumModelosDataSet().get(modelID.toString());

			DocumentRepositoryEntry template = documentRepositoryManager.getDocument(modelo.getDocumentId());

			DIFReportJasperImpl report = new DIFReportJasperImpl();

			report.setTemplateInputStream(new ByteArrayInputStream(template.getBytes()));
			report.compileReport();

			Map<String, String> configParams = new HashMap<>();
			for (JRParameter param: report.getJasperReport().getParameters()) {
				// Only parameters the template declares itself, with value class
				// java.lang.Boolean, are kept. The label is the parameter description, or a form
				// derived from the camel-case name (for example showPublications) when there is
				// none.
				if (!param.isSystemDefined() && Boolean.class.getName().equals(param.getValueClassName())) {
					configParams.put(param.getName(), StringUtils.nvl(param.getDescription(), StringUtils.camelCaseToString(param.getName())));
				}
			}

			modelo.setAreasConfig(CollectionUtils.keyValueMapToString(configParams));

			alratro.getWEBCSD().getCurriculumModelosDataSet().update(modelo);
			
			discardModelConfigParametersDataSetInSession(modelID);
		}
		
		return true;
	}
	
	/**
	 * Runs only when the form passed validation. It loads the model for modelID or starts a new
	 * one, then compiles the uploaded template to collect its Boolean parameters. Finally it
	 * points the model at the new document and stores the description and the new areas config.
	 */
	@OnSubmit("modeloForm")
	public void updateModel() throws DataSetException, DocumentRepositoryException, ReportingException {
		if (!errors.hasErrors()) {
			
			CurriculumModelos modelo;

			if (modelID == null)
				modelo = new CurriculumModelos();
			else
				modelo = (CurriculumModelos) alratro.getWEBCSD().getCurriculumModelosDataSet().get(modelID.toString());

			DIFReportJasperImpl	report = new DIFReportJasperImpl();

			report.setTemplateInputStream(new ByteArrayInputStream(modeloDocumentEntry.getBytes()));
			report.compileReport();

			Map<String, String> configParams = new HashMap<>();
			for (JRParameter param: report.getJasperReport().getParameters()) {
				if (!param.isSystemDefined() && Boolean.class.getName().equals(param.getValueClassName())) {
					configParams.put(param.getName(), StringUtils.nvl(param.getDescription(), StringUtils.camelCaseToString(param.getName())));
				}
			}

			// The previous template document is deleted from the repository before the model is
			// pointed at the uploaded one.
			if (modelo.getDocumentId() != null) {
				documentRepositoryManager.deleteDocument(modelo.getDocumentId());
			}

			modelo.setDocumentId(modeloDocumentEntry.getId());
			modelo.setDescricao(newName);
			modelo.setAreasConfig(CollectionUtils.keyValueMapToString(configParams));

			// A null id means the model was never stored, so it is inserted. An existing model is
			// updated instead, and its session cache is discarded because its config pairs were
			// just replaced.
			if (modelo.getId() == null) {
				modelo	= alratro.getWEBCSD().getCurriculumModelosDataSet().insert(modelo);
			}
			else {
				modelo	= alratro.getWEBCSD().getCurriculumModelosDataSet().update(modelo);
				discardModelConfigParametersDataSetInSession(modelo.getId());
			}
			
			// Exposes the saved id, including one assigned on insert, as the stage result
			// openModelID.
			context.addStageResult("openModelID", modelo.getId());
		}
	}
	
	/**
	 * Returns false when there is no model or dataset. When the cached dataset has changes, its
	 * whole current content replaces the model's areas config. The session cache is not discarded,
	 * so later edits build on it.
	 */
	@OnAJAX("updateModelConfigParams")
	public Boolean updateModelConfigurationParams() throws DataSetException {
		
		ListDataSet<GenericBeanAttributes> dataSet = getModelConfigParametersDataSetInSession(modelID);
		
		if (dataSet == null || modelID == null)
			return false;

		if (!dataSet.getChanges().isEmpty()) {
			
			CurriculumModelos modelo = alratro.getWEBCSD().getCurriculumModelosDataSet().get(modelID.toString());
			
			Map<String, String> configsMap = new HashMap<>();
			
			for (GenericBeanAttributes config : dataSet.query().asList())
				configsMap.put(config.getAttributeAsString("key"), config.getAttributeAsString("value"));
			
			modelo.setAreasConfig(CollectionUtils.keyValueMapToString(configsMap));
			alratro.getWEBCSD().getCurriculumModelosDataSet().update(modelo);
		}
		
		return true;
	}
}
