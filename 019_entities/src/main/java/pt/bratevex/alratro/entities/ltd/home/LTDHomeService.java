/*
 * Annotation-only service class for application ltd, under the same menu node as LTDHome, with
 * access limited to group cse_users; its body is empty.
 */
package pt.bratevex.alratro.entities.ltd.home;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Livro Termos Digital Home Service", application = "ltd")
@BusinessNode(name = "AlraTro BO/Livro Termos Digital/Menu Livro Termos Digital")
@AccessControl(groups={"cse_users"})
public class LTDHomeService {

}
