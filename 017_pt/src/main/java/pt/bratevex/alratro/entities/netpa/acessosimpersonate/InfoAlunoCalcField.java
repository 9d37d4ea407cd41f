/*
 * Turns one row of the student grid into an AlunoIdentifier for the InfoAluno calculated column.
 * It rebuilds a minimal Alunos object holding only the code keys and the individual's id. Ordering
 * uses the nome_aluno field.
 */
package pt.bratevex.alratro.entities.netpa.acessosimpersonate;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.alratro.Individuo;

public class InfoAlunoCalcField extends AbstractInfoAlunoCalcField {

	public InfoAlunoCalcField(IDIFSession session) {
		super(session);
	}

	@Override
	public AlunoIdentifier getAlunoData(Object record) {
		if (record == null) {
			return null;
		}
		
		// Reads the row's ALUNO, CURSO, nome_aluno and ID_INDIVIDUO attributes as strings.
		GenericBeanAttributes generic = (GenericBeanAttributes) record;
		String codeAluno = generic.getAttributeAsString("ALUNO");
		String codeCurso = generic.getAttributeAsString("CURSO");
		String nomeAluno = generic.getAttributeAsString("nome_aluno");
		String idIndividuo = generic.getAttributeAsString("ID_INDIVIDUO");
		AlunosId alunoid = new AlunosId();
		// Each code must parse as a Long; a null or non-numeric value throws NumberFormatException
		// here or on the next lines.
		alunoid.setCodeAluno(new Long(codeAluno));
		alunoid.setCodeCurso(new Long(codeCurso));
		Individuo individuo = new Individuo();
		individuo.setIdIndividuo(new Long(idIndividuo));
		Alunos aluno = new Alunos();
		aluno.setId(alunoid);
		aluno.setIndividuo(individuo);
		AlunoIdentifier identifier = new AlunoIdentifier(aluno);
		// Display name puts the student code in brackets before the name, e.g. ALUNO 340 and name
		// Maria gives "[340] Maria".
		identifier.setNome("[" + codeAluno + "] " + nomeAluno);
		return identifier;
	}

	@Override
	public String getOrderByField() {
		return "nome_aluno";
	}
}
