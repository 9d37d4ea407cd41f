/*
 * Backs the panel view where course regent lecturers manage tutorials. It limits tutors and the
 * course choices to the courses the injected lecturer leads in the academic year of the current
 * analysis. getAnalise resolves that analysis through atualizaAnaliseCache and keeps it in
 * analiseCache, so the filters, the course combo box and the read-only check all read the same
 * row. The isInsidePrevina request flag chooses, in each of those places, between the lecturer's
 * PREVINA regent courses and the plain regent courses. init redirects lecturers who are not course
 * regents and loads the configured tutoring limit.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import java.util.List;

import org.apache.commons.lang.BooleanUtils;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.previna.calcfield.AnaliseDoAlunoCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.Tutores;
import pt.bratevex.alratro.model.data.csd.Tutoria;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.previna.Analise;
import pt.bratevex.alratro.model.rules.csd.config.CSDConfiguration;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Versão para painéis
 * Gestao de Tutorias por Docentes Regentes de Curso.
 * 
 */
@StageDefinition(name = "Tutorias Coordenador Curso (Painéis)", service = "GestaoTutoriaService")
@View(target = "csdnet/tutoria/gestaotutoria/TutoriasCoordenadorCursoPanels.jsp")
@Callback
@IncludeMessagesFromStages("TutoriasFuncionario")
public class TutoriasCoordenadorCursoPanels extends AbstractTutoria
{
	
	/**
	 * Request-wide flag that the tutor filter, the course combo box, the group column and the
	 * default course filter read directly as a boolean; only getIsInsidePrevina maps a null value
	 * to false.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)	
	public Boolean isInsidePrevina;
	
	/**
	 * Stays null unless init finds a configured maximum number of tutorials per lecturer.
	 */
	public Long maxTutoradosConfigCSD;
	
	/**
	 * Session-scoped id of the chosen analysis. It is checked before globalanaliseid when the
	 * analysis is loaded, and it is overwritten with the loaded row's id.
	 */
	@Parameter(scope = ParameterScope.SESSION, preventSQLInjection = true)	
	protected Long analiseID;

