/*
 * Registers the staff internship-editing stage under CSEEstagiosFuncionarioService; all behaviour
 * is inherited from AbstractEdicaoEstagios, the page is EdicaoEstagios.jsp, and the
 * SAVE_PARAMETERS callback is requested from the framework.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.funcionario;

import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csenet.cseestagios.AbstractEdicaoEstagios;

@StageDefinition(
		name = "Edição Estágios (funcionário)",
		service = "CSEEstagiosFuncionarioService"
)
@View(
		target = "cseestagios/EdicaoEstagios.jsp"
)
@Callback(
		CallbackType.SAVE_PARAMETERS
)
public class EdicaoEstagiosFuncionario extends AbstractEdicaoEstagios {

}
