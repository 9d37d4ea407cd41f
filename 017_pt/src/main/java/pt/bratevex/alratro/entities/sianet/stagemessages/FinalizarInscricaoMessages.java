/*
 * No fields or methods; only the StageDefinition annotation gives a stage name and
 * InscricoesService.
 */
package pt.bratevex.alratro.entities.sianet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(
	name = "Finalizar Matrícula/Inscrição",
	service = "InscricoesService"
)
public class FinalizarInscricaoMessages {}
