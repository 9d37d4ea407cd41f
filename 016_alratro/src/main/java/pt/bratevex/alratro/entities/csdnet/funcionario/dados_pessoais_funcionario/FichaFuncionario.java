/*
 * Adapts AbstractFichaFuncionario into a staff member's view of their own record, reusing the
 * FichaDocente page and messages. init points codeDocente at the logged-in user's staff code when
 * the user is staff or teaching staff. The overridden getters decide what the page allows:
 * read-only mode from the user's profile and the CSP and CSD configuration, photo upload off, no
 * restriction to teaching staff, and the military-data tab gated by a feature.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.dados_pessoais_funcionario;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.Feature;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.features.business.IFeature;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.AbstractFichaFuncionario;
import pt.bratevex.alratro.model.rules.csd.config.CSDConfiguration;
import pt.bratevex.alratro.model.rules.csp.config.CSPConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Ficha de Funcionário", service = "dadosfuncionarioservice")
@View(target = "csdnet/funcionario/gestaodocentes/FichaDocente.jsp")
@Callback
@IncludeMessagesFromStages("FichaDocente")
public class FichaFuncionario extends AbstractFichaFuncionario {

	/**
	 * Feature for the military-data tab, active by default and tied to the funcionarios access
	 * group.
	 */
	@Feature(
		id = "csp_funcionarios_ficha_dadosMilitaresFuncionario", 
		name = "AlraTro BO/CSP/Funcionários/Ficha de funcionário/Dados militares", 
		activeByDefault = true, 
		accessGroup = "funcionarios"
	)		
	protected IFeature featureTabuladorDadosMilitares;
	
	@Override
	public Boolean getFeatureTabuladorDadosMilitares() throws AuthorizationManagerException {
		
		// With no feature set, the tab stays hidden instead of failing.
		if (featureTabuladorDadosMilitares == null) {
			return false;
		}
		return featureTabuladorDadosMilitares.hasAccess(context.getSession());
		
	}
	
	/**
	* Getter of <b>isPerfilFuncionario</b>
	*
	* @return the isPerfilFuncionario
	* @throws ConfigurationException
	*/
	@Override
	public Boolean getIsPerfilFuncionario() throws ConfigurationException{
		// A failed preference lookup counts as not being staff; a ConfigurationException still
		// propagates.
		try {
			return NetpaUserPreferences.getUserPreferences(context).isFuncionario();
		} catch (NetpaUserPreferencesException e) {
			return false;
		}
	}

	/**
	* Getter of <b>podeCarregarFotografia</b>
	*
	* @return the podeCarregarFotografia
	*/
	@Override
	public boolean getPodeCarregarFotografia() {
		// Photo upload is always off on this stage.
		return false;
	}

	/**
	* Getter of <b>readOnly</b>
	*
	* @return the readOnly
	* @throws ConfigurationException 
	* @throws NetpaUserPreferencesException 
	*/
	@Override
	public Boolean getReadOnly() throws NetpaUserPreferencesException, ConfigurationException {
		// Each profile rule can force read-only on its own. A user who is both staff and teaching
		// staff gets read-only if either configuration forbids editing, even if the other allows
		// it.
		if(NetpaUserPreferences.getUserPreferences(context).isFuncionario() &&
				!CSPConfiguration.getInstance().getFuncionarioPodeEditarFicha()) {
			return true;
		}
		
		if(NetpaUserPreferences.getUserPreferences(context).isDocente() &&
				!CSDConfiguration.getInstance().getDocentePodeEditarFicha()) {
			return true;
		}
		
		return false;
	}

	/**
	* Getter of <b>soDocentes</b>
	*
	* @return the soDocentes
	*/
	@Override
	public boolean getSoDocentes() {
		// Not restricted to teaching staff.
		return false;
	}

	@Override
	@Init
	public void init() throws NumberFormatException, NetpaUserPreferencesException, ConfigurationException {
		// For a user who is neither staff nor teaching staff, codeDocente is left untouched here.
		if (NetpaUserPreferences.getUserPreferences(context).isFuncionario() ||
				NetpaUserPreferences.getUserPreferences(context).isDocente()) {
			codeDocente = new Long(NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario());
		}
	}		
	
}
