/*
 * Adapts the shared student-info calculated field to grade-sheet rows, reading each row as an
 * AlunosPautas to get the student's id and name.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.utils.common.StringUtils;

public class InfoAlunoCalcField extends AbstractInfoAlunoCalcField {

	public InfoAlunoCalcField(IDIFSession session) {
		super(session);
	}

	@Override
	public AlunoIdentifier getAlunoData(Object record) {

		AlunoIdentifier identifier = new AlunoIdentifier();
		// Any record that is not an AlunosPautas throws ClassCastException here.
		identifier.setAlunoID(((AlunosPautas) record).getAlunos().getId());
		identifier.setNome(((AlunosPautas) record).getAlunos().getIndividuo().getNome());

		return identifier;
	}

	@Override
	public String getOrderByField() {
		// Builds the sort path from class simple names with the first letter lowercased, giving
		// "alunos.individuo.nome".
		return StringUtils.toLowerFirstChar(Alunos.class.getSimpleName()) + "."
				+ StringUtils.toLowerFirstChar(Individuo.class.getSimpleName()) + "." + "nome".toString();
	}

}
