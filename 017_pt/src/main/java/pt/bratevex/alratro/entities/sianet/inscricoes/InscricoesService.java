package pt.bratevex.alratro.entities.sianet.inscricoes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
  * @description 
  * Used for accessing services in SiaNet application.

 */
@ServiceDefinition(name="Inscrições Online",application="sianet")
@AccessControl(groups="alunosLeccionamento,alunos")
public class InscricoesService {

}
