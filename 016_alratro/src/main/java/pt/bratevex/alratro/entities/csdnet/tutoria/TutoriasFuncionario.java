/*
 * Staff tutorial stage under GestaoTutoriaService that adds no filters of its own, so both grids
 * show whatever the base class selects. The two panel stages reuse its messages through
 * IncludeMessagesFromStages.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.data.csd.Tutores;
import pt.bratevex.alratro.model.data.csd.Tutoria;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Gestao de Tutorias por Funcionarios, sem filtros especificos.
 * 
 */
@StageDefinition(name = "Tutorias Funcionario", service = "GestaoTutoriaService")
@View(target = "csdnet/tutoria/gestaotutoria/TutoriasFuncionario.jsp")
@Callback
public class TutoriasFuncionario extends AbstractTutoria
{
	
	/**
	 * Empty override, so students are not narrowed beyond the base class's filters.
	 */
	@SuppressWarnings("unchecked")
	@Override
	void applySpecificFiltersAlunos(JSONResponseDataSetGrid<Tutoria> response)	throws InternalFrameworkException,	NetpaUserPreferencesException, ConfigurationException, IdentityManagerException, ALRATROException 
	{
	}
	
	/**
	 * Empty override, so tutors of every lecturer, course and year stay listed unless the base
	 * class filters them.
	 */
	@SuppressWarnings("unchecked")
	@Override
	void applySpecificFiltersTutores(JSONResponseDataSetGrid<Tutores> response)	throws InternalFrameworkException,	NetpaUserPreferencesException, ConfigurationException, IdentityManagerException, ALRATROException 
	{		
	}
	


}
