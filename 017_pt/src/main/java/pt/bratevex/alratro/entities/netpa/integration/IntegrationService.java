/*
 * Declares the integration service for the difadmin application, which the configuration stage
 * references as integrationservice.
 */
package pt.bratevex.alratro.entities.netpa.integration;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(
		name			= "Serviço de integração",
		application		= "difadmin"
	)
public class IntegrationService {

	public IntegrationService() {
		
	}
	
}
