package tasks.csenet.baselogic;

import controller.exceptions.TaskException;

import tasks.DIFBusinessLogic;
import tasks.csenet.InformacoesCurso;
import tasks.csenet.InformacoesDisciplina;
import tasks.csenet.InformacoesLogic;

/**
 * Base of the course and subject pages: reads from the session the course (or subject) the page is
 * about, checks it and puts its information header in the response.
 */
public abstract class BaseInformacoesLogic extends DIFBusinessLogic {

	/**
	 * Replaced on every call to initInformacoes.
	 */
	private InformacoesLogic informacoes;

	/** Reads the subject's (disciplina) or else the course's codes from the session; false when they cannot be read. */
	protected boolean initInformacoes(boolean disciplina) {
		informacoes = disciplina ? new InformacoesDisciplina() : new InformacoesCurso();
		// Must run before validateInformacoes and executeInformacoes. Both use the object created
		// here and throw NullPointerException without it.
		return informacoes.inicialize(getContext());
	}

	/** Throws when the codes read are not enough for the page. */
	protected void validateInformacoes() throws TaskException {
		informacoes.validate(getContext());
	}

	/** Puts the course's or subject's information in the response; false when it cannot be read. */
	protected boolean executeInformacoes() {
		return informacoes.execute(getContext());
	}

}
