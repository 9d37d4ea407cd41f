/*
 * Staff-side thesis supervision stage that adds nothing to the shared base stage: it only supplies
 * the stage name, the service binding and the JSP under the docente non-teaching activities path.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractOrientacaoTeses;

@StageDefinition(name = "Orienta\u00e7\u00e3o de teses", service = "gestaoorientacaotesesdocentesservice")
@View(target = "csdnet/docente/atividadesnaoletivas/orientacaoteses.jsp")
@Callback
public class OrientacaoTeses extends AbstractOrientacaoTeses {
	

}
