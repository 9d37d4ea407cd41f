/*
 * Declares the moodleis application's Mapear Disciplinas service, which stages reference by
 * service name.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(application = "moodleis",
        name = "Mapear Disciplinas Service")
public class MapearDisciplinasService {
}
