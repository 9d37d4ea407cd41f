/*
 * Declares a back-office stage of the entities management service that supplies two values to
 * AbstractGestaoAlunosEntidade: the entity code, bound from a request parameter, and a fixed BO
 * flag.
 */
package pt.bratevex.alratro.entities.cse.gestaodeentidades;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.gestaoentidade.AbstractGestaoAlunosEntidade;

@StageDefinition(name = "Gestão de Entidades (Alunos)", service = "GestaoEntidadesService")
@BusinessNode(name="AlraTro BO/CSE/Gestão de Entidades/Alunos Gestão de Entidades")
@View(target = "cse/gestaodeentidades/AlunosGestaoEntidades.jsp")
@Callback
public class AlunosGestaoEntidades extends AbstractGestaoAlunosEntidade{

	@Parameter
	protected Long codeEntidade;
	
	@Override
	protected Long getCodeEntidad() {
		return codeEntidade;
	}

	/**
	 * Fixed at true whatever the request.
	 */
	@Override
	protected boolean getIsBO() {
		return true;
	}

}
