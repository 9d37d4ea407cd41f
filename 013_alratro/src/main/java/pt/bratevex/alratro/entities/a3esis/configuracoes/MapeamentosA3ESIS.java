/*
 * Backs a configuration screen that pairs ALRATRO records and columns with their counterparts in
 * the A3ES web service. Static maps cache A3ES lookup lists; each is fetched through
 * A3ESISHandlerImpl, and the JSON under "result" is parsed with Jackson, only while the map is
 * still empty. Instance data sets hold fixed rows, built once through insertMappings and
 * createRecord, saying which ALRATRO column feeds which A3ES field, and getMappedTablesResponse
 * serves them as grids. Code-table grids add a calculated column read from a mapping entity, and
 * turn PUT into an insert-or-update and DELETE into a removal. execute builds the rows only after
 * the availability check reports the service reachable.
 */
package pt.bratevex.alratro.entities.a3esis.configuracoes;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.FilterSetList;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.a3esis.model.data.MapCategoria;
import pt.bratevex.alratro.a3esis.model.data.MapCategoriaId;
import pt.bratevex.alratro.a3esis.model.data.MapTipoCurso;
import pt.bratevex.alratro.a3esis.model.data.MapTipoDuracaoUc;
import pt.bratevex.alratro.a3esis.model.data.MapTipoPercurso;
import pt.bratevex.alratro.a3esis.model.data.MapTipoUi;
import pt.bratevex.alratro.a3esis.model.data.MapUinvestigacao;
import pt.bratevex.alratro.a3esis.model.data.MapVinculo;
import pt.bratevex.alratro.entities.a3esis.processos.ExportacaoA3ESIS;
import pt.bratevex.alratro.model.data.csd.DocTurma;
import pt.bratevex.alratro.model.data.csd.DocTurmaFieldAttributes;
import pt.bratevex.alratro.model.data.csd.DocenteUc;
import pt.bratevex.alratro.model.data.csd.DocenteUcFieldAttributes;
import pt.bratevex.alratro.model.data.csd.FormacaoDoc;
import pt.bratevex.alratro.model.data.csd.FormacaoDocFieldAttributes;
import pt.bratevex.alratro.model.data.csd.TableTipoUi;
import pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao;
import pt.bratevex.alratro.model.data.cse.Disarea;
import pt.bratevex.alratro.model.data.cse.DisareaFieldAttributes;
import pt.bratevex.alratro.model.data.cse.Disopcao;
import pt.bratevex.alratro.model.data.cse.DisopcaoFieldAttributes;
import pt.bratevex.alratro.model.data.cse.Planarea;
import pt.bratevex.alratro.model.data.cse.PlanareaFieldAttributes;
import pt.bratevex.alratro.model.data.cse.Plandisc;
import pt.bratevex.alratro.model.data.cse.PlandiscAtrib;
import pt.bratevex.alratro.model.data.cse.PlandiscAtribFieldAttributes;
import pt.bratevex.alratro.model.data.cse.PlandiscFieldAttributes;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.cse.RamosFieldAttributes;
import pt.bratevex.alratro.model.data.cse.TableAreas;
import pt.bratevex.alratro.model.data.cse.TableAreasFieldAttributes;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableDiscipFieldAttributes;
import pt.bratevex.alratro.model.data.cse.TableGrausCurso;
import pt.bratevex.alratro.model.data.cse.TableTipRamo;
import pt.bratevex.alratro.model.data.csp.HabilitLiter;
import pt.bratevex.alratro.model.data.csp.HabilitLiterFieldAttributes;
import pt.bratevex.alratro.model.data.csp.RegimeContrato;
import pt.bratevex.alratro.model.data.csp.RegimeContratoFieldAttributes;
import pt.bratevex.alratro.model.data.csp.TableCarreira;
import pt.bratevex.alratro.model.data.csp.TableCategoria;
import pt.bratevex.alratro.model.data.csp.TableCategoriaFieldAttributes;
import pt.bratevex.alratro.model.data.csp.TableCategoriaId;
import pt.bratevex.alratro.model.data.csp.TituloEspecialista;
import pt.bratevex.alratro.model.data.csp.TituloEspecialistaFieldAttributes;
import pt.bratevex.alratro.model.data.alratro.CodigoIdentificacao;
import pt.bratevex.alratro.model.data.alratro.CodigoIdentificacaoFieldAttributes;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.IndividuoFieldAttributes;
import pt.bratevex.alratro.model.data.alratro.TableHabilitacoesFieldAttributes;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.data.alratro.TablePeriodosFieldAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.crypto.exeption.CryptoException;

import webservices.a3es.client.A3ESISHandlerImpl;
import webservices.a3es.exceptions.A3ESISException;
import webservices.a3es.model.CategoriaDocente;
import webservices.a3es.model.InstituicoesEnsinoSuperior;
import webservices.a3es.model.Processo;
import webservices.a3es.model.TipoCurso;
import webservices.a3es.model.TipoDuracao;
import webservices.a3es.model.TipoPercurso;
import webservices.a3es.model.TipoUinvestigacao;
import webservices.a3es.model.UnidadeInvestigacao;
import webservices.a3es.model.UnidadesOrganica;
import webservices.a3es.model.VinculoDocente;
import webservices.a3es.model.bean.ProcessoBean;

@StageDefinition(name = "Mapeamentos A3ESIS", service = "A3ESISConfiguracoesService")
@BusinessNode(name = "AlraTro BO/A3ES-IS/Configuração/Mapeamentos")
@View(target = "a3esis/configs/MapeamentosA3ESIS.jsp")
@Callback
public class MapeamentosA3ESIS {

	/**
	 * Lookup caches shared by every instance of the stage because they are static. Each one is
	 * filled by its matching get...A3ESWS method, keyed by the id the A3ES object reports (the
	 * process id for processes). The web service is called only while a map is empty, so a filled
	 * map is handed back as is on later calls until something empties it. Processes, duration
	 * types and path types use String keys; the other five use Integer keys.
	 */
	public static HashMap<Integer, CategoriaDocente>	categoriasDocentesA3ESMap	= new HashMap<>();
	public static HashMap<String, ProcessoBean>			processoA3ESMap				= new HashMap<>();
	public static HashMap<Integer, TipoCurso>			tiposCursoA3ESMap			= new HashMap<>();
	public static HashMap<String, TipoDuracao>			tiposDuracaoA3ESMap			= new HashMap<>();
	public static HashMap<String, TipoPercurso>			tiposPercursoA3ESMap		= new HashMap<>();
	public static HashMap<Integer, TipoUinvestigacao>	tiposUInvestigacaoA3ESMap   = new HashMap<>();
	public static HashMap<Integer, VinculoDocente>		tiposVinculosA3ESMap		= new HashMap<>();
	public static HashMap<Integer, UnidadeInvestigacao>	unidadesInvestigacaoA3ESMap	= new HashMap<>();
	
	
	
	/**
	 * Request context injected by the framework. The code-table grids read the REST action and the
	 * request body through it, and getTiposDuracaoUCWS posts its error message to it.
	 */
	@Context
	protected IDIFContext							context;
	/**
	 * Injected message texts. The "dicionario" entry labels translated ALRATRO columns in several
	 * mapping rows, and the whole map is handed to the availability check in
	 * fillSubtitleIfWSAreUnavailable.
	 */
	@InjectMessages
	protected Map<String, String>					messages;
	@InjectParameterErrors
	protected ParameterErrors						parameterErrors;
	/**
	 * Each of these sets holds the mapping rows for one grid, as GenericBeanAttributes built by
	 * createRecord and keyed by the "id" attribute that method sets. They start empty and are
	 * filled by the matching get...DataSet method the first time it runs. The fill check is size()
	 * == 0, so a set is built at most once per stage instance while it stays non-empty.
	 */
	ListDataSet<GenericBeanAttributes>				allAreaCientificaTables				= new ListDataSet<GenericBeanAttributes>(
	        GenericBeanAttributes.class, "id");
	ListDataSet<GenericBeanAttributes>				allAreaCientificaUCTables			= new ListDataSet<GenericBeanAttributes>(
	        GenericBeanAttributes.class, "id");
	ListDataSet<GenericBeanAttributes>				allDocentesTables					= new ListDataSet<GenericBeanAttributes>(
	        GenericBeanAttributes.class, "id");
	ListDataSet<GenericBeanAttributes>				allDocentesUCTables					= new ListDataSet<GenericBeanAttributes>(
	        GenericBeanAttributes.class, "id");
	ListDataSet<GenericBeanAttributes>				allFormacaoPedagogicaDataSet		= new ListDataSet<GenericBeanAttributes>(
	        GenericBeanAttributes.class, "id");
	ListDataSet<GenericBeanAttributes>				allHorasEnsinoTables				= new ListDataSet<GenericBeanAttributes>(
	        GenericBeanAttributes.class, "id");
	ListDataSet<GenericBeanAttributes>				allOutrosGrausDocentesDataSet		= new ListDataSet<GenericBeanAttributes>(
	        GenericBeanAttributes.class, "id");
	ListDataSet<GenericBeanAttributes>				allPercursosAreaTables				= new ListDataSet<GenericBeanAttributes>(
	        GenericBeanAttributes.class, "id");
	ListDataSet<GenericBeanAttributes>				allPercursosTables					= new ListDataSet<GenericBeanAttributes>(
	        GenericBeanAttributes.class, "id");
	ListDataSet<GenericBeanAttributes>				allPercursosUCTables				= new ListDataSet<GenericBeanAttributes>(
	        GenericBeanAttributes.class, "id");
	ListDataSet<GenericBeanAttributes>				allUCTables							= new ListDataSet<GenericBeanAttributes>(
	        GenericBeanAttributes.class, "id");
	ListDataSet<GenericBeanAttributes>				distribuicaoServicoDocenteDataSet	= new ListDataSet<GenericBeanAttributes>(
	        GenericBeanAttributes.class, "id");
	
	
	/**
	 * Returns the cached teacher categories, fetching them first when the cache is empty. The
	 * handler's map is read under "result", Jackson parses that text into a list, and each
	 * category is put under its id. A later entry with a repeated id replaces the earlier one, so
	 * the map can hold fewer entries than the list.
	 */
	public static HashMap<Integer, CategoriaDocente> getCategoriasDocentesA3ESWS() {
		if (categoriasDocentesA3ESMap.isEmpty()) {
			A3ESISHandlerImpl a3ESISHandler = new A3ESISHandlerImpl();
			try {
				Map<String, Object> resultMap = a3ESISHandler.obtemListaCategorias();
				// A null result map and a missing "result" entry both end as null here, and
				// isNotBlank rejects null and blank text alike. In those cases the method returns
				// the still empty cache without raising anything.
				String jsonResponse = resultMap == null ? null : StringUtils.toStringOrNull(resultMap.get("result"));
				if (StringUtils.isNotBlank(jsonResponse)) {
					ObjectMapper objectMapper = new ObjectMapper();
					List<CategoriaDocente> result = objectMapper.readValue(jsonResponse,
					        new TypeReference<List<CategoriaDocente>>() {
					        });
					for (CategoriaDocente categoriaDocente:result)
						categoriasDocentesA3ESMap.put(categoriaDocente.getId(), categoriaDocente);
					
				}
				
			} catch (A3ESISException | ConfigurationException | IOException | URISyntaxException | CryptoException e) {
				// Failures are only printed. Parsing finishes before the put loop starts, so a
				// parse error leaves the map empty; the empty map is returned and the next call
				// tries the web service again.
				e.printStackTrace();
			}
		}
		return categoriasDocentesA3ESMap;
	}
	
