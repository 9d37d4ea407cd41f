package pt.bratevex.alratro.entities.fuc.home;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * The service of the public FUC sheet.
 */
@ServiceDefinition(name = "FUC Home Service", application = "fuc")
public class FUCHomeService {
}
