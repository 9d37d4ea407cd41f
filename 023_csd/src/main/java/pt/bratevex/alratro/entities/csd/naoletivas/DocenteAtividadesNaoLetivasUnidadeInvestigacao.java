/*
 * Adapts the inherited research-unit stage (AbstractUnidadeInvestigacao) for the non-teaching
 * activities area under the coordinator. The flag overrides are constants. Init sets codeDocente
 * from the globalDocente request parameter, mapping null and -1 to no lecturer, and empties the
 * lecturer and date filters.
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
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractUnidadeInvestigacao;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Atividades não letivas dos docentes (Unidades investigação)", service = "CSDAtividadesLetivasService")
@BusinessNode(name = "AlraTro BO/CSD/Atividades não letivas/Atividades não letivas (Unidades investigação)")
@View(target = "csdnet/docente/atividadesnaoletivas/UnidadeInvestigacao.jsp")
@Callback
@IncludeMessagesFromStages(value={"UnidadeInvestigacao"})
public class DocenteAtividadesNaoLetivasUnidadeInvestigacao extends AbstractUnidadeInvestigacao {

	// Hard-coded false; the declared exceptions are never raised here.
	@Override
	public Boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException {
		return false;
	}
	
	// Hard-coded true for the coordinator area.
	@Override
	public boolean getIsInsideCoordinatorStage() {
		return true;
	}
	
	// Lecturer code from a global request parameter that is not added to links.
	@Parameter(scope=ParameterScope.GLOBAL_REQUEST, includeInLinks=false)
	protected Long globalDocente;
	
	@Init
	public void init() throws NetpaUserPreferencesException, ConfigurationException {
		// E.g. 9 gives codeDocente 9; -1 or null give null.
		codeDocente  = (globalDocente!=null && !globalDocente.equals(Long.valueOf(-1L))) ? globalDocente : null;
		// Every init run resets the lecturer and date filters.
		filtroDocente= null;
		filtroDataDe = null;
		filtroDataAte= null;
	}
}
