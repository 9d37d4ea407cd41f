/*
 * Empty class; its StageDefinition annotation supplies a stage name and InscricoesService as the
 * service.
 */
package pt.bratevex.alratro.entities.sianet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(
	name = "Validar Matrícula/Inscrição",
	service = "InscricoesService"
)
public class ValidarMessages {}
