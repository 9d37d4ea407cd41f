/*
 * Declares an empty service, open only to the docentes group, to which the review-request detail
 * stage in this package is bound by name.
 */
package pt.bratevex.alratro.entities.revisaonotas.docente;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Analisar de Revisão de Notas Service", application = "revisaonotas")
@AccessControl(groups={"docentes"})
public class AnalisarRevisaoNotasService 
	{
	
	}
