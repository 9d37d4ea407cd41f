/*
 * Backs the page where a weighted average for one evaluation season is defined as sets of other
 * evaluation moments, each carrying a weight and a fail flag. The session-scoped codes (year,
 * period, discipline, class, evaluation group and evaluation) pick the target season, and every
 * AJAX handler, the grid and the form read them. Combo handlers list candidate seasons and
 * existing set numbers, the grid handler lists the records and applies PUT and DELETE requests,
 * and the form handler inserts new records. Writes go through getPodeGerirConjuntos: teachers need
 * the season to allow teacher changes, and grid edits must also belong to the season in the
 * session.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TurmaMedia;
import pt.bratevex.alratro.model.data.cse.TurmaMediaId;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Defini\u00e7\u00e3o dos momentos de avalia\u00e7\u00e3o que, através da média ponderada, definem a nota da \u00e9poca de avalia\u00e7\u00e3o", service = "GestaoAvaliacoesTurmaService")
@View(target="csenet/epocasavaliacao/MediasEpoca.jsp")
@Callback
public class MediasEpoca {

	public static final String MEDIAS_EPOCA_GRELHA_ID = "mediasEpocaGrelha";
	
	@Context
	protected IDIFContext context;
	
	@Parameter
	protected String customPrefixID;
	
	@InjectDocente
	protected DocenteUser docenteUser;
	
	@Parameter(defaultValue = "350")
	protected Long forcedGridHeight;

	@InjectDocente
	protected FuncionarioUser funcionarioUser;
	
	/**
	 * The six session parameters from here to mediaCodeTurma identify the target average, and most
	 * handlers assume all of them are set together.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected Long mediaCodeAvalia;
	
	@Parameter(scope = ParameterScope.SESSION)
	protected Long mediaCodeDiscip;
	
	@Parameter(scope = ParameterScope.SESSION)
	protected Long mediaCodeGruAva;
	
	@Parameter(scope = ParameterScope.SESSION)
	protected String mediaCodeLectivo;
		
	@Parameter(scope = ParameterScope.SESSION)
	protected String mediaCodePeriodo;
	
	@Parameter(scope = ParameterScope.SESSION)
	protected String mediaCodeTurma;
	
	@Parameter(linkToForm = "addMomentoMediaForm", constraints = "required")
	protected Long mediaConjuntoExistente;
	
	@Parameter(linkToForm = "addMomentoMediaForm", constraints = "required", defaultValue = "1")
	protected Long mediaConjuntoNovo;
	
	/**
	 * "N" asks for a new set number and "E" reuses mediaConjuntoExistente; the dependent rule ties
	 * that field to the value "E".
	 */
	@Parameter(linkToForm = "addMomentoMediaForm", defaultValue = "N")
	@Rule(ruleId = "dependent", parameters = {"mediaConjuntoExistente"}, value = "E")
	protected String mediaConjuntoTipo;
	
	@Parameter(linkToForm = "addMomentoMediaForm", constraints = "required")
	protected String mediaEpoca;
	
	@InjectALRATRO
	protected ISIGESInstance alratro;
	
	@InjectMessages
	Map<String, String> stageMessages;
	
	private CSERules cseRules;
		
	/**
	 * Resets the set type on every run of the stage so the form always opens on the new-set
	 * option.
	 */
	@Execute
	public void execute()
	{
		this.mediaConjuntoTipo = "N";
	}
	
	/**
	 * Creates the rules object on first use and keeps it for the rest of this stage instance, so
	 * getMediasEpoca does not build it again on each call.
	 */
	protected CSERules getCSERules() throws Exception
	{
		if(cseRules == null)
		{
			cseRules = CSERules.getInstance(this.alratro);
		}
		return cseRules;
	}
	
	/**
	 * Returns an empty combo while mediaCodeAvalia is null; once it is set, the discipline and
	 * group codes are also dereferenced, so they must be set as well.
	 */
	@OnAJAX("conjuntos")
	public IJSONResponse getConjuntos() throws DataSetException
	{
		JSONResponseComboBox result = new JSONResponseComboBox();
		
		if(mediaCodeAvalia != null)
		{
			// LinkedHashMap keeps the ascending order from the sort below; key and label are both
			// the set number. Several records share one set, so rows with sets 1, 1, 2 give {1=1,
			// 2=2}.
			Map<String, String> map = new LinkedHashMap<String, String>();
			Query<TurmaMedia> query = this.alratro.getCSE().getTurmaMediaDataSet().query();
			
			query.equals(TurmaMedia.FK().id().CODELECTIVO(), this.mediaCodeLectivo);
			query.equals(TurmaMedia.FK().id().CODEDURACAO(), this.mediaCodePeriodo);
			query.equals(TurmaMedia.FK().id().CODEDISCIP(), this.mediaCodeDiscip.toString());
			query.equals(TurmaMedia.FK().id().CODETURMA(), this.mediaCodeTurma);
			query.equals(TurmaMedia.FK().id().CODEGRUAVA(), this.mediaCodeGruAva.toString());
			query.equals(TurmaMedia.FK().id().CODEAVALIA(), this.mediaCodeAvalia.toString());
		
			query.sortBy(TurmaMedia.FK().id().CONJUNTO());
			for (TurmaMedia media : query.asList()) 
			{
				if(!map.containsKey(media.getId().getConjunto().toString()))
				{
					map.put(media.getId().getConjunto().toString(), media.getId().getConjunto().toString());
				}
			}
			
			result.setRecords(map);
		}
		
		return result;
	}
	
	public String getCustomPrefixID()
	{
		return customPrefixID;
	}

	/**
	 * True only when the target season's row has DocAltEpo equal to "S"; without both codes there
	 * is nothing to look up and the answer is false.
	 */
	public Boolean getDocentePodeAlterarEpoca() throws DataSetException
	{
		if(this.mediaCodeGruAva != null && this.mediaCodeAvalia != null)
		{
			TableEpoava epoca = this.alratro.getCSE().getTableEpoavaDataSet().query().equals(TableEpoava.FK().id().CODEGRUAVA(), this.mediaCodeGruAva.toString()).equals(TableEpoava.FK().id().CODEAVALIA(), this.mediaCodeAvalia.toString()).singleValue();
			
			return "S".equals(epoca.getDocAltEpo().toString());
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Lists only published seasons for the moment picker and leaves out the target season, so it
	 * cannot be averaged into itself.
	 */
	@OnAJAX("epocasAvaliacao")
	public IJSONResponse getEpocasAvaliacao()
	{
		JSONResponseDataSetComboBox<TableEpoava> response = new JSONResponseDataSetComboBox<TableEpoava>(this.alratro.getCSE().getTableEpoavaDataSet(), "descAvalia", true);
		
		response.addFilter(new Filter("codePublica", FilterType.EQUALS, "S"));
		
		if(this.mediaCodeGruAva != null && this.mediaCodeAvalia != null)
		{
			// Compares group and evaluation joined by a dash on both sides; with target codes 3
			// and 7 every row whose joined pair is 3-7 is excluded.
			response.addFilter(new Filter(FilterType.SQL, "cd_gru_ava ||'-'|| cd_avalia <> "+this.mediaCodeGruAva+"||'-'||"+this.mediaCodeAvalia));
		}
		else
		{
			// No target season yet, so the always-false condition yields an empty list.
			response.addFilter(new Filter(FilterType.SQL, "1=2"));
		}
		
		
		response.setOrderByField("descAvalia");
		
		return response;
	}

	public Long getForcedGridHeight()
	{
		return forcedGridHeight;
	}
	
	/**
	 * The role flags come from the user preferences tied to the current context;
	 * getPodeGerirConjuntos uses the teacher flag.
	 */
	public Boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException
	{
		return NetpaUserPreferences.getUserPreferences(context).isDocente();
	}

	public Boolean getIsFuncionario() throws NetpaUserPreferencesException, ConfigurationException
	{
		return NetpaUserPreferences.getUserPreferences(context).isFuncionario();
	}

	/**
	 * Answers null while no discipline is in the session; otherwise it builds the grid, applies
	 * any PUT or DELETE in the request, and stores the grid's data set in the session before
	 * returning it.
	 */
	@OnAJAX("mediasEpoca")
	public IJSONResponse getMediasEpoca() throws Exception 
	{
		if(this.mediaCodeDiscip == null)
		{
			return null;
		}
		else
		{
			JSONResponseDataSetGrid<GenericBeanAttributes> response = null;
			// Columns copied from each result record into the grid; ID holds the composite key
			// that PUT and DELETE split back into its parts.
			String fields[] = new String[] { "ID", "CONJUNTO", "CD_LECTIVO", "DS_LECTIVO", "CD_DURACAO", "DS_DURACAO","CD_DISCIP", "DS_DISCIP", "CD_TURMA", "CD_GRU_AVA", "CD_AVALIA", "DS_AVALIA_MEDIA", "CD_GRU_AVA_ORI", "CD_AVALIA_ORI", "EPOCA_ORI", "DS_AVALIA_ORI", "NR_PONDERA", "REPROVA_EPOCA", "DOC_ALT_EPO" };
			
			//Retorna o resultado dos momentos de avalia\u00e7\u00e3o que, no conjunto definido, originam o calculo da m\u00e9dia ponderada para a \u00e9poca especificada
			response = new JSONResponseDataSetGrid<GenericBeanAttributes>(getCSERules().getMediasEpoca(this.mediaCodeLectivo, this.mediaCodePeriodo, this.mediaCodeDiscip, this.mediaCodeTurma, this.mediaCodeGruAva, this.mediaCodeAvalia).getResult(), fields);
			response.addDefaultSort(new Sort(SortMode.ASCENDING, "ID"));
			// Enables REST actions on the grid; PUT and DELETE are handled below, and their
			// outcome is set as the action response.
			response.setHandleRESTActions(true, true, true, true, null);
			
			// Per-row flag for the view: always "false" for staff, otherwise "true" unless the
			// row's DOC_ALT_EPO is "S", so a teacher row with "N" yields "true".
			response.addCalculatedField("naoPodeAlterarEpoca", new AbstractCalcField()
			{
				// Evaluated once when the calculated field is created, not once per record.
				final boolean isFuncionario = getIsFuncionario();
				@Override
				public String getOrderByField()
				{
					// The calculated column has no field to sort on.
					return null;
				}

				@Override
				public String getValue(Object record, String calcFieldID) throws ConfigurationException
				{
					if(isFuncionario)
					{
						return "false";
					}
					else
					{
						IBeanAttributes r = (IBeanAttributes)record;
						
						return Boolean.toString(!"S".equals(r.getAttributeAsString("DOC_ALT_EPO")));
					}
				}
			});
			
			// PUT updates the weight and/or the fail flag of a single record named by the id in
			// the request body.
			if(context.getRequest().getRestAction() == RESTAction.PUT)
			{
				RESTfullResponse restFullResponse = null;
				
				try
				{
					Map<String, String> results = response.getBeanAttributesFromJSONRequestBody(context);
					
					//Id = CodeConjunto + "-" + CodeAno + "-" + CodePeriodo + "-" + CodeDiscip + "-" + CodeTurma + "-" + CodeGruAva + "-" + CodeAvalia + "-" + CodeGruAvaOri + "-" + CodeAvaliaOri;
					String id = results.get("id");
					// The permission check runs before the id is split, and it also rejects ids
					// whose parts 1 to 6 differ from the session target.
					if(!podeGerirRegisto(id))
					{
						throw new Exception("Sem permiss\u00e3o para alterar o registo.");
					}
					// An id with fewer than nine dash-separated parts throws here, and the catch
					// below turns it into a failed response.
					String conjunto = id.split("-")[0];
					String anoLectivo = id.split("-")[1];
					String periodoLectivo = id.split("-")[2];
					String disciplina = id.split("-")[3];
					String turma = id.split("-")[4];
					String epoca = id.split("-")[5];
					String momento = id.split("-")[6];
					String epocaOri = id.split("-")[7];
					String momentoOri = id.split("-")[8];
					
					String ponderacao = null;
					if(results.containsKey("NR_PONDERA"))
					{
						ponderacao = results.get("NR_PONDERA");
						// Accepts a decimal comma, so "12,5" becomes "12.5"; the BigDecimal that
						// follows only validates, and a parse failure is reported with the stage's
						// own message.
						ponderacao = ponderacao.replaceAll(",", ".");
						try
						{
							new BigDecimal(ponderacao);
						}
						catch(Exception e)
						{
							throw new Exception(this.stageMessages.get("erroValorNumerico"));
						}
					}
					
					Query<TurmaMedia> turmaMediaQuery = this.alratro.getCSE().getTurmaMediaDataSet().query();
					
					turmaMediaQuery.equals(TurmaMedia.FK().id().CONJUNTO(), conjunto);
					turmaMediaQuery.equals(TurmaMedia.FK().id().CODELECTIVO(), anoLectivo);
					turmaMediaQuery.equals(TurmaMedia.FK().id().CODEDURACAO(), periodoLectivo);
					turmaMediaQuery.equals(TurmaMedia.FK().id().CODEDISCIP(), disciplina);
					turmaMediaQuery.equals(TurmaMedia.FK().id().CODETURMA(), turma);
					turmaMediaQuery.equals(TurmaMedia.FK().id().CODEGRUAVA(), epoca);
					turmaMediaQuery.equals(TurmaMedia.FK().id().CODEAVALIA(), momento);
					turmaMediaQuery.equals(TurmaMedia.FK().id().CODEGRUAVAORI(), epocaOri);
					turmaMediaQuery.equals(TurmaMedia.FK().id().CODEAVALIAORI(), momentoOri);
					
					// All nine key parts are matched, so the query narrows to one record.
					TurmaMedia turmaMedia = turmaMediaQuery.singleValue();
					
					// Only the attributes present in the body are changed; the rest keep their
					// stored values.
					if(results.containsKey("NR_PONDERA"))
					{
						turmaMedia.setNumberPondera(new BigDecimal(ponderacao));
					}
					
					if(results.containsKey("REPROVA_EPOCA"))
					{
						turmaMedia.setReprovaEpoca(results.get("REPROVA_EPOCA"));
					}
					
					this.alratro.getCSE().getTurmaMediaDataSet().update(turmaMedia);
					
					restFullResponse = new RESTfullResponse(true, turmaMedia);
					
				}
				catch(Exception e)
				{
					// Any failure, including the permission and number checks, is returned to the
					// grid as a failed response with the exception message instead of propagating.
					restFullResponse = new RESTfullResponse(e.getMessage(), false, null);
				}
				
				response.setActionResponse(restFullResponse);
			}
			
			// DELETE with a blank id matches neither branch, so no action response is set for it.
			if(context.getRequest().getRestAction() == RESTAction.DELETE)
			{
				Map<String, String> results = response.getBeanAttributesFromJSONRequestBody(context);
				String id = results.get("id");
				
				if(StringUtils.isNotBlank(id) && !podeGerirRegisto(id))
				{
					response.setActionResponse(new RESTfullResponse("Sem permiss\u00e3o para alterar o registo.", false, null));
				}
				else if(StringUtils.isNotBlank(id))
				{
					String conjunto = id.split("-")[0];
					String anoLectivo = id.split("-")[1];
					String periodoLectivo = id.split("-")[2];
					String disciplina = id.split("-")[3];
					String turma = id.split("-")[4];
					String epoca = id.split("-")[5];
					String momento = id.split("-")[6];
					String epocaOri = id.split("-")[7];
					String momentoOri = id.split("-")[8];
					
					Query<TurmaMedia> turmaMediaQuery = this.alratro.getCSE().getTurmaMediaDataSet().query();
					
					turmaMediaQuery.equals(TurmaMedia.FK().id().CONJUNTO(), conjunto);
					turmaMediaQuery.equals(TurmaMedia.FK().id().CODELECTIVO(), anoLectivo);
					turmaMediaQuery.equals(TurmaMedia.FK().id().CODEDURACAO(), periodoLectivo);
					turmaMediaQuery.equals(TurmaMedia.FK().id().CODEDISCIP(), disciplina);
					turmaMediaQuery.equals(TurmaMedia.FK().id().CODETURMA(), turma);
					turmaMediaQuery.equals(TurmaMedia.FK().id().CODEGRUAVA(), epoca);
					turmaMediaQuery.equals(TurmaMedia.FK().id().CODEAVALIA(), momento);
					turmaMediaQuery.equals(TurmaMedia.FK().id().CODEGRUAVAORI(), epocaOri);
					turmaMediaQuery.equals(TurmaMedia.FK().id().CODEAVALIAORI(), momentoOri);
					
					TurmaMedia turmaMedia = turmaMediaQuery.singleValue();
					
					// Nothing is deleted when no record matches, yet the success response below is
					// still sent.
					if(turmaMedia != null)
					{
						// The commit runs only when wasActive is false, leaving a transaction that
						// was already open before this call to whoever opened it.
						boolean wasActive = ALRATROFactory.openTransaction(null);
						Session session = ALRATROFactory.getSession(null);
						
						TurmaMedia.getDataSetInstance().delete(turmaMedia);
						
						if (!wasActive) 
						{
							session.getTransaction().commit();
						}
					}
					
					response.setActionResponse(new RESTfullResponse(true, null));
				}
			}
			
			// The key is built from the six target codes, so each season keeps its own copy of the
			// grid data in the session.
			context.getSession().addAttribute(CSERules.generateSessionKey("MEDIAS_EPOCA_DATA_SET", this.mediaCodeLectivo, this.mediaCodePeriodo, this.mediaCodeDiscip, this.mediaCodeTurma, this.mediaCodeGruAva, this.mediaCodeAvalia), response.getDataSet());
			
			return response;
		}
	}
	
	/**
	 * Options for the set-type radio: "N" for a new set and "E" for an existing one, with labels
	 * taken from the stage messages.
	 */
	public List<Option<String>> getOpcoesMediaConjuntoTipo()
	{
		List<Option<String>> result = new ArrayList<Option<String>>();
		
		result.add(new Option<String>("N", this.stageMessages.get("conjuntoNovo")));
		result.add(new Option<String>("E", this.stageMessages.get("conjuntoExistente")));
		
		return result;
	}
	
	/**
	 * Teachers may manage sets only when the season allows teacher changes; every other user is
	 * allowed.
	 */
	@OnAJAX("podeGerirConjuntos")
	public Boolean getPodeGerirConjuntos() throws Exception
	{
		if(getIsDocente())
		{
			return getDocentePodeAlterarEpoca();
		}
		else
		{
			return true;
		}
	}
	
	/**
	 * Splits the composite id and requires general permission plus parts 1 to 6 equal to the
	 * session codes. With the session at L1, P1, 10, T1, 3, 7, the id 2-L1-P1-10-T1-3-7-4-5
	 * passes; the set (part 0) and the origin moment (parts 7 and 8) are not compared.
	 */
	private boolean podeGerirRegisto(String id) throws Exception
	{
		String[] partes = id.split("-");
		return getPodeGerirConjuntos() && partes[1].equals(this.mediaCodeLectivo) && partes[2].equals(this.mediaCodePeriodo) && partes[3].equals(String.valueOf(this.mediaCodeDiscip)) && partes[4].equals(this.mediaCodeTurma) && partes[5].equals(String.valueOf(this.mediaCodeGruAva)) && partes[6].equals(String.valueOf(this.mediaCodeAvalia));
	}
	
	/**
	 * Marks the main request with a ClassName_render parameter: the first call in a request
	 * returns true and later calls return false, so content meant for the page once is emitted
	 * once even with several instances.
	 */
	public boolean isIsFirstComponentUseOnThisPage()
	{
		String id = MediasEpoca.class.getSimpleName() + "_render";
		if (context.getMainRequest().getParameter(id) == null)
		{
			context.getMainRequest().addParameter(id, "true");
			return true;
		}
		return false;
	}
	
	/**
	 * Does nothing when getPodeGerirConjuntos is false. Otherwise it picks the set number and
	 * inserts one record per chosen origin moment in one transaction.
	 */
	@OnAJAXSubmit("addMomentoMediaForm")
	public void submitAddMomentoMediaForm() throws Exception
	{	
		if(getPodeGerirConjuntos())
		{
			Long conjunto = null;
			
			// A new set takes the next number after the highest: the query sorts sets descending,
			// none existing gives 1, and sets 1 and 2 existing give 3.
			if("N".equals(this.mediaConjuntoTipo))
			{
				Query<TurmaMedia> query = this.alratro.getCSE().getTurmaMediaDataSet().query();
				query.equals(TurmaMedia.FK().id().CODELECTIVO(), this.mediaCodeLectivo);
				query.equals(TurmaMedia.FK().id().CODEDURACAO(), this.mediaCodePeriodo);
				query.equals(TurmaMedia.FK().id().CODEDISCIP(), this.mediaCodeDiscip.toString());
				query.equals(TurmaMedia.FK().id().CODETURMA(), this.mediaCodeTurma);
				query.equals(TurmaMedia.FK().id().CODEGRUAVA(), this.mediaCodeGruAva.toString());
				query.equals(TurmaMedia.FK().id().CODEAVALIA(), this.mediaCodeAvalia.toString());
				query.sortBy(TurmaMedia.FK().id().CONJUNTO(), SortMode.DESCENDING);
				
				TurmaMedia media = query.singleValue();
				
				if(media == null)
				{
					conjunto = 1l;
				}
				else
				{
					conjunto = query.singleValue().getId().getConjunto() + 1l;
				}
			}
			else
			{
				// Existing set: the number chosen in the form is used as it is.
				conjunto = this.mediaConjuntoExistente;
			}
			
			//a epoca vem no formato codigoGrupoAvaliacao:codigoAvaliacao
			String epocas = this.mediaEpoca;
			String epoca[] = null;
			
			String id = conjunto+"-"+this.mediaCodeLectivo+"-"+this.mediaCodePeriodo+"-"+this.mediaCodeDiscip+"-"+this.mediaCodeTurma+"-"+this.mediaCodeGruAva+"-"+this.mediaCodeAvalia+"-";
			
			//Abre transa\u00e7\u00e3o
			boolean wasActive = ALRATROFactory.openTransaction(null);
			
			Session session = ALRATROFactory.getSession(null);
			
			// mediaEpoca holds one group:evaluation pair or a comma list of them; "3:7" inserts
			// one record, while "3:7,4:8" inserts two that share the same set number.
			if(!epocas.contains(","))
			{
				epoca = epocas.split(":");
				
				TurmaMediaId turmaMediaId = new TurmaMediaId();
				
				turmaMediaId.setConjunto(conjunto);
				turmaMediaId.setCodeLectivo(this.mediaCodeLectivo);
				turmaMediaId.setCodeDuracao(this.mediaCodePeriodo);
				turmaMediaId.setCodeDiscip(this.mediaCodeDiscip);
				turmaMediaId.setCodeTurma(this.mediaCodeTurma);
				turmaMediaId.setCodeGruAva(this.mediaCodeGruAva);
				turmaMediaId.setCodeAvalia(this.mediaCodeAvalia);
				// Each pair must have both parts as numbers, otherwise parseLong or the array
				// index throws and nothing more is inserted.
				turmaMediaId.setCodeGruAvaOri(Long.parseLong(epoca[0]));
				turmaMediaId.setCodeAvaliaOri(Long.parseLong(epoca[1]));
				
				TurmaMedia turmaMedia = new TurmaMedia();
				turmaMedia.setId(turmaMediaId);
				
				// The insert returns the stored entity; the weight and fail flag are left unset
				// here and are edited later through the grid's PUT.
				turmaMedia = TurmaMedia.getDataSetInstance().insert(turmaMedia);
			}
			else
			{
				//Insere um registo para cada \u00e9poca
				for(String e : epocas.split(","))
				{
					epoca = e.split(":");
					
					TurmaMediaId turmaMediaId = new TurmaMediaId();
					
					turmaMediaId.setConjunto(conjunto);
					turmaMediaId.setCodeLectivo(this.mediaCodeLectivo);
					turmaMediaId.setCodeDuracao(this.mediaCodePeriodo);
					turmaMediaId.setCodeDiscip(this.mediaCodeDiscip);
					turmaMediaId.setCodeTurma(this.mediaCodeTurma);
					turmaMediaId.setCodeGruAva(this.mediaCodeGruAva);
					turmaMediaId.setCodeAvalia(this.mediaCodeAvalia);
					turmaMediaId.setCodeGruAvaOri(Long.parseLong(epoca[0]));
					turmaMediaId.setCodeAvaliaOri(Long.parseLong(epoca[1]));
					
					TurmaMedia turmaMedia = new TurmaMedia();
					turmaMedia.setId(turmaMediaId);
					
					turmaMedia = TurmaMedia.getDataSetInstance().insert(turmaMedia);
				}
			}
			
			// As in DELETE, the commit runs only when no transaction was active before
			// openTransaction, so an enclosing transaction keeps control of the commit.
			if (!wasActive)
			{
				session.getTransaction().commit();
			}
		}
	}
}
