/*
 * Gives "true" or "false" for each grid row from CSERules.validarAcessoAcoesAvaliacoesTurma. That
 * call combines the row's DOC_ALT_EPO column with the docente and funcionario settings and flags
 * fixed at construction. negateCondition can invert the answer.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao.calcfields;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.utils.config.ConfigurationException;

public class ConfigAlterarMomentoReadonlyCalcField extends AbstractCalcField {

	final boolean isDocente;
	final boolean isFuncionario;
	
	String configValueDocente;
	Boolean configValueFuncionario;
	CSERules cserules;
	boolean negateCondition;

	public ConfigAlterarMomentoReadonlyCalcField(CSERules cseRules, boolean negateCondition, String configValueDocente, boolean isDocente, Boolean configValueFuncionario, boolean isFuncionario) {
		this.cserules = cseRules;
		this.negateCondition = negateCondition;
		
		this.isDocente = isDocente;
		this.isFuncionario = isFuncionario;
		this.configValueDocente = configValueDocente;
		this.configValueFuncionario = configValueFuncionario;
	}
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		
		GenericBeanAttributes r = (GenericBeanAttributes) record;
		
		try {
			// DOC_ALT_EPO counts as set only when it is exactly the string true; null, TRUE or S
			// all pass false.
			boolean condicao = cserules.validarAcessoAcoesAvaliacoesTurma(
				"true".equals(r.getAttributeAsString("DOC_ALT_EPO")), configValueDocente, isDocente, configValueFuncionario, isFuncionario
			);
			
			// Example: the rules return true and negateCondition is true, so the cell gets
			// "false".
			if (negateCondition)
				condicao = !condicao;
			
			return Boolean.toString(condicao);
		} catch (Exception e) {
			// On validation failure, fall back to the un-negated default
			return Boolean.toString(negateCondition);
		}
	}	
}
