package pt.bratevex.alratro.gestaoentidade;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;

/**
 * Base of the stages that manage the entities (TABLE_ENTIDADES) and what hangs from them: their list, their
 * students, candidates, internships and collaborators. It gives them the ALRATRO stage context (messages,
 * context, signed-in employee) and the scopes (TABLE_ENT_AMBITO.AMBITO) an entity can have.
 */
public abstract class AbstractAlratroEntidade extends AbstractALRATROStage {

	/** Scope: the entity pays (is a paying entity of students' current accounts) */
	protected static final Long ENTIDADE_PAGADORA = 1L;

	/** Scope: the entity manages events */
	protected static final Long GERIR_EVENTOS = 2L;

	/** Scope: the entity takes internships */
	protected static final Long ESTAGIOS = 3L;

	/**
	 * @param codeEntidade the entity code
	 * @return the entity with the given code, or null when the code is null or no entity has it
	 * @throws DataSetException when the entity cannot be read
	 */
	protected TableEntidades getEntidade(Long codeEntidade) throws DataSetException {
		// A null code returns at once, without a query.
		if (codeEntidade == null)
			return null;
		// The code is compared in its string form. One entity is expected per code.
		return TableEntidades.getDataSetInstance().query()
				.equals(TableEntidades.Fields.CODEENTIDAD, codeEntidade.toString()).singleValue();
	}
}
