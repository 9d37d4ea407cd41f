/*
 * Project create/edit stage of ProjetosFuncionarioService, shown by EdicaoProjeto.jsp; its body is
 * empty, so all logic is inherited from AbstractEdicaoProjeto.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.gestaoprojetos;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.projetosnet.common.AbstractEdicaoProjeto;

@StageDefinition(name = "Criação/edição de projeto", service = "ProjetosFuncionarioService")
@View(target = "projetosnet/gestaoprojetos/EdicaoProjeto.jsp")
public class EdicaoProjeto extends AbstractEdicaoProjeto{

	

}
