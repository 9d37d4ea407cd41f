/*
 * Declares the top-level service of the a3esis application, which the home stage joins by class
 * name.
 */
package pt.bratevex.alratro.entities;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;

@ServiceDefinition(name = "A3ESIS Service", application = "a3esis")
@BusinessNode(name = "A3ES-IS")
public class A3ESISService {

}
