/*
 * Computes two display columns for NumeracaoDoc grid rows, chosen by column id. The document type
 * description comes from TipoDocEnum. For the series type, "P" reads "Primária" and any other
 * value reads "Secundária". Any other column id gets null.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.cxa;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cxa.NumeracaoDoc;
import pt.bratevex.utils.config.ConfigurationException;

public class NumeracaoDocCalcField extends AbstractCalcField {
	
	private static final String DESC_TIPO_DOC = "dsTipoDoc";
	private static final String DESC_TIPO_SERIE = "dsTipoSerie";

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		NumeracaoDoc numeracaoDoc = (NumeracaoDoc) record;
		
		if (calcFieldID.equals(DESC_TIPO_DOC)) {
			// The stored code is matched to an enum constant name, e.g. "NC" gives "Nota de
			// crédito".
			return TipoDocEnum.findByDesc(numeracaoDoc.getId().getTipoDoc()).getDsTipoDoc();
		}
		
		if (calcFieldID.equals(DESC_TIPO_SERIE)) {
			return numeracaoDoc.getTipoSerie().equals("P") ? "Primária" : "Secundária";
		}
		
		return null;
	}
}
