/*
 * Declares an empty service, Horario Publico Service, that belongs to the cshnet application.
 */
package pt.bratevex.alratro.entities.cshnet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "Horario Publico Service",application = "cshnet")
public class HorarioPublicoService {

}
