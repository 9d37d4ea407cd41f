/*
 * Registers the external-supervisor internship-editing stage under
 * CSEEstagiosOrientadorExternoService; all behaviour is inherited from AbstractEdicaoEstagios, the
 * page is the same EdicaoEstagios.jsp, and the SAVE_PARAMETERS callback is requested.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.orientadorexterno;

import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csenet.cseestagios.AbstractEdicaoEstagios;

@StageDefinition(
		name = "Edição Estágios (orientador externo)",
		service = "CSEEstagiosOrientadorExternoService"
)
@View(
		target = "cseestagios/EdicaoEstagios.jsp"
)
@Callback(
		CallbackType.SAVE_PARAMETERS
)
public class EdicaoEstagiosOrientadorExterno extends AbstractEdicaoEstagios {

}
