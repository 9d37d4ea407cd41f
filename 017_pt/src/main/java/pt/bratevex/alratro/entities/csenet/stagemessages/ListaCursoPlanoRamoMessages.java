/*
 * Declares an empty stage, Lista Curso Plano Ramo, whose service attribute names
 * ListaCursoPlanoRamoService.
 */
package pt.bratevex.alratro.entities.csenet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition (name = "Lista Curso Plano Ramo", service = "ListaCursoPlanoRamoService")
public class ListaCursoPlanoRamoMessages {

}
