/*
 * Declares the FUC maintenance service of the fuc application, with access control limited to the
 * docentes and funcionariosAdministrativos groups.
 */
package pt.bratevex.alratro.entities.fuc.docente;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Serviços de Manutenção de FUCs", application = "fuc")
@AccessControl(groups = "docentes,funcionariosAdministrativos")
public class ManutencaoFUCsService {

	public ManutencaoFUCsService() {
	}
	
}
