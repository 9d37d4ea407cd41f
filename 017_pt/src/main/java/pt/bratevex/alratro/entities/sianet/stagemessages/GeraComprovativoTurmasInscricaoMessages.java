/*
 * Carries no code beyond a StageDefinition annotation naming a stage under InscricoesService.
 */
package pt.bratevex.alratro.entities.sianet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(
	name = "Geração Comprovativos Turmas",
	service = "InscricoesService"
)
public class GeraComprovativoTurmasInscricaoMessages {}
