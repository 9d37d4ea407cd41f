package pt.bratevex.alratro.gestaoentidade;

import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.css.CandEntidade;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;

/**
 * Base of the stages that show the candidates associated with one entity (CSS CAND_ENTIDADE). The
 * subclass tells which entity ({@link #getCodeEntidad()}) and whether the stage is the back office one
 * ({@link #getIsBO()}).
 */
public abstract class AbstractGestaoCandidatosEntidade extends AbstractAlratroEntidade {

	/**
	 * @return the code of the entity the stage manages; null when none is given
	 */
	protected abstract Long getCodeEntidad();

	/**
	 * @return true when the stage runs in the back office; false unless the subclass says otherwise
	 */
	protected boolean getIsBO() {
		// Subclasses that run in the back office override this to return true.
		return false;
	}

	/**
	 * @return the entity the stage manages, or null when none is given or it does not exist
	 * @throws DataSetException when the entity cannot be read
	 */
	public TableEntidades getEntidade() throws DataSetException {
		// A null code from the subclass gives null without any query.
		return getEntidade(getCodeEntidad());
	}

	/**
	 * The grid of the candidates of the entity managed (read only); empty when no entity is given.
	 */
	@OnAJAX("candidatosEntidade")
	public IJSONResponse getCandidatosEntidade() throws DataSetException {
		// The grid reads CAND_ENTIDADE, the links between candidates and entities.
		JSONResponseDataSetGrid<CandEntidade> response = new JSONResponseDataSetGrid<CandEntidade>(CandEntidade.getDataSetInstance());
		response.setFields(CandEntidade.Fields.values());
		// The school year, candidate code and name come through the candidate link, so each row
		// shows which candidate it is.
		response.addField(CandEntidade.FK().candidatos().id().CODELECTIVO());
		response.addField(CandEntidade.FK().candidatos().id().CODECANDIDATO());
		response.addField(CandEntidade.FK().candidatos().individuo().NAMECOMPLETO());
		// This is read once, so the filter and the "-1" fallback use the same value.
		Long codeEntidade = getCodeEntidad();
		// no entity given: a filter no record matches
		response.addFilter(new Filter(CandEntidade.FK().tableEntidades().CODEENTIDAD(), FilterType.EQUALS,
				codeEntidade == null ? "-1" : codeEntidade.toString()));
		// Only the first action flag is on. The other three are off, which keeps the grid read
		// only as described above.
		response.setHandleRESTActions(true, false, false, false);

		return response;
	}
}
