package tasks.sigesadmin.autoregisto.data;

import java.util.ArrayList;
import java.util.HashMap;

import model.sigesadmin.dao.autoregisto.RegistrationQuestionData;

/**
 * Validates the questions put to a teacher: an employee (cd_funcionario) who must be active and a teacher.
 */
public class DocenteQuestionValidator extends FuncionarioQuestionValidator {

	public DocenteQuestionValidator(HashMap<String, String> dados) {
		this(dados, null);
	}

	public DocenteQuestionValidator(HashMap<String, String> dados, ArrayList<RegistrationQuestionData> qList) {
		super(dados, qList);
	}

	@Override
	public boolean verifyIntegrity(short cdGroup) {
		// The employee must be active and a teacher. Any failure sets the teacher error, which
		// replaces the employee error set by super.
		if (super.verifyIntegrity(cdGroup) && isDocente())
			return true;
		setIntegrityError(DOCENTE_INTEGRITY_ERROR);
		return false;
	}
}
