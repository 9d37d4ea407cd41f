/*
 * Adapts the inherited prizes-and-commendations stage (AbstractPremiosLouvores) for the
 * coordinator's non-teaching activities area. It fixes the context flags to not a lecturer and
 * inside the coordinator stage. On init it takes the lecturer from globalDocente, with -1 meaning
 * none, and clears five inherited fields: codeDocente is replaced and four filters are cleared,
 * including the type filter this stage has in addition.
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
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.AbstractPremiosLouvores;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Atividades não letivas dos docentes (Prémios e louvores)", service = "CSDAtividadesLetivasService")
@BusinessNode(name = "AlraTro BO/CSD/Atividades não letivas/Atividades não letivas (Prémios e louvores)")
@View(target = "csdnet/funcionario/gestaodocentes/PremiosLouvores.jsp")
@Callback
@IncludeMessagesFromStages(value={"PremiosLouvores"})
public class DocenteAtividadesNaoLetivasPremiosLouvores extends AbstractPremiosLouvores {

	// Always false here, regardless of preferences or configuration.
	@Override
	public Boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException {
		return false;
	}
	
	// Always true here.
	@Override
	public boolean getIsInsideCoordinatorStage() {
		return true;
	}
	
	// Filled from a global request parameter that is kept out of links; -1 is read as no
	// selection.
	@Parameter(scope=ParameterScope.GLOBAL_REQUEST, includeInLinks=false)
	protected Long globalDocente;
	
	@Init
	public void init() throws NetpaUserPreferencesException, ConfigurationException {
		// 15 becomes codeDocente 15; null or -1 leave it null.
		codeDocente  = (globalDocente!=null && !globalDocente.equals(Long.valueOf(-1L))) ? globalDocente : null;
		// Unlike the sibling stages, the type filter is also reset, alongside the lecturer and
		// date filters.
		filtroDocente= null;
		filtroTipo   = null;
		filtroDataDe = null;
		filtroDataAte= null;
	}
}
