/*
 * Works as a grid calculated field in two steps: prepareData scans every row once and picks the
 * current tier, then getValue, called once per row, marks only the rows whose numberMaxInsc equals
 * that tier. The choice is held in escalaoCorrente, so prepareData must run on the full result set
 * before the rows are rendered, and each call resets the previous choice.
 */
package pt.bratevex.alratro.entities.csenet.situacaoaluno;

import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.rules.PrescricaoInfo;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Marks the lapse rule row the student is in now: the one with the smallest number of enrolments
 * ("numberMaxInsc") not below the enrolments he has had. Past the last row, the last row is his.
 */
public class PrescricaoInfoCalcField extends AbstractCalcField {

	private static final String NUMERO_INSCRICOES = "numberMaxInsc";

	private PrescricaoInfo prescricaoInfo;

	/**
	 * Null until prepareData finds a tier; while it is null, getValue marks no row.
	 */
	private Long escalaoCorrente = null;

	public PrescricaoInfoCalcField(PrescricaoInfo prescricaoInfo) {
		this.prescricaoInfo = prescricaoInfo;
	}

	@Override
	public String getOrderByField() {
		return NUMERO_INSCRICOES;
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		escalaoCorrente = null;
		// With no student count or no rows, nothing is marked.
		if (prescricaoInfo == null || prescricaoInfo.getNumeroInscricoes() == null || results == null)
			return;

		long inscricoes = prescricaoInfo.getNumeroInscricoes();
		Long maior = null;
		for (IBeanAttributes record : results) {
			Long numero = toLong(record.getAttribute(NUMERO_INSCRICOES));
			if (numero == null)
				continue;
			// Example: with tiers 2, 4 and 6 and 3 enrolments, 4 is the smallest tier not below 3.
			// With 7 enrolments no tier qualifies, and the largest, 6, is taken after the loop.
			if (numero >= inscricoes && (escalaoCorrente == null || numero < escalaoCorrente))
				escalaoCorrente = numero;
			if (maior == null || numero > maior)
				maior = numero;
		}
		if (escalaoCorrente == null)
			escalaoCorrente = maior;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		Long numero = toLong(((IBeanAttributes) record).getAttribute(NUMERO_INSCRICOES));

		if (numero != null && numero.equals(escalaoCorrente))
			return "<img width=\"20\" class=\"valign\" src=\"img/positive.png\"/>";

		return "";
	}

	private static Long toLong(Object value) {
		if (value == null)
			return null;
		if (value instanceof Number)
			return ((Number) value).longValue();
		try {
			// Text values are trimmed and parsed; anything that fails to parse counts as no
			// number, so that row is skipped and never marked.
			return Long.valueOf(value.toString().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

}
