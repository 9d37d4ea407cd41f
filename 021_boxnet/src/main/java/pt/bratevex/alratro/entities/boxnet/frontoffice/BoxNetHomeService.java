/*
 * Declares the BOXnet home service, whose access control names the group "alunos".
 */
package pt.bratevex.alratro.entities.boxnet.frontoffice;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "BOXnet Home Service", application = "boxnet")
@AccessControl(groups = "alunos")
public class BoxNetHomeService {

}
