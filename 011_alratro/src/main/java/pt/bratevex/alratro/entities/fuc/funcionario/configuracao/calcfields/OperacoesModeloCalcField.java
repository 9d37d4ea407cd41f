/*
 * Grid calculated field that renders two action links for each Configuracao, separated by a pipe.
 * The first opens the ConfigurarModelo stage with the configuration id, school-year code and
 * institution code as parameters. The second calls the page's copiarFuc script. The column is not
 * sortable.
 */
package pt.bratevex.alratro.entities.fuc.funcionario.configuracao.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.fuc.funcionario.configuracao.ConfigurarModelo;
import pt.bratevex.alratro.model.data.fuc.Configuracao;

public class OperacoesModeloCalcField extends AbstractCalcField {

	Map<String, String> stageMessages;
	
	public OperacoesModeloCalcField(Map<String, String> stageMessages){
		this.stageMessages = stageMessages;
	}
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record) {
		
		String result = "";
		
		Configuracao config = (Configuracao) record;
		
		// Without an institution, the parameter is still appended, with the text null, as in
		// &codeInstituic=null.
		String codeInsticuicao = (config.getTableInstituic() != null ? config.getTableInstituic().getCodeInstituic().toString() : null);
		
		// Each link uses the same message for its text and its title. The record must have a
		// school year, because getTableLectivo is dereferenced without a check.
		result = TagLibUtils.getLink(
		TagLibUtils.getStageLinkWithParameters(ConfigurarModelo.class.getSimpleName(), "&configuracaoId=" + config.getId() + "&anoLectivo="
				+ config.getTableLectivo().getCodeLectivo() + "&codeInstituic=" + codeInsticuicao), null, stageMessages
				.get("configuracoesGridConfigurar"), stageMessages.get("configuracoesGridConfigurar"), null, null)
				+ " | "
				+ TagLibUtils.getLink("javascript:copiarFuc()", null, stageMessages.get("configuracoesGridCopiar"),
						stageMessages.get("configuracoesGridCopiar"), null, null);
		
		return result;
	}

}
