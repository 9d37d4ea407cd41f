package pt.bratevex.alratro.entities.cshnet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

/**
 * Joins the service "HorarioDocenteService" by name; its stage name matches the weekly docente
 * stage.
 */
@StageDefinition(name = "Horario Docente Semanal", service = "HorarioDocenteService")
public class MostrarHorarioDocenteReferenciaMessages {

}
