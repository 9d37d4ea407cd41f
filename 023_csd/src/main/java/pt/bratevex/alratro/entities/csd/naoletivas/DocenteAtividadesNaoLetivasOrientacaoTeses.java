/*
 * Shows a docente's thesis supervisions from the coordinator side, over AbstractOrientacaoTeses
 * and its OrientacaoTeses view. init picks the docente from the global request parameter and
 * clears the inherited docente filter and both date bounds. That docente's supervisions are then
 * shown with no date limit.
 */
package pt.bratevex.alratro.entities.csd.naoletivas;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractOrientacaoTeses;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(  name = "Atividades não letivas dos docentes (Orientação de teses)", 
                  service = "CSDAtividadesLetivasService"
 )
@BusinessNode(  name = "AlraTro BO/CSD/Atividades não letivas/Atividades não letivas (Orientação de teses)")
@View(  target = "csdnet/docente/atividadesnaoletivas/OrientacaoTeses.jsp")
@Callback
@IncludeMessagesFromStages("OrientacaoTeses")
public class DocenteAtividadesNaoLetivasOrientacaoTeses extends AbstractOrientacaoTeses {
	
	/**
	 * Selected docente id, from a global request parameter that is left out of generated links.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected Long globalDocente;
	
	/**
	 * Constant false; no declared exception is thrown in this body.
	 */
	public Boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException {
		return false;
	}
	
	/**
	 * Constant true, read as isInsideCoordinatorStage.
	 */
	public boolean getIsInsideCoordinatorStage() {
		return true;
	}
	
	@Init
	public void init() throws NetpaUserPreferencesException, ConfigurationException {
		// Null or -1 leaves codeDocente null; any other id, for example 99L, is copied as a Long.
		codeDocente = globalDocente != null && !globalDocente.equals(-1L) ? globalDocente : null;
		filtroDocente = null;
		filtroDataDe = null;
		// Together with the line above, this clears the whole date range, so none survives init.
		filtroDataAte = null;
	}
}
