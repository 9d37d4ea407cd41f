/*
 * Declares the configuration service of the a3esis application, under the configuration business
 * node, and opens it only to the a3es_admin_users group.
 */
package pt.bratevex.alratro.entities.a3esis.configuracoes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "A3ES-IS Configuracoes Service", application = "a3esis")
@BusinessNode(name = "AlraTro BO/A3ES-IS/Configuração/Configuração")
@AccessControl(groups = "a3es_admin_users")
public class A3ESISConfiguracoesService {

}
