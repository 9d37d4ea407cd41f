/*
 * Registers the student stage for editing internships under the student service, reusing the
 * shared JSP and the inherited editing logic, with the SAVE_PARAMETERS callback type.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.aluno;

import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csenet.cseestagios.AbstractEdicaoEstagios;

@StageDefinition(service = "CSEEstagiosAlunoService", name = "Edição Estágios (aluno)")
@View(target = "cseestagios/EdicaoEstagios.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class EdicaoEstagiosAluno extends AbstractEdicaoEstagios {

}
