package pt.bratevex.alratro.entities.csh.processamentos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * The service of the CSH processes (building the working timetables).
 */
@ServiceDefinition(name = "CSH Processamentos Service", application = "csh")
public class CSHProcessamentosService {
}
