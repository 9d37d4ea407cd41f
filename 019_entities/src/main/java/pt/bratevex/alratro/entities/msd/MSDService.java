/*
 * Annotation-only service class for application msd, with access limited to group cse_users; its
 * body is empty.
 */
package pt.bratevex.alratro.entities.msd;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "MSD Service", application = "msd")
@BusinessNode(name = "AlraTro BO/Livro Termos Digital/Livro Termos Digital")
@AccessControl(groups = { "cse_users" })
public class MSDService {

}
