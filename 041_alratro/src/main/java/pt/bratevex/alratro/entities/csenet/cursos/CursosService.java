package pt.bratevex.alratro.entities.csenet.cursos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * The service of the course guide and course pages.
 */
@ServiceDefinition(name = "Serviço Cursos", application = "csenet")
public class CursosService {
}
