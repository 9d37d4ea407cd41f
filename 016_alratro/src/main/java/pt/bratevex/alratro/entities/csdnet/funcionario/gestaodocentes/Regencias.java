/*
 * Declares a stage bound to a service name and a JSP view, adding nothing to AbstractRegencias.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractRegencias;

/**
 * AbstractRegencias comes from the docente.comum package, so edits there also change this stage.
 */
@StageDefinition(name = "Regência de docentes", service = "gestaoregenciasdocentesservice")
@View(target = "csdnet/funcionario/gestaodocentes/regencias.jsp")
@Callback
public class Regencias extends AbstractRegencias {


}
