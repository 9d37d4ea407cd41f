package pt.bratevex.alratro.entities.sianet.requirement;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
  * @description 
  * Used for accessing requirement services in SiaNet application.

 */
@ServiceDefinition(name="requirementsService",application="sianet")
public class RequirementsService {

}
