/*
 * Declares a "csdnet" service that only the "funcionariosAdministrativos" group may use. All of
 * its behavior comes from the annotations.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.configuracao;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Serviço de configuração das tabelas de apoio ao CSDnet", application = "csdnet")
@AccessControl(groups = "funcionariosAdministrativos")
public class ConfiguracaoCSDnetService {

	public ConfiguracaoCSDnetService() {

	}

}
