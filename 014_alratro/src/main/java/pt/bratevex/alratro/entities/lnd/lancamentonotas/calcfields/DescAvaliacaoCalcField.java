package pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.lnd.PautaData;
import pt.bratevex.utils.common.DateUtils;

public class DescAvaliacaoCalcField extends AbstractCalcField{

	public DescAvaliacaoCalcField() {
	}

	/** The pautas' stage gives its model: the record (PautaData) already holds what is shown. */
	public DescAvaliacaoCalcField(ISIGESInstance alratro) {
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String result = null;
		PautaData pautaData = (PautaData)record;
		result = pautaData.getDescAvaliacao();
		String dateAsString = null;
		// The time is shown only when the date's text is longer than 10 characters and contains no
		// midnight time " 00:00:00". Otherwise only the date is shown.
		if(pautaData.getDateAvalia() != null && pautaData.getDateAvalia().toString().length() > 10 && !pautaData.getDateAvalia().toString().contains(" 00:00:00")) {
			dateAsString = DateUtils.simpleDateTimeToString(pautaData.getDateAvalia());
		}else if(pautaData.getDateAvalia() != null) {
			dateAsString = DateUtils.simpleDateToString(pautaData.getDateAvalia());
		}
		// Both parts give "desc | date". Only a date gives the date alone. No date leaves the
		// description, which may be null.
		if(result != null && dateAsString != null) {
			result += " | " + dateAsString;
		}else if(dateAsString != null) {
			result = dateAsString;
		}
		return result;
	}
	

}
