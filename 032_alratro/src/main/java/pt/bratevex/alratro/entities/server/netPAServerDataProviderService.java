/*
 * Declares the "netpadata" service of the "netpaapp" application, which has no members.
 */
package pt.bratevex.alratro.entities.server;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(id="netpadata", application="netpaapp", name="netPA Server Data Provider Service")
public class netPAServerDataProviderService {

}
