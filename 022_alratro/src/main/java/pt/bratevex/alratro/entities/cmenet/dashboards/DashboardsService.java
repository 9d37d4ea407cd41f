/*
 * Declares the cmenet dashboards service that CustomDashboardBrowser's stage belongs to.
 */
package pt.bratevex.alratro.entities.cmenet.dashboards;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name="Dashboards Service", application="cmenet")
public class DashboardsService
{
}
