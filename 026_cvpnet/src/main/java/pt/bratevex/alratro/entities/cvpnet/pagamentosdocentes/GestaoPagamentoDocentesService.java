/*
 * Declares the cvpnet service that the payment-batch stage names, marked with AccessControl none.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
		name = "Serviço Gestão Pagamento Docentes", 
		application = "cvpnet")
@AccessControl(none = true)
public class GestaoPagamentoDocentesService{

}
