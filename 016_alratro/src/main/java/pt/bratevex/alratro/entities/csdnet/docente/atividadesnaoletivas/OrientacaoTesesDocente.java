/*
 * Stage for the teacher's thesis supervision under the non-teaching activities service; the
 * behaviour is inherited from AbstractOrientacaoTeses, and this class adds only the view binding.
 */
package pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractOrientacaoTeses;

@StageDefinition(name = "Orientação de teses", service = "AtividadesNaoLetivasService")
@View(target = "csdnet/docente/atividadesnaoletivas/orientacaoteses.jsp")
@Callback
public class OrientacaoTesesDocente extends AbstractOrientacaoTeses {

}
