/*
 * Staff-side stage for participation in thesis juries with no code of its own; the shared base
 * stage does all the work, and this class only binds the service name and points the view at the
 * docente non-teaching activities JSP.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractParticipacaoJuriTeses;

@StageDefinition(name = "Participa\u00e7\u00e3o em j\u00fari", service = "gestaoparticipacaojuridocentesservice")
@View(target = "csdnet/docente/atividadesnaoletivas/participacaojuriteses.jsp")
@Callback
public class ParticipacaoJuriTeses extends AbstractParticipacaoJuriTeses {

}
