/*
 * Declares the csdnet service that hosts the teacher material stage, with access control limited
 * to the "docentes" group.
 */
package pt.bratevex.alratro.entities.csdnet.docente.map;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Material Pedagógico Docente Serviço", application="csdnet")
@AccessControl(groups={"docentes"})
public class MaterialPedagogicoDocenteService {
}
