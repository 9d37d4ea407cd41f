/*
 * Declares an empty, registrable class whose annotation names the assessment-methods service for
 * csenet.
 */
package pt.bratevex.alratro.entities.csenet.metodoavaliacao;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "Metodos de Avaliacao", application = "csenet")
@Registrable
public class MetodoAvaliacaoService {

}
