package tasks.sianet.data;

import java.io.Serializable;

import model.sia.dao.TipoAlunoData;

/**
 * A student type of the enrolment for a period, kept in the session with what saving the enrolment
 * does with it.
 */
public class SessionTipoAluno implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Integer codTipoAluno;
	private final String cdDuracao;
	private final String tipoAlunoDesc;
	/**
	 * Always INREPOSITORY: the field is final and has no setter.
	 */
	private final SessionInscricao.DatabaseAction action = SessionInscricao.DatabaseAction.INREPOSITORY;

	public SessionTipoAluno(TipoAlunoData data) {
		// The type code must be numeric text. A null or non-numeric one throws when the object is
		// built.
		codTipoAluno = Integer.valueOf(data.getCdTipoAluno().trim());
		cdDuracao = data.getCdDuracao();
		tipoAlunoDesc = data.getDescTipoAluno();
	}

	/** The key of the type in the enrolment's map: type and period. */
	public String getKey() {
		// For example, type 3 in period S1 gives "3.S1".
		return codTipoAluno + "." + cdDuracao;
	}

	public Integer getCodTipoAluno() { return codTipoAluno; }
	public String getCdDuracao() { return cdDuracao; }
	public String getTipoAlunoDesc() { return tipoAlunoDesc; }
	public SessionInscricao.DatabaseAction getAction() { return action; }
}
