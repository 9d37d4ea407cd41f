package pt.bratevex.alratro.entities.sigesbo.lists;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * Access to every stage in this service is limited to the alratro_listings_users group.
 */
@ServiceDefinition(name = "ALRATRO Back Office Lists Service", application = "sigesbo")
@BusinessNode(name = "AlraTro BO/AlraTro Listas/AlraTro Listas")
@AccessControl(groups = "alratro_listings_users")
public class SIGESBOListsService {

}
