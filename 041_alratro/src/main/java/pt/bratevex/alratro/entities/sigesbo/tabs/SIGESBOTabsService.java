package pt.bratevex.alratro.entities.sigesbo.tabs;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * The service of the back office's table editor.
 */
@ServiceDefinition(name = "ALRATRO Back Office Tables Service", application = "sigesbo")
public class SIGESBOTabsService {
}
