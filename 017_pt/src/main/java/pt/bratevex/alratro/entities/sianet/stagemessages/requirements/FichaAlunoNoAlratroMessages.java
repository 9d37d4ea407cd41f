package pt.bratevex.alratro.entities.sianet.stagemessages.requirements;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

//@StageDefinitionBeginCode

@StageDefinition( name = "Dados Adicionais",
                  service = "InscricoesService"
                )
//@StageDefinitionEndCode
public class FichaAlunoNoAlratroMessages {}
