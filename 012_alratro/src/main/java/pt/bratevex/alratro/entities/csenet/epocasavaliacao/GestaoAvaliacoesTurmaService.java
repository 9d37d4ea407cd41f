/*
 * Declares the service behind the class evaluations stage and limits access to the docentes and
 * funcionariosAdministrativos groups.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition
(
	name 			= "Gestão das Avaliações das Disciplinas/Turmas",
	application		= "csenet"
)
@AccessControl(groups = "docentes,funcionariosAdministrativos")
public class GestaoAvaliacoesTurmaService {

}
