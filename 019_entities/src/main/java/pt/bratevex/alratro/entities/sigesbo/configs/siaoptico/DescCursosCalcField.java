package pt.bratevex.alratro.entities.sigesbo.configs.siaoptico;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.sia_optico.DocInscricao;
import pt.bratevex.utils.config.ConfigurationException;

public class DescCursosCalcField extends AbstractCalcField {
	
	public static final String CURSOS_SELECIONADOS = " cursos selecionados";
	public static final String TODOS = "Todos";

	@Override
	public String getOrderByField() {
		return null;
	}	
	
	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		DocInscricao docInscricao = (DocInscricao) record;
		if (docInscricao.getCursos() == null) {
			return TODOS;
		} else {
			// An empty string still counts as one, since split returns a single empty element;
			// trailing commas are dropped, so "1,2," counts two.
			return String.valueOf(docInscricao.getCursos().split(",").length) + CURSOS_SELECIONADOS;  
		}
	}

}
