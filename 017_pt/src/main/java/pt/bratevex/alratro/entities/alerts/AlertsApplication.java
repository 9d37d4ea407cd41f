/*
 * Registers the alerts application and limits access to the Administrators group; AlertsService
 * places its service inside it.
 */
package pt.bratevex.alratro.entities.alerts;

import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ApplicationDefinition(id = "alerts", name = "Alerts", provider = "bratevex")
@AccessControl(groups = "Administrators")
public class AlertsApplication {

}
