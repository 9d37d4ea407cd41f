/*
 * Serves an AJAX grid of access requirement records (ReqAcessoLect) for one course, plan, branch
 * and cycle, whose keys arrive as request parameters. getRequisitosAcessoLetivo builds the grid
 * response over every ReqAcessoLect field plus the joined course-data keys, filters on the four
 * keys and turns on REST action handling. For a POST it also writes the four keys and a fixed
 * CODEFONTE into the attribute map read from the JSON body. Rows are ordered by codeLectivo,
 * newest first by default.
 */
package pt.bratevex.alratro.entities.msd.curso;

import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.suplemento.ReqAcessoLect;

@StageDefinition(name = "Requisitos Acesso Letivo", service = "MSDService")
@BusinessNode(name = "AlraTro BO/MSD/Gestão dados curso/Dados estatísticos")
@View(target = "msd/curso/RequisitosAcessoLetivo.jsp")
@Callback
public class RequisitosAcessoLetivo   extends AbstractALRATROStage {

	@Parameter
	protected Long codeCiclo;
	
	/**
	 * codeCurso, codePlano, codeRamo and numberCiclo must all be non-null for the AJAX handler to
	 * return a grid.
	 */
	@Parameter
	protected Long codeCurso;
	
	@Parameter
	protected Long codePlano;
	
	@Parameter
	protected Long codeRamo;
	
	@Parameter
	protected Long numberCiclo;

	/**
	 * Filled from the requisitosAcessoLetivoForm submission, which must also carry reqAcesso.
	 */
	@ParameterBean(linkToForm="requisitosAcessoLetivoForm", additionalRequiredFields="reqAcesso") 
	protected ReqAcessoLect reqAcessoLect;
    	
	@OnAJAX("getRequisitosAcessoLetivo")
	public IJSONResponse getRequisitosAcessoLetivo() {
	
		// If any of the four keys is missing, the handler returns null instead of a grid, so it
		// never builds a query without all four filters.
		if(codeCurso!=null && codePlano!=null && codeRamo!=null && numberCiclo!=null) {
		
			JSONResponseDataSetGrid<ReqAcessoLect> response = new JSONResponseDataSetGrid<ReqAcessoLect>(ReqAcessoLect.getDataSetInstance());
						
			response.addFields(ReqAcessoLect.Fields.values());
			response.addField(ReqAcessoLect.FK().dadosCurso().id().CODECURSO(), JoinType.NORMAL);
			response.addField(ReqAcessoLect.FK().dadosCurso().id().CODEPLANO(), JoinType.NORMAL);
			response.addField(ReqAcessoLect.FK().dadosCurso().id().CODERAMO(), JoinType.NORMAL);
			response.addField(ReqAcessoLect.FK().dadosCurso().id().NUMBERCICLO(), JoinType.NORMAL);
			// CODEFONTE is selected but, unlike the other four joined keys, is not used as a
			// filter.
			response.addField(ReqAcessoLect.FK().dadosCurso().id().CODEFONTE(), JoinType.NORMAL);
			
			
			// Each Long key is compared in its string form. For example, codeCurso 42 becomes the
			// filter value "42".
			response.addFilter(new Filter(ReqAcessoLect.FK().dadosCurso().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
			response.addFilter(new Filter(ReqAcessoLect.FK().dadosCurso().id().CODEPLANO(), FilterType.EQUALS, codePlano.toString()));
			response.addFilter(new Filter(ReqAcessoLect.FK().dadosCurso().id().CODERAMO(), FilterType.EQUALS, codeRamo.toString()));
			response.addFilter(new Filter(ReqAcessoLect.FK().dadosCurso().id().NUMBERCICLO(), FilterType.EQUALS, numberCiclo.toString()));

						
			response.setHandleRESTActions(true, true, true, true, null);
			// Only for POST are the body attributes completed with the key values below.
			if(context.getRequest().getRestAction() == RESTAction.POST) {
				
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				
				// The parameter values replace any values the body sent for these keys, so the map
				// always holds the request's course, plan, branch and cycle.
				params.put(ReqAcessoLect.FK().dadosCurso().id().CODECURSO(), codeCurso.toString());
				params.put(ReqAcessoLect.FK().dadosCurso().id().CODEPLANO(), codePlano.toString());
				params.put(ReqAcessoLect.FK().dadosCurso().id().CODERAMO(), codeRamo.toString());
				params.put(ReqAcessoLect.FK().dadosCurso().id().NUMBERCICLO(), numberCiclo.toString());
				// On POST, CODEFONTE is always set to the literal "1".
				params.put(ReqAcessoLect.FK().dadosCurso().id().CODEFONTE(), "1");
			}
			
			
			
			response.addDefaultSort(new Sort(SortMode.DESCENDING, "codeLectivo"));
			
			return response;
		}
		
		return null;
	}

}
