package pt.bratevex.alratro.entities.alertas.consultas;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * Empty service holder; stages naming it, such as AlratroAlertasBO, are reachable only by the
 * alertas_users group.
 */
@ServiceDefinition(name="Alertas Consulta Service", application="alertas")
@BusinessNode(name="AlraTro BO/Alertas/Alertas Consulta Service")
@AccessControl(groups={"alertas_users"})
public class AlertasConsultaService {

}
