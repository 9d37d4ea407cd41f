/*
 * Declares an empty class whose annotations register a service for the css application, under a
 * business node, open to the css_users group.
 */
package pt.bratevex.alratro.entities.css.configuracoes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "CSS Configuracoes Service", application = "css")
@BusinessNode(name = "AlraTro BO/CSS/Configuracoes/Gestão de configuracoes")
@AccessControl(groups = { "css_users" })
public class CSSConfiguracoesService {
}
