/*
 * Annotation-only service of the csh application that the timetable configuration stages point to;
 * it admits only members of the csh_users group.
 */
package pt.bratevex.alratro.entities.csh.gestaoletiva;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "CSH Configuracoes Service", application = "csh")
@BusinessNode(name = "AlraTro BO/CSH/Configurações")
@AccessControl(groups = { "csh_users" })
public class CSHGestaoLetivaService {

}
