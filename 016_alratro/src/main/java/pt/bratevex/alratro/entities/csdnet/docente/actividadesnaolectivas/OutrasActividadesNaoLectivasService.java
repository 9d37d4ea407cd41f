/*
 * Declares the csdnet service that the stage names in its service attribute, limiting access to
 * one security group.
 */
package pt.bratevex.alratro.entities.csdnet.docente.actividadesnaolectivas;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Gestão outras actividades não lectivas", application = "csdnet")
@AccessControl(groups = "gestao_outras_actividades_nao_lectivas")
public class OutrasActividadesNaoLectivasService {

}
