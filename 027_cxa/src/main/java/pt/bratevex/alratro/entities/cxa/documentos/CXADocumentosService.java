/*
 * Declares the cxa documents service, restricted to the cxa_users group, which the document stages
 * reference by name.
 */
package pt.bratevex.alratro.entities.cxa.documentos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "CXA Documentos Service", application = "cxa")
@BusinessNode(name = "AlraTro BO/CXA/Documentos")
@AccessControl(groups = "cxa_users")
public class CXADocumentosService {

}
