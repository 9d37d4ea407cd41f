package pt.bratevex.alratro.entities.csenet.cseestagios;

import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

/**
 * The back office's internships application, whose menu the back office's navigation bar shows.
 */
@ApplicationDefinition(id = "cseestagios", name = "CSE Estágios", provider = "bratevex")
public class CSEEstagiosApplication {
}
