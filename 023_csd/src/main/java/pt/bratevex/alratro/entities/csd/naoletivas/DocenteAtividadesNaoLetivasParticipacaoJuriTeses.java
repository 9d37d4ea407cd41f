/*
 * Adapts the inherited thesis-jury participation stage (AbstractParticipacaoJuriTeses) for the
 * non-teaching activities area under the coordinator. Both overrides return constants: not a
 * lecturer, inside a coordinator stage. On init the selected lecturer comes from the globalDocente
 * request parameter, with -1 treated as none, and the lecturer and date filters are reset.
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
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractParticipacaoJuriTeses;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Atividades não letivas dos docentes (Participação em júri)", service = "CSDAtividadesLetivasService")
@BusinessNode(name = "AlraTro BO/CSD/Atividades não letivas/Atividades não letivas (Participação em júri)")
@View(target = "csdnet/docente/atividadesnaoletivas/ParticipacaoJuriTeses.jsp")
@Callback
@IncludeMessagesFromStages(value={"ParticipacaoJuriTeses"})
public class DocenteAtividadesNaoLetivasParticipacaoJuriTeses extends AbstractParticipacaoJuriTeses {

	// Returns false unconditionally; no preference or configuration lookup happens despite the
	// declared exceptions.
	@Override
	public Boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException {
		return false;
	}
	
	// Constant true marks this stage as running inside the coordinator area.
	@Override
	public boolean getIsInsideCoordinatorStage() {
		return true;
	}
	
	// Request-scoped global value, not carried into links, that names the lecturer to show.
	@Parameter(scope=ParameterScope.GLOBAL_REQUEST, includeInLinks=false)
	protected Long globalDocente;
	
	@Init
	public void init() throws NetpaUserPreferencesException, ConfigurationException {
		// A value of 7 yields codeDocente 7; a missing value or -1 leaves codeDocente null.
		codeDocente  = (globalDocente!=null && !globalDocente.equals(Long.valueOf(-1L))) ? globalDocente : null;
		// The lecturer and date filters are cleared on every init.
		filtroDocente= null;
		filtroDataDe = null;
		filtroDataAte= null;
	}
}
