/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.entities.backoffice): the service (DEM) of the message sending stages; access to it is granted by its simple class name. */
package pt.bratevex.mailnet.entities.backoffice;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "Send Message Configuration Service", application = "MailnetDummyAplication")
public class SendMessageConfigurationService {
}
