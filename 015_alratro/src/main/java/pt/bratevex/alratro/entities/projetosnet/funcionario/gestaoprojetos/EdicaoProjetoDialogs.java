/*
 * A second stage over AbstractEdicaoProjeto, rendered by EdicaoProjetoDialogs.jsp, that reuses the
 * messages of the EdicaoProjeto stage and carries the same display name. Its own AccessControl
 * lists three groups, adding netpa_qualidade and docente_gestao_projetos to
 * funcionario_gestao_projetos.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.gestaoprojetos;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.projetosnet.common.AbstractEdicaoProjeto;

@StageDefinition(name = "Criação/edição de projeto", service = "ProjetosFuncionarioService")
@IncludeMessagesFromStages("EdicaoProjeto")
@View(target = "projetosnet/gestaoprojetos/EdicaoProjetoDialogs.jsp")
@AccessControl (groups = "funcionario_gestao_projetos,netpa_qualidade,docente_gestao_projetos")
public class EdicaoProjetoDialogs extends AbstractEdicaoProjeto{

	

}
