package pt.bratevex.dif.ecommerce.entities.tpavirtual;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * The service of the TPA Virtual payment details stage; the e-commerce module's services belong to difadmin.
 */
@ServiceDefinition(name = "EPayment Details Service", application = "difadmin")
public class EPaymentDetailsService {
}
