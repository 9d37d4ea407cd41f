package pt.bratevex.alratro.entities.postgrad.ethesis.prorrogacao;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * Service para gestão dos pedidos de prorrogação pelos funcionários
 * 
 */
@ServiceDefinition(name = "Gestão de prorrogações pelos funcionários", application="postgrad")
@AccessControl(groups = { "funcionariosAdministrativos" })
public class ProrrogacoesFuncionarioService {
}
