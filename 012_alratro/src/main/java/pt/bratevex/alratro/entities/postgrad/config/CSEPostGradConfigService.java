/*
 * Registers an empty service under the postgrad application, with access control naming only the
 * administrative staff group.
 */
package pt.bratevex.alratro.entities.postgrad.config;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Serviço de Configuração de Pós-Graduações", application = "postgrad")
@AccessControl(groups = "funcionariosAdministrativos")
public class CSEPostGradConfigService {

}
