package pt.bratevex.alratro.entidade;

import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.gestaoentidade.AbstractAlratroEntidade;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;

/**
 * Base of the stages that manage a collaborator of one entity. The subclass tells which entity
 * ({@link #getCodeEntidade()}) and whether the stage is the back office one ({@link #getIsBO()}).
 */
public abstract class AbstractGerirColaboradorEntidade extends AbstractAlratroEntidade {

	/** The errors of the stage's parameters (form submissions check it before writing) */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	/**
	 * @return the code of the entity the stage works on; null when none is given
	 */
	protected abstract Long getCodeEntidade();

	/**
	 * @return true when the stage runs in the back office; false unless the subclass says otherwise
	 */
	protected boolean getIsBO() {
		return false;
	}

	/**
	 * @return the entity the stage works on, or null when none is given or it does not exist
	 * @throws DataSetException when the entity cannot be read
	 */
	public TableEntidades getEntidade() throws DataSetException {
		// Each call reads again through the inherited getEntidade(Long) with the subclass's code;
		// nothing is cached here.
		return getEntidade(getCodeEntidade());
	}
}
