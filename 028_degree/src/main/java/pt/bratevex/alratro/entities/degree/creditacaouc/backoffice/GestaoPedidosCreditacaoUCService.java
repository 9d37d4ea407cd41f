package pt.bratevex.alratro.entities.degree.creditacaouc.backoffice;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * The Service class of "Gestão de pedidos de Creditação de UC" stage
 */
@ServiceDefinition(name = "Gestão de pedidos de Creditação de UC Service", application = "degreesiges")
@AccessControl(groups = "GestaoCreditacaoUC,docentes")
public class GestaoPedidosCreditacaoUCService {
}
