/*
 * Declares a service belonging to the sasnet application, with access limited to the
 * alunosLeccionamento and alunos groups.
 */
package pt.bratevex.alratro.entities.sasnet;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Servi\u00e7o bolsa de estudos", application = "sasnet")
@AccessControl(groups = "alunosLeccionamento,alunos")
public class SASNetService {

}
