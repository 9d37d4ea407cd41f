/*
 * Stage for the teacher's languages under the non-teaching activities service; all its behaviour
 * is inherited from AbstractIdioma, and this class only binds the view.
 */
package pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractIdioma;

@StageDefinition(name = "Idiomas Docente", service = "AtividadesNaoLetivasService")
@View(target = "csdnet/docente/atividadesnaoletivas/idiomas.jsp")
@Callback
public class IdiomasDocente extends AbstractIdioma {

}
