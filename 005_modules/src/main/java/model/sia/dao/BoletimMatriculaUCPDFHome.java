package model.sia.dao;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfStamper;

/**
 * Fills the enrolment form on the school's own template (UC) with its data.
 */
public class BoletimMatriculaUCPDFHome extends BoletimMatriculaUCHome {

	private static final BoletimMatriculaUCPDFHome home = new BoletimMatriculaUCPDFHome();

	public static BoletimMatriculaUCPDFHome getHome() {
		return home;
	}

	/** The form is only written, never read back. */
	@Override
	public BoletimMatriculaUCData getData(AcroFields form) {
		return null;
	}

	@Override
	public void insert(PdfStamper stamp, BoletimMatriculaUCData data) {
		// The arguments alternate name, value, and only the four fields of the UC template are
		// set.
		setFields(stamp, FIELD_CD_ALUNO, data.getCdAluno(), FIELD_NOME, data.getNome(), FIELD_NOME_INSTITUICAO, data.getNomeInstituicao(),
				FIELD_PAIS_MORADA, data.getPaisMorada());
	}
}
