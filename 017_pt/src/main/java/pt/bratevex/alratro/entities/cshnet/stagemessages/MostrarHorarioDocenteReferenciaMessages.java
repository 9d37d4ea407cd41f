package pt.bratevex.alratro.entities.cshnet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

/**
 * Message holder stage for the teacher reference timetable view, joined to HorarioDocenteService.
 */
@StageDefinition(name = "Horario Docente Referência", service = "HorarioDocenteService")
public class MostrarHorarioDocenteReferenciaMessages {

}
