/*
 * Declares the "Lancamento de Notas" service of the lndnet application, with access control set to
 * the docentes and lndGestaoPautas groups.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.gestao_pautas;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name="Lancamento de Notas", application="lndnet")
@AccessControl(groups="docentes,lndGestaoPautas")
public class GestaoPautasService {

}
