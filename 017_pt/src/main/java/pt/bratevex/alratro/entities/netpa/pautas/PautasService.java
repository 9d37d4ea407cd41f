/*
 * Declares the pautas service that the photographic sheet stage names, and limits its access to
 * the alunosLeccionamento, alumni and docentes groups.
 */
package pt.bratevex.alratro.entities.netpa.pautas;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Servico de Pautas", application = "netpa")
@AccessControl(groups = "alunosLeccionamento,alumni,docentes")
@Registrable
public class PautasService {

}
