/*
 * Declares an empty stage, Consulta Horario, whose service attribute names HorarioPublicoService.
 */
package pt.bratevex.alratro.entities.cshnet.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition (name = "Consulta Horario", service = "HorarioPublicoService")
public class ConsultaHorariosMessages {

}
