/*
 * Declares the boxnet service used by the Gestao BOXnet stage, open only to the
 * funcionariosAdministrativos group.
 */
package pt.bratevex.alratro.entities.boxnet.backoffice;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Gestão BOXnet Service", application = "boxnet")
@AccessControl(groups = { "funcionariosAdministrativos" })
public class GestaoBoxNetService {
}
