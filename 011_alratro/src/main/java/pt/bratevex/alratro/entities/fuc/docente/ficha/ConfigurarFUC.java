/*
 * Backs the page where a teacher builds the FUC for one discipline, institution and academic year,
 * keeping the working list of areas in the session between requests. execute loads that list from
 * the existing FUC or, if there is none, from the year's configuration template, then builds a map
 * of which areas can take content from the most recent earlier FUC. It then checks the edit lock
 * and either shows a warning page or registers the lock and opens the editor. The AJAX handlers
 * read the same session attributes: the grid shows and edits the areas and copy choices, and
 * createFUC or saveFUC write them to storage after checking the lock again. execute must therefore
 * run before any AJAX call.
 */
package pt.bratevex.alratro.entities.fuc.docente.ficha;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.StringEscapeUtils;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Checked;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.alratro.entities.fuc.DescAreasSys;
import pt.bratevex.alratro.entities.fuc.docente.ficha.calcfields.AreaFucCopiarCalcField;
import pt.bratevex.alratro.model.IFUCService;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.fuc.AreasFuc;
import pt.bratevex.alratro.model.data.fuc.Configuracao;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.fuc.CategoriaArea;
import pt.bratevex.alratro.model.rules.fuc.ConfiguracaoRules;
import pt.bratevex.alratro.model.rules.fuc.FUCFlow;
import pt.bratevex.alratro.model.rules.fuc.FichaRules;
import pt.bratevex.alratro.model.rules.fuc.config.FUCConfiguration;
import pt.bratevex.alratro.model.rules.fuc.locker.FUCLockerData;
import pt.bratevex.alratro.model.rules.fuc.locker.FUCLockerPool;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;

/**
 * Builds on AbstractManutencaoFUC, which supplies the inherited context and getFuncionarioUser
 * used throughout; getInvalidateParameters overrides a hook declared there.
 */
@StageDefinition(
		name = "Gestão de FUCs",
		service = "ManutencaoFUCsService"
		)
@View(
		target="")
public class ConfigurarFUC extends AbstractManutencaoFUC{

	/**
	 * Session key for a map from a current area id to a value from the earlier FUC: a content id
	 * set by initLastYearFUCAreas, or the areaFucCopiar value sent by a grid PUT.
	 */
	public final static String AREAS_TO_COPY_SESSION_ID = "areasToCopySessionID";
	/**
	 * Session key for the working areas dataset shown in the grid; execute sets it and createFUC
	 * replaces it with the stored areas.
	 */
	private static final String DATA_SET_SESSION_ID = "datasetSessionID";
	/**
	 * Columns sent to the areas grid by getAreasFuc.
	 */
	private static String[] GRID_FIELDS = {
			AreasFuc.Fields.ID.toString(), 
			AreasFuc.Fields.NOMEAREA.toString(),
			AreasFuc.Fields.GERADOR.toString(), 
			AreasFuc.Fields.OBRIGATORIO.toString(),
			AreasFuc.Fields.COSTUMIZAVEL.toString(), 
			AreasFuc.Fields.TITULOVISIVEL.toString(),
			AreasFuc.Fields.ORDEM.toString(), AreasFuc.Fields.CATEGORIA, 
			AreasFuc.Fields.CONTENTID.toString()
	};
	
	/**
	 * Session key for the customizable areas of the earlier FUC, or null when none was found.
	 */
	private static final String LAST_YEAR_FUC_AREAS_SESSION_ID = "lastYEarFUCAreasSessionID";
	
	@Parameter	
	protected String anoLectivo;
	
	@Parameter
	protected Long codeDiscip;
	
	@Parameter
	protected String codeDiscipAnoAnterior;
	
	@Parameter
	protected Long codeInstituic;
	
	private ConfiguracaoRules configuracaoRules;
	
	/**
	 * When true, createFUC copies content through the session copy map instead of creating empty
	 * areas.
	 */
	@Parameter(defaultValue="false")
	protected Boolean copyFuc;
	
	private FichaRules fichaRules;
	
	private FUCFlow fucFlow;
	
	@Parameter
	protected Long fucId;
	
