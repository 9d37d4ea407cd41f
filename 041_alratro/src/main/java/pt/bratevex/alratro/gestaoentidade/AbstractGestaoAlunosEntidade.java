package pt.bratevex.alratro.gestaoentidade;

import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.cse.HistEntidades;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;

/**
 * Base of the stages that show the students associated with one entity (CSE HIST_ENTIDADES: the entity
 * that sponsors/pays a student's school year). The subclass tells which entity ({@link #getCodeEntidad()})
 * and whether the stage is the back office one ({@link #getIsBO()}).
 */
public abstract class AbstractGestaoAlunosEntidade extends AbstractAlratroEntidade {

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
	 * The grid of the students of the entity managed (read only); empty when no entity is given.
	 */
	@OnAJAX("alunosEntidade")
	public IJSONResponse getAlunosEntidade() throws DataSetException {
		// The grid reads HIST_ENTIDADES, one record per entity and student school year.
		JSONResponseDataSetGrid<HistEntidades> response = new JSONResponseDataSetGrid<HistEntidades>(HistEntidades.getDataSetInstance());
		response.setFields(HistEntidades.Fields.values());
		// The school year, course, student code and name come through the student history link, so
		// each row shows whose year the entity covers.
		response.addField(HistEntidades.FK().histalun().id().CODELECTIVO());
		response.addField(HistEntidades.FK().histalun().id().CODECURSO());
		response.addField(HistEntidades.FK().histalun().id().CODEALUNO());
		response.addField(HistEntidades.FK().histalun().alunos().individuo().NAMECOMPLETO());
		// This is read once, so the filter and the "-1" fallback use the same value.
		Long codeEntidade = getCodeEntidad();
		// no entity given: a filter no record matches
		response.addFilter(new Filter(HistEntidades.FK().tableEntidades().CODEENTIDAD(), FilterType.EQUALS,
				codeEntidade == null ? "-1" : codeEntidade.toString()));
		// Only the first action flag is on. The other three are off, which keeps the grid read
		// only as described above.
		response.setHandleRESTActions(true, false, false, false);

		return response;
	}
}
