/*
 * Builds a one-page PDF proof of a student's address, only when an active consent allows the
 * address to be given, and returns its bytes as a downloadable response. The PDF is written into
 * an in-memory buffer, so its bytes are taken only after the document is closed.
 */
package tasks.sianet.iss;

import java.io.ByteArrayOutputStream;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.cgd.rgpd.CGDConsentStatus;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;

/**
 * Documents made when an enrolment is finished.
 */
public class SiaFinalizeProcess {

	/**
	 * The proof of address the student allowed to be given to the CGD (consent): school, school
	 * year, student, identification document and address, as a PDF. The student must be read with
	 * the course's institution and the individual's tax country, postal code and document type.
	 */
	public static IDocumentResponse geraComprovativoMorada(ISIGESInstance alratro, String anoLectivo, String periodo, Integer anoSemestre, Alunos aluno,
			CGDConsentStatus consentimento) throws InternalFrameworkException {
		// No consent, an inactive one, or one without the address authorisation all stop here
		// before any PDF work; the personal-data check runs only on an active consent.
		if (consentimento == null || !consentimento.isActive() || !consentimento.getDadosPessoaisData().getAutorizo2DadosIdentificacaoMoradaCorrespondencia())
			throw new InternalFrameworkException("O aluno nao autorizou a cedencia da morada a CGD");
		Individuo individuo = aluno.getIndividuo();
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		Document document = new Document();
		try {
			// The writer must be attached before open, or the content is not written into the
			// buffer.
			PdfWriter.getInstance(document, pdf);
			document.open();
			document.add(new Paragraph("Comprovativo de morada", new Font(Font.HELVETICA, 14, Font.BOLD)));
			document.add(new Paragraph(aluno.getCursos().getTableInstituic().getDescInstituic()));
			// The period is added in brackets only when given, e.g. period null and year 2 give
			// "Ano lectivo: X   Ano curricular: 2".
			document.add(new Paragraph("Ano lectivo: " + anoLectivo + (periodo != null ? " [" + periodo + "]" : "") + "   Ano curricular: " + anoSemestre));
			document.add(new Paragraph("Aluno: " + aluno.getId().getCodeAluno() + " - " + individuo.getNameCompleto()));
			// Without a document type the label falls back to "Identificação"; a missing number
			// prints as empty.
			document.add(new Paragraph((individuo.getTableTiposId() != null ? individuo.getTableTiposId().getDescTipoId() : "Identificação") + ": "
					+ (individuo.getIdentificacao() != null ? individuo.getIdentificacao() : "")));
			document.add(new Paragraph("Morada: " + (individuo.getDescMorada() != null ? individuo.getDescMorada() : "")));
			// The postal line, code-subcode then the postal description, is added only when a
			// postal code is set.
			if (individuo.getTablePostaisByIndividuoCodPostalFk() != null)
				document.add(new Paragraph(individuo.getTablePostaisByIndividuoCodPostalFk().getId().getCodePostal() + "-"
						+ individuo.getTablePostaisByIndividuoCodPostalFk().getId().getCodeSubcod() + " "
						+ individuo.getTablePostaisByIndividuoCodPostalFk().getDescPostal()));
			if (individuo.getTableNacionaByCdPaisFiscal() != null)
				document.add(new Paragraph("País fiscal: " + individuo.getTableNacionaByCdPaisFiscal().getDescPais()));
			// Closing writes the final PDF data into the buffer; reading the bytes before this
			// would give an incomplete file.
			document.close();
		} catch (DocumentException e) {
			// Callers see only InternalFrameworkException, with the PDF error as its cause.
			throw new InternalFrameworkException("Erro a gerar o comprovativo de morada", e);
		}
		DocumentResponseGenericImpl response = new DocumentResponseGenericImpl("ComprovativoMoradaCGD.pdf", "application/pdf");
		response.setData(pdf.toByteArray());
		return response;
	}
}
