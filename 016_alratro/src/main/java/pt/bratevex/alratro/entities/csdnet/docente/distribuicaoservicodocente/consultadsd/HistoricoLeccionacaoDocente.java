/*
 * Registers the teaching hours history stage under the distribution consultation service. All its
 * logic comes from AbstractHistoricoLeccionacao, and it renders with the page under
 * funcionario/gestaodocentes.
 */
package pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.consultadsd;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractHistoricoLeccionacao;

@StageDefinition(name = "Gestão de horas de leciona\u00e7\u00e3o", service = "ConsultaDSDService")
@View(target = "csdnet/funcionario/gestaodocentes/historicoLeccionacao.jsp")
@Callback
public class HistoricoLeccionacaoDocente extends AbstractHistoricoLeccionacao {

}
