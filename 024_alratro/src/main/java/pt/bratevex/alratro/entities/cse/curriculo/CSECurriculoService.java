/*
 * Empty class whose annotations declare a service for the cse application, restricted to
 * cse_users; the curriculum stages name it in their service attribute.
 */
package pt.bratevex.alratro.entities.cse.curriculo;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
		name = "CSE Curriculo Service",
		application = "cse"
)
@BusinessNode(
    name = "AlraTro BO/CSE/Currículo/Currículo"
)
@AccessControl(
    groups={"cse_users"}
)
public class CSECurriculoService {

}
