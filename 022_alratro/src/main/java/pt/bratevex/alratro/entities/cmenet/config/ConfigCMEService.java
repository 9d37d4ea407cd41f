/*
 * Declares the cmenet configuration service, whose annotation restricts access to the
 * EstatisticasAdmin group.
 */
package pt.bratevex.alratro.entities.cmenet.config;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name="Config Service", application="cmenet")
@AccessControl(groups="EstatisticasAdmin")
public class ConfigCMEService {
}
