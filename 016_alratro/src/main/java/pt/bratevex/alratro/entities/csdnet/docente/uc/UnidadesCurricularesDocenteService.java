/*
 * Declares the "csdnet" service that both teacher stages name, and limits its use to the
 * "docentes" group. The class itself holds no logic.
 */
package pt.bratevex.alratro.entities.csdnet.docente.uc;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Serviço Consulta unidades curriculares docente", application = "csdnet")
@AccessControl(groups = "docentes")
public class UnidadesCurricularesDocenteService {

	public UnidadesCurricularesDocenteService() {
	}

}