	@Inject
	protected IFUCService fucService;
	
	/**
	 * When true, execute removes the current lock before checking it; getInvalidateParameters
	 * builds a query string that sets it.
	 */
	@Parameter
	public Boolean invalidateLock;
	
	@InjectMessages
	Map<String, String> messages;
	
	private CSERules rulesCSE;
	
	@Inject
	protected IRulesManager rulesManager;
	
	@InjectALRATRO
	protected ISIGESInstance alratro;
	
	private ALRATRORules alratroRules;
	
	@View(target="fuc/docente/ficha/avisoFucEmEdicao.jsp")
	ViewObject viewAvisoFucEmEdicao;
	
	@View(target="fuc/docente/ficha/configurarfuc.jsp")
	ViewObject viewConfigurarFuc;
	
	/**
	 * Returns the lock message if another user or session holds the lock, the id of an existing
	 * FUC without creating anything, the new FUC id, the no-areas warning, or an exception
	 * message; the caller gets all of these as plain strings.
	 */
	@OnAJAX("createFUC")
	public String createFUC() throws Exception{
		String result = null;
		String lock = getFucLockStatus();
		
		if(lock != null)
			return lock;
		else{
			Fuc fuc = getFichaRules().getFUC(codeDiscip, codeInstituic, anoLectivo);
			if(fuc != null){
				return ((Fuc) fuc).getId().toString();
			}else{
				try{
					IDataSet<AreasFuc> newAreas = null;
					//criar a fuc
					IDataSet<AreasFuc> areas = (IDataSet<AreasFuc>) context.getSession().getAttribute(DATA_SET_SESSION_ID);
					if(areas.size() > 0){
						String userId = context.getSession().getUser().getID();
						
						// The copy path hands over the copy map, so matched areas carry over their
						// earlier content.
						if (copyFuc) {
							@SuppressWarnings("unchecked")
							Map<String, String> areaContentIDsMappingToCopy = (Map<String, String>) context.getSession().getAttribute(AREAS_TO_COPY_SESSION_ID);
							newAreas = getFUCFlow().copiarFUC(getFuncionarioUser(), codeDiscip, codeInstituic, anoLectivo, userId, userId, areas, areaContentIDsMappingToCopy);
						}
						else {
							FlowActionResult<IDataSet<AreasFuc>> resultCriar = getFUCFlow().criaFUC(getFuncionarioUser(), codeDiscip, codeInstituic, anoLectivo, userId, userId, areas);
							// On any result other than SUCCESS, newAreas stays null and is still
							// stored in the session below.
							if(resultCriar.getResult().equals(FlowActionResults.SUCCESS)){
								newAreas = resultCriar.getValue();
							}
						}
						// The FUC is read again because neither flow call returns its id.
						fuc = getFichaRules().getFUC(codeDiscip, codeInstituic, anoLectivo);
						result = fuc.getId().toString();
						// The session dataset is swapped for the returned areas, so later grid
						// calls and saveFUC work on the stored rows.
						context.getSession().getAttributes().remove(DATA_SET_SESSION_ID);
						context.getSession().addAttribute(DATA_SET_SESSION_ID, newAreas);
					}else{
						result = messages.get("avisoGravarCriarModeloSemAreas");
					}
				}catch (Exception e){
					result = e.getMessage();
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	
	@Execute
	public ViewObject execute() throws Exception {

		context.getStageResults().put("codeInstituic",codeInstituic);
		
		if (anoLectivo != null) {
			context.getStageResults().put("anoLectivo",anoLectivo);
			context.getStageResults().put("anoLectivoFormatado",ALRATROStoredProcedures.getAnoLectivoDescription(anoLectivo));
		}

		if (codeDiscip != null) {
			context.getStageResults().put("codeDiscip",codeDiscip);
			// The discipline description is looked up by its code in the discipline dataset.
			context.getStageResults().put(
					"descricaoDisciplina",
					alratro.getCSE().getTableDiscipDataSet()
							.get(codeDiscip.toString()).getDescDiscip());
		}
		
		IDataSet<AreasFuc> dataSet;	
		Fuc fuc = getFichaRules().getFUC(codeDiscip, codeInstituic, anoLectivo);
		
		// An existing FUC supplies its own areas; otherwise the configuration for the year and
		// institution supplies a template, and hasConfiguracao is reported only in that second
		// case.
		if(fuc != null){
			dataSet = getFichaRules().getAreasFUCTemp(fuc.getId());
		}else{
			boolean hasConfiguracao = true;
			Configuracao configuracao = getConfiguracaoRules().getConfiguracao(anoLectivo, codeInstituic);
			if(configuracao == null){
				dataSet = null;
				hasConfiguracao = false;
			}else{
				dataSet = getFichaRules().getAreasFUCTempFromConfiguracao(configuracao.getId());
			}
			context.getStageResults().put("hasConfiguracao",hasConfiguracao);
		}
		// The dataset is stored even when it is null, which happens when there is no FUC and no
		// configuration.
		context.getSession().addAttribute(DATA_SET_SESSION_ID,dataSet);
		// Must follow the line above, because initLastYearFUCAreas reads this session dataset.
		initLastYearFUCAreas();
		
		// The lock is invalidated before the status check below, so a user who asked to take over
		// an edit in progress goes on to the editor instead of the warning. A null invalidateLock
		// is treated as false.
		if(Boolean.TRUE.equals(invalidateLock))
			getFUCFlow().invalidarLockFUC(anoLectivo, codeInstituic, codeDiscip, getFuncionarioUser().getCodeFuncionario());
		
		// A non-null status means someone else is editing, so the editor is not opened and no lock
		// is taken.
		if(getFucLockStatus() != null)
			return viewAvisoFucEmEdicao;
		
		// Registers or refreshes the lock with this user, this session and the user's full name.
		FUCLockerData lockerData = new FUCLockerData(anoLectivo, codeInstituic, codeDiscip, getFuncionarioUser().getCodeFuncionario(), context.getSession().getSessionID(), getFuncionarioUser().getIndividuo().getNameCompleto());
		
		FUCLockerPool.createOrUpdateLocker(lockerData);
		
		return viewConfigurarFuc;
		
	}
	
	@OnAJAX("areasFuc")
	public IJSONResponse getAreasFuc(IDIFContext context) throws Exception {
		JSONResponseDataSetGrid<AreasFuc> response = null;
		
		IDataSet<AreasFuc> dataSet = (IDataSet<AreasFuc>) context.getSession().getAttributes().get(DATA_SET_SESSION_ID);
		response = new JSONResponseDataSetGrid<AreasFuc>(dataSet, GRID_FIELDS);
		
		// Each Checked field shows the first label when the column holds "S" and the second
		// otherwise.
		response.addCalculatedField(
				"dadosObrigatoriosCalc",
				new Checked(AreasFuc.Fields.OBRIGATORIO.toString(), "S", messages.get("gridObrigatorio"), messages.get("gridNaoObrigatorio")));
		response.addCalculatedField(
				"dadosCostumizavelCalc",
				new Checked(AreasFuc.Fields.COSTUMIZAVEL.toString(), "S", messages.get("gridCostumizavel"), messages.get("gridNaoCostumizavel")));
		
		response.addCalculatedField(
				"dadosTituloVisivelCalc",
				new Checked(AreasFuc.Fields.TITULOVISIVEL.toString(), "S", messages.get("gridTituloAreaVisivel"), messages.get("gridTituloAreaNaoVisivel")));
		
		// Decode replaces the category code with its description from CategoriaArea.
		response.addCalculatedField(
				AreasFuc.Fields.CATEGORIA,
				new Decode(AreasFuc.Fields.CATEGORIA, CategoriaArea.getAllWithDescription(messages)));
		
		response.addCalculatedField(
				"areaFucCopiar",
				new AreaFucCopiarCalcField((Map<String, String>)context.getSession().getAttribute(AREAS_TO_COPY_SESSION_ID)));
		
		response.addDefaultSort(new Sort(SortMode.ASCENDING, AreasFuc.Fields.ORDEM.toString()));
	    
	    // Insert and delete are allowed only when the configuration value is exactly the string
	    // "true"; otherwise only id, order and name are listed as fields.
	    boolean canInsertDelete = "true".equals(FUCConfiguration.getInstance().getDocentePodeAlterarModelo());

	    String fields = "id,ordem,nomeArea";
		if (canInsertDelete) {
			fields += ",categoria,obrigatorio,costumizavel,tituloVisivel";
		}

		response.setHandleRESTActions(false, canInsertDelete, true, canInsertDelete, fields);
				
		// On PUT, the row's areaFucCopiar value is stored under its id, for example id "12" mapped
		// to whatever the client sent. The map is written back because getAreasToCopyInSession may
		// have returned a new map that is not yet in the session.
		if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
			Map<String, String> areaContentToCopy = getAreasToCopyInSession();
			String action = (String) response.getBeanAttributesFromJSONRequestBody(context).get("areaFucCopiar");
			String id = (String) response.getBeanAttributesFromJSONRequestBody(context).get(AreasFuc.Fields.ID.toString());
			areaContentToCopy.put(id, action);

			context.getSession().addAttribute(AREAS_TO_COPY_SESSION_ID, areaContentToCopy);
			
		}
	    
		return response;
	}

	/**
	 * Returns the session map, or a new empty map that is not stored until the caller adds it.
	 */
	private Map<String, String> getAreasToCopyInSession() {
		Map<String, String> result = (Map<String, String>) context.getSession().getAttribute(AREAS_TO_COPY_SESSION_ID);
		
		if (result == null) {
			result = new HashMap<String, String>();
		}
		
		return result;
	}
	
	/**
	 * The rules and flow getters create their object on first use with the "docentes" scope and
	 * reuse it for the life of this stage instance.
	 */
	protected ConfiguracaoRules getConfiguracaoRules() throws Exception {
		if(configuracaoRules == null)
			configuracaoRules = ConfiguracaoRules.getInstance(alratro, "docentes");
		return configuracaoRules;
	}
	
	protected CSERules getCSERules() throws Exception {
		if(rulesCSE == null)
			rulesCSE = rulesManager.getRuleGroupInstance(CSERules.class, new Object[]{alratro});
		return rulesCSE;
	}
	
	/**
	 * Reads the field directly, so getFichaRules must already have run on this instance.
	 */
	public Boolean getDocentePodeEditarModelo(){
		return ((FichaRules) fichaRules).canEditarModelo();
	}

	protected FichaRules getFichaRules() throws Exception {
		if(fichaRules == null)
			fichaRules = FichaRules.getInstance(alratro, "docentes");
		return fichaRules;
	}
	
	protected FUCFlow getFUCFlow() throws Exception {
		if(fucFlow == null)
			fucFlow = FUCFlow.getInstance(alratro, "docentes");
		return fucFlow;
	}
	
	public Long getFucId() {
		return fucId;
	}
	
	public FUCLockerData getFucLockData(){
		return FUCLockerPool.getLockerData(anoLectivo, codeInstituic, codeDiscip);
	}
	
	/**
	 * Returns null when this user and session may edit; any other value is a message that
	 * createFUC and saveFUC return as is.
	 */
	public String getFucLockStatus() throws Exception{
		return FUCLockerPool.validateLockFuc(anoLectivo, codeInstituic, codeDiscip, getFuncionarioUser().getCodeFuncionario(), context.getSession().getSessionID());
	}
	
	/**
	 * The first entry maps a null key to an empty label, and then the keys "1" to "n" follow the
	 * FucGerador values in declaration order. With three values the keys are null, "1", "2" and
	 * "3", which is why the loop runs length+1 times.
	 */
	@OnAJAX("getGeradorCombo")
	public IJSONResponse getGeradorCombo() throws Exception{
		Map<String, String> props = new HashMap<String, String>();
		DescAreasSys.FucGerador[] fucGerador = DescAreasSys.FucGerador.values();
		for(int i = 0; i <= fucGerador.length; i++){
			if(i == 0)
				props.put(null, "");
			else
				props.put(Integer.toString(i), fucGerador[i-1].toString());
		}
		JSONResponseComboBox combo = new JSONResponseComboBox("geradorCombo", context);
		combo.setRecords(props);
		return combo;
	}

	/**
	 * For example, codeDiscip 5, codeInstituic 2 and anoLectivo "A" give
	 * "codeDiscip=5&codeInstituic=2&anoLectivo=A&invalidateLock=true"; the institution part is
	 * left out when codeInstituic is null.
	 */
	@Override
	public String getInvalidateParameters() {
		return "codeDiscip=" + codeDiscip + (codeInstituic != null?"&codeInstituic=" + codeInstituic:"") + "&anoLectivo=" + anoLectivo + '&' + "invalidateLock=true";
	}
	
	/**
	 * Matches only current areas marked customizable ('S'); returns null for other areas or when
	 * there is no earlier list.
	 */
	private AreasFuc getLastYearAreaMapping(AreasFuc areaFuc,
			List<AreasFuc> lastYearFucAreas) {
		AreasFuc result = null;
		
		if ((lastYearFucAreas != null) && (areaFuc.getCostumizavel() == 'S')) {
			for (AreasFuc lastYearArea : lastYearFucAreas) {
				// Names are compared after HTML unescaping, so "A &amp; B" and "A & B" count as
				// the same area. The first match wins.
				if (StringEscapeUtils.unescapeHtml(lastYearArea.getNomeArea())
						.equals(StringEscapeUtils.unescapeHtml(areaFuc.getNomeArea()))) {
					result = lastYearArea;
					break;
				}
			}
		}
		
		return result;
	}

	/**
	 * The combo uses each earlier area's content id as the key and its name as the label.
	 */
	@OnAJAX("getLastYearFUCAreas")
	public IJSONResponse getLastYearFUCAreas() throws Exception {
		List<AreasFuc> result = (List<AreasFuc>)context.getSession().getAttribute(LAST_YEAR_FUC_AREAS_SESSION_ID);
		JSONResponseComboBox combo = new JSONResponseComboBox("LastYearFUCAreas", context);
		combo.setRecordsFromBeans(result, AreasFuc.Fields.CONTENTID, AreasFuc.Fields.NOMEAREA);
		return combo;
	}
	
	protected ALRATRORules getALRATRORules() throws Exception {
		if(alratroRules == null)
			alratroRules = (ALRATRORules) rulesManager.getRuleGroupInstance(ALRATRORules.class, new Object[]{alratro});
		return alratroRules;
	}
	
	public String getStageName() {
		return ConfigurarFUC.class.getSimpleName().toLowerCase();
	}
	
	/**
	 * TreeMap keeps the keys sorted, so "N" comes before "S".
	 */
	@OnAJAX("getVisivelOptions")
	public IJSONResponse getVisivelOptions() throws Exception{
		Map<String, String> map = new TreeMap<String, String>();
		map.put("N", "Não");
		map.put("S", "Sim");
		JSONResponseComboBox combo = new JSONResponseComboBox("visivelCombo", context);
		combo.setRecords(map);
		return combo;
	}

	/**
	 * Finds the earlier FUC, stores its customizable areas, and pre-fills the copy map by matching
	 * area names. If no earlier FUC exists, the copy map is left as it was, and both the area list
	 * and the lastYearFUC result are null.
	 */
	private void initLastYearFUCAreas() throws Exception {
		String lastYearFUC = null;
		List<AreasFuc> result = null;
		
		//get the customizable areas of the most recent earlier FUC in state "P" for the same course and institution
		Query<Fuc> query = alratro.getFUC().getFucDataSet().query();
		query.equals("tableDiscip." + TableDiscip.Fields.CODEDISCIP.toString(), codeDiscip.toString());
		query.equals("estado", "P");
		// Only FUCs from academic years before anoLectivo are kept.
		query.lesserThan("tableLectivo." + "codeLectivo", anoLectivo);
		// With no institution, a left outer join keeps FUCs that have no institution, and isNull
		// selects only those.
		if(codeInstituic != null)
			query.equals("tableInstituic." + TableInstituic.Fields.CODEINSTITUIC.toString(), codeInstituic.toString());
		else{
			query.getOrAddJoin("tableInstituic", "tableInstituic", "tableInstituic", JoinType.LEFT_OUTER_JOIN);
			query.isNull("tableInstituic." + TableInstituic.Fields.CODEINSTITUIC.toString());
		}
		// Sorting newest first makes singleValue pick the most recent earlier year.
		query.sortBy("tableLectivo.codeLectivo",SortMode.DESCENDING);
		
		Fuc lastYearFuc = query.singleValue();
		
		if (lastYearFuc != null) {
			lastYearFUC = ALRATROStoredProcedures.getAnoLectivoDescription(lastYearFuc.getTableLectivo().getCodeLectivo());
			// Only areas marked 'S' in the costumizavel field are kept for copying and for the
			// combo.
			result = new ArrayList<AreasFuc>();
			
			for (AreasFuc area : getFichaRules().getAreasFUC(lastYearFuc.getId())) {
				if (area.getCostumizavel() == 'S') {
					result.add(area);
				}
			}
			
			// This reads the areas dataset stored by execute just before this method runs, so
			// execute must store it first. The cast needs a ListDataSet, and a null dataset (no
			// configuration) leaves the copy mapping empty.
			ListDataSet<AreasFuc> areasDataSet = (ListDataSet<AreasFuc>)context.getSession().getAttribute(DATA_SET_SESSION_ID);
			// The map is built fresh, so any copy choices made earlier in the session are
			// replaced.
			Map<String, String> areaContentToCopy = new HashMap<String, String>();
			
			if (areasDataSet != null)
			for (AreasFuc area : areasDataSet.query().asList()) {
				AreasFuc areaToCopy = getLastYearAreaMapping(area, result);
				
				if (areaToCopy != null) {
										
					// Key is the current area id as a string, and the value is the earlier area's
					// content id.
					areaContentToCopy.put(area.getId().toString(), areaToCopy.getContentId());
					
				}
			}
			
			context.getSession().addAttribute(AREAS_TO_COPY_SESSION_ID, areaContentToCopy);
			
		}
		
		context.getSession().addAttribute(LAST_YEAR_FUC_AREAS_SESSION_ID, result);
		context.addStageResult("lastYearFUC", lastYearFUC);
	}

	/**
	 * Fills anoLectivo from the codeLectivo request parameter only when anoLectivo was not given.
	 * It then reports the institution description, or the all-institutions message when
	 * codeInstituic is null.
	 */
	@Init
	protected void initParameters() throws Exception{
		if(anoLectivo == null && context.getRequest().getParameter("codeLectivo")!=null)
			anoLectivo = context.getRequest().getParameter("codeLectivo").toString();
		
		if(codeInstituic != null)
			context.addStageResult("descInstituicao", alratro.getALRATRO().getTableInstituicDataSet().get(codeInstituic.toString()).getDescInstituic());
		else
			context.addStageResult("descInstituicao", messages.get("TODAS_INSTIUICAO"));
	}

	/**
	 * Checks the lock the same way createFUC does, then writes the session areas to the FUC stored
	 * under this discipline, institution and year. It returns the FUC id, the no-areas warning, or
	 * the exception's localized message.
	 */
	@OnAJAX("saveFUC")
	public String saveFUC() throws Exception {
		String result = null;
		String lock = getFucLockStatus();
		
		if(lock != null)
			return lock;
		IDataSet<AreasFuc> areas = (IDataSet<AreasFuc>) context.getSession().getAttribute(DATA_SET_SESSION_ID);
		if(areas.size() > 0){
			try{
				Fuc fuc =  getFichaRules().getFUC(codeDiscip, codeInstituic, anoLectivo);
				getFichaRules().modificarFUC(context.getSession().getUser(), fuc.getId(), areas);
				
				result = fuc.getId().toString();
			}catch (Exception e){
				result = e.getLocalizedMessage();
				e.printStackTrace();
			}
		}else{
			result = messages.get("avisoGravarCriarModeloSemAreas");
		}
		return result;
	}

}
