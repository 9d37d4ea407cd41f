/*
 * Supplies student identity for a calculated grid field over AltMetodoAva records. It walks from
 * the record's enrolment to the student and the person's name, and gives the matching property
 * path for sorting by that name.
 */
package pt.bratevex.alratro.entities.csenet.metodoavaliacao.backoffice;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.HistPeriodos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.web_cse.AltMetodoAva;
import pt.bratevex.utils.common.StringUtils;

public class InfoAlunoCalcField extends AbstractInfoAlunoCalcField {

	public InfoAlunoCalcField(IDIFSession session) {
		super(session);
	}

	public AlunoIdentifier getAlunoData(Object record) {
		// Every record must be an AltMetodoAva; any other type fails the cast.
		AlunoIdentifier identifier = new AlunoIdentifier(((AltMetodoAva) record).getInscri().getHistPeriodos().getHistalun().getAlunos());
		identifier.setNome(((AltMetodoAva) record).getInscri().getHistPeriodos().getHistalun().getAlunos().getIndividuo().getNome());
		return identifier;
	}

	public String getOrderByField() {
		// Joins the class names, first letters lowered, into
		// inscri.histPeriodos.histalun.alunos.individuo.nome, the same chain getAlunoData follows,
		// so sorting uses the name that is shown.
		return StringUtils.toLowerFirstChar(Inscri.class.getSimpleName()) + "." + 
				StringUtils.toLowerFirstChar(HistPeriodos.class.getSimpleName()) + "." + 
				StringUtils.toLowerFirstChar(Histalun.class.getSimpleName()) + "." +
				StringUtils.toLowerFirstChar(Alunos.class.getSimpleName()) + "." +
				StringUtils.toLowerFirstChar(Individuo.class.getSimpleName()) 
			 	+ "." + "nome";
	}

}
