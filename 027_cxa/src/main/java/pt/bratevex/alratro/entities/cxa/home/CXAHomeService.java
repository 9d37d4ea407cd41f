/*
 * Annotation-only service for the cxa application, named by the CXAHome and CXAProcessamentos
 * stages and restricted to the cxa_users group.
 */
package pt.bratevex.alratro.entities.cxa.home;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "CXA Home Service", application = "cxa")
@BusinessNode(name = "AlraTro BO/CXA/Menu CXA")
@AccessControl(groups="cxa_users")
public class CXAHomeService {

}
