/*
 * Declares the a3esis query service, which ConsultarHistoricoA3ESIS names as
 * ConsultasA3ESISService to attach the export-history stage.
 */
package pt.bratevex.alratro.entities.consultas;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;

@ServiceDefinition(name = "A3ESIS Consultas Service", application = "a3esis")
@BusinessNode(name = "A3ES-IS/Consultas")
public class ConsultasA3ESISService {
	
}
