/*
 * Service that groups the lesson-plan stages under the csenet application, with access limited to
 * the docentes and funcionariosAdministrativos groups.
 */
package pt.bratevex.alratro.entities.csenet.planosaulas;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Planos de aulas", application = "csenet")
@AccessControl(groups = "docentes,funcionariosAdministrativos")
public class PlanosAulasService {


} // end service class PlanosAulasService
