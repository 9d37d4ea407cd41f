/*
 * Declares the revisaonotas management service that DetalhePedidosRevisao names, open only to the
 * funcionariosAdministrativos group.
 */
package pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
	name="Gestão de Revisão de Notas Service",
	application="revisaonotas"
)
@AccessControl(groups={"funcionariosAdministrativos"})
public class GestaoRevisaoNotasService {

	
}
