/*
 * Internship editing stage whose behaviour is inherited from AbstractEdicaoEstagios; its
 * annotations bind it to CSEEstagiosService and cseestagios/EdicaoEstagios.jsp and ask for a
 * SAVE_PARAMETERS callback. ListaEstagios returns this class's simple name as its editing stage.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios;

import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "Edi\u00e7\u00e3o Est\u00e1gios", service="CSEEstagiosService")
@BusinessNode(name = "AlraTro BO/CSE Est\u00e1gios/Edi\u00e7\u00e3o de est\u00e1gios")
@View(target="cseestagios/EdicaoEstagios.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class EdicaoEstagios extends AbstractEdicaoEstagios {

}
