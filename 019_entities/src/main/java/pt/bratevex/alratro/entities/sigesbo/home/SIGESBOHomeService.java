/*
 * Empty class whose annotations declare the "sigesbo" application's home service under the
 * "AlraTro BO/Home" node.
 */
package pt.bratevex.alratro.entities.sigesbo.home;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;

@ServiceDefinition(name="ALRATRO Back Office Home Service", application="sigesbo")
@BusinessNode(name="AlraTro BO/Home")
public class SIGESBOHomeService {

}
