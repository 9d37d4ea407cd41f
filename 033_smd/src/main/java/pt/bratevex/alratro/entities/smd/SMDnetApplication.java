/*
 * Declares the smdnet application that the stage services name as their owner; its init hook runs
 * no code.
 */
package pt.bratevex.alratro.entities.smd;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.stage.Init;

@ApplicationDefinition ( id = "smdnet", name = "SMDnet", provider = "bratevex" )
@Registrable
public class SMDnetApplication {

	 @Init
    public void init() throws Exception {
        
    }

}
