/*
 * Writes a ReferenciasMBData onto the Multibanco references PDF form through an iText PdfStamper.
 * The header fields go first, then one numbered group of fields per account item, until the form
 * has no more numbered fields.
 */
package model.sia.dao;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfStamper;

import model.cxa.ItemContaCorrenteData;

/**
 * Fills the Multibanco references to pay with its data.
 */
public class ReferenciasMBPDFHome extends ReferenciasMBHome {

	private static final ReferenciasMBPDFHome home = new ReferenciasMBPDFHome();

	public static ReferenciasMBPDFHome getHome() {
		return home;
	}

	/** The form is only written, never read back. */
	@Override
	public ReferenciasMBData getData(AcroFields form) {
		return null;
	}

	@Override
	public void insert(PdfStamper stamp, ReferenciasMBData data) {
		// setFields is given alternating name and value arguments, so each field name must stay
		// directly before its value.
		setFields(stamp, FIELD_CD_ALUNO, data.getCdAluno(), FIELD_NOME, data.getNome(), FIELD_LECTIVO, data.getLectivo(),
				FIELD_CD_RAMO, data.getCdRamo(), FIELD_DS_RAMO, data.getDsRamo(), FIELD_CD_CURSO, data.getCdCurso(), FIELD_DS_CURSO, data.getDsCurso(),
				FIELD_NOME_INSTITUICAO, data.getNomeInstituicao());
		int n = 1;
		for (ItemContaCorrenteData item : data.getItems()) {
			// Stops at the first missing refMBn field. With a form holding refMB1 to refMB3 and
			// five items, items four and five are not written.
			if (!stamp.getAcroFields().getFields().containsKey(FIELD_ITEM_REF_MB + n))
				break;
			setFields(stamp, FIELD_ITEM_REF_MB + n, item.getRefMB(), FIELD_ITEM_NR_ENTIDADE + n, item.getNrEntidade(), FIELD_ITEM_VALOR_REF_MB + n,
					item.getValorRefMB(), FIELD_ITEM_DATA_LIMITE + n, item.getDataLimite(), FIELD_ITEM_DESCRICAO + n, item.getDescricao());
			n++;
		}
	}
}
