/*
 * Shows the contracted-hours control screen for a docente selected elsewhere, from the coordinator
 * side. It keeps the behaviour and JSP view inherited from ControloHorasContratadas. init only
 * seeds two inherited filters. The academic year falls back to the logged-in employee's current
 * year, and the docente filter is taken from the global request parameter globalDocente.
 */
package pt.bratevex.alratro.entities.csd.letivas;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.ControloHorasContratadas;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(  name = "Atividades letivas dos docentes (Horas contratadas)", 
                  service = "CSDAtividadesLetivasService"
 )
@BusinessNode(  name = "AlraTro BO/CSD/Atividades Letivas/Atividades letivas (Horas contratadas)")
@View(  target = "csdnet/funcionario/gestaodocentes/ControloHorasContratadas.jsp")
@Callback
@IncludeMessagesFromStages("ControloHorasContratadas")
public class DocenteAtividadesLetivasHorasContratadas extends ControloHorasContratadas {
	
	/**
	 * Logged-in employee, injected by the framework; init reads the current academic year from it.
	 */
	@InjectFuncionario
	protected FuncionarioUser funcionarioUser;
	
	/**
	 * Docente chosen elsewhere, declared as a global request parameter that is left out of
	 * generated links.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected Long globalDocente;
	
	/**
	 * Read by the view as the property isInsideCoordinatorStage; this stage always returns true.
	 */
	public boolean getIsInsideCoordinatorStage() {
		return true;
	}
	
	@Init
	public void init() throws NetpaUserPreferencesException, ConfigurationException, IdentityManagerException, InternalFrameworkException, BusinessException, ALRATROException, DataSetException {

		// The year is filled only when it is still null, so a year already present on the stage is
		// kept rather than overwritten.
		if (filtroAnoLectivo == null) {
			filtroAnoLectivo = funcionarioUser.getCurrentAnoLetivo();
		}
		
		// A missing globalDocente and the value -1 both clear the filter. Any other id is stored
		// as text, for example 1234L becomes "1234".
		filtroDocente = globalDocente != null && !globalDocente.equals(-1L) ? globalDocente.toString() : null;
	}
}
