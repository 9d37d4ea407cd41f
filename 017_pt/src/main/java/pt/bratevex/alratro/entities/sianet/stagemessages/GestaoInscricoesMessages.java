/*
 * Member-less class; the StageDefinition annotation is its only content, giving name and
 * InscricoesService.
 */
package pt.bratevex.alratro.entities.sianet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(
	name = "Gestão de Unidades Curriculares",
	service = "InscricoesService"
)
public class GestaoInscricoesMessages {}
