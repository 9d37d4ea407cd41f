/*
 * Empty class whose annotations declare a sigesnet service with access restricted to the
 * funcionariosAdministrativos group.
 */
package pt.bratevex.alratro.entities.csenet.traducoes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Traducoes Stage Service", application = "sigesnet")
@AccessControl(groups = "funcionariosAdministrativos")
public class TraducoesStageService {

}
