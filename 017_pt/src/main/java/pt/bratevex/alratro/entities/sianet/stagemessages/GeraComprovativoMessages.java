/*
 * Empty type whose StageDefinition annotation pairs one stage name with InscricoesService.
 */
package pt.bratevex.alratro.entities.sianet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(
	name = "Geração Comprovativos",
	service = "InscricoesService"
)
public class GeraComprovativoMessages {}
