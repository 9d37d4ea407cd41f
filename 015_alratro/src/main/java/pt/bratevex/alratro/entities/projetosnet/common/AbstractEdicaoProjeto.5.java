package pt.bratevex.alratro.entities.projetosnet.common;

import java.math.BigDecimal;
import java.util.Map;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.GestaoOrcamentoExecutadoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.OrdenarEntidadeFinanciadoraProjetoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ParceiroProjetoNameCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.SaldoOrcamentoProjetoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ValorTotalOrcamentoProjetoCalc;
import pt.bratevex.alratro.model.data.cse.TableGrupos;
import pt.bratevex.alratro.model.data.web_projeto.ProjAreaFos;
import pt.bratevex.alratro.model.data.web_projeto.ProjEntidFin;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento;
import pt.bratevex.alratro.model.data.web_projeto.ProjParceiro;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;

public abstract class AbstractEdicaoProjeto extends AbstractEdicao
{
	
	@Parameter
	protected Long 					idParceiro;
	
    @Parameter ( linkToForm = "projetoCaracterizacaoForm", scope = ParameterScope.SESSION )
	protected Long 					projetoId;
    
    private ProjOrcamento 			orcamento = null;
    
    private Projeto projeto = null;

	
	/**
	 * Obter dados para a grelha das entidades financiadoras do projeto
	 * @return
	 * @throws MissingContextException
	 * @throws DataSetException
	 * @throws RuleGroupException
	 */
	@OnAJAX ( "projetoEntidadesFinanciadoras" )
	public IJSONResponse getProjetoEntidadesFinanciadoras() throws MissingContextException, DataSetException, RuleGroupException
	{
		// Data is served only when the request sends loaddata=1. Otherwise an empty grid response
		// is returned.
		if(context.getRequest().getParameters().get("loaddata") != null && context.getRequest().getParameters().get("loaddata").toString().equals("1"))
		{
			
			JSONResponseDataSetGrid<ProjEntidFin> response = new JSONResponseDataSetGrid<ProjEntidFin>(
				ProjEntidFin.getDataSetInstance()
			);
			
			//Definir campos da grelha
			response.setFields(ProjEntidFin.Fields.values());
			//Atributos adicionais para preenchimento do picker
			response.addField(ProjEntidFin.FK().tableProjEntidade().ID());
			response.addField(ProjEntidFin.FK().tableProjEntidade().NOME());
			
			response.addCalculatedField("ordenarEntidadeFinanciadoraProjetoCalc",new OrdenarEntidadeFinanciadoraProjetoCalc(messages));
			   
			// Without a project id the filter uses "-1", which yields an empty grid instead of an
			// unfiltered one.
			if(projeto.getId() != null) 
				response.addFilter(new Filter(ProjEntidFin.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString()));
			else
				response.addFilter(new Filter(ProjEntidFin.FK().projeto().ID(),FilterType.EQUALS, "-1"));
			
			// The grid itself handles REST create, read, update and delete. The POST and PUT
			// branches below only adjust values before or around that handling.
			response.setHandleRESTActions(true, true, true, true, null);
			
			response.addMandatorySort(new Sort(SortMode.ASCENDING,"ordem"));
			
			Query<ProjEntidFin> datasetQuery = response.getDataSet().query().addFilter(new Filter(ProjEntidFin.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString()));
			// Listeners de insercao de novo registo
			if (RESTAction.POST.equals(context.getRequest().getRestAction())) 
			{
				
				Integer ordem = 1;
				
				// A new entry goes after the current highest order. For example, with orders 1, 2
				// and 5, the new entry gets 6. When the project has no entries, it starts at 1.
				if (datasetQuery.count() > 0)
					ordem = new Integer(datasetQuery.sortBy("ordem", SortMode.DESCENDING).singleValue().getAttributeAsString("ORDEM")) + 1;
			
				// Only the first financing entity of a project defaults to covering 100% of both
				// the requested and the granted totals.
				if(datasetQuery.count() == 0)
				{
					response.addDefaultValueForNewRecords("pctSolRelTotal", "100");
					response.addDefaultValueForNewRecords("pctRelTotal", "100");
				}
				
				// The order is written into the attributes read from the request body, so the
				// inserted record carries it. This relies on the grid using this same map when it
				// handles the POST.
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				params.put("ordem", ordem.toString());
			}
			else if (RESTAction.PUT.equals(context.getRequest().getRestAction()) && datasetQuery != null)
			{
				// The stored record is loaded and filtered by both id and current project, so an
				// id from another project finds nothing. Only the percentage and amount attributes
				// present in the request body are copied onto it. Other attributes keep their
				// stored values.
				ProjEntidFin entidadeFinanciadoraOriginal = response.getDataSet().query().addJoin(ProjEntidFin.FK().projeto(),JoinType.NORMAL).addJoin(ProjEntidFin.FK().tableProjEntidade(),JoinType.LEFT_OUTER_JOIN).addFilter(new Filter("id", FilterType.EQUALS, context.getRequest().getParameter("id").toString())).addFilter(new Filter(ProjEntidFin.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString())).singleValue();
				
				Object accaoOrdenarEntidadeFinanciadoraObj = context.getRequest().getParameter("ordenar_entidade_financiadora");
				
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				
				
				if (params.containsKey("pctSolRelTotal"))
					((ProjEntidFin)entidadeFinanciadoraOriginal).setAttributeFromString("pctSolRelTotal",params.get("pctSolRelTotal"));
				
				if (params.containsKey("vlMontanteSolicitado"))
					((ProjEntidFin)entidadeFinanciadoraOriginal).setAttributeFromString("vlMontanteSolicitado",params.get("vlMontanteSolicitado"));
				
				if (params.containsKey("pctRelTotal"))
					((ProjEntidFin)entidadeFinanciadoraOriginal).setAttributeFromString("pctRelTotal",params.get("pctRelTotal"));
				
				if (params.containsKey("vlMontante"))
					((ProjEntidFin)entidadeFinanciadoraOriginal).setAttributeFromString("vlMontante",params.get("vlMontante"));

				
				// Ao arrastar pode-se alterar a ordem das entidades financiadoras
				if(accaoOrdenarEntidadeFinanciadoraObj != null)
				{
					Integer ordemPretendida = -1;
					FilterType filtroOrdem = null;
					SortMode sortOrdem = null;

					
					String accaoOrdenarEntidadeFinanciadora = accaoOrdenarEntidadeFinanciadoraObj.toString();
					
					// The minimum order is queried but only the maximum takes part in the decision
					// below. The "first" check compares against the literal "1".
					Integer ordemMinimaGeral = new Integer(ProjEntidFin.getDataSetInstance().query().addFilter(new Filter(ProjEntidFin.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString())).sortBy("ordem", SortMode.ASCENDING).singleValue().getAttributeAsString("ORDEM"));
					Integer ordemMaximaGeral = new Integer(datasetQuery.sortBy("ordem", SortMode.DESCENDING).singleValue().getAttributeAsString("ORDEM"));
					Integer ordemAtual = entidadeFinanciadoraOriginal.getOrdem().intValue();
					
					// An entry already at order 1 cannot move up with "+1", and the entry at the
					// highest order cannot move down with "-1". Either case leaves ordemPretendida
					// at -1, so no swap happens and only the edited values are saved.
					if(entidadeFinanciadoraOriginal.getAttributeAsString("ORDEM").equals("1") && accaoOrdenarEntidadeFinanciadora.equals("+1"))
						ordemPretendida = -1;
					
					else if(entidadeFinanciadoraOriginal.getAttributeAsString("ORDEM").equals(ordemMaximaGeral.toString()) && accaoOrdenarEntidadeFinanciadora.equals("-1"))
						ordemPretendida = -1;
						
					else if(accaoOrdenarEntidadeFinanciadora.equals("+1"))
					{
						// "+1" means moving up the list, which lowers the order number. "-1" means
						// moving down, which raises it.
						ordemPretendida = ordemAtual - 1;
						filtroOrdem = FilterType.LESSER_OR_EQUALS_THAN;
						sortOrdem = SortMode.DESCENDING;
					}
					else if (accaoOrdenarEntidadeFinanciadora.equals("-1"))
					{
						ordemPretendida = ordemAtual + 1;
						filtroOrdem = FilterType.GRATER_OR_EQUALS_THAN;
						sortOrdem = SortMode.ASCENDING;
					}
					
					// The swap partner is the nearest neighbour in the chosen direction, not
					// necessarily the entry whose order equals ordemPretendida. Moving up uses the
					// first order at or below it, sorted descending; moving down uses the first
					// order at or above it, sorted ascending. This tolerates gaps in the sequence:
					// with orders 1, 3, 4, moving 4 up to 3 swaps with 3, and moving 3 up to 2
					// finds 1.
					if(ordemPretendida != -1)
					{
						//Recuperar o registo na ordemPretendida, de forma a trocar as ordens
						boolean wasInTransaction = alratro.getWEB_PROJETO().getProjEntidFinDataSet().getSession().getTransaction() != null && alratro.getWEB_PROJETO().getProjEntidFinDataSet().getSession().getTransaction().isActive();
						
						if (!wasInTransaction)
							alratro.getWEB_PROJETO().getProjEntidFinDataSet().getSession().beginTransaction();

						// The neighbour must be read before the original entry's order changes.
						// Otherwise the filter could match the original entry itself.
						ProjEntidFin entidadeFinanciadoraNaOrdemPretendida = response.getDataSet().query().addFilter(new Filter(ProjEntidFin.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString())).addFilter(new Filter("ordem",filtroOrdem,ordemPretendida+"")).sortBy("ordem", sortOrdem).singleValue();
						
						entidadeFinanciadoraOriginal.setOrdem(ordemPretendida.longValue());
						response.getDataSet().update(entidadeFinanciadoraOriginal);
					
						entidadeFinanciadoraNaOrdemPretendida.setOrdem(ordemAtual.longValue());
						response.getDataSet().update(entidadeFinanciadoraNaOrdemPretendida);
						
						if (!wasInTransaction)
				        	alratro.getWEB_PROJETO().getProjEntidFinDataSet().getSession().getTransaction().commit();
					}
					else
						response.getDataSet().update(entidadeFinanciadoraOriginal);
				}
				else
				{
					response.getDataSet().update(entidadeFinanciadoraOriginal);
				}
				response.setActionResponse(new RESTfullResponse(Boolean.TRUE,entidadeFinanciadoraOriginal));
			}
			
			return response;
		}
		return new JSONResponseGrid();
	}
	
	
	/**
	 * Sums quantity times unit value of the requested amounts over all budget lines of the
	 * project. Lines missing either value are skipped. For example, lines of 2 × 10.50 and 3 × 4
	 * give 33.00. With no lines the result is 0.
	 */
	public BigDecimal getProjetoMontanteSolicitado(Projeto projeto) throws DataSetException{

    	// Calculo do valor total do montante solicitado às Entidades Financiadoras
		Query<ProjOrcamento> queryOrcamento = ProjOrcamento.getDataSetInstance().query().
				addFilter(new Filter(ProjOrcamento.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString()))
				.addJoin(ProjOrcamento.FK().projeto(),JoinType.NORMAL);
		
		BigDecimal result = new BigDecimal(0);
		if(queryOrcamento != null)
		{
			for(ProjOrcamento orcamento : queryOrcamento.asList())
			{
				if(orcamento.getQtdSolicitada() != null && orcamento.getVlUnitSolicitado() != null)
					result = result.add((new BigDecimal(orcamento.getQtdSolicitada()).multiply(orcamento.getVlUnitSolicitado())));
			}
		}
		
		return result;
	}
	
