/*
 * Teacher-facing stage that lists advanced-training records through the shared list page and
 * service, open only to the docentes group. When it receives a course-coordination context, it
 * narrows the list to that context's course and then hands the context to the base class.
 */
package pt.bratevex.alratro.entities.postgrad.bo;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.postgrad.AbstractListaFormacaoAvancada;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteCoordenacaoContext;

@StageDefinition(name="Consulta de Formação Avançada - Docente", 
                 service="ListaFormacaoAvancadaService")
@View(target="postgrad/bo/listformacaoavancada.jsp")
@Callback
@AccessControl(groups="docentes")
public class ListaFormacaoAvancadaDocente extends AbstractListaFormacaoAvancada {

	@Override
	public void customizeDocenteCoordenacaoCursoContext(DocenteCoordenacaoContext docenteCoordenacaoContext) {
		// The course code is stored as text in filtroCurso before the base handler runs. toString
		// throws if the context carries no course code.
		filtroCurso = docenteCoordenacaoContext.getCodeCurso().toString();
		super.customizeDocenteCoordenacaoCursoContext(docenteCoordenacaoContext);
	}
}
