package pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * Gestão atividades não letivas service - only a wrapper to the stages.
 *
 */
@ServiceDefinition(name = "Gestão atividades não letivas", application = "csdnet")
@AccessControl(groups = "docentes")
public class AtividadesNaoLetivasService {
	
}
