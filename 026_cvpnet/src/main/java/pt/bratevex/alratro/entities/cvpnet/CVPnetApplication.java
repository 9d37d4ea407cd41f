/*
 * Declares the cvpnet application, named CVP Net, through annotations and marks it registrable;
 * the class has no code of its own.
 */
package pt.bratevex.alratro.entities.cvpnet;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

@ApplicationDefinition(id = "cvpnet", name = "CVP Net", provider = "bratevex")
@Registrable
public class CVPnetApplication {


}
