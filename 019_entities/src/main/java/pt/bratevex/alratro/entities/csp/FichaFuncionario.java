/*
 * Adapts the inherited employee record stage for the CSP service, reusing the teacher record view
 * and its messages. Access to the military data tab is decided by a feature checked against the
 * current session. Photo upload is reported as allowed, and getSoDocentes reports false.
 */
package pt.bratevex.alratro.entities.csp;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.Feature;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.features.business.IFeature;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.AbstractFichaFuncionario;

@StageDefinition(name = "Ficha de Funcionário", service = "cspservice")
@View(target = "csdnet/funcionario/gestaodocentes/FichaDocente.jsp")
@IncludeMessagesFromStages("FichaDocente")
@Callback
public class FichaFuncionario extends AbstractFichaFuncionario {

	@Feature(id = "csp_funcionarios_ficha_dadosMilitaresFuncionario", name = "AlraTro BO/CSP/Funcionários/Ficha de funcionário/Dados militares", activeByDefault = true, accessGroup = "csp_users")
	protected IFeature featureTabuladorDadosMilitares;
	
	@Override
	public Boolean getFeatureTabuladorDadosMilitares() throws AuthorizationManagerException {
		// When the feature field is null, the tab is reported as not accessible instead of failing
		// on a null dereference.
		if(featureTabuladorDadosMilitares == null) {
			return false;
		}
		return featureTabuladorDadosMilitares.hasAccess(context.getSession());
	}

	@Override
	public boolean getPodeCarregarFotografia() {
		return true;
	}

	@Override
	public boolean getSoDocentes() {
		return false;
	}
}
