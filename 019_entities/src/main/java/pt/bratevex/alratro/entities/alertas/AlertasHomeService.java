/*
 * Empty service holder for the alertas application, limited to the alertas_users group;
 * AlertasHome names it and shares its Menu Alertas business node.
 */
package pt.bratevex.alratro.entities.alertas;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Alertas Service", application = "alertas")
@BusinessNode(name = "AlraTro BO/Alertas/Menu Alertas")
@AccessControl(groups={"alertas_users"})
public class AlertasHomeService {

}
