/*
 * Body-less type carrying only StageDefinition data: a name and InscricoesService.
 */
package pt.bratevex.alratro.entities.sianet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(
	name = "Escolha Tipos Aluno",
	service = "InscricoesService"
)
public class SeleccionaTiposAlunosMessages {}
