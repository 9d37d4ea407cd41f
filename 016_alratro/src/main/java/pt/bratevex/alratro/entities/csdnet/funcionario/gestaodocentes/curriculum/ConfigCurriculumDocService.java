/*
 * Declares the csdnet service configcurriculumdocservice and limits access to the
 * funcionariosAdministrativos and netpa_qualidade groups.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.curriculum;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
		id = "configcurriculumdocservice",
		name = "Configuração dos modelos de Curriculum de docente Service",
		application = "csdnet"
)
@AccessControl(
		groups = "funcionariosAdministrativos,netpa_qualidade"
)public class ConfigCurriculumDocService {		
	
}
