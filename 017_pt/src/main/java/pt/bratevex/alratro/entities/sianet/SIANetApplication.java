/*
 * Declares the sianet application through annotations alone, with an empty class body.
 */
package pt.bratevex.alratro.entities.sianet;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

@ApplicationDefinition(id = "sianet", name = "SIA Net", provider = "bratevex")
@Registrable
public class SIANetApplication {

}
