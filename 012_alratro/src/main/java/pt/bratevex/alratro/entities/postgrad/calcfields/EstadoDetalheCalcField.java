/*
 * Builds a one-line grid text for a Mestrados record: the thesis situation description, the date
 * the situation applies from, and the grade with its qualitative label when present. The column
 * cannot be sorted because no order-by field is given.
 */
package pt.bratevex.alratro.entities.postgrad.calcfields;

import java.text.DecimalFormat;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.utils.common.DateUtils;

public class EstadoDetalheCalcField extends AbstractCalcField {

	protected String language;

	public EstadoDetalheCalcField(String language) {
		this.language = language;
	}

	/** The lists build it without a language: the value written does not depend on one. */
	public EstadoDetalheCalcField() {
		this(null);
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		Mestrados formacaoAvancada = (Mestrados) record;
		StringBuffer buffer = new StringBuffer();

		buffer.append(formacaoAvancada.getTableSitTese().getDescSitTese());

		// Code "C" uses the end date and any other situation uses the situation date, so at most
		// one date is appended.
		if (formacaoAvancada.getDateFim() != null && "C".equals(formacaoAvancada.getTableSitTese().getCodeSitTese())) {
			buffer.append(" em " + DateUtils.simpleDateToString(formacaoAvancada.getDateFim()));
		}

		if (formacaoAvancada.getDateSitTese() != null 
			&& !"C".equals(formacaoAvancada.getTableSitTese().getCodeSitTese())) {
			buffer.append(" em " + DateUtils.simpleDateToString(formacaoAvancada.getDateSitTese()));
		}

		if (formacaoAvancada.getNumberMestrado() != null) {
			// The pattern pads to two integer and two decimal digits, so 7.5 becomes "07.50" with
			// the default locale's decimal separator.
			DecimalFormat df = new DecimalFormat("00.00");
			buffer.append(" | " + df.format(formacaoAvancada.getNumberMestrado()));
			if (formacaoAvancada.getTableQualita() != null)
				buffer.append(" (" + formacaoAvancada.getTableQualita().getDescQualita() + ")");
		}
		return buffer.toString();

	}

}
