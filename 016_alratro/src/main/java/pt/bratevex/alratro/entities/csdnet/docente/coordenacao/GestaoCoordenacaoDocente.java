/*
 * Gives the stage's view two checks on the logged-in teacher. The first, whether they are a course
 * regent, is taken straight from docenteUser. The second asks whether they are regent of the
 * institution body configured under the CTC code. That check builds its own ALRATRO instance and
 * reads the employee code from the user's preferences rather than from docenteUser.
 */
package pt.bratevex.alratro.entities.csdnet.docente.coordenacao;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Stage de Gestão da Coordenação do Docente
 */
@StageDefinition(name="Gestao Coordenação do docente",service="CoordenacaoDocenteService")
@View(target="csdnet/docente/coordenacao/GestaoCoordenacaoDocente.jsp")
@Callback
public class GestaoCoordenacaoDocente {

	/**
	 * Framework-injected request context, used here only to read the user's preferences.
	 */
	@Context
	protected IDIFContext context;
	
	@InjectDocente
	protected DocenteUser docenteUser;
	
	
	public boolean getIsDocenteRegenteCurso(){
		return docenteUser.isDocenteRegenteCurso();
	}
	
	
	public boolean getIsDocenteRegenteInstituicao() throws ALRATROException, ConfigurationException, MissingContextException, RuleGroupException, NetpaUserPreferencesException, DataSetException{
		ISIGESInstance alratroInstance = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getALRATROInstance(null);
		NetpaPreferences preferences = NetpaUserPreferences.getUserPreferences(context);
		// The && order makes the regent query run only when credit requests are enabled and a CTC
		// code is set. The employee code must parse as a long, or parseLong throws
		// NumberFormatException.
		return NetpaConfiguration.getInstance().getPermitePedidosCreditacao() && NetpaConfiguration.getInstance().getCodigoCTC() != null && CSDRules.getInstance(alratroInstance, context).getInstituicoesRegente(Long.parseLong(preferences.getCodeFuncionario()), null, null, NetpaConfiguration.getInstance().getCodigoCTC()).count() > 0;
	}
	
}
