package pt.bratevex.alratro.entities.csenet.unidadescurriculares;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * Service para as unidades curriculares.
 */
@ServiceDefinition(name = "Unidades Curriculares Service", application = "csenet")
public class UnidadesCurricularesService {
	
}
