package pt.bratevex.alratro.entities.sianet.stagemessages.requirements;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

//@StageDefinitionBeginCode

@StageDefinition( name = "Dados para o cartão de Estudante",
                  service = "InscricoesService"
                )
//@StageDefinitionEndCode
public class FichaCGDMessages {}