	/**
	 * Same lazy fetch, for A3ES processes. Each Processo is wrapped in a ProcessoBean keyed by its
	 * process id. Its institution list and organic unit list are copied into new ArrayLists and
	 * then set on the bean.
	 */
	public static HashMap<String, ProcessoBean> getProcessosA3ESWS() {
	    if (processoA3ESMap.isEmpty()) {
	        A3ESISHandlerImpl a3ESISHandler = new A3ESISHandlerImpl();
	        try {
	            List<Processo> result = null;
	            // Results are gathered in this local map and merged with putAll only after the
	            // whole list is converted. A failure halfway through the loop therefore leaves the
	            // shared cache untouched, ready for a retry.
	            HashMap<String, ProcessoBean> mappedResult = new HashMap<>();	            
	            Map<String, Object> resultMap = a3ESISHandler.obtemListaProcessos();
	            String jsonResponse = resultMap == null ? null : StringUtils.toStringOrNull(resultMap.get("result"));
	            if (StringUtils.isNotBlank(jsonResponse)) {
	                ObjectMapper objectMapper = new ObjectMapper();
	                result = objectMapper.readValue(jsonResponse, new TypeReference<List<Processo>>() {
	                });
	            }
	            
	            // A null list here means the response was blank. An empty list also skips the
	            // loop; putAll of an empty map then leaves the cache empty, so the next call
	            // fetches again.
	            if (result != null && !result.isEmpty()) {
	                
	                for (Processo processo : result) {
	                    
	                    ProcessoBean processoBean = new ProcessoBean(processo);
	                    
	                    // new ArrayList throws NullPointerException when the process returns a
	                    // null list. That exception is not among those caught below, so it reaches
	                    // the caller of getProcessosA3ESWS.
	                    List<InstituicoesEnsinoSuperior> instituicoesEnsinoSuperiorBeansList = new ArrayList<>(
	                            processo.getInstituicoesEnsinoSuperior());
	                    List<UnidadesOrganica> unidadesOrganicasBeanList = new ArrayList<>(processo.getUnidadesOrganicas());

	                    processoBean.setInstituicoesEnsinoSuperior(instituicoesEnsinoSuperiorBeansList);
	                    processoBean.setUnidadesOrganicas(unidadesOrganicasBeanList);
	                    // Two processes sharing an id keep only the one that comes later in the
	                    // response.
	                    mappedResult.put(processoBean.getProcessoID(), processoBean);
	                    
	                }
	                
	                
	            }
	            processoA3ESMap.putAll(mappedResult);
	            
	        } catch (A3ESISException | ConfigurationException | IOException | URISyntaxException | CryptoException e) {
	            e.printStackTrace();
	        }
	    }
	    return processoA3ESMap;
	}
	
	/**
	 * Lazy fetch of A3ES course types, keyed by Integer id. It uses the same parse-and-put steps
	 * as getCategoriasDocentesA3ESWS. A failed or blank fetch returns the empty map and is retried
	 * on the next call.
	 */
	public static HashMap<Integer, TipoCurso> getTiposCursoA3ESWS() {
		if (tiposCursoA3ESMap.isEmpty()) {
			A3ESISHandlerImpl a3ESISHandler = new A3ESISHandlerImpl();
			try {
				Map<String, Object> resultMap = a3ESISHandler.obtemListaTiposCurso();
				String jsonResponse = resultMap == null ? null : StringUtils.toStringOrNull(resultMap.get("result"));
				if (StringUtils.isNotBlank(jsonResponse)) {
					ObjectMapper objectMapper = new ObjectMapper();
					List<TipoCurso> result = objectMapper.readValue(jsonResponse,
					        new TypeReference<List<TipoCurso>>() {
					        });
					for (TipoCurso tipoCurso:result)
						tiposCursoA3ESMap.put(tipoCurso.getId(), tipoCurso);
					
				}
				
			} catch (A3ESISException | ConfigurationException | IOException | URISyntaxException | CryptoException e) {
				e.printStackTrace();
			}
		}
		return tiposCursoA3ESMap;
	}
	
	/**
	 * Lazy fetch of A3ES duration types, keyed by String id. A blank response or a printed failure
	 * leaves the map empty, so the service is asked again next time.
	 */
	public static HashMap<String, TipoDuracao> getTiposDuracaoA3ESWS() {
		if (tiposDuracaoA3ESMap.isEmpty()) {
			A3ESISHandlerImpl a3ESISHandler = new A3ESISHandlerImpl();
			try {
				Map<String, Object> resultMap = a3ESISHandler.obtemListaTiposDuracao();
				String jsonResponse = resultMap == null ? null : StringUtils.toStringOrNull(resultMap.get("result"));
				if (StringUtils.isNotBlank(jsonResponse)) {
					ObjectMapper objectMapper = new ObjectMapper();
					List<TipoDuracao> result = objectMapper.readValue(jsonResponse,
					        new TypeReference<List<TipoDuracao>>() {
					        });
					for (TipoDuracao tipoDuracao:result)
						tiposDuracaoA3ESMap.put(tipoDuracao.getId(), tipoDuracao);
					
				}
				
			} catch (A3ESISException | ConfigurationException | IOException | URISyntaxException | CryptoException e) {
				e.printStackTrace();
			}
		}
		return tiposDuracaoA3ESMap;
	}
	
	/**
	 * Lazy fetch of A3ES path types, keyed by String id, with the same empty-map retry on blank or
	 * failed responses.
	 */
	public static HashMap<String, TipoPercurso> getTiposPercursoA3ESWS() {
		if (tiposPercursoA3ESMap.isEmpty()) {
			A3ESISHandlerImpl a3ESISHandler = new A3ESISHandlerImpl();
			try {
				Map<String, Object> resultMap = a3ESISHandler.obtemListaTiposPercurso();
				String jsonResponse = resultMap == null ? null : StringUtils.toStringOrNull(resultMap.get("result"));
				if (StringUtils.isNotBlank(jsonResponse)) {
					ObjectMapper objectMapper = new ObjectMapper();
					List<TipoPercurso> result = objectMapper.readValue(jsonResponse,
					        new TypeReference<List<TipoPercurso>>() {
					        });
					for (TipoPercurso tipoPercurso:result)
						tiposPercursoA3ESMap.put(tipoPercurso.getId(), tipoPercurso);
					
				}
				
			} catch (A3ESISException | ConfigurationException | IOException | URISyntaxException | CryptoException e) {
				e.printStackTrace();
			}
		}
		return tiposPercursoA3ESMap;
	}
	
	/**
	 * Lazy fetch of A3ES research unit types, keyed by Integer id, following the same steps as the
	 * other fetchers.
	 */
	public static HashMap<Integer, TipoUinvestigacao> getTiposUInvestigacaoA3ESWS() {
		if (tiposUInvestigacaoA3ESMap.isEmpty()) {
			A3ESISHandlerImpl a3ESISHandler = new A3ESISHandlerImpl();
			try {
				Map<String, Object> resultMap = a3ESISHandler.obtemListaTiposUInvestigacao();
				String jsonResponse = resultMap == null ? null : StringUtils.toStringOrNull(resultMap.get("result"));
				if (StringUtils.isNotBlank(jsonResponse)) {
					ObjectMapper objectMapper = new ObjectMapper();
					List<TipoUinvestigacao> result = objectMapper.readValue(jsonResponse,
					        new TypeReference<List<TipoUinvestigacao>>() {
					        });
					for (TipoUinvestigacao tipoUinvestigacao:result)
						tiposUInvestigacaoA3ESMap.put(tipoUinvestigacao.getId(), tipoUinvestigacao);
					
				}
				
			} catch (A3ESISException | ConfigurationException | IOException | URISyntaxException | CryptoException e) {
				e.printStackTrace();
			}
		}
		return tiposUInvestigacaoA3ESMap;
	}
	
	/**
	 * Lazy fetch of A3ES teacher links from obtemVinculosDocente, keyed by Integer id. The map
	 * stays empty when the response is blank or the call fails.
	 */
	public static HashMap<Integer, VinculoDocente> getTiposVinculosA3ESWS() {
		if (tiposVinculosA3ESMap.isEmpty()) {
			A3ESISHandlerImpl a3ESISHandler = new A3ESISHandlerImpl();
			try {
				Map<String, Object> resultMap = a3ESISHandler.obtemVinculosDocente();
				String jsonResponse = resultMap == null ? null : StringUtils.toStringOrNull(resultMap.get("result"));
				if (StringUtils.isNotBlank(jsonResponse)) {
					ObjectMapper objectMapper = new ObjectMapper();
					List<VinculoDocente> result = objectMapper.readValue(jsonResponse,
					        new TypeReference<List<VinculoDocente>>() {
					        });
					for (VinculoDocente vinculoDocente:result)
						tiposVinculosA3ESMap.put(vinculoDocente.getId(), vinculoDocente);
					
				}
				
			} catch (A3ESISException | ConfigurationException | IOException | URISyntaxException | CryptoException e) {
				e.printStackTrace();
			}
		}
		return tiposVinculosA3ESMap;
	}
	
	/**
	 * Lazy fetch of A3ES research units. Unlike the other fetchers, a response with no usable
	 * "result" that carries "readableErrorMessage" has that text turned into an A3ESISException.
	 * The catch below only prints it, so the map stays empty and the next call retries.
	 */
	public static HashMap<Integer, UnidadeInvestigacao> getUnidadesInvestigacaoA3ESWS() {
		if (unidadesInvestigacaoA3ESMap.isEmpty()) {
			A3ESISHandlerImpl a3ESISHandler = new A3ESISHandlerImpl();
			try {
				Map<String, Object> resultMap = a3ESISHandler.obtemListaUInvestigacao();
				String jsonResponse = resultMap == null ? null : StringUtils.toStringOrNull(resultMap.get("result"));
				if (StringUtils.isNotBlank(jsonResponse)) {
					ObjectMapper objectMapper = new ObjectMapper();
					List<UnidadeInvestigacao> result = objectMapper.readValue(jsonResponse,
					        new TypeReference<List<UnidadeInvestigacao>>() {
					        });
					for (UnidadeInvestigacao unidadeInvestigacao:result)
						unidadesInvestigacaoA3ESMap.put(unidadeInvestigacao.getId(), unidadeInvestigacao);
					
				} else if (resultMap.containsKey("readableErrorMessage")) {
					throw new A3ESISException(StringUtils.toStringOrNull(resultMap.get("readableErrorMessage")));
				}
				
			} catch (A3ESISException | ConfigurationException | IOException | URISyntaxException | CryptoException e) {
				
				e.printStackTrace();
			}
		}
		return unidadesInvestigacaoA3ESMap;
	}
	
	
	
	/**
	 * Returns the MapeamentosCache instance. The A3ES list grids read their values through it
	 * rather than from the static maps of this class.
	 */
	public static MapeamentosCache getMapeamentosCache() {
	    return MapeamentosCache.getInstance();
	}
	
	/**
	 * Checks that the A3ES web service answers. testToken is called with null, and if it returns
	 * normally a course type list is requested as a second call. That list is discarded; failures
	 * of that second call propagate to the caller through the throws clause.
	 */
	public static void testWSAcess() throws A3ESISException, ConfigurationException, IOException, URISyntaxException, CryptoException {
        A3ESISHandlerImpl a3ESISHandler = new A3ESISHandlerImpl();
        boolean hasAccessWS;

        try {
            a3ESISHandler.testToken(null);
            hasAccessWS = true;
        } catch (SocketTimeoutException e) {
            throw e;
        } catch (A3ESISException | JSONException | ConfigurationException | IOException | URISyntaxException e) {
            // Any other listed failure only prints a hint and skips the follow-up request. The
            // method then returns normally, so the caller gets no signal that access failed.
            hasAccessWS = false;
            System.out.println("No Access to A3ES Webservices. Check Configuration Data and IPWhiteList.");
        }
        if (hasAccessWS) {
            a3ESISHandler.obtemListaTiposCurso();
        }
    }
	/**
	 * Builds one row of a mapping grid, pairing a ALRATRO table and column with an A3ES table and
	 * field.
	 */
	private GenericBeanAttributes createRecord(String tableDiscipALRATRO, String colunaALRATRO, String tableDiscipA3ES, String colunaA3ES, String required, String requiredType) {
		
		GenericBeanAttributes record = new GenericBeanAttributes();
		
		// The row id is the plain concatenation of the ALRATRO table and column, e.g. "N/A" with
		// "Regência do curso" gives "N/ARegência do curso"; two rows with the same table and
		// column therefore share an id.
		record.setAttribute("id", tableDiscipALRATRO + colunaALRATRO);
		record.setAttribute("tableALRATRO", tableDiscipALRATRO);
		record.setAttribute("colunaALRATRO", colunaALRATRO);
		record.setAttribute("tableA3ES", tableDiscipA3ES);
		record.setAttribute("colunaA3ES", colunaA3ES);
		// By the time they reach here, required and requiredType have already been defaulted by
		// insertMappings to "N" and "" when a mapping entry gave none.
		record.setAttribute("required", required);
		record.setAttribute("requiredType", requiredType);
		return record;
	}
	