	@InjectDocente
	protected DocenteUser docenteUser;
	
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, preventSQLInjection = true)	
	protected Long globalanaliseid;
	
	@InjectALRATRO
	protected ISIGESInstance alratroInstance;
	
	/**
	 * Loaded analysis. While it is null, each getAnalise call queries again; once set, it is
	 * reused.
	 */
	private Analise analiseCache;
	
	@SuppressWarnings("unchecked")
	@Override
	void addSpecificCalcFieldsAlunos(JSONResponseDataSetGrid<Tutoria> response) 
	{
		try 
		{
			// Both calculated columns share this one calculator. It is keyed on the student code
			// of each tutoria row and on the current analysis id, and the localized "descartada"
			// message is its third argument.
			AnaliseDoAlunoCalcField analiseCalcField = new AnaliseDoAlunoCalcField(Tutoria.FK().histalun().id().CODEALUNO(), getAnalise().getId(), messages.get("descartada"));
			
			response.addCalculatedField("analise_aluno_sigla", analiseCalcField);
			response.addCalculatedField("analise_aluno_cor", analiseCalcField);
		} 
		catch (DataSetException e) 
		{
		}
	}
	
	/**
	 * Adds no filter, so the student grid keeps only what the base class applies.
	 */
	@Override
	void applySpecificFiltersAlunos(JSONResponseDataSetGrid<Tutoria> response)	throws InternalFrameworkException,	NetpaUserPreferencesException, ConfigurationException, IdentityManagerException, ALRATROException 
	{
	}
	
	@Override
	void applySpecificFiltersTutores(JSONResponseDataSetGrid<Tutores> response)	throws InternalFrameworkException,	NetpaUserPreferencesException, ConfigurationException, IdentityManagerException, ALRATROException, DataSetException 
	{		
		// Limits tutors to the academic year of the current analysis. The course list below is
		// computed for the same year, so the two filters agree.
		response.addFilter(new Filter(Tutores.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, getAnalise().getTableLectivoId()));
		
		// isInsidePrevina is a Boolean that is unboxed here; a request without it gives the
		// stage false (an unset flag is off).
		if (isInsidePrevina) 
			response.addFilter(new Filter(Tutores.FK().cursos().CODECURSO(), FilterType.IN, CollectionUtils.listToCommaSeparatedString(docenteUser.getCodigosCursosRegentePrevina(getAnalise().getTableLectivoId()))));		
		else 
			response.addFilter(new Filter(Tutores.FK().cursos().CODECURSO(), FilterType.IN, CollectionUtils.listToCommaSeparatedString(docenteUser.getCodigosCursosRegente(getAnalise().getTableLectivoId()))));		
	}
	

	/**
	 * Builds one query joined to the academic-year table and picks the row in this order: the
	 * session analiseID, then the request's globalanaliseid, then, among analyses with ativa equal
	 * to 1, the one with the latest dateSinalizacao, with ties broken by the highest academic-year
	 * code.
	 */
	protected void atualizaAnaliseCache() throws DataSetException {	
		Query<Analise> query = Analise.getDataSetInstance().query().addJoin(Analise.FK().tableLectivo(), JoinType.NORMAL);
		if (analiseID != null)
			query.equals("id", analiseID.toString());
		else if (globalanaliseid != null)
			query.equals("id", globalanaliseid.toString());
		else 
			query.sortBy("dateSinalizacao", SortMode.DESCENDING).sortBy(Analise.FK().tableLectivo().CODELECTIVO(), SortMode.DESCENDING).equals("ativa", "1");
		analiseCache = query.singleValue();
		// Copying the loaded id into both parameters makes later loads select this same row by id
		// instead of whichever analysis is latest at that time.
		if (analiseCache != null)
			analiseID = globalanaliseid = analiseCache.getId();
	}
	
	/**
	 * Loads when nothing is cached; with both ids null the latest active analysis is used, and
	 * null is returned only when none exists.
	 */
	public Analise getAnalise() throws DataSetException {
		// The cache is filled only on a non-null result. An id that matches no row therefore
		// leaves it null, and every later call runs the query again.
		if (analiseCache == null)
			atualizaAnaliseCache();
		return analiseCache;
	}
	
	@OnAJAX("cursosCoordenadorCursoAJAX")
	public IJSONResponse getCursosCoordenadorCursoAJAX() throws InternalFrameworkException,	NetpaUserPreferencesException, ConfigurationException, IdentityManagerException, ALRATROException, DataSetException 
	{
		// Combo box of courses labelled by nameCurso. It is filtered to the same regent course
		// codes as the tutor grid, chosen by isInsidePrevina for the analysis year.
		JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>(Cursos.getDataSetInstance(),"nameCurso");
									
		List<Long> codigosCursos = null;
		if (isInsidePrevina) 
			codigosCursos = docenteUser.getCodigosCursosRegentePrevina(getAnalise().getTableLectivoId());
		else 
			codigosCursos = docenteUser.getCodigosCursosRegente(getAnalise().getTableLectivoId());
		
		// The code list is passed to the IN filter as a single string built by CollectionUtils.
		response.addFilter(new Filter("codeCurso", FilterType.IN ,CollectionUtils.listToCommaSeparatedString(codigosCursos)));
		
		return response;
	}
	

	
	public String getIsGroupColumnInsidePREVINA() {
		String groupColumn = "tableLectivo_codeLectivo";
		
		if(isInsidePrevina)
			groupColumn = "";	
		
		return groupColumn;
	}

	/**
	 * Unlike the other readers of isInsidePrevina, this getter returns false when the flag is
	 * missing.
	 */
	public boolean getIsInsidePrevina() throws ConfigurationException {
		return BooleanUtils.toBooleanDefaultIfNull(isInsidePrevina, false);
	}
	
	public Long getMaxTutoradosConfigCSD() {
		return maxTutoradosConfigCSD;
	}
	
	public String getValorDefaultFiltroCursoTutoria() throws DataSetException {
			
		List<Long> cursos = null;
		
		if (isInsidePrevina)
			cursos = docenteUser.getCodigosCursosRegentePrevina(getAnalise().getTableLectivoId());
		else 
			cursos = docenteUser.getCodigosCursosRegente(getAnalise().getTableLectivoId());
		
		// Pre-selects a course only when the lecturer leads exactly one. For example, codes [7]
		// give "7", while no codes or two codes give an empty string.
		if(cursos.size() == 1)
			return String.valueOf(cursos.get(0));
		
		return "";
	}
	
	@Init
	public void init() throws NetpaUserPreferencesException, ConfigurationException 
	{
		// No return follows the redirect, so the configured maximum below is still read for
		// refused users.
		if (!docenteUser.isDocenteRegenteCurso()) 
		{
			context.redirectTo("netpahome");
			context.addResultMessage("info", messages.get("tituloAcessoNegado"), messages.get("mensagemAcessoNegado"), true, true);
		}	
		
		Long configCSD = CSDConfiguration.getInstance().getNumeroMaximoTutoriasPorDocente();
		// Assigned only when a value is configured; otherwise the field keeps its previous value.
		if(configCSD != null)
			maxTutoradosConfigCSD = configCSD;
	
		}
	
	
		
	/**
	 * Read-only when the current analysis exists and its ativa value is 0; with no analysis the
	 * stage stays editable.
	 */
	public boolean isEmModoReadonly() throws DataSetException { 
		return ((getAnalise() != null) && (getAnalise().getAtiva()==0));
	}

}
