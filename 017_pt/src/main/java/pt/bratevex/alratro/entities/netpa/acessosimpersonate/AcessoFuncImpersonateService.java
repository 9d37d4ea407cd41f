/*
 * Registers a service definition named for impersonated access under the netpa application.
 */
package pt.bratevex.alratro.entities.netpa.acessosimpersonate;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "Serviço de Acessos Impersonate", application = "netpa")
public class AcessoFuncImpersonateService {

}
