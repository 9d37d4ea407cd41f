package pt.bratevex.alratro.entities.csenet.cseestagios;

import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.SumarioEstagio;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;

/**
 * Base of the stages listing the summaries (and scheduled summaries) of internships. With idestagio
 * the list is that internship's; the subclass limits it to the student or teacher in context and
 * names the stage that launches/edits a summary.
 */
public abstract class AbstractListaSumariosEstagio extends AbstractALRATROStage {

	/** The internship whose summaries are listed. */
	@Parameter(scope = ParameterScope.SESSION)
	protected Long idestagio;

	/**
	 * Limits the summaries to one student; null means no such limit.
	 */
	public Filter aplicarFiltroAluno() {
		return null;
	}

	/**
	 * Limits the summaries to one teacher; null means no such limit.
	 */
	public Filter aplicarFiltroDocente() {
		return null;
	}

	/**
	 * The student's key ("course code:student code") when the user is a student, else null.
	 */
	public String getCodeAluno() {
		try {
			NetpaPreferences preferences = NetpaUserPreferences.getUserPreferences(context);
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
	 * Link to launch a new summary for the internship listed.
	 */
	public String getLancarSumarioLink() {
		// idestagio is session scoped, so the link keeps the last internship listed. With none,
		// the link carries the text "null".
		return HttpUtils.getStageLinkWithParameters(getStageLancarSumario(), "idestagio=" + idestagio);
	}

	/**
	 * The summaries grid, each row with a link to open it in the launch stage.
	 */
	@OnAJAX("listaSumarios")
	public IJSONResponse getListaSumarios() {
		JSONResponseDataSetGrid<SumarioEstagio> response = new JSONResponseDataSetGrid<SumarioEstagio>((IDataSet<SumarioEstagio>) SumarioEstagio.getDataSetInstance());

		response.addFields(SumarioEstagio.Fields.values());
		// Summaries without a staff member are still listed.
		response.addField(SumarioEstagio.FK().funcionarios().CODEFUNCIONARIO(), JoinType.LEFT_OUTER_JOIN);
		// The join to the internship is not outer, so summaries without an internship are left
		// out.
		response.addJoin(SumarioEstagio.FK().estagios(), JoinType.NORMAL);

		response.addCalculatedField("acoes", new AbstractActionCalcField() {

			@Override
			protected java.util.List<String> getActions(Object record) {
				java.util.List<String> actions = new java.util.ArrayList<String>();
				SumarioEstagio sumario = (SumarioEstagio) record;
				// Passing both ids opens the launch stage in edit mode, for example
				// "idestagio=5&idsumario=40". It then updates that summary instead of inserting.
				actions.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(getStageLancarSumario(),
						"idestagio=" + sumario.getAttributeAsString(SumarioEstagio.FK().estagios().path() + ".id") + "&idsumario="
								+ sumario.getAttributeAsString("id")), null, messages.get("editar"),
						messages.get("editar"), null, null));
				return actions;
			}
		});

		// Without idestagio, every summary is listed, within the student and teacher limits only.
		if (idestagio != null)
			response.addFilter(new Filter(SumarioEstagio.FK().estagios().path() + ".id", FilterType.EQUALS, idestagio.toString()));
		Filter filtroAluno = aplicarFiltroAluno();
		if (filtroAluno != null)
			response.addFilter(filtroAluno);
		Filter filtroDocente = aplicarFiltroDocente();
		if (filtroDocente != null)
			response.addFilter(filtroDocente);

		response.addDefaultSort(new Sort(SortMode.DESCENDING, "id"));
		// The grid only reads and deletes. New and edited summaries go through
		// getStageLancarSumario().
		response.setHandleRESTActions(true, false, false, true);
		return response;
	}

	/** Stage that launches or edits a summary. */
	public abstract String getStageLancarSumario();

}
