/*
 * Empty service class whose annotations register a csdnet service definition and limit access to
 * the two listed user groups.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(application="csdnet", name="Gestão Distribuição Serviço Docente Service")
@AccessControl(groups="gestao_distribuicao_servico_docente,docentes")
public class GestaoPedidosService {
}
