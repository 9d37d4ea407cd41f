/*
 * Turns a grid record into the AlunoIdentifier that the shared AbstractInfoAlunoCalcField logic
 * works with. getAlunoData reads the student, course, full name, school year and individual
 * columns from the record. It builds an Alunos with its composite AlunosId and Individuo, then
 * wraps it with a display label. getOrderByField names NM_COMPLETO as this column's ordering
 * field.
 */
package pt.bratevex.alratro.entities.netpa.faltas.calc;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.alratro.Individuo;

/**
 * Esta classe constrói o alunoID a partir de um conjunto de campos. Estes campos
 * têm de estar obrigatoriamente na string query do screenBuilder.
 * 
 * 
 */
public class InfoAlunoCalcField extends AbstractInfoAlunoCalcField {

	public InfoAlunoCalcField(IDIFSession session) {
		super(session);
	}

	/**
	 *  Constrói o identificador do aluno a partir dos campos do registo
	 */
	@Override
	public AlunoIdentifier getAlunoData(Object record) {

		// A null record yields a null identifier instead of an exception.
		if (record == null) {
			return null;
		}
		
		GenericBeanAttributes generic = (GenericBeanAttributes)record;
		String codeAluno = generic.getAttributeAsString("CD_ALUNO");
		String codeCurso = generic.getAttributeAsString("CD_CURSO");
		String nomeAluno = generic.getAttributeAsString("NM_COMPLETO");
		String codeLetivo = generic.getAttributeAsString("CD_LECTIVO");
		String idIndividuo = generic.getAttributeAsString("ID_INDIVIDUO");
				
		AlunosId alunoid = new AlunosId();
		// CD_ALUNO, CD_CURSO and ID_INDIVIDUO must hold plain numeric text. new Long parses like
		// Long.parseLong, so null, "" or " 12" throws NumberFormatException. For example, "2041"
		// becomes 2041L.
		alunoid.setCodeAluno(new Long(codeAluno));
		alunoid.setCodeCurso(new Long(codeCurso));
		
		Individuo individuo = new Individuo();
		individuo.setIdIndividuo(new Long(idIndividuo));
		
		Alunos aluno = new Alunos();
		aluno.setId(alunoid);
		aluno.setIndividuo(individuo);
		
		AlunoIdentifier identifier = new AlunoIdentifier(aluno);
		// The school year is kept as the raw CD_LECTIVO text and is not parsed. The same AlunosId
		// object is shared by the Alunos and the identifier.
		identifier.setCodeLetivo(codeLetivo);
		identifier.setAlunoID(alunoid);
		// Label is the code in brackets, then the full name. For example, CD_ALUNO "2041" with
		// NM_COMPLETO "A B" gives "[2041] A B", and a null name gives "[2041] null".
		identifier.setNome("[" + codeAluno  + "] " + nomeAluno);
				
		return identifier;
	}

	@Override
	public String getOrderByField() {
		return "NM_COMPLETO";
	}

}
