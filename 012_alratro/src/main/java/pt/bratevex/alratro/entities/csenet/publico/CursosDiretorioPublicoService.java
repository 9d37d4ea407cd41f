/*
 * Service entry for the public course directory stages in the csenet application.
 */
package pt.bratevex.alratro.entities.csenet.publico;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "Serviço de cursos nos diretorios publicos", application = "csenet")
public class CursosDiretorioPublicoService {
}
