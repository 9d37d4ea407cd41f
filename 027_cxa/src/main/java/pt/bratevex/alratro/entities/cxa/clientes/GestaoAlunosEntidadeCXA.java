/*
 * Back-office stage for managing the students of one entity in the CXA client list. It passes the
 * entity code from the codeEntidade request parameter to the shared base class, and its getIsBO
 * returns true.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.gestaoentidade.AbstractGestaoAlunosEntidade;

@StageDefinition(name = "Gestão de Candidatos CXA", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Lista de entidades/Gestão de Alunos Entidade")
@View(target = "cxa/clientes/GestaoAlunosEntidadeCXA.jsp")
@Callback
public class GestaoAlunosEntidadeCXA extends AbstractGestaoAlunosEntidade {

	@Parameter
	protected Long codeEntidade;
	
	@Override
	protected Long getCodeEntidad() {
		return codeEntidade;
	}
	
	@Override
	protected boolean getIsBO() {
		return true;
	}

}
