/*
 * Stage for managing the internships of one entity in the CXA client list. It supplies only the
 * entity code, from the codeEntidade request parameter, and leaves getIsBO to the base class.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.gestaoentidade.AbstractGestaoEstagiosEntidade;

@StageDefinition(name = "Gestão de Estágios CXA", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Lista de entidades/Gestão de Estágios Entidade")
@View(target = "cxa/clientes/GestaoEstagiosEntidadeCXA.jsp")
@Callback
public class GestaoEstagiosEntidadeCXA extends AbstractGestaoEstagiosEntidade {

	@Parameter
	protected Long codeEntidade;

	@Override
	protected Long getCodeEntidad() {
		return codeEntidade;
	}

}
