package pt.bratevex.alratro.entities.sigesbo.configs.cxa;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.cxa.NumeracaoDoc;

/**
 * Tarefas > Emissão de receita em excesso > Séries de faturação
 */
@StageDefinition(name = "Séries de Faturação Processo", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/CXA/Tarefas/Emissão de receita em excesso/Séries de faturação")
@View(target = "sigesbo/cxa/SeriesFaturacaoProcesso.jsp")
@Callback
public class SeriesFaturacaoProcesso {

	/** ATributos para o form do pedido **/

	@Parameter(linkToForm = "numeracaoDocGridForm", defaultValue = "true")
	public Boolean atualFilter;

	@OnAJAX("buscarNumeracaoDoc")
	public IJSONResponse getNumeracaoDoc() {
		
		JSONResponseDataSetGrid<NumeracaoDoc> response = new JSONResponseDataSetGrid<NumeracaoDoc>(NumeracaoDoc.getDataSetInstance());
		
		response.addFields(NumeracaoDoc.Fields.values());
		response.addField(NumeracaoDoc.FK().ifinanceira().IDIFINANCEIRA());
		response.addField(NumeracaoDoc.FK().ifinanceira().NOME());
		response.addField(NumeracaoDoc.FK().id().TIPODOC());
		
		NumeracaoDocCalcField calcField = new NumeracaoDocCalcField();
		response.addCalculatedField("dsTipoDoc", calcField);
		response.addCalculatedField("dsTipoSerie", calcField);
		
		// These codes are all TipoDocEnum constant names, so the dsTipoDoc lookup finds each of
		// them.
		response.addFilter(new Filter(FilterType.SQL, "this_.TIPO_DOC IN ('F', 'R', 'NC')"));
		response.addFilter(new Filter(FilterType.SQL, "this_.TIPO_SERIE NOT IN ('R', 'I', 'C')"));
		
		if (atualFilter) {
			// An open end date counts as today. A missing upper limit makes the bound the last
			// number plus one, so such a series is kept. Example: last number 50 with limit 50 is
			// excluded, while last number 50 with limit 100 or with no limit is kept; a missing
			// last number counts as 0.
			response.addFilter(new Filter(NumeracaoDoc.FK().id().TIPODOC(), FilterType.SQL, " TRUNC(SYSDATE) BETWEEN DT_INICIAL AND NVL(DT_FINAL, SYSDATE) AND NVL(NR_ULT_DOC, 0) < NVL(LIM_SUPERIOR, NVL(NR_ULT_DOC, 0)+1)"));
		}
		
		response.setHandleRESTActions(true, false, true, false, null);
		
		response.sortBy(NumeracaoDoc.FK().id().IDIFINANCEIRA(), SortMode.ASCENDING);
		response.sortBy(NumeracaoDoc.FK().id().TIPODOC(), SortMode.ASCENDING);
		response.sortBy(NumeracaoDoc.FK().id().IDSERIE(), SortMode.ASCENDING);
		
		return response;
	}
}
