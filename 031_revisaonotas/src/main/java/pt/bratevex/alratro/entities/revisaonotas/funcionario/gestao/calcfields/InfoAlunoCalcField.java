/*
 * Identifies the student behind a review request row for the shared student info cell.
 * getAlunoData walks RevisaoNotas to Avaluno, Inscri, HistPeriodos, Histalun and Alunos, builds
 * the identifier from that Alunos and sets its name from the linked Individuo. getOrderByField
 * names the same chain down to nome, so sorting is by that name.
 */
package pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.HistPeriodos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.utils.common.StringUtils;

public class InfoAlunoCalcField extends AbstractInfoAlunoCalcField {

	public InfoAlunoCalcField(IDIFSession session) {
		super(session);
	}

	public AlunoIdentifier getAlunoData(Object record) {
		// Any null link in this chain throws NullPointerException here, before the identifier
		// exists.
		AlunoIdentifier identifier = new AlunoIdentifier(
				((RevisaoNotas) record).getAvaluno()
						.getInscri().getHistPeriodos().getHistalun().getAlunos());
		// The name comes from the Individuo reached again through the full chain, not from the
		// identifier just built.
		identifier.setNome(((RevisaoNotas) record).getAvaluno()
				.getInscri().getHistPeriodos().getHistalun().getAlunos().getIndividuo().getNome());
		return identifier;
	}

	@Override
	public String getOrderByField() {
		return StringUtils.toLowerFirstChar(Avaluno.class.getSimpleName()) + "."
				+ StringUtils.toLowerFirstChar(Inscri.class.getSimpleName()) + "."
				+ StringUtils.toLowerFirstChar(HistPeriodos.class.getSimpleName()) + "."
				+ StringUtils.toLowerFirstChar(Histalun.class.getSimpleName()) + "."
				+StringUtils.toLowerFirstChar(Alunos.class.getSimpleName()) + "."
				+ StringUtils.toLowerFirstChar(Individuo.class.getSimpleName()) + "."
				+ "nome";
	}

}
