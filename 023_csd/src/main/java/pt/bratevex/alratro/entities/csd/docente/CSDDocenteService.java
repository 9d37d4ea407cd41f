/*
 * Declares an empty service for the csd application, limited to the csd_users group and registered
 * under the docentes business node path.
 */
package pt.bratevex.alratro.entities.csd.docente;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
	name = "CSD Docente Service",
	application = "csd"
)

@AccessControl(groups = {"csd_users"})

@BusinessNode(
	name = "AlraTro BO/CSD/Docentes/Docentes"
)

public class CSDDocenteService {
	
}
