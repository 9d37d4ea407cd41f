/*
 * Backs the screen that edits one candidacy course: it loads the course through getCurso, answers
 * the page's AJAX events with JSON trees, grids and combo boxes, and turns grid POSTs into new
 * rows. Nearly every query and new row is keyed by the inherited globalCursoCand together with the
 * session-scoped codeInstituic. Most POST handlers reply with a localized error message instead of
 * inserting when that institution or a required body field is missing. Rows picked in some grids
 * are kept in the session by GridSelectionHandler and read back under the grid's name by
 * getClassificacoesCalculoMedia, getConjunto and the background UCI process, so the selection must
 * be made before the request that consumes it.
 */
package pt.bratevex.alratro.entities.css.configuracoes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.hibernate.Session;

import pt.bratevex.comquest.business.api.exceptions.ComQuestException;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.ajax.JSONResponseBean;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseTree;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ValueOf;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.css.configuracoes.calcFields.DescPlanoEdicaoCSE;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.PlanoEdicao;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.ViewInsPlanodisciplinaTodas;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.css.AssocGrupoCurso;
import pt.bratevex.alratro.model.data.css.AssocGrupoCursoId;
import pt.bratevex.alratro.model.data.css.AssocNotLetReg;
import pt.bratevex.alratro.model.data.css.AssocPreReqGrupo;
import pt.bratevex.alratro.model.data.css.AssocTemasCurso;
import pt.bratevex.alratro.model.data.css.AssocTemasCursoId;
import pt.bratevex.alratro.model.data.css.ClassMediaCurso;
import pt.bratevex.alratro.model.data.css.ClassMediaCursoDet;
import pt.bratevex.alratro.model.data.css.ContigCurso;
import pt.bratevex.alratro.model.data.css.ContigCursoId;
import pt.bratevex.alratro.model.data.css.CursoCand;
import pt.bratevex.alratro.model.data.css.CursoCandEdicao;
import pt.bratevex.alratro.model.data.css.CursoCandMedia;
import pt.bratevex.alratro.model.data.css.CursoCandProtocolo;
import pt.bratevex.alratro.model.data.css.CursoInstituic;
import pt.bratevex.alratro.model.data.css.CursoInstituicId;
import pt.bratevex.alratro.model.data.css.DocCurso;
import pt.bratevex.alratro.model.data.css.JurisCursos;
import pt.bratevex.alratro.model.data.css.NotasCurso;
import pt.bratevex.alratro.model.data.css.NotasCursoId;
import pt.bratevex.alratro.model.data.css.TableRegCand;
import pt.bratevex.alratro.model.data.css.TemasEmolCurso;
import pt.bratevex.alratro.model.data.cxa.TableEmolume;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.rules.css.CSSRules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.model.storedprocs.css.CSSStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(
		name = "Edição de curso",
		service = "CSSConfiguracoesService"
)
@BusinessNode(name = "AlraTro BO/CSS/Configuracoes/Edição de curso de candidatura")
@View(target = "css/configuracoes/EdicaoCursoCand.jsp" )
public class EdicaoCursoCand extends AbstractALRATROStage {
	
	/**
	 * Serves both as the event name of getListaUC and as the grid name under which
	 * serverProcessAdicionarUCI reads the session selection, so the rows ticked in that grid are
	 * found by the process only while both uses share this one constant.
	 */
	public static final String LISTA_UC_AJAX_EVENT = "listaUC";
	
	/**
	 * Returned by getActivePanel, which turns a null value into an empty string.
	 */
	@Parameter
	protected String activePanel;
	
	/**
	 * When non-blank, execute passes it to funcionarioUser.selectCurrentAnoLetivo. The documentos,
	 * juris, protocolos and vagas handlers later read the employee's current year through
	 * getCurrentAnoLetivo.
	 */
	@Parameter
	protected String anoLetivo;
	
	/**
	 * Holds S or N for the CSE form. loadformCursoCSE sends S when the stored row has a ramo code
	 * and N otherwise, and the dependent rule ties the formCursoCSEPlanoRamo field to the value S.
	 */
	@Parameter(id = "formCursoCSEassociarPlanoRamo", linkToForm = "formCursoCSE")
	@Rule(ruleId="dependent", action = ParameterRuleAction.HIDE, parameters = "formCursoCSEPlanoRamo", value="S")
	protected String associarPlanoRamo;
	
	@ParameterBean(linkToForm = "classificacoesForm")
	protected NotasCurso classificacoes;
	
	@ParameterBean(linkToForm = "classificacoesCalculoMediaForm")
	protected ClassMediaCurso classificacoesCalculoMediaForm;
	
	/**
	 * Its meaning depends on the event. The conjunto handlers use it as a ClassMediaCurso id,
	 * while getClassificacaoAnoLetivoRegime and getCursosAssociadosClassificacao compare it with a
	 * classification code (CODENOTA).
	 */
	@Parameter
	protected Long codeConjunto;
	
	/**
	 * Session-scoped, and read only by getCodeCurso; the queries in this class take the course
	 * from the inherited globalCursoCand instead.
	 */
	@Parameter(scope=ParameterScope.SESSION)
	protected Long codeCurso;
	
	/**
	 * Together with codeInstituicAddUci, names the course and institution that receive new UCIs.
	 * getListaUC needs both to build its grid, and serverProcessAdicionarUCI hands both to the
	 * background worker.
	 */
	@Parameter
	protected Long codeCursoAddUci;
	
	@Parameter
	protected Long codeGrupo;
	
	/**
	 * The selected institution, kept in the session across requests. Grids add an institution
	 * filter only when it is set, and most POST handlers refuse to insert without it, because the
	 * new row's CursoInstituicId needs it.
	 */
	@Parameter(scope=ParameterScope.SESSION)
	protected Long codeInstituic;
	
	@Parameter
	protected Long codeInstituicAddUci;
	
	/**
	 * The theme whose emolument grid is requested; getEmolumentosTemas returns null when it is
	 * missing.
	 */
	@Parameter
	protected Long codeTema;
	
	@Parameter(scope=ParameterScope.SESSION)
	protected Long codeplano;
	
	@ParameterBean(linkToForm = "contigentesForm")
	protected ContigCurso contigentes;
	
	/**
	 * Turned into S or N by serverProcessAdicionarUCI. The dependent rule links this field to
	 * copiarVagas being true.
	 */
	@Parameter(linkToForm = "adicionarUCIForm")
	@Rule(ruleId="dependent", parameters = "copiarVagas", value="true")
	protected Boolean copiarContingentes;
	
	@Parameter(linkToForm = "adicionarUCIForm")
	protected Boolean copiarVagas;
	
	@ParameterBean(linkToForm = "formCurso" )
	protected CursoCand curso;
	
	@ParameterBean(linkToForm = "formCursoCSE", manageRelations="curso", rules = @RuleForAttribute(attributeID="cursos_codecurso", ruleId = "dependent", action = ParameterRuleAction.HIDE, parameters= "associarplanoramo"))
	protected CursoInstituic cursoCSE;
	
	/**
	 * The institution whose link to the course eliminarInstituicaoAjax deletes.
	 */
	@Parameter
	protected Long delCodeInstituic;
	
	@ParameterBean(linkToForm = "documentosForm")
	protected DocCurso documentos;
	
	/**
	 * An optional year for the classification-by-year grid. When it is null, that grid shows every
	 * year, and new rows take the current academic year from getAnoLetivoAtual.
	 */
	@Parameter(linkToForm = "filterform")
	protected Long filtroAnoLetivo;
	
	@ParameterBean(linkToForm = "formulaCalculoMediaForm")
	protected CursoCandMedia formulaCalculoMedia;
	
	@ParameterBean(linkToForm = "gruposPreRequisitosForm")
	protected AssocGrupoCurso gruposPreRequisitos;
	
	@ParameterBean(linkToForm = "jurisForm")
	protected JurisCursos jurisCursos;
	
	/**
	 * The institution that createCursoInstituic links to the course; a null value makes that
	 * handler do nothing.
	 */
	@Parameter
	protected Long newCodeInstituic;
	
	/**
	 * Filled by the framework with the binding errors of the submitted form. Validation adds to
	 * it, and both submit handlers skip the update when it holds any error.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	
	/**
	 * Carries "curso:plano:ramo". loadformCursoCSE builds this text, and submitFormCursoCSE reads
	 * the plan and branch codes from parts 1 and 2.
	 */
	@Parameter(id = "formCursoCSEPlanoRamo", linkToForm = "formCursoCSE")
	protected String planoRamo;
	
	@ParameterBean(linkToForm = "protocolosForm")
	protected CursoCandProtocolo protocolo;
	
	@ParameterBean(linkToForm = "temasForm")
	protected AssocTemasCurso temasCurso;
	
	@ParameterBean(linkToForm = "emolumentosTemasForm")
	protected TemasEmolCurso temasEmol;

	
	/**
	 * Links institution newCodeInstituic to the current course. It returns "success", including
	 * when no institution was given, or the localized text for a pair that already exists, which
	 * the page can show as is.
	 */
	@OnAJAX("createCursoInstituic")
	public String createCursoInstituic() throws DataSetException{
		String result = "success";
		
		if(newCodeInstituic != null){
			
			// Both parts of the composite key are matched, so finding a row means this
			// course–institution pair already exists and inserting it again would duplicate the
			// key.
			CursoInstituic instituicsCurso = CursoInstituic.getDataSetInstance().query()
					.equals(CursoInstituic.FK().id().CODECURSO(), globalCursoCand.toString())
					.equals(CursoInstituic.FK().id().CODEINSTITUIC(), newCodeInstituic.toString())
					.sortBy(CursoInstituic.FK().id().CODEINSTITUIC(), SortMode.ASCENDING)
					.singleValue();
			
			//VERIFICAR SE EXISTE A INSTITUICAO NO CURSO
			if (instituicsCurso != null){
				result = (String) messages.get("cursoInstituicExistente");
			} 
			else {
				
				// Only the composite key is filled in; every other column of the new link is left
				// as the new entity holds it, to be set later through the CSE form.
				CursoInstituicId newCursoInstituicId = new CursoInstituicId();
				newCursoInstituicId.setCodeCurso(globalCursoCand);
				newCursoInstituicId.setCodeInstituic(newCodeInstituic);
				
				CursoInstituic newCursoInstituic = new CursoInstituic();
				newCursoInstituic.setId(newCursoInstituicId);
				
				newCursoInstituic = CursoInstituic.getDataSetInstance().insert(newCursoInstituic);
			}
		}
		
		return result;
	}
	
	/**
	 * Removes the link between the current course and delCodeInstituic. The caller gets "success",
	 * the not-found message, or the text of the failure, so the page can show any rejection from
	 * the data layer.
	 */
	@OnAJAX("eliminarInstituicaoAjax")
	public String eliminarInstituicaoAjax(){
		String result = "success";
		
		if (delCodeInstituic != null) {
			// The lookup and the delete share one try, so a failure in either is turned into a
			// message instead of propagating.
			try {
				//VERIFICAR SE EXISTE A INSTITUICAO NO CURSO
				CursoInstituic instituicsCurso = CursoInstituic.getDataSetInstance().query()
						.equals(CursoInstituic.FK().id().CODECURSO(), globalCursoCand.toString())
						.equals(CursoInstituic.FK().id().CODEINSTITUIC(), delCodeInstituic.toString())
						.sortBy(CursoInstituic.FK().id().CODEINSTITUIC(), SortMode.ASCENDING)
						.singleValue();
				
				if (instituicsCurso != null){
					CursoInstituic.getDataSetInstance().delete(instituicsCurso);
				} else{
					result = (String) messages.get("cursoInstituicInexistente");
				}
			} catch (Exception e) {
				// A wrapped cause with a non-blank message is preferred over the outer exception's
				// own message, which is used otherwise.
				if (e.getCause() != null && StringUtils.isNotBlank(e.getCause().getMessage())){
					result = e.getCause().getMessage();
				} else{
					result = e.getMessage();
				}
			} 
		}
		
		return result;
	}
	
	/**
	 * Runs on each request to the stage. It loads the course first, so curso is filled before the
	 * view renders, then applies any academic year chosen on the page to the employee's
	 * preferences.
	 */
	@Execute
	public void execute() throws Exception {
		getCurso();
		
		if(StringUtils.isNotBlank(anoLetivo)){
			funcionarioUser.selectCurrentAnoLetivo(anoLetivo);
		}
	}
	
	/**
	 * @return the activePanel
	 */
	public String getActivePanel() {
		// Stores the empty string back into the field, so later reads return that same value
		// rather than null.
		if(activePanel == null) activePanel = "";
		return activePanel;
	}
	
	
	/**
	 * Asks CSERules for the current academic year and returns its code, or null when the rule
	 * gives no year.
	 */
	public String getAnoLetivoAtual() throws MissingContextException, RuleGroupException, DataSetException{
		
		RuleResult<TableLectivo> anoLetivoAtual = CSERules.getInstance(alratro).getAnoLectivoActual();
		
		if(anoLetivoAtual.getResult() != null){
			return anoLetivoAtual.getResult().getCodeLectivo();
		}
		
		return null;
	}

