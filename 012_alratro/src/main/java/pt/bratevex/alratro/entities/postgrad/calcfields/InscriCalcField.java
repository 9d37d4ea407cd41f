/*
 * Computes display text for two calculated grid columns of an Inscri record, picked by the column
 * ID passed to getValue. The language given at construction is passed to the rules lookup for the
 * type column. Any exception while computing is logged with the record and column ID, and the cell
 * then gets null.
 */
package pt.bratevex.alratro.entities.postgrad.calcfields;

import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.log.LogLevel;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;

public class InscriCalcField extends AbstractCalcField {

	private String language;

	public InscriCalcField(String language) {
		this.language = language;
	}
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		Inscri inscri = (Inscri) record;
		
		try {
			
			if ("ucDesc".equals(calcFieldID)) {
				// Builds "<lectivo description> | [<discipline code>] <discipline description>",
				// reading the year and discipline codes from the record's composite ID.
				return ALRATROStoredProcedures.getAnoLectivoDescription(inscri.getId().getCodeLectivo()) + " | [" + inscri.getId().getCodeDiscip() + "] " + inscri.getTableDiscip().getDescDiscip();
			}
			else if ("ucType".equals(calcFieldID)) {
				return CSEPostGradRules.getInstance(new ALRATRODirectoryImpl(null)).getInscriTipos(inscri, language);
			}
			else return null;
			
		} catch (Exception e) {
			// The exception is only logged, not thrown, so control falls through to the final
			// return null.
			new BusinessException("Erro a calcular os detalhes de uma inscrição", e).
				addToExceptionContext("Inscrição", inscri).
				addToExceptionContext("Campo a calcular", calcFieldID).
				log(LogLevel.ERROR);
		}
		return null;
	}
}
