package pt.bratevex.alratro.gestaoentidade;

import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.data.cxa.EntidadeIndividuo;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Base of the stages that show the collaborators of one entity (the individuals associated with it, CXA
 * ENTIDADE_INDIVIDUO). The entity is the one of the codEntidadeIndividuo parameter unless the subclass
 * tells another ({@link #getCodeEntidad()}); the stage is not the back office one unless the subclass says
 * so ({@link #getIsBO()}).
 */
public abstract class AbstractGestaoColaboradoresEntidade extends AbstractAlratroEntidade {

	/** The code of the entity whose collaborators are managed */
	@Parameter
	protected Long codEntidadeIndividuo;

	/**
	 * @return the code of the entity the stage manages; null when none is given
	 * @throws NetpaUserPreferencesException when the user's preferences cannot be read
	 * @throws ConfigurationException when the configuration cannot be read
	 * @throws ALRATROException when the entity cannot be found out
	 */
	protected abstract Long getCodeEntidad()
			throws NetpaUserPreferencesException, ConfigurationException, ALRATROException;

	/**
	 * @return true when the stage runs in the back office; false unless the subclass says otherwise
	 */
	protected boolean getIsBO() {
		// Subclasses override this to mark a back office stage; the base stage is never one.
		return false;
	}

	/**
	 * @return the entity the stage manages, or null when none is given or it does not exist
	 */
	public TableEntidades getEntidade()
			throws DataSetException, NetpaUserPreferencesException, ConfigurationException, ALRATROException {
		// The code comes from getCodeEntidad, so a subclass that overrides it also changes which
		// entity is shown here.
		return getEntidade(getCodeEntidad());
	}

	/**
	 * The grid of the collaborators (individuals) of the entity managed (read only); empty when no entity is
	 * given.
	 */
	@OnAJAX("colaboradoresEntidade")
	public IJSONResponse getColaboradoresEntidade()
			throws DataSetException, NetpaUserPreferencesException, ConfigurationException, ALRATROException {
		// Rows are the entity–individual associations; the individual's columns are reached
		// through the foreign key.
		JSONResponseDataSetGrid<EntidadeIndividuo> response = new JSONResponseDataSetGrid<EntidadeIndividuo>(
				EntidadeIndividuo.getDataSetInstance());
		response.setFields(EntidadeIndividuo.Fields.values());
		// These four individual columns come on top of all the association's own fields, so the
		// grid can show who each row is.
		response.addField(EntidadeIndividuo.FK().individuo().IDINDIVIDUO());
		response.addField(EntidadeIndividuo.FK().individuo().NAMECOMPLETO());
		response.addField(EntidadeIndividuo.FK().individuo().EMAIL());
		response.addField(EntidadeIndividuo.FK().individuo().IDENTIFICACAO());
		// The code is read once, so the filter below and any null check use the same value.
		Long codeEntidade = getCodeEntidad();
		// no entity given: a filter no record matches
		response.addFilter(new Filter(EntidadeIndividuo.FK().entidade().CODEENTIDAD(), FilterType.EQUALS,
				codeEntidade == null ? "-1" : codeEntidade.toString()));
		// Only the first of the four flags is on, which keeps the grid read only as stated above.
		response.setHandleRESTActions(true, false, false, false);

		return response;
	}
}
