/*
 * Empty class that carries only a StageDefinition annotation, tying its stage name to
 * InscricoesService.
 */
package pt.bratevex.alratro.entities.sianet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(
	name = "Confirmação de Matrícula/Inscrição",
	service = "InscricoesService"
)
public class ConfirmarMessages {}
