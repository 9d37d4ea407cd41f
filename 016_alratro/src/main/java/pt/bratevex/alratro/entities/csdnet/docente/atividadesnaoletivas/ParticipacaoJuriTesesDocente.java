/*
 * Stage for the teacher's thesis jury participation under the non-teaching activities service; the
 * behaviour comes from AbstractParticipacaoJuriTeses, and this class supplies only the stage and
 * view.
 */
package pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractParticipacaoJuriTeses;

@StageDefinition(name = "Participação em júri", service = "AtividadesNaoLetivasService")
@View(target = "csdnet/docente/atividadesnaoletivas/participacaojuriteses.jsp")
@Callback
public class ParticipacaoJuriTesesDocente extends AbstractParticipacaoJuriTeses {

}
