/*
 * Declares the service for the summaries configuration stage in the smdnet application, with
 * access control naming the gestaoSumarios group.
 */
package pt.bratevex.alratro.entities.smd.configuracao;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Serviços de Configuração de Sumários",
				   application = "smdnet")
@AccessControl(groups = "gestaoSumarios")
public class ConfiguracaoSumariosService {
}
