/*
 * Declares the service that both stages name in their StageDefinition, limited by annotation to
 * the docentes group.
 */
package pt.bratevex.alratro.entities.csdnet.docente.actividadesnaolectivas;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
	name = "Gestão atividades não letivas",
	application = "csdnet"
)
@AccessControl(groups = "docentes")
public class AtividadesNaoLetivasService {
}
