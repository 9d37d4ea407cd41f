/*
 * Declares no members; the StageDefinition annotation holds all its data: a name and
 * InscricoesService.
 */
package pt.bratevex.alratro.entities.sianet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(
	name = "Escolha de Turmas definitivas",
	service = "InscricoesService"
)
public class EscolhaTurmasInscriMessages {}
