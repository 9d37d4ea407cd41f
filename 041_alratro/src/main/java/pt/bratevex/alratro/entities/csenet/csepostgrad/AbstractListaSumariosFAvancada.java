package pt.bratevex.alratro.entities.csenet.csepostgrad;

import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse_mestrados.SumarioFavancada;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;

/**
 * Base of the stages listing the summaries (and scheduled summaries) of an advanced training. With
 * idfavancada the list is that advanced training's; a teacher sees only the summaries recorded under
 * him. The subclass names the stage that launches/edits a summary.
 */
public abstract class AbstractListaSumariosFAvancada extends AbstractALRATROStage {

	/** The advanced training whose summaries are listed. */
	@Parameter(scope = ParameterScope.SESSION)
	protected String idfavancada;

	/**
	 * The teacher's staff code when the user is a teacher (and not a staff member), else null.
	 */
	public String getCodeDocente() {
		try {
			NetpaPreferences preferences = NetpaUserPreferences.getUserPreferences(context);
			// A user who is both teacher and staff member gets null, so the list is not narrowed
			// to him.
			if (preferences == null || !Boolean.TRUE.equals(preferences.isDocente()) || Boolean.TRUE.equals(preferences.isFuncionario()))
				return null;
			return preferences.getCodeFuncionario();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Link to launch a new summary for the advanced training listed.
	 */
	public String getLancarSumarioLink() {
		return HttpUtils.getStageLinkWithParameters(getStageLancarSumario(), "idfavancada=" + idfavancada);
	}

	/**
	 * The summaries grid, each row with a link to open it in the launch stage.
	 */
	@OnAJAX("listaSumarios")
	public IJSONResponse getListaSumarios() {
		JSONResponseDataSetGrid<SumarioFavancada> response = new JSONResponseDataSetGrid<SumarioFavancada>(SumarioFavancada.getDataSetInstance());

		response.addFields(SumarioFavancada.Fields.values());
		// Left outer join, so summaries with no staff member recorded still appear when no teacher
		// filter applies.
		response.addField(SumarioFavancada.FK().funcionarios().CODEFUNCIONARIO(), JoinType.LEFT_OUTER_JOIN);
		// Normal join, so summaries without an advanced training are not listed.
		response.addJoin(SumarioFavancada.FK().mestrados(), JoinType.NORMAL);

		response.addCalculatedField("acoes", new AbstractActionCalcField() {

			@Override
			protected java.util.List<String> getActions(Object record) {
				java.util.List<String> actions = new java.util.ArrayList<String>();
				SumarioFavancada sumario = (SumarioFavancada) record;
				// The link carries the row's own advanced training, not the session one, so
				// editing works from an unfiltered list.
				actions.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(getStageLancarSumario(),
						"idfavancada=" + sumario.getAttributeAsString(SumarioFavancada.FK().mestrados().path() + ".id") + "&idsumario="
								+ sumario.getAttributeAsString("id")), null, messages.get("editar"),
						messages.get("editar"), null, null));
				return actions;
			}
		});

		// With no advanced training in session, the summaries of every advanced training are
		// listed.
		if (idfavancada != null)
			response.addFilter(new Filter(SumarioFavancada.FK().mestrados().path() + ".id", FilterType.EQUALS, idfavancada));
		String codeDocente = getCodeDocente();
		if (codeDocente != null)
			response.addFilter(new Filter(SumarioFavancada.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, codeDocente));

		// Most recent date first.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, SumarioFavancada.Fields.DATA));
		response.setHandleRESTActions(true, false, false, true);
		return response;
	}

	/** Stage that launches or edits a summary. */
	public abstract String getStageLancarSumario();

}
