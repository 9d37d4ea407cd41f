/*
 * Registers the registrable inqueritosis application under the display name Inqueritos IS.
 */
package pt.bratevex.alratro.entities.netpa;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

@ApplicationDefinition(id = "inqueritosis", name = "Inqueritos IS", provider = "bratevex")
@Registrable
public class InqueritosISApplication {

}
