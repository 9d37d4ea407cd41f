/*
 * Serves over AJAX a grid of scheduled LTD records (AgendamentoLtd), reached through each record's
 * student history. The grid adds the student's course code, student code and full name. Rows are
 * narrowed in turn by a state rule, then by inherited helpers that take the institution, course
 * and student from the context, and finally by the current school year when one is known.
 */
package pt.bratevex.alratro.entities.ltd;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AuthorizeDoc;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.AgendamentoLtd;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(
		name="Lista de Livro Termos Digital",
		service="LTDService"
		)
@BusinessNode(name="AlraTro BO/Livro Termos Digital/Lista de Livro Termos Digital")
@View(target="ltd/ListaLTD.jsp")
@Callback
public class ListaLTD extends AbstractALRATROStage {
	
	@Parameter
	protected Long codeAluno;
	
	@Parameter
	protected Long codeCurso;
	
	@Context
	protected IDIFContext context;

	@InjectMessages
	protected Map<String, String> messages;
	
	@OnAJAX("ltd")
	public IJSONResponse getLTD() throws Exception {
		JSONResponseDataSetGrid<AgendamentoLtd> response = new JSONResponseDataSetGrid<AgendamentoLtd>(AgendamentoLtd.getDataSetInstance());
		response.setHandleRESTActions(true, false, false, false);
		response.setFields(AgendamentoLtd.Fields.values());
		response.addField(AgendamentoLtd.FK().histalun().alunos().id().CODECURSO(), JoinType.NORMAL);
		response.addField(AgendamentoLtd.FK().histalun().alunos().id().CODEALUNO(), JoinType.NORMAL);
		response.addField(AgendamentoLtd.FK().histalun().alunos().individuo().NAMECOMPLETO(), JoinType.NORMAL);
		// The codeLivro column is computed per row by AuthorizeDoc, which is built from the
		// current session.
		response.addCalculatedField("codeLivro", new AuthorizeDoc(context.getSession()));
		// Raw SQL on the column names estado and cd_livro. States S and U are always listed, while
		// E and A are listed only once a book code is set. Renaming those columns requires
		// updating this string.
		response.addFilter(new Filter(FilterType.SQL, "((estado = 'S') or (estado = 'E' and (cd_livro is not null)) or (estado = 'A' and (cd_livro is not null)) or (estado = 'U'))"));
		applyInstituicFilter(context, response, AgendamentoLtd.FK().histalun().alunos().cursos().tableInstituic().CODEINSTITUIC());
		applyCursoFilter(context, response,AgendamentoLtd.FK().histalun().alunos().id().CODECURSO());
		// The student filter gets both the course code path and the student code path.
		applyAlunoFilter(context, response,AgendamentoLtd.FK().histalun().alunos().id().CODECURSO(), AgendamentoLtd.FK().histalun().alunos().id().CODEALUNO());
		// When no current school year is known, the year filter is skipped and records of every
		// year are listed.
		if(StringUtils.isNotBlank(getCurrentCodeAnoLetivo())){
			response.addFilter(new Filter(AgendamentoLtd.FK().histalun().id().CODELECTIVO(),FilterType.EQUALS,getCurrentCodeAnoLetivo()));
		}
		return response;
	}
}
