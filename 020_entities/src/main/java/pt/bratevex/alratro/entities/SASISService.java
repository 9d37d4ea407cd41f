/*
 * Declares the SASIS service and links it to the sasis application by its id.
 */
package pt.bratevex.alratro.entities;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "SASIS Service", application = "sasis")
public class SASISService {
    
}
