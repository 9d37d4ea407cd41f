/*
 * Declares the csenet service for the curricular unit management stage, restricted to the
 * funcionariosAdministrativos access group.
 */
package pt.bratevex.alratro.entities.csenet.unidadescurriculares;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
	name = "Gestão Unidades Curriculares Service",
	application = "csenet"
)
@AccessControl(groups = "funcionariosAdministrativos")
public class GestaoUnidadesCurricularesService {
}
