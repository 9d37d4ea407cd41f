/*
 * Registers the teacher stage for editing internships under the teacher service, reusing the
 * shared JSP and the inherited editing logic, with the SAVE_PARAMETERS callback type.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.docente;

import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csenet.cseestagios.AbstractEdicaoEstagios;

@StageDefinition(service = "CSEEstagiosDocenteService", name = "Edição Estágios (docente)")
@View(target = "cseestagios/EdicaoEstagios.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class EdicaoEstagiosDocente extends AbstractEdicaoEstagios {}