	/**
	 * Grid of year and regime rows for one classification, whose code is passed in codeConjunto;
	 * it returns null when that is missing. GET requests read through the filters below. A POST
	 * builds the AssocNotLetReg itself from the body's regime code.
	 */
	@OnAJAX("classificacaoAnoLetivoRegime")
	public IJSONResponse getClassificacaoAnoLetivoRegime() throws MissingContextException, DataSetException, RuleGroupException {
		
		if(codeConjunto != null) {
		
			// The DESCNOTA field is listed twice below, which only repeats a column in the field
			// list.
			JSONResponseDataSetGrid< AssocNotLetReg > response = new JSONResponseDataSetGrid<AssocNotLetReg>(AssocNotLetReg.getDataSetInstance());
			response.addFields(AssocNotLetReg.Fields.values());
			response.addField(AssocNotLetReg.FK().tableNotas().CODENOTA());
			response.addField(AssocNotLetReg.FK().tableNotas().DESCNOTA());
			response.addField(AssocNotLetReg.FK().tableRegCand().CODEREGCAND());
			response.addField(AssocNotLetReg.FK().tableRegCand().DESCREGCAND());
			response.addField(AssocNotLetReg.FK().tableLectivo().CODELECTIVO());
			response.addField(AssocNotLetReg.FK().tableNotas().DESCNOTA());
			
			
			// Shows the regime description from the database procedure and falls back to the
			// entity's own description if the procedure raises SQLException.
			response.addCalculatedField("descRegime", new AbstractCalcField() {
				
				@Override
				public String getOrderByField() {
					return null;
				}
				
				@Override
				public String getValue(Object record, String calcFieldID)
						throws ConfigurationException {
					AssocNotLetReg assocNotLetReg = (AssocNotLetReg) record;
					
					try {
						// The transaction is opened before getSession so the procedure runs on the
						// current session. The flag openTransaction returns is ignored, so this
						// step neither commits nor rolls back.
						ALRATROFactory.openTransaction(null);
						
						Session session = ALRATROFactory.getSession(null);
						return CSSStoredProcedures.devolveDescricaoRegimeCandidatura(session, assocNotLetReg.getTableRegCandId());
						
					} catch (SQLException e) {
						return assocNotLetReg.getTableRegCand().getDescRegCand();
					} 
				}
			});
			
			// The NORMAL join drops rows without a classification. The LEFT OUTER join on year
			// keeps rows that have no academic year, which is why the year filter below is
			// optional.
			response.addJoin(AssocNotLetReg.FK().tableNotas(), JoinType.NORMAL);
			response.addJoin( AssocNotLetReg.FK().tableLectivo(), JoinType.LEFT_OUTER_JOIN );
			
			response.addFilter( new Filter( AssocNotLetReg.FK().tableNotas().CODENOTA(), FilterType.EQUALS, codeConjunto.toString() ) );
			
			if (filtroAnoLetivo != null)
				response.addFilter( new Filter( AssocNotLetReg.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, filtroAnoLetivo.toString() ) );
			
			response.setHandleRESTActions( true, true, true, true, null );
	
			if( context.getRequest().getRestAction() == RESTAction.POST ) {
				// An insert needs both an institution and a classification; otherwise the client
				// gets the erroClassificacaoAnoLetivoRegime message.
				if (codeInstituic != null && codeConjunto != null){
					Map< String, String > fields = response.getBeanAttributesFromJSONRequestBody( context );
					
					String codeRegCand = fields.get(AssocNotLetReg.FK().tableRegCand().CODEREGCAND());
					
					if (StringUtils.isNotBlank(codeRegCand)){
						ALRATROFactory.openTransaction( null );
						AssocNotLetReg assocNotLetReg = new AssocNotLetReg();
						
						assocNotLetReg.setTableNotasInstanceFromId(codeConjunto);
						// The year comes from the grid filter when one is set, or else from the
						// current academic year. For example, filtroAnoLetivo 7 stores "7", and a
						// null filter stores whatever getAnoLetivoAtual returns, possibly null.
						assocNotLetReg.setTableLectivoInstanceFromId(filtroAnoLetivo != null ? String.valueOf(filtroAnoLetivo) : getAnoLetivoAtual());
						assocNotLetReg.setTableRegCandInstanceFromId(Long.valueOf(codeRegCand));
						
						response.getDataSet().insert(assocNotLetReg);
						
						response.setActionResponse( new RESTfullResponse( true, assocNotLetReg) );
					} else {
						response.setActionResponse( new RESTfullResponse( (String) messages.get("erroClassificacaoAnoLetivoRegime"), false, null) );
					}
				}
				else {
					response.setActionResponse( new RESTfullResponse( (String) messages.get("erroClassificacaoAnoLetivoRegime"), false, null) );
				}
			}
		
			return response;
		} else {
			return null;
		}
	}
	
	/**
	 * Grid of the classifications set for the course, narrowed to codeInstituic when one is
	 * selected. Each row carries a link to the year and regime grid. A POST adds a classification
	 * at the next free order position.
	 */
	@OnAJAX("classificacoes")
	public IJSONResponse getClassificacoes() throws DataSetException, ParseException {
		
		JSONResponseDataSetGrid<NotasCurso> response = new JSONResponseDataSetGrid<NotasCurso>(NotasCurso.getDataSetInstance());
		
		response.addFields(NotasCurso.Fields.values());
		response.addField(NotasCurso.FK().tableNotas().CODENOTA());
		response.addField(NotasCurso.FK().tableNotas().DESCNOTA());
		response.addField(NotasCurso.FK().tableNotas().PROVAING());
		
		
		response.addCalculatedField( "actions", new AbstractActionCalcField(){
			@Override
			protected List<String> getActions( Object record ) throws ConfigurationException{
				NotasCurso notasCurso = (NotasCurso) record;
				ArrayList< String > list = new ArrayList< String >();
				// The description goes through toJavaScriptAttributeText because it sits in a
				// single-quoted JavaScript string inside a double-quoted href. Without that
				// escaping, a quote in the description would end the string or the attribute
				// early.
				list.add("<a href=\"javascript:abrirClassificacaoLetivoRegime("+ notasCurso.getId().getCodeNota() +",'"+toJavaScriptAttributeText(notasCurso.getTableNotas().getDescNota())+"');\">" + (String) messages.get("classificacoesAnoRegimeLabel") + "</a>" );
				return list;
			}
			@Override
			public int getTotalVisibleActions( Object record ) {
				return 1;
			}
		});
		
		// Both joins are LEFT OUTER, so course classifications stay listed even when a related row
		// is missing.
		response.addJoin(NotasCurso.FK().cursoInstituic(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(NotasCurso.FK().tableNotas(), JoinType.LEFT_OUTER_JOIN);
		
		response.addFilter( new Filter( NotasCurso.FK().cursoInstituic().id().CODECURSO(), FilterType.EQUALS, globalCursoCand.toString() ) );
		
		if (codeInstituic != null)
			response.addFilter( new Filter( NotasCurso.FK().cursoInstituic().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituic.toString() ) );
		
		response.setHandleRESTActions( true, true, true, true, null );
		
		if( context.getRequest().getRestAction() == RESTAction.POST ) {
			
			if (codeInstituic != null){
			
				Map< String, String > fields = response.getBeanAttributesFromJSONRequestBody( context );
				
				// The keys are the attribute paths the grid sends in the JSON body, for example
				// tableNotas.codeNota for the chosen classification.
				String codeNota = fields.get("tableNotas.codeNota");
				String numberCoefici = fields.get("numberCoefici");
				String dateprova = fields.get("dateprova");
				
				if (StringUtils.isNotBlank(codeNota)){
				
					// The transaction is opened before the order lookup, so the lookup and the
					// insert run in one session.
					ALRATROFactory.openTransaction( null );
									
					//busca a ultima ordem de atribuida
					NotasCurso ultimaNotaCurso = NotasCurso.getDataSetInstance().query()
										.equals(NotasCurso.FK().id().CODECURSO(), globalCursoCand.toString())
										.equals(NotasCurso.FK().id().CODEINSTITUIC(), codeInstituic.toString())
										.sortBy(NotasCurso.FK().CODEORDEM(), SortMode.DESCENDING).singleValue();
		
					// The row returned by the descending-order query carries the highest
					// codeOrdem, and the new row takes one more. For example, existing orders 1, 2
					// and 5 give 6. No rows, or a top row without an order, give 1.
					long codeOrdem = (ultimaNotaCurso != null && ultimaNotaCurso.getCodeOrdem() != null) ? (ultimaNotaCurso.getCodeOrdem().longValue() + 1) : 1;
					
					NotasCurso notasCurso = new NotasCurso();
					NotasCursoId notasCursoId = new NotasCursoId();
					notasCursoId.setCodeCurso(globalCursoCand);
					notasCursoId.setCodeInstituic(codeInstituic);
					notasCursoId.setCodeNota(Long.valueOf(codeNota));
					
					notasCurso.setId(notasCursoId);
					notasCurso.setTableNotasInstanceFromId(Long.valueOf(codeNota));
					// A coefficient is stored only when NumberUtils accepts the text. "1.5"
					// becomes 1.5, while "abc" or a blank value is stored as null rather than
					// raising an error.
					notasCurso.setNumberCoefici(StringUtils.isNotBlank(numberCoefici) && NumberUtils.isNumber(numberCoefici) ? new BigDecimal( numberCoefici)  : null);
					notasCurso.setCodeOrdem(codeOrdem);
					// A midnight time is appended because stringToDate is called with a
					// date-and-time text. The given day therefore becomes 00:00:00 of that day,
					// and a blank value stores no date.
					notasCurso.setDateProva(StringUtils.isNotBlank(dateprova) ? DateUtils.stringToDate(dateprova+" 00:00:00") : null);
					
					response.getDataSet().insert(notasCurso);
					response.setActionResponse( new RESTfullResponse( true, notasCurso) );
				} else {
					response.setActionResponse( new RESTfullResponse( (String) messages.get("erroClassificacao"), false, null) );
				}
			}
			else {
				response.setActionResponse( new RESTfullResponse( (String) messages.get("erroClassificacao"), false, null) );
			}
		}
		return response;
	}
	
	/**
	 * Read-only grid of the classifications of the selected course and institution, and the source
	 * of the selection that getClassificacoesCalculoMedia reads under the name
	 * classificacoesAAssociar. It returns null without an institution.
	 */
	@OnAJAX("classificacoesAAssociar")
	public IJSONResponse getClassificacoesAAssociar() throws DataSetException {
		
		if (codeInstituic != null){
			JSONResponseDataSetGrid<NotasCurso> response = new JSONResponseDataSetGrid<NotasCurso>(NotasCurso.getDataSetInstance());
			response.addFields(NotasCurso.Fields.values());
			response.addField(NotasCurso.FK().tableNotas().CODENOTA());
			response.addField(NotasCurso.FK().tableNotas().DESCNOTA());
			
			response.addJoin(NotasCurso.FK().tableNotas(), JoinType.NORMAL);
			
			response.addFilter( new Filter( NotasCurso.FK().id().CODECURSO(), FilterType.EQUALS, globalCursoCand.toString() ) );
			response.addFilter( new Filter( NotasCurso.FK().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituic.toString() ) );
			
			response.setHandleRESTActions( true, false, false, false, null );
			
			return response;
		} else {
			return null;
		}
	}
	
	/**
	 * Same list as classificacoesAAssociar, minus the classifications already in set codeConjunto.
	 * getConjunto reads its selection under the name classificacoesAAssociarConjunto, so a
	 * classification cannot be offered twice for one set.
	 */
	@OnAJAX("classificacoesAAssociarConjunto")
	public IJSONResponse getClassificacoesAAssociarConjunto() throws DataSetException {
		
		if (codeInstituic != null){
			JSONResponseDataSetGrid<NotasCurso> response = new JSONResponseDataSetGrid<NotasCurso>(NotasCurso.getDataSetInstance());
			response.addFields(NotasCurso.Fields.values());
			response.addField(NotasCurso.FK().tableNotas().CODENOTA());
			response.addField(NotasCurso.FK().tableNotas().DESCNOTA());
			
			response.addJoin(NotasCurso.FK().tableNotas(), JoinType.NORMAL);
			
			response.addFilter( new Filter( NotasCurso.FK().id().CODECURSO(), FilterType.EQUALS, globalCursoCand.toString() ) );
			response.addFilter( new Filter( NotasCurso.FK().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituic.toString() ) );
			
			if (codeConjunto != null){
				
				// Collects just the classification codes of the set's detail rows, as a list of
				// single-column values.
				List<Long> idsListToFilter = ClassMediaCursoDet.getDataSetInstance().query()
														.addField(ClassMediaCursoDet.FK().tableNotas().CODENOTA())
														.equals(ClassMediaCursoDet.FK().classMediaCurso().ID(), String.valueOf(codeConjunto))
														.asSelectedColumnsList();
				
				// The NOT_IN filter is added only for a non-empty list, so no empty value list
				// reaches the filter. For example, a set holding codes 4 and 9 hides those two
				// rows.
				if (!idsListToFilter.isEmpty()) {
					response.addFilter( new Filter(NotasCurso.FK().id().CODENOTA(), FilterType.NOT_IN, CollectionUtils.listToCommaSeparatedString(idsListToFilter)));
				}
			}
			
			response.setHandleRESTActions( true, false, false, false, null );
			
			return response;
		} else {
			return null;
		}
	}
	
	/**
	 * Grid of the average-calculation sets of the course and institution; it returns null when
	 * either is missing. A POST creates a set from the body's description and adds one detail row
	 * for each classification selected in the classificacoesAAssociar grid.
	 */
	@OnAJAX("classificacoesCalculoMedia")
	public IJSONResponse getClassificacoesCalculoMedia() throws DataSetException {
		
		JSONResponseDataSetGrid<ClassMediaCurso> response = null;
		
		if (globalCursoCand != null && codeInstituic != null) {
			response = new JSONResponseDataSetGrid<>(ClassMediaCurso.getDataSetInstance());
			response.setFields(ClassMediaCurso.Fields.values());
					
			response.addCalculatedField("actions", new AbstractActionCalcField() {
				@Override
				protected List<String> getActions(Object record)
						throws ConfigurationException {
					ClassMediaCurso classMediaCurso = (ClassMediaCurso) record;
					ArrayList< String > list = new ArrayList< String >();
					// The set id and its escaped description are passed to the page's
					// abrirConjunto function, which is reached from the link in each row.
					list.add( "<a href=\"javascript:abrirConjunto(" + classMediaCurso.getId() + ",'"+toJavaScriptAttributeText(classMediaCurso.getDescricao())+"');\">" + (String) messages.get("classificacoesAssociadas") + "</a>" );
					return list;
				}
				
				@Override
				public int getTotalVisibleActions( Object record ) {
					return 1;
				}
			});
			
			response.addFilter( new Filter( ClassMediaCurso.FK().cursoInstituic().cursoCand().CODECURSO(), FilterType.EQUALS, globalCursoCand.toString() ) );
			response.addFilter( new Filter( ClassMediaCurso.FK().cursoInstituic().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, codeInstituic.toString() ) );
			
			response.setHandleRESTActions(true, true, true, true, null );
			
			if( context.getRequest().getRestAction() == RESTAction.POST ) {
				
				if (codeInstituic != null) {
					
					Map< String, String > fields = response.getBeanAttributesFromJSONRequestBody( context );
					
					String descricao = fields.get("descricao");
					
					if (StringUtils.isNotBlank(descricao)) {
						
						// Reads the selection saved in the session for the classificacoesAAssociar
						// grid of this stage, so the user must tick rows there before posting.
						GridSelectionHandler statusInsHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), EdicaoCursoCand.class.getSimpleName(), "classificacoesAAssociar");
						List<String> idList = statusInsHandler.getSelectedRecordsIDList();
						
						// wasActive tells whether a transaction was already running. This method
						// commits or rolls back only a transaction it opened itself, and otherwise
						// leaves the outcome to the code that opened it.
						boolean wasActive = ALRATROFactory.openTransaction(null);
						
						Session session = ALRATROFactory.getSession(null);
						
						try {
							CursoInstituicId cursoInstituicId = new CursoInstituicId();
							cursoInstituicId.setCodeCurso(globalCursoCand);
							cursoInstituicId.setCodeInstituic(codeInstituic);
							
							ClassMediaCurso classMediaCurso = new ClassMediaCurso();
							classMediaCurso.setCursoInstituicInstanceFromId(cursoInstituicId);
							classMediaCurso.setDescricao(descricao);
							
							// The set is inserted before its details, so each ClassMediaCursoDet
							// can point to a stored ClassMediaCurso.
							response.getDataSet().insert(classMediaCurso);
							
							if (!idList.isEmpty()) {
								for (String id : idList) {
									ClassMediaCursoDet classMediaCursoDet = new ClassMediaCursoDet();
									classMediaCursoDet.setClassMediaCurso(classMediaCurso);
									// The third colon-separated part of the selected row id is
									// parsed as the classification code. For example, "7:1:45"
									// gives 45; a non-numeric part throws, and the rollback below
									// then undoes the set as well.
									classMediaCursoDet.setTableNotasInstanceFromId(Long.valueOf(id.split(":")[2]));
									
									ClassMediaCursoDet.getDataSetInstance().insert(classMediaCursoDet);
								}
							}
							
							response.setActionResponse(new RESTfullResponse(true, classMediaCurso));
							
							if ( !wasActive ) {
								session.getTransaction().commit();
							}
						} catch (Exception e) {
							if (!wasActive) {
								session.getTransaction().rollback();
							}
							throw e;
						}
					} else {
						response.setActionResponse(new RESTfullResponse( (String) messages.get("erroConjunto"), false, null));
					}
				} else {
					response.setActionResponse(new RESTfullResponse( (String) messages.get("erroConjunto"), false, null));
				}
			}
		}
		
		return response;
	}
	
