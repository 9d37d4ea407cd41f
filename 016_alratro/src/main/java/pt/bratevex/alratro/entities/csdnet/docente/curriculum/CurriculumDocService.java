/*
 * Declares the teacher curriculum service in the csdnet application, with access control limited
 * to the docentes group.
 */
package pt.bratevex.alratro.entities.csdnet.docente.curriculum;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Curriculum do docente",
		application = "csdnet")
@AccessControl(groups = "docentes")
public class CurriculumDocService {

	
	
}
