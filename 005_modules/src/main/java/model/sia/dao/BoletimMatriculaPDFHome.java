package model.sia.dao;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfStamper;

/**
 * Fills the enrolment form (boletim de matrícula) with its data.
 */
public class BoletimMatriculaPDFHome extends BoletimMatriculaHome {

	private static final BoletimMatriculaPDFHome home = new BoletimMatriculaPDFHome();

	public static BoletimMatriculaPDFHome getHome() {
		return home;
	}

	/** The form is only written, never read back. */
	@Override
	public BoletimMatriculaData getData(AcroFields form) {
		return null;
	}

	@Override
	public void insert(PdfStamper stamp, BoletimMatriculaData data) {
		// The arguments alternate name, value. A new field needs its constant and its getter added
		// here as a pair in that order, or the values shift onto the wrong names.
		setFields(stamp, FIELD_CD_ALUNO, data.getCdAluno(), FIELD_NOME, data.getNome(), FIELD_NOME_INSTITUICAO, data.getNomeInstituicao(),
				FIELD_DS_CURSO, data.getDsCurso(), FIELD_PAIS_MORADA, data.getPaisMorada(), FIELD_INST_HABIL_ANT, data.getInstHabilAnt(),
				FIELD_CURSO_PROVENIENCIA, data.getCursoProveniencia(), FIELD_DS_TIPO_ID, data.getDsTipoId());
	}
}
