/*
 * Service definition for the staff teaching-material stage in the csdnet application, limited to
 * the funcionarios group.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.map;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Material Pedagógico Funcionário Serviço", application = "csdnet")
@AccessControl(groups = { "funcionarios" })
public class MaterialPedagogicoFuncService {

}
