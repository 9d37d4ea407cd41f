/*
 * Back-office stage for managing an entity's collaborators, reusing the inherited
 * collaborator-management behaviour. The entity code comes from the parent's codEntidadeIndividuo
 * field rather than from a request parameter of its own, and the stage always reports back-office
 * mode.
 */
package pt.bratevex.alratro.entities.cse.gestaodeentidades;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.gestaoentidade.AbstractGestaoColaboradoresEntidade;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Gestão Colaboradores Entidade CSE", service = "GestaoEntidadesService")
@BusinessNode(name = "AlraTro BO/CSE/Gestão Colaboradores Entidade")
@View(target = "cse/gestaocolaboradoresentidade/GestaoColaboradoresEntidadeCSE.jsp")
@Callback
public class GestaoColaboradoresEntidadeCSE extends AbstractGestaoColaboradoresEntidade
{

	@Override
	public Long getCodeEntidad() throws NetpaUserPreferencesException, ConfigurationException, ALRATROException {
		// No lookup happens here despite the declared exceptions; the result is whatever the
		// parent class has stored in codEntidadeIndividuo.
		return super.codEntidadeIndividuo;
	}

	@Override
	public boolean getIsBO() {
		return true;
	}

}
