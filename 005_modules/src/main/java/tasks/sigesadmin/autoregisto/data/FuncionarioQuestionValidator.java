/*
 * Looks up the employee by cd_funcionario, joined to its person record. During that lookup it also
 * copies the employee's active and teacher flags into the base class's detail map, so later checks
 * read them without another query. Both checks compare the stored flag with "S".
 */
package tasks.sigesadmin.autoregisto.data;

import java.util.ArrayList;
import java.util.HashMap;

import model.sigesadmin.dao.autoregisto.RegistrationQuestionData;

import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.csp.Funcionarios;

/**
 * Validates the questions put to an employee, given by the employee code (cd_funcionario) of the institutional
 * data; only an active employee passes the integrity check.
 */
public class FuncionarioQuestionValidator extends IndividuoQuestionValidator {

	/**
	 * Map keys for the two flags, kept next to the person details that the base class reads.
	 */
	private static final String	ACTIVO	= "ACTIVO";
	private static final String	DOCENTE	= "DOCENTE";

	public FuncionarioQuestionValidator(HashMap<String, String> dados) {
		this(dados, null);
	}

	public FuncionarioQuestionValidator(HashMap<String, String> dados, ArrayList<RegistrationQuestionData> qList) {
		super(dados, qList);
	}

	@Override
	protected Individuo findIndividuo(ISIGESInstance alratro) throws Exception {
		// Long.valueOf throws on a missing or non-numeric cd_funcionario. value() catches this,
		// empties the map and rolls back, so the employee then counts as absent.
		Funcionarios funcionario = alratro.getCSP().getFuncionariosDataSet().query().addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL)
				.equals("codeFuncionario", Long.valueOf(getCdFuncionario())).singleValue();
		if (funcionario == null)
			return null;
		put(ACTIVO, funcionario.getActivo());
		put(DOCENTE, funcionario.getDocente());
		return funcionario.getIndividuo();
	}

	@Override
	public boolean isDocente() {
		return "S".equals(value(DOCENTE));
	}

	/**
	 * An existing but inactive employee, or a null flag, fails here, and so does a missing
	 * employee. The cdGroup argument is not used.
	 */
	@Override
	public boolean verifyIntegrity(short cdGroup) {
		if (actorExists() && "S".equals(value(ACTIVO)))
			return true;
		setIntegrityError(FUNCIONARIO_INTEGRITY_ERROR);
		return false;
	}
}
