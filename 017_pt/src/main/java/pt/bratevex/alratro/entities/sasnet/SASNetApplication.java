/*
 * Declares the sasnet application through annotations alone, and SASNetService names it as its
 * owner.
 */
package pt.bratevex.alratro.entities.sasnet;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

@ApplicationDefinition(id = "sasnet", name = "SAS Net", provider = "bratevex")
@Registrable
public class SASNetApplication {

}
