/*
 * Declares the CSS processing service of the css application, with access control set to the
 * css_users group; it defines no fields or methods.
 */
package pt.bratevex.alratro.entities.css.processamentos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(application = "css", name = "CSS Processamentos Service")
@BusinessNode(name = "AlraTro BO/CSS/Processamentos/Processamentos")

@AccessControl(groups = {"css_users"})
public class CSSProcessamentosService {


}
