/*
 * Reuses AbstractExperienciaProfissional unchanged as a stage of
 * gestaoexperienciaprofissionaldocentesservice, which is
 * GestaoExperienciaProfissionalDocentesService's name in lowercase. It renders the professional
 * experience JSP shared with the docente views.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractExperienciaProfissional;

@StageDefinition(name = "Experiência Profissional", service = "gestaoexperienciaprofissionaldocentesservice")
@View(target = "csdnet/docente/atividadesnaoletivas/experiencia_profissional.jsp")
@Callback
public class ExperienciaProfissional extends AbstractExperienciaProfissional {

}
