/*
 * Builds an AlunoIdentifier from a generic result row for a student-information grid column. It
 * reads the individual id, student code, course code and full name, and shows the name prefixed by
 * the student code. The column sorts by the full-name column.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.objects;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;

public class InfoAlunoCalcField extends AbstractInfoAlunoCalcField {
	
	public InfoAlunoCalcField(IDIFSession session) {
		super(session);
	}

	@Override
	public AlunoIdentifier getAlunoData(Object record) {
		// A null record yields no identifier rather than an error.
		if(record == null) return null;
		GenericBeanAttributes generic = (GenericBeanAttributes) record;
		String idIndviduo = generic.getAttributeAsString("ID_INDIVIDUO");
		String codeAluno = generic.getAttributeAsString("CD_ALUNO");
		String codeCurso = generic.getAttributeAsString("CD_CURSO");
		String nomeAluno = generic.getAttributeAsString("NM_COMPLETO");
		
		// All three ids are parsed with new Long, so a missing or non-numeric value in any of
		// these columns throws NumberFormatException.
		AlunoIdentifier identifier = new AlunoIdentifier(new Long(codeCurso),new Long(codeAluno),new Long(idIndviduo));
		// For example, student code "1234" with full name "NAME" is shown as "[1234] NAME".
		identifier.setNome("["+codeAluno+"] "+nomeAluno);
		return identifier;
	}

	@Override
	public String getOrderByField() {
		// Sorting uses the same full-name column that supplies the displayed name.
		return "NM_COMPLETO";
	}

}
