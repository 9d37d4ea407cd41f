/*
 * Adapts the inherited employment legal-relations stage (AbstractRelacoesJuridicasEmprego) for the
 * coordinator's non-teaching activities area, with fixed not-a-lecturer and inside-coordinator
 * flags. Init depends on the request's _event parameter. When the event is categoriasDocente, it
 * keeps the current codeDocente. Otherwise it reloads codeDocente from globalDocente. In both
 * cases it clears only the lecturer filter and touches no date filters.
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
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractRelacoesJuridicasEmprego;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Atividades não letivas dos docentes (Relações Jurídicas de Emprego)", service = "CSDAtividadesLetivasService")
@BusinessNode(name = "AlraTro BO/CSD/Atividades não letivas/Atividades não letivas (Relações Jurídicas de Emprego)")
@View(target = "csdnet/funcionario/gestaodocentes/RelacoesJuridicasEmprego.jsp")
@Callback
@IncludeMessagesFromStages(value={"RelacoesJuridicasEmprego"})
public class DocenteAtividadesNaoLetivasRelacoesJuridicasEmprego extends AbstractRelacoesJuridicasEmprego {

	// Returns false without consulting preferences or configuration.
	@Override
	public Boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException {
		return false;
	}
	
	// Constant true for this coordinator-side stage.
	@Override
	public boolean getIsInsideCoordinatorStage() {
		return true;
	}
	
	// Global request parameter, excluded from links, holding the lecturer code, where -1 means
	// none.
	@Parameter(scope=ParameterScope.GLOBAL_REQUEST, includeInLinks=false)
	protected Long globalDocente;
	
	@Init
	public void init() throws NetpaUserPreferencesException, ConfigurationException {
		
		// equalsIgnoreCase returns false for a null argument, so a request without _event still
		// reloads codeDocente. Only an event matching categoriasDocente in any letter case keeps
		// the lecturer already held.
		if (!"categoriasDocente".equalsIgnoreCase((String)context.getRequest().getParameter("_event"))) {
			// globalDocente 42 gives 42; null or -1 give null.
			codeDocente  = (globalDocente!=null && !globalDocente.equals(Long.valueOf(-1L))) ? globalDocente : null;
		}
		// Cleared even on the categoriasDocente event, unlike codeDocente.
		filtroDocente= null;
	}
}
