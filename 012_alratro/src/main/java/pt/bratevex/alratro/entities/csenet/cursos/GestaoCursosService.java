/*
 * Registers a service for the csenet application through annotations, limiting access to the
 * funcionariosAdministrativos user group.
 */
package pt.bratevex.alratro.entities.csenet.cursos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Serviço Gestão Cursos", application = "csenet")
@AccessControl(groups = "funcionariosAdministrativos")
public class GestaoCursosService {

	
	
}
