/*
 * Stage for the full profile page. Its execute step only runs the inherited analizeSelectedPerfil,
 * with perfilHomeDisplay.jsp as its view. Any exception from that call propagates, whereas the
 * mini display turns preference failures into a lost-session view.
 */
package pt.bratevex.alratro.entities.netpa.perfil;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name="Perfil do Utilizador", service="netpahomeservice")
@View(target="netpa/perfil/perfilHomeDisplay.jsp")
public class PerfilHomeDisplay extends AbstractPerfilUtilizador {
	
	@Execute
	protected void execute() throws IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException {
		analizeSelectedPerfil();
	}

}
