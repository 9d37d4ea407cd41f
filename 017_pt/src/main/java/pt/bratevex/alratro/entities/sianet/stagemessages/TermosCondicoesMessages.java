/*
 * Only a StageDefinition annotation, giving a stage name and InscricoesService, lives here.
 */
package pt.bratevex.alratro.entities.sianet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(
	name = "Termos e Condições",
	service = "InscricoesService"
)
public class TermosCondicoesMessages {}
