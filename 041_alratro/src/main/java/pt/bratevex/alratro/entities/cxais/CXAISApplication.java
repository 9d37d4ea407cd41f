package pt.bratevex.alratro.entities.cxais;

import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

/**
 * The CXA integration application: its home service and the jobs that send invoicing documents to the financial services.
 */
@ApplicationDefinition(id = "cxais", name = "CXA-IS", provider = "bratevex")
public class CXAISApplication {
}
