/*
 * Declares an empty class that registers a service for the smdnet application and limits access to
 * the five listed user groups.
 */
package pt.bratevex.alratro.entities.smd;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Serviços de Gestão de Sumários do Docente", application = "smdnet")
@AccessControl(groups = "docentes,funcionariosAdministrativos,gestaoSumarios,smdAdministrativos,smdSupervisor")
public class SumariosService {
}
