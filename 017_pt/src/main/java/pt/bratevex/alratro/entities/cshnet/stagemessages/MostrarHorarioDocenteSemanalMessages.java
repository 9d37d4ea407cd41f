/*
 * Declares an empty stage, Horario Docente Semanal, whose service attribute names
 * HorarioDocenteService.
 */
package pt.bratevex.alratro.entities.cshnet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(name = "Horario Docente Semanal", service = "HorarioDocenteService")
public class MostrarHorarioDocenteSemanalMessages {

}
