package pt.bratevex.alratro.entities.netpa.notas;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * This service is responsible for delivering the necessary operations to publish student's results
 */
@ServiceDefinition(name = "Serviço de Notas", application = "netpa")
@AccessControl(groups = "alunosLeccionamento,alumni")
public class NotasAlunosService {

}
