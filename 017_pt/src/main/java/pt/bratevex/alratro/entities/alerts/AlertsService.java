/*
 * Declares the alertsservice service in the alerts application, the service that
 * AlertChannelStatus names.
 */
package pt.bratevex.alratro.entities.alerts;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "alertsservice", application = "alerts")
public class AlertsService {

}
