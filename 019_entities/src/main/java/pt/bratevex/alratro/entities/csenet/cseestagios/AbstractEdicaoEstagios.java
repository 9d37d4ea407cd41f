package pt.bratevex.alratro.entities.csenet.cseestagios;

import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Estagios;
import pt.bratevex.alratro.model.data.cse.EstagiosLocal;

/**
 * Base of the internship edit stages: the internship chosen in idestagio with its places
 * (EstagiosLocal). The edit grids accept REST changes; the subclasses only bind it to their service
 * and JSP.
 */
public abstract class AbstractEdicaoEstagios extends AbstractALRATROStage {

	@Parameter
	protected Long idestagio;

	/**
	 * The internship edited, or null for a new one.
	 */
	public Estagios getEstagio() throws DataSetException {
		if (idestagio == null)
			return null;
		// Left joins keep an internship that has no type, status or staff member.
		return Estagios.getDataSetInstance().query().equals("id", idestagio.toString())
				.addJoin(Estagios.FK().tableTipoEstagio(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(Estagios.FK().tableStatus(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(Estagios.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN).singleValue();
	}

	/**
	 * The internship record (one row), editable.
	 */
	@OnAJAX("estagio")
	public IJSONResponse getEstagioAJAX() {
		JSONResponseDataSetGrid<Estagios> response = new JSONResponseDataSetGrid<Estagios>((IDataSet<Estagios>) Estagios.getDataSetInstance());
		response.addFields(Estagios.Fields.values());
		// Left joins so the row still appears without a type or status.
		response.addField(Estagios.FK().tableTipoEstagio().DESCRICAO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Estagios.FK().tableStatus().DESCSTATUS(), JoinType.LEFT_OUTER_JOIN);
		// With no idestagio the filter is id = -1, so the grid is never left unfiltered.
		response.addFilter(new Filter("id", FilterType.EQUALS, idestagio == null ? "-1" : idestagio.toString()));
		response.setHandleRESTActions(true, true, true, true);
		return response;
	}

	/**
	 * The places of the internship, editable.
	 */
	@OnAJAX("locaisEstagio")
	public IJSONResponse getLocaisEstagio() {
		JSONResponseDataSetGrid<EstagiosLocal> response = new JSONResponseDataSetGrid<EstagiosLocal>((IDataSet<EstagiosLocal>) EstagiosLocal.getDataSetInstance());
		response.addFields(EstagiosLocal.Fields.values());
		response.addField(EstagiosLocal.FK().tableEntidades().NAMEENTIDAD(), JoinType.LEFT_OUTER_JOIN);
		// Filtered through the estagios relation path, e.g. idestagio 15 gives "<path>.id" equals
		// "15". A missing idestagio uses -1, as above.
		response.addFilter(new Filter(EstagiosLocal.FK().estagios().path() + ".id", FilterType.EQUALS, idestagio == null ? "-1" : idestagio.toString()));
		response.setHandleRESTActions(true, true, true, true);
		return response;
	}

}
