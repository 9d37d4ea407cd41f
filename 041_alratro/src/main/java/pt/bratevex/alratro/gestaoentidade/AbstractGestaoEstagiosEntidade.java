package pt.bratevex.alratro.gestaoentidade;

import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.cse.EstagiosLocal;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;

/**
 * Base of the stages that show the internships that take place at one entity (CSE ESTAGIOS_LOCAL). The
 * subclass tells which entity ({@link #getCodeEntidad()}); the stage is not the back office one unless
 * the subclass says so ({@link #getIsBO()}).
 */
public abstract class AbstractGestaoEstagiosEntidade extends AbstractAlratroEntidade {

	/**
	 * @return the code of the entity the stage manages; null when none is given
	 */
	protected abstract Long getCodeEntidad();

	/**
	 * @return true when the stage runs in the back office; false unless the subclass says otherwise
	 */
	protected boolean getIsBO() {
		return false;
	}

	/**
	 * @return the entity the stage manages, or null when none is given or it does not exist
	 * @throws DataSetException when the entity cannot be read
	 */
	public TableEntidades getEntidade() throws DataSetException {
		// Unlike the collaborators stage, getCodeEntidad here declares no checked exceptions, so
		// only data set failures reach the caller.
		return getEntidade(getCodeEntidad());
	}

	/**
	 * The grid of the internships of the entity managed (read only); empty when no entity is given.
	 */
	@OnAJAX("estagiosEntidade")
	public IJSONResponse getEstagiosEntidade() throws DataSetException {
		// Rows are the internship places; the internship's id, student and enrolment come through
		// the foreign key.
		JSONResponseDataSetGrid<EstagiosLocal> response = new JSONResponseDataSetGrid<EstagiosLocal>(EstagiosLocal.getDataSetInstance());
		response.setFields(EstagiosLocal.Fields.values());
		response.addField(EstagiosLocal.FK().estagios().ID());
		response.addField(EstagiosLocal.FK().estagios().IDALUNO());
		response.addField(EstagiosLocal.FK().estagios().IDINSCRI());
		// The code is read once, so the filter uses the same value that was checked for null.
		Long codeEntidade = getCodeEntidad();
		// no entity given: a filter no record matches
		response.addFilter(new Filter(EstagiosLocal.FK().tableEntidades().CODEENTIDAD(), FilterType.EQUALS,
				codeEntidade == null ? "-1" : codeEntidade.toString()));
		// Only the first of the four flags is on, which keeps the grid read only as stated above.
		response.setHandleRESTActions(true, false, false, false);

		return response;
	}
}
