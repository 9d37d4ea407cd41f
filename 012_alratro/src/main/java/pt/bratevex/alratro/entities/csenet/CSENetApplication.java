/*
 * Empty class that exists only to carry annotations declaring the "csenet" application definition.
 */
package pt.bratevex.alratro.entities.csenet;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

@Registrable
@ApplicationDefinition(id = "csenet", name = "CSE Net", provider = "bratevex")
public class CSENetApplication {

}
