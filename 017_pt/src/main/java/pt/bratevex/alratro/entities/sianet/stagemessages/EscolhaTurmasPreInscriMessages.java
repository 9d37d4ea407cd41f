/*
 * Empty class holding only StageDefinition metadata: a stage name plus InscricoesService.
 */
package pt.bratevex.alratro.entities.sianet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(
	name = "Escolha de Turmas",
	service = "InscricoesService"
)
public class EscolhaTurmasPreInscriMessages {}
