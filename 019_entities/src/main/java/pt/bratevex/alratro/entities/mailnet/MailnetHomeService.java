/*
 * Annotation-only service class for application mailnet, under the same menu node as MailnetHome,
 * with access limited to group mailnet_users.
 */
package pt.bratevex.alratro.entities.mailnet;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Mailnet Service", application = "mailnet")
@BusinessNode(name="AlraTro BO/Mailnet/Menu Mailnet")
@AccessControl(groups={"mailnet_users"})
public class MailnetHomeService {

}
