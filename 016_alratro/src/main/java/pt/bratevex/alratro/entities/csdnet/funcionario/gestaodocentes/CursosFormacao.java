/*
 * Reuses AbstractCursosFormacao unchanged as a stage of the gestaocursosformacaodocentesservice
 * service, which is GestaoCursosFormacaoDocentesService's name in lowercase. It renders the
 * training courses JSP from the docente views.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractCursosFormacao;

@StageDefinition(name = "Cursos de formação", service = "gestaocursosformacaodocentesservice")
@View(target = "csdnet/docente/atividadesnaoletivas/cursosformacao.jsp")
@Callback
public class CursosFormacao extends AbstractCursosFormacao {

}
