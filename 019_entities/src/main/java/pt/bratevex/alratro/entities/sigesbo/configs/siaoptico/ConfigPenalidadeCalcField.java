/*
 * Computes two display-only columns of the penalty grid from one ConfigCurso row. getValue
 * switches on the column id. For periodos it joins the day counts of periods 1 to 5 that are not
 * null into one line of text. For linkCopiarPenalidadeInscricao it builds a link that calls a page
 * script with the course id and name. Any other id gives null. Labels come from the messages map
 * the grid handler passes in.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.siaoptico;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.sia_optico.ConfigCurso;
import pt.bratevex.utils.config.ConfigurationException;

public class ConfigPenalidadeCalcField extends AbstractCalcField {
	private static final String LINK_COPIAR_PENALIDADE = "linkCopiarPenalidadeInscricao";
	private static final String PERIODOS = "periodos";
	
	private Map<String, String> messages;
	
	public ConfigPenalidadeCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	public String getOrderByField() {
		// Returning null supplies no sort field for these computed columns.
		return null; 
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		// The cast assumes every record is a ConfigCurso; any other type throws
		// ClassCastException.
		ConfigCurso configCurso = (ConfigCurso)record;
		if(calcFieldID.equals(PERIODOS)) {
			StringBuilder sb = new StringBuilder();
			// Example: only periods 1 and 3 are set, to 10 and 30. The result is "1º <periodAplic>
			// 10 <diasAposDtRef> | 3º <periodAplic> 30 <diasAposDtRef>". If period 1 is null, the
			// text starts with " | ".
			if(configCurso.getNumberDias1periodo() != null) {
				sb.append("1º ").append(messages.get("periodAplic")).append(" ").append(configCurso.getNumberDias1periodo()).append(" ").append(messages.get("diasAposDtRef"));
			}
			if(configCurso.getNumberDias2periodo() != null) {
				sb.append(" | 2º ").append(messages.get("periodAplic")).append(" ").append(configCurso.getNumberDias2periodo()).append(" ").append(messages.get("diasAposDtRef"));
			}
			if(configCurso.getNumberDias3periodo() != null) {
				sb.append(" | 3º ").append(messages.get("periodAplic")).append(" ").append(configCurso.getNumberDias3periodo()).append(" ").append(messages.get("diasAposDtRef"));
			}
			if(configCurso.getNumberDias4periodo() != null) {
				sb.append(" | 4º ").append(messages.get("periodAplic")).append(" ").append(configCurso.getNumberDias4periodo()).append(" ").append(messages.get("diasAposDtRef"));
			}
			if(configCurso.getNumberDias5periodo() != null) {
				sb.append(" | 5º ").append(messages.get("periodAplic")).append(" ").append(configCurso.getNumberDias5periodo()).append(" ").append(messages.get("diasAposDtRef"));
			}
			
			// When all five counts are null this is an empty string, not null.
			return sb.toString();
		}
		// String.valueOf turns a null course name into the text "null". Backslashes are doubled
		// before quotes are escaped, so the backslash added before a quote is not doubled again.
		if(calcFieldID.equals(LINK_COPIAR_PENALIDADE)) {
			// Escape the course name so it can be safely embedded in a javascript string literal
			String nameCurso = String.valueOf(((ConfigCurso)record).getCursos().getNameCurso()).replace("\\", "\\\\").replace("'", "\\'");
			// The target is a javascript: URL that passes the course id and the escaped name, each
			// in single quotes, to openDialogCopiaPenalidade.
			return TagLibUtils.getLink("javascript:openDialogCopiaPenalidade('" + ((ConfigCurso)record).getCursosId() + "', '" + nameCurso + "')", null, messages.get("copia"), messages.get("linkCopiarPenalidade"), null, null);
		}
		
		return null;
	}

}
