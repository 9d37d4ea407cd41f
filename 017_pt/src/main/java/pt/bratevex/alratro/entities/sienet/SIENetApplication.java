package pt.bratevex.alratro.entities.sienet;

import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

/**
 * Aplicação SIE Net
 */
@ApplicationDefinition( id = "sienet", name = "SIE Net", provider="bratevex")

public class SIENetApplication {
}
