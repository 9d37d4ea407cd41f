/*
 * Lets a teacher pick one course they are regent of for an academic year, then hands control to
 * another stage in course coordination mode. getListaCursos builds the grid of the teacher's
 * regent courses and, for each row, action links that call this stage again with idRegDocSelected
 * and redirectTo set. execute then loads that one row, stores a DocenteCoordenacaoContext in the
 * session under "DocenteCoordenacaoContext_SessionID" and redirects, so the target stage can read
 * the chosen teacher, course and year from the session.
 */
package pt.bratevex.alratro.entities.csdnet.docente.coordenacao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.calcfields.PaginaCursoCalcField;
import pt.bratevex.alratro.entities.csenet.consultadealunos.ConsultaDeAlunos;
import pt.bratevex.alratro.entities.csenet.consultadealunos.ConsultaDeAlunosPlanoEstudos;
import pt.bratevex.alratro.entities.degree.creditacaouc.backoffice.GestaoPedidosCreditacaoUC;
import pt.bratevex.alratro.entities.degree.rules.DeGreeCreditacaoUCAlunosConfiguration;
import pt.bratevex.alratro.entities.postgrad.bo.ListaFormacaoAvancadaDocente;
import pt.bratevex.alratro.entities.util.AbstractUCDocente;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.RegDocente;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteCoordenacaoContext;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteUCContext;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.common.StringUtils;

/**
 * Stage que permite gerir a coordenação dos cursos de um docente (visão docente)
 */
@StageDefinition(name="Gestao Coordenação dos Cursos do docente",service="CoordenacaoDocenteService")
@View(target="csdnet/docente/coordenacao/gestaoCoordenacaoCursosDocente.jsp")
@Callback
public class GestaoCoordenacaoCursosDocente extends AbstractUCDocente{

	/**
	 * Academic year code held in the session and bound to the listaCursosFiltro form; execute
	 * fills it with the current year when it is blank.
	 */
	@Parameter(linkToForm="listaCursosFiltro",constraints="required",scope=ParameterScope.SESSION)
	protected String filtroAnoLectivo;
	
	/**
	 * Row id of the chosen RegDocente; it is only used when redirectTo is set too.
	 */
	@Parameter
	protected String idRegDocSelected;
	
	/**
	 * Simple class name of the stage to redirect to, as put into the action links.
	 */
	@Parameter
	protected String redirectTo;
	
	@InjectALRATRO
	protected ISIGESInstance alratro;
	
	/**
	 * Empty hook bodies; a subclass can override them to adjust the contexts.
	 */
	public void customizeDocenteCoordenacaoCursoContext(DocenteCoordenacaoContext docenteUCContext) {}
	
	public void customizeDocenteUCContext(DocenteUCContext docenteUCContext) {}
	
	@SuppressWarnings("unchecked")
	@Execute
	public void execute() throws Exception {
		// Defaulting runs first because getListaCursos, called below, queries by this year; if the
		// rule fails or finds no year, the value stays blank.
		if (StringUtils.isBlank(filtroAnoLectivo)) {
			RuleResult<TableLectivo> ruleLectivo = CSERules.getInstance(alratro).getAnoLectivoActual();
			if (ruleLectivo.isSuccess() && ruleLectivo.getResult()!=null)
				filtroAnoLectivo = ruleLectivo.getResult().getCodeLectivo();
		}
		
		if (idRegDocSelected!=null && redirectTo!=null){
			// Reuses the grid query, so the selected id is looked up only among the teacher's
			// regent courses for the current year filter.
			JSONResponseDataSetGrid<RegDocente> response = (JSONResponseDataSetGrid<RegDocente>) getListaCursos();
			response.addFilter(new Filter(RegDocente.FK().IDREGDOC(), FilterType.EQUALS, idRegDocSelected));
			@SuppressWarnings("rawtypes")
			List<? extends Object> beans = response.getRawData(context).getResults();
			// Zero rows, for example an id outside that list, clear the session context and skip
			// the redirect.
			if (beans.size()==1){
				RegDocente bean = (RegDocente) beans.get(0);
				// The context is keyed by the teacher's employee code and by the course code and
				// academic year code of the selected row.
				DocenteCoordenacaoContext docenteCoordenacaoContext = new DocenteCoordenacaoContext(docenteUser.getCodeFuncionario(),bean.getCursosByCdCurso().getCodeCurso(),bean.getTableLectivo().getCodeLectivo());
				docenteCoordenacaoContext.setDescCurso(bean.getCursosByCdCurso().getNameCurso());
				docenteCoordenacaoContext.setDescLectivo(ALRATROStoredProcedures.getAnoLectivoDescription(bean.getTableLectivo().getCodeLectivo()));
				// Stored before redirecting; the else branch clears the same session key, and the
				// branch below sets it with empty course and year.
				context.getSession().addAttribute("DocenteCoordenacaoContext_SessionID", docenteCoordenacaoContext);
				context.redirectTo(redirectTo,"modeCoordenacaoCursoActive=true");
			
			}else{
				context.getSession().addAttribute("DocenteCoordenacaoContext_SessionID", null);
			}
				
		}else if (redirectTo!=null){
			@SuppressWarnings("unused")
			JSONResponseDataSetGrid<RegDocente> response = (JSONResponseDataSetGrid<RegDocente>) getListaCursos();
			DocenteCoordenacaoContext docenteCoordenacaoContext = new DocenteCoordenacaoContext(docenteUser.getCodeFuncionario(),null,null);
			context.getSession().addAttribute("DocenteCoordenacaoContext_SessionID", docenteCoordenacaoContext);
			context.redirectTo(redirectTo,"modeCoordenacaoCursoActive=true");
		}
	}
	