	/**
	 * Stage entry point. The availability check runs first. When it returns true the mapping rows
	 * are not built here, and the AJAX endpoints build them later on first request through the
	 * same size() == 0 checks. getMapeamentosCache is called afterwards and its result is
	 * discarded.
	 */
	@Execute
	public void execute() throws DataSetException, ConfigurationException {
	    
       
		
	    boolean serviceUnavailable = fillSubtitleIfWSAreUnavailable();
        
        if(!serviceUnavailable) {
            refreshAllMappedTables();        
            getMapeamentosCache();
        }
        
		
	}

    /**
     * Delegates to ExportacaoA3ESIS, passing the injected messages. execute reads the returned
     * boolean as "service unavailable".
     */
    private boolean fillSubtitleIfWSAreUnavailable() throws ConfigurationException {
        return ExportacaoA3ESIS.commonFillSubtitlesIfWSAreUnavailable(messages);
    }
	
	
	/**
	 * Builds, once per stage instance, the rows mapping the ALRATRO scientific area of a course unit
	 * to the A3ES "UnidadeCurricular" fields.
	 */
	private ListDataSet<GenericBeanAttributes> getAreaCientificaUCTablesDataSet() throws DataSetException {
		
		if (allAreaCientificaUCTables.size() == 0) {
			
			String tableDiscipA3ES = "UnidadeCurricular";
			// The ALRATRO side is labelled with the entity's simple class name, not a database table
			// name.
			String tableDisArea = Disarea.getDataSetInstance().getBeanClass().getSimpleName();
			// Three rows under "UnidadeCurricular". Each pair has only two entries, so all three
			// get required "N" and an empty required type.
			String[][] columnMappings = {{DisareaFieldAttributes.numberCreEur.getDatabaseId(), "ects"}
			                            ,{DisareaFieldAttributes.tableDiscip.getDatabaseId(), "unidadeCurricular"}
			                            ,{DisareaFieldAttributes.tableAreas.getDatabaseId(), "areaCientifica"}};
			
			insertMappings(allAreaCientificaUCTables, tableDisArea, tableDiscipA3ES, columnMappings);									
		}
		return allAreaCientificaUCTables;
	}
	
	
	@OnAJAX("areasCientificaUC")
	public IJSONResponse getAreasCientificaUC() throws DataSetException {		
		// The grid object is created anew on every call, but it wraps the same cached data set, so
		// the rows themselves are built only on the first call.
		JSONResponseDataSetGrid<GenericBeanAttributes> response = getMappedTablesResponse(getAreaCientificaUCTablesDataSet());
		return response;
	}
	
	@OnAJAX("areasCientificas")
	public IJSONResponse getAreasCientificas() throws DataSetException {		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = getMappedTablesResponse(getAreasCientificasDataSet());
		return response;
	}
	
	/**
	 * Builds, once per instance, the rows mapping ALRATRO areas to the A3ES "AreaCientifica" fields.
	 */
	private ListDataSet<GenericBeanAttributes> getAreasCientificasDataSet() throws DataSetException {
		
		if (allAreaCientificaTables.size() == 0) {
			
			String tableAreasA3ES = "AreaCientifica";
			String tableAreas = TableAreas.getDataSetInstance().getBeanClass().getSimpleName();
			// The English entries reuse the same ALRATRO column, labelled with the translated
			// "dicionario" message, so messages must be injected before this runs.
			String[][] columnMappings = {{TableAreasFieldAttributes.descArea.getDatabaseId(), "descricao", "S", "D"}
                                        ,{TableAreasFieldAttributes.descArea.getDatabaseId() + " (" + messages.get("dicionario") + ")", "descricaoEn", "S", "T"}
			                            ,{TableAreasFieldAttributes.descAbrevArea.getDatabaseId(), "sigla", "S", "A"}
			                            ,{TableAreasFieldAttributes.descAbrevArea.getDatabaseId() + " (" + messages.get("dicionario") + ")", "siglaEn", "S", "T"}};
			
			// If messages has no "dicionario" entry, string concatenation turns the lookup into
			// the text "null", giving labels ending in " (null)". The four rows differ by that
			// suffix, so their ids stay distinct; all four are marked "S".
			insertMappings(allAreaCientificaTables, tableAreas, tableAreasA3ES, columnMappings);									
		}
		return allAreaCientificaTables;
	}
	
