/*
 * Declares an empty service in the csenet application whose access is restricted by @AccessControl
 * to the funcionariosAdministrativos group; every staff stage in this package names it as its
 * service.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.funcionario;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
		name = "CSE Estágios Service (funcionário)",
		application = "csenet"
)
@AccessControl(
		groups = { "funcionariosAdministrativos" }
)
public class CSEEstagiosFuncionarioService {

}
