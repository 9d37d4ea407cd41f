/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's own application "system", to which its home service
 * (templates, header, footer, navigation bars) and its password recovery service belong. */
package pt.bratevex.dif.presentation.entities.system;

import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

@ApplicationDefinition(id = "system", name = "System", provider = "bratevex")
public class SystemApplication {
}
