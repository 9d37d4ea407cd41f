/*
 * Maps between FichaAlunoNoAlratroData and the AcroForm fields of a PDF using the com.lowagie PDF
 * library. getDadosFromPDF opens the stream with a PdfReader, passes the reader's form to getData
 * and always closes the reader afterwards. insert writes the same eight fields the other way
 * through a PdfStamper. The FIELD_ constants are the single link between both directions, so
 * renaming a form field means changing only its constant.
 */
package model.sia.dao;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import model.pdf.dao.PdfHome;

/**
 * The student's form (ficha do aluno) of an enrolment, a PDF form the student fills in: the names of its fields, read
 * back into its answers.
 */
public class FichaAlunoNoAlratroPDFHome extends PdfHome<FichaAlunoNoAlratroData> {

	/**
	 * Public so that other code can address the same form fields by name.
	 */
	public static final String FIELD_APOIO_LING_PORT = "apoioLingPort";
	public static final String FIELD_APOIO_LING_PORT_DESC = "apoioLingPortDesc";
	public static final String FIELD_PALOP_TIMOR = "palopTimor";
	public static final String FIELD_BOLSEIRO = "bolseiro";
	public static final String FIELD_ACORDO = "acordo";
	public static final String FIELD_ACORDO_DESC = "acordoDesc";
	public static final String FIELD_ACORDO_PAIS = "acordoPais";
	public static final String FIELD_ACORDO_PAIS_DESC = "acordoPaisDesc";

	private static final FichaAlunoNoAlratroPDFHome home = new FichaAlunoNoAlratroPDFHome();

	public static FichaAlunoNoAlratroPDFHome getHome() throws SQLException {
		return home;
	}

	/** The answers of the form of the enrolment cdMatricula of the school year cdLectivo, read from its PDF document. */
	public FichaAlunoNoAlratroData getDadosFromPDF(InputStream documento, Long cdMatricula, String cdLectivo) throws IOException {
		PdfReader reader;
		try {
			// A stream that cannot be parsed as a PDF is rethrown as an IOException that names the
			// enrolment and year and keeps the original cause.
			reader = new PdfReader(documento);
		} catch (IOException e) {
			throw new IOException("Ficha do aluno ilegível (matrícula " + cdMatricula + ", ano lectivo " + cdLectivo + ")", e);
		}
		try {
			// The finally block releases the reader even if reading the fields throws.
			return getData(reader.getAcroFields());
		} finally {
			reader.close();
		}
	}

	@Override
	public FichaAlunoNoAlratroData getData(AcroFields form) {
		// AcroFields.getField returns null for a field name the form lacks, so a form without one
		// of these fields gives a null answer rather than an error.
		return new FichaAlunoNoAlratroData(form.getField(FIELD_APOIO_LING_PORT), form.getField(FIELD_APOIO_LING_PORT_DESC),
				form.getField(FIELD_PALOP_TIMOR), form.getField(FIELD_BOLSEIRO), form.getField(FIELD_ACORDO), form.getField(FIELD_ACORDO_DESC),
				form.getField(FIELD_ACORDO_PAIS), form.getField(FIELD_ACORDO_PAIS_DESC));
	}

	@Override
	public void insert(PdfStamper stamp, FichaAlunoNoAlratroData data) {
		// Arguments alternate field name and value, so adding or removing a field must keep the
		// pairs aligned.
		setFields(stamp, FIELD_APOIO_LING_PORT, data.getApoioLingPort(), FIELD_APOIO_LING_PORT_DESC, data.getApoioLingPortDesc(),
				FIELD_PALOP_TIMOR, data.getPalopTimor(), FIELD_BOLSEIRO, data.getBolseiro(), FIELD_ACORDO, data.getAcordo(),
				FIELD_ACORDO_DESC, data.getAcordoDesc(), FIELD_ACORDO_PAIS, data.getAcordoPais(), FIELD_ACORDO_PAIS_DESC, data.getAcordoPaisDesc());
	}
}
