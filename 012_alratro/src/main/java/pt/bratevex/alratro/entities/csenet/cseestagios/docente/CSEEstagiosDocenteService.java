/*
 * Declares the csenet service that the teacher internship stages name, restricting access to the
 * docentes group.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.docente;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(application = "csenet", name = "CSE Estágios Service (docente)")
@AccessControl(groups = { "docentes" })
public class CSEEstagiosDocenteService {

}
