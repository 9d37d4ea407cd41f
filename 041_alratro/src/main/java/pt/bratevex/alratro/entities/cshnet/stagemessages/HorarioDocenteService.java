package pt.bratevex.alratro.entities.cshnet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * Service in cshnet that groups the teacher timetable message stages.
 */
@ServiceDefinition(name = "Horario Docente Service", application = "cshnet")
public class HorarioDocenteService {
}
