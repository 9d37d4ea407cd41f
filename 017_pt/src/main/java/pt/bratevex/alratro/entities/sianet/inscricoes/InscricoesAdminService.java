package pt.bratevex.alratro.entities.sianet.inscricoes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
  * @description 
  * Used for accessing services in Difadmin application.

 */
@ServiceDefinition(name="Inscrições Online",application="difadmin")
public class InscricoesAdminService {

}
