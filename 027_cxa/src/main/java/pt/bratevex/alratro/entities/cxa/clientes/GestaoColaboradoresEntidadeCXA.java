/*
 * Stage for managing the collaborators of one entity in the CXA client list. It hands the entity
 * code from the codEntidadeIndividuo request parameter to the shared base class and returns true
 * from getIsBO. Its getCodeEntidad declares checked exceptions but only returns the field.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.gestaoentidade.AbstractGestaoColaboradoresEntidade;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Gestão de Colaboradores CXA", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Lista de entidades/Gestão de Colaboradores Entidade")
@View(target = "cxa/clientes/GestaoColaboradoresEntidadeCXA.jsp")
@Callback
public class GestaoColaboradoresEntidadeCXA extends AbstractGestaoColaboradoresEntidade {

	@Parameter
	protected Long codEntidadeIndividuo;


	@Override
	public Long getCodeEntidad() throws NetpaUserPreferencesException, ConfigurationException, ALRATROException {
		return this.codEntidadeIndividuo;
	}

	@Override
	public boolean getIsBO() {
		return true;
	}

}
