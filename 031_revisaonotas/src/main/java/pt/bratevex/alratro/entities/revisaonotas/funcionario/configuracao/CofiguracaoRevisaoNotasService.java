/*
 * Declares the service that ConfiguracaoRevisaoNotas names, in the revisaonotas application, with
 * access limited to the funcionariosAdministrativos group.
 */
package pt.bratevex.alratro.entities.revisaonotas.funcionario.configuracao;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
		name = "Gestão de Revisão de Notas Service",
		application = "revisaonotas"
)
@AccessControl(groups={"funcionariosAdministrativos"})
public class CofiguracaoRevisaoNotasService {

	
	public CofiguracaoRevisaoNotasService() {
		
	}
	
}
