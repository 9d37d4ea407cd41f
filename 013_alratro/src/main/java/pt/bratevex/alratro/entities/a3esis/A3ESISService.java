/*
 * Declares the A3ESIS service of the a3esis application, its menu business node, and the three
 * user groups that are granted access to it.
 */
package pt.bratevex.alratro.entities.a3esis;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "A3ESIS Service", application = "a3esis")
@BusinessNode(name = "AlraTro BO/A3ES-IS/Menu A3ES-IS")
@AccessControl(groups = "a3es_users,a3es_admin_users,a3es_export_users")
public class A3ESISService {

}
