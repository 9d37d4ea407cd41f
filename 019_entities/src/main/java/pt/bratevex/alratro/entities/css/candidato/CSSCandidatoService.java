/*
 * Empty class whose annotations declare a service for the css application, place it in the
 * business tree and limit access to the css_users group; the stage above names it as its service.
 */
package pt.bratevex.alratro.entities.css.candidato;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition (
					name        = "CSS Candidatura Service", 
					application = "css"
		    	   )
@BusinessNode(name = "AlraTro BO/CSS/Candidaturas/Gestão de candidaturas")
@AccessControl (groups = "css_users")
public class CSSCandidatoService {

}
