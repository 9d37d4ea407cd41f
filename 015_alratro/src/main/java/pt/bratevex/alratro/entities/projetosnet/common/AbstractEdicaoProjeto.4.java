package pt.bratevex.alratro.entities.projetosnet.common;
import java.text.ParseException;
import java.util.Map;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.BusinessException;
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
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.AssociacaoProjetoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.OrdenarAreaConhecimentoProjetoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ParticipanteTarefaCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ValorTotalOrcamentoProjetoCalc;
import pt.bratevex.alratro.model.data.web_projeto.ProjAreaFos;
import pt.bratevex.alratro.model.data.web_projeto.ProjAssociacao;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPad;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc;
import pt.bratevex.alratro.model.data.web_projeto.ProjTarefaParticipante;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractEdicaoProjeto extends AbstractEdicao {

	@Parameter
	protected Long						idOrcamento;

	@Parameter
	protected Long						idTarefa;

	// Faz um forward global para nao ter que se passar o ID entre forms
	@Parameter (linkToForm = "projetoCaracterizacaoForm", scope = ParameterScope.SESSION )
	protected Long						projetoId;
	
	
	private Projeto						projeto					= null;
	
	
	@OnAJAX ( "gestaoorcamentoexecutado")
	public IJSONResponse getOrcamentoExecutado() throws DataSetException, MissingContextException, RuleGroupException {
		// Without idOrcamento there is no budget to scope by, so null is returned and no grid is
		// produced.
		if (idOrcamento != null) {
			JSONResponseDataSetGrid<ProjOrcamentoPad> response = new JSONResponseDataSetGrid<ProjOrcamentoPad>(
					ProjOrcamentoPad.getDataSetInstance());
			response.setFields(ProjOrcamentoPad.Fields.values());

			response.addField("id");
			// Left outer join, so that PAD rows are still listed when the budget row is missing.
			response.addJoin(ProjOrcamentoPad.FK().projOrcamento(), JoinType.LEFT_OUTER_JOIN);

			response.setHandleRESTActions(true, true, true, true);

			response.addCalculatedField("valorTotalExecutadoCalc", new ValorTotalOrcamentoProjetoCalc(messages));

			Query<ProjOrcamentoPad> datasetQuery = null;

			if (idOrcamento != null) {
				response.addFilter(new Filter(ProjOrcamentoPad.FK().projOrcamento().ID(), FilterType.EQUALS, idOrcamento.toString()));
				// New PAD rows are attached to the current budget automatically.
				response.addDefaultValueForNewRecords(ProjOrcamentoPad.FK().projOrcamento().ID(), idOrcamento);

				datasetQuery = response.getDataSet().query().addFilter(new Filter(ProjOrcamentoPad.FK().projOrcamento().ID(), FilterType.EQUALS, idOrcamento.toString()));
			}

			response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
			if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

				boolean result  = false;
				if (datasetQuery != null) {
					for (ProjOrcamentoPad orcamentoPad : response.getDataSet().query().asList()) {
						// On creation the numberPad must be unique within this budget. A duplicate
						// makes the action return the erroPAD message.
						if (orcamentoPad.getNumberPad().equals(params.get("numberPad"))) {
							result = true;
							break;
						}
					}
				}

				if (result) {
					response.setActionResponse(new RESTfullResponse(messages.get("erroPAD"), false, null));
				}
			} else {
				// On update, only the fields present in the request body are copied onto the
				// stored row. numberPad and descricao are also skipped when their value is null,
				// while the other three fields may be set from a null value.
				if (RESTAction.PUT.equals(context.getRequest().getRestAction()) && datasetQuery != null) {
					ProjOrcamentoPad orcamentoPad = response.getDataSet().query().addJoin(ProjOrcamentoPad.FK().projOrcamento(), JoinType.NORMAL)
							.addFilter(new Filter(ProjOrcamentoPad.FK().projOrcamento().ID(), FilterType.EQUALS, idOrcamento.toString()))
							.addFilter(new Filter("id", FilterType.EQUALS, context.getRequest().getParameter("id").toString())).singleValue();

					Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

					if (params.containsKey("numberPad") && params.get("numberPad") != null) {
						orcamentoPad.setAttributeFromString("numberPad", params.get("numberPad"));
					}

					if (params.containsKey("descricao") && params.get("descricao") != null) {
						orcamentoPad.setAttributeFromString("descricao", params.get("descricao"));
					}

					if (params.containsKey("vlUnitExecutado")) {
						orcamentoPad.setAttributeFromString("vlUnitExecutado", params.get("vlUnitExecutado"));
					}
					
					if (params.containsKey("datePedido")) {
						orcamentoPad.setAttributeFromString("datePedido", params.get("datePedido"));
					}
					
					if (params.containsKey("qtdExecutada")) {
						orcamentoPad.setAttributeFromString("qtdExecutada", params.get("qtdExecutada"));
					}
					
					response.getDataSet().update(orcamentoPad);

					response.setActionResponse(new RESTfullResponse(true, orcamentoPad));
				}
			}

			return response;
		}
		return null;
	}

	/**
	 * Returns the id of the project's own budget, meaning the one whose projParceiroId is null.
	 * When several such budgets exist, the last one listed wins; when there are none, or projetoId
	 * is null, the result is null.
	 */
	public Long getOrcamentoIdDefaultProjeto() throws DataSetException {

		Query<ProjOrcamentoPrc> orcamentoPrcProjetoQuery = ProjOrcamentoPrc.getDataSetInstance().query();

		if (projetoId != null) {
			orcamentoPrcProjetoQuery.addFilter(new Filter(ProjOrcamentoPrc.FK().projeto().ID(), FilterType.EQUALS, projetoId.toString()));
		} else {
			// "-1" is used to match no project, so an unset projetoId yields no budgets.
			orcamentoPrcProjetoQuery.addFilter(new Filter(ProjOrcamentoPrc.FK().projeto().ID(), FilterType.EQUALS, "-1"));
		}
		orcamentoPrcProjetoQuery.addJoin(ProjOrcamentoPrc.FK().projeto(), JoinType.NORMAL);

		Long result = null;
		if (orcamentoPrcProjetoQuery.asList() != null && orcamentoPrcProjetoQuery.asList().size() > 0) {
			for (ProjOrcamentoPrc orcamentoPrc : orcamentoPrcProjetoQuery.asList()) {
				if (orcamentoPrc.getProjParceiroId() == null) {
					result = orcamentoPrc.getId();
				}
			}
		}
		return result;
	}
	
	@OnAJAX ( "participantesTarefas")
	public IJSONResponse getParticipantesTarefas() throws MissingContextException, DataSetException, RuleGroupException, ParseException, NetpaUserPreferencesException, ConfigurationException, BusinessException {
		JSONResponseDataSetGrid<ProjTarefaParticipante> response = new JSONResponseDataSetGrid<ProjTarefaParticipante>(
				ProjTarefaParticipante.getDataSetInstance());
		response.setFields(ProjTarefaParticipante.Fields.values());

		response.addField(ProjTarefaParticipante.FK().projTarefa().ID());
		response.addJoin(ProjTarefaParticipante.FK().projTarefa(), JoinType.LEFT_OUTER_JOIN);

		// Both calculated fields share the calculator type, which receives the current projeto;
		// this may still be null if getProjeto() has not been called.
		response.addCalculatedField("nomeParticipanteCalc", new ParticipanteTarefaCalc(messages, projeto));
		response.addCalculatedField("tipoParticipanteCalc", new ParticipanteTarefaCalc(messages, projeto));
		
		response.setHandleRESTActions(true, true, true, true, null);

		// Without idTarefa the "-1" filter returns no participants, and no default task is set for
		// new rows.
		if (idTarefa != null) {
			response.addFilter(new Filter(ProjTarefaParticipante.FK().projTarefa().ID(), FilterType.EQUALS, idTarefa.toString()));
			response.addDefaultValueForNewRecords(ProjTarefaParticipante.FK().projTarefa().ID(), idTarefa);
		} else {
			response.addFilter(new Filter(ProjTarefaParticipante.FK().projTarefa().ID(), FilterType.EQUALS, "-1"));
		}

		return response;
	}
	
	
	/**
	 * @return the projeto
	 * @throws RuleGroupException 
	 * @throws MissingContextException 
	 * @throws DataSetException 
	 */
	public Projeto getProjeto() throws RuleGroupException, MissingContextException, DataSetException {
		// Lazily loads and caches the project; it stays null while projetoId is null.
		if (projeto==null && projetoId!=null){
			projeto=getPROJETOSRules().getProjeto(projetoId);
		}
		return projeto;
	}
	

	/**
	 * Lista o as areas de conhecimento associadas ao projeto que está a ser
	 * editado. Para além da listagem estão associadas funcionalidade para
	 * ordenar (mudar a ordem em que as areas de conhecimento aparecem associadas
	 * ao projeto)
	 * 
	 * @return
	 * @throws RuleGroupException
	 * @throws MissingContextException
	 * @throws DataSetException
	 */
	@OnAJAX("projetoAreasConhecimento")
	public IJSONResponse getProjetoAreasConhecimento() throws MissingContextException, DataSetException, RuleGroupException {

		// Rows are only loaded when loaddata=1 is sent; any other request gets an empty grid.
		if (context.getRequest().getParameters().get("loaddata")!=null && context.getRequest().getParameters().get("loaddata").toString().equals("1")){
			JSONResponseDataSetGrid<ProjAreaFos> response = new JSONResponseDataSetGrid<ProjAreaFos>(ProjAreaFos.getDataSetInstance());
	
	
			response.setFields(ProjAreaFos.Fields.values());
			response.addField(ProjAreaFos.FK().tableClassFos().CODECLASSFOS());
			response.addField(ProjAreaFos.FK().tableClassFos().DESCCLASSFOS());
	
			response.addCalculatedField("ordenarAreaConhecimentoProjetoCalc", new OrdenarAreaConhecimentoProjetoCalc(messages));
	
			response.setHandleRESTActions(true, true, true, true, null);
	
			// Needs projeto to be loaded already, because the field is read directly here and not
			// through getProjeto(). Filtering on "-1" is meant to match no project, giving an
			// empty list.
			if (projeto.getId() != null) {
				response.addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()));
			} else {
				response.addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, "-1"));
			}
			response.addJoin(ProjAreaFos.FK().projeto(), JoinType.NORMAL);
			response.addJoin(ProjAreaFos.FK().tableClassFos(), JoinType.NORMAL);
			// Mandatory sort by ordem, so the list always shows the areas in the order the user
			// arranged.
			response.addMandatorySort(new Sort(SortMode.ASCENDING, "ordem"));
	
			Query<ProjAreaFos> datasetQuery = response.getDataSet().query().addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()));
			if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
	
				Integer ordem = 1;
				// caso essa área de conhecimento seja a primeira a ser
				// introduzida
				if (datasetQuery.count()>0) {
					// A new area gets the highest existing ordem plus 1, and 1 when the project
					// has none. Adding the value to params places it into the request body
					// attributes used for the insert.
					ordem = new Integer(((ProjAreaFos) datasetQuery.sortBy("ordem", SortMode.DESCENDING).singleValue()).getAttributeAsString("ORDEM")) + 1;
				}
	
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				params.put("ordem", ordem.toString());
	
			}
			
			// Se é um pedido de actualização de uma área de conhecimento
			else if (RESTAction.PUT.equals(context.getRequest().getRestAction()) && datasetQuery != null) {
				
				ProjAreaFos areaConhecimentoAOrdenar= response.getDataSet().query().addJoin(ProjAreaFos.FK().projeto(), JoinType.NORMAL)
						.addJoin(ProjAreaFos.FK().tableClassFos(), JoinType.NORMAL)
						.addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()))
						.addFilter(new Filter("id", FilterType.EQUALS, context.getRequest().getParameter("id").toString())).singleValue();
				
				Object  accaoOrdenarAreaConhecimentoObj=context.getRequest().getParameter("ordenar_area_conhecimento");
				if (accaoOrdenarAreaConhecimentoObj!=null){
					Integer ordemPretendida=-1;
					FilterType filtroOrdem=null;
					SortMode sortOrdem=null;
					String accaoOrdenarAreaConhecimento=accaoOrdenarAreaConhecimentoObj.toString();
					// Coleto a ordem minima e máxima existente para este projecto
					Integer ordemMinimaGeral=new Integer(((ProjAreaFos)ProjAreaFos.getDataSetInstance().query().addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()))
							.sortBy("ordem", SortMode.ASCENDING).singleValue()).getAttributeAsString("ORDEM"));
					Integer ordemMaximaGeral=new Integer(((ProjAreaFos)ProjAreaFos.getDataSetInstance().query().addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()))
							.sortBy("ordem", SortMode.DESCENDING).singleValue()).getAttributeAsString("ORDEM"));
	
					
					
					
					Integer ordemAtual = areaConhecimentoAOrdenar.getOrdem().intValue();
					
					// Se já está no limite pedido, não há nada a reordenar
					if (areaConhecimentoAOrdenar.getAttributeAsString("ORDEM").equals(ordemMinimaGeral.toString()) && accaoOrdenarAreaConhecimento.equals("+1")){
						ordemPretendida=-1;
					} else if (areaConhecimentoAOrdenar.getAttributeAsString("ORDEM").equals(ordemMaximaGeral.toString()) && accaoOrdenarAreaConhecimento.equals("-1")){
						ordemPretendida=-1;
					} else if (accaoOrdenarAreaConhecimento.equals("+1")){
						// "+1" moves the area up the list, to a lower ordem; the neighbour is the
						// nearest area at or below ordemAtual-1, taken from a descending sort.
						// With ordem values 1,3,4 and the area at 3, the target is 2 and the
						// neighbour found is the one at 1.
						ordemPretendida=ordemAtual-1;
						filtroOrdem=FilterType.LESSER_OR_EQUALS_THAN;
						sortOrdem=SortMode.DESCENDING;
					} else if (accaoOrdenarAreaConhecimento.equals("-1")){
						// "-1" moves the area down, to a higher ordem; the neighbour is the
						// nearest area at or above ordemAtual+1, taken from an ascending sort.
						ordemPretendida=ordemAtual+1;
						filtroOrdem=FilterType.GRATER_OR_EQUALS_THAN;
						sortOrdem=SortMode.ASCENDING;
					}
					
					
					// A value of -1 means no move: either the area is already at the edge in the
					// requested direction or the action is neither "+1" nor "-1".
					if (ordemPretendida!=-1){
						// A transaction is opened here only when none is active, and is then
						// committed below, so the two updates of the swap are written together.
						// When the caller already holds a transaction, committing is left to the
						// caller.
						boolean wasInTransaction=alratro.getWEB_PROJETO().getProjAreaFosDataSet().getSession().getTransaction()!=null && alratro.getWEB_PROJETO().getProjAreaFosDataSet().getSession().getTransaction().isActive();
						if (!wasInTransaction){
							alratro.getWEB_PROJETO().getProjAreaFosDataSet().getSession().beginTransaction();
						}
						ProjAreaFos areaConhecimentoNaOrdemPretendida=response.getDataSet().query().addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).
								addFilter(new Filter("ordem", filtroOrdem, ordemPretendida+"")).
								sortBy("ordem", sortOrdem).singleValue();
						
						// When no neighbour is found, neither row is changed.
						if (areaConhecimentoNaOrdemPretendida!=null){
							// Faço a actualização da área de conhecimento a ordenar
							areaConhecimentoAOrdenar.setOrdem(ordemPretendida.longValue());
							response.getDataSet().update(areaConhecimentoAOrdenar);
							
							// Faço a actualização da área de conhecimento que está na ordem em que a outra área de conhecimento quer estar
							areaConhecimentoNaOrdemPretendida.setOrdem(ordemAtual.longValue());
							response.getDataSet().update(areaConhecimentoNaOrdemPretendida);
						}
						if (!wasInTransaction){
							alratro.getWEB_PROJETO().getProjAreaFosDataSet().getSession().getTransaction().commit();
						}
					}
				}
				response.setActionResponse(new RESTfullResponse(true, areaConhecimentoAOrdenar));
				
			}
			
			return response;
		} else {
			JSONResponseGrid result= new JSONResponseGrid();
			return result;
		}
	}
	
	/**
	 * Método que define identifica as associações de um projeto
	 * 
	 * @return
	 * @throws RuleGroupException
	 * @throws MissingContextException
	 * @throws DataSetException
	 */
	@OnAJAX ( "projetoAssociacoes")
	public IJSONResponse getProjetoAssociacoes() throws MissingContextException, DataSetException, RuleGroupException {
		JSONResponseDataSetGrid<ProjAssociacao> response = new JSONResponseDataSetGrid<ProjAssociacao>(ProjAssociacao.getDataSetInstance());

		response.setFields(ProjAssociacao.Fields.values());
		response.addField(ProjAssociacao.FK().cursos().CODECURSO());
		response.addField(ProjAssociacao.FK().cursos().NAMECURSO());
		response.addField(ProjAssociacao.FK().tableDiscip().CODEDISCIP());
		response.addField(ProjAssociacao.FK().tableDiscip().DESCDISCIP());
		response.addField(ProjAssociacao.FK().tableAreas().CODEAREA());
		response.addField(ProjAssociacao.FK().tableAreas().DESCAREA());
		response.addField(ProjAssociacao.FK().tableDepart().CODEDEPART());
		response.addField(ProjAssociacao.FK().tableDepart().DESCDEPART());

		response.addJoin(ProjAssociacao.FK().cursos(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjAssociacao.FK().tableDiscip(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjAssociacao.FK().tableAreas(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjAssociacao.FK().tableDepart(), JoinType.LEFT_OUTER_JOIN);

		// Needs projeto to be loaded already. The filter uses the ProjAreaFos project key path,
		// and the "-1" value is meant to match no project.
		if (projeto.getId() != null) {
			response.addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()));
		} else {
			response.addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, "-1"));
		}

		// A single calculator instance serves both the name and the type columns.
		AssociacaoProjetoCalc associacaoProjetoCalc = new AssociacaoProjetoCalc(messages);
		response.addCalculatedField("nomeAssociacaoCalc", associacaoProjetoCalc);
		response.addCalculatedField("tipoAssociacaoCalc", associacaoProjetoCalc);
		response.setHandleRESTActions(true, true, true, true, null);
		// Newest associations are listed first.
		response.addMandatorySort(new Sort(SortMode.DESCENDING, "id"));
		return response;
	}
	
	
}
