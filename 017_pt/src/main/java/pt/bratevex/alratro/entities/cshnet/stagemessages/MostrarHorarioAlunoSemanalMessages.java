/*
 * Declares an empty stage, Horario Aluno Semanal, whose service attribute names
 * HorarioAlunoService.
 */
package pt.bratevex.alratro.entities.cshnet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(name = "Horario Aluno Semanal", service = "HorarioAlunoService")
public class MostrarHorarioAlunoSemanalMessages {

}
