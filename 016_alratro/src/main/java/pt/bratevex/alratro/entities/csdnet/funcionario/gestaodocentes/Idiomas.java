/*
 * Staff-side languages stage with no code of its own: it inherits everything from the shared base
 * stage and renders the JSP under the docente non-teaching activities path.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractIdioma;

@StageDefinition(name = "Gest\u00e3o de idiomas", service = "gestaoidiomasdocentesservice")
@View(target = "csdnet/docente/atividadesnaoletivas/idiomas.jsp")
@Callback
public class Idiomas extends AbstractIdioma {

}
