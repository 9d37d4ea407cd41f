/*
 * Registers the registrable navigationbar application under the display name Navigation Bar Net.
 */
package pt.bratevex.alratro.entities.netpa;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

@ApplicationDefinition(id = "navigationbar", name = "Navigation Bar Net", provider = "bratevex")
@Registrable
public class NAVBARNetApplication {

}
