package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractCargosGestao;

/**
 * Cargos de gestão de docentes<br/>
 * <b>Id:</b>csdnet/funcionario/gestaodocentes/cargosGestao.jsp<br/>
 *
 */
@StageDefinition(name = "Cargos de gestão de docentes", service = "gestaocargosgestaodocentesservice")
@View(target = "csdnet/funcionario/gestaodocentes/cargosGestao.jsp")
@Callback
public class CargosGestao extends AbstractCargosGestao {

}
