/*
 * Declares an empty csenet service for the external-supervisor stages; unlike the staff service it
 * carries no @AccessControl groups.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.orientadorexterno;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(
		name = "CSE Estágios Service (orientador externo)",
		application = "csenet"
)
public class CSEEstagiosOrientadorExternoService {

}
