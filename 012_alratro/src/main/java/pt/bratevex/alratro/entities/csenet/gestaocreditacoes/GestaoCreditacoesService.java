/*
 * Declares an empty class whose annotation registers the creditações management service for the
 * csenet application.
 */
package pt.bratevex.alratro.entities.csenet.gestaocreditacoes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(
		name="Gestão de creditações Service",
		application = "csenet")
public class GestaoCreditacoesService {

}
