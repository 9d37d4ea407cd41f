package pt.bratevex.alratro.entities.netpa;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * The service of netPA's public pages: grades, evaluations by season and lesson summaries.
 */
@ServiceDefinition(name = "netPA Public Service", application = "netpa")
public class NetpaPublicService {
}
