/*
 * Empty class whose annotations declare a configuration service for the projetosnet application,
 * limited to the funcionario_gestao_projetos group.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.configuracao;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Configuração de Projetos Service", application = "projetosnet")
@AccessControl (groups = "funcionario_gestao_projetos")
public class ConfiguracaoProjetosService {

}
