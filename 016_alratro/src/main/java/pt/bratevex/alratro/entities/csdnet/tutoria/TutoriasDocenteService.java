/*
 * Declares the csdnet service for the lecturer tutorial stage, open only to the docentes access
 * group.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Tutorias Docente Service", application = "csdnet")
@AccessControl(groups = { "docentes" })
public class TutoriasDocenteService 
{
	
}
