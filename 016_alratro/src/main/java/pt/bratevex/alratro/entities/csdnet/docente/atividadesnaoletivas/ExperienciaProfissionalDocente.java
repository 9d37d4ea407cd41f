/*
 * Declares the teacher's professional-experience stage in AtividadesNaoLetivasService, bound to
 * its own JSP view, with all behaviour inherited from AbstractExperienciaProfissional.
 */
package pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractExperienciaProfissional;

@StageDefinition(name = "Experiencia Profissional", service = "AtividadesNaoLetivasService")
@View(target = "csdnet/docente/atividadesnaoletivas/experiencia_profissional.jsp")
@Callback
public class ExperienciaProfissionalDocente extends AbstractExperienciaProfissional {
}
