/*
 * Stage for the teacher's research units under the non-teaching activities service; all its
 * behaviour is inherited from AbstractUnidadeInvestigacao, and this class only binds the view.
 */
package pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractUnidadeInvestigacao;

@StageDefinition(name = "Unidades de investigação", service = "AtividadesNaoLetivasService")
@View(target = "csdnet/docente/atividadesnaoletivas/unidadeinvestigacao.jsp")
@Callback
public class UnidadeInvestigacaoDocente extends AbstractUnidadeInvestigacao {

}
