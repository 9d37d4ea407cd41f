/*
 * Supplies the student identity for a grade-review record to the shared AbstractInfoAlunoCalcField
 * logic. getAlunoData walks from the RevisaoNotas record through assessment, enrolment, period
 * history and student history to the student, and getOrderByField returns the matching property
 * path so sorting uses that same student's name.
 */
package pt.bratevex.alratro.entities.revisaonotas.docente.calcfields;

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

	@Override
	public AlunoIdentifier getAlunoData(Object record) {
		// The record must be a RevisaoNotas with every link in this chain loaded, since a null
		// link throws NullPointerException; the chain is walked a second time for the name.
		AlunoIdentifier identifier = new AlunoIdentifier(((RevisaoNotas) record).getAvaluno().getInscri().getHistPeriodos().getHistalun().getAlunos());
		identifier.setNome(((RevisaoNotas) record).getAvaluno().getInscri().getHistPeriodos().getHistalun().getAlunos().getIndividuo().getNome());
		return identifier;
	}

	@Override
	public String getOrderByField() {
		// Each segment is a class simple name passed through toLowerFirstChar, joined by dots and
		// ending in nome, mirroring the getter chain in getAlunoData.
		return StringUtils.toLowerFirstChar(Avaluno.class.getSimpleName()) + "." 
				+ StringUtils.toLowerFirstChar(Inscri.class.getSimpleName()) + "." 
				+ StringUtils.toLowerFirstChar(HistPeriodos.class.getSimpleName()) + "."
				+ StringUtils.toLowerFirstChar(Histalun.class.getSimpleName()) + "."
				+ StringUtils.toLowerFirstChar(Alunos.class.getSimpleName()) + "."
				+ StringUtils.toLowerFirstChar(Individuo.class.getSimpleName()) + "."
				+ "nome".toString();
	}
}
