package pt.bratevex.alratro.entities.csenet.cseestagios;

import java.util.List;

import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcField;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.entities.csenet.cseestagios.calcfield.EstagiosAlunosCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Estagios;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Base of the internship list stages (back office, student, teacher, staff, external supervisor).
 * The grid lists Estagios with the student, UC and course columns of EstagiosAlunosCalcField and the
 * row actions given by the subclass; the subclass also limits the rows (aplicarFiltroAluno /
 * aplicarFiltroDocente), names the stages its links open and the bulk actions it offers.
 */
public abstract class AbstractListaEstagios extends AbstractALRATROStage {

	/** Bulk action: schedule a summary for every selected internship. */
	public static final String ACTION_AGENDAR_SUMARIO_ESTAGIO = "agendarSumarioEstagio";

	/** Bulk action: launch one summary for every selected internship. */
	public static final String ACTION_LANCAR_SUMARIO_ESTAGIO = "lancarSumarioEstagio";

	/** Bulk action chosen in the list. */
	@Parameter
	protected String bulkAction;

	/** Internship ids selected in the list, comma separated. */
	@Parameter
	protected String estagiosSelecionados;

	/**
	 * Limits the list to one student; null means no such limit.
	 */
	public Filter aplicarFiltroAluno() {
		return null;
	}

	/**
	 * Limits the list to one internal supervisor; null means no such limit.
	 */
	public Filter aplicarFiltroDocente() {
		return null;
	}

	public abstract ICalcField getAcoesCalcField() throws ConfigurationException;

	/**
	 * Link that runs the chosen bulk action on the selected internships: both actions open the
	 * summary launch stage with the list of internships and the action (ACTION_AGENDAR_* schedules).
	 * Null when nothing is chosen or the launch stage is not named.
	 */
	public String getBulkActionLink() {
		// A blank selection, no chosen action, or a null or "" launch stage gives no link.
		if (bulkAction == null || estagiosSelecionados == null || estagiosSelecionados.trim().isEmpty()
				|| getStageLancarSumario() == null || getStageLancarSumario().isEmpty())
			return null;
		// For example, bulkAction "agendarSumarioEstagio" and selection " 3,7 " give
		// "idsestagios=3,7&agendamento=true&origemListaEstagios=true". Any other non-null action
		// gives agendamento=false, which is a plain launch.
		return HttpUtils.getStageLinkWithParameters(getStageLancarSumario(), "idsestagios=" + estagiosSelecionados.trim()
				+ "&agendamento=" + ACTION_AGENDAR_SUMARIO_ESTAGIO.equals(bulkAction) + "&origemListaEstagios=true");
	}

	public abstract List<Option<String>> getBulkActions();

	/**
	 * The student's key ("course code:student code") when the user is a student, else null.
	 */
	public String getCodeAluno() {
		try {
			NetpaPreferences preferences = NetpaUserPreferences.getUserPreferences(context);
			// A null isAluno counts as not a student. A student without a student code also gets
			// null.
			if (preferences == null || !Boolean.TRUE.equals(preferences.isAluno()) || preferences.getCodeAluno() == null)
				return null;
			// For example, course code "9119" and student code 12 give "9119:12".
			return preferences.getCodeCurso() + ":" + preferences.getCodeAluno();
		} catch (Exception e) {
			// Any failure while reading the preferences is treated as the user not being a
			// student.
			return null;
		}
	}

	/**
	 * The teacher's staff code when the user is a teacher, else null.
	 */
	public String getCodeDocente() {
		try {
			NetpaPreferences preferences = NetpaUserPreferences.getUserPreferences(context);
			if (preferences == null || !Boolean.TRUE.equals(preferences.isDocente()))
				return null;
			return preferences.getCodeFuncionario();
		} catch (Exception e) {
			// Any failure while reading the preferences is treated as the user not being a
			// teacher.
			return null;
		}
	}

	/**
	 * The internships grid.
	 */
	@OnAJAX("listaEstagios")
	public IJSONResponse getListaEstagios() throws ConfigurationException, DataSetException {
		JSONResponseDataSetGrid<Estagios> response = new JSONResponseDataSetGrid<Estagios>((IDataSet<Estagios>) Estagios.getDataSetInstance());

		response.addFields(Estagios.Fields.values());
		response.addField(Estagios.FK().tableTipoEstagio().DESCRICAO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Estagios.FK().tableStatus().DESCSTATUS(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Estagios.FK().estagiosLocals().tableEntidades().NAMEENTIDAD(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Estagios.FK().funcionarios().CODEFUNCIONARIO(), JoinType.LEFT_OUTER_JOIN);
		// Locations and supervisors are left joined and may repeat an internship.
		response.setDistinctEntities(true);

		// One calc field instance fills all three student columns.
		EstagiosAlunosCalcField alunosCalcField = new EstagiosAlunosCalcField();
		response.addCalculatedField("aluno", alunosCalcField);
		response.addCalculatedField("uc", alunosCalcField);
		response.addCalculatedField("codeCurso", alunosCalcField);
		response.addCalculatedField("acoes", getAcoesCalcField());

		// The back office reaches here with a student chosen in ListaAlunosEstagios.
		if (globalAluno != null && !globalAluno.trim().isEmpty()) {
			Alunos aluno = alratro.getCSE().getAlunosDataSet().get(globalAluno.trim());
			// An unknown student filters by id "-1", so the grid comes back empty rather than
			// listing every internship.
			response.addFilter(new Filter(Estagios.FK().IDALUNO(), FilterType.EQUALS, aluno == null ? "-1" : String.valueOf(aluno.getIdAluno())));
		}
		// The subclass limits are added after the global student filter, not in place of it.
		Filter filtroAluno = aplicarFiltroAluno();
		if (filtroAluno != null)
			response.addFilter(filtroAluno);
		Filter filtroDocente = aplicarFiltroDocente();
		if (filtroDocente != null)
			response.addFilter(filtroDocente);

		// Newest internships (highest id) come first unless the request sorts otherwise.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "id"));

		// A null from an override counts as no editing.
		boolean podeEditar = Boolean.TRUE.equals(getPodeInserirEditarEstagios());
		// Reading is always handled. Insert, update and delete all follow podeEditar, in the flag
		// order that GestaoNotas documents.
		response.setHandleRESTActions(true, podeEditar, podeEditar, podeEditar);
		return response;
	}

	/**
	 * Whether the list offers inserting and editing internships; the back office can.
	 */
	public Boolean getPodeInserirEditarEstagios() {
		return true;
	}

	/** Stage shown after a bulk action. */
	public abstract String getRedirectLink();

	public abstract Boolean getShowContextSelector();

	/** Stage that edits an internship. */
	public abstract String getStageEdicaoEstagio();

	/** Stage that launches a summary; "" when launching goes through the summary list. */
	public abstract String getStageLancarSumario();

}
