package pt.bratevex.alratro.entities.netpa.notas;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;

/**
 * Classe base para calculos da tabela de notas publicas
 */
public abstract class AbstractNotaPublicaCalc extends AbstractCalcField {
	
	/**
	 * Instance handle shared by subclasses; the constructor here never sets it, so each subclass
	 * must assign it before use.
	 */
	ISIGESInstance	alratro;
	
	public AbstractNotaPublicaCalc() {
		super();
	}
}
