/*
 * Class with an empty body; StageDefinition provides its stage name and the InscricoesService
 * service.
 */
package pt.bratevex.alratro.entities.sianet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(
	name = "Informação Matricula/Inscrição",
	service = "InscricoesService"
)
public class MostraInformacaoMatriculaMessages {}
