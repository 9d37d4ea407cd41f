/*
 * Declares the CSS home service of the css application, with access control set to the css_users
 * group; the class has no members.
 */
package pt.bratevex.alratro.entities.css.home;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(application = "css", name = "CSS Home Service")
@BusinessNode(name = "AlraTro BO/CSS/Menu CSS")

@AccessControl(groups = {"css_users"})
public class CSSHomeService {

}
