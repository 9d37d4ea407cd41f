/*
 * Adapts the inherited non-teaching activities stage (AbstractActividadesNaoLectivas) for the
 * coordinator area, for the "other activities" list. It reports a fixed non-lecturer,
 * inside-coordinator context. On init it takes the lecturer code from the globalDocente request
 * parameter and clears the inherited lecturer and date filters.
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
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.AbstractActividadesNaoLectivas;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Atividades não letivas dos docentes (Outras Atividades)", service = "CSDAtividadesLetivasService")
@BusinessNode(name = "AlraTro BO/CSD/Atividades não letivas/Atividades não letivas (Outras Atividades)")
@View(target = "csdnet/funcionario/gestaodocentes/ActividadesNaoLectivas.jsp")
@Callback
@IncludeMessagesFromStages(value={"ActividadesNaoLectivas"})
public class DocenteAtividadesNaoLetivasOutrasAtividades extends AbstractActividadesNaoLectivas {

	// Fixed to false without reading user preferences or configuration, although the signature
	// still declares those exceptions.
	@Override
	public Boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException {
		return false;
	}
	
	@Override
	public boolean getIsInsideCoordinatorStage() {
		return true;
	}
	
	// Bound as a global request parameter and left out of generated links; -1 counts as no
	// lecturer selected.
	@Parameter(scope=ParameterScope.GLOBAL_REQUEST, includeInLinks=false)
	protected Long globalDocente;
	
	@Init
	public void init() throws NetpaUserPreferencesException, ConfigurationException {
		// For example, globalDocente 42 gives codeDocente 42, while null or -1 both give null.
		codeDocente  = (globalDocente!=null && !globalDocente.equals(Long.valueOf(-1L))) ? globalDocente : null;
		// Each init run empties these filters, so filter values from an earlier request do not
		// narrow the new lecturer's list.
		filtroDocente= null;
		filtroDataDe = null;
		filtroDataAte= null;
	}
}
