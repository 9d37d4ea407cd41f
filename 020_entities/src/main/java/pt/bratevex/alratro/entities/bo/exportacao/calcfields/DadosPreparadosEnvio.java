/*
 * Grid calculated field that flags each student record with "1" when the SASIS rules report its
 * academic data as filled in, and "0" otherwise.
 */
package pt.bratevex.alratro.entities.bo.exportacao.calcfields;

import java.util.Map;

import pt.business.rules.SASISRules;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_cse.SasisAluno;
import pt.bratevex.utils.config.ConfigurationException;

public class DadosPreparadosEnvio extends AbstractCalcField {

	Map<String, String>				messages;
	SASISRules			sasisRules	= null;

	public DadosPreparadosEnvio(Map<String, String> messages, SASISRules sasisRules) {
		this.messages = messages;
		this.sasisRules = sasisRules;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		// "0" stands unless the rules check passes, and a record that is not a SasisAluno fails
		// the cast with a ClassCastException before any check runs.
		String value = "0";
		SasisAluno sasisAluno = (SasisAluno) record;
		if (sasisRules.hasDadosAcademicosPreenchidos(sasisAluno)) {
			value = "1";
		}
		return value;
	}

}
