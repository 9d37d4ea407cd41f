/*
 * Builds the account information shown on this stage, all keyed on the inherited
 * globalNumberConta. The four String getters query the data layer and assemble ready-made HTML
 * blocks: coercive-collection items, active notifications, accepted suspension requests with their
 * suspended items, and payment plans. The four @OnAJAX handlers return grid responses over the
 * same data sets, filtered by account and state. getContaCorrente keeps a one-slot cache of the
 * loaded account, reloaded when the account number changes. The HTML getters return an empty
 * string and the AJAX handlers return null when no account number is set.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.FilteredResults;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.data.cxa.NotificacoesConta;
import pt.bratevex.alratro.model.data.cxa.PedidosSuspensao;
import pt.bratevex.alratro.model.data.cxa.PlanoPagto;

/**
 * Labels shown to users come from the inherited messages lookup, except a few hard-coded
 * Portuguese strings in the coercive-collection and payment-plan blocks, which do not follow the
 * message keys.
 */
@StageDefinition(name = "Informações Conta Corrente", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Informações Conta Corrente")
@View(target = "cxa/clientes/InfoContaCorrente.jsp")
@Callback
public class InfoContaCorrente extends AbstractALRATROStage {

	/**
	 * Literal codes compared against the estado, ativa and cobrancaCoerciva columns. The two plan
	 * states are also hard-coded as the numbers 1 and 2 in the raw SQL of
	 * getPlanoPagamentoFaseadoHTML, so changing them here alone does not change that query.
	 */
	private static final String	ESTADO_PEDIDO_ACEITE						= "A";
	private static final String	ESTADO_PLANO_PAGAMENTO_ATIVO				= "1";
	private static final String ESTADO_PLANO_PAGAMENTO_INCUMPRIMENTO		= "2";
	private static final String	NOTIFICACAO_ATIVA							= "S";
	private static final String	TEM_COBRANCA_COERCIVA						= "S";
	
	/**
	 * Read only by obterNotificacoesContaCorrente, where it is the upper bound of the OR filter on
	 * the notification's dataValidade column.
	 */
	@Parameter
	protected String 			dataValidade;
	
	/**
	 * Holds the last instance loaded by getContaCorrente. Access it through that method, which
	 * replaces it whenever the account number differs.
	 */
	Contascorrentes				contaCorrenteCache							= null;
	
	/**
	 * Synchronized so the check of the cached account and its replacement happen as one step.
	 * Example: with account 100 cached and globalNumberConta now 200, equals fails and account 200
	 * is loaded. Switching back to 100 loads it again, because only one account is kept.
	 */
	public synchronized Contascorrentes getContaCorrente() {
		if ((globalNumberConta != null) && (globalNumberConta.longValue() != -1)) {
			// equals compares the Long values, not references, so a boxed 100 from a different
			// source still hits the cache.
			if (contaCorrenteCache == null || !contaCorrenteCache.getNumberConta().equals(globalNumberConta))
				contaCorrenteCache = Contascorrentes.getInstance(globalNumberConta);
			
			return contaCorrenteCache;
			
		}
		// Reached both when no account number is set and when it is -1.
		return null;
	}
	
	/**
	 * Obtem a data atual no formato dd/MM/yyyy
	 *
	 * @return A data atual como string no formato dd/MM/yyyy
	 */
	public String getDataAtual() {
    	// LocalDate.now() uses the JVM's default clock and time zone, so the day rolls over at the
    	// server's midnight.
    	LocalDate hoje = LocalDate.now();	// Obtem a data atual
	    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy"); // Formatador para o padrão dd/MM/yyyy
	    return hoje.format(formatter); // Formata a data e a retorna como uma string
	}
	
	/*
	 * Obtem a informação relativa a Cobranaça Coerciva (Tab Info Gerais)
	 * 
	 * @throws DataSetException
	 */
	public String getInformacaoCobrancaCoercivaHTML() throws DataSetException {
	    StringBuilder html = new StringBuilder();
	    // Stays empty only when globalNumberConta is null. A value of -1 is not rejected here and
	    // simply runs the count for that number.
	    String result = "";
	    
	    if (globalNumberConta != null) {
	    	
		    // Counts the account's items flagged for coercive collection. The account number is
		    // compared as its decimal string.
		    Long totalCobrancaCoerciva = Itemscc.getDataSetInstance().query()
		    	    .equals(Itemscc.FK().contascorrentes().NUMBERCONTA(), globalNumberConta.toString())
		    	    .equals("cobrancaCoerciva", TEM_COBRANCA_COERCIVA)
		    	    .count();
		    
		    // A non-zero count is placed in bold between the _I and _II messages. With 3 items the
		    // second paragraph reads "<_I text><b> 3 </b><_II text>".
		    if (totalCobrancaCoerciva != 0) {
		        html.append("<div>");
		        html.append("<p><b>" + messages.get("mensagemCobrancaCoerciva") + "</b></p>");
		        html.append("<p>" + messages.get("mensagemCobrancaCoerciva_I") + "<b> " + totalCobrancaCoerciva + " </b>" + messages.get("mensagemCobrancaCoerciva_II") + "</p>");		        
		        html.append("</div>");
		        result = html.toString();
		    } else {
		    	// The zero case uses fixed text instead of message keys, so it is not translated
		    	// with the rest.
		    	html.append("<div>");
		        html.append("<p><b>Cobrança Coerciva:</b></p>");
		        html.append("<p>Não há mensagens</p>");
		        html.append("</div>");
		        result = html.toString();
		    }		       
	    }
	    return result;
	}
	
    /*
	 * Obtém as notificações da Conta Corrente (Tab Info Gerais)
	 */
    public String getNotificacoesContaCorrenteHTML() throws DataSetException {
        StringBuilder html = new StringBuilder();
        String result = "";
        
        if (globalNumberConta != null) {
        	// Loads only the notificacao text of active notifications whose dataValidade is null.
        	// The AJAX handler also accepts notifications whose dataValidade is on or before the
        	// dataValidade parameter, so the two can list different rows.
        	List<NotificacoesConta> notificacoesContaCorrente = NotificacoesConta
        			.getDataSetInstance().query()
        			.addField("notificacao")
        			.equals(NotificacoesConta.FK().contascorrentes().NUMBERCONTA(), globalNumberConta.toString())
        			.equals("ativa",  NOTIFICACAO_ATIVA)
        			.isNull("dataValidade")
        			.asList();
        	
        	html.append("<div>");
            html.append("<p>");
            html.append("<b>" + messages.get("mensagemNotificacaoContaCorrente") + "</b>");
            html.append("</p>");
            
            // A null or empty list gets the semRegistoCobrancaCoerciva message under the
            // notifications heading.
            if (notificacoesContaCorrente != null && !notificacoesContaCorrente.isEmpty()) {
                for (NotificacoesConta notificacao : notificacoesContaCorrente) {
                    // Each notification text is appended unchanged as its own paragraph.
                    html.append("<p>").append(notificacao.getNotificacao()).append("</p>");
                }
            } else {
                html.append("<p>" + messages.get("semRegistoCobrancaCoerciva") + "</p>");
            }
            
            html.append("</div>");
            result = html.toString();
        }
        return result;
    }
    
    
    /**
     * Obtém os pedidos de suspensão aceites e deles o nome dos itens abrangidos
     * 
     * @return Devolve o HTML com informação sobre o(s) pedido(s) de suspensão
     */
    public String getPedidosSuspensaoAceitesHTML() throws DataSetException {
        StringBuilder html = new StringBuilder();
        String result = "";
        getDataAtual();
        
        // Only a null account number skips the block. Without it, the method returns an empty
        // string rather than the "no requests" message.
        if (globalNumberConta != null) {
            // Declaração de datas com formato específico.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

            // Busca pedidos de suspensão através do DataSet.
            List<PedidosSuspensao> pedidosSuspensaoList = PedidosSuspensao
                    .getDataSetInstance().query()
                    .addField(PedidosSuspensao.FK().id().CODEPEDIDOSUSPENSAO())
                    .addField(PedidosSuspensao.FK().id().DATEPEDIDO())
                    .addField("dateIniSusp")
                    .addField("dateFimSusp")
                    .equals(PedidosSuspensao.FK().contascorrentes().NUMBERCONTA(), globalNumberConta.toString())
                    .equals("estado", ESTADO_PEDIDO_ACEITE)
                    .sortBy(PedidosSuspensao.FK().contascorrentes().NUMBERCONTA())
                    .sortBy(PedidosSuspensao.FK().id().DATEPEDIDO())
                    .sortBy(PedidosSuspensao.FK().id().CODEPEDIDOSUSPENSAO())
                    .asList();

            html.append("<div>");
            html.append("<p><b>").append(messages.get("mensagemPedidoSuspensao")).append("</b></p>");

            // Requests arrive sorted by account, request date and request code, so their
            // paragraphs appear in that order.
            if (pedidosSuspensaoList != null && !pedidosSuspensaoList.isEmpty()) {
                for (PedidosSuspensao pedido : pedidosSuspensaoList) {
                    Long codigoPedido = pedido.getId().getCodePedidoSuspensao();
                    Date dataPedido = pedido.getId().getDatePedido();
                    // This day-precision string is also fed to TO_DATE below to find the request's
                    // items. It therefore matches DT_PEDIDO only when that column holds no time of
                    // day.
                    String dataPedidoStr = sdf.format(dataPedido);
                    Date dataInicioSuspensao = pedido.getDateIniSusp();
                    String dataInicioSuspensaoStr = sdf.format(dataInicioSuspensao);
                    Date dataFimSuspensao = pedido.getDateFimSusp();
                    String dataFimSuspensaoStr = sdf.format(dataFimSuspensao);
                    
                    // Renders "<_I> start <_II> end", with non-breaking spaces between the parts.
                    html.append("<p>").append(messages.get("periodoSuspensaoDivida_I")).append("&nbsp;")
                    	.append(dataInicioSuspensaoStr).append("&nbsp;")
                        .append(messages.get("periodoSuspensaoDivida_II")).append("&nbsp;")
                        .append(dataFimSuspensaoStr)
                        .append("</p>");
                    html.append(
                            "<p>" + messages.get("listaItensAbrangidoSuspensao") + "</p>");

                    // Montar a Query SQL para recuperar os nomes dos itens/pagamentos/ propinas dos itens suspensos.
                    StringBuilder sql = new StringBuilder();
                    // Items are selected by the three key parts of the request (code, account,
                    // request date). DECODE chooses the description function by TIPO_ITEM ('E' or
                    // 'P') and appends a type label. ORDER BY groups the rows by type first.
                    sql.append(
                            "SELECT DECODE(TIPO_ITEM, ")
                            .append("'E', MANU_CXA.DEVOLVE_DS_EMOLUME(ITEM) || ' (Emolumento)', ")
                            .append("'P', MANU_CXA.DEVOLVE_DS_PROPINA(ITEM) || ' (Propina)') AS DS_ITEM ")
                            .append("FROM ITENS_SUSPENSOS ")
                            .append("WHERE CD_PEDIDO_SUSPENSAO = ").append(codigoPedido).append(" ")
                            .append("AND NR_CONTA = ").append(globalNumberConta).append(" ")
                            .append("AND DT_PEDIDO = TO_DATE('").append(dataPedidoStr).append("', 'DD/MM/YYYY') ")
                            .append("ORDER BY TIPO_ITEM, MANU_CXA.DEVOLVE_DS_EMOLUME(ITEM)");

                    // Executar a query e obter os dados.
                    SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
                    // The grid wrapper is used here only to fetch raw rows through
                    // getRawData(context). setFields limits the row attributes to DS_ITEM.
                    JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
                            sqlDS);
                    response.setHandleRESTActions(true, true, true, true, null);
                    response.setFields(new String[] { "DS_ITEM" });
                    FilteredResults rawData = response.getRawData(context);
                    List<GenericBeanAttributes> itens = rawData.getResults();

                    // A request with no matching items adds no item block, only its period and the
                    // list heading.
                    if (itens != null && !itens.isEmpty()) {
                        html.append("<div class='itensAbrangidoSuspensao'>");
                        for (GenericBeanAttributes item : itens) {
                            // Each description becomes a paragraph prefixed by the bold
                            // itensAbrangidoSuspensao label.
                            String descricao = item.getAttribute("DS_ITEM").toString();
                            html.append("<p><b>").append(messages.get("itensAbrangidoSuspensao"))
                                    .append(" </b>").append(descricao).append("</p>");
                        }
                        html.append("</div>");
                    }
                }
            } else {
                // Shown once when the account has no requests in state ESTADO_PEDIDO_ACEITE.
                html.append("<p>" + messages.get("mensagemSemPedidosSuspensao") + "</p>");
            }

            html.append("</div>");

            result = html.toString();
        }

        return result;
    }


	/**
	 * Obtém a tabela de Plano de pagamento/Pagamentos Faseados.
	 * 
	 */
	public String getPlanoPagamentoFaseadoHTML() throws DataSetException {
        StringBuilder html = new StringBuilder();
        String result = "";
        String dataAtual = getDataAtual();
        
        // Verificação do número da conta.
        if (globalNumberConta != null) {
        	
        	Itemscc.getDataSetInstance().query()
        		    .equals(Itemscc.FK().contascorrentes().NUMBERCONTA(), globalNumberConta.toString())
        		    .equals("cobrancaCoerciva", TEM_COBRANCA_COERCIVA)
        		    .count();

        	// Montar a Query SQL para recuperar os planos de pagamento com estado ativo (1) ou em incumprimento (2).
        	StringBuilder sql = new StringBuilder();
            // DT_ESTADO and DT_EXPIRACAO are computed by database functions from the plan state
            // and its per-state dates. Only some selected columns are read by the loop below.
            sql.append("SELECT ID, NR_CONTA, \n"  );
            // The registrar column shows the account holder's name when UTIL_REGISTO is the
            // literal 'CONTA'. Otherwise it shows the user's full name, or the raw user id when no
            // full name is found (NVL). SUBSTR caps the text at 200 characters.
            sql.append("SUBSTR(DECODE(UTIL_REGISTO, 'CONTA', MANU_CXA.NOME_ASSOC_CONTA(NR_CONTA), \n");
            sql.append("               NVL(CALC.DEVOLVE_FULLNAME(UTIL_REGISTO), UTIL_REGISTO)), 1, 200) NM_UTIL_REGISTO, \n");
            sql.append("DT_REGISTO, \n" );
            sql.append("SUBSTR(MANU_CXA.DEVOLVE_DS_ESTADO_PPAGTO(ESTADO), 1, 200) DS_ESTADO, \n");
            sql.append("MANU_CXA.DEVOLVE_DT_ESTADO_PPAGTO(ESTADO, \n" );
            sql.append("                                   DT_REGISTO, DT_ACTIVO, DT_INCUMPRIMENTO, DT_CONCLUIDO, \n");
            sql.append("                                  DT_REJEITADO, DT_CANCELADO, DT_EXPIRADO, DT_SUBSTITUIDO) DT_ESTADO, \n");
            // DS_TOTAL is the plan total already formatted with its currency, so it is printed
            // as-is.
            sql.append("SUBSTR(MANU_CXA.DESC_MOEDA_CONV_REF(VL_TOTAL, CD_MOEDA), 1, 200) DS_TOTAL, NR_PRESTACOES, \n" );
            sql.append("   MANU_CXA.DEVOLVE_DT_EXPIRACAO_PPAGTO(ESTADO, DT_INCUMPRIMENTO) DT_EXPIRACAO \n");
            sql.append("FROM   PLANO_PAGTO \n");
            // The account number is written into the SQL as a numeric literal, with no quotes.
            sql.append("WHERE  NR_CONTA = "+ globalNumberConta + " \n");
            sql.append("AND    ESTADO IN (1, 2) \n");

                    
            
            // Executar a query e obter os dados.
            SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
            JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);
            response.setHandleRESTActions(true, true, true, true, null);
            // The loop below reads NM_UTIL_REGISTO, DS_ESTADO, DS_TOTAL, NR_PRESTACOES and
            // DT_REGISTO from each row.
            response.setFields(new String[] { "ID", "NR_CONTA", "NM_UTIL_REGISTO", "DS_ESTADO", "DT_REGISTO", "NR_PRESTACOES", "DS_TOTAL", "DT_EXPIRACAO", "DT_SUBSTITUIDO" });
	            
	            
	        // Inicia a construção do HTML. 
	        html.append("<div>");
	        
	        // The heading is written even when no plan is found, followed by the
	        // semPlanoPagamentoAtivo message.
	        html.append("<p><b>").append(messages.get("mensagemPagamentoFaseado")).append("</b></p>");
	            
	        // Obter os resultados da query para verificar a sua existência.
	        FilteredResults rawData = response.getRawData(context);
            List<GenericBeanAttributes> itens = rawData.getResults();
	            
            // Verifica se a lista de itens não está vazia.
	        if (itens != null && !itens.isEmpty()) {
	            for (GenericBeanAttributes item : itens) {
	                // toString is called directly on each attribute, so each of these columns must
	                // be non-null in every returned row.
	                String ultimoUtilizador = item.getAttribute("NM_UTIL_REGISTO").toString();
	                String estado = item.getAttribute("DS_ESTADO").toString();
	                String valorPlano = item.getAttribute("DS_TOTAL").toString();
	                String numeroPrestacoes = item.getAttribute("NR_PRESTACOES").toString();
	                // The cast needs DT_REGISTO to come back as a java.util.Date.
	                // java.sql.Timestamp qualifies, being a subclass.
	                String dataRegisto = new SimpleDateFormat("dd/MM/yyyy").format((Date) item.getAttribute("DT_REGISTO"));

	                html.append("<p>");
	                // The date printed is the plan's registration date, DT_REGISTO from the query.
	                html.append("Registado por: " + ultimoUtilizador + " em " + dataRegisto + "<br/>");
	                html.append("Estado atual: " + estado  + "<br/>");
	                // With DS_TOTAL "X" and 6 instalments this prints "Valor do plano: X dividido
	                // por 6 prestações".
	                html.append("Valor do plano: " + valorPlano +" dividido por " + numeroPrestacoes + " prestações<br/>");
	                html.append("<br/>");
	                html.append("</p>");
	            }
	        } else {
	            // Mensagem se não houver planos de pagamento ativos.
	            html.append("<p> " + messages.get("semPlanoPagamentoAtivo") + "</p>");
	        }

	        html.append("</div>");
	        result = html.toString();
        }

    // Empty string when globalNumberConta is null, as in the other HTML getters.
    return result;
}
	
	/**
	 * Obtém a informação relativa a Cobranaça Coerciva (Tab COBRANCA_COERCIVA) 
	 */
	@OnAJAX("obterCobrancaCoercivaAJAX")
	public IJSONResponse obterCobrancaCoerciva() {

		// Rejects both a missing account and the value -1, the same rule as getContaCorrente.
		if ((globalNumberConta == null) || (globalNumberConta.longValue() == -1))
			return null; 
		else {
			// Starts from the whole Itemscc data set with every field. The two filters then narrow
			// it to this account's coercive-collection items, the same rows counted in
			// getInformacaoCobrancaCoercivaHTML.
			JSONResponseDataSetGrid<Itemscc> response = new JSONResponseDataSetGrid<Itemscc>(Itemscc.getDataSetInstance());
			
			response.addFields(Itemscc.Fields.values());
			response.addFilter(new Filter(Itemscc.FK().contascorrentes().NUMBERCONTA(), FilterType.EQUALS, globalNumberConta.toString()));
			response.addFilter(new Filter("cobrancaCoerciva", FilterType.EQUALS, TEM_COBRANCA_COERCIVA));
			
			return response;
		}
	}
	
	/**
	 * Obtém as notificações relativa a Conta Corrente (Tab NOTIFICACOES_CONTA)
	 */
	@OnAJAX("obterNotificacoesContaCorrenteAJAX")
	public IJSONResponse obterNotificacoesContaCorrente() throws DataSetException {

		if ((globalNumberConta == null) || (globalNumberConta.longValue() == -1))
			return null; 
		else {
			JSONResponseDataSetGrid<NotificacoesConta> response = new JSONResponseDataSetGrid<NotificacoesConta>(NotificacoesConta.getDataSetInstance());
			
			response.addFields(NotificacoesConta.Fields.values());
			// Adds the account number from the account relation through a normal join, the same
			// path the first filter below uses.
			response.addField(NotificacoesConta.FK().contascorrentes().NUMBERCONTA(), JoinType.NORMAL);
			response.addFilter(new Filter(NotificacoesConta.FK().contascorrentes().NUMBERCONTA(), FilterType.EQUALS, globalNumberConta.toString()));
			response.addFilter(new Filter("ativa", FilterType.EQUALS, NOTIFICACAO_ATIVA));
			// Adds an OR group to the filters above: a notification passes when its dataValidade
			// is null or not later than the dataValidade parameter.
			response.addFilterSet(ConditionOperator.OR)
	        	.addFilter(new Filter("dataValidade", FilterType.IS_NULL))
	        	.addFilter(new Filter("dataValidade", FilterType.LESSER_OR_EQUALS_THAN, dataValidade));
			
			return response;
		}
	}
	
	/**
	 * Obtém os pedidos de suspensão aceites de uma dada conta.
	 */
	@OnAJAX("obterPedidosSuspensaoAceitesAJAX")
	public IJSONResponse obterPedidosSuspensaoAceites() {
		// The grid is built before the account check and is simply discarded when no account is
		// set.
		JSONResponseDataSetGrid<PedidosSuspensao> response = new JSONResponseDataSetGrid<PedidosSuspensao>(PedidosSuspensao.getDataSetInstance());
		response.addFields(PedidosSuspensao.Fields.values());
		// A null globalNumberConta means no account is selected, so no response is returned.
		if (globalNumberConta == null)
			return null;
		// Unlike the two handlers above, -1 is not rejected here and is used as the filter value
		// "-1".
		response.addFilter(new Filter(PedidosSuspensao.FK().contascorrentes().NUMBERCONTA(), FilterType.EQUALS, globalNumberConta.toString()));
		response.addFilter(new Filter("estado", FilterType.EQUALS, ESTADO_PEDIDO_ACEITE));
		return response;				
	}
	
	/**
	 * Obtém os planos de pagamento ativos ou em incumprimento de uma dada conta.
	 */
	@OnAJAX("obterPlanosPagamentosFaseadosAJAX")
	public IJSONResponse obterPlanosPagamentosFaseados() {
		JSONResponseDataSetGrid<PlanoPagto> response = new JSONResponseDataSetGrid<PlanoPagto>(PlanoPagto.getDataSetInstance());
		response.addFields(PlanoPagto.Fields.values());
		// Only null is rejected here, so -1 is passed on as a filter value, as in
		// obterPedidosSuspensaoAceites.
		if (globalNumberConta == null)
			return null;
		response.addFilter(new Filter(Itemscc.FK().contascorrentes().NUMBERCONTA(), FilterType.EQUALS, globalNumberConta.toString()));
		// The IN filter keeps plans in either of the two state codes, mirroring the ESTADO IN (1,
		// 2) condition of the HTML query.
		response.addFilter(new Filter("estado", FilterType.IN, ESTADO_PLANO_PAGAMENTO_ATIVO, ESTADO_PLANO_PAGAMENTO_INCUMPRIMENTO));
		return response;			
	}
}
