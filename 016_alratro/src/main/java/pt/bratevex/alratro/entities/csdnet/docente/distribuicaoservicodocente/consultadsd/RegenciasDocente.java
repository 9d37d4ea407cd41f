/*
 * Registers the docente regencies stage under the distribution consultation service. It inherits
 * all logic from AbstractRegencias and renders with the regencias page under
 * funcionario/gestaodocentes.
 */
package pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.consultadsd;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractRegencias;

@StageDefinition(name = "Regência de docentes", service = "ConsultaDSDService")
@View(target = "csdnet/funcionario/gestaodocentes/regencias.jsp")
@Callback
public class RegenciasDocente extends AbstractRegencias {

}
