package pt.bratevex.alratro.entities.csenet.consultadealunos.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

/**
 * Informação detalhada do Aluno
 */
public class InfoAlunoCalcField extends AbstractInfoAlunoCalcField {

	/**
	 * Field historicoPath.
	 *	No caso de ser necessário fazer o calc field não sobre o valor direto da query, mas sim sobre uma agregação dela via join, este caminho deve ser utilizado.
	 */
	private String historicoPath;

	public InfoAlunoCalcField(IDIFSession session) {
		this(session, null);
	}

	public InfoAlunoCalcField(IDIFSession session, String historicoPath) {
		super(session);
		this.historicoPath = historicoPath;
	}
	
	@Override
	public AlunoIdentifier getAlunoData(Object record) {
		Histalun historico;
		
		// With no path, the record itself is the Histalun. Otherwise the Histalun is read from the
		// named attribute of a joined bean.
		if (StringUtils.isBlank(historicoPath)) {
			historico = (Histalun) record;
		} else {
			historico = (Histalun) ((IBeanAttributes) record).getAttribute(historicoPath);
		}
		
		AlunoIdentifier identifier = new AlunoIdentifier(historico.getAlunos());
		
		// The full name comes from the student's individual record, and getOrderByField sorts on
		// this same column.
		identifier.setNome(historico.getAlunos().getIndividuo().getNameCompleto());
		
		return identifier;
	}

	/**
	 * Sorting by this calc field is done on the student's complete name.
	 */
	@Override
	public String getOrderByField() {
		return Histalun.FK().alunos().individuo().NAMECOMPLETO();
	}

}