	/**
	 * Same sum as the requested amount, using the granted quantity and unit value instead.
	 */
	public BigDecimal getProjetoMontanteTotal(Projeto projeto) throws DataSetException{

    	// Calculo do valor total do montante atribuído pelas Entidades Financiadoras
		Query<ProjOrcamento> queryOrcamento = ProjOrcamento.getDataSetInstance().query().
				addFilter(new Filter(ProjOrcamento.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString()))
				.addJoin(ProjOrcamento.FK().projeto(),JoinType.NORMAL);
		
		BigDecimal result = new BigDecimal(0);
		if(queryOrcamento != null)
		{
			for(ProjOrcamento orcamento : queryOrcamento.asList())
			{
				if(orcamento.getQtdAtribuida() != null && orcamento.getVlUnitAtribuido() != null)
					result = result.add((new BigDecimal(orcamento.getQtdAtribuida()).multiply(orcamento.getVlUnitAtribuido())));
			}
		}
		
		return result;
	}

	/**
	 * Obter dados para a grelha dos parceiros do projeto
	 * @return
	 * @throws MissingContextException
	 * @throws DataSetException
	 * @throws RuleGroupException
	 */
	@OnAJAX ( "opcoesParceiros" )
	public IJSONResponse getProjetoOpcoesParceiros() throws MissingContextException, DataSetException, RuleGroupException
	{
		// Without a project in the session no grid is built and null is returned.
		if(projetoId != null)
		{
			// The grid is typed with TableGrupos but is built over the ProjParceiro data set, and
			// the fields, filter and sort below all refer to ProjParceiro.
			JSONResponseDataSetGrid<TableGrupos> response = new JSONResponseDataSetGrid(
				ProjParceiro.getDataSetInstance()
			);
			
			response.setFields(ProjParceiro.Fields.values());
			
			response.addField(ProjParceiro.FK().tableProjEntidade().ID());
			response.addField(ProjParceiro.FK().tableProjEntidade().NOME());
			
			response.addFilter(new Filter(ProjParceiro.FK().projeto().ID(),FilterType.EQUALS, projetoId.toString()));
			
			response.addCalculatedField("ParceiroNameCalcPicker",new ParceiroProjetoNameCalc(messages));
			
			response.setHandleRESTActions(true, true, true, true, null);
			
			response.addMandatorySort(new Sort(SortMode.ASCENDING,"ordem"));
			
			return response;
		}

		return null;
	}
	
	
	/**
	 * Obter dados do Orçamento do projeto para a grelha
	 * @return
	 * @throws MissingContextException
	 * @throws DataSetException
	 * @throws RuleGroupException
	 */
	@OnAJAX ( "projetoOrcamento" )
	public IJSONResponse getProjetoOrcamento() throws MissingContextException, DataSetException, RuleGroupException
	{
		JSONResponseDataSetGrid<ProjOrcamento> response = new JSONResponseDataSetGrid<ProjOrcamento>(ProjOrcamento.getDataSetInstance());
		
		response.setFields(ProjOrcamento.Fields.values());
		
		response.addField(ProjOrcamento.FK().tableProjRubDespesa().ID());
		response.addField(ProjOrcamento.FK().tableProjRubDespesa().DESCRICAO());
		
		//Ordenamento do Plano de Financiamento
		response.addField(ProjOrcamento.FK().projOrcamentoPrc().ID());
		response.addJoin(ProjOrcamento.FK().projOrcamentoPrc(), JoinType.NORMAL);
		
		response.addJoin(ProjOrcamento.FK().tableProjRubDespesa(),JoinType.NORMAL);
		
		// The project filter is expressed through the ProjAreaFos project column while the data
		// set is ProjOrcamento. Without a project id it filters on "-1", which yields no rows.
		if(projeto.getId() != null)
			response.addFilter(new Filter(ProjAreaFos.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString()));
		else
			response.addFilter(new Filter(ProjAreaFos.FK().projeto().ID(),FilterType.EQUALS, "-1"));
		
		// Budget lines are shown for one partner budget. The chosen partner is used when given;
		// otherwise the project's default budget is used. If there is no default either, lines are
		// not filtered by partner.
		if(idParceiro != null)
			response.addFilter(new Filter(ProjOrcamento.FK().projOrcamentoPrc().ID(),FilterType.EQUALS, idParceiro.toString()));
		else
		{
			Long idProjOrcamentoPrc = getOrcamentoIdDefaultProjeto();
			if(idProjOrcamentoPrc != null)
				response.addFilter(new Filter(ProjOrcamento.FK().projOrcamentoPrc().ID(),FilterType.EQUALS, idProjOrcamentoPrc.toString()));
		}
		
		ValorTotalOrcamentoProjetoCalc valorTotalOrcamentoProjetoCalc = new ValorTotalOrcamentoProjetoCalc(messages);
		SaldoOrcamentoProjetoCalc saldoOrcamentoProjetoCalc = new SaldoOrcamentoProjetoCalc(messages);
		
		// The same calculator instance serves both total columns, and another single instance
		// serves both the balance and spent columns. Each calculator is expected to tell the
		// columns apart by field name.
		response.addCalculatedField("valorTotalSolicitadoCalc",valorTotalOrcamentoProjetoCalc);
		response.addCalculatedField("valorTotalAtribuidoCalc",valorTotalOrcamentoProjetoCalc);
		response.addCalculatedField("saldoCalc",saldoOrcamentoProjetoCalc);
		response.addCalculatedField("totalGastoCalc",saldoOrcamentoProjetoCalc);
		response.addCalculatedField("actions",new GestaoOrcamentoExecutadoCalc(messages,projeto,getOrcamentoIdDefaultProjeto()));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addMandatorySort(new Sort(SortMode.ASCENDING,"ordem"));
		
		Query<ProjOrcamento> datasetQuery = response.getDataSet().query().addJoin(ProjOrcamento.FK().projOrcamentoPrc(), JoinType.NORMAL).addJoin(ProjOrcamento.FK().tableProjRubDespesa(), JoinType.NORMAL).addFilter(new Filter(ProjOrcamento.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString()));
	
		// Listeners de insercao de novo registo
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) 
		{
			
			// New budget lines are numbered after the highest existing number in the project,
			// starting at 1 when there are none.
			Integer numeroDespesa = 1;
			
			if (datasetQuery.count() > 0)
				numeroDespesa = new Integer(datasetQuery.sortBy("numberDespesa", SortMode.DESCENDING).singleValue().getAttributeAsString("NUMBERDESPESA")) + 1;
			
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			params.put("numberDespesa", numeroDespesa.toString());
		}
		else if (RESTAction.PUT.equals(context.getRequest().getRestAction()) && datasetQuery != null)
		{
			ProjOrcamento orcamentoAOrdenar = response.getDataSet().query().addJoin(ProjOrcamento.FK().projeto(),JoinType.NORMAL).addJoin(ProjOrcamento.FK().tableProjRubDespesa(),JoinType.NORMAL).addFilter(new Filter("id", FilterType.EQUALS, context.getRequest().getParameter("id").toString())).addFilter(new Filter(ProjOrcamento.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString())).singleValue();

			Object accaoOrdenarOrcamentoObj = context.getRequest().getParameter("ordenar_orcamento");
			
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			
			
			if (params.containsKey("descricao"))
				((ProjOrcamento)orcamentoAOrdenar).setAttributeFromString("descricao",params.get("descricao"));
			
			// Only attributes present in the body overwrite the stored line. A requested quantity
			// is copied only when it is not null.
			if (params.containsKey("qtdSolicitada") && params.get("qtdSolicitada")!=null)
				((ProjOrcamento)orcamentoAOrdenar).setAttributeFromString("qtdSolicitada",params.get("qtdSolicitada"));
			
			if (params.containsKey("vlUnitSolicitado"))
				((ProjOrcamento)orcamentoAOrdenar).setAttributeFromString("vlUnitSolicitado",params.get("vlUnitSolicitado"));
			
			if (params.containsKey("qtdAtribuida"))
				((ProjOrcamento)orcamentoAOrdenar).setAttributeFromString("qtdAtribuida",params.get("qtdAtribuida"));
			
			if (params.containsKey("vlUnitAtribuido"))
				((ProjOrcamento)orcamentoAOrdenar).setAttributeFromString("vlUnitAtribuido",params.get("vlUnitAtribuido"));
			
			// When the request carries "ordenar_orcamento", the edited values are not saved here,
			// but the loaded record is still returned as the action response.
			if(accaoOrdenarOrcamentoObj == null)			
				response.getDataSet().update(orcamentoAOrdenar);
			
			response.setActionResponse(new RESTfullResponse(Boolean.TRUE,orcamentoAOrdenar));
		}
		
		return response;
	}

}
