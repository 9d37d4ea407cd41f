/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.entities): the registrable application "mailnet", whose
 * home service the back office shows and which the back office registers with its own MAILnet module. */
package pt.bratevex.mailnet.entities;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

@ApplicationDefinition(id = "mailnet", name = "Mailnet", provider = "bratevex")
@Registrable
public class MailnetApplication {
}
