/*
 * Declares the lndnet grade-management service, restricted to the gestao_lancamento_notas access
 * group.
 */
package pt.bratevex.alratro.entities.lnd.backoffice;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@AccessControl(groups = "gestao_lancamento_notas")
@ServiceDefinition(name = "Servico de Gestao de Notas", application = "lndnet")
public class GestaoLancamentoNotasService {

}
