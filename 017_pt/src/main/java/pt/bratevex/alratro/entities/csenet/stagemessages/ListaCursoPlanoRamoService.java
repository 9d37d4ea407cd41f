/*
 * Declares an empty service in the csenet application, under the name Lista Curso Plano Ramo
 * Service.
 */
package pt.bratevex.alratro.entities.csenet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "Lista Curso Plano Ramo Service",application = "csenet")
public class ListaCursoPlanoRamoService {

}
