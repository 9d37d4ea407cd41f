/*
 * Backs a course-list page. getCursos builds a filtered, sorted grid of courses joined with
 * institution and degree data, and the filter fields bound to the "filters" form drive its
 * filters. exportData takes the rows that grid currently returns and hands them to a background
 * worker. The worker ensures an organization and a dataset exist on the dadosdovama API, then
 * stores JSON and XLSX copies of the rows in the document repository. It then points the dataset's
 * resources at links to both copies. The other handlers serve the session-held guide download, a
 * cached institution combo, the date of the latest guide export and the yes/no/all options used by
 * the filters.
 */
package pt.bratevex.alratro.entities.csenet.cursos;

import com.google.gson.internal.LinkedTreeMap;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;

import net.sf.json.JSONArray;

import org.hibernate.type.StandardBasicTypes;
import org.threeten.bp.OffsetDateTime;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dataintegration.dadosdovama.swagger.api.DatasetsApi;
import pt.bratevex.dif.dataintegration.dadosdovama.swagger.api.OrganizationsApi;
import pt.bratevex.dif.dataintegration.dadosdovama.swagger.client.model.Dataset;
import pt.bratevex.dif.dataintegration.dadosdovama.swagger.client.model.Organization;
import pt.bratevex.dif.dataintegration.dadosdovama.swagger.client.model.Resource;
import pt.bratevex.dif.dataintegration.dadosdovama.swagger.invoker.ApiException;
import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseEXCELImpl;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.entities.system.document.RetrieveDocument;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.AbstractDocumentRepository;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.dif.utils.jaxb.DIFJAXB;
import pt.bratevex.alratro.entities.csenet.cursos.conf.ExportarCursosDadosGovAMAConfiguration;
import pt.bratevex.alratro.entities.csenet.cursos.conf.ExportarGuiaCursosConfiguration;
import pt.bratevex.alratro.guiacursos.auto.UnidadeOrganica;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

/**
 * The stage keeps its state in the fields below: the framework-bound context, form parameters,
 * instance and messages, plus two lazily filled caches.
 */
@StageDefinition(
		name =  "Lista de cursos",
		service="GestaoCursosService"
)
@View(
		target="csenet/cursos/GestaoCursos.jsp"
)
@Callback(CallbackType.SAVE_PARAMETERS)
public class GestaoCursos {
	
	/**
	 * Session attribute key under which a generated guide document is held until
	 * downloadGuiaCursos takes it.
	 */
	private static final String GUIA_CURSOS_RESULT_SESSION_ID = "GUIA_CURSOS_RESULT_SESSION_ID";

	@Context
	protected IDIFContext                                        context;
	
	/**
	 * Free-text filter; getCursos matches it against both the course code and the course name.
	 */
	@Parameter(linkToForm="filters")
	protected String                                             filtroCurso;
	
	/**
	 * Expected to hold S, N or A as offered by getYesNoAll; A or blank means no filter on
	 * codeActivo.
	 */
	@Parameter(linkToForm="filters")
	protected String                                             filtroCursoAtivo;
	
	/**
	 * Same S/N/A convention as filtroCursoAtivo, applied to codePublico.
	 */
	@Parameter(linkToForm="filters")
	protected String                                             filtroCursoPublico;
	
	/**
	 * Session scope keeps the chosen institution across requests, so the grid stays filtered until
	 * the user changes it.
	 */
	@Parameter(linkToForm="filters",scope=ParameterScope.SESSION)
	protected Long                                               filtroInstituicao;
	
	@InjectALRATRO
	protected ISIGESInstance                                     alratro;
	
	@InjectMessages
	protected Map<String, String>                                stageMessages;
	
	/**
	 * Built on the first call to getFiltroInstituicoes and returned unchanged afterwards, so the
	 * institution list is fixed for the life of this instance.
	 */
	private JSONResponseComboBox								 comboInstituicoesCache = null;
	
