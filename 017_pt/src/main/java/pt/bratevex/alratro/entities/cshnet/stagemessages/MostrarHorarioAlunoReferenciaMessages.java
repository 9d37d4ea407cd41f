/*
 * Declares an empty stage, Horario Aluno Referência, whose service attribute names
 * HorarioAlunoService.
 */
package pt.bratevex.alratro.entities.cshnet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(name = "Horario Aluno Referência", service = "HorarioAlunoService")
public class MostrarHorarioAlunoReferenciaMessages {

}
