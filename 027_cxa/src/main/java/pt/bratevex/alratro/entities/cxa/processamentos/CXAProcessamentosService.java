package pt.bratevex.alratro.entities.cxa.processamentos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * Classe de Serviço dos processamentos do CXA
 *
 */
@ServiceDefinition(
	name = "CXA Processamentos Service",
	application = "cxa"
)
@BusinessNode(
	name="AlraTro BO/CXA/Processamentos/Processamentos"
)
@AccessControl(groups = {"cxa_users"})
public class CXAProcessamentosService {

}
