/*
 * Service definition in the csdnet application for the public teacher directory stage.
 */
package pt.bratevex.alratro.entities.csdnet.publico;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "Serviço de docentes nos diretorios publicos", application = "csdnet")
public class DocenteDiretorioPublicoService {

}
