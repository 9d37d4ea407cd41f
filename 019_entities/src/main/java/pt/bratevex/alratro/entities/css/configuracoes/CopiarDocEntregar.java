/*
 * Backs a stage view whose form requires three parameters: an origin year, a destination year and
 * the contingents. Its one AJAX handler feeds a combo box that lists only the contingents that
 * have rows in the CSS.T_DOC_ENTREGAR table for the origin year.
 */
package pt.bratevex.alratro.entities.css.configuracoes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.alratro.model.data.css.TableContigente;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Cópia Documentos Entregar", service = "CSSConfiguracoesService")
@BusinessNode(name = "AlraTro BO/CSS/Configuracoes/Cópia Documentos Entregar")
@View(target = "css/configuracoes/CopiarDocEntregar.jsp")
public class CopiarDocEntregar {

	@Parameter(constraints = "required", linkToForm = "copiarDocEntregarForm")
	protected String codeLetivoOrigem;

	@Parameter(constraints = "required", linkToForm = "copiarDocEntregarForm")
	protected String codeLetivoDestino;
	
	@Parameter(constraints = "required", linkToForm = "copiarDocEntregarForm")
	protected String contingentes;
	
	/**
	 * Returns null, and so no options, while the origin year is blank.
	 */
	@OnAJAX("contingentesAJAX")
	public IJSONResponse getContingentesDocEntrega() {

		JSONResponseDataSetComboBox<TableContigente> response = null;

	    if(StringUtils.isNotBlank(codeLetivoOrigem)){ 
		// Each option shows descContigente, and the options are ordered by codeContigente.
		response = new JSONResponseDataSetComboBox<TableContigente>((IDataSet<TableContigente>) TableContigente.getDataSetInstance(), "descContigente", false).setOrderByField("codeContigente");
		// All TableContigente fields go into the response, along with the display field.
		response.addFields(TableContigente.Fields.values());
		// The school year is written as an escaped SQL literal
		response.addFilter(new Filter(FilterType.SQL,"CD_CONTIGENTE in (SELECT DISTINCT CD_CONTIGENTE from CSS.T_DOC_ENTREGAR WHERE CD_LECTIVO = '"+codeLetivoOrigem.replace("'", "''")+"') "));
	    }
		return response;
	}
}