	@OnAJAX("filtroAnosLectivos")
	public IJSONResponse getFiltroAnosLectivos() throws Exception {
		JSONResponseComboBox response = new JSONResponseComboBox("anoLectivo", context);
		Query<TableLectivo> query = alratro.getCSE().getTableLectivoDataSet().query();
		// Newest codes come first, and the LinkedHashMap keeps that order for the combo box, with
		// each code mapped to its description.
		query.sortBy("codeLectivo", SortMode.DESCENDING);
		LinkedHashMap<String,String> result = new LinkedHashMap<String, String>();
		for(TableLectivo lectivo: query.asList()) {
			result.put(lectivo.getCodeLectivo(), ALRATROStoredProcedures.getAnoLectivoDescription(lectivo.getCodeLectivo()));
		}
		response.setRecords(result);
		return response;
	}
	
	@OnAJAX("listaCursos")
	public IJSONResponse getListaCursos() throws Exception {
		// Grid columns: academic year code, course code and course name.
		String[] fields = { RegDocente.FK().tableLectivo().CODELECTIVO(),RegDocente.FK().cursosByCdCurso().CODECURSO(),RegDocente.FK().cursosByCdCurso().NAMECURSO()};
		// Rows come from the CSDRules regent course query for this teacher and filtroAnoLectivo,
		// which setQuery attaches at the end.
		Query<RegDocente> query = CSDRules.getInstance(alratro, context).getCursosRegente(docenteUser.getCodeFuncionario(), filtroAnoLectivo);										
		
		JSONResponseDataSetGrid<RegDocente> response = new JSONResponseDataSetGrid<RegDocente>(alratro.getCSD().getRegDocenteDataSet(), fields);
		response.addCalculatedField("paginaCursoCalcField", new PaginaCursoCalcField(RegDocente.FK().cursosByCdCurso().CODECURSO(),RegDocente.FK().cursosByCdCurso().NAMECURSO(),stageMessages));
		response.addCalculatedField("accaoCalcField", new AbstractActionCalcField(){
			
			@Override
			protected List<String> getActions(Object record) {
				RegDocente regDocente = (RegDocente) record;
				List<String> result  = new ArrayList<String>();
				// Each link targets this stage, not the final one, passing the row id, the
				// destination class name and the year filter so that execute can build the context
				// first.
				result.add( TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(GestaoCoordenacaoCursosDocente.class.getSimpleName(), "modeCoordenacaoCursoActive=true&idRegDocSelected="+regDocente.getIdRegDoc()+"&redirectTo="+ConsultaDeAlunos.class.getSimpleName()+"&filtroAnoLectivo="+filtroAnoLectivo),null, stageMessages.get("alunosInscritos"),stageMessages.get("alunosInscritos"), null, null));
				result.add( TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(GestaoCoordenacaoCursosDocente.class.getSimpleName(), "modeCoordenacaoCursoActive=true&idRegDocSelected="+regDocente.getIdRegDoc()+"&redirectTo="+ConsultaDeAlunosPlanoEstudos.class.getSimpleName()+"&filtroAnoLectivo="+filtroAnoLectivo),null, stageMessages.get("alunosInscritosUCs"),stageMessages.get("alunosInscritosUCs"), null, null));
				result.add( TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(GestaoCoordenacaoCursosDocente.class.getSimpleName(), "modeCoordenacaoCursoActive=true&idRegDocSelected="+regDocente.getIdRegDoc()+"&redirectTo="+ListaFormacaoAvancadaDocente.class.getSimpleName()+"&filtroAnoLectivo="+filtroAnoLectivo),null, stageMessages.get("AlunosDissertacao"),stageMessages.get("AlunosDissertacao"), null, null));
				try {
					// The credit request link appears only when credit requests are enabled, a
					// credit commission code is configured and the row's regency type equals that
					// code.
					if (NetpaConfiguration.getInstance().getPermitePedidosCreditacao() && DeGreeCreditacaoUCAlunosConfiguration.getInstance().getCodigoComissaoCreditacao()!=null && regDocente.getTableTipoRegenciaId().equals(DeGreeCreditacaoUCAlunosConfiguration.getInstance().getCodigoComissaoCreditacao())){
						// Passes codReg instead of idRegDocSelected, so execute takes its
						// redirect-only branch.
						result.add( TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(GestaoCoordenacaoCursosDocente.class.getSimpleName(), "modeCoordenacaoCursoActive=true&redirectTo="+GestaoPedidosCreditacaoUC.class.getSimpleName()+"&codReg="+regDocente.getIdRegDoc()),null, stageMessages.get("creditacaoUCs"),stageMessages.get("creditacaoUCs"), null, null));
					}
				} catch (Exception e) {
					// A failure in these checks is only printed, and the three links above are
					// still returned.
					e.printStackTrace();
				}
				return result;
			}
			
			public int getTotalVisibleActions(Object record) {
				// Fixed for every record, while getActions builds three or four links.
				return 5;
			}
		});
		response.setQuery(query);
		
		return response;	
	}
	
}
