/*
 * Declares the teacher's training-courses stage in AtividadesNaoLetivasService with its own JSP
 * view, taking all behaviour from AbstractCursosFormacao.
 */
package pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractCursosFormacao;

@StageDefinition(name = "Cursos de formação", 
		service = "AtividadesNaoLetivasService")
@View(target="csdnet/docente/atividadesnaoletivas/cursosformacao.jsp")
@Callback
public class CursosFormacaoDocente extends AbstractCursosFormacao {
	
}
