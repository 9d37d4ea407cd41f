/*
 * Declares the events application with id "sigesevents" to the framework; its init-stage hook is
 * empty and does nothing.
 */
package pt.bratevex.alratro.entities;

import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.stage.Init;

@ApplicationDefinition(
        id = "sigesevents",
        name = "SIGESEVENTS",
        provider = "bratevex"
)
public class ALRATROEventsApplication {

    @Init
    public void init() throws Exception {

    }
}
