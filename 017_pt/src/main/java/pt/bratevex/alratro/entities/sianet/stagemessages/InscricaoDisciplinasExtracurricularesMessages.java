/*
 * Empty class annotated with StageDefinition, whose name string and InscricoesService service are
 * its only data.
 */
package pt.bratevex.alratro.entities.sianet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(
	name = "Lista U.C. Extracurriculares",
	service = "InscricoesService"
)
public class InscricaoDisciplinasExtracurricularesMessages {}