	public Long getCodeCurso() throws DataSetException {
		return codeCurso;
	}
	
	/**
	 * Escapes for JavaScript first and then for HTML, because the text is read as HTML attribute
	 * content before being run as a JavaScript string. For example, a double quote becomes \" and
	 * then \&quot;, which the browser turns back into \" inside the script.
	 */
	private static String toJavaScriptAttributeText(String value) {
		return StringEscapeUtils.escapeHtml(StringEscapeUtils.escapeJavaScript(value));
	}
	
	/**
	 * Grid of the classifications in set codeConjunto; it returns null without a set. A POST adds
	 * each classification selected in the classificacoesAAssociarConjunto grid to that set, inside
	 * a transaction it commits only if it opened it.
	 */
	@OnAJAX("conjunto")
	public IJSONResponse getConjunto() throws DataSetException{
		
		if (codeConjunto != null){
			
			JSONResponseDataSetGrid<ClassMediaCursoDet> response = new JSONResponseDataSetGrid<>(ClassMediaCursoDet.getDataSetInstance());
			response.addFields(ClassMediaCursoDet.Fields.values());
			response.addField(ClassMediaCursoDet.FK().tableNotas().CODENOTA());
			response.addField(ClassMediaCursoDet.FK().tableNotas().DESCNOTA());
			
			response.addJoin(ClassMediaCursoDet.FK().tableNotas(), JoinType.NORMAL);
			
			response.addFilter( new Filter( ClassMediaCursoDet.FK().classMediaCurso().ID(), FilterType.EQUALS, codeConjunto.toString() ) );
			
			response.setHandleRESTActions( true, true, true, true, null );
			
			if( context.getRequest().getRestAction() == RESTAction.POST ) {
				if (codeInstituic != null) {
					response.getBeanAttributesFromJSONRequestBody( context );
						
					GridSelectionHandler statusInsHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), EdicaoCursoCand.class.getSimpleName(), "classificacoesAAssociarConjunto");
					List<String> idList = statusInsHandler.getSelectedRecordsIDList();
					
					boolean wasActive = ALRATROFactory.openTransaction(null);
					
					Session session = ALRATROFactory.getSession(null);
					
					try {
						// The existing set header is loaded by id, so every new detail row is
						// attached to it rather than to a new set.
						ClassMediaCurso classMediaCurso = ClassMediaCurso.getInstance(codeConjunto);
						
						if (!idList.isEmpty()) {
							for (String id : idList) {
								ClassMediaCursoDet classMediaCursoDet = new ClassMediaCursoDet();
								classMediaCursoDet.setClassMediaCurso(classMediaCurso);
								// As in getClassificacoesCalculoMedia, the third colon-separated
								// part of each selected id is taken as the classification code.
								classMediaCursoDet.setTableNotasInstanceFromId(Long.valueOf(id.split(":")[2]));
								
								ClassMediaCursoDet.getDataSetInstance().insert(classMediaCursoDet);
							}
						}
						
						// A success reply with no record, because several rows may have been
						// added.
						response.setActionResponse(new RESTfullResponse(true, null));
						
						if ( !wasActive ) {
							session.getTransaction().commit();
						}
					} catch (Exception e) {
						if (!wasActive) {
							session.getTransaction().rollback();
						}
						throw e;
					}
				} else {
					response.setActionResponse(new RESTfullResponse( (String) messages.get("erroAssociarClassificacaoConjunto"), false, null));
				}
			}
			return response;
		} else {
			return null;
		}
	}

	/**
	 * Loads the course lazily with its related tables joined, the institution links included. A
	 * bound curso that already has a codeCurso is kept as is, while a missing one, or one lacking
	 * the code, is replaced by the row for globalCursoCand. Without a global course it returns
	 * whatever curso holds, possibly null.
	 */
	public CursoCand getCurso() throws DataSetException {
		if(globalCursoCand != null && (curso == null || curso.getCodeCurso() == null) ) {
			curso = CursoCand.getDataSetInstance().query()
				.addJoin( CursoCand.FK().tableAreaCurso(), JoinType.LEFT_OUTER_JOIN )
				.addJoin( CursoCand.FK().tableGrausCurso(), JoinType.LEFT_OUTER_JOIN )
				.addJoin( CursoCand.FK().tableRegimeFreq(), JoinType.LEFT_OUTER_JOIN )
				.addJoin( CursoCand.FK().tableCcustos(), JoinType.LEFT_OUTER_JOIN )
				.addJoin( CursoCand.FK().tableEmolCands(), JoinType.LEFT_OUTER_JOIN )
				.addJoin( CursoCand.FK().tableMoedas(), JoinType.LEFT_OUTER_JOIN )
				.addJoin( CursoCand.FK().cursoInstituics(), JoinType.LEFT_OUTER_JOIN)
				.addJoin( CursoCand.FK().cursoInstituics().cursos(), JoinType.LEFT_OUTER_JOIN )
				.addJoin( CursoCand.FK().cursoInstituics().tableInstituic(), JoinType.LEFT_OUTER_JOIN)
				.equals( "codeCurso", globalCursoCand.toString() )
				.singleValue();
		}
		return curso;
	}
	
	/**
	 * Builds the navigation tree. A fixed general-settings branch comes first. When a course is
	 * selected, an "add institution" node follows, then one node per linked institution in
	 * ascending code order, each with a settings branch and a per-year branch.
	 */
	public List< TreeItemDefinition > getCursoTreeItems() throws Exception {
		List< TreeItemDefinition > items = new ArrayList< TreeItemDefinition >();
		
		TreeItemDefinition configuracoesItem = new TreeItemDefinition( "configuracoes", (String) messages.get("configuracoesGerais") );
		TreeItemDefinition cursoItem = new TreeItemDefinition( "curso", (String) messages.get("curso") );
		TreeItemDefinition temasItem = new TreeItemDefinition( "temas", (String) messages.get("temas") );
		TreeItemDefinition gruposPreRequisitosItem = new TreeItemDefinition( "gruposPreRequisitos", (String) messages.get("gruposPreRequisitos") );
		TreeItemDefinition emolumentosItem = new TreeItemDefinition( "emolumentos", (String) messages.get("emolumentos") );
		TreeItemDefinition adicaoInstituicaoItem = new TreeItemDefinition("adicaoInstituic", (String) messages.get("adicionarInstituicao") );
		
		adicaoInstituicaoItem.setCssClass("treeNodeAdd");
		adicaoInstituicaoItem.setUrl("javascript:criarCursoInstituic();");
		
		configuracoesItem.getItems().add( cursoItem );
		configuracoesItem.getItems().add( temasItem );
		configuracoesItem.getItems().add( gruposPreRequisitosItem );
		configuracoesItem.getItems().add( emolumentosItem );
		
		items.add(configuracoesItem);
		
		// Institution nodes and the add node need a course, because every node id below embeds the
		// course and institution codes.
		if(globalCursoCand != null) {
			items.add(adicaoInstituicaoItem);
			
			Query<CursoInstituic> cursoInstituicQuery = CursoInstituic.getDataSetInstance().query()
				.addJoin(CursoInstituic.FK().tableInstituic(), JoinType.NORMAL)
				.addJoin(CursoInstituic.FK().cursoCand(), JoinType.NORMAL)
				.addJoin(CursoInstituic.FK().cursos(), JoinType.LEFT_OUTER_JOIN)
				.equals(CursoInstituic.FK().id().CODECURSO(), globalCursoCand.toString() )
				.sortBy(CursoInstituic.FK().id().CODEINSTITUIC(), SortMode.ASCENDING);
			
			for( CursoInstituic cursoInstituic : cursoInstituicQuery.asList() ) {
				// Long institution names are cut to 30 characters so the label fits the tree.
				String instituicName = StringUtils.abbreviate(cursoInstituic.getTableInstituic().getDescInstituic(), 30);
				
				// The delete icon is HTML appended to the node label, and it calls the page's
				// deleteInstituicao with this institution's code.
				String delIconLink = TagLibUtils.getLink("javascript:deleteInstituicao("+ cursoInstituic.getId().getCodeInstituic() + ");", null, " " , "", "deleteIconTree", null);
				
				TreeItemDefinition instituicaoItem = new TreeItemDefinition( "instituic:" + cursoInstituic.getId().getCodeInstituic().toString(), "["+ cursoInstituic.getId().getCodeInstituic() + "] " + instituicName + delIconLink);
				Long codeCursoCSE = (cursoInstituic.getCursosId() != null) ? cursoInstituic.getCursosId() : null;
				
				// This node id also carries the linked CSE course, and the literal text null when
				// there is none. For example, course 7 at institution 1 without a CSE course gives
				// "cursoCSE:7:1:null".
				TreeItemDefinition cursoCSEItem = new TreeItemDefinition( "cursoCSE:" + cursoInstituic.getId().getCodeCurso() + ":" + cursoInstituic.getId().getCodeInstituic() + ":" + codeCursoCSE, (String) messages.get("associacaoCurso") );
				TreeItemDefinition edicoesItem = new TreeItemDefinition( "edicoes:" + cursoInstituic.getId().getCodeCurso() + ":" + cursoInstituic.getId().getCodeInstituic(), (String) messages.get("edicoes") );
				TreeItemDefinition classificacoesItem = new TreeItemDefinition( "classificacoes:" + cursoInstituic.getId().getCodeCurso() + ":" + cursoInstituic.getId().getCodeInstituic(), (String) messages.get("classificacoes") );
				TreeItemDefinition ucisItem = new TreeItemDefinition( "ucis:" + cursoInstituic.getId().getCodeCurso() + ":" + cursoInstituic.getId().getCodeInstituic(), (String) messages.get("ucis") );
				TreeItemDefinition formulaCalculoMediasItem = new TreeItemDefinition( "formulasCalculoMedias:" + cursoInstituic.getId().getCodeCurso() + ":" + cursoInstituic.getId().getCodeInstituic(), (String) messages.get("formulasCalculoMedias") );
				TreeItemDefinition vagasItem = new TreeItemDefinition( "vagas:" + cursoInstituic.getId().getCodeCurso() + ":" + cursoInstituic.getId().getCodeInstituic(), (String) messages.get("vagas") );
				TreeItemDefinition documentosItem = new TreeItemDefinition( "documentos:" + cursoInstituic.getId().getCodeCurso() + ":" + cursoInstituic.getId().getCodeInstituic(), (String) messages.get("documentos") );
				TreeItemDefinition protocolosItem = new TreeItemDefinition( "protocolos:" + cursoInstituic.getId().getCodeCurso() + ":" + cursoInstituic.getId().getCodeInstituic(), (String) messages.get("protocolos") );
				TreeItemDefinition jurisItem = new TreeItemDefinition( "juris:" + cursoInstituic.getId().getCodeCurso() + ":" + cursoInstituic.getId().getCodeInstituic(), (String) messages.get("juris") );
				
				TreeItemDefinition configuracoesInstituicaoItem = new TreeItemDefinition("configuracoesInstituic:" + cursoInstituic.getId().getCodeInstituic(), (String) messages.get("configuracoes") );
				TreeItemDefinition configuracoesLetivasInstituicaoItem = new TreeItemDefinition("configuracoesLetivasInstituic:" + cursoInstituic.getId().getCodeInstituic(), (String) messages.get("configuracoesLetivas") );
				
				
				configuracoesInstituicaoItem.getItems().add(cursoCSEItem);
				configuracoesInstituicaoItem.getItems().add(edicoesItem);
				configuracoesInstituicaoItem.getItems().add(classificacoesItem);
				configuracoesInstituicaoItem.getItems().add(formulaCalculoMediasItem);
				
				// The UCI node is added only when the candidacy course's cursoUci flag is exactly
				// "S".
				if ("S".equals(cursoInstituic.getCursoCand().getCursoUci()))
					configuracoesInstituicaoItem.getItems().add(ucisItem);
				
				instituicaoItem.getItems().add(configuracoesInstituicaoItem);
				
				configuracoesLetivasInstituicaoItem.getItems().add(vagasItem);
				configuracoesLetivasInstituicaoItem.getItems().add(documentosItem);
				configuracoesLetivasInstituicaoItem.getItems().add(protocolosItem);
				configuracoesLetivasInstituicaoItem.getItems().add(jurisItem);
				
				instituicaoItem.getItems().add(configuracoesLetivasInstituicaoItem);

				items.add( instituicaoItem );
			}
		}
		
		return items;
	}
	
	/**
	 * Wraps the same tree as getCursoTreeItems for AJAX reloads, with the first level opened.
	 */
	@OnAJAX("cursoTreeItems")
	public IJSONResponse getCursoTreeItemsAjax() throws Exception {
		JSONResponseTree response = new JSONResponseTree( getCursoTreeItems() );
		response.setFirstLevelExpanded(true);
		return response;
	}
	
	/**
	 * Lists every course and institution pair that uses the classification whose code is in
	 * codeConjunto. Only that code filters the rows, so other courses appear too. It returns null
	 * without a code.
	 */
	@OnAJAX("cursosAssociadosClassificacao")
	public IJSONResponse getCursosAssociadosClassificacao() {
		
		if (codeConjunto != null) {
			JSONResponseDataSetGrid<NotasCurso> response = new JSONResponseDataSetGrid<>(NotasCurso.getDataSetInstance());
			
			response.addFields(NotasCurso.Fields.values());
			response.addField(NotasCurso.FK().cursoInstituic().cursoCand().CODECURSO());
			response.addField(NotasCurso.FK().cursoInstituic().cursoCand().NAMECURSO());
			response.addField(NotasCurso.FK().cursoInstituic().tableInstituic().CODEINSTITUIC());
			response.addField(NotasCurso.FK().cursoInstituic().tableInstituic().DESCINSTITUIC());
			
			response.addCalculatedField("nameInstituic", new AbstractCalcField() {
				
				@Override
				public String getOrderByField() {
					return null;
				}
				
				@Override
				public String getValue(Object record, String calcFieldID)
						throws ConfigurationException {
					NotasCurso notasCurso = (NotasCurso ) record;
					
					try {
						// As in the other description fields, the institution description comes
						// from a database procedure, with the joined entity's description used if
						// that raises SQLException.
						ALRATROFactory.openTransaction(null);
						
						Session session = ALRATROFactory.getSession(null);
						return ALRATROStoredProcedures.devolveDescricaoInstituic(session, notasCurso.getCursoInstituicId().getCodeInstituic());
						
					} catch (SQLException e) {
						return notasCurso.getCursoInstituic().getTableInstituic().getDescInstituic();
					} 
				}
			});
			
			response.addJoin(NotasCurso.FK().cursoInstituic(), JoinType.NORMAL);
			response.addJoin(NotasCurso.FK().cursoInstituic().cursoCand(), JoinType.NORMAL);
			response.addJoin(NotasCurso.FK().cursoInstituic().tableInstituic(), JoinType.NORMAL);
			
			response.addFilter(new Filter(NotasCurso.FK().tableNotas().CODENOTA(), FilterType.EQUALS, codeConjunto.toString()));
	
			response.setHandleRESTActions(true, true, true, true, null);
			
			return response;
		} else {
			return null;
		}
	}
	
	/**
	 * Grid of the documents required for the course and optional institution, narrowed to the
	 * employee's current year when one is set. A POST builds the DocCurso itself and stores it
	 * under the employee's current year.
	 */
	@OnAJAX("documentos")
	public IJSONResponse getDocumentos() throws DataSetException, InternalFrameworkException, BusinessException, NetpaUserPreferencesException, ConfigurationException, IdentityManagerException, ALRATROException{
		
		JSONResponseDataSetGrid<DocCurso> response = new JSONResponseDataSetGrid<>(DocCurso.getDataSetInstance());
		
		response.addFields( DocCurso.Fields.values() );
		
		// Groups rows by academic year. Sorting uses the year code, while the shown value is the
		// year's description.
		response.addCalculatedField( "groupColumnCalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return DocCurso.FK().tableLectivo().CODELECTIVO();
			}

			@Override
			public String getValue(Object record, String calcFieldID)
					throws ConfigurationException {
				
				DocCurso docCurso = (DocCurso) record;
				
				return ALRATROStoredProcedures.getAnoLectivoDescription(docCurso.getTableLectivoId());
			}
		});
		
		response.addJoin(DocCurso.FK().cursoInstituic(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin( DocCurso.FK().tableLectivo(), JoinType.LEFT_OUTER_JOIN );
		
		
		response.addFilter( new Filter( DocCurso.FK().cursoInstituic().id().CODECURSO(), FilterType.EQUALS, globalCursoCand.toString() ) );
		
		if (codeInstituic != null)
			response.addFilter( new Filter( DocCurso.FK().cursoInstituic().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituic.toString() ) );
		
		//APLICAR O FILTRO DE ANO LETIVO DE ACORDO COM O DEFINIDO PELO FUNCIONARIO
		String anoLetivoFuncionario = funcionarioUser.getCurrentAnoLetivo(true);
		
		// The filter uses getCurrentAnoLetivo(true), while new rows below store
		// getCurrentAnoLetivo(false); a blank year leaves every year visible.
		if (StringUtils.isNotBlank(anoLetivoFuncionario)){
			response.addFilter(new Filter(DocCurso.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, anoLetivoFuncionario));
		}
		
		response.setHandleRESTActions( true, true, true, true, null );
		
		if( context.getRequest().getRestAction() == RESTAction.POST ) {
			
			response.addDefaultValueForNewRecords(DocCurso.FK().cursoInstituic().cursoCand().CODECURSO(), globalCursoCand.toString() );
			
			if (codeInstituic != null){
				
				Map< String, String > fields = response.getBeanAttributesFromJSONRequestBody( context );
				
				ALRATROFactory.openTransaction( null );
				
				String codeDoc = fields.get("codeDocumento"); 
				
				if (StringUtils.isNotBlank(codeDoc)){
				
					DocCurso docCurso = new DocCurso();
					// The document code must be numeric; any other non-blank text makes
					// Long.valueOf throw before anything is inserted.
					docCurso.setCodeDocumento(Long.valueOf(codeDoc));
					
					CursoInstituicId cursoInstituicId = new CursoInstituicId();
					cursoInstituicId.setCodeCurso(globalCursoCand);
					cursoInstituicId.setCodeInstituic(codeInstituic);
					
					docCurso.setObrigatorio(fields.get("obrigatorio"));
					docCurso.setCursoInstituicInstanceFromId(cursoInstituicId);
					docCurso.setTableLectivoInstanceFromId(funcionarioUser.getCurrentAnoLetivo(false));
					
					response.getDataSet().insert(docCurso);
					response.setActionResponse( new RESTfullResponse( true, docCurso) );
				} else {
					response.setActionResponse( new RESTfullResponse( (String) messages.get("erroDocumento"), false, null) );
				}
			}
			else {
				response.setActionResponse( new RESTfullResponse( (String) messages.get("erroDocumento"), false, null) );
			}
		}
		
		return response;
	}
	
	/**
	 * Combo box of the course's editions at the selected institution, labelled by nome; it returns
	 * null without a loaded course or an institution.
	 */
	@OnAJAX("edicoesCursoCand")
	public IJSONResponse getEdicoesPorCursoCand() throws DataSetException {
		if(getCurso() != null && getCurso().getCodeCurso() != null && codeInstituic != null ) {
			
			JSONResponseDataSetComboBox<CursoCandEdicao> response = new JSONResponseDataSetComboBox<CursoCandEdicao>(CursoCandEdicao.getDataSetInstance(), "nome");
			response.addFilter( new Filter( CursoCandEdicao.FK().cursoInstituic().id().CODECURSO(), FilterType.EQUALS, getCurso().getCodeCurso().toString()) );
			response.addFilter( new Filter( CursoCandEdicao.FK().cursoInstituic().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituic.toString()) );			
			return response;
		}
		return null;
	}
	
	/**
	 * Grid of the emoluments of theme codeTema in this course; it returns null without a theme. A
	 * POST builds the TemasEmolCurso from the body and attaches it to the matching theme
	 * association.
	 */
	@OnAJAX("emolumentosTemas")
	public IJSONResponse getEmolumentosTemas() throws DataSetException {
		
		if (codeTema != null) {

			JSONResponseDataSetGrid < TemasEmolCurso > response = new JSONResponseDataSetGrid < TemasEmolCurso > ( TemasEmolCurso.getDataSetInstance() );
			
			response.addFields( TemasEmolCurso.Fields.values() );
			response.addField( TemasEmolCurso.FK().tableLectivo().CODELECTIVO() );
			response.addField( TemasEmolCurso.FK().tableEmolume().CODEEMOLUME() );
			response.addField( TemasEmolCurso.FK().tableEmolume().DESCEMOLUME() );
	
			response.addJoin( TemasEmolCurso.FK().tableEmolume(), JoinType.NORMAL);
			response.addJoin( TemasEmolCurso.FK().tableLectivo(), JoinType.LEFT_OUTER_JOIN );
			response.addJoin( TemasEmolCurso.FK().assocTemasCurso(), JoinType.NORMAL );
			response.addJoin( TemasEmolCurso.FK().assocTemasCurso().tableTemas(), JoinType.NORMAL );
	
			response.addFilter( new Filter( TemasEmolCurso.FK().assocTemasCurso().cursoCand().CODECURSO(), FilterType.EQUALS, globalCursoCand.toString() ) );
			response.addFilter( new Filter( TemasEmolCurso.FK().assocTemasCurso().tableTemas().CODETEMA(), FilterType.EQUALS, codeTema.toString() ) );
	
			response.setHandleRESTActions( true, true, true, true, null );
	
			if( context.getRequest().getRestAction() == RESTAction.POST ) {
				response.addDefaultValueForNewRecords(TemasEmolCurso.FK().assocTemasCurso().cursoCand().CODECURSO(), globalCursoCand );
				response.addDefaultValueForNewRecords(TemasEmolCurso.FK().assocTemasCurso().tableTemas().CODETEMA(), codeTema );
				
				Map< String, String > fields = response.getBeanAttributesFromJSONRequestBody( context );
				
				TemasEmolCurso temasEmolCurso = new TemasEmolCurso();
				
				String codeEmol = fields.get("tableEmolume.codeEmolume");
				String codeLetivo = fields.get("tableLectivo.codeLectivo");
				String nrMinimo = fields.get("minimoAplEmol");
				
				// The emolument code is parsed without a blank check, so a missing or non-numeric
				// value makes parseLong throw and nothing is inserted. The year and minimum are
				// optional.
				temasEmolCurso.setTableEmolumeProxyFromId(Long.parseLong(codeEmol));
				
				if (StringUtils.isNotBlank(codeLetivo))
					temasEmolCurso.setTableLectivoProxyFromId(codeLetivo);
				
				if (StringUtils.isNotBlank(nrMinimo))
					temasEmolCurso.setMinimoAplEmol(Long.parseLong(nrMinimo));
				
				// Finds the theme association by course and theme. When none exists, the row is
				// inserted without that association.
				AssocTemasCurso assocTemasCurso = AssocTemasCurso.getDataSetInstance().query()
						.equals(AssocTemasCurso.FK().id().CODECURSO(), globalCursoCand.toString())
						.equals(AssocTemasCurso.FK().id().CODETEMA(), codeTema.toString())
						.singleValue();
				
				if (assocTemasCurso != null){
					temasEmolCurso.setAssocTemasCurso(assocTemasCurso);
				}
				
				temasEmolCurso = TemasEmolCurso.getDataSetInstance().insert(temasEmolCurso);
				
				response.setActionResponse( new RESTfullResponse( true, temasEmolCurso ) );
			}
	
			return response;
		} else { 
			return null;
		}
	}
	
	/**
	 * Grid of the average-calculation formulas per regime for the course and optional institution.
	 * A POST needs both a regime and a calculation option before it inserts.
	 */
	@OnAJAX("formulaCalculoMedias")
	public IJSONResponse getFormulaCalculoMedias() throws DataSetException, ParseException {
		
		JSONResponseDataSetGrid<CursoCandMedia> response = new JSONResponseDataSetGrid<CursoCandMedia>(CursoCandMedia.getDataSetInstance());
		
		response.addFields(CursoCandMedia.Fields.values());
		response.addField(CursoCandMedia.FK().tableRegCand().CODEREGCAND());
		
		response.addCalculatedField("descRegime", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {
				return null;
			}
			
			@Override
			public String getValue(Object record, String calcFieldID)
					throws ConfigurationException {
				CursoCandMedia cursoCandMedia = (CursoCandMedia) record;
				
				try {
					ALRATROFactory.openTransaction(null);
					
					Session session = ALRATROFactory.getSession(null);
					return CSSStoredProcedures.devolveDescricaoRegimeCandidatura(session, cursoCandMedia.getTableRegCandId());
					
				} catch (SQLException e) {
					return cursoCandMedia.getTableRegCand().getDescRegCand();
				} 
			}
		});
		
		response.addJoin(CursoCandMedia.FK().tableRegCand(), JoinType.NORMAL);
		response.addJoin(CursoCandMedia.FK().cursoInstituic(), JoinType.NORMAL);
		
		response.addFilter( new Filter( CursoCandMedia.FK().cursoInstituic().id().CODECURSO(), FilterType.EQUALS, globalCursoCand.toString() ) );
		
		if (codeInstituic != null)
			response.addFilter( new Filter( CursoCandMedia.FK().cursoInstituic().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituic.toString() ) );
		
		response.setHandleRESTActions( true, true, true, true, null );
		
		if( context.getRequest().getRestAction() == RESTAction.POST ) {
			if (codeInstituic != null){
				
				Map< String, String > fields = response.getBeanAttributesFromJSONRequestBody( context );
				
				String codeRegCand = fields.get("tableRegCand.codeRegCand");
				String calculo = fields.get("calculo");
				
				if (StringUtils.isNotBlank(codeRegCand) && StringUtils.isNotBlank(calculo)){
				
					ALRATROFactory.openTransaction( null );
					
					CursoCandMedia cursoCandMedia = new CursoCandMedia();
					
					CursoInstituicId cursoInstituicId = new CursoInstituicId();
					cursoInstituicId.setCodeCurso(globalCursoCand);
					cursoInstituicId.setCodeInstituic(codeInstituic);
					
					cursoCandMedia.setCursoInstituicInstanceFromId(cursoInstituicId);
					// Only the first character of the option is stored. The values from
					// opcoesCalculoMedia are the single letters A to F, so "B" is stored as 'B'.
					cursoCandMedia.setCalculo(calculo.charAt(0));
					cursoCandMedia.setTableRegCandInstanceFromId(Long.valueOf(codeRegCand));
					
					response.getDataSet().insert(cursoCandMedia);
					
					response.setActionResponse( new RESTfullResponse( true, cursoCandMedia) );
					
				} else {
					response.setActionResponse( new RESTfullResponse( (String) messages.get("erroFormulaCalculoMedia"), false, null) );
				}
			}
			else {
				response.setActionResponse( new RESTfullResponse( (String) messages.get("erroFormulaCalculoMedia"), false, null) );
			}
		}

		return response;
	}
	
	/**
	 * Combo box of employees labelled by full name. The LEFT OUTER join keeps employees without a
	 * linked person record.
	 */
	@OnAJAX("funcionarios")
    protected IJSONResponse getFuncionarios() throws DataSetException, InternalFrameworkException, IdentityManagerException, ComQuestException {
        JSONResponseDataSetComboBox< Funcionarios > response = new JSONResponseDataSetComboBox< Funcionarios >( Funcionarios.getDataSetInstance(), Funcionarios.FK().individuo().NAMECOMPLETO() );
        response.addJoin( Funcionarios.FK().individuo(), JoinType.LEFT_OUTER_JOIN );
        return response;
    }
	
	/**
	 * Grid of the prerequisite groups linked to the course, with a formatted emolument column and
	 * a link to each group's prerequisites. A POST inserts the association only when a group code
	 * is sent.
	 */
	@OnAJAX("gruposPreRequisitos")
	public IJSONResponse getGruposPreRequisitos() throws DataSetException {
		JSONResponseDataSetGrid<AssocGrupoCurso> response = new JSONResponseDataSetGrid<AssocGrupoCurso>(AssocGrupoCurso.getDataSetInstance());
		
		response.addFields( AssocGrupoCurso.Fields.values() );
		response.addField( AssocGrupoCurso.FK().id().CODECURSO() );
		response.addField( AssocGrupoCurso.FK().id().CODEGRUPO() );
		response.addField( AssocGrupoCurso.FK().tableGrupoPr().CODEGRUPOPR(), JoinType.LEFT_OUTER_JOIN );
		response.addField( AssocGrupoCurso.FK().tableGrupoPr().DESCGRUPOPR() );
		response.addField( AssocGrupoCurso.FK().tableGrupoPr().tableEmolume().CODEEMOLUME(), JoinType.LEFT_OUTER_JOIN );
		response.addField( AssocGrupoCurso.FK().tableGrupoPr().tableEmolume().DESCEMOLUME() );
		
		response.addCalculatedField("emolumento", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {
				return null;
			}
			
			@Override
			public String getValue(Object record, String calcFieldID)
					throws ConfigurationException {
				
				AssocGrupoCurso associacao = ( AssocGrupoCurso ) record;
				String result = "";
				
				// The emolument is read through the group, so the text is empty when the group has
				// none and "[code] description" otherwise, for example "[12] Inscrição".
				TableEmolume emolumento = associacao.getTableGrupoPr().getTableEmolume();
				
				if (emolumento != null){
					result = "[" + emolumento.getCodeEmolume() + "] " + emolumento.getDescEmolume();
				}
				
				return result;
			}
		});
		
		response.addCalculatedField("preRequisitos", new AbstractActionCalcField() {
			
			@Override
			protected List<String> getActions(Object record)
					throws ConfigurationException {
				AssocGrupoCurso associacao = ( AssocGrupoCurso ) record;
				ArrayList< String > list = new ArrayList< String >();
				// The group code is passed to the page's abrirPreRequisitosAssociadosGrupo, which
				// the preRequisitosAssociadosGrupo event then uses as codeGrupo.
				list.add( "<a href='javascript:abrirPreRequisitosAssociadosGrupo(" + associacao.getId().getCodeGrupo() + ");'>" + (String) messages.get("preRequisitosAssociados") + "</a>" );
				return list;
			}
		});
		
		response.addFilter(new Filter(AssocGrupoCurso.FK().id().CODECURSO(), FilterType.EQUALS, globalCursoCand.toString()));
		
		response.setHandleRESTActions(true, true, true, true, null);
		
		if( context.getRequest().getRestAction() == RESTAction.POST ) {
			response.addDefaultValueForNewRecords(AssocGrupoCurso.FK().cursoCand().CODECURSO(), globalCursoCand );
			
			Map< String, String > fields = response.getBeanAttributesFromJSONRequestBody( context );
			
			String ativo = fields.getOrDefault("activo", null);
			String copiaMedia = fields.getOrDefault("copiaMedia", null);
			String notaMinima = fields.getOrDefault("ntMinima", null);
			String grupoId = fields.getOrDefault("tableGrupoPr.codeGrupoPr", null);
			
			if (StringUtils.isNotBlank(grupoId)){
				AssocGrupoCurso assocGrupoCurso = new AssocGrupoCurso();
				
				AssocGrupoCursoId assocGrupoCursoId = new AssocGrupoCursoId();
				assocGrupoCursoId.setCodeCurso(globalCursoCand);
				assocGrupoCursoId.setCodeGrupo(Long.valueOf(grupoId));
				
				assocGrupoCurso.setId(assocGrupoCursoId);
				assocGrupoCurso.setActivo(ativo);
				assocGrupoCurso.setCopiaMedia(copiaMedia);
				// A blank minimum grade is stored as null. Text BigDecimal cannot parse makes the
				// constructor throw, so nothing is inserted.
				assocGrupoCurso.setNtMinima(StringUtils.isBlank(notaMinima) ? null : new BigDecimal(notaMinima));
				
				AssocGrupoCurso.getDataSetInstance().insert(assocGrupoCurso);
				
				response.setActionResponse(new RESTfullResponse( true, null ));
			} else {
				response.setActionResponse(new RESTfullResponse( (String) messages.get("erroAssociarGrupo"), false, null ));
			}
		}
		
		return response;
	}
	
	/**
	 * Fixed option codes 1 to 3, each labelled from the stage messages.
	 */
	public List< Option< String > > getImpedirExportacaoOptions() {
		List< Option< String > > list = new ArrayList< Option< String > >();
		list.add( new Option< String >( "1", (String) messages.get("impedir1") ) );
		list.add( new Option< String >( "2", (String) messages.get("impedir2") ) );
		list.add( new Option< String >( "3", (String) messages.get("impedir3") ) );
		return list;
	}
	
	
	/**
	 * Same shape as the export options: codes 1 to 3 with localized labels.
	 */
	public List< Option< String > > getInscreverDisciplinaOptions() {
		List< Option< String > > list = new ArrayList< Option< String > >();
		list.add( new Option< String >( "1", (String) messages.get("inscrever1") ) );
		list.add( new Option< String >( "2", (String) messages.get("inscrever2") ) );
		list.add( new Option< String >( "3", (String) messages.get("inscrever3") ) );
		return list;
	}
	
	/**
	 * Grid of the institutions not yet linked to the course, used to pick newCodeInstituic.
	 */
	@OnAJAX("instituicoesAAdicionar")
	public IJSONResponse getInstituicoesAAdicionar() throws DataSetException{
		
		JSONResponseDataSetGrid<TableInstituic> response = new JSONResponseDataSetGrid<>(TableInstituic.getDataSetInstance());
		response.addFields(TableInstituic.Fields.values());
		
		List<CursoInstituic> instituicsCurso = CursoInstituic.getDataSetInstance().query()
				.equals(CursoInstituic.FK().id().CODECURSO(), globalCursoCand.toString())
				.sortBy(CursoInstituic.FK().id().CODEINSTITUIC(), SortMode.ASCENDING)
				.asList();
	
		// The NOT_IN filter takes the linked institution codes as a comma-separated list and is
		// added only when there is at least one, so a course with no institutions lists them all.
		if (!instituicsCurso.isEmpty()){
			response.addFilter( new Filter("codeInstituic", FilterType.NOT_IN, CollectionUtils.listToCommaSeparatedString(instituicsCurso, CursoInstituic.FK().id().CODEINSTITUIC())));
		}
		
		response.setHandleRESTActions( true, true, false, false, null );
		
		return response;
	}
	
	/**
	 * Grid of the juries of the course and optional institution, narrowed to the employee's
	 * current year when one is set. A POST needs an employee and a regime, and stores the new jury
	 * under the employee's current year.
	 */
	@OnAJAX("juris")
	public IJSONResponse getJuris() throws Exception {
	
		JSONResponseDataSetGrid<JurisCursos> response = new JSONResponseDataSetGrid<JurisCursos>(JurisCursos.getDataSetInstance());
		
		response.addFields( JurisCursos.Fields.values() );
		response.addField( JurisCursos.FK().funcionarios().CODEFUNCIONARIO() );
		response.addField( JurisCursos.FK().funcionarios().individuo().NOME() );
		response.addField( JurisCursos.FK().tableRegCand().CODEREGCAND() );
		
		response.addCalculatedField( "groupColumnCalc", new AbstractCalcField() {
	
			@Override
			public String getOrderByField() {
				return JurisCursos.FK().tableLectivo().CODELECTIVO();
			}
	
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				
				JurisCursos jurisCursos = (JurisCursos) record;
				
				return ALRATROStoredProcedures.getAnoLectivoDescription(jurisCursos.getTableLectivoId());
			}
		});
		
		response.addJoin(JurisCursos.FK().cursoInstituic(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin( JurisCursos.FK().tableLectivo(), JoinType.LEFT_OUTER_JOIN );
		response.addJoin(JurisCursos.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(JurisCursos.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(JurisCursos.FK().tableRegCand(), JoinType.LEFT_OUTER_JOIN);
		
		
		response.addFilter( new Filter( JurisCursos.FK().cursoInstituic().cursoCand().CODECURSO(), FilterType.EQUALS, globalCursoCand.toString() ) );
		
		if (codeInstituic != null)
			response.addFilter( new Filter( JurisCursos.FK().cursoInstituic().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituic.toString() ) );
		
		//APLICAR O FILTRO DE ANO LETIVO DE ACORDO COM O DEFINIDO PELO FUNCIONARIO
		String anoLetivoFuncionario = funcionarioUser.getCurrentAnoLetivo(true);
		// A blank year adds no filter, so juries of every year are listed.
		if (StringUtils.isNotBlank(anoLetivoFuncionario)){
			response.addFilter(new Filter(JurisCursos.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, anoLetivoFuncionario));
		}
			
		response.setHandleRESTActions( true, true, true, true, null );
		
		if( context.getRequest().getRestAction() == RESTAction.POST ) {
			
			if (codeInstituic != null) {
				
				Map< String, String > fields = response.getBeanAttributesFromJSONRequestBody( context );
				
				ALRATROFactory.openTransaction( null );
				
				String codeFuncionario = fields.get("funcionarios.codeFuncionario");
				String codeRegime = fields.get("tableRegCand.codeRegCand");
				String dataInicio = fields.get("dateInicio");
				String dataFim = fields.get("dateFim");
				String activo = fields.get("activo");
				String altDados = fields.get("altDados");
				
				// Employee and regime are both parsed as numbers, and the row is built only when
				// both are non-blank; the start and end dates are optional.
				if (StringUtils.isNotBlank(codeFuncionario) && StringUtils.isNotBlank(codeRegime)) {
					CursoInstituicId cursoInstituicId = new CursoInstituicId();
					JurisCursos jurisCursos = new JurisCursos();
					
					cursoInstituicId.setCodeCurso(globalCursoCand);
					cursoInstituicId.setCodeInstituic(codeInstituic);
					
					jurisCursos.setCursoInstituicInstanceFromId(cursoInstituicId);
					jurisCursos.setFuncionariosInstanceFromId(Long.valueOf(codeFuncionario));
					jurisCursos.setTableRegCandInstanceFromId(Long.valueOf(codeRegime));
					jurisCursos.setActivo(activo);
					jurisCursos.setAltDados(altDados);
					// Dates get " 00:00:00" appended before parsing, as in the classification
					// handler, so they are stored at midnight.
					jurisCursos.setDateFim(StringUtils.isNotBlank(dataFim) ? DateUtils.stringToDate(dataFim+" 00:00:00") : null);
					jurisCursos.setDateInicio(StringUtils.isNotBlank(dataInicio) ? DateUtils.stringToDate(dataInicio+" 00:00:00") : null);
					jurisCursos.setTableLectivoInstanceFromId(funcionarioUser.getCurrentAnoLetivo(false));
					
					jurisCursos = response.getDataSet().insert(jurisCursos);
					
					response.setActionResponse( new RESTfullResponse( true, jurisCursos ) );
				} else {
					response.setActionResponse( new RESTfullResponse( (String) messages.get("erroJuris"), false, null ) );
				}
			} else {
				response.setActionResponse( new RESTfullResponse( (String) messages.get("erroJuris"), false, null ) );
			}
		}
		
		return response;
	}
	
	/**
	 * Returns the code of the academic year with the highest codeLectivo among those configured
	 * for the current institution, or null when there is none.
	 */
	private String getLastAnoLetivo() throws Exception {
		TableLectivo tableLetivo = TableLectivo
				.getDataSetInstance()
				.query()
				.equals(TableLectivo.FK().configInstituicaos().tableInstituic().CODEINSTITUIC(), getCurrentCodeInstituic())
				.sortBy("codeLectivo", SortMode.DESCENDING)
				.singleValue();
		if (tableLetivo != null) {
			return tableLetivo.getCodeLectivo();
		}
		return null;
	}
	
	/**
	 * Grid of the plan's disciplines that can become UCIs of course codeCursoAddUci. The response
	 * object is always returned; it is configured only when both add-UCI parameters are set and
	 * the link has a CSE course, plan and branch.
	 */
	@OnAJAX( LISTA_UC_AJAX_EVENT )
	public IJSONResponse getListaUC(IDIFContext context) throws Exception{
		
		JSONResponseDataSetGrid< ? extends IBeanAttributes > response = new JSONResponseDataSetGrid< ViewInsPlanodisciplinaTodas >( ViewInsPlanodisciplinaTodas.getDataSetInstance() );
		
		if(codeCursoAddUci != null && codeInstituicAddUci != null) {
			String codeCurso = null;
			String codePlano = null;
			String codeRamo = null;
			
			// Reads the CSE course, plan and branch stored on the link, since the disciplines
			// listed are those of that CSE plan.
			CursoInstituic cursoInstituic = CursoInstituic.getDataSetInstance().query()
					.equals(CursoInstituic.FK().id().CODECURSO(), codeCursoAddUci.toString())
					.equals(CursoInstituic.FK().id().CODEINSTITUIC(), codeInstituicAddUci.toString())
					.addJoin(CursoInstituic.FK().cursoCand(), JoinType.LEFT_OUTER_JOIN)
					.singleValue();
			
			if(cursoInstituic.getCursos() != null) codeCurso = cursoInstituic.getCursos().getCodeCurso().toString();
			if(cursoInstituic.getCodePlano() != null) codePlano = cursoInstituic.getCodePlano().toString();
			if(cursoInstituic.getCodeRamo() != null) codeRamo = cursoInstituic.getCodeRamo().toString();
			
			
			// All three codes are needed to narrow the view to one plan branch. If any is missing,
			// the response carries the adicionarUCIErro message and stays unconfigured.
			if(codeCurso != null && codePlano != null && codeRamo != null) {
				
				response.addField( "id" );
				response.addField( ViewInsPlanodisciplinaTodas.FK().tableDiscip().CODEDISCIP() );
				response.addJoin( ViewInsPlanodisciplinaTodas.FK().tableDiscip(), JoinType.NORMAL );
				response.addField( "descDiscip" );
				response.addField( "codeASCur" );
				response.addField( "ciclo" );
				response.addField( "codeDurInscricao" );
				
				// These calculated fields expose the view's columns under the names the page uses.
				// For example, codeASCur appears as ano and codeDurInscricao as periodos.
				response.addCalculatedField( "codeDiscip", new ValueOf( ViewInsPlanodisciplinaTodas.FK().tableDiscip().CODEDISCIP() ) );
				response.addCalculatedField( "ano" ,	new ValueOf( "codeASCur" ));
				response.addCalculatedField( "ciclo", new ValueOf( "ciclo" ));
				response.addCalculatedField( "periodos" ,	new ValueOf( "codeDurInscricao" ));
				// The description shown joins the discipline and option descriptions with " - ".
				response.addCalculatedField( "descDiscip", new ConcatenateFields( "descDiscip,descOpcao", " - " ) );
				
				response.addFilter(
					new Filter( 
						ViewInsPlanodisciplinaTodas.FK().cursos().CODECURSO(), 
						FilterType.EQUALS, 
						codeCurso
					)
				);
				
				response.addFilter( new Filter( "codePlano", FilterType.EQUALS, codePlano ) );
				response.addFilter( new Filter( "codeRamo", FilterType.EQUALS, codeRamo ) );
				// Only active disciplines of an active course, plan and branch are offered.
				response.addFilter( new Filter( "codeActiva", FilterType.EQUALS, "S" ) );
				response.addFilter( new Filter( "cursoActivo", FilterType.EQUALS, "S" ) );
				response.addFilter( new Filter( "planoActivo", FilterType.EQUALS, "S" ) );
				response.addFilter( new Filter( "ramoActivo", FilterType.EQUALS, "S" ) );
				//não listar se a disciplina já estiver numa associacoes de disciplinas
				response.addFilter(new Filter("codeGrupo", FilterType.IS_NULL));
				
				
				//filtro sql
				String filtro = " (this_.CD_CURSO, this_.CD_PLANO, this_.CD_RAMO, this_.CD_DISCIP) NOT IN" + 
						"\n (SELECT I.CD_CURSO_CSE, I.CD_PLANO, I.CD_RAMO, I.CD_DISCIP" + 
						"\n  FROM   VWUCI_CAND U, CURSO_INSTITUIC I" + 
						"\n  WHERE  U.CD_CURSO_UCI = " + codeCursoAddUci + 
						"\n  AND    U.CD_UCI       = I.CD_CURSO)\n";
				
				// The raw SQL filter refers to the query's root alias this_. It drops every
				// course, plan, branch and discipline tuple that a UCI linked to course
				// codeCursoAddUci already points to through CURSO_INSTITUIC, so a discipline
				// cannot be added twice.
				response.addFilter( new Filter( FilterType.SQL, filtro) );
				
				
				
				// Sorted by discipline code. The grid accepts no REST changes, because rows are
				// only selected here and added by serverProcessAdicionarUCI.
				response.sortBy(ViewInsPlanodisciplinaTodas.FK().tableDiscip().CODEDISCIP(), SortMode.ASCENDING);
				
				response.setHandleRESTActions( false, false, false, false, null );
			} else {
				response.setActionResponse( new RESTfullResponse((String) messages.get("adicionarUCIErro"), false, null));
			}
		}
		
		return response;
	}
	
	/**
	 * Combo box of the six calculation options A to F. A HashMap keeps no insertion order, so the
	 * entries reach the client in the map's iteration order.
	 */
	@OnAJAX( "opcoesCalculoMedia" )
	public IJSONResponseComboBox getOpcoesCalculoMedia() throws IdentityManagerException {
		
        Map< String, String > values = new HashMap<String, String>();
		
        values.put( "A", (String) messages.get( "opcaoCalculoA" ) );
        values.put( "B", (String) messages.get( "opcaoCalculoB" ) );
        values.put( "C", (String) messages.get( "opcaoCalculoC" ) );
        values.put( "D", (String) messages.get( "opcaoCalculoD" ) );
        values.put( "E", (String) messages.get( "opcaoCalculoE" ) );
        values.put( "F", (String) messages.get( "opcaoCalculoF" ) );
        
        JSONResponseComboBox response = new JSONResponseComboBox();
		
		response.setRecords( values );
		
		return response;
	}
	
	/**
	 * Grid of the course editions at the selected institution, sorted by numero; it returns null
	 * without a course or an institution. POSTs get the course and institution codes placed in the
	 * body attributes, and deleting the edition whose numero equals ZERO sets the regraEdicaoUnica
	 * error reply.
	 */
	@OnAJAX("cursoCandEdicao")
	public IJSONResponse getPlanoEdicao() throws DataSetException {
		if(getCurso() != null && getCurso().getCodeCurso() != null && codeInstituic != null ) {
			JSONResponseDataSetGrid<CursoCandEdicao> response = new JSONResponseDataSetGrid<CursoCandEdicao>(CursoCandEdicao.getDataSetInstance());
			response.addFields( CursoCandEdicao.Fields.values() );
			response.addField(CursoCandEdicao.FK().planoEdicao().ID());
			response.addField(CursoCandEdicao.FK().cursoInstituic().id().CODECURSO());
			response.addField(CursoCandEdicao.FK().cursoInstituic().id().CODEINSTITUIC());
			response.addField(CursoCandEdicao.FK().cursoInstituic().tableInstituic().DESCINSTITUIC());
			response.addField(CursoCandEdicao.FK().tableEntidades().CODEENTIDAD(), JoinType.LEFT_OUTER_JOIN);
			response.addField(CursoCandEdicao.FK().tableEntidades().NAMEENTIDAD());
			response.addCalculatedField("descPlanoEdicaoCSE", new DescPlanoEdicaoCSE());
			
			response.addFilter( new Filter( CursoCandEdicao.FK().cursoInstituic().id().CODECURSO(), FilterType.EQUALS, getCurso().getCodeCurso().toString()) );
			response.addFilter( new Filter( CursoCandEdicao.FK().cursoInstituic().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituic.toString()) );			
			
			if( context.getRequest().getRestAction() == RESTAction.POST ) {
				// The keys are put into the attribute map returned for the body, so a new edition
				// belongs to the selected course and institution whatever the client sent.
				response.getBeanAttributesFromJSONRequestBody( context ).put(CursoCandEdicao.FK().cursoInstituic().id().CODECURSO(), getCurso().getCodeCurso().toString());
				response.getBeanAttributesFromJSONRequestBody( context ).put(CursoCandEdicao.FK().cursoInstituic().id().CODEINSTITUIC(), codeInstituic.toString());
			} else if( context.getRequest().getRestAction() == RESTAction.DELETE ) {
				Map< String, String > params = response.getBeanAttributesFromJSONRequestBody( context );
				String idCursoCandEdicao = params.get("id");
				CursoCandEdicao cursoCandEdicao = CursoCandEdicao.getDataSetInstance().query().equals("id", idCursoCandEdicao).singleValue();
				
				// The edition is looked up by the id in the body. A missing edition, or one with
				// any other numero, leaves the delete to the generic REST handling.
				if(cursoCandEdicao != null && cursoCandEdicao.getNumero().equals(ZERO)) {
					response.setActionResponse( new RESTfullResponse( (String) messages.get("regraEdicaoUnica"), false, null ) );
				}
				
			}
			
			response.setHandleRESTActions(true, true, true, true);
			response.addDefaultSort(new Sort(SortMode.ASCENDING, "numero"));
			return response;
		}
		return null;
	}
	
	/**
	 * The two-option S and N list, labelled from messages.
	 */
	public List< Option< String > > getYesno() {
		List< Option< String > > list = new ArrayList< Option< String > >();
		list.add( new Option< >( "S", (String) messages.get("sim") ) );
		list.add( new Option< >( "N", (String) messages.get("nao") ) );
		return list;
	}
	
	/**
	 * Loads the CSE form bean and adds the two extra attributes the form needs. For example, CSE
	 * course 100, plan 2 and branch 3 give associarPlanoRamo "S" and planoRamo "100:2:3", the same
	 * layout submitFormCursoCSE splits.
	 */
	@OnAJAX("formCursoCSE")
	public JSONResponseBean<CursoInstituic> loadformCursoCSE() throws IllegalAccessException, DataSetException, InstantiationException {
		CursoInstituic cursoInstituic = (CursoInstituic) Form.loadBean( context, CursoInstituic.class );
		JSONResponseBean jsonresponse = new JSONResponseBean( cursoInstituic );
		
		jsonresponse.addClassAdditionalAttributes(CursoInstituic.class, "associarPlanoRamo", (cursoInstituic.getCodeRamo() != null) ? "S" : "N","planoRamo", (cursoInstituic.getCodeRamo() == null) ? null : cursoInstituic.getCursosId()+":"+cursoInstituic.getCodePlano()+":"+cursoInstituic.getCodeRamo());
		
		return jsonresponse;
	}
	
	/**
	 * Grid of the edition plans of the CSE plan linked to the course and institution, sorted by
	 * numero. It returns null when the link is missing or has no plan.
	 */
	@OnAJAX("planoEdicaoCSE")
	public IJSONResponse getPlanoEdicaoCSE() throws DataSetException {
		if(getCurso() != null && getCurso().getCodeCurso() != null && codeInstituic != null) {
			CursoInstituic cursoInstituic = CursoInstituic.getDataSetInstance().query()
					.equals(CursoInstituic.FK().id().CODECURSO(), getCurso().getCodeCurso().toString())
					.equals(CursoInstituic.FK().id().CODEINSTITUIC(), codeInstituic.toString()).singleValue();
		
			if(cursoInstituic != null && cursoInstituic.getCodePlano() != null) {
				
				JSONResponseDataSetGrid<PlanoEdicao> response = new JSONResponseDataSetGrid<PlanoEdicao>(PlanoEdicao.getDataSetInstance());
				response.addFields( PlanoEdicao.Fields.values() );
				response.addFilter( new Filter(PlanoEdicao.FK().planos().id().CODECURSO(), FilterType.EQUALS, cursoInstituic.getCursosId().toString()));
				response.addFilter( new Filter(PlanoEdicao.FK().planos().id().CODEPLANO(), FilterType.EQUALS, cursoInstituic.getCodePlano().toString()));
				response.setHandleRESTActions(true, false, false, true, null);
				response.addDefaultSort(new Sort(SortMode.ASCENDING, "numero"));
				return response;
			}
		}
		return null;
	}
	
	/**
	 * Fails the CSE form submit when no CSE course was chosen, attaching the message to the form's
	 * course field.
	 */
	@OnSubmitValidationLogic("formCursoCSE")
	public void loadformCursoCSEValidation() throws ParameterException {
		if(this.cursoCSE.getCursos() == null){
			this.parameterErrors.addParameterError(  "formcursocsecursos_codecurso", new ParameterError( (String) messages.get("cursoCSEErro"), ParameterErrorType.CONSTRAINT ) );
		}
	}
	
	/**
	 * Read-only grid of the prerequisites in group codeGrupo; the NORMAL joins keep only rows
	 * whose prerequisite and group exist. It returns null without a group.
	 */
	@OnAJAX("preRequisitosAssociadosGrupo")
	public IJSONResponse getPreRequisitosAssociadosGrupo() throws DataSetException{
		if (codeGrupo != null){
			JSONResponseDataSetGrid<AssocPreReqGrupo> response = new JSONResponseDataSetGrid<AssocPreReqGrupo>(AssocPreReqGrupo.getDataSetInstance());
			
			response.addFields( AssocPreReqGrupo.Fields.values() );
			response.addField( AssocPreReqGrupo.FK().id().CODEGRUPO() );
			response.addField( AssocPreReqGrupo.FK().id().CODEPREREQ() );
			
			response.addJoin(AssocPreReqGrupo.FK().tablePreRequisitos(), JoinType.NORMAL);
			response.addJoin(AssocPreReqGrupo.FK().tableGrupoPr(), JoinType.NORMAL);
			
			response.addFilter(new Filter(AssocPreReqGrupo.FK().id().CODEGRUPO(), FilterType.EQUALS, codeGrupo.toString()));
			
			response.setHandleRESTActions(true, false, false, true, null);
			
			return response;
		}
		return null;
	}
	
	/**
	 * Grid of the course's classifications, narrowed to the institution when one is set. It has no
	 * custom POST handling.
	 */
	@OnAJAX("prioridades")
	public IJSONResponse getPrioridades() {
		
		JSONResponseDataSetGrid<NotasCurso> response = new JSONResponseDataSetGrid<>(NotasCurso.getDataSetInstance());
		response.addFields(NotasCurso.Fields.values());
		response.addField(NotasCurso.FK().tableNotas().CODENOTA());
		response.addField(NotasCurso.FK().tableNotas().DESCNOTA());
		response.addJoin(NotasCurso.FK().cursoInstituic(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(NotasCurso.FK().tableNotas(), JoinType.LEFT_OUTER_JOIN);
		response.addFilter( new Filter( NotasCurso.FK().cursoInstituic().id().CODECURSO(), FilterType.EQUALS, globalCursoCand.toString() ) );
		
		if (codeInstituic != null)
			response.addFilter( new Filter( NotasCurso.FK().cursoInstituic().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituic.toString() ) );
		
		response.setHandleRESTActions( true, true, true, true, null );
		
		return response;
	}
	
	/**
	 * Grid of the protocols of the course and optional institution for the employee's current
	 * year. The NORMAL joins drop rows without a year or protocol. A POST needs a protocol id and
	 * stores the current year.
	 */
	@OnAJAX("protocolos")
	public IJSONResponse getProtocolos() throws Exception {
		
		JSONResponseDataSetGrid<CursoCandProtocolo> response = new JSONResponseDataSetGrid<CursoCandProtocolo>(CursoCandProtocolo.getDataSetInstance());
		
		response.addFields( CursoCandProtocolo.Fields.values() );
		response.addField(CursoCandProtocolo.FK().protocolo().ID());
		
		response.addCalculatedField( "groupColumnCalc", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {
				return CursoCandProtocolo.FK().tableLectivo().CODELECTIVO();
			}
			
			@Override
			public String getValue(Object record, String calcFieldID)
					throws ConfigurationException {
				CursoCandProtocolo protocolo = (CursoCandProtocolo) record;
				
				return ALRATROStoredProcedures.getAnoLectivoDescription(protocolo.getTableLectivoId());
			}
		});
		
		response.addJoin(CursoCandProtocolo.FK().cursoInstituic(), JoinType.NORMAL );
		response.addJoin(CursoCandProtocolo.FK().tableLectivo(), JoinType.NORMAL );
		response.addJoin(CursoCandProtocolo.FK().protocolo(), JoinType.NORMAL );
		
		response.addFilter( new Filter( CursoCandProtocolo.FK().cursoInstituic().cursoCand().CODECURSO(), FilterType.EQUALS, globalCursoCand.toString() ) );
		
		if (codeInstituic != null)
			response.addFilter( new Filter( CursoCandProtocolo.FK().cursoInstituic().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituic.toString() ) );
		
		//APLICAR O FILTRO DE ANO LETIVO DE ACORDO COM O DEFINIDO PELO FUNCIONARIO
		String anoLetivoFuncionario = funcionarioUser.getCurrentAnoLetivo(true);
		if (StringUtils.isNotBlank(anoLetivoFuncionario)){
			response.addFilter(new Filter(CursoCandProtocolo.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, anoLetivoFuncionario));
		}
		
		response.setHandleRESTActions( true, true, true, true, null );
		
		if( context.getRequest().getRestAction() == RESTAction.POST ) {
			if (codeInstituic != null){
				Map< String, String > fields = response.getBeanAttributesFromJSONRequestBody( context );
				
				ALRATROFactory.openTransaction( null );
				
				// The protocol id must be numeric; the row is tied to the selected course and
				// institution, not to values from the body.
				String protocoloId = fields.get("protocolo.id");
				
				if (StringUtils.isNotBlank(protocoloId)){
					CursoCandProtocolo protocolo = new CursoCandProtocolo();
					protocolo.setProtocoloInstanceFromId(Long.valueOf(protocoloId));
					
					CursoInstituicId cursoInstituicId = new CursoInstituicId();
					cursoInstituicId.setCodeCurso(globalCursoCand);
					cursoInstituicId.setCodeInstituic(codeInstituic);
					
					protocolo.setAtivo(fields.get("ativo"));
					protocolo.setCursoInstituicInstanceFromId(cursoInstituicId);
					protocolo.setTableLectivoInstanceFromId(funcionarioUser.getCurrentAnoLetivo(false));
					
					response.getDataSet().insert(protocolo);
					response.setActionResponse( new RESTfullResponse( true, protocolo) );
				} else {
					response.setActionResponse( new RESTfullResponse( (String) messages.get("erroProtocolo"), false, null) );
				}
			} else {
				response.setActionResponse( new RESTfullResponse( (String) messages.get("erroProtocolo"), false, null) );
			}
		}
		
		return response;
	}
	
	/**
	 * Grid of the public, active candidacy regimes sorted by code, with each description taken
	 * from the database procedure when it succeeds.
	 */
	@OnAJAX("regimesCandidatura")
	public JSONResponseDataSetGrid<TableRegCand> getRegimesCandidatura() throws Exception {
		JSONResponseDataSetGrid<TableRegCand> response = new JSONResponseDataSetGrid<TableRegCand>(TableRegCand.getDataSetInstance());
		
		response.addFields(TableRegCand.Fields.values());
		
		response.addCalculatedField("descRegime", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				TableRegCand regCand = (TableRegCand) record;

				try {
					ALRATROFactory.openTransaction(null);

					Session session = ALRATROFactory.getSession(null);
					return CSSStoredProcedures.devolveDescricaoRegimeCandidatura(session, regCand.getCodeRegCand());

				} catch (SQLException e) {
					return regCand.getDescRegCand();
				}
			}
		});
		
		response.addFilter(new Filter("publico", FilterType.EQUALS, "S"));
		response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
		
		response.sortBy("codeRegCand");
		
		return response;
	}
	
	/**
	 * Returns the candidates' price table id taken from the CXA configuration.
	 */
	public Long getTabelaPrecoCandidatos() throws DataSetException{
		return ALRATROConfigs.getConfigCXA().getTablePrecosByCdPrecoCId();
	}
	
	/**
	 * Grid of the themes linked to the course, each with a link to its emoluments. A POST requires
	 * a numeric theme code, takes the regime as optional, and replies with the inserted row as the
	 * grid's query reads it, so joined columns are filled.
	 */
	@OnAJAX("temasCurso")
	public IJSONResponse getTemasCurso() throws DataSetException{
		JSONResponseDataSetGrid<AssocTemasCurso> response = new JSONResponseDataSetGrid<AssocTemasCurso>(AssocTemasCurso.getDataSetInstance());
		
		response.addFields(AssocTemasCurso.Fields.values());
		response.addField(AssocTemasCurso.FK().tableRegCand().CODEREGCAND());
		response.addField(AssocTemasCurso.FK().tableRegCand().DESCREGCAND());
		response.addField(AssocTemasCurso.FK().tableTemas().CODETEMA());
		response.addField(AssocTemasCurso.FK().tableTemas().DESCTEMA());
		
		response.addCalculatedField("emolumentos", new AbstractActionCalcField() {
			
			@Override
			protected List<String> getActions(Object record)
					throws ConfigurationException {
				AssocTemasCurso associacao = ( AssocTemasCurso ) record;
				ArrayList< String > list = new ArrayList< String >();
				list.add( "<a href='javascript:abrirEmolumentos(" + associacao.getId().getCodeTema() + ");'>" + (String) messages.get("emolumentos") + "</a>" );
				return list;
			}
		});
		
		response.addJoin(AssocTemasCurso.FK().tableTemas(), JoinType.NORMAL);
		response.addJoin(AssocTemasCurso.FK().tableRegCand(), JoinType.LEFT_OUTER_JOIN);
		
		response.addFilter(new Filter(AssocTemasCurso.FK().id().CODECURSO(), FilterType.EQUALS, globalCursoCand.toString()));
		
		response.setHandleRESTActions(true, true, true, true, null);
		
		if( context.getRequest().getRestAction() == RESTAction.POST )  {
			Map< String, String > fields = response.getBeanAttributesFromJSONRequestBody( context );
			
			AssocTemasCursoId assocTemasCursoId = new AssocTemasCursoId();
			assocTemasCursoId.setCodeCurso(globalCursoCand);
			assocTemasCursoId.setCodeTema(Long.parseLong(fields.get("tableTemas.codeTema")));
			
			AssocTemasCurso assocTemasCurso = new AssocTemasCurso();
			assocTemasCurso.setId(assocTemasCursoId);
			
			if (StringUtils.isNotBlank(fields.get("tableRegCand.codeRegCand"))){
				assocTemasCurso.setTableRegCandProxyFromId(Long.parseLong(fields.get("tableRegCand.codeRegCand")));
			}
			
			assocTemasCurso = AssocTemasCurso.getDataSetInstance().insert(assocTemasCurso);
			
			AssocTemasCurso assocTemasCursoInserido = response.getRESTfulExecutor().getRecordFromQuery(assocTemasCurso);
			response.setActionResponse( new RESTfullResponse( true, assocTemasCursoInserido ) );
		}
		
		return response;
	}
	
	/**
	 * Grid of the courses flagged as UCI (uci = S) whose parent course is the current one, with
	 * their CSE course, plan, branch and discipline codes. It is narrowed to the institution when
	 * one is selected.
	 */
	@OnAJAX("ucis")
	public IJSONResponse getUcis() throws DataSetException {
		
		JSONResponseDataSetGrid<CursoCand> response = new JSONResponseDataSetGrid<CursoCand>(CursoCand.getDataSetInstance());
		
		response.addFields( CursoCand.Fields.values() );
		response.addField(CursoCand.FK().cursoInstituics().CODEDISCIP());
		response.addField(CursoCand.FK().cursoInstituics().CODERAMO());
		response.addField(CursoCand.FK().cursoInstituics().CODEPLANO());
		response.addField(CursoCand.FK().cursoInstituics().cursos().CODECURSO());
		response.addField(CursoCand.FK().cursoInstituics().id().CODEINSTITUIC());
		
		// Shows each UCI as "code - name".
		response.addCalculatedField("uciCalc", new ConcatenateFields( "codeCurso,nameCurso", " - "));

		response.addJoin(CursoCand.FK().cursoInstituics(), JoinType.LEFT_OUTER_JOIN);		
		response.addJoin(CursoCand.FK().cursoInstituics().cursos(), JoinType.LEFT_OUTER_JOIN);		
		
		response.addFilter( new Filter( CursoCand.FK().cursoCand().CODECURSO(), FilterType.EQUALS, globalCursoCand.toString() ) );
		
		if (codeInstituic != null)
			response.addFilter( new Filter( CursoCand.FK().cursoInstituics().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituic.toString() ) );
		
		response.addFilter( new Filter("uci", FilterType.EQUALS, "S") );
		
		response.setHandleRESTActions(true, true, true, true, null);
		
		if( context.getRequest().getRestAction() == RESTAction.POST )  {
			response.getBeanAttributesFromJSONRequestBody( context );
		}
		return response;
	}
	
	/**
	 * Grid of the places per contingent and edition for the course, optional institution and the
	 * employee's current year. The NORMAL joins drop rows missing any related record. A POST
	 * creates the contingent row with its occupied counts set to zero.
	 */
	@OnAJAX("vagas")
	public IJSONResponse getVagas() throws Exception{
		JSONResponseDataSetGrid<ContigCurso> response = new JSONResponseDataSetGrid<>(ContigCurso.getDataSetInstance());
		
		response.addFields(ContigCurso.Fields.values());
		response.addField(ContigCurso.FK().tableContigente().CODECONTIGENTE());
		response.addField(ContigCurso.FK().cursoInstituic().tableInstituic().CODEINSTITUIC());
		response.addField(ContigCurso.FK().cursoCandEdicao().ID());
		response.addField(ContigCurso.FK().cursoCandEdicao().NOME());
		
		response.addCalculatedField( "groupColumnCalc", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {
				return ContigCurso.FK().tableLectivo().CODELECTIVO();
			}
			
			@Override
			public String getValue(Object record, String calcFieldID)
					throws ConfigurationException {
				ContigCurso contigCurso = (ContigCurso) record;
				
				return ALRATROStoredProcedures.getAnoLectivoDescription(contigCurso.getTableLectivoId());
			}
		});
		
		response.addJoin(ContigCurso.FK().cursoInstituic(), JoinType.NORMAL);
		response.addJoin(ContigCurso.FK().cursoInstituic().tableInstituic(), JoinType.NORMAL);
		response.addJoin(ContigCurso.FK().tableLectivo(), JoinType.NORMAL);
		response.addJoin(ContigCurso.FK().tableContigente(), JoinType.NORMAL);
		response.addJoin(ContigCurso.FK().cursoCandEdicao(), JoinType.NORMAL);
		
		response.addFilter( new Filter( ContigCurso.FK().cursoInstituic().id().CODECURSO(), FilterType.EQUALS, globalCursoCand.toString() ) );
		
		if (codeInstituic != null)
			response.addFilter( new Filter( ContigCurso.FK().cursoInstituic().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituic.toString() ) );
		
		//APLICAR O FILTRO DE ANO LETIVO DE ACORDO COM O DEFINIDO PELO FUNCIONARIO
		String anoLetivoFuncionario = funcionarioUser.getCurrentAnoLetivo(true);
		
		if (StringUtils.isNotBlank(anoLetivoFuncionario)){
			response.addFilter(new Filter(ContigCurso.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, anoLetivoFuncionario));
		}
		
		response.setHandleRESTActions( true, true, true, true, null );
		
		if( context.getRequest().getRestAction() == RESTAction.POST ) {
			
			// New rows start with no occupied places or occupied supplementary places.
			response.addDefaultValueForNewRecords("numberSupOcup", 0);
			response.addDefaultValueForNewRecords("numberVagOcup", 0);
			
			Map< String, String > fields = response.getBeanAttributesFromJSONRequestBody( context );
			
			String contigente = fields.get("tableContigente.codeContigente");
			String idEdicao = fields.get("cursoCandEdicao.id");
			// Absent keys take the defaults here, while present but blank values are handled
			// below. For example, a missing contaVaga becomes "N", but an empty contaVaga becomes
			// "S", and an empty numberVagas is stored as null.
			String vagasNormais = fields.getOrDefault("numberVagas", "0");
			String vagasSup = fields.getOrDefault("numberSuplem", "0");
			String contaVaga = fields.getOrDefault("contaVaga", "N");
			String dispCSS = fields.getOrDefault("dispCandCssnet", "N");
			
			// A contingent and an institution are both required. Otherwise no row is inserted and
			// no error reply is set here.
			if (StringUtils.isNotBlank(contigente) && codeInstituic != null){
				ContigCursoId contigCursoId = new ContigCursoId();
				contigCursoId.setCodeCurso(globalCursoCand);
				contigCursoId.setCodeContigente(Long.valueOf(contigente));
				contigCursoId.setCodeInstituic(codeInstituic);
				contigCursoId.setCodeLectivo(getCurrentCodeAnoLetivo());
				// The key includes the year from getCurrentCodeAnoLetivo and the edition id. A
				// missing or non-numeric edition makes parseLong throw.
				contigCursoId.setEdicaoId(Long.parseLong(idEdicao));
				
				ContigCurso contigCurso = new ContigCurso();
				contigCurso.setId(contigCursoId);
				contigCurso.setNumberVagas(StringUtils.isNotBlank(vagasNormais) ? Long.valueOf(vagasNormais) : null); 
				contigCurso.setNumberVagOcup( 0L );
				contigCurso.setNumberSupOcup( 0L );
				contigCurso.setNumberSuplem(StringUtils.isNotBlank(vagasSup) ? Long.valueOf(vagasSup) : null);
				contigCurso.setContaVaga(StringUtils.isNotBlank(contaVaga) ? contaVaga : "S");
				contigCurso.setDispCandCssnet(StringUtils.isNotBlank(dispCSS) ? dispCSS : "S");
				
				contigCurso = ContigCurso.getDataSetInstance().insert( contigCurso );
				
				// Re-reads the inserted row through the grid's query, so the reply carries the
				// joined edition name and year description.
				ContigCurso contigCursoInserido = response.getRESTfulExecutor().getRecordFromQuery(contigCurso);
				response.setActionResponse( new RESTfullResponse( true, contigCursoInserido ) );
			}
		}
		
		return response;
	}
	
	/**
	 * Saves the course form. The course is reloaded from the database, the posted form fields are
	 * merged onto that copy, and the result is updated, so fields missing from the form keep their
	 * stored values. It returns false when there are binding errors or no course.
	 */
	@OnAJAXSubmit("formCurso")
	public boolean submitFormCurso() throws DataSetException, NoSuchFieldException, InstantiationException, ParameterException, IllegalAccessException {
		boolean result = false;
		if(!parameterErrors.hasErrors() && getCurso() != null){
			CursoCand cursoInDB = CursoCand.getInstance( globalCursoCand );
			cursoInDB = (CursoCand) Form.mergeBean( cursoInDB, curso, context, "formCurso" );
			cursoInDB = (CursoCand) alratro.getCSS().getCursoCandDataSet().update( cursoInDB );
			result = true;
		}
		return result;
	}

	/**
	 * Saves the CSE form inside one transaction. It merges and updates the link row, then reads it
	 * again and sets plan and branch from planoRamo; a blank planoRamo clears both. It returns
	 * false when there are errors or no course.
	 */
	@OnAJAXSubmit("formCursoCSE")
	public boolean submitFormCursoCSE() throws Exception  {
		boolean result = false;
		if(! this.parameterErrors.hasErrors() && getCurso() != null){
			result = ALRATROFactory.executeTaskSameTransaction(null, new TransactionExecuter<Boolean>() {
				
				@Override
				public Boolean executeLogic(IBeanAttributes... beans) throws Exception {
					CursoInstituic cursoInDB = CursoInstituic.getDataSetInstance().query()
							.equals(CursoInstituic.FK().id().CODECURSO(), globalCursoCand.toString())
							.equals(CursoInstituic.FK().id().CODEINSTITUIC(), cursoCSE.getTableInstituicId().toString()).singleValue();
							
					Form.mergeBean( cursoInDB, cursoCSE, context, "formCursoCSE" );
					
					CursoInstituic.getDataSetInstance().update(cursoInDB);
					
					// DEFAULT VALUES
					Long codePlano = null;
					Long codeRamo = null;
					
					// The row is read again after the first update, so the plan and branch changes
					// are applied to the merged state.
					CursoInstituic updatedCursoInDB = CursoInstituic.getDataSetInstance().query()
							.equals(CursoInstituic.FK().id().CODECURSO(), globalCursoCand.toString())
							.equals(CursoInstituic.FK().id().CODEINSTITUIC(), cursoCSE.getTableInstituicId().toString()).singleValue();
					
					// planoRamo has the form "curso:plano:ramo"
					if (StringUtils.isNotBlank( planoRamo)){
						// Parts 1 and 2 are the plan and branch, for example "100:2:3" gives plan
						// 2 and branch 3. Part 0, the CSE course, comes from the merged form field
						// instead.
						String[] planoRamoSplit = planoRamo.split(":");
						
						codePlano = StringUtils.isNotBlank(planoRamoSplit[1]) ? Long.valueOf(planoRamoSplit[1]) : null; 
						codeRamo = StringUtils.isNotBlank(planoRamoSplit[2]) ? Long.valueOf(planoRamoSplit[2]) : null; 
					}
					
					updatedCursoInDB.setCodePlano(codePlano);
					updatedCursoInDB.setCodeRamo(codeRamo);
					
					updatedCursoInDB = CursoInstituic.getDataSetInstance().update(updatedCursoInDB);
					
					return true;
				}
			});
		}
		return result;
	}
	
	/**
	 * Adds the disciplines selected in the listaUC grid as UCIs of course codeCursoAddUci at
	 * institution codeInstituicAddUci, running in a background worker. Both copy flags are sent as
	 * S or N, and the result returns once the worker finishes.
	 */
	@OnAJAX("serverProcessAdicionarUCI")
	public ServerProcessResult serverProcessAdicionarUCI() throws Exception{
		
		String copiarContingentesPar = "N";
		if(copiarContingentes){
			copiarContingentesPar = "S";
		}
		
		String copiarVagasPar = "N";
		if(copiarVagas){
			copiarVagasPar = "S";
		}
		
		// The request context goes in the parameter map because the worker reads the grid
		// selection from the session through it.
		HashMap<String, Object> paramsForProcess = new HashMap<>();
		
		paramsForProcess.put( "context", context );
		paramsForProcess.put( "codeCurso", codeCursoAddUci );
		paramsForProcess.put( "codeInstituic", codeInstituicAddUci );
		paramsForProcess.put( "copiarContingentes", copiarContingentesPar );
		paramsForProcess.put( "copiarVagas", copiarVagasPar );
		
		ServerProcessResult result = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				try {
					IDIFContext context = (IDIFContext) params.get("context");
					Long codeCurso = (Long) params.get("codeCurso");
					Long codeInstituic = (Long) params.get("codeInstituic");
					String copiarContingentes = (String) params.get("copiarContingentes");
					String copiarVagas = (String) params.get("copiarVagas");
					
					GridSelectionHandler gridSelectionHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), EdicaoCursoCand.class.getSimpleName(), LISTA_UC_AJAX_EVENT);
					
					List<String> lista = gridSelectionHandler.getSelectedRecordsIDList();
					
					int total = lista.size();
					int count = 0;
					worker.setTotal(total);
					
					List<Exception> exceptions = new ArrayList<>();
					
					for( String id : lista ) {
						try {
							// Each selected id is split on "-": part 0 is the CSE course, part 1
							// the plan, part 3 the branch and part 4 the discipline, and part 2 is
							// not used. For example, "100-2-9-3-555" gives course 100, plan 2,
							// branch 3 and discipline 555.
							String[] idSplit = id.split("-");
							
							Long cursoCSE = Long.valueOf(idSplit[0]);
							Long planoCSE = Long.valueOf(idSplit[1]);
							Long ramoCSE = Long.valueOf(idSplit[3]);
							Long codeUc  = Long.valueOf(idSplit[4]);
							
							String nomeUc = TableDiscip.getDataSetInstance().get(codeUc.toString()).getDescDiscip();
							
							// The discipline's description is looked up first and passed as the
							// UCI name, together with the copy flags, to the CSSRules association
							// rule.
							RuleResult<Boolean> result = CSSRules.getInstance(alratro).associarUCICurso(codeCurso, codeInstituic, cursoCSE, planoCSE, ramoCSE, codeUc, nomeUc, copiarContingentes, copiarVagas, null);
							
							// Only failures that carry an exception are collected; a failed result
							// without one is not recorded.
							if( !result.isSuccess() && result.getException() != null ) {
								exceptions.add(result.getException());
							}
						} catch (Exception e) {
							exceptions.add(e);
						}
						// Progress is reported before count is incremented, so the first notice
						// reports 0 of total.
						worker.notify("Executing...", count++, total);
					}
					
					// Each distinct message appears once in the HTML list, and any collected
					// failure marks the whole process as failed even when other rows succeeded.
					if (exceptions.size() > 0) {
						List<String> msgs = new ArrayList<>();
						String description = "<ul>";
						
						for (Exception e : exceptions) {
							// Messages are localized with the language of the stage's own context
							// field, reached through EdicaoCursoCand.this because the local
							// context variable shadows it.
							String desc = HibernateUtil.getMessage( e, EdicaoCursoCand.this.context.getLanguage() ).getMessage();
							
							if (!msgs.contains(desc)) {
								description = description + "<li>" + desc + "</li>";
								msgs.add( desc );
							}
						}
						description = description + "</ul>";
						
						worker.setActionDescription(description);
						worker.setProcessFailed();
						
					} else {
						worker.setProcessEnded();
					}
				} catch (Exception e) {
					// A failure outside the per-id loop, such as reading the selection, fails the
					// process with that single message.
					worker.setActionDescription( HibernateUtil.getMessage( e, EdicaoCursoCand.this.context.getLanguage() ).getMessage() );
					worker.setProcessFailed();
					
					e.printStackTrace();
				}
			}
		}, context.getSession(), "serverProcessAdicionarUCI", paramsForProcess, true ).getResultAndCleanupAfterFinish();
		
		return result;
	}
	
}
