/*
 * Declares a memberless class that carries only its stage annotation's name and service.
 */
package pt.bratevex.alratro.entities.sianet.inscricoes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(name = "Validar Inscrição", service = "InscricoesService")
public class ValidarInscricao {
	
}
