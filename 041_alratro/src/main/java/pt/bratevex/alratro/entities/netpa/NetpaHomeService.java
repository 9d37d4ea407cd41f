package pt.bratevex.alratro.entities.netpa;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * The service of netPA's home page, the user's profile pages and the validation stage.
 */
@ServiceDefinition(name = "netPA Home Service", application = "netpa")
public class NetpaHomeService {
}
