package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.model.rules.csp.config.CSPConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Classe estende a funcionalidade da FichaDocente.
 * Providencia um modo correcto para ser chamada a FichaDocente a partir do contexto de funcionário
 * 
 *
 */
@StageDefinition(name = "Ficha de Docente", service = "gestaodocentesservice")
@View(target = "csdnet/funcionario/gestaodocentes/fichaDocente.jsp")
@Callback
/* Com esta anotacao consegue-se obter as mensagemns do stage FichaDocente mantendo
 * este stage como uma favela do stage FichaDocente */
@IncludeMessagesFromStages("FichaDocente")
@AccessControl(groups = {"funcionarios"})
public class FichaFuncionario extends FichaDocente{

	public FichaFuncionario() {
		super();
	}

	// Always true, so the shared FichaDocente page runs in the employee profile.
	@Override
	public Boolean getIsPerfilFuncionario() {
		return true;
	}
	
	@Override
	public Boolean getReadOnly() throws NetpaUserPreferencesException,
			ConfigurationException {
		
		// Editing depends only on the CSP configuration flag, not on the user's preferences, so
		// every employee gets the same read-only state.
		if( !CSPConfiguration.getInstance().getFuncionarioPodeEditarFicha() )
			return true;
		
		return false;
	}	


	
	@Override
	@Init
	public void init() throws NumberFormatException, NetpaUserPreferencesException, ConfigurationException { 
		// Loads the record of the logged-in user's own employee code, not a teacher code taken
		// from the request. new Long on that value throws NumberFormatException when it is not
		// numeric, for instance when the user has no employee code.
		this.codeDocente = new Long(NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario());
	}
	
}
