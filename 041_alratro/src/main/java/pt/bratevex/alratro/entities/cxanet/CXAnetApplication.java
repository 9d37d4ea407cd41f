package pt.bratevex.alratro.entities.cxanet;

import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

/**
 * The online payments application: the student's or candidate's debts and their payment.
 */
@ApplicationDefinition(id = "cxanet", name = "CXAnet", provider = "bratevex")
public class CXAnetApplication {
}
