/*
 * Declares an empty service, Horario Aluno Service, that belongs to the cshnet application.
 */
package pt.bratevex.alratro.entities.cshnet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "Horario Aluno Service",application = "cshnet")

public class HorarioAlunoService {

}
