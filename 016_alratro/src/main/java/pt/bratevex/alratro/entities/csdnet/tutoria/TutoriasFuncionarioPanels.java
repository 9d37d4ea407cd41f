/*
 * Backs the staff panel view of tutorials and adds only an academic-year filter on tutors, taken
 * from the current analysis. atualizaAnaliseCache resolves the analysis from the session analiseID
 * or the request's globalanaliseid and caches it in analiseCache, as the course-regent panel stage
 * does. Unlike that stage, getAnalise queries only when one of the two ids is set. Without an id
 * it returns null, and the tutor grid keeps all years.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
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
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.Tutores;
import pt.bratevex.alratro.model.data.csd.Tutoria;
import pt.bratevex.alratro.model.data.previna.Analise;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Versão para painéis
 * Gestao de Tutorias por Funcionarios.
 * 
 */
@StageDefinition(name = "Tutorias Funcionario (Painéis)", service = "GestaoTutoriaService")
@View(target = "csdnet/tutoria/gestaotutoria/TutoriasFuncionarioPanels.jsp")
@Callback
@IncludeMessagesFromStages("TutoriasFuncionario")
public class TutoriasFuncionarioPanels extends AbstractTutoria
{
	
	/**
	 * Session-scoped id of the analysis. It is checked before globalanaliseid and overwritten with
	 * the id of the loaded row.
	 */
	@Parameter(scope = ParameterScope.SESSION, preventSQLInjection = true)	
	protected Long analiseID;

	@InjectDocente
	protected DocenteUser docenteUser;
	
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, preventSQLInjection = true)	
	protected Long globalanaliseid;
	
	@InjectALRATRO
	protected ISIGESInstance alratroInstance;
	
	private Analise analiseCache;
	
	
	@SuppressWarnings("unchecked")
	@Override
	void applySpecificFiltersAlunos(JSONResponseDataSetGrid<Tutoria> response)	throws InternalFrameworkException,	NetpaUserPreferencesException, ConfigurationException, IdentityManagerException, ALRATROException 
	{
	}
	
	@SuppressWarnings("unchecked")
	@Override
	void applySpecificFiltersTutores(JSONResponseDataSetGrid<Tutores> response)	throws InternalFrameworkException,	NetpaUserPreferencesException, ConfigurationException, IdentityManagerException, ALRATROException, DataSetException 
	{
		// The analysis year is applied only when the inherited anoLetivoFilter is blank and an
		// analysis exists, so a non-blank anoLetivoFilter suppresses this filter.
		if (StringUtils.isBlank(anoLetivoFilter) && (getAnalise()!=null))
			response.addFilter(new Filter(Tutores.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, getAnalise().getTableLectivoId()));
	}
	

	/**
	 * Uses the same selection order as the course-regent stage: analiseID, then globalanaliseid,
	 * then the analysis with ativa equal to 1 that has the latest dateSinalizacao. getAnalise
	 * calls this only when an id is set.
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
		// Writing the loaded id into both parameters ties later loads to this same row.
		if (analiseCache != null)
		analiseID = globalanaliseid = analiseCache.getId();
	}
	
	public Analise getAnalise() throws DataSetException {
		// Skips the query when neither id is set. With an id that matches no row, the cache stays
		// null and each call queries again.
		if ((analiseCache == null) && (analiseID != null || globalanaliseid != null))
			atualizaAnaliseCache();
		return analiseCache;
	}
	
}
