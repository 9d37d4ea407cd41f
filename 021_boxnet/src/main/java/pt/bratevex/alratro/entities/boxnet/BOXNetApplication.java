/*
 * Registers the BOX Net application with id boxnet and provider bratevex through annotations
 * alone.
 */
package pt.bratevex.alratro.entities.boxnet;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

@ApplicationDefinition(id = "boxnet", name = "BOX Net", provider="bratevex")
@Registrable
public class BOXNetApplication {

}
