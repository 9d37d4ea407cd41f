/*
 * Empty class whose annotations register the service that the history query stage names.
 */
package pt.bratevex.alratro.entities.a3esis.consultas;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;

@ServiceDefinition(name = "A3ESIS Consultas Service", application = "a3esis")
@BusinessNode(name = "AlraTro BO/A3ES-IS/Consultas")
public class ConsultasA3ESISService {

}
