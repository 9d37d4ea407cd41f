/*
 * Declares the grade-entry service of the lndnet application, with access restricted to the
 * docentes group.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
		name = "Lancamento de Notas",
		application = "lndnet" 
)
@AccessControl(groups={"docentes"})
public class LancamentoNotasService {

}
