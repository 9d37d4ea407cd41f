/*
 * Runs a wizard stage that turns selected receipts of the current account into refund notes. The
 * AJAX handlers fill the receipts grid and the payment-type and bank-account combos, and keep the
 * chosen payment data and per-receipt justifications in the session. startProcess launches the
 * server process, and executeProcessBuildAndParseParameters and executeProcessRun then run on this
 * stage. The run reads back the grid selection "recebimentosParaReembolso" and those session maps,
 * and groups the receipts by entity code. It calls CXARules.criarReembolso once per group inside
 * one transaction and finally clears the selection. globalNumberConta, inherited from the base
 * stage, scopes every query and session key.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.ContaBanc;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.NumeracaoDoc;
import pt.bratevex.alratro.model.data.cxa.Recebimentos;
import pt.bratevex.alratro.model.data.cxa.RecebimentosId;
import pt.bratevex.alratro.model.data.cxa.TableTippag;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(
        name = "Criar Nota Reembolso",
        service = "CXAClientesService"
)
@BusinessNode(
        name = "AlraTro BO/CXA/Clientes/Criar Nota de Reembolso"
)
@View(
        target = "cxa/clientes/CriarNotaReembolsoWizard.jsp"
)
@Callback
public class CriarNotaReembolsoWizard extends AbstractALRATROStage implements IRunProcessStage {

	/**
	 * Session key for the payment data map that ajaxGuardarTipoPagamento writes and
	 * executeProcessRun reads; each save replaces the whole map.
	 */
	private static final String DADOS_CRIAR_NOTA_REEMBOLSO_SESSAO = "CXA_CRIAR_NOTA_REEMBOLSO_DADOS_SESSION";
	
	/**
	 * Prefix only: the real key appends ":" and globalNumberConta, so each account has its own map
	 * from receipt ID to justification text.
	 */
	private static final String JUSTIFICACOES = "JUSTIFICACOES";
	
	/**
	 * Injected by the framework; startProcess returns a running process only when it holds no
	 * errors.
	 */
	@InjectParameterErrors
	protected ParameterErrors							parameterErrors;
	
	/**
	 * Builds a new map on each call, so earlier values are overwritten, and a missing request
	 * parameter is stored as null. Any exception, including a failed String cast, is turned into
	 * an "erroMsg" item on the response rather than a request failure.
	 */
	@OnAJAX("guardarTipoPagamento")
    public JSONResponse ajaxGuardarTipoPagamento(){
        JSONResponse response = new JSONResponse(true);
        
        Map<String, String> dados = new HashMap<>();
        
        try{
	        dados.put("tipoPagamento", (String) context.getRequest().getParameters().get("tipopagamentoreembolso"));
	        dados.put("contaBancaria", (String) context.getRequest().getParameters().get("contabancariareembolso"));
	        
	        context.getSession().addAttribute(DADOS_CRIAR_NOTA_REEMBOLSO_SESSAO, dados);
        }
        catch(Exception e){
        	response.addItem("erroMsg", "Não foi possível guardar a informação");
        }
        
        return response;
    }
	
	/**
	 * Walks the selection once, keeping the first record's getIfinanceiraId and stopping early on
	 * a lookup miss or a differing institution. Example: institutions 3 and 3 give 3, while 3 and
	 * 4 give -2 as soon as the second record is read.
	 */
	private Long codigoMesmaInstituicaoSelecionado() throws DataSetException {
		
		/*
		 * Return Values
		 * null: No Records Selected
		 * -2: Different Areas Selected
		 * 1 : Not Valid Record Selected
		 * >0 : IF FINANCEIRA CODE
		 */
		
		GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), context.getStage(), "recebimentosParaReembolso");
        List<String> idsRecebimentosSelecionados = selectionHandler.getSelectedRecordsIDList();
        
        if (CollectionUtils.isEmpty(idsRecebimentosSelecionados)) return null;
        
        Long codInstituic = null;
        
     // Validar se os recebimentos selecionados sao da mesma area
        for (String id : idsRecebimentosSelecionados) {
        	
        	// In executeProcessRun, the second ":"-separated part of each of these IDs is used as
        	// the receipt number.
        	Recebimentos itemRecebimento = (Recebimentos) Recebimentos.getDataSetInstance().get(id);
        	
        	if (itemRecebimento == null) return 1L;
        	
        	if (codInstituic == null){
        		codInstituic = itemRecebimento.getIfinanceiraId();
        	} else {
        		if (!codInstituic.equals(itemRecebimento.getIfinanceiraId())) return -2L;
        	}
        }
        
		return codInstituic;
		
	}
	
	/**
	 * Fills the parameters summary shown before the run. Throwing when globalNumberConta is null
	 * stops the process before executeProcessRun can use the account number.
	 */
	@Override
	public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker) throws ServerProcessWrapperException {

		worker.setParametersTitle(messages.get("dadosReembolso"));
						
		GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), context.getStage(), "recebimentosParaReembolso");
		selectionHandler.getSelectedRecordsIDList();
		
		if (globalNumberConta == null){
			throw new ServerProcessWrapperException(messages.get("contaCorrenteNaoEncontrada"));
		}
		else{
			worker.addParameter(messages.get("numeroContaCorrente"), globalNumberConta.toString());
		}
	}

	/**
	 * Loads every selected receipt first and groups them by entity, and only then opens a
	 * transaction and creates one refund per group. A failed load therefore aborts before any
	 * write, while a failed rule result only marks the process failed and lets the loop continue.
	 */
	@Override
	public void executeProcessRun(GenericServerProcessWorker worker) throws ServerProcessWrapperException {

		worker.setActionDescription(messages.get("analisarDados"));
				
		GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), context.getStage(), "recebimentosParaReembolso");
		List<String> recebimentosSelecionados = selectionHandler.getSelectedRecordsIDList();
		
		long totalItensReembolsar = recebimentosSelecionados.size();
		    	
    	worker.setTotal(totalItensReembolsar);

    	// Null when no justification was submitted for this account; it is handed to
    	// criarReembolso unchanged.
    	@SuppressWarnings("unchecked")
		Map<String, String> justificacoes = (Map<String, String>)context.getSession().getAttribute(JUSTIFICACOES + ":" + globalNumberConta);
    	// Expected to have been saved by guardarTipoPagamento earlier in the session; its string
    	// values are converted with NumericUtils.toLong when each refund is created.
    	@SuppressWarnings("unchecked")
		Map<String, String> dadosPagamento = (Map<String, String>)context.getSession().getAttribute(DADOS_CRIAR_NOTA_REEMBOLSO_SESSAO);
    	
		worker.setTotal(recebimentosSelecionados.size());	
		
		// Entity code expression: for payment type 6 it reads CD_ENTIDADE from the credit note
		// detail for this account and receipt, with NVL mapping a null entity to -1; any other
		// type yields -1. The placeholders are bound per receipt below, and the logic matches the
		// CD_ENTIDADE column of the grid query.
		StringBuilder sqlCodeEntidade = new StringBuilder("DECODE({codTipPag}, 6, (SELECT NVL(CD_ENTIDADE, -1)\n");
		sqlCodeEntidade.append("    FROM   NOTA_CRED_DET NCD, NOTA_CRED NC\n");
		sqlCodeEntidade.append("    WHERE  NC.ID_IFINANCEIRA  = NCD.ID_IFINANCEIRA\n");
		sqlCodeEntidade.append("      AND    NC.ID_SERIE        = NCD.ID_SERIE\n");
		sqlCodeEntidade.append("      AND    NC.NR_NOTA_CRED    = NCD.NR_NOTA_CRED\n");
		sqlCodeEntidade.append("      AND    NCD.NR_CONTA       = {nrConta}\n");
		sqlCodeEntidade.append("      AND    NCD.NR_RECEBIMENTO = {nrRecebimento}), -1)\n");
		String sqlCodeEntidadeString = sqlCodeEntidade.toString();		
		
		try {
	    	// Orders entity codes ascending but puts -1 last, so receipts with a real entity are
	    	// refunded first. Example: keys 7, -1, 3 are iterated as 3, 7, -1.
	    	Map<Long, List<Recebimentos>> entidadeRecebimentos = new TreeMap<Long, List<Recebimentos>>(new Comparator<Long>() {

				@Override
				public int compare(Long o1, Long o2) {
					if (Objects.equals(o1, o2)) return 0;
					if (o1 == -1)				return 1;
					if (o2 == -1)				return -1;
					return o1.compareTo(o2);
				}
			});
	    	
			for (String id : recebimentosSelecionados) {
				
				// Re-reads the receipt with the grid's own filters (print state not "A", available
				// value above 0) plus the computed fields. If a receipt no longer qualifies,
				// singleValue yields nothing and the check below aborts the run.
				Recebimentos recebimento = (Recebimentos) Recebimentos.getDataSetInstance().query()
						.addFields(Recebimentos.FK().id(), RecebimentosId.Fields.values())
			    		.addField(Recebimentos.FK().ifinanceira().IDIFINANCEIRA())
			    		.addFields(Recebimentos.Fields.values())
			    		.addField(Recebimentos.FK().contaBanc().ID())
			    		.addSQLExpressionField("VALOR_DISP",
			    				"MANU_CXA.VALOR_RECEB_DISPONIVEL({nrConta}, {nrRecebimento})",
			    				StandardBasicTypes.BIG_DECIMAL,
			    				"nrConta",Recebimentos.FK().id().NUMBERCONTA(), 
			    				"nrRecebimento", Recebimentos.FK().id().NUMBERRECEBIMENTO()) 
			    		.addSQLExpressionField("DESC_VALOR",
			    				"MANU_CXA.DESC_MOEDA_REF(MANU_CXA.VALOR_RECEB_DISPONIVEL({nrConta}, {nrRecebimento}))",
			    				StandardBasicTypes.STRING,
			    				"nrConta",Recebimentos.FK().id().NUMBERCONTA(), 
			    				"nrRecebimento", Recebimentos.FK().id().NUMBERRECEBIMENTO())
			    		.addSQLExpressionField("CD_ENTIDADE",
			    				sqlCodeEntidadeString,
			    				StandardBasicTypes.LONG,
			    				"codTipPag",Recebimentos.FK().tableTippag().CODETIPPAG(),
			    				"nrConta",Recebimentos.FK().id().NUMBERCONTA(), 
			    				"nrRecebimento", Recebimentos.FK().id().NUMBERRECEBIMENTO())
			    		.equals(Recebimentos.FK().id().NUMBERCONTA(), globalNumberConta.toString())
			    		.equals(Recebimentos.FK().id().NUMBERRECEBIMENTO(), id.split(":")[1])
			    		.notEquals("codeImpresso", "A")
			    		.graterThan("VALOR_DISP", "0")
			    		.singleValue();
				
				// Caught by the ServerProcessWrapperException handler below; at this point no
				// transaction has been opened and no refund has been created.
				if (recebimento == null) {
					throw new ServerProcessWrapperException(messages.get("mensagemErroRecebimentoInvalido"));
				}
				worker.addLogLine(messages.get("recebimento") + " [" + recebimento.getId().getNumberRecebimento() + " ]  data: " + recebimento.getDateRecebimento() + "  valor: " + recebimento.getAttributeAsString("DESC_VALOR"));
				// Groups receipts by entity code. Example: receipts 10 and 11 with entity 7 and
				// receipt 12 with -1 give {7: [10, 11], -1: [12]}.
				Long codEntidade = (Long)recebimento.getAttribute("CD_ENTIDADE");
				List<Recebimentos> idsRecebimentos = entidadeRecebimentos.get(codEntidade);
				if (idsRecebimentos == null) {
					idsRecebimentos = new ArrayList<Recebimentos>();
					idsRecebimentos.add( recebimento );
					entidadeRecebimentos.put(codEntidade, idsRecebimentos);
				} else {
					idsRecebimentos.add( recebimento );
				}	
				
			}

			
			
			worker.addLogNewLine();
			
			// The flag returned here decides the commit below: the commit happens only when it is
			// false.
			boolean wasActive = ALRATROFactory.openTransaction(null);
			alratro.getSession().beginTransaction();				

			
			for (Long codEntidade : entidadeRecebimentos.keySet()) {
				List<Recebimentos> recebimentos = entidadeRecebimentos.get(codEntidade);
				
				// Sorts by receipt number, highest first, so get(0) is the newest receipt.
				// Example: 10, 12, 11 becomes 12, 11, 10.
				Collections.sort(recebimentos, new Comparator<Recebimentos>() {
					@Override
					public int compare(Recebimentos r1, Recebimentos r2) {
						return Long.compare(r2.getId().getNumberRecebimento(), r1.getId().getNumberRecebimento());
					}
				});					
	        	
	        	// One refund per entity group. The institution and entity passed are taken from
	        	// the group's first receipt only; codigoMesmaInstituicaoSelecionado is the check
	        	// that all selected receipts share one institution.
	        	RuleResult<String> result = CXARules.getInstance(alratro).criarReembolso(alratro.getSession(), globalNumberConta, recebimentos.get(0).getIfinanceiraId(), null, (Long)recebimentos.get(0).getAttribute("CD_ENTIDADE"), recebimentos, NumericUtils.toLong(dadosPagamento.get("tipoPagamento")), NumericUtils.toLong(dadosPagamento.get("contaBancaria")), justificacoes);
	        	
		        // A failed group is logged and marks the process failed and ended, but the loop
		        // still processes later groups and the commit below still runs.
		        if(!result.isSuccess()){
	        		worker.addLogLine(messages.get("mensagemErro"));
	        		worker.addLogLine(result.getException().getMessage());
	        		worker.setProcessFailed();
	        		worker.setProcessEnded();
	        	}
		        else{	        			        		
		        	// The result is read as ":"-separated parts: institution, series, then number.
		        	// Example: "3:A:125" is shown as the series label followed by "A/125".
		        	String documento = result.getResult();
		        		
		        	NumeracaoDoc serie = (NumeracaoDoc) NumeracaoDoc.getDataSetInstance().query()
		        			.equals(NumeracaoDoc.FK().id().IDIFINANCEIRA(), documento.split(":")[0])
		        			.equals(NumeracaoDoc.FK().id().IDSERIE(), documento.split(":")[1])
		        			.equals(NumeracaoDoc.FK().id().TIPODOC(), "NC")
		        			.singleValue();
		        	
		        	worker.addResultItem(messages.get("notaReembolsoCriada"), messages.get("tipoDocumentoSerie") + " " + documento.split(":")[1] + "/" + documento.split(":")[2]); 
		        }//Fim do else
			}//fim do for entidadeRecebimentos
			
			// A transaction that was already active is left uncommitted here, for whoever opened
			// it.
			if (!wasActive)
				ALRATROFactory.getSession(null).getTransaction().commit();

		} catch (DataSetException e) {
			// All four handlers do the same thing: roll back the session's transaction if it is
			// still active, count one error, log the message and end the process as failed.
			if (alratro.getSession() != null && alratro.getSession().getTransaction().isActive())
				alratro.getSession().getTransaction().rollback();
			worker.incrementErrorCount();
			worker.addLogLine(ExceptionUtils.getMessage(e));
			worker.setProcessFailed();
			worker.setProcessEnded();
		} catch (SQLException e) {
			if (alratro.getSession() != null && alratro.getSession().getTransaction().isActive())
				alratro.getSession().getTransaction().rollback();
			worker.incrementErrorCount();
			worker.addLogLine(ExceptionUtils.getMessage(e));
			worker.setProcessFailed();
			worker.setProcessEnded();
		} catch (ServerProcessWrapperException e) {
			if (alratro.getSession() != null && alratro.getSession().getTransaction().isActive())
				alratro.getSession().getTransaction().rollback();
			worker.incrementErrorCount();
			worker.addLogLine(ExceptionUtils.getMessage(e));
			worker.setProcessFailed();
			worker.setProcessEnded();
		} catch (Exception e) {
			if (alratro.getSession() != null && alratro.getSession().getTransaction().isActive())
				alratro.getSession().getTransaction().rollback();
			worker.incrementErrorCount();
			worker.addLogLine(ExceptionUtils.getMessage(e));
			worker.setProcessFailed();
			worker.setProcessEnded();
		}
				
		//Limpar as seleções feitas
		selectionHandler.clearSelection(context);
	}
	
	
	/**
	 * 
	 * @return Conta corrente do cliente currente selecionado/autenticado
	 */
	public Contascorrentes getContaCorrente(){
		
		// -1 is treated like null, meaning no account; getRecebimentosParaReembolso checks the
		// same two values.
		if(globalNumberConta == null || globalNumberConta == -1){
			return null;
		}
		else{
			return Contascorrentes.getInstance(globalNumberConta);
		}
		
		
	}
	
	
	/**
	 * Lists bank accounts linked to the chosen payment type through ASSOC_TIPPAG_CONTAS, labelled
	 * by "descricao".
	 */
	@OnAJAX("contasBancarias")
	public JSONResponseDataSetComboBox getContasBancarias() {
		JSONResponseDataSetComboBox<ContaBanc> response = new JSONResponseDataSetComboBox<ContaBanc>(ContaBanc.getDataSetInstance(), "descricao", false);
		String tipPag = null;
		Map<String, Object> params = context.getRequest().getParameters();
		
		tipPag = (String) params.get("tabletippag_codetippag");
		if(StringUtils.isBlank(tipPag))
			tipPag = (String) params.get("tabletippag_codetippag");
		
		// Only numeric codes are placed in the SQL filter
		if(StringUtils.isNotBlank(tipPag) && tipPag.trim().matches("\\d+")){
			// Example: a value of " 3 " is trimmed and yields "WHERE CD_TIPPAG = 3".
			String filtro =	"ID IN (SELECT ID_CONTA_BANC\n" +
							"FROM   ASSOC_TIPPAG_CONTAS\n" +
							" WHERE CD_TIPPAG = " + tipPag.trim() + ")\n";
			response.addFilter(new Filter(FilterType.SQL, filtro));
		}else{
			// "1=2" matches no row, so the combo stays empty until a numeric payment type is
			// chosen.
			response.addFilter(new Filter(FilterType.SQL, "1=2"));
		}
		return response;
	}
	
	/**
	 * Returns true when verificarDadosValidos reports failure, and false when it succeeds.
	 */
	public boolean getDadosValidos() throws MissingContextException, TooManyContextParamsException, RuleGroupException{
		return !CXARules.getInstance(alratro).verificarDadosValidos(globalNumberConta).isSuccess();
	}

	
    @OnAJAX("recebimentosParaReembolso")
    public IJSONResponse getRecebimentosParaReembolso() throws DataSetException{
        
    	// With no account the handler returns null instead of a grid response.
    	if (globalNumberConta == null || globalNumberConta == (long)-1) return null;
    	
    	StringBuilder sql = new StringBuilder();
    	sql.append("SELECT *\n");
    	// The ID column has the form NR_CONTA:NR_RECEBIMENTO, which executeProcessRun splits on
    	// ":".
    	sql.append("FROM ( SELECT R.NR_CONTA||':'||R.NR_RECEBIMENTO ID, R.*,\n");
    	sql.append("MANU_CXA.VALOR_RECEB_DISPONIVEL(R.NR_CONTA, R.NR_RECEBIMENTO) VALOR_DISP,\n");
    	sql.append("MANU_CXA.DESC_RECEBIMENTO(R.NR_CONTA, R.NR_RECEBIMENTO) DS_RECEBIMENTO,\n");
    	// Same entity rule as the expression in executeProcessRun: for payment type 6 the credit
    	// note's entity or -1, otherwise -1.
    	sql.append("DECODE(CD_TIPPAG, 6, (SELECT NVL(CD_ENTIDADE, -1)\n");
    	sql.append("FROM   NOTA_CRED_DET NCD, NOTA_CRED NC\n");
    	sql.append("WHERE  NC.ID_IFINANCEIRA  = NCD.ID_IFINANCEIRA\n");
    	sql.append("AND    NC.ID_SERIE        = NCD.ID_SERIE\n");
    	sql.append("AND    NC.NR_NOTA_CRED    = NCD.NR_NOTA_CRED\n");
    	sql.append("AND    NCD.NR_CONTA       = R.NR_CONTA\n");
    	sql.append("AND    NCD.NR_RECEBIMENTO = R.NR_RECEBIMENTO), -1) CD_ENTIDADE\n");
    	sql.append("FROM   VWRECEBIMENTOS R\n");
    	sql.append("WHERE  R.NR_CONTA  = " + globalNumberConta + "\n");
    	sql.append("AND    R.CD_IMPRESSO <> 'A')\n");
    	// Filtered in the outer query because Oracle cannot use the VALOR_DISP alias in the WHERE
    	// of the select that defines it.
    	sql.append("WHERE VALOR_DISP > 0\n");
    	// Sorting by CD_ENTIDADE keeps rows that will share one refund next to each other in the
    	// grid.
    	sql.append("ORDER BY CD_ENTIDADE\n");
    	      	
		SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE );
        
		
        JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);
        
        response.setHandleRESTActions(true, true, true, true, null);
        
        String[] fields = {"ID", "NR_CONTA", "ID_IFINANCEIRA", "NR_RECEBIMENTO", "CD_TIPPAG", "DS_RECEBIMENTO", "DS_SIGLA", "VALOR_DISP", "CD_ENTIDADE"};

        // Adds one "justificar" link per row, carrying that row's ID to the client-side
        // justification dialog.
        response.addCalculatedField("actions", new AbstractActionCalcField() {
			
			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {
				List<String> list = new ArrayList<>();
				GenericBeanAttributes genericBeanAttributes = (GenericBeanAttributes)record;
				String recebimentoID = genericBeanAttributes.getAttributeAsString("ID");
				list.add(TagLibUtils.getLink("javascript:abrirInserirJustificacaoDialog('" + recebimentoID +"');", null, (String) messages.get("justificar"), (String) messages.get("justificarToolTip"), null, null));
				return list;
			}
		});    
        
        response.setFields(fields);
        
        return response;
    }
    
    public ISIGESInstance getAlratro() {
		return alratro;
	}
	
    /**
     * Offers only manual-entry payment types ("S"), excluding codes 5 and 6 and ordered by code; 6
     * is the type for which receipts get an entity code above.
     */
    @OnAJAX("tiposPagamentos")
    public JSONResponseDataSetComboBox getTiposPagamentos(){
    	JSONResponseDataSetComboBox<TableTippag> response = new JSONResponseDataSetComboBox<TableTippag>(TableTippag.getDataSetInstance(), "descTippag", false);
        
        response.addFilter(new Filter("codeLancManual", FilterType.EQUALS, "S"));
        response.addFilter(new Filter("codeTippag", FilterType.NOT_IN, "5,6"));
        response.setOrderByField("codeTippag");
        
        return response;
    }
    
    /**
     * Collapses every code of 0 or more to 1, so the client sees "1" for a single institution or
     * an unresolved record, "-2" for mixed institutions, "null" for no selection (String.valueOf
     * of a null Long) and "desconhecido" on any exception.
     */
    @OnAJAX("validaInstituicaoSelecionada")
    public HashMap<String, String> itensSelecionados(){
    	
    	HashMap<String, String> result = new HashMap<>();
    	
    	try{
    		Long cod = codigoMesmaInstituicaoSelecionado();
        	if (cod != null && cod >= 0){
        		cod = 1L;
        	}
        	result.put("statusValidacao", String.valueOf(cod));
        	return result;
    	} catch(Exception e){
    		result.put("statusValidacao", "desconhecido");
    		return result;
    	}
    	
    }
    
    /**
     * Returns -1 for an empty selection and -2 when any ID does not resolve; otherwise it keeps
     * only the first record's receipt number, and later records are checked only for existence.
     */
    private Long recebimentoSelecionados() throws DataSetException {
		
		/*
		 * Return Values
		 * -1: No Records Selected
		 * -2: Not Valid Record Selected
		 * >0 : CODE
		 */
		
		GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), context.getStage(), "recebimentosParaReembolso");
        List<String> idsSelecionados = selectionHandler.getSelectedRecordsIDList();
        
        if (CollectionUtils.isEmpty(idsSelecionados)) return -1L;
        
        Long codigoRecebimento = null;
        
        for (String id : idsSelecionados) {
        	
        	Recebimentos recibmento = (Recebimentos) Recebimentos.getDataSetInstance().get(id);
        	
        	if (recibmento == null) return -2L;
        	
        	if (codigoRecebimento == null)
        		codigoRecebimento = recibmento.getId().getNumberRecebimento();
        }
        
		return codigoRecebimento;
		
	}
    
    /**
     * Hands this stage to ServerProcessResult.getRunningInstance only when parameterErrors is
     * empty; otherwise it returns null and no process starts.
     */
    @OnAJAXSubmit("criarNotaReembolsoWizardProcess")
	public ServerProcessResult startProcess() throws DataSetException {
    	if (!this.parameterErrors.hasErrors()) return ServerProcessResult.getRunningInstance(this);
    	
		return null;
	}
    
    /**
     * Saves or overwrites one justification in this account's session map, keyed by the submitted
     * receipt ID. executeProcessRun later passes the whole map to criarReembolso.
     */
    @OnAJAXSubmit("inserirJustificacaoForm")
	public void submitInserirJustificacaoForm() {
    	@SuppressWarnings("unchecked")
		Map<String, String> justificacoes = (Map<String, String>)context.getSession().getAttribute(JUSTIFICACOES + ":" + globalNumberConta);
    	
    	if (justificacoes == null) justificacoes = new HashMap<>();
    	
		Map<String, Object> parameters = context.getRequest().getParameters();
		
		String idrecebimentojustificacao = (String) parameters.get("idrecebimentojustificacao");
		String justificacaorecebimento = (String) parameters.get("justificacaorecebimento");
		
		
    	if (justificacoes.containsKey(idrecebimentojustificacao)) justificacoes.remove(idrecebimentojustificacao);

    	justificacoes.put(idrecebimentojustificacao, justificacaorecebimento);
    	
    	// Writing the map back matters on the first submit, when the map was just created and is
    	// not yet in the session.
    	context.getSession().addAttribute(JUSTIFICACOES + ":" + globalNumberConta, justificacoes);
    	
	}

}
