/*
 * Staff-side stage for a teacher's teaching-hours history with no code of its own. Behaviour comes
 * from the shared base class; this class only supplies the stage name, the service binding and a
 * view under the funcionario path.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractHistoricoLeccionacao;

@StageDefinition(name = "Gest\u00e3o de horas de leciona\u00e7\u00e3o", service = "gestaohistoricoleccionacaodocentesservice")
@View(target = "csdnet/funcionario/gestaodocentes/historicoLeccionacao.jsp")
@Callback
public class HistoricoLeccionacao extends AbstractHistoricoLeccionacao {

}
