/*
 * Reuses InfoAlunoCalcField's student column for rows whose attribute names differ. It reads the
 * curso, aluno and individuo ids and the full name from attribute paths given at construction. The
 * column also sorts by the name path.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.entities.csenet.pautasinscricao.calcfields.InfoAlunoCalcField;
import pt.bratevex.utils.common.IBeanAttributes;

public class InfoAlunoCustomPathCalcField extends InfoAlunoCalcField {

	final String pathCodCurso, pathCodAluno, pathIdIndividuo, pathNomeCompleto;
	
	public InfoAlunoCustomPathCalcField(IDIFSession session, String pathCodCurso, String pathCodAluno, String pathIdIndividuo, String pathNomeCompleto) {
		super(session);
		this.pathCodCurso = pathCodCurso;
		this.pathCodAluno = pathCodAluno;
		this.pathIdIndividuo = pathIdIndividuo;
		this.pathNomeCompleto = pathNomeCompleto;
	}

	@Override
	public AlunoIdentifier getAlunoData(Object record) {
		// Each of the three id paths must hold a numeric string. Long.valueOf throws
		// NumberFormatException on null or non-digits, and the name attribute is cast straight to
		// String.
		IBeanAttributes registoAluno = (IBeanAttributes) record;
		
		AlunoIdentifier identifier = new AlunoIdentifier(
			Long.valueOf(registoAluno.getAttributeAsString(pathCodCurso)),
			Long.valueOf(registoAluno.getAttributeAsString(pathCodAluno)), 
			Long.valueOf(registoAluno.getAttributeAsString(pathIdIndividuo))
		);
		
		identifier.setNome((String) registoAluno.getAttribute(pathNomeCompleto));
		return identifier;
	}

	/**
	 * Sorting this column sorts by the full-name attribute.
	 */
	@Override
	public String getOrderByField() {
		return pathNomeCompleto;
	}

}
