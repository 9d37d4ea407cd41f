/*
 * Declares the csenet service for the staff language-competence stage, restricting access to the
 * funcionariosAdministrativos group.
 */
package pt.bratevex.alratro.entities.csenet.competenciaslinguisticas.funcionario;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition (name ="Competências linguísticas dos alunos", application="csenet")
@AccessControl(groups="funcionariosAdministrativos")
public class CompetenciasLinguisticasFuncionarioService {

}