	/**
	 * Filled on demand by getALRATRORules.
	 */
	private ALRATRORules 											 alratroRules;
	
	
	@OnDocument("downloadGuiaCursos")
	public IDocumentResponse downloadGuiaCursos() {
	    
	    // Reads the document stored under the session key; returns null when nothing was stored or
	    // it was already taken.
	    DocumentResponseGenericImpl result = (DocumentResponseGenericImpl) context.getSession().getAttribute(GUIA_CURSOS_RESULT_SESSION_ID);
	    
	    // Clearing the attribute right after reading makes each stored document downloadable once;
	    // a second request gets null.
	    context.getSession().addAttribute(GUIA_CURSOS_RESULT_SESSION_ID, null);
	    
	    return result;
	    
	}
	
	@OnAJAX("exportData")
	public ServerProcessResult exportData() throws Exception {
		
		// The feature must be both active and registered; otherwise the request fails with the
		// exception at the end.
		if (getCanExportData()) {
		
		    HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
			// Reuses the grid built by getCursos, so the export contains exactly the rows the
			// current filters, joins and sort produce.
			JSONResponseDataSetGrid<Cursos> response = getCursos();
		    // The rows are read here, before the worker starts, and passed to it through the
		    // params map under "records".
		    paramsForProcess.put("records", response.getRawData(context).getResults());
			
		    return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {
	        
		        @Override
		        public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
		            
		        	List<Cursos> records = (List<Cursos>)params.get("records");
		        	// Only total is ever derived from the input: the record count, reported later
		        	// in the result props.
		        	Integer total = records.size();
		        	Integer calculadas = 0;
		        	
		        	
					try {
										
						// Holds the API key and the stored organization and dataset ids; ids
						// created below are written back into it.
						ExportarCursosDadosGovAMAConfiguration conf = ExportarCursosDadosGovAMAConfiguration.getInstance();
						String API_KEY = conf.getKey();
						Organization organization = null;
						Dataset dataset = null;
						
						// Obtém/Cria organização no dadosdovama.pt
						OrganizationsApi organizationsApi = new OrganizationsApi();
						organizationsApi.getApiClient().setApiKey(API_KEY);
						
						try {
							// The organization is looked up by the id saved in the configuration.
							organization = organizationsApi.getOrganization(conf.getOrganizacaoId(), null);
						}
						catch (ApiException e) {
							
							// Only 404 and 410 mean the organization is missing and should be
							// created; any other API error is rethrown and ends in the outer catch
							// that marks the process failed.
							if (e.getCode() != HttpURLConnection.HTTP_NOT_FOUND &&
							    e.getCode() != HttpURLConnection.HTTP_GONE) {
								throw e;
							}
							else {
								
								organization = new Organization();
								organization.setName(conf.getOrganizacaoNome());
								organization.setDescription(conf.getOrganizacaoDescricao());
								// The slug is set to the configured name.
								organization.slug(conf.getOrganizacaoNome());
								
								try {
									organization = organizationsApi.createOrganization(organization, null);
									IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
									// The slug of the created organization is saved as the
									// organization id, so the next export finds it with
									// getOrganization instead of creating another.
									conf.setOrganizacaoId(organization.getSlug());
									config.writeConfiguration(conf);
								}
								catch (ApiException apiException) {
									throw apiException;
								}
								
							}
							
						}
						
						// Obtém/Cria Dataset para a organização no dadosdovama.pt
						DatasetsApi datasetsApi = new DatasetsApi();
						datasetsApi.getApiClient().setApiKey(API_KEY);
						
						boolean createNewDataSet = false;
						
						try {
							dataset = datasetsApi.getDataset(conf.getDataSetCursosId(), null);
							// The dataset's organization comes back as a Gson map, so its "id" key
							// is compared with the organization's id; a stored dataset owned by a
							// different organization is replaced by a new one.
							createNewDataSet = !((LinkedTreeMap) dataset.getOrganization()).get("id").equals(organization.getId());
						}
						catch (ApiException e) {
							
							if (e.getCode() != HttpURLConnection.HTTP_NOT_FOUND &&
								e.getCode() != HttpURLConnection.HTTP_GONE) {
								throw e;
							}
							else {
								
								// A missing dataset (404 or 410) is created below; other errors
								// propagate as with the organization.
								createNewDataSet = true;
								
							}
						}
						
						if (createNewDataSet) {
							
							dataset = new Dataset();
							// Title and description come from the stage messages.
							dataset.setTitle(stageMessages.get("exportDataDataSetCursosTitle"));
							dataset.setDescription(stageMessages.get("exportDataDataSetCursosDescription"));
							dataset.createdAt(OffsetDateTime.now());
							dataset.lastModified(OffsetDateTime.now());
							dataset.lastUpdate(OffsetDateTime.now());
							// Relaciona com organização
							dataset.setOrganization(organization);
							// Frequência de atualização
							dataset.setFrequency(Dataset.FrequencyEnum.UNKNOWN);
							// Criação
							dataset = datasetsApi.createDataset(dataset, null);
							// Grava
							IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
							// Saving the slug makes later exports reuse this dataset as long as it
							// stays under the same organization.
							conf.setDataSetCursosId(dataset.getSlug());
							config.writeConfiguration(conf);
							
						}
						
						// Maps a translated column title to the attribute path read from each
						// course. Insertion order fixes the column order of both the JSON and the
						// XLSX output. Two equal titles would collapse into one column.
						Map<String, String> columnTitles = new LinkedHashMap<String, String>();
						
						columnTitles.put(stageMessages.get("codeCurso"), "codeOficial");
						columnTitles.put(stageMessages.get("nameCurso"), "nameCurso");
						columnTitles.put(stageMessages.get("ativo"), "codeActivo");
						columnTitles.put(stageMessages.get("publico"), "codePublico");
						// Attribute paths through the foreign keys read institution and degree
						// descriptions from the joined tables.
						columnTitles.put(stageMessages.get("instituicao"), Cursos.FK().tableInstituic().DESCINSTITUIC() );
						columnTitles.put(stageMessages.get("grau1"), Cursos.FK().tableGrausCursoByCdGrau1().DESCGRAU() );
						columnTitles.put(stageMessages.get("grau2"), Cursos.FK().tableGrausCursoByCdGrau2().DESCGRAU() );
						
						List<Map<String, String>> beans = new ArrayList<Map<String, String>>();
						
						for (Cursos curso : records) {
							
							// Normaliza Dados
							LinkedHashMap<String, String> bean = new LinkedHashMap<String, String>();
							for (Map.Entry<String, String> entry : columnTitles.entrySet()) {
								// nvl turns a null attribute into "", so every bean has every
								// column. For example, a course with no second degree gets an
								// empty grau2 value.
								bean.put(entry.getKey(), StringUtils.nvl(curso.getAttributeAsString(entry.getValue()), ""));
							}
							beans.add(bean);
							
						}
						
						/////////////////////////////////////////////////////
						// 1. Exportação do Dataset em formato JSON
						/////////////////////////////////////////////////////
						
						
						JSONArray json = JSONArray.fromObject(beans);
						// Grava documento no repositório de documentos
						IDocumentRepositoryManager repositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
						DocumentRepositoryEntry docEntry = new DocumentRepositoryEntry();
						
						// String.getBytes() without an argument encodes with the platform default
						// charset.
						docEntry.setBytes(json.toString().getBytes());
						docEntry.setCreatorID(context.getSession().getUser().getID());
						docEntry.setDescription(stageMessages.get("title"));
						docEntry.setMimeType("json");
						docEntry.setName(stageMessages.get("title"));
						docEntry.setFileName("cursos");
						// addDocument returns the stored entry; its id is used below to build the
						// public link.
						docEntry = repositoryManager.addDocument(docEntry, context);
						
						String baseURL = HttpUtils.getBaseURL();
						
						// When the base URL contains "exploded", a fixed portal address is used
						// instead as the base for published links.
						if (baseURL.contains("exploded")) {
							baseURL = "https://www.portal.example/netpa/";
						}
						
						// The link targets the RetrieveDocument stage with the encrypted document
						// id as docHASH, so the remote resource points back into this application.
						String url = baseURL + TagLibUtils.getDocLink(RetrieveDocument.class.getSimpleName(), "document", "docHASH=" + AbstractDocumentRepository.getEncrypteDocumentId(docEntry.getId()));
						
						Resource resource = new Resource();
						resource.setDescription(stageMessages.get("exportDataDataSetResourceCursosTitle"));
						resource.setTitle(stageMessages.get("exportDataDataSetResourceCursosDescription"));
						resource.setType(Resource.TypeEnum.DOCUMENTATION);
						resource.setFiletype(Resource.FiletypeEnum.REMOTE);
						resource.setFormat("json");
						resource.setMime("json");
						resource.url(url);
						
						List<Object> resources = new ArrayList<Object>();
						resources.add(resource);
						
						/////////////////////////////////////////////////////
						// 2. Exportação do Dataset em formato XLSX
						/////////////////////////////////////////////////////
						
						DocumentResponseEXCELImpl excelResponse = new DocumentResponseEXCELImpl("cursos", true);

						// The XLSX sheet is filled straight from the Cursos records using the same
						// title-to-path map as the JSON beans.
						excelResponse.getDocument().addData(records, columnTitles);

						// Column indices 0 to size-1 on the first sheet are auto-sized, one per
						// exported column.
						for (int count = 0; count < columnTitles.size(); count++) {
							excelResponse.getDocument().getWorkbook().getSheetAt(0).autoSizeColumn((short) count);
						}
						
						byte[] bytes = excelResponse.getDocument().getBytes();
						
						docEntry = new DocumentRepositoryEntry();
						docEntry.setBytes(bytes);
						docEntry.setCreatorID(context.getSession().getUser().getID());
						docEntry.setDescription(stageMessages.get("title"));
						docEntry.setMimeType(excelResponse.getDocumentType());
						docEntry.setName(stageMessages.get("title"));
						docEntry.setFileName(excelResponse.getFileName());
						docEntry = repositoryManager.addDocument(docEntry, context);
						
						// The same link construction as for JSON, now pointing at the stored XLSX
						// entry.
						url = baseURL + TagLibUtils.getDocLink(RetrieveDocument.class.getSimpleName(), "document", "docHASH=" + AbstractDocumentRepository.getEncrypteDocumentId(docEntry.getId()));
						
						resource = new Resource();
						resource.setDescription(stageMessages.get("exportDataDataSetResourceCursosTitle"));
						resource.setTitle(stageMessages.get("exportDataDataSetResourceCursosDescription"));
						resource.setType(Resource.TypeEnum.DOCUMENTATION);
						resource.setFiletype(Resource.FiletypeEnum.REMOTE);
						resource.setFormat("xlsx");
						resource.setMime(excelResponse.getDocumentType());
						resource.url(url);
						
						// The list now holds the JSON resource first and the XLSX resource second.
						resources.add(resource);
						
						/////////////////////////////////////////////////////
						// 3. Update dos Resources
						/////////////////////////////////////////////////////
						
						dataset.setResources(resources);
						
						// The dataset sent carries exactly these two resources, addressed by its
						// slug.
						datasetsApi.updateDataset(dataset.getSlug(), dataset, null);
		        		
		        		// Reached only when every step above succeeded; any exception skips it and
		        		// marks the process failed instead.
		        		worker.setProcessEnded();
						
					}
					catch (Exception e) {
						
						e.printStackTrace();
						// The exception message becomes the action description shown for the
						// failed process.
						worker.setActionDescription(e.getMessage());
						worker.setProcessFailed();
						
					}
		        	
		        	// Store the result
		            worker.getResult().getProps().put("calculadas", calculadas.toString());
		            worker.getResult().getProps().put("total", total.toString());
		            
		        }
		    }, context.getSession(), "exportData", paramsForProcess, true).getResultAndCleanupAfterFinish();			
			
		}
		else {
			// Raised before any worker is created, so nothing is exported or stored.
			throw new Exception("Cannot export data due to the feature is not registered or not active!");
		}
		
	}
	
	public Boolean getCanExportData() throws ConfigurationException {
		
		// With &&, isRegistered is consulted only when the configuration is active.
		return ExportarCursosDadosGovAMAConfiguration.getInstance().getActive() && ExportarCursosDadosGovAMAConfiguration.isRegistered();
		
	}
	
	@OnAJAX("cursos")
	public JSONResponseDataSetGrid getCursos() throws DataSetException {
		
		// Builds an AJAX grid over the course dataset; fields, joins, computed columns, sort and
		// filters are added to it before it is returned.
		JSONResponseDataSetGrid<Cursos> response = new JSONResponseDataSetGrid<Cursos>((IDataSet)alratro.getCSE().getCursosDataSet());
		
		response.addFields(Cursos.Fields.values());
		response.addField(Cursos.FK().tableInstituic().CODEINSTITUIC());
		response.addField(Cursos.FK().tableInstituic().DESCINSTITUIC());
		response.addField(Cursos.FK().tableInstituic().DESCMORADA());
		response.addField(Cursos.FK().tableInstituic().ACTEXTRACURRICULARLAZER());
		response.addField(Cursos.FK().tableInstituic().ACTEXTRACURRICULARLAZEREN());
		response.addField(Cursos.FK().tableInstituic().ASSOCIACAOESTUDANTES());
		response.addField(Cursos.FK().tableInstituic().ASSOCIACAOESTUDANTESEN());
		response.addField(Cursos.FK().tableInstituic().BIBLIOTECAS());
		response.addField(Cursos.FK().tableInstituic().BIBLIOTECASEN());
		response.addField(Cursos.FK().tableInstituic().CURSOSLINGUAS());
		response.addField(Cursos.FK().tableInstituic().CURSOSLINGUASEN());
		response.addField(Cursos.FK().tableInstituic().DESCRICAOGERAL());
		response.addField(Cursos.FK().tableInstituic().DESCRICAOGERALEN());
		response.addField(Cursos.FK().tableInstituic().ESTAGIOS());
		response.addField(Cursos.FK().tableInstituic().ESTAGIOSEN());
		response.addField(Cursos.FK().tableInstituic().INFOMOBILIDADE());
		response.addField(Cursos.FK().tableInstituic().INFOMOBILIDADEEN());
		response.addField(Cursos.FK().tableInstituic().NECESSIDADESEDUESPECIAIS());
		response.addField(Cursos.FK().tableInstituic().NECESSIDADESEDUESPECIAISEN());
		response.addField(Cursos.FK().tableInstituic().OUTRASINFORMACOES());
		response.addField(Cursos.FK().tableInstituic().OUTRASINFORMACOESEN());
		response.addField(Cursos.FK().tableInstituic().OUTROSEQUIPAMENTOS());
		response.addField(Cursos.FK().tableInstituic().OUTROSEQUIPAMENTOSEN());
		response.addField(Cursos.FK().tableInstituic().PREMIOSBOLSAS());
		response.addField(Cursos.FK().tableInstituic().PREMIOSBOLSASEN());
		response.addField(Cursos.FK().tableInstituic().PROCEDIMENTOSADMISSAO());
		response.addField(Cursos.FK().tableInstituic().PROCEDIMENTOSADMISSAOEN());
		response.addField(Cursos.FK().tableInstituic().PROCEDIMENTOSINSCRICAO());
		response.addField(Cursos.FK().tableInstituic().PROCEDIMENTOSINSCRICAOEN());
		response.addField(Cursos.FK().tableInstituic().PROGRAMASINTERCAMBIO());
		response.addField(Cursos.FK().tableInstituic().PROGRAMASINTERCAMBIOEN());
		response.addField(Cursos.FK().tableInstituic().REFEICOES());
		response.addField(Cursos.FK().tableInstituic().REFEICOESEN());
		response.addField(Cursos.FK().tableInstituic().SERVICOSDEAPOIO());
		response.addField(Cursos.FK().tableInstituic().SERVICOSDEAPOIOEN());
		response.addField(Cursos.FK().tableGrausCursoByCdGrau1().CODEGRAU());
		response.addField(Cursos.FK().tableGrausCursoByCdGrau1().DESCGRAU());
		response.addField(Cursos.FK().tableGrausCursoByCdGrau2().CODEGRAU());
		response.addField(Cursos.FK().tableGrausCursoByCdGrau2().DESCGRAU());
		
		// Every REST action flag is turned off, so the grid is only read through this handler.
		response.setHandleRESTActions(false, false, false, false, null);
		
		// Degrees use left outer joins so courses without a first or second degree still appear,
		// with empty degree columns. The institution uses the normal join type.
		response.addJoin(Cursos.FK().tableInstituic(), JoinType.NORMAL);
		response.addJoin(Cursos.FK().tableGrausCursoByCdGrau1(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Cursos.FK().tableGrausCursoByCdGrau2(), JoinType.LEFT_OUTER_JOIN);
		
		// Decode reads its string as code,label pairs. For example, codePerIns "S" yields
		// "Semestral", and "T" yields "Trimestral".
		response.addCalculatedField("perodicidadeInscricao", new Decode("codePerIns", "A,Anual,S,Semestral,T,Trimestral"));
		// The {codigo} placeholder is bound to the codeCurso field, so each row gets the English
		// translation of its course name from the database function.
		response.addSQLExpressionField("descCursoEN", "manu_alratro.devolve_traducao('CSE', 'T_CURSOS', 'NM_CURSO', 'EN', {codigo}, null, null, null, null)", StandardBasicTypes.STRING, new String[] {"codigo", "codeCurso"});
		// Same translation lookup for the institution description, keyed by the joined institution
		// code.
		response.addSQLExpressionField("descInstituicaoEN", "manu_alratro.devolve_traducao('ALRATRO', 'T_TBINSTITUIC', 'DS_INSTITUIC', 'EN', {codigo}, null, null, null, null)", StandardBasicTypes.STRING, new String[] {"codigo", Cursos.FK().tableInstituic().CODEINSTITUIC()});
		
		// A mandatory sort keeps the courses ordered by name ascending.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "nameCurso"));
		
		// The institution id is compared as a string against the joined institution code.
		if (this.filtroInstituicao != null) {
			response.addFilter(new Filter(Cursos.FK().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, this.filtroInstituicao.toString()));
		}
		
		// The two like conditions are joined with OR, so text such as "INF" matches a course whose
		// code or name contains it.
		if (StringUtils.isNotBlank(this.filtroCurso)) {
			response.addFilterSet(ConditionOperator.OR)
					.like("codeCurso", this.filtroCurso)
					.like("nameCurso", this.filtroCurso);
		}
		
		
		// "A" (all) is compared without case, so "a" also skips the filter. "S" or "N" adds
		// codePublico = that value.
		if (StringUtils.isNotBlank(this.filtroCursoPublico) && !"A".equalsIgnoreCase(this.filtroCursoPublico) ) {
			response.addFilter(new Filter("codePublico", FilterType.EQUALS, filtroCursoPublico));
		}
		
		// Same rule for the active flag: "A" or blank keeps every course, and "S" or "N" filters
		// codeActivo.
		if (StringUtils.isNotBlank(this.filtroCursoAtivo) && !"A".equalsIgnoreCase(this.filtroCursoAtivo)) {
			response.addFilter(new Filter("codeActivo", FilterType.EQUALS, filtroCursoAtivo));
		}
		
		return response;
		
	}
	
	@OnAJAX("filtroInstituicoes")
	public IJSONResponse getFiltroInstituicoes() throws Exception {
		
		// The query runs once per instance; later calls return the cached combo even if
		// preferences change.
		if (comboInstituicoesCache == null) {
			
			Query<TableInstituic> query = TableInstituic.getDataSetInstance().query();
			
			// In multi-institution mode the list is limited to the institutions in the user's
			// preferences. When that preference is null, "-1" is passed to the in-filter instead.
			if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
				String instituicoes = StringUtils.nvl(NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario(),"-1");
				query.in("codeInstituic", instituicoes);
			}
			
			comboInstituicoesCache = new JSONResponseComboBox("instituic", context);
		
			List<TableInstituic> instituicoes = query.asList();
			// Each option uses codeInstituic as its value and descInstituic as its label.
			comboInstituicoesCache.setRecords(instituicoes, "codeInstituic", "descInstituic");
		
		}
		
		return comboInstituicoesCache;
		
	}
	
	@OnAJAX("lastExportGuiaCursos")
	public String getLastExportGuiaCursos() throws ConfigurationException, DocumentRepositoryException {
		
		String result = null;
		IDocumentRepositoryManager repositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
		// Repository entries are matched by the original file name set in the guide export
		// configuration.
		List<DocumentRepositoryEntry> entryList = repositoryManager.getDocumentByOriginalFileName(ExportarGuiaCursosConfiguration.getInstance().getNomeFicheiroGuiaCursosRepositorio());
		
		Date date = null;
		
		for (DocumentRepositoryEntry documentRepositoryEntry : entryList) {
			// An entry replaces the kept date only when it was created later, so the date
			// returned is the latest creation date among the matching entries. Null means no
			// entry matched the configured file name.
			if (date == null || date.compareTo(documentRepositoryEntry.getCreationDate()) < 0) {
				date = documentRepositoryEntry.getCreationDate();
			}
		}
		if (date != null) {
			// Formats the latest creation date. When no entry matched, the method returns null.
			result = DateUtils.simpleDateTimeToString(date);
		}
		
		return result;
		
	}

	/**
	 * Created from the injected instance on the first call and reused on later calls.
	 */
	protected ALRATRORules getALRATRORules() throws Exception {
		if (alratroRules == null)
			alratroRules = ALRATRORules.getInstance(alratro);
		return alratroRules;
	}
	
	private ByteArrayOutputStream getUnidadeOrganicaOutputStream(UnidadeOrganica unidadeOrganica) throws JAXBException {

		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		Map<String, Object> map = new HashMap<String, Object>();

		// The standard JAXB properties for indented output and UTF-8 encoding are passed to the
		// marshaller.
		map.put("jaxb.formatted.output", Boolean.TRUE);
		map.put("jaxb.encoding", "UTF-8");

		// The XML for the organic unit is written into the in-memory stream that is returned.
		DIFJAXB.marshal(unidadeOrganica, outStream, map);

		return outStream;
	}
	
	public List<Option<String>> getYesNoAll() {
		
		List<Option<String>> options = new ArrayList<Option<String>>();
		
		// The values S, N and A are the codes getCursos understands; A is the one it treats as no
		// filter.
		options.add(new Option<String>("S", stageMessages.get("yes")));
		options.add(new Option<String>("N", stageMessages.get("no")));
		options.add(new Option<String>("A", stageMessages.get("all")));

		return options;
		
	}

}
