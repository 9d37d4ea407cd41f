/*
 * Overrides the default right navigation bar. It tells the view whether the logged-in user has a
 * current account, whether online payments are active and which custom fragment to use. It never
 * shows the user info. The current-account check caches its answer in the session together with a
 * profile string, and it queries again only when the cache is missing or the profile has changed.
 */
package pt.bratevex.alratro.entities.system;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.entities.system.home.RightNavBar;
import pt.bratevex.alratro.entities.cxanet.pagamentosnet.PagamentosService;
import pt.bratevex.alratro.entities.documentos.aluno.pedidodocumentos.PedidoDocumentosService;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.model.rules.cxa.config.CXAConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Right Navigation Bar", service = "difhomeservice", overrideDefault = "difrightnavbar")
@View(target = "internal/rightnavbar.jsp", defaultView = true)
@DispatcherMode( authenticate = false, authorize = false )
public class NetpaRightNavBar extends RightNavBar {

	/**
	 * Session key for the profile string the cached answer was computed for.
	 */
	private static final String PERFIL_ANTERIOR_CONTA_CORRENTE = "perfilAnteriorContaCorrente";

	/**
	 * Session key for the cached Boolean answer.
	 */
	private static final String VERIFICACAO_CONTA_CORRENTE = "verificacaoContaCorrente";

	/**
	 * Returns false when there are no preferences, no login, or none of the four roles.
	 */
	public boolean getContaCorrente() throws NetpaUserPreferencesException, ConfigurationException{
		Boolean result = false;
	
		NetpaPreferences userPrefs = NetpaUserPreferences.getUserPreferences(context);

		if(userPrefs == null)
			return false;

		if (context.getSession().isLogged() && (userPrefs.isAluno() || userPrefs.isCandidato() || userPrefs.isDocente() || userPrefs.isFuncionario())) {

			boolean perfilHasChanged = false;
			Object contaCorrenteObj = (Object) context.getSession().getAttribute(VERIFICACAO_CONTA_CORRENTE);
			Object perfilAnteriorcontaCorrenteObj = context.getSession().getAttribute(PERFIL_ANTERIOR_CONTA_CORRENTE);
			// Roles are tested in order aluno, docente, funcionario, candidato. For example, an
			// aluno with code 42 in curso 9 gives "aluno42_9", and a docente with code 17 gives
			// "docente_17".
			String perfilActual = userPrefs.isAluno() ? "aluno" +  userPrefs.getCodeAluno()+ "_"+userPrefs.getCodeCurso()  : 
				userPrefs.isDocente() ?  "docente_" + userPrefs.getCodeFuncionario() :
					userPrefs.isFuncionario() ? "funcionario_" + userPrefs.getCodeFuncionario() :
						userPrefs.isCandidato() ? "candidato_" + userPrefs.getCodeCandidato() + "_" + userPrefs.getCodeLectivo() : "";

			if(perfilAnteriorcontaCorrenteObj!=null) {
				perfilHasChanged =  !(perfilActual.equals(perfilAnteriorcontaCorrenteObj.toString()));
			}

			// Tem session de conta corrente e não mudou de perfil
			if (contaCorrenteObj != null && !perfilHasChanged && perfilAnteriorcontaCorrenteObj!=null) {
				// The cache is used only when both session attributes exist and the stored profile
				// equals the current one. A first call, or a switch of profile, falls through to a
				// new query.
				result =  (Boolean) contaCorrenteObj;
			} else {
				try{

					ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);

					Contascorrentes contaCorrente = null;

					if (userPrefs.isAluno()) {
						// String codes are parsed with new Long. A non-numeric code throws, which
						// the catch below turns into false.
						contaCorrente = (Contascorrentes) CXARules.getInstance(alratroInstance).getContaCorrenteAluno(new Long(userPrefs.getCodeCurso()),new Long(userPrefs.getCodeAluno())).getResult();
					} else if (userPrefs.isDocente() || userPrefs.isFuncionario()) {
						contaCorrente = (Contascorrentes) CXARules.getInstance(alratroInstance).getContaCorrenteFuncionario(new Long(userPrefs.getCodeFuncionario())).getResult();
					} else if (userPrefs.isCandidato()) {
						contaCorrente = (Contascorrentes) CXARules.getInstance(alratroInstance).getContaCorrenteCandidato(userPrefs.getCodeLectivo(),new Long(userPrefs.getCodeCandidato())).getResult();
					}

					// Any account found counts as true. The answer and its profile are stored
					// together, so the next call can use them.
					result =  contaCorrente != null;
					context.getSession().addAttribute(VERIFICACAO_CONTA_CORRENTE, result);
					context.getSession().addAttribute(PERFIL_ANTERIOR_CONTA_CORRENTE, perfilActual);
				}
				catch (Exception e) {
					e.printStackTrace();
					// Nothing is stored on failure, so the next call tries the query again.
					result = false;
				}
			}

		} 
		return result;
	}

	/**
	 * Same selection as the left bar: the "contentStage" service ID is matched case-insensitively
	 * against the two services' simple names.
	 */
	public String getCustomJSP() {

		IStageInstance contentStage = (IStageInstance) context.getRequest().getAttribute("contentStage");

		if(PedidoDocumentosService.class.getSimpleName().equalsIgnoreCase(contentStage.getService().getID()))
			return "pedidoDocs";
		else if (PagamentosService.class.getSimpleName().equalsIgnoreCase(contentStage.getService().getID()))
			return "pagamentosOnline";
		else return null;
	}

	/**
	 * Indica se o serviço de pagamentos está activo ou não
	 * @return     True se está activo caso contrário false
	 * @throws ConfigurationException 
	 */
	public boolean getExisteUmServicoPagamentoActivo() throws ConfigurationException{
		// Read from the CXAConfiguration singleton on each call, and its ConfigurationException is
		// passed on to the caller.
		return CXAConfiguration.getInstance().getPagamentosOnlineAtivo();
	}
	
	/**
	 * User info is always hidden in this bar.
	 */
	@Override
	public Boolean getShowUserInfo() {
		return false;
	}
}
