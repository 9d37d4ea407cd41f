package pt.bratevex.alratro.entities;

import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

/**
 * The application of the staff's translation and protocol management services.
 */
@ApplicationDefinition(id = "sigesnet", name = "ALRATRO Net", provider = "bratevex")
public class SIGESnetApplication {
}
