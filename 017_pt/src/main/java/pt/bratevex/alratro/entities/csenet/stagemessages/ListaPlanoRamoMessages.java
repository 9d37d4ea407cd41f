/*
 * Declares an empty stage, Lista Plano Ramo, whose service attribute also names
 * ListaCursoPlanoRamoService.
 */
package pt.bratevex.alratro.entities.csenet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition (name = "Lista Plano Ramo", service = "ListaCursoPlanoRamoService")
public class ListaPlanoRamoMessages {

}
