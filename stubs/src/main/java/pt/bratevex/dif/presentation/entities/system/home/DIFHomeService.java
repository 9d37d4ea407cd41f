/* Stand-in for the maker's web framework (pt.bratevex.dif): the service "difhomeservice" of the page template, header, footer
 * and navigation bar stages; the applications' stages that override them name it too. */
package pt.bratevex.dif.presentation.entities.system.home;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "DIF Home Service", application = "system")
public class DIFHomeService {
}