	/**
	 * Grid of ALRATRO teacher categories with their mapped A3ES category, also serving PUT to save
	 * and DELETE to remove a mapping.
	 */
	@OnAJAX("categorias")
	public IJSONResponse getCategorias() throws DataSetException {
		
		// Lists TableCategoria rows with their own fields. A calculated "categoriaMapeada" column
		// holds the saved A3ES category id, or an empty string when none is mapped.
		JSONResponseDataSetGrid<TableCategoria> response = new JSONResponseDataSetGrid<TableCategoria>(TableCategoria.getDataSetInstance());
		response.addFields(TableCategoria.Fields.values());			
		response.addCalculatedField("categoriaMapeada", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {				
				return "";
			}
			
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				// Rows may arrive as either the ALRATRO category or the mapping entity; both carry
				// the same composite id.
				String codeCategoria = "";
				if (record instanceof TableCategoria) {
					TableCategoria categoria = (TableCategoria) record;
					codeCategoria = categoria.getId().getIdAsString();
				} else if (record instanceof MapCategoria) {
					MapCategoria categoria = (MapCategoria) record;
					codeCategoria = categoria.getId().getIdAsString();
				}
				if (StringUtils.isNotBlank(codeCategoria)) {
					// The composite id is split on ":" into carreira and categoria, so "3:12"
					// gives MapCategoriaId(3, 12). A value without ":" throws
					// ArrayIndexOutOfBoundsException, and a non-numeric part throws
					// NumberFormatException.
					MapCategoriaId mapCategoriaId = new MapCategoriaId(Long.parseLong(codeCategoria.split(":")[0]), Long.parseLong(codeCategoria.split(":")[1]));
					MapCategoria mapeamento = MapCategoria.getInstance(mapCategoriaId);
					if (mapeamento != null) {
						Long categoriaMapeada = mapeamento.getCategoriaId();
						// A mapping row whose A3ES id is null renders as empty, exactly like a
						// category with no mapping at all.
						if (categoriaMapeada != null) {
							return categoriaMapeada.toString();
						}
					}
				}				
				return "";
			}
		});
		
		// params holds the attributes sent with the request. "id" carries the ALRATRO composite
		// key, and "categoriaMapeada" carries the chosen A3ES id.
		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		
		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			
			String codeCategoriaALRATRO = params.get("id");
			// An absent or null "categoriaMapeada" gives null, and that null is then stored.
			// Clearing the choice therefore saves a mapping with no A3ES id rather than deleting
			// it. An empty or non-numeric string makes Long.valueOf throw NumberFormatException.
			Long codeCategoriaA3ES = params.containsKey("categoriaMapeada") && params.get("categoriaMapeada") != null? Long.valueOf(params.get("categoriaMapeada")) : null;  
			// The ALRATRO id uses the same "carreira:categoria" form as the calculated column.
			TableCategoriaId categoriaID = StringUtils.isNotBlank(codeCategoriaALRATRO) ? new TableCategoriaId(Long.parseLong(codeCategoriaALRATRO.split(":")[0]), Long.valueOf(Long.parseLong(codeCategoriaALRATRO.split(":")[1]))) : null;
			TableCategoria tableCarreiraALRATRO = categoriaID != null ? TableCategoria.getInstance(categoriaID) : null;
			RESTfullResponse actionResponse = new RESTfullResponse(true, null);
			// The mapping is only written when the ALRATRO category exists; otherwise the response
			// still reports success with no data.
			if (tableCarreiraALRATRO != null && categoriaID != null) {				
				actionResponse = new RESTfullResponse(true, null);
				MapCategoriaId mapCategoriaId = new MapCategoriaId(categoriaID.getCodeCarreira(), categoriaID.getCodeCategoria());				
				MapCategoria mapeamento = MapCategoria.getInstance(mapCategoriaId);
				// Upsert: a missing mapping is inserted, an existing one is updated in place, so
				// there is at most one mapping per ALRATRO category.
				if (mapeamento == null) {
					MapCategoria newMapeamento = new MapCategoria();
					newMapeamento.setId(mapCategoriaId);
					newMapeamento.setCategoriaId(codeCategoriaA3ES);				
					mapeamento = (MapCategoria) MapCategoria.getDataSetInstance().insert(newMapeamento);					
				} else {
					mapeamento.setCategoriaId(codeCategoriaA3ES);					
					mapeamento = (MapCategoria) MapCategoria.getDataSetInstance().update(mapeamento);
				}
				actionResponse = new RESTfullResponse(true, mapeamento);							
			}
			// The action response is set on every PUT. It carries the saved mapping when one was
			// written, and no data otherwise.
			response.setActionResponse(actionResponse);
		} else if (context.getRequest().getRestAction() == RESTAction.DELETE) {
			// DELETE looks the mapping up by the same "carreira:categoria" split. A missing
			// mapping still reports success; a blank id sets no action response at all.
			String codeCarreiaALRATRO = params.get("id");
			if (StringUtils.isNotBlank(codeCarreiaALRATRO)) {
				MapCategoria mapeamento = MapCategoria.getInstance(new MapCategoriaId(Long.parseLong(codeCarreiaALRATRO.split(":")[0]), Long.parseLong(codeCarreiaALRATRO.split(":")[1])));
				RESTfullResponse actionResponse = new RESTfullResponse(true, null);
				if (mapeamento != null) {
					boolean result = MapCategoria.getDataSetInstance().delete(mapeamento);
					actionResponse = new RESTfullResponse(result, null);
				}
				response.setActionResponse(actionResponse);
			}
		}
		// The code-table grids pass (true, false, true, true). The mapping-row grids pass (true,
		// false, true, false, null), and the A3ES list grids pass (true, false, false, false).
		response.setHandleRESTActions(true, false, true, true);
		return response;
	}
	
        
        @OnAJAX("categoriasA3ES")
        public JSONResponseDataSetGrid<GenericBeanAttributes> getCategoriasA3ES() throws DataSetException {
            
            ListDataSet<GenericBeanAttributes> ls = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id");
            
            
            
            // A fresh data set is filled from the cached A3ES categories on every call, one row
            // per category with its id and name. Rows follow whatever order the cache's map
            // yields.
            for (CategoriaDocente categoriaDocente : getMapeamentosCache().getCategoriasDocentesA3ESMap().values()) {
                GenericBeanAttributes record = new GenericBeanAttributes();
                
                record.setAttribute("id", categoriaDocente.getId());
                record.setAttribute("descricao", categoriaDocente.getNameCategoria());
                
                ls.insert(record);
            }

            JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ls);
            response.addField("id");
            response.addField("descricao");
            
            response.setHandleRESTActions(true, false, false, false);
                    
            return response;
            }
	
	@OnAJAX("disciplinas")
	public IJSONResponse getDisciplinas() throws DataSetException {		
		// Serves the UnidadeCurricular rows built by getUCTablesDataSet, not the scientific area
		// rows that share the same A3ES entity name.
		JSONResponseDataSetGrid<GenericBeanAttributes> response = getMappedTablesResponse(getUCTablesDataSet());
		return response;
	}
	
	
	@OnAJAX("distribuicaoServicoDocente")
	public IJSONResponse getDistribuicaoServicoDocente() throws DataSetException {
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = getMappedTablesResponse(getDistribuicaoServicoDocenteDataSet());
		return response;
	}
	/**
	 * Builds, once per instance, the rows mapping ALRATRO class teaching data to
	 * "DistribuicaoServicoDocente".
	 */
	private ListDataSet<GenericBeanAttributes> getDistribuicaoServicoDocenteDataSet() throws DataSetException {
		
		if (distribuicaoServicoDocenteDataSet.size() == 0) {
					
		String tableProcessoDocenteA3ES = "DistribuicaoServicoDocente";
		// "Disciplina" below is a literal label, not a column id from DocTurma, so its row id is
		// the DocTurma name followed by that word.
		String tableDocTurma = DocTurma.getDataSetInstance().getBeanClass().getSimpleName();
		// All hour rows point at the same ALRATRO annual hours column, told apart only by the suffix
		// in the label, so their row ids differ only by that suffix.
		String[][] columnMappings = 
			 {{"Disciplina", "unidadeCurricular", "S", "D" }
			 ,{DocTurmaFieldAttributes.cursos.getDatabaseId(), "ciclo_estudos","S", "D"}
			 ,{"Disciplina (" + messages.get("dicionario") + ")", "unidadeCurricularEn"}
			 ,{DocTurmaFieldAttributes.cursos.getDatabaseId() + " (" + messages.get("dicionario") + ")", "cicloEstudosEn"}
			 ,{DocTurmaFieldAttributes.numberHoraAnual.getDatabaseId() + "(Total)", "totalHorasContacto", "S", "D"}
			 ,{DocTurmaFieldAttributes.numberHoraAnual.getDatabaseId() + " (Teórica)", "horasT"}
			 ,{DocTurmaFieldAttributes.numberHoraAnual.getDatabaseId() + " (Teórico-Prática)", "horasTP"}
			 ,{DocTurmaFieldAttributes.numberHoraAnual.getDatabaseId() + " (Prática e Laboratorial)", "horasPL"}
			 ,{DocTurmaFieldAttributes.numberHoraAnual.getDatabaseId() + " (Trabalho de Campo)","horasTC"}
			 ,{DocTurmaFieldAttributes.numberHoraAnual.getDatabaseId() + " (Seminário)", "horasS"}
			 ,{DocTurmaFieldAttributes.numberHoraAnual.getDatabaseId() + " (Estágio)", "horasE"}
			 ,{DocTurmaFieldAttributes.numberHoraAnual.getDatabaseId() + " (Orientação Tutorial)", "horasOT"}
			 ,{DocTurmaFieldAttributes.numberHoraAnual.getDatabaseId() + " (Outra)", "horasO"}
			 };		
		
		// Thirteen rows result. Three carry "S" and "D" (unit, study cycle and total hours); the
		// other ten default to "N" with no required type.
		insertMappings(distribuicaoServicoDocenteDataSet, tableDocTurma, tableProcessoDocenteA3ES, columnMappings);									
		}
		return distribuicaoServicoDocenteDataSet;
	}

	@OnAJAX("docentes")
	public IJSONResponse getDocentes() throws DataSetException {
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = getMappedTablesResponse(getDocentesTablesDataSet());
		return response;
	}	
	/**
	 * Builds, once per instance, the teacher record rows from several ALRATRO entities, all
	 * targeting "ProcessoDocente".
	 */
	private ListDataSet<GenericBeanAttributes> getDocentesTablesDataSet() throws DataSetException {
		
		if (allDocentesTables.size() == 0) {
					
		
			 String tableProcessoDocenteA3ES = "ProcessoDocente";
			 String tableIndividuo = Individuo.getDataSetInstance().getBeanClass().getSimpleName();
			 String[][] columnMappings = {
					 {IndividuoFieldAttributes.nameCompleto.getDatabaseId(), "nome", "S", "D"},
					 {IndividuoFieldAttributes.emailInst.getDatabaseId(), "email", "S", "D"}};			
			 
			 // Each insertMappings call appends to the same set under "ProcessoDocente". After the
			 // last block the set holds 18 rows: 2 from Individuo, 2 category rows, 6
			 // qualification rows, 4 specialist title rows, 1 contract regime row, 2 identifier
			 // rows and 1 "N/A" row.
			 insertMappings(allDocentesTables, tableIndividuo, tableProcessoDocenteA3ES, columnMappings);			 		
			 
			 String tableCategorias = TableCategoria.getDataSetInstance().getBeanClass().getSimpleName();
			 columnMappings = new String[][] {
					 {TableCategoriaFieldAttributes.tableCarreira.getDatabaseId(), "vinculoDocenteId", "N", "M"},
					 {"CD_CATEGORIA", "categoriaDocenteId", "N", "M"}
			 };			
			 
			 insertMappings(allDocentesTables, tableCategorias, tableProcessoDocenteA3ES, columnMappings);			 			 
			
			 String tableHabilitLiter = HabilitLiter.getDataSetInstance().getBeanClass().getSimpleName();
			 columnMappings = new String[][] {
					 {TableHabilitacoesFieldAttributes.tableGrausCurso.getDatabaseId(), "tipoCursoId", "N", "M"},
					 {HabilitLiterFieldAttributes.tableAreaCientifica.getDatabaseId(), "areaCientificaGrau"},
					 {HabilitLiterFieldAttributes.tableAreaCientifica.getDatabaseId() + " (" + messages.get("dicionario") + ")", "areaCientificaGrauEn"},
					 {HabilitLiterFieldAttributes.dateObtencao.getDatabaseId(), "anoGrau"},
					 {HabilitLiterFieldAttributes.tableInstProv.getDatabaseId(), "instituicaoGrau"},
					 {HabilitLiterFieldAttributes.tableInstProv.getDatabaseId() + " (" + messages.get("dicionario") + ")", "instituicaoGrauEn"}					
			 };
			 
			 insertMappings(allDocentesTables, tableHabilitLiter, tableProcessoDocenteA3ES, columnMappings);			
			 
			 String tableTituloEspecialista = TituloEspecialista.getDataSetInstance().getBeanClass().getSimpleName();
			 columnMappings = new String[][] {
				 {TituloEspecialistaFieldAttributes.id.getDatabaseId(), "especialista"},
				 {TituloEspecialistaFieldAttributes.tableAreas.getDatabaseId(), "areaCientificaEspecialista"},
				 {TituloEspecialistaFieldAttributes.tableAreas.getDatabaseId() + " (" + messages.get("dicionario") + ")", "areaCientificaEspecialistaEn"},
				 {TituloEspecialistaFieldAttributes.dateObtencao.getDatabaseId(), "anoEspecialista"}
			  };			
			 
			 insertMappings(allDocentesTables, tableTituloEspecialista, tableProcessoDocenteA3ES, columnMappings);
			 
			 String tableRegimeContrato = RegimeContrato.getDataSetInstance().getBeanClass().getSimpleName();
			 columnMappings = new String[][] {
				 {RegimeContratoFieldAttributes.vlPercentagem.getDatabaseId(), "regimeTempo"}
			 };	
			 
			 insertMappings(allDocentesTables, tableRegimeContrato, tableProcessoDocenteA3ES, columnMappings);
			 
			 String tableCodigoIdentificacao = CodigoIdentificacao.getDataSetInstance().getBeanClass().getSimpleName();
			 // Both identifiers come from the same ALRATRO column, told apart only by the suffix
			 // in the label, so each row gets its own id.
			 columnMappings = new String[][] {
					 {CodigoIdentificacaoFieldAttributes.codigo.getDatabaseId() + " (cienciaVitae)", "cienciaVitae"},
					 {CodigoIdentificacaoFieldAttributes.codigo.getDatabaseId() + " (orcid)", "orcid"}		
				 };
			 
			 insertMappings(allDocentesTables, tableCodigoIdentificacao, tableProcessoDocenteA3ES, columnMappings);
			 
			
			 columnMappings = new String[][]{ {"Regência do curso", "docenteResponsavel"}};
			 
			 // "N/A" marks an A3ES field that has no ALRATRO table behind it.
			 insertMappings(allDocentesTables, "N/A", tableProcessoDocenteA3ES, columnMappings);
			 
		
		}

		return allDocentesTables;
	}

	@OnAJAX("docentesUC")
	public IJSONResponse getDocentesUC() throws DataSetException {
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = getMappedTablesResponse(getDocentesUCDataSet());
		return response;
	}	
	/**
	 * Builds, once per instance, four rows under the A3ES "DocentesUC" entity: three labelled with
	 * the DocenteUc table, then one "N/A" row for responsibility.
	 */
	private ListDataSet<GenericBeanAttributes> getDocentesUCDataSet() throws DataSetException {
		
		if (allDocentesUCTables.size() == 0) {
		
			String tablePercursoA3ES = "DocentesUC";
			String tableDocenteUC = DocenteUc.getDataSetInstance().getBeanClass().getSimpleName();
			String[][] columnMappings = {{DocenteUcFieldAttributes.funcionarios.getDatabaseId(), "processoDocente"}
            ,{DocenteUcFieldAttributes.tableDiscip.getDatabaseId(), "unidadeCurricular"}
            ,{DocTurmaFieldAttributes.numberHoraAnual.getDatabaseId(), "horas"}};
			
			insertMappings(allDocentesUCTables, tableDocenteUC, tablePercursoA3ES, columnMappings);
			
			// Responsibility for the course unit has no ALRATRO table and is labelled "N/A".
			columnMappings = new String[][]{ {"Regência da Disciplina", "responsavel"}};
			 
			insertMappings(allDocentesUCTables, "N/A", tablePercursoA3ES, columnMappings);
		}
		return allDocentesUCTables;
	}
	
	@OnAJAX("formacaoPedagogica")
	public IJSONResponse getFormacaoPedagogica() throws DataSetException {
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = getMappedTablesResponse(getFormacaoPedagogicaDataSet());
		return response;
	}
	
	/**
	 * Builds two rows under "FormacaoPedagogica": the course description and its translated label.
	 * refreshAllMappedTables does not prebuild this set, so it is first filled by the
	 * formacaoPedagogica AJAX call.
	 */
	private ListDataSet<GenericBeanAttributes> getFormacaoPedagogicaDataSet() throws DataSetException {
		
		if (allFormacaoPedagogicaDataSet.size() == 0) {					
		String tableFormacaoPedagogicaA3ES = "FormacaoPedagogica";
		String tableFormacaoDoc = FormacaoDoc.getDataSetInstance().getBeanClass().getSimpleName();
		String[][] columnMappings = 
			 {{FormacaoDocFieldAttributes.descCurso.getDatabaseId(), "formacaoPedagogica"}
			 ,{FormacaoDocFieldAttributes.descCurso.getDatabaseId() + " (" + messages.get("dicionario") + ")", "formacaoPedagogicaEn"}
			 };		
		
		insertMappings(allFormacaoPedagogicaDataSet, tableFormacaoDoc, tableFormacaoPedagogicaA3ES, columnMappings);									
		}
		return allFormacaoPedagogicaDataSet;
	}

	
	
	@OnAJAX("horasEnsino")
	public IJSONResponse getHorasEnsino() throws DataSetException {
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = getMappedTablesResponse(getHorasEnsinoDataSet());
		return response;
	}
	
	/**
	 * Builds 22 rows under "HorasTipoEnsino" from Plandisc hour columns: eight in-person types,
	 * then seven synchronous and seven asynchronous distance types. The distance groups have no
	 * laboratory row. No entry gives a required flag, so all 22 default to "N".
	 */
	private ListDataSet<GenericBeanAttributes> getHorasEnsinoDataSet() throws DataSetException {
		
		if (allHorasEnsinoTables.size() == 0) {
		
			String tablePercursoA3ES = "HorasTipoEnsino";
			String tablePlandisc = Plandisc.getDataSetInstance().getBeanClass().getSimpleName();
			String[][] columnMappings = {{PlandiscFieldAttributes.hourTeorica.getDatabaseId(), "hrTeoricaPresencial"}
            ,{PlandiscFieldAttributes.hourPratica.getDatabaseId(), "hrPraticaPresencial"}
            ,{PlandiscFieldAttributes.hourTeoPra.getDatabaseId(), "hrTeoPraPresencial"}
            ,{PlandiscFieldAttributes.hourSeminar.getDatabaseId(), "hrSeminarPresencial"}
            ,{PlandiscFieldAttributes.hourLaborat.getDatabaseId(), "hrLaboratorioPresencial"}
            ,{PlandiscFieldAttributes.hourEstagio.getDatabaseId(), "hrEstagioPresencial"}
            ,{PlandiscFieldAttributes.hourOrientacao.getDatabaseId(), "hrOrientacaoPresencial"}
            ,{PlandiscFieldAttributes.hourOutra.getDatabaseId(), "hrOutraPresencial"}
            ,{PlandiscFieldAttributes.hourTeoricaSncDistancia.getDatabaseId(), "hrTeoricaSncDistancia"}
            ,{PlandiscFieldAttributes.hourPraticaSncDistancia.getDatabaseId(), "hrPraticaSncDistancia"}
            ,{PlandiscFieldAttributes.hourTeoPraSncDistancia.getDatabaseId(), "hrTeoPraSncDistancia"}
            ,{PlandiscFieldAttributes.hourSeminarioSncDistancia.getDatabaseId(), "hrSeminarSncDistancia"}
            ,{PlandiscFieldAttributes.hourEstagioSncDistancia.getDatabaseId(), "hrEstagioSncDistancia"}
            ,{PlandiscFieldAttributes.hourOrientacaoSncDistancia.getDatabaseId(), "hrOrientacaoSncDistancia"}
            ,{PlandiscFieldAttributes.hourOutraSncDistancia.getDatabaseId(), "hrOutraSncDistancia"}
            ,{PlandiscFieldAttributes.hourTeoricaAsncDistancia.getDatabaseId(), "hrTeoricaAsncDistancia"}
            ,{PlandiscFieldAttributes.hourPraticaAsncDistancia.getDatabaseId(), "hrPraticaAsncDistancia"}
            ,{PlandiscFieldAttributes.hourTeoPraAsncDistancia.getDatabaseId(), "hrTeoPraAsncDistancia"}
            ,{PlandiscFieldAttributes.hourSeminarioAsncDistancia.getDatabaseId(), "hrSeminarAsncDistancia"}
            ,{PlandiscFieldAttributes.hourEstagioAsncDistancia.getDatabaseId(), "hrEstagioAsncDistancia"}
            ,{PlandiscFieldAttributes.hourOrientacaoAsncDistancia.getDatabaseId(), "hrOrientacaoAsncDistancia"}
            ,{PlandiscFieldAttributes.hourOutraAsncDistancia.getDatabaseId(), "hrOutraAsncDistancia"}
            };			
			
			insertMappings(allHorasEnsinoTables, tablePlandisc, tablePercursoA3ES, columnMappings);
		}
		return allHorasEnsinoTables;
	}
	
	/**
	 * Wraps a mapping data set in a grid with the seven row attributes; optional ALRATRO table names
	 * restrict the rows with OR-ed equality filters.
	 */
	private JSONResponseDataSetGrid<GenericBeanAttributes> getMappedTablesResponse(
			IDataSet dataSet, String ...alratroTables) throws DataSetException {
		
		JSONResponseDataSetGrid<GenericBeanAttributes> responseDataSetGrid = new JSONResponseDataSetGrid<>(dataSet);
        // These seven names are exactly the attributes createRecord sets on each row.
        responseDataSetGrid.addField("id");
        responseDataSetGrid.addField("tableALRATRO");
        responseDataSetGrid.addField("colunaALRATRO");
        responseDataSetGrid.addField("tableA3ES");
        responseDataSetGrid.addField("colunaA3ES");
        responseDataSetGrid.addField("required");
        responseDataSetGrid.addField("requiredType");
        
        
        // Every caller in this file passes no table names, so no filter set is added here. With
        // names A and B, a row passes when tableALRATRO equals A or equals B.
        if (alratroTables.length > 0) {
            
            FilterSetList filterSet = responseDataSetGrid.addFilterSet(ConditionOperator.OR);
            
            for (String alratroTable : alratroTables) {
                filterSet.addFilter(new Filter("tableALRATRO", FilterType.EQUALS, alratroTable));
            }
            
        }
        
        responseDataSetGrid.setHandleRESTActions(true, false, true, false, null);

        return responseDataSetGrid;
	}
	
	
	@OnAJAX("outrosGrausDocente")
	public IJSONResponse getOutrosGrausDocente() throws DataSetException {
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = getMappedTablesResponse(getOutrosGrausDocentesDataSet());
		return response;
	}
	
	/**
	 * Builds eight rows under "OutrosGrausDocente" from HabilitLiter. Degree and year are marked
	 * "S" and "D"; area, institution and classification each follow with a translated twin
	 * labelled by "dicionario", all defaulting to "N".
	 */
	private ListDataSet<GenericBeanAttributes> getOutrosGrausDocentesDataSet() throws DataSetException {
	
		if (allOutrosGrausDocentesDataSet.size() == 0) {
		
			String tableProcessoDocenteA3ES = "OutrosGrausDocente";
			String tableHabilitLiter = HabilitLiter.getDataSetInstance().getBeanClass().getSimpleName();
			String[][] columnMappings = {
			 {TableHabilitacoesFieldAttributes.tableGrausCurso.getDatabaseId(), "grauTitulo", "S", "D"}
			 ,{HabilitLiterFieldAttributes.dateObtencao.getDatabaseId(), "ano", "S", "D"}
			 ,{HabilitLiterFieldAttributes.tableAreaCientifica.getDatabaseId(), "area"}
			 ,{HabilitLiterFieldAttributes.tableAreaCientifica.getDatabaseId() + " (" + messages.get("dicionario") + ")", "areaEn"}
			 ,{HabilitLiterFieldAttributes.tableInstProv.getDatabaseId(), "instituicaoGrau"}
			 ,{HabilitLiterFieldAttributes.tableInstProv.getDatabaseId() + " (" + messages.get("dicionario") + ")", "instituicaoGrauEn"}			 
			 ,{HabilitLiterFieldAttributes.tableClassQual.getDatabaseId(), "classificacao"}
			 ,{HabilitLiterFieldAttributes.tableClassQual.getDatabaseId() + " (" + messages.get("dicionario") + ")", "classificacaoEn"}
			 }; 
			 
			insertMappings(allOutrosGrausDocentesDataSet, tableHabilitLiter, tableProcessoDocenteA3ES, columnMappings);														
		}
		return allOutrosGrausDocentesDataSet;
	}

	
	@OnAJAX("percursos")
	public IJSONResponse getPercursos() throws DataSetException {
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = getMappedTablesResponse(getPercursosTablesDataSet());
		return response;
	}

	
	@OnAJAX("percursosArea")
	public IJSONResponse getPercursosArea() throws DataSetException {
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = getMappedTablesResponse(getPercursosAreaTablesDataSet());
		return response;
	}
		

	/**
	 * Builds two rows under "AreaCientificaPercurso" from Planarea. The maximum ECTS column feeds
	 * "ectsObrigatorios" with "S" and "D"; the minimum feeds "ectsOptativosMin" with the "N"
	 * default.
	 */
	private ListDataSet<GenericBeanAttributes> getPercursosAreaTablesDataSet() throws DataSetException {
		
		if (allPercursosAreaTables.size() == 0) {
		
			String tablePercursoAreaA3ES = "AreaCientificaPercurso";
			String tablePlanarea = Planarea.getDataSetInstance().getBeanClass().getSimpleName();
		
			String[][] columnMappings = {
					{PlanareaFieldAttributes.numberMaxCreEur.getDatabaseId(), "ectsObrigatorios","S", "D"}
					,{PlanareaFieldAttributes.numberMinCreEur.getDatabaseId(), "ectsOptativosMin"}
			};
			
			insertMappings(allPercursosAreaTables, tablePlanarea, tablePercursoAreaA3ES, columnMappings);
		
		}
		return allPercursosAreaTables;
	}

	/**
	 * Builds, once per instance, the rows mapping ALRATRO branches to the A3ES "Percurso" fields.
	 */
	private ListDataSet<GenericBeanAttributes> getPercursosTablesDataSet() throws DataSetException {
		
		if (allPercursosTables.size() == 0) {
		
			String tablePercursoA3ES = "Percurso";
			String tableRamos = Ramos.getDataSetInstance().getBeanClass().getSimpleName();
		
			String[][] columnMappings = {	
			   	{RamosFieldAttributes.siglaRamo.getDatabaseId(), "sigla", "S", "A"}
			   ,{RamosFieldAttributes.siglaRamoEn.getDatabaseId(), "siglaEn", "S", "T"}
			   ,{RamosFieldAttributes.nameRamo.getDatabaseId(), "descricao", "S", "D"}
			   ,{RamosFieldAttributes.nameRamo.getDatabaseId() + " (" + messages.get("dicionario") + ")", "descricaoEn", "S", "T"}
			   ,{RamosFieldAttributes.tableTipRamo.getDatabaseId(), "tipoPercurso", "S", "M"}
			   ,{RamosFieldAttributes.ectsRamo.getDatabaseId(), "ectsTotais", "S" , "D"}
			   ,{RamosFieldAttributes.observacoes.getDatabaseId(), "observacoes"}
			   ,{RamosFieldAttributes.observacoesEn.getDatabaseId(), "observacoesEn"}
			};
			
			// Eight rows result. The first six are marked "S" with types A, T, D, T, M and D in
			// that order; the two observation rows default to "N".
			insertMappings(allPercursosTables, tableRamos, tablePercursoA3ES, columnMappings);																	
		}
		return allPercursosTables;
	}
	
	@OnAJAX("percursosUC")
	public IJSONResponse getPercursosUC() throws DataSetException {
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = getMappedTablesResponse(getPercursosUCTablesDataSet());
		return response;
	}
	
	/**
	 * Builds three rows under "PercursoUC": one from Plandisc, then two from PlandiscAtrib,
	 * appended to the same set in that order.
	 */
	private ListDataSet<GenericBeanAttributes> getPercursosUCTablesDataSet() throws DataSetException {
		
		if (allPercursosUCTables.size() == 0) {
		
			String tablePercursoUCA3ES = "PercursoUC";
			String tablePlanDisc = Plandisc.getDataSetInstance().getBeanClass().getSimpleName();
			String[][] columnMappings = {{
				PlandiscFieldAttributes.codeObrigat.getDatabaseId(), "opcional", "S" ,"D"
			}};
			
			insertMappings(allPercursosUCTables, tablePlanDisc, tablePercursoUCA3ES, columnMappings);
			
			String tablePlanDiscAtrib = PlandiscAtrib.getDataSetInstance().getBeanClass().getSimpleName();
			columnMappings = new String[][] {
				 {PlandiscAtribFieldAttributes.codeASCur.getDatabaseId(), "anoCurricular", "S", "D"}
				 ,{PlandiscAtribFieldAttributes.tablePeriodos.getDatabaseId(), "tipoDuracao"}
			};			
			
			insertMappings(allPercursosUCTables, tablePlanDiscAtrib, tablePercursoUCA3ES, columnMappings);
																
		}
		return allPercursosUCTables;
	}
	
	/**
	 * Grid of ALRATRO course degrees with their mapped A3ES course type; PUT saves and DELETE
	 * removes a mapping.
	 */
	@OnAJAX("tiposCurso")
	public IJSONResponse getTiposCurso() throws DataSetException {
		
		JSONResponseDataSetGrid<TableGrausCurso> response = new JSONResponseDataSetGrid<TableGrausCurso>(TableGrausCurso.getDataSetInstance());
		response.addFields(TableGrausCurso.Fields.values());			
		response.addCalculatedField("grauMapeado", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {				
				return "";
			}
			
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				// Both the ALRATRO degree and its mapping entity carry the degree code, so either
				// can be rendered.
				Long codeGrau = null;
				if (record instanceof TableGrausCurso) {
					TableGrausCurso tableGrausCurso = (TableGrausCurso) record;
					codeGrau = tableGrausCurso.getCodeGrau();
				} else if (record instanceof MapTipoCurso) {
					MapTipoCurso mapVinculo = (MapTipoCurso) record;
					codeGrau = mapVinculo.getCodeGrau();
				}
				// The calculated "grauMapeado" looks up MapTipoCurso by degree code and renders
				// its A3ES course type id. It renders an empty string when either the mapping or
				// its id is missing.
				if (codeGrau != null) {
					MapTipoCurso mapeamento = MapTipoCurso.getInstance(codeGrau);
					if (mapeamento != null) {
						Long tipoCursoMapeado = mapeamento.getIdTipoCursoA3es();
						if (tipoCursoMapeado != null) {
							return tipoCursoMapeado.toString();
						}
					}
				}				
				return "";
			}
		});
		
		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		
		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			String codeGrauALRATRO = params.get("id");
			// A missing or null "grauMapeado" stores null. "id" must parse as a Long: "7" looks up
			// degree 7, while a blank id skips the lookup.
			Long codeTipoCursoA3ES = params.containsKey("grauMapeado") && params.get("grauMapeado") != null ? Long.valueOf(params.get("grauMapeado")) : null;
			TableGrausCurso tableGrauALRATRO = StringUtils.isNotBlank(codeGrauALRATRO) ? TableGrausCurso.getInstance(Long.valueOf(codeGrauALRATRO)) : null;
			RESTfullResponse actionResponse = new RESTfullResponse(true, null);
			// The mapping is written only when the ALRATRO degree exists. An unknown code still
			// gets a success response carrying no data.
			if (tableGrauALRATRO != null) {
				MapTipoCurso mapeamento = MapTipoCurso.getInstance(Long.valueOf(codeGrauALRATRO));
				if (mapeamento == null) {
					MapTipoCurso newMapeamento = new MapTipoCurso();
					newMapeamento.setCodeGrau(Long.valueOf(codeGrauALRATRO));
					newMapeamento.setIdTipoCursoA3es(codeTipoCursoA3ES);
					mapeamento = (MapTipoCurso) MapTipoCurso.getDataSetInstance().insert(newMapeamento);					
				} else {
					mapeamento.setIdTipoCursoA3es(codeTipoCursoA3ES);
					mapeamento = (MapTipoCurso) MapTipoCurso.getDataSetInstance().update(mapeamento);
				}
				actionResponse = new RESTfullResponse(true, mapeamento);							
			}
			response.setActionResponse(actionResponse);
		} else if (context.getRequest().getRestAction() == RESTAction.DELETE) {
			String codeGrauALRATRO = params.get("id");
			// A blank id sets no action response. An id with no mapping reports success; otherwise
			// the boolean from delete becomes the reported outcome.
			if (StringUtils.isNotBlank(codeGrauALRATRO)) {
				MapTipoCurso mapeamento = MapTipoCurso.getInstance(Long.valueOf(codeGrauALRATRO));
				RESTfullResponse actionResponse = new RESTfullResponse(true, null);
				if (mapeamento != null) {
					boolean result = MapTipoCurso.getDataSetInstance().delete(mapeamento);
					actionResponse = new RESTfullResponse(result, null);
				}
				response.setActionResponse(actionResponse);
			}
		}
		response.setHandleRESTActions(true, false, true, true);
		return response;
	}
        
        @OnAJAX("tiposCursosA3ES")
        public JSONResponseDataSetGrid<GenericBeanAttributes> getTiposCursosA3ES() throws DataSetException {
            
            ListDataSet<GenericBeanAttributes> ls = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id");
            
            // One row per cached A3ES course type, with its id and description, rebuilt on each
            // call.
            for (TipoCurso tipoCurso : getMapeamentosCache().getTiposCursoA3ESMap().values()) {
                GenericBeanAttributes record = new GenericBeanAttributes();
                
                record.setAttribute("id", tipoCurso.getId());
                record.setAttribute("descricao", tipoCurso.getDescricao());
                
                ls.insert(record);
            }
            
            JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ls);
            response.addField("id");
            response.addField("descricao");
            
            response.setHandleRESTActions(true, false, false, false);
                    
            return response;
            } 
	
	/**
	 * Grid of ALRATRO periods with their mapped A3ES duration type; PUT saves and DELETE removes a
	 * mapping.
	 */
	@OnAJAX("tiposDuracao")
	public IJSONResponse getTiposDuracao() throws DataSetException {
		
		JSONResponseDataSetGrid<TablePeriodos> response = new JSONResponseDataSetGrid<TablePeriodos>(TablePeriodos.getDataSetInstance());
		response.addFields(TablePeriodos.Fields.values());			
		response.addCalculatedField("tipoDuracaoMapeado", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {				
				return "";
			}
			
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				String codePeriodo = "";
				if (record instanceof TablePeriodos) {
					TablePeriodos periodo = (TablePeriodos) record;
					codePeriodo = periodo.getCodePeriodo();
				} else if (record instanceof MapTipoDuracaoUc) {
					MapTipoDuracaoUc periodo = (MapTipoDuracaoUc) record;
					codePeriodo = periodo.getCodePeriodo();
				}
				// Periods use a String code, so a blank code rather than null marks a record with
				// nothing to look up.
				if (StringUtils.isNotBlank(codePeriodo)) {
					MapTipoDuracaoUc mapeamento = MapTipoDuracaoUc.getInstance(codePeriodo);
					if (mapeamento != null) {
						Long tipoDuracaoMapeado = mapeamento.getTipoDuracaoUc();
						if (tipoDuracaoMapeado != null) {
							return tipoDuracaoMapeado.toString();
						}
					}
				}				
				return "";
			}
		});
		
		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		
		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			String codePeriodoALRATRO = params.get("id");
			// A missing or null "tipoDuracaoMapeado" stores null for the period instead of
			// removing its mapping.
			Long codePeriodoA3ES = params.containsKey("tipoDuracaoMapeado") && params.get("tipoDuracaoMapeado") != null ? Long.valueOf(params.get("tipoDuracaoMapeado")) : null;
			// The String period code is used unchanged as the key for both TablePeriodos and
			// MapTipoDuracaoUc, so no numeric parsing happens in this grid.
			TablePeriodos tiposDuracaoALRATRO = TablePeriodos.getInstance(codePeriodoALRATRO);
			RESTfullResponse actionResponse = new RESTfullResponse(true, null);
			if (tiposDuracaoALRATRO != null) {
				MapTipoDuracaoUc mapeamento = MapTipoDuracaoUc.getInstance(codePeriodoALRATRO);
				if (mapeamento == null) {
					MapTipoDuracaoUc newMapeamento = new MapTipoDuracaoUc();
					newMapeamento.setCodePeriodo(codePeriodoALRATRO);
					newMapeamento.setTipoDuracaoUc(codePeriodoA3ES);
					mapeamento = (MapTipoDuracaoUc) MapTipoDuracaoUc.getDataSetInstance().insert(newMapeamento);					
				} else {
					mapeamento.setTipoDuracaoUc(codePeriodoA3ES);
					mapeamento = (MapTipoDuracaoUc) MapTipoDuracaoUc.getDataSetInstance().update(mapeamento);
				}
				actionResponse = new RESTfullResponse(true, mapeamento);							
			}
			response.setActionResponse(actionResponse);
		} else if (context.getRequest().getRestAction() == RESTAction.DELETE) {
			String codePeriodoALRATRO = params.get("id");
			// DELETE looks the mapping up directly by the sent code. When nothing is found,
			// success is reported with nothing removed.
			MapTipoDuracaoUc mapeamento = MapTipoDuracaoUc.getInstance(codePeriodoALRATRO);
			RESTfullResponse actionResponse = new RESTfullResponse(true, null);
			if (mapeamento != null) {
				boolean result = MapTipoDuracaoUc.getDataSetInstance().delete(mapeamento);
				actionResponse = new RESTfullResponse(result, null);
			}
			response.setActionResponse(actionResponse);
		}
		response.setHandleRESTActions(true, false, true, true);
		return response;
	}
        
        
        
        
        @OnAJAX("tiposDuracaoA3ES")
        public JSONResponseDataSetGrid<GenericBeanAttributes> getTiposDuracaoA3ES() throws DataSetException {
            
            ListDataSet<GenericBeanAttributes> ls = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id");
            
            for (TipoDuracao tipoDuracao : getMapeamentosCache().getTiposDuracaoA3ESMap().values()) {
                GenericBeanAttributes record = new GenericBeanAttributes();
                
                record.setAttribute("id", tipoDuracao.getId());
                record.setAttribute("descricao", tipoDuracao.getDescricao());
                
                ls.insert(record);
            }

            JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ls);
            response.addField("id");
            response.addField("descricao");
            
            response.setHandleRESTActions(true, false, false, false);
                    
            return response;
        }
            
            /**
             * Fetches A3ES processes fresh on each call, bypassing the static cache, and returns
             * them as ProcessoBeans in response order with duplicates kept. An A3ESISException is
             * printed, reported through the context with the "erroAObterDadosA3ES" message, and
             * turned into a null return. The other checked exceptions propagate, and a blank
             * response gives an empty list.
             */
            private List<ProcessoBean> getTiposDuracaoUCWS() throws ConfigurationException, IOException, URISyntaxException, CryptoException {
                
                A3ESISHandlerImpl a3ESISHandler = new A3ESISHandlerImpl();
                
                String jsonResponse = null;
                List<Processo> result = null;
                List<ProcessoBean> mappedResult = new ArrayList<>();
                
                try {
                    Map<String, Object> resultMap = a3ESISHandler.obtemListaProcessos();
                    jsonResponse = resultMap == null ? null : StringUtils.toStringOrNull(resultMap.get("result"));
                    if (StringUtils.isNotBlank(jsonResponse)) {
                        ObjectMapper objectMapper = new ObjectMapper();
                        result = objectMapper.readValue(jsonResponse, new TypeReference<List<Processo>>() {
                        });
                    }
                    
                    if (result != null && !result.isEmpty()) {
                        
                        for (Processo processo : result) {
                            
                            ProcessoBean processoBean = new ProcessoBean(processo);
                            
                            List<InstituicoesEnsinoSuperior> instituicoesEnsinoSuperiorBeansList = new ArrayList<InstituicoesEnsinoSuperior>(
                                    processo.getInstituicoesEnsinoSuperior());
                            List<UnidadesOrganica> unidadesOrganicasBeanList = new ArrayList<UnidadesOrganica>(processo.getUnidadesOrganicas());

                            processoBean.setInstituicoesEnsinoSuperior(instituicoesEnsinoSuperiorBeansList);
                            processoBean.setUnidadesOrganicas(unidadesOrganicasBeanList);
                            mappedResult.add(processoBean);
                            
                        }
                        
                        
                    }
                    return mappedResult;
                    
                } catch (A3ESISException e) {
                    e.printStackTrace();
                    // The final two true arguments travel with the error message to the context
                    // together with the exception text, so the user sees both the message and the
                    // cause.
                    context.addResultMessage("error", messages.get("erroAObterDadosA3ES"),
                            e.getMessage(), true, true);
                    return null;
                }
            }
        
	
	/**
	 * Grid of ALRATRO branch types with their mapped A3ES path type; PUT saves and DELETE removes a
	 * mapping.
	 */
	@OnAJAX("tiposPercurso")
	public IJSONResponse getTiposPercurso() throws DataSetException {
		
		JSONResponseDataSetGrid<TableTipRamo> response = new JSONResponseDataSetGrid<TableTipRamo>(TableTipRamo.getDataSetInstance());
		response.addFields(TableTipRamo.Fields.values());			
		response.addCalculatedField("tipoPercursoMapeado", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {				
				return "";
			}
			
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				Long codeTipRamo = null;
				if (record instanceof TableTipRamo) {
					TableTipRamo tipRamo = (TableTipRamo) record;
					codeTipRamo = tipRamo.getCodeTipRamo();
				} else if (record instanceof MapTipoPercurso) {
					MapTipoPercurso tipoPercurso = (MapTipoPercurso) record;
					codeTipRamo = tipoPercurso.getCodeTipRamo();
				}
				// The calculated "tipoPercursoMapeado" renders the A3ES path type id stored in
				// MapTipoPercurso, or an empty string when there is none.
				if (codeTipRamo != null) {
					MapTipoPercurso mapeamento = MapTipoPercurso.getInstance(codeTipRamo);
					if (mapeamento != null) {
						Long tipoPercursoMapeado = mapeamento.getTipoPercurso();
						if (tipoPercursoMapeado != null) {
							return tipoPercursoMapeado.toString();
						}
					}
				}				
				return "";
			}
		});
		
		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		
		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			
			// Both ids are parsed as Longs up front. The mapping is written only when both are
			// present, so a PUT without "tipoPercursoMapeado" sets no action response, unlike the
			// grids that store a null A3ES id.
			Long codeTipRamoALRATRO = params.containsKey("id") && params.get("id") != null ? Long.valueOf(params.get("id")) : null;
			Long codePercursoA3ES = params.containsKey("tipoPercursoMapeado") && params.get("tipoPercursoMapeado") != null ? Long.valueOf(params.get("tipoPercursoMapeado")) : null;
			if (codeTipRamoALRATRO != null && codePercursoA3ES != null) {
				TableTipRamo tableTipRamo = TableTipRamo.getInstance(codeTipRamoALRATRO);
				RESTfullResponse actionResponse = new RESTfullResponse(true, null);
				if (tableTipRamo != null) {
					MapTipoPercurso mapeamento = MapTipoPercurso.getInstance(codeTipRamoALRATRO);
					if (mapeamento == null) {
						MapTipoPercurso newMapeamento = new MapTipoPercurso();
						newMapeamento.setCodeTipRamo(codeTipRamoALRATRO);
						newMapeamento.setTipoPercurso(codePercursoA3ES);
						mapeamento = (MapTipoPercurso) MapTipoPercurso.getDataSetInstance().insert(newMapeamento);					
					} else {
						mapeamento.setTipoPercurso(codePercursoA3ES);
						mapeamento = (MapTipoPercurso) MapTipoPercurso.getDataSetInstance().update(mapeamento);
					}
					actionResponse = new RESTfullResponse(true, mapeamento);							
				}
				response.setActionResponse(actionResponse);
			}
		} else if (context.getRequest().getRestAction() == RESTAction.DELETE) {
			// A missing id leaves the code null before the lookup. When no mapping is found,
			// success is reported with nothing removed.
			Long codeTipRamoALRATRO = params.containsKey("id") && params.get("id") != null ? Long.valueOf(params.get("id")) : null;
			MapTipoPercurso mapeamento = MapTipoPercurso.getInstance(codeTipRamoALRATRO);
			RESTfullResponse actionResponse = new RESTfullResponse(true, null);
			if (mapeamento != null) {
				boolean result = MapTipoPercurso.getDataSetInstance().delete(mapeamento);
				actionResponse = new RESTfullResponse(result, null);
			}
			response.setActionResponse(actionResponse);
		}
		response.setHandleRESTActions(true, false, true, true);
		return response;
	}
        
        
        @OnAJAX("tiposPercursoA3ES")
        public JSONResponseDataSetGrid<GenericBeanAttributes> getTiposPercursoA3ES() throws DataSetException {
            
            ListDataSet<GenericBeanAttributes> ls = new ListDataSet<>(GenericBeanAttributes.class, "id");
            
            for (TipoPercurso tipoPercurso : getMapeamentosCache().getTiposPercursoA3ESMap().values()) {
                GenericBeanAttributes record = new GenericBeanAttributes();
                
                record.setAttribute("id", tipoPercurso.getId());
                // Path types expose their name, which is shown here under "descricao" so the grid
                // shares the two-column layout of the other lists.
                record.setAttribute("descricao", tipoPercurso.getNome());
                
                ls.insert(record);
            }

            JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ls);
            response.addField("id");
            response.addField("descricao");
            
            response.setHandleRESTActions(true, false, false, false);
                    
            return response;
        }	
        
        /**
         * Grid of ALRATRO research unit types with their mapped A3ES type; PUT saves and DELETE
         * removes a mapping.
         */
        @OnAJAX("tiposUnidadesInvestigacao")
        public IJSONResponse getTiposUnidadesInvestigacao() throws DataSetException {
            
            JSONResponseDataSetGrid<TableTipoUi> response = new JSONResponseDataSetGrid<TableTipoUi>(TableTipoUi.getDataSetInstance());
            response.addFields(TableTipoUi.Fields.values());
            
            response.addCalculatedField("tableTipoUIMapeado", new AbstractCalcField() {
                
                @Override
                public String getOrderByField() {                
                    return "";
                }
                
                @Override
                public String getValue(Object record, String calcFieldID) throws ConfigurationException {
                    Long codeTipoUI = null;
                    if (record instanceof TableTipoUi) {
                        TableTipoUi tableTipoUi = (TableTipoUi) record;
                        codeTipoUI = tableTipoUi.getCodeTipoUi();
                    } else if (record instanceof MapTipoUi) {
                        MapTipoUi mapTipoUi = (MapTipoUi) record;
                        codeTipoUI = mapTipoUi.getCodeTipoUi();
                    }
                    // The calculated "tableTipoUIMapeado" renders the A3ES type id from MapTipoUi,
                    // or an empty string when there is no mapping or its id is null.
                    if (codeTipoUI != null) {
                        MapTipoUi mapeamento = MapTipoUi.getInstance(codeTipoUI);
                        if (mapeamento != null) {
                            Long tipoMapUinvestigacao = mapeamento.getIdTipoA3es();
                            if (tipoMapUinvestigacao != null) {
                                return tipoMapUinvestigacao.toString();
                            }
                        }
                    }               
                    return "";
                }
            });
            
            Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
            
            if (context.getRequest().getRestAction() == RESTAction.PUT) {
                String codeTipoUISIGES = params.get("id");
                Long codeTipoUIA3ES = params.containsKey("tableTipoUIMapeado") && params.get("tableTipoUIMapeado") != null ? Long.valueOf(params.get("tableTipoUIMapeado")) : null;
                // The ALRATRO type id arrives as text and is parsed each time it is used. For
                // example, "4" gives 4L for TableTipoUi, for the mapping lookup and for the new
                // mapping's key.
                TableTipoUi tableTipoUi = StringUtils.isNotBlank(codeTipoUISIGES) ? TableTipoUi.getInstance(Long.valueOf(codeTipoUISIGES)) : null;
                RESTfullResponse actionResponse = new RESTfullResponse(true, null);
                if (tableTipoUi != null) {
                    MapTipoUi mapeamento = MapTipoUi.getInstance(Long.valueOf(codeTipoUISIGES));
                    if (mapeamento == null) {
                        MapTipoUi newMapeamento = new MapTipoUi();
                        newMapeamento.setCodeTipoUi(Long.valueOf(codeTipoUISIGES));
                        newMapeamento.setIdTipoA3es(codeTipoUIA3ES);
                        mapeamento = (MapTipoUi) MapTipoUi.getDataSetInstance().insert(newMapeamento);                  
                    } else {
                        mapeamento.setIdTipoA3es(codeTipoUIA3ES);
                        mapeamento = (MapTipoUi) MapTipoUi.getDataSetInstance().update(mapeamento);
                    }
                    actionResponse = new RESTfullResponse(true, mapeamento);                            
                }
                response.setActionResponse(actionResponse);
            } else if (context.getRequest().getRestAction() == RESTAction.DELETE) {
                String codeTipoUISIGES = params.get("id");
                // A blank id skips the DELETE entirely and sets no action response.
                if (StringUtils.isNotBlank(codeTipoUISIGES)) {
                    MapTipoUi mapeamento = MapTipoUi.getInstance(Long.valueOf(codeTipoUISIGES));
                    RESTfullResponse actionResponse = new RESTfullResponse(true, null);
                    if (mapeamento != null) {
                        boolean result = MapTipoUi.getDataSetInstance().delete(mapeamento);
                        actionResponse = new RESTfullResponse(result, null);
                    }
                    response.setActionResponse(actionResponse);
                } 
            }
            response.setHandleRESTActions(true, false, true, true);
            return response;
            
        }
        
        @OnAJAX("tiposUnidadesInvestigacaoA3ES")
        public JSONResponseDataSetGrid<GenericBeanAttributes> getTiposUnidadesInvestigacaoA3ES() throws DataSetException {
            
            ListDataSet<GenericBeanAttributes> ls = new ListDataSet<>(GenericBeanAttributes.class, "id");
            
            for (TipoUinvestigacao tipoUinvestigacao : getMapeamentosCache().getTiposUInvestigacaoA3ESMap().values()) {
                
                
                GenericBeanAttributes record = new GenericBeanAttributes();
                
                record.setAttribute("id", tipoUinvestigacao.getId());
                // Research unit types come from the cache, with the type name used as "descricao".
                record.setAttribute("descricao", tipoUinvestigacao.getTipoUinvestigacao());
                
                ls.insert(record);
            }

            JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ls);
            response.addField("id");
            response.addField("descricao");
            
            response.setHandleRESTActions(true, false, false, false);
                    
            return response;
        }
        
        @OnAJAX("tiposVinculosA3ES")
        public JSONResponseDataSetGrid<GenericBeanAttributes> getTiposVinculosA3ES() throws DataSetException {
            
            ListDataSet<GenericBeanAttributes> ls = new ListDataSet<>(GenericBeanAttributes.class, "id");
            
            // Teacher links carry both a name and a description, so this grid has three columns
            // (id, nome, descricao) instead of two.
            for (VinculoDocente vinculoDocente : getMapeamentosCache().getTiposVinculosA3ESMap().values()) {
                GenericBeanAttributes record = new GenericBeanAttributes();
                
                record.setAttribute("id", vinculoDocente.getId());
                record.setAttribute("nome", vinculoDocente.getNameVinculo());
                record.setAttribute("descricao", vinculoDocente.getDescricao());
                
                ls.insert(record);
            }

            JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ls);
            response.addField("id");
            response.addField("nome");
            response.addField("descricao");
            
            response.setHandleRESTActions(true, false, false, false);
                    
            return response;
            }        
       
        

	/**
	 * Builds 22 rows under "UnidadeCurricular" in three blocks: 16 from TableDiscip, five labelled
	 * with Plandisc, and one from Disopcao. Only the first two and the first three of the Plandisc
	 * block carry "S".
	 */
	private ListDataSet<GenericBeanAttributes> getUCTablesDataSet() throws DataSetException{
				
		if(allUCTables.size() == 0) {
			

			String tableDiscipA3ES = "UnidadeCurricular";
			String tableDiscipALRATRO = TableDiscip.getDataSetInstance().getBeanClass().getSimpleName();
			
			String[][] columnMappings = {{TableDiscipFieldAttributes.descDiscip.getDatabaseId(), "descricao", "S","D"}
                                        ,{TableDiscipFieldAttributes.descDiscip.getDatabaseId() + " (" + messages.get("dicionario") + ")", "descricaoEn", "S", "T"}
			                            ,{TableDiscipFieldAttributes.conteudo.getDatabaseId(), "conteudos"}
			                            ,{TableDiscipFieldAttributes.conteudoEn.getDatabaseId(), "conteudosEn"}
			                            ,{TableDiscipFieldAttributes.coerenciaConteudos.getDatabaseId(), "coerenciaConteudos"}
			                            ,{TableDiscipFieldAttributes.coerenciaConteudosEn.getDatabaseId(), "coerenciaConteudosEn"}
			                            ,{TableDiscipFieldAttributes.metodosEnsino.getDatabaseId(), "metodologias"}
			                            ,{TableDiscipFieldAttributes.metodosEnsinoEn.getDatabaseId(), "metodologiasEn"}
			                            ,{TableDiscipFieldAttributes.coerenciaMetodologias.getDatabaseId(), "coerenciaMetodologias"}
			                            ,{TableDiscipFieldAttributes.coerenciaMetodologiasEn.getDatabaseId(), "coerenciametodologiasEn"}
			                            ,{TableDiscipFieldAttributes.metodosAvaliacao.getDatabaseId(), "avaliacao"}
			                            ,{TableDiscipFieldAttributes.metodosAvaliacaoEn.getDatabaseId(), "avaliacaoEn"}
			                            ,{TableDiscipFieldAttributes.bibliografia.getDatabaseId(), "bibliografia"}
			                            ,{TableDiscipFieldAttributes.bibliografiaEn.getDatabaseId(), "bibliografiaEn"}
			                            ,{TableDiscipFieldAttributes.observacoes.getDatabaseId(), "observacoes"}
			                            ,{TableDiscipFieldAttributes.observacoesEn.getDatabaseId(), "observacoesEn"}
			                             };
			insertMappings(allUCTables, tableDiscipALRATRO, tableDiscipA3ES, columnMappings);
			
			String tablePlanDisc = Plandisc.getDataSetInstance().getBeanClass().getSimpleName();
			
			// The period code column comes from TablePeriodosFieldAttributes but is labelled with
			// the Plandisc table name. Its row id is therefore the Plandisc name followed by that
			// column id.
			columnMappings = new String[][] {{TablePeriodosFieldAttributes.codePeriodo.getDatabaseId(), "tipoDuracaoId", "S", "M"}
                                            ,{PlandiscFieldAttributes.tableEstruturaDiscip.getDatabaseId(), "tipo", "S", "D"}
			                                ,{PlandiscFieldAttributes.hourTotalTrabalho.getDatabaseId(), "hrTotalTrabalho", "S", "D"}
			                                ,{PlandiscFieldAttributes.hourTotalContacto.getDatabaseId(), "hrTotalContacto"}
                                            ,{PlandiscFieldAttributes.tableGrupos.getDatabaseId(), "unidadeCurricularMae"}
                                            };
			
			insertMappings(allUCTables, tablePlanDisc, tableDiscipA3ES, columnMappings);
			
			String tableDisOpcao = Disopcao.getDataSetInstance().getBeanClass().getSimpleName();
			// The parent unit comes from a Plandisc column above and the child unit from Disopcao,
			// both under the same A3ES entity.
			columnMappings = new String[][] {
			 {DisopcaoFieldAttributes.tableDiscip.getDatabaseId(), "unidadeCurricularFilha"}
			};
			insertMappings(allUCTables, tableDisOpcao, tableDiscipA3ES, columnMappings);
		}
		return allUCTables;
	}
	
		
	
	/**
	 * Grid of ALRATRO research units with their mapped A3ES research unit; PUT saves and DELETE
	 * removes a mapping.
	 */
	@OnAJAX("unidadesInvestigacao")
	public IJSONResponse getUnidadesInvestigacao() throws DataSetException {
		
		JSONResponseDataSetGrid<TableUnidInvestigacao> response = new JSONResponseDataSetGrid<TableUnidInvestigacao>(TableUnidInvestigacao.getDataSetInstance());
		response.addFields(TableUnidInvestigacao.Fields.values());			
		response.addCalculatedField("tableUIMapeado", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {				
				return "";
			}
			
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				Long codeUI = null;
				if (record instanceof TableUnidInvestigacao) {
					TableUnidInvestigacao tableUnidInvestigacao = (TableUnidInvestigacao) record;
					codeUI = tableUnidInvestigacao.getId();
				} else if (record instanceof MapUinvestigacao) {
					MapUinvestigacao mapTipoUi = (MapUinvestigacao) record;
					codeUI = mapTipoUi.getIdUinvestigacao();
				}
				// The calculated "tableUIMapeado" reads MapUinvestigacao by the ALRATRO research
				// unit id and renders its A3ES research unit id, or an empty string.
				if (codeUI != null) {
					MapUinvestigacao mapeamento = MapUinvestigacao.getInstance(codeUI);
					if (mapeamento != null) {
						Long mapeamentoCodeUi = mapeamento.getIdUinvestigacaoA3es();
						if (mapeamentoCodeUi != null) {
							return mapeamentoCodeUi.toString();
						}
					}
				}				
				return "";
			}
		});
		
		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		
		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			String codeTipoUISIGES = params.get("id");
			// A missing or null "tableUIMapeado" stores null for the unit. The ALRATRO id must
			// parse as a Long, so "15" maps unit 15.
			Long codeUIA3ES = params.containsKey("tableUIMapeado") && params.get("tableUIMapeado") != null ? Long.valueOf(params.get("tableUIMapeado")) : null;
			TableUnidInvestigacao tableUnidInvestigacao = StringUtils.isNotBlank(codeTipoUISIGES) ? TableUnidInvestigacao.getInstance(Long.valueOf(codeTipoUISIGES)) : null;
			RESTfullResponse actionResponse = new RESTfullResponse(true, null);
			if (tableUnidInvestigacao != null) {
				MapUinvestigacao mapeamento = MapUinvestigacao.getInstance(Long.valueOf(codeTipoUISIGES));
				// Upsert by ALRATRO research unit id.
				if (mapeamento == null) {
					MapUinvestigacao newMapeamento = new MapUinvestigacao();
					newMapeamento.setIdUinvestigacao(Long.valueOf(codeTipoUISIGES));
					newMapeamento.setIdUinvestigacaoA3es(codeUIA3ES);
					mapeamento = (MapUinvestigacao) MapUinvestigacao.getDataSetInstance().insert(newMapeamento);					
				} else {
					mapeamento.setIdUinvestigacaoA3es(codeUIA3ES);
					mapeamento = (MapUinvestigacao) MapUinvestigacao.getDataSetInstance().update(mapeamento);
				}
				actionResponse = new RESTfullResponse(true, mapeamento);							
			}
			response.setActionResponse(actionResponse);
		} else if (context.getRequest().getRestAction() == RESTAction.DELETE) {
			String codeUISIGES = params.get("id");
			// A blank id sets no action response. Otherwise a found mapping is deleted and the
			// boolean from delete is reported.
			if (StringUtils.isNotBlank(codeUISIGES)) {
				MapUinvestigacao mapeamento = MapUinvestigacao.getInstance(Long.valueOf(codeUISIGES));
				RESTfullResponse actionResponse = new RESTfullResponse(true, null);
				if (mapeamento != null) {
					boolean result = MapUinvestigacao.getDataSetInstance().delete(mapeamento);
					actionResponse = new RESTfullResponse(result, null);
				}
				response.setActionResponse(actionResponse);
			} 
		}
		response.setHandleRESTActions(true, false, true, true);
		return response;
	}
	
        
        @OnAJAX("unidadesInvestigacaoA3ES")
        public JSONResponseDataSetGrid<GenericBeanAttributes> getUnidadesInvestigacaoA3ES() throws DataSetException {
            
            ListDataSet<GenericBeanAttributes> ls = new ListDataSet<>(GenericBeanAttributes.class, "id");
            
            // Research units carry four columns: id, name, FCT classification and IES, all copied
            // from the cached objects.
            for (UnidadeInvestigacao unidadeInvestigacao : getMapeamentosCache().getUnidadesInvestigacaoA3ESMap().values()) {
                
                
                GenericBeanAttributes record = new GenericBeanAttributes();
                
                record.setAttribute("id", unidadeInvestigacao.getId());
                record.setAttribute("descricao", unidadeInvestigacao.getUnidadeInvestigacao());
                record.setAttribute("classificacaoFCT", unidadeInvestigacao.getClassificacaoFct());
                record.setAttribute("ies", unidadeInvestigacao.getIes());
                
                ls.insert(record);
            }

            JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ls);
            response.addField("id");
            response.addField("descricao");
            response.addField("classificacaoFCT");
            response.addField("ies");            
            response.setHandleRESTActions(true, false, false, false);
                    
            return response;
        }
        
	
	/**
	 * Grid of ALRATRO careers with their mapped A3ES teacher link; PUT saves and DELETE removes a
	 * mapping.
	 */
	@OnAJAX("vinculos")
	public IJSONResponse getVinculos() throws DataSetException {
		
		JSONResponseDataSetGrid<TableCarreira> response = new JSONResponseDataSetGrid<TableCarreira>(TableCarreira.getDataSetInstance());
		response.addFields(TableCarreira.Fields.values());			
		response.addCalculatedField("vinculoMapeado", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {				
				return "";
			}
			
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				Long codeCarreira = null;
				if (record instanceof TableCarreira) {
					TableCarreira carreira = (TableCarreira) record;
					codeCarreira = carreira.getCodeCarreira();
				} else if (record instanceof MapVinculo) {
					MapVinculo mapVinculo = (MapVinculo) record;
					codeCarreira = mapVinculo.getCodeCarreira();
				}
				// The calculated "vinculoMapeado" looks up MapVinculo by career code and renders
				// its A3ES link id, or an empty string.
				if (codeCarreira != null) {
					MapVinculo mapeamento = MapVinculo.getInstance(codeCarreira);
					if (mapeamento != null) {
						Long vinculoMapeado = mapeamento.getVinculoId();
						if (vinculoMapeado != null) {
							return vinculoMapeado.toString();
						}
					}
				}				
				return "";
			}
		});
		
		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		
		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			String codeCarreiraALRATRO = params.get("id");
			Long codeVinculoA3ES = params.containsKey("vinculoMapeado") && params.get("vinculoMapeado") != null ? Long.valueOf(params.get("vinculoMapeado")) : null;
			// A blank career id skips the lookup. A missing or null "vinculoMapeado" stores null
			// as the link.
			TableCarreira tableCarreiraALRATRO = StringUtils.isNotBlank(codeCarreiraALRATRO) ? TableCarreira.getInstance(Long.valueOf(codeCarreiraALRATRO)) : null;
			RESTfullResponse actionResponse = new RESTfullResponse(true, null);
			if (tableCarreiraALRATRO != null) {
				MapVinculo mapeamento = MapVinculo.getInstance(Long.valueOf(codeCarreiraALRATRO));
				if (mapeamento == null) {
					MapVinculo newMapeamento = new MapVinculo();
					newMapeamento.setCodeCarreira(Long.valueOf(codeCarreiraALRATRO));
					newMapeamento.setVinculoId(codeVinculoA3ES);
					mapeamento = (MapVinculo) MapVinculo.getDataSetInstance().insert(newMapeamento);					
				} else {
					mapeamento.setVinculoId(codeVinculoA3ES);
					mapeamento = (MapVinculo) MapVinculo.getDataSetInstance().update(mapeamento);
				}
				actionResponse = new RESTfullResponse(true, mapeamento);							
			}
			response.setActionResponse(actionResponse);
		} else if (context.getRequest().getRestAction() == RESTAction.DELETE) {
			String codeCarreiaALRATRO = params.get("id");
			// DELETE removes the career's mapping when one exists. A blank id sets no action
			// response.
			if (StringUtils.isNotBlank(codeCarreiaALRATRO)) {
				MapVinculo mapeamento = MapVinculo.getInstance(Long.valueOf(codeCarreiaALRATRO));
				RESTfullResponse actionResponse = new RESTfullResponse(true, null);
				if (mapeamento != null) {
					boolean result = MapVinculo.getDataSetInstance().delete(mapeamento);
					actionResponse = new RESTfullResponse(result, null);
				}
				response.setActionResponse(actionResponse);
			}
		}
		response.setHandleRESTActions(true, false, true, true);
		return response;
	}
		
	/**
	 * Adds one grid row per mapping, each given as {ALRATRO column, A3ES field[, required[, required
	 * type]]}.
	 */
	private void insertMappings(
			ListDataSet<GenericBeanAttributes> allMappedTables,
			String tableDiscipALRATRO,
			String tableDiscipA3ES,
			String[][] columnMappings) throws DataSetException {
		// Entries are read by position: index 0 is the ALRATRO column label, 1 the A3ES field, 2
		// the required flag and 3 its type. For {"x", "y"} the row gets required "N" and
		// requiredType ""; for {"x", "y", "S", "D"} it gets "S" and "D". An entry with fewer than
		// two elements throws ArrayIndexOutOfBoundsException. Rows inserted before such a failure
		// stay in the set, which then counts as already built.
		for (String[] mapping : columnMappings) {
			String colunaALRATRO = mapping[0];
			String colunaA3ES = mapping[1];
			String required = mapping.length > 2 ? mapping[2] : "N";
			String requiredType = mapping.length > 3 ? mapping[3] : "";
			allMappedTables
					.insert(createRecord(tableDiscipALRATRO, colunaALRATRO,
							tableDiscipA3ES, colunaA3ES, required, requiredType));
		}
	}
	
	/**
	 * Prebuilds every mapping set except FormacaoPedagogica. Each getter already returns its own
	 * field unchanged once it is filled, so these size checks and assignments keep the same
	 * objects. Several labels read "dicionario", so messages must be injected before this runs.
	 */
	private void refreshAllMappedTables() throws DataSetException {
		
	// UnidadeCurricular
		
	    if (allUCTables.size() == 0)
            allUCTables = getUCTablesDataSet();			
		if (allAreaCientificaTables.size() == 0)
            allAreaCientificaTables = getAreasCientificasDataSet();
        if (allAreaCientificaUCTables.size() == 0)
            allAreaCientificaUCTables = getAreaCientificaUCTablesDataSet();	        
    //Percurso
        if (allPercursosTables.size() == 0)
            allPercursosTables = getPercursosTablesDataSet();
        if (allPercursosUCTables.size() == 0)
            allPercursosUCTables = getPercursosUCTablesDataSet();
        if (allPercursosAreaTables.size() == 0)
            allPercursosAreaTables = getPercursosAreaTablesDataSet();
    // HorasTipoEnsino
        if (allHorasEnsinoTables.size() == 0)
            allHorasEnsinoTables = getHorasEnsinoDataSet();
	// DocentesUC
        if (allDocentesUCTables.size() == 0)
            allDocentesUCTables = getDocentesUCDataSet();
    //ProcessoDocente 
        if (allDocentesTables.size() == 0)
            allDocentesTables = getDocentesTablesDataSet();
        if (allOutrosGrausDocentesDataSet.size() == 0)
            allOutrosGrausDocentesDataSet = getOutrosGrausDocentesDataSet();
        if (distribuicaoServicoDocenteDataSet.size() == 0)
            distribuicaoServicoDocenteDataSet=getDistribuicaoServicoDocenteDataSet();
	 //FormacaoPedagogica
        //Not added columns
    }
	
}
