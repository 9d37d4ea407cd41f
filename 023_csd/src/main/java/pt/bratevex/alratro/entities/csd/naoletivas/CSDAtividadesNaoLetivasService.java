/*
 * Marker class that holds only annotations. It declares the csd application service for
 * non-teaching activities and limits access to the csd_users group.
 */
package pt.bratevex.alratro.entities.csd.naoletivas;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(  name = "CSD Atividades não letivas Service", 
                    application = "csd" )
@BusinessNode(  name = "AlraTro BO/CSD/Atividades não letivas/Atividades não letivas")
@AccessControl(  groups = "csd_users")
public class CSDAtividadesNaoLetivasService {

}
