/*
 * Body-less class; its StageDefinition annotation alone supplies a stage name and the
 * InscricoesService service.
 */
package pt.bratevex.alratro.entities.sianet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(
	name = "Lista de Turma",
	service = "InscricoesService"
)
public class EscolhaTurmasDisciplinaMessages {}
