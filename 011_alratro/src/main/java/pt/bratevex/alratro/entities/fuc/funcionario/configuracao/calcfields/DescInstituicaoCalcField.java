/*
 * Grid calculated field that shows the institution description of a Configuracao record and sorts
 * on the related institution's description column. When the configuration has no institution, it
 * shows a stage message instead.
 */
package pt.bratevex.alratro.entities.fuc.funcionario.configuracao.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.fuc.Configuracao;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.utils.common.StringUtils;

public class DescInstituicaoCalcField extends AbstractCalcField {
	
	ISIGESInstance 		alratro;
	Map<String, String> stageMessages;
	
	public DescInstituicaoCalcField(ISIGESInstance alratro, Map<String, String> stageMessages){
		this.stageMessages = stageMessages;
		this.alratro = alratro;
	}
	
	@Override
	public String getOrderByField() {
		// The sort path is the entity's simple class name with its first letter lowered, plus the
		// property, giving tableInstituic.descInstituic.
		return StringUtils.toLowerFirstChar(TableInstituic.class.getSimpleName())
			 + "."
			 + "descInstituic";
	}

	@Override
	public String getValue(Object record) {
		
		Configuracao configuracao = (Configuracao) record;
		
		// A configuration without an institution shows the stage message stored under the
		// TODAS_INSTIUICAO key instead of a description.
		if(configuracao.getTableInstituic() == null){
			return stageMessages.get("TODAS_INSTIUICAO");
		}
		
		return configuracao.getTableInstituic().getDescInstituic();
	}

}
