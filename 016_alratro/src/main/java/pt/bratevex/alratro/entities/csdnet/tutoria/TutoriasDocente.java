/*
 * Lecturer stage that narrows the tutor grid to the authenticated lecturer and adds no student
 * filter. Tutors are matched on the lecturer's employee code. init publishes that code and the
 * lecturer's full name as stage results for the view.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.data.csd.Tutores;
import pt.bratevex.alratro.model.data.csd.Tutoria;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Gestao de Tutorias por Docentes.
 * Os tutores listados sao filtrados pelo docente autenticado.
 * 
 */
@StageDefinition(name = "Tutorias Docente", service = "TutoriasDocenteService")
@View(target = "csdnet/tutoria/gestaotutoria/TutoriasDocente.jsp")
@Callback
public class TutoriasDocente extends AbstractTutoria
{
	
	/**
	 * Injected authenticated lecturer; both the tutor filter and init read its employee record
	 * through getDocente().
	 */
	@InjectDocente
	protected DocenteUser docente;
	
	/**
	 * Empty override, so students are not narrowed beyond what the base class applies.
	 */
	@SuppressWarnings("unchecked")
	@Override
	void applySpecificFiltersAlunos(JSONResponseDataSetGrid<Tutoria> response)	throws InternalFrameworkException,	NetpaUserPreferencesException, ConfigurationException, IdentityManagerException, ALRATROException 
	{
	}
	
	@SuppressWarnings("unchecked")
	@Override
	void applySpecificFiltersTutores(JSONResponseDataSetGrid<Tutores> response)	throws InternalFrameworkException,	NetpaUserPreferencesException, ConfigurationException, IdentityManagerException, ALRATROException 
	{		
		// Uses the same employee code, as a string, that init publishes as codigoDocente, so the
		// grid and the stage results refer to one person.
		response.addFilter(new Filter(Tutores.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, docente.getDocente().getCodeFuncionario().toString()));
	}
	
	@Init
	public void init() throws InternalFrameworkException,	NetpaUserPreferencesException, ConfigurationException, IdentityManagerException, ALRATROException 
	{
		context.addStageResult("codigoDocente", docente.getDocente().getCodeFuncionario().toString());
		context.addStageResult("nomeDocente", docente.getDocente().getIndividuo().getNameCompleto());

	}

}
