/*
 * Drives a wizard that rectifies credit note items by turning the selected amounts into new
 * invoices, with an optional refund first. getItensNotaCreditoARetificar fills a grid with the
 * note's items that still have credit left, and keeps each typed amount in a GridRAMColumnsHandler
 * tied to the session, this class's simple name and the grid id. validarItensARetificar checks the
 * selected rows against those amounts and, only when every row passes, stores an InnerContext in
 * the session under ITENS_A_RETIFICAR_DATA_SET. associarValorRetificadoNovaFatura,
 * getSeriesAplicaveis and the two process methods read that context, so validation must run before
 * them. The account number and school year kept in instance fields are shared between the
 * validation, the summary getters and the process run.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridRAMColumnsHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.dif.rules.RulesManager;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.css.CandidatosId;
import pt.bratevex.alratro.model.data.cxa.ConfigCxa;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.NotaCred;
import pt.bratevex.alratro.model.data.cxa.NotaCredDet;
import pt.bratevex.alratro.model.data.cxa.NotaCredDetId;
import pt.bratevex.alratro.model.data.cxa.Recebimentos;
import pt.bratevex.alratro.model.data.cxa.RecebimentosId;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Wizard centralizador do processo de "Retificar Notas Crédito"
 */
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Retificar Nota de Crédito")
@StageDefinition(name = "Retificar Nota de Crédito", service = "CXAClientesService")
@View(target = "cxa/clientes/RetificarNotaCreditoWizard.jsp")
@Callback
public class RetificarNotaCreditoWizard extends AbstractALRATROStage implements IRunProcessStage {
	
	/**
	 * Session attribute key for the InnerContext. validarItensARetificar writes it, and
	 * getInnerContext reads it for the AJAX handlers and the process methods.
	 */
	public static final String ITENS_A_RETIFICAR_DATA_SET = "ITENS_A_RETIFICAR_DATA_SET";
	
	@InjectMessages
	public Map<String, String> messages;
	
	/**
	 * When set, it replaces the series passed to refund and invoice creation for every item in
	 * executeProcessRun; when null, those calls get a null series.
	 */
	@Parameter
	protected Long IDSerie;
	
	@Context
	protected IDIFContext context;
	
	/**
	 * Together with idSerie and numberNotaCredito, selects the credit note whose items
	 * getItensNotaCreditoARetificar lists; validaSerieIntegracao may overwrite it from the
	 * request.
	 */
	@Parameter(linkToForm="retificarNotaCreditoWizardProcess",
			scope=ParameterScope.GLOBAL_REQUEST)
	protected Long idIFinanceira;
	
	@Parameter(linkToForm="retificarNotaCreditoWizardProcess",
			scope=ParameterScope.GLOBAL_REQUEST)
	protected Long idSerie;
	
	@Parameter(linkToForm="retificarNotaCreditoWizardProcess",
			scope=ParameterScope.GLOBAL_REQUEST)
	protected Long numberNotaCredito;
	
	@Parameter(preventSQLInjection = true,
			scope=ParameterScope.GLOBAL_REQUEST)
	protected String observacoes;
	
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	
	@Parameter(linkToForm="retificarNotaCreditoWizardProcess",
			defaultValue="N")
	protected String retificarTotalidadeNotaCredito;
	
	/**
	 * Turned into "S" or "N" for each item in executeProcessRun; read as a primitive there, so it
	 * is unboxed.
	 */
	@Parameter(linkToForm="retificarNotaCreditoWizardProcess")
	protected Boolean retificarValorNomeAluno;

	/**
	 * Turned into the "S"/"N" entity flag passed to invoice creation, and checked during
	 * validation when the account resolves to an entity.
	 */
	@Parameter(linkToForm="retificarNotaCreditoWizardProcess",
	preventSQLInjection = true)
	protected Boolean retificarValorNomeEntidade;

	@Inject
	protected RulesManager rulesManager;

	@InjectALRATRO
	protected ISIGESInstance alratro;
	/**
	 * Cached school year code; getAnoLectivo, getComparticipacaoValorManualAtiva and
	 * getEntidadeAlunoCandidato each overwrite it whenever they resolve a student or candidate
	 * account.
	 */
	private String anoLectivo = null;
	private Long codeMoeda;

	/**
	 * Lazily filled by getCXARules; stays null until that method is first called.
	 */
	private CXARules cxaRules = null;
	/**
	 * Account under inspection. validarItensARetificar sets it from each row id,
	 * executeProcessBuildAndParseParameters from the first selected item, and every account-based
	 * getter returns early while it is null.
	 */
	private Long numberContaCorrente;
	private Long numberRecebimento;
	private Long valorJaRetificado;
	
	/**
	 * Marks the stored context so that executeProcessRun skips the refund for "DEV" items; it
	 * returns false when validation has not yet stored a context.
	 */
	@OnAJAX("associarValorRetificadoNovaFaturaAJAX")
	public boolean associarValorRetificadoNovaFatura(){
		InnerContext ctxData = getInnerContext();
		if(ctxData == null){
			return false;
		}
		ctxData.associarValorRetificadoNovaFatura = true;
		
		return true;
	}
	
	/**
	 * Wipes every amount typed into the items grid when the stage is entered, so values from an
	 * earlier visit are not shown or used again.
	 */
	public void execute() {
		GridRAMColumnsHandler gridRAMColumnsHandler = GridRAMColumnsHandler.getHandler(context.getSession(), RetificarNotaCreditoWizard.class.getSimpleName(), "itensNotaCreditoARetificarAJAX");
		
		gridRAMColumnsHandler.clearValues();
	}

    /**
     * Prepara os parâmetros do processo (que irão surgir no ecrã de resultado)
     */
	@SuppressWarnings("incomplete-switch")
	@Override
	public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker) throws ServerProcessWrapperException {
		worker.setParametersTitle(messages.get("dadosNotaCreditoRetificar"));		
		
		try {
			InnerContext ctxData = getInnerContext();
			// The summary getters below all read the numberContaCorrente field, so it must be set
			// to the first selected item's account before they are called. The checked exceptions
			// they throw are rethrown unchecked.
			numberContaCorrente = Long.valueOf(ctxData.itensSelecionados.get(0).getContascorrentesId().toString());
			worker.addParameter(messages.get("nomeResumo"), getRetificarNotaCreditoNome());
			worker.addParameter(messages.get("nifResumo"), getRetificarNotaCreditoNIF());
			worker.addParameter(messages.get("moradaResumo"), getRetificarNotaCreditoMorada());
			worker.addParameter(messages.get("cpResumo"), getRetificarNotaCreditoCodPostal());
		} catch (DataSetException e) {
			throw new RuntimeException(e);
		} catch (ConfigurationException e) {
			throw new RuntimeException(e);
		}		
	}
	
	@SuppressWarnings("incomplete-switch")
	@Override
	public void executeProcessRun(GenericServerProcessWorker worker) throws ServerProcessWrapperException {
		worker.setActionDescription(messages.get("analisarDados"));
		worker.setParametersTitle(messages.get("dadosNotaCreditoRetificar"));
		
		// The context exists only after validarItensARetificar has passed every selected row.
		InnerContext ctxData = getInnerContext();
		if(ctxData == null){
			throw new ServerProcessWrapperException("Não existe contexto para iniciar o processo de retificação");
		}
		// An empty selection fails the run before any transaction is opened.
		if (CollectionUtils.isEmpty(ctxData.itensSelecionados)) {
			worker.incrementErrorCount();
			worker.addLogLine(messages.get("mensagemErroSemItens"));
			worker.setProcessFailed();
			return;								
		}
		
		// The progress total is the number of selected items; each successful step below advances
		// the current count.
		worker.setTotal(ctxData.itensSelecionados.size());
		worker.setCurrent(0);		
		
		// These locals shadow the fields and form parameters with the same names, so inside the
		// loop every value comes from the item being processed.
		Long idIFinanceira = null;
		Long idSerie = null;
		Long idNovaSerie = null;
		Long numberNotaCredito = null;
		Long itemNotaCredito = null;
		Long idNovaFaturaI = null;
		Long idNovaFaturaII = null;
		Long numberContaCorrente = null;
		Long itemConta = null;
		Long idSerieNR = null;
		Long idNotaReembolso = null;
		Long idIFinanceiraR = null;
		Long numberFatura = null;
		Date dataCriacaoFatura = new Date(System.currentTimeMillis());
		String considerarEntidade = "";
		String considerarAluno = "";
		
		// Each business step in the loop commits its own transaction and then opens a new one. A
		// failing step rolls back only its own work, while steps already committed for this or
		// earlier items stay in place.
		boolean wasActive = ALRATROFactory.openTransaction(null);
		alratro.getSession().beginTransaction();
		
		GridRAMColumnsHandler gridRAMColumnsHandler = GridRAMColumnsHandler.getHandler(context.getSession(), RetificarNotaCreditoWizard.class.getSimpleName(), "itensNotaCreditoARetificarAJAX");
		
		
		// For each item the order is: an optional refund for "DEV" credit, a new invoice,
		// rectification into invoice I, an optional rectification into invoice II, then
		// finalization of the item's original invoice.
		for (NotaCredDet item : ctxData.itensSelecionados) {
			
			numberContaCorrente = Long.valueOf(item.getContascorrentesId().toString());
			idIFinanceira = item.getId().getIdIfinanceira();
			idSerie = item.getId().getIdSerie();
			numberNotaCredito = item.getId().getNumberNotaCred();
			itemNotaCredito = item.getId().getNumberItemCred();
			Long numberRecebimento = item.getRecebimentos().getId().getNumberRecebimento();
			String tipoCredito = item.getTipoCred();
			String reembolsar = "";
			
			// Both choices are recomputed for each item from the same form values, so they are
			// identical for every item.
			considerarEntidade = retificarValorNomeEntidade?"S":"N";
			considerarAluno = retificarValorNomeAluno?"S":"N";
			
			Long codeMoeda = item.getTableMoedas().getCodeMoeda();
			// Each item's invoice is dated when that item starts processing, not when the run
			// starts.
			dataCriacaoFatura = new Date(System.currentTimeMillis());
			itemConta = item.getDetalhesFactura().getItemscc().getId().getItemConta();
			numberFatura =  item.getDetalhesFactura().getId().getNumberFactura();
			itemNotaCredito = item.getId().getNumberItemCred();			
			
			if (StringUtils.isBlank(numberContaCorrente.toString())) {
				worker.incrementErrorCount();
				worker.addLogLine(messages.get("mensagemErroContaCorrente"));
				worker.setProcessFailed();
				return;								
			}
			List<Recebimentos> listaRecebimentos = new ArrayList<Recebimentos>();
			
			try {
						
				// Loads the receipt for this account and receipt number, with the value still
				// available from MANU_CXA.VALOR_RECEB_DISPONIVEL added as the extra field
				// VALOR_DISP. The receipt goes into a one-element list because criarReembolso
				// takes a list.
				Recebimentos recebimentos = (Recebimentos) Recebimentos.getDataSetInstance().query()
						.addFields(Recebimentos.FK().id(), RecebimentosId.Fields.values())
						.addField(Recebimentos.FK().ifinanceira().IDIFINANCEIRA())
					    .equals(Recebimentos.FK().id().NUMBERCONTA(), numberContaCorrente.toString())
						.equals(Recebimentos.FK().id().NUMBERRECEBIMENTO(), numberRecebimento.toString())
						.addSQLExpressionField("VALOR_DISP", "MANU_CXA.VALOR_RECEB_DISPONIVEL({nrConta}, {nrRecebimento})", StandardBasicTypes.BIG_DECIMAL, 
									"nrConta", Recebimentos.FK().id().NUMBERCONTA(), 
									"nrRecebimento", Recebimentos.FK().id().NUMBERRECEBIMENTO())
								.singleValue();
					    
				Long tipoPagamento = null;
				Long contaBancaria = null;
					    
				// Payment type and bank account come from the CXA configuration; the bank account
				// is looked up only when a payment type is configured, otherwise both stay null.
				if (getConfigCXA().getTableTippag() != null) {
					tipoPagamento = getConfigCXA().getTableTippag().getCodeTippag();
					if (getConfigCXA().getContaBanc() != null) {						
						contaBancaria = getConfigCXA().getContaBanc().getId();
					}
				}
				
				listaRecebimentos.add(recebimentos);		
				
				// Whatever series the item carried is discarded here; refund and invoice creation
				// see only IDSerie or null, while the credit note's own series is read again later
				// as idSerieNC.
				if (IDSerie != null)
					idSerie = IDSerie;
				else
					idSerie = null;
				
				// Reset for every item so that a refund id from a previous item is never carried
				// over.
				idIFinanceiraR = null;
				idSerieNR = null;
				idNotaReembolso = null;
				
				// A refund is created only for "DEV" items, and only when the user did not choose
				// to apply the rectified value to a new invoice.
				if ("DEV".equalsIgnoreCase(tipoCredito) && !ctxData.associarValorRetificadoNovaFatura) {
										
					RuleResult<String> resultCriarReembolso = CXARules.getInstance(alratro).criarReembolso(alratro.getSession(), 
							numberContaCorrente, idIFinanceira, idSerie, -1L, listaRecebimentos, tipoPagamento, contaBancaria, null);
					
					if (resultCriarReembolso.isSuccess()) {
						alratro.getSession().getTransaction().commit();
						worker.incrementCurrent();
						
						String id = resultCriarReembolso.getResult();
					    
					    // The rule returns "institution:series:number"; for example "1:4:250"
					    // gives institution 1, series 4 and refund 250.
					    idIFinanceiraR = Long.valueOf(id.split(":")[0]);
					    idSerieNR = Long.valueOf(id.split(":")[1]);
					    idNotaReembolso = Long.valueOf(id.split(":")[2]);
					    
						String notaCreditoRetificar =  "";
	
							notaCreditoRetificar +=  "Nº Nota Reembolso criada : " + idNotaReembolso; 
							
							
					} else {
						alratro.getSession().getTransaction().rollback();
						worker.addLogLine(messages.get("mensagemErro"));
						worker.addLogLine(resultCriarReembolso.getException().getMessage());
						worker.setProcessFailed();
						return;						
					}					
				}
				
												
				// A fresh transaction is needed because the refund branch committed the previous
				// one.
				wasActive = ALRATROFactory.openTransaction(null);
				alratro.getSession().beginTransaction();				
				
				// getAnoLectivo reads the numberContaCorrente field, not the local with the same
				// name set at the top of this iteration.
				anoLectivo  =  getAnoLectivo();
									
				// Creates the invoice that will receive the rectified value. The item's
				// institution, the chosen series, the entity flag, the school year and today's
				// date are passed with fixed literal options.
				RuleResult<String> resultCriarFatura = CXARules.getInstance(alratro).criarFaturaParaRetificacaoNotaCredito(numberContaCorrente, idIFinanceira,
							idSerie, "H", considerarEntidade, "S", anoLectivo , null, "N",
							null, dataCriacaoFatura);
				
				idNovaSerie = null;
				idNovaFaturaI = null;
				idNovaFaturaII = null;
				String FacturaRetificar =  "";
							
				if (resultCriarFatura.isSuccess()) {
				    
				     alratro.getSession().getTransaction().commit();
					 worker.incrementCurrent();

				     String id = resultCriarFatura.getResult();
					    
				     // The result reads "series:invoiceI:invoiceII"; for example "7:120:0" gives
				     // series 7, invoice I 120, and invoice II 0, which means no second invoice.
				     idNovaSerie = Long.valueOf(id.split(":")[0]);
				     idNovaFaturaI = Long.valueOf(id.split(":")[1]);
				     idNovaFaturaII = Long.valueOf(id.split(":")[2]);
					    
					 FacturaRetificar += "Nº Fatura criada: " + idNovaFaturaI;
	
					 worker.addResultItem(messages.get("dadosRecebimentoRetificado"),   FacturaRetificar);
					     
					  
				} else {
					alratro.getSession().getTransaction().rollback();
					worker.addLogLine(messages.get("mensagemErro"));
					worker.addLogLine(resultCriarFatura.getException().getMessage());
					worker.setProcessFailed();
					return;						
				}
				
				
				wasActive = ALRATROFactory.openTransaction(null);
				alratro.getSession().beginTransaction();				
				
				// "P" is passed for "DEV" items and "N" for any other credit type.
				if (!"DEV".equalsIgnoreCase(tipoCredito)) {
					reembolsar = "N";
				} else {
					reembolsar = "P";
				}

				// Fetches the amount the user typed for this row from the RAM handler, using the
				// row id that validation stored in ramID, and parses it as a Double.
				Double valorRetificar = Double.valueOf(gridRAMColumnsHandler.getAllValues(item.getAttributeAsString("ramID")).getAttributeAsString("valorARetificarRAM"));
				
				// The credit note's own series, taken from the item key, is independent of
				// idSerie, which may be IDSerie or null.
				Long idSerieNC = item.getId().getIdSerie();

				// Retifica uma vez para criar na Fatura I
				RuleResult<String>  resultRetificarNotaCreditoI = CXARules.getInstance(alratro).retificarItemNotaCredito(idIFinanceira, 
							idSerieNC,
							numberNotaCredito, itemNotaCredito, idIFinanceira, 
							idNovaSerie, idNovaFaturaI, null, 
							numberContaCorrente,
							itemConta,	valorRetificar, codeMoeda, reembolsar, null, 
							null,
							null);
				if (resultRetificarNotaCreditoI.isSuccess()) {
					alratro.getSession().getTransaction().commit();
					worker.incrementCurrent();
				} else {
					if (alratro.getSession() != null){ 
						alratro.getSession().getTransaction().rollback();
					}
					worker.addLogLine(messages.get("mensagemErro"));
					worker.addLogLine(resultRetificarNotaCreditoI.getException().getMessage());
					worker.setProcessFailed();
					return;						
				}
				
				// A zero or missing invoice II both become null, so the second rectification runs
				// only when the invoice rule returned a real second number.
				idNovaFaturaII = (idNovaFaturaII != null) && (idNovaFaturaII != 0) ? idNovaFaturaII : null;

				if (idNovaFaturaII != null) {
					wasActive = ALRATROFactory.openTransaction(null);
					alratro.getSession().beginTransaction();
					// Retifica a segunda vez para criar na Fatura II
					RuleResult<String>  resultRetificarNotaCreditoII = CXARules.getInstance(alratro).retificarItemNotaCredito(idIFinanceira, 
							idSerieNC,
							numberNotaCredito, itemNotaCredito, null, 
							idNovaSerie, null, idNovaFaturaII, 
							numberContaCorrente,
							itemConta,	valorRetificar, codeMoeda, reembolsar, null, 
							null,
							null);
					if (resultRetificarNotaCreditoII.isSuccess()) {
						alratro.getSession().getTransaction().commit();
					} else {
						if (alratro.getSession() != null){ 
							alratro.getSession().getTransaction().rollback();
						}
						worker.addLogLine(messages.get("mensagemErro"));
						worker.addLogLine(resultRetificarNotaCreditoII.getException().getMessage());
						worker.setProcessFailed();
						return;						
					}					
				}


				wasActive = ALRATROFactory.openTransaction(null);
				alratro.getSession().beginTransaction();				
				
				// Finalizes the item's original invoice, identified by the item's institution, the
				// credit note series and the original invoice number, and on success opens the
				// transaction the next item's steps will use.
				RuleResult<String> resultFinalizarFatura = CXARules.getInstance(alratro).finalizarFactura(idIFinanceira, 
						idSerieNC, numberFatura);
			    if (resultFinalizarFatura.isSuccess()) {
			    	alratro.getSession().getTransaction().commit();
			    	wasActive = ALRATROFactory.openTransaction(null);
			    	alratro.getSession().beginTransaction();
			    	continue;
			    } else {
			    	if (alratro.getSession() != null){ 
						alratro.getSession().getTransaction().rollback();
					}
					worker.addLogLine(messages.get("mensagemErro"));
					worker.addLogLine(resultFinalizarFatura.getException().getMessage());
					worker.setProcessFailed();
					return;						
			    }

			} catch (Exception e) {
				worker.incrementErrorCount();
				worker.addLogLine(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
				worker.setProcessFailed();
				return;													
			}			
		}
		// Reports the number of requested rectifications, which is the item count set as the
		// progress total.
		worker.addResultItem(messages.get("totalRetificacoesRequisitadas"), Long.valueOf(worker.getTotal()));
		
		// Typed amounts are cleared only after every item has succeeded; any earlier return leaves
		// them in place.
		gridRAMColumnsHandler.clearValues();
		
		worker.setProcessEnded();
	}

	/**
	 * Resolves the school year from the account type: for 'A' it uses the student's course and
	 * student code, for 'C' the candidate code and the candidate's school year. It returns the
	 * code of the history record found and also caches it in anoLectivo. With no account number,
	 * or any other account type, it returns null.
	 */
	public String getAnoLectivo() throws MissingContextException,
			RuleGroupException, DataSetException {
		if (numberContaCorrente == null) {
			return null;
		}
		Contascorrentes contaCorrente = Contascorrentes.getDataSetInstance().get(numberContaCorrente);
		if (contaCorrente.getCcType().compareTo('A') == 0) {
			AlunosId alunosId = contaCorrente.getAlunosId();
			Long codeCurso = alunosId.getCodeCurso();
			Long codeAluno = alunosId.getCodeAluno();
			return anoLectivo = ((Histalun)CSERules.getInstance(alratro).getHistorico(codeCurso, codeAluno).getResult()).getId().getCodeLectivo();
		} else if (contaCorrente.getCcType().compareTo('C') == 0) {
			CandidatosId candidatosId = contaCorrente.getCandidatosId();
			Long codeCandidato = candidatosId.getCodeCandidato();
			Long codeLetivo = Long.valueOf(candidatosId.getCodeLectivo());
			return anoLectivo = ((Histalun)CSERules.getInstance(alratro).getHistorico(codeCandidato, codeLetivo).getResult()).getId().getCodeLectivo();
		}
		return null;
	}
	
	/**
	 * Builds the CXA rule group once through the rules manager and reuses it on later calls.
	 */
	protected CXARules getCXARules() throws Exception {
		if (cxaRules == null) {
			cxaRules = rulesManager.getRuleGroupInstance(CXARules.class, alratro);
		}
		return cxaRules;
	}

	/**
	 * Asks the database whether the account's student or candidate is set for manual co-payment
	 * values. It resolves the school year as getAnoLectivo does, then runs one SELECT ... FROM
	 * DUAL on MANU_CSE or MANU_CSS. For example, year code Y, course 10 and student 55 give
	 * "SELECT MANU_CSE.DEVOLVE_ENTID_ALU_COMP_VALOR(Y, 10, 55) FROM DUAL". It is true only when
	 * the trimmed text of the data set is exactly "S"; a null account or another type gives false.
	 */
	public boolean getComparticipacaoValorManualAtiva() throws Exception {
		if (numberContaCorrente == null) {
			return false;
		}
		
		Contascorrentes contaCorrente = Contascorrentes.getDataSetInstance().get(numberContaCorrente);
		if (contaCorrente.getCcType().compareTo('A') == 0) {
			AlunosId alunosId = contaCorrente.getAlunosId();
			Long codeCurso = alunosId.getCodeCurso();
			Long codeAluno = alunosId.getCodeAluno();
			anoLectivo = ((Histalun)CSERules.getInstance(alratro).getHistorico(codeCurso, codeAluno).getResult()).getId().getCodeLectivo();
			
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT MANU_CSE.DEVOLVE_ENTID_ALU_COMP_VALOR(")
                    .append(anoLectivo)
                    .append(", ")
                    .append(codeCurso)
                    .append(", ")
                    .append(codeAluno)
                    .append(") FROM DUAL");
			
			SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
			
			String result = sqlDS.toString().trim();
						
			return "S".equals(result);
		} else if (contaCorrente.getCcType().compareTo('C') == 0) {
			CandidatosId candidatosId = contaCorrente.getCandidatosId();
			Long codeCandidato = candidatosId.getCodeCandidato();
			Long codeLetivo = Long.valueOf(candidatosId.getCodeLectivo());
			anoLectivo = ((Histalun)CSERules.getInstance(alratro).getHistorico(codeCandidato, codeLetivo).getResult()).getId().getCodeLectivo();
			
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT MANU_CSS.DEVOLVE_ENTID_CAND_COMP_VALOR(")
                    .append(anoLectivo)
                    .append(", ")
                    .append(codeCandidato)
                    .append(", ")
                    .append(codeLetivo)
                    .append(") FROM DUAL");
			
			SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
			
			String result = sqlDS.toString().trim();
						
			return "S".equals(result);			
		} 
		
		return false;
	
	}	

	/**
	 * Reads the CXA configuration again on every call; executeProcessRun calls it up to three
	 * times per item.
	 */
	private ConfigCxa getConfigCXA() throws DataSetException {
		return ALRATROConfigs.getConfigCXA();
	}

	/**
	 * Asks the database whether the account's student or candidate is covered by an entity on
	 * today's date, with the date truncated to the day. It resolves the school year first and
	 * caches it in anoLectivo. It returns true only when the trimmed data set text equals "S", and
	 * false for a null account or any type other than 'A' or 'C'.
	 */
	private boolean getEntidadeAlunoCandidato() throws MissingContextException,
		RuleGroupException, DataSetException {
		if (numberContaCorrente == null) {
				return false;
			}
		
		Contascorrentes contaCorrente = Contascorrentes.getDataSetInstance().get(numberContaCorrente);
		if (contaCorrente.getCcType().compareTo('A') == 0) {
			AlunosId alunosId = contaCorrente.getAlunosId();
			Long codeCurso = alunosId.getCodeCurso();
			Long codeAluno = alunosId.getCodeAluno();
			anoLectivo = ((Histalun)CSERules.getInstance(alratro).getHistorico(codeCurso, codeAluno).getResult()).getId().getCodeLectivo();
			
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT MANU_CSE.DEVOLVE_ENTID_ALU(")
                    .append(anoLectivo)
                    .append(", ")
                    .append(codeCurso)
                    .append(", ")
                    .append(codeAluno)
                    .append(", TRUNC(SYSDATE, 'DD')")
                    .append(") FROM DUAL");
			
			SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
			
			String result = sqlDS.toString().trim();
						
			return "S".equals(result);
		} else if (contaCorrente.getCcType().compareTo('C') == 0) {
			CandidatosId candidatosId = contaCorrente.getCandidatosId();
			Long codeCandidato = candidatosId.getCodeCandidato();
			Long codeLetivo = Long.valueOf(candidatosId.getCodeLectivo());
			anoLectivo = ((Histalun)CSERules.getInstance(alratro).getHistorico(codeCandidato, codeLetivo).getResult()).getId().getCodeLectivo();
			
			StringBuffer sql = new StringBuffer();
			
			// The argument list passes anoLectivo, then the school year and the candidate, in
			// that order.
			sql.append("SELECT MANU_CSS.DEVOLVE_ENTID_CAND(")
                    .append(anoLectivo)
                    .append(", ")
                    .append(codeLetivo)
                    .append(", ")
                    .append(codeCandidato)
                    .append(", TRUNC(SYSDATE, 'DD')")
                    .append(") FROM DUAL");
			
			
			SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
			
			String result = sqlDS.toString().trim();
						
			return "S".equals(result);
		}
		
		return false;
	}

	/**
	 * Returns null until validarItensARetificar has stored a context in this session.
	 */
	private InnerContext getInnerContext(){
		return (InnerContext)context.getSession().getAttribute(ITENS_A_RETIFICAR_DATA_SET);		
	}
	
	@OnAJAX(value="itensNotaCreditoARetificarAJAX")
	public IJSONResponse getItensNotaCreditoARetificar() throws DataSetException {
		StringBuffer sql = new StringBuffer();
		// The ID column joins seven values with ":" in a fixed order: institution, series, credit
		// note, invoice, account, amount already rectified and credit note item. validarItensARetificar
		// splits it and reads positions 0, 1, 2, 4, 5 and 6, so the order must not change. For example,
		// "1:2:300:45:9876:0:1" gives account 9876, nothing rectified yet, item 1.
		sql.append("SELECT NCD.ID_IFINANCEIRA||':'||NCD.ID_SERIE||':'||NCD.NR_NOTA_CRED||':'||NCD.NR_FACTURA||':'||NCD.NR_CONTA||':'||NCD.VALOR_RECT||':'||NCD.NR_ITEM_CRED ID,\n");
		sql.append("NCD.*,\n");
		sql.append("DF.ITEM_CONTA\n");	
		sql.append("FROM ( SELECT NCD.NR_CONTA,\n");
		sql.append("NCD.ID_IFINANCEIRA, NCD.ID_SERIE, NCD.NR_NOTA_CRED, NCD.NR_ITEM_CRED,\n");
		sql.append("NCD.ID_IFINANCEIRA_FACT, NCD.ID_SERIE_FACT, NCD.NR_FACTURA, NCD.NR_ITEM_FACT,\n");
		sql.append("NCD.DS_ITEM,\n");
		sql.append("DECODE(NCD.TIPO_CRED, 'DES', 'Desconto', 'DEV', 'Devolução') TIPO_CRED,\n");
		sql.append("NCD.VL_CREDITO, NCD.CD_MOEDA,\n");
		sql.append("NCD.NR_RECEBIMENTO,\n");
		sql.append("NCD.CD_MOTIVO, SUBSTR(MANU_CXA.DEVOLVE_DS_TBMOTIVO_CRD(NCD.CD_MOTIVO, 'N'), 1, 50) DS_MOTIVO,\n");
		// VALOR_RECT is the total VL_TOTAL of invoice lines that point back to this credit note
		// item through the *_NC_R/_R columns, leaving out invoices whose state is 'A'; NVL makes
		// it 0 when there are none.
		sql.append("(SELECT NVL(SUM(DF.VL_TOTAL), 0)\n");
		sql.append("FROM   DETALHES_FACTURA DF, FACTURAS F\n");
		sql.append("WHERE  F.ID_IFINANCEIRA       = DF.ID_IFINANCEIRA\n");
		sql.append("AND    F.ID_SERIE             = DF.ID_SERIE\n");
		sql.append("AND    F.NR_FACTURA           = DF.NR_FACTURA\n");
		sql.append("AND    DF.ID_IFINANCEIRA_NC_R = NCD.ID_IFINANCEIRA\n");
		sql.append("AND    DF.ID_SERIE_NC_R       = NCD.ID_SERIE\n");
		sql.append("AND    DF.NR_NOTA_CRED_R      = NCD.NR_NOTA_CRED\n");
		sql.append("AND    DF.NR_ITEM_CRED_R      = NCD.NR_ITEM_CRED\n");
		sql.append(" AND    F.CD_ESTADO           <> 'A') VALOR_RECT\n");
		sql.append("FROM   VWNOTA_CRED_DET NCD\n");
		// The credit note key comes from the form parameters and is concatenated into the SQL
		// text; a null value is written as the text null.
		sql.append("WHERE  NCD.ID_IFINANCEIRA = " + idIFinanceira  + "\n");
		sql.append("AND    NCD.ID_SERIE       = " + idSerie + "\n");
		sql.append("AND    NCD.NR_NOTA_CRED   = " + numberNotaCredito + "\n");
		
		// The inner join to DETALHES_FACTURA supplies ITEM_CONTA from the invoice line the credit
		// item was issued against; items without that line are not listed.
		sql.append(") NCD, DETALHES_FACTURA DF\n");
		
		sql.append("WHERE  NCD.ID_IFINANCEIRA_FACT = DF.ID_IFINANCEIRA\n");
		sql.append("AND    NCD.ID_SERIE_FACT       = DF.ID_SERIE\n");
		sql.append("AND    NCD.NR_FACTURA          = DF.NR_FACTURA\n");
		sql.append("AND    NCD.NR_ITEM_FACT        = DF.NR_ITEM\n");
		// Only items with credit still left appear. For example, credit 100 with 40 already
		// rectified is listed, while credit 100 with 100 rectified is not.
		sql.append("AND    NCD.VL_CREDITO          > NCD.VALOR_RECT\n");
		
		
		SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);
		response.setHandleRESTActions(true, true, true, true, null);
		
		String[] fields = {"ID", "ID_IFINANCEIRA", "ID_SERIE", "NR_FACTURA",  "NR_NOTA_CRED", "NR_CONTA", "DS_ITEM", "VL_CREDITO", "VALOR_RECT", "DS_MOTIVO", "TIPO_CRED"};
		response.sortBy("NR_NOTA_CRED", SortMode.DESCENDING);
		response.setFields(fields);
		
		// A grid update that carries valorARetificarRAM is not written to the database; the amount
		// is kept in the RAM handler under the row's seven-part id, where validation and the
		// process run read it.
		if (context.getRequest().getRestAction().isUpdate()) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			if (params.containsKey("valorARetificarRAM")) {
				GridRAMColumnsHandler gridRAMColumnsHandler = GridRAMColumnsHandler.getHandler(context.getSession(), RetificarNotaCreditoWizard.class.getSimpleName(), "itensNotaCreditoARetificarAJAX");
				gridRAMColumnsHandler.updateValue(params.get("id"), "valorARetificarRAM", params.get("valorARetificarRAM"));
				
				response.setActionResponse(new RESTfullResponse(true, null));
			}
		}
		
		// The virtual column shows the amount held in RAM for each record; returning null from
		// getOrderByField leaves it unsortable.
		response.addRAMField(context, "valorARetificarRAM", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {
				return null;
			}
			
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				GenericBeanAttributes registo = (GenericBeanAttributes) record;
				
				return registo.getAttributeAsString("valorARetificarRAM");
			}
		});
				
		return response;
	}
	
	/**
	 * Builds "code-subcode description" from the account holder's postal code; for example, code
	 * 4700, subcode 123 and description X give "4700-123 X". It returns an empty string when there
	 * is no account number or no matching account.
	 */
	public String getRetificarNotaCreditoCodPostal() throws DataSetException {
		String result = "";
		
		if (numberContaCorrente != null){
			Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query()
					.addField("numberConta")
					.addField(Contascorrentes.FK().individuo().tablePostaisByIndividuoCodPostalFk().id().CODEPOSTAL())
					.addField(Contascorrentes.FK().individuo().tablePostaisByIndividuoCodPostalFk().id().CODESUBCOD())
					.addField(Contascorrentes.FK().individuo().tablePostaisByIndividuoCodPostalFk().DESCPOSTAL())
					.equals("numberConta", numberContaCorrente.toString())
					.singleValue();
			if(contascorrentes != null){
				Long codePostal = contascorrentes.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodePostal();
				Long subCodePostal = contascorrentes.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodeSubcod();
				String complementoCodePostal = contascorrentes.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getDescPostal();
				result = codePostal+"-"+subCodePostal+ " "+ complementoCodePostal;
			}
		}
		return result;
	}
	
	public String getRetificarNotaCreditoMorada() throws DataSetException {		
		if (numberContaCorrente != null){		
			// This query names the address field, which is read from the loaded individual; a
			// missing account gives none.
			Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query()
					.addField("numberConta")
					.addField(Contascorrentes.FK().individuo().DESCMORADA())
					.equals("numberConta", numberContaCorrente.toString())
					.singleValue();				
							
			return contascorrentes == null ? null : contascorrentes.getIndividuo().getDescMorada();
		} else {
			return null;
		}
	}
		
	/**
	 * Returns the account holder's taxpayer number, or null when there is no account number or no
	 * matching account.
	 */
	public String getRetificarNotaCreditoNIF() throws DataSetException {
		if (numberContaCorrente != null){		
			Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query()
					.addField("numberConta")
					.addField(Contascorrentes.FK().individuo().NUMBERCONTRIBUINTE())
					.equals("numberConta", numberContaCorrente.toString())
					.singleValue();				
							
			return contascorrentes == null ? null : contascorrentes.getIndividuo().getNumberContribuinte();
		} else {
			return null;
		}
	}
	
	
	/**
	 * Loads only the account holder's full name for the summary; it returns null when no account
	 * number has been set.
	 */
	public String getRetificarNotaCreditoNome() throws DataSetException, ConfigurationException {
		if (numberContaCorrente != null){		
			Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query()
					.addField("numberConta")
					.addField(Contascorrentes.FK().individuo().NAMECOMPLETO())
					.equals("numberConta", numberContaCorrente.toString())
					.singleValue();				
							
			return contascorrentes.getIndividuo().getNameCompleto();
		} else {
			return null;
		}
	}
	
	/**
	 * Lists "NR" document series for the context's institution or any institution merged into it
	 * through FUSAO_IFINANCEIRA. A series qualifies when it matches the configured RIC mode, is
	 * active today, is not of type 'I' and has numbers left. With LIM_SUPERIOR null the limit test
	 * becomes last number < last number + 1, which always passes. The SQL orders the institution's
	 * own series first, then type P, then S, then the rest, although the response is then sorted
	 * by DT_INICIAL descending. It returns null when there is no context or institution.
	 */
	@OnAJAX(value="seriesAplicaveisAJAX")
	public IJSONResponse getSeriesAplicaveis() throws DataSetException {
		InnerContext ctxData = getInnerContext();
		if(ctxData == null || ctxData.instituicaoFinanceira == null){
			return null;
		}
		StringBuilder sql = new StringBuilder();

		sql.append("SELECT ID_IFINANCEIRA, ID_SERIE, SERIE, DS_SERIE,\n");
		sql.append("       TO_CHAR(DT_INICIAL, 'DD-MM-YYYY') DT_INICIAL,\n");
		sql.append("       TO_CHAR(DT_FINAL, 'DD-MM-YYYY') DT_FINAL,\n");
		sql.append("       NVL(NR_ULT_DOC, LIM_INFERIOR) NR_ULT_DOC,\n");
		sql.append("       TO_CHAR(DT_ULT_DOC, 'DD-MM-YYYY HH24:MI:SS') DT_ULT_DOC,\n");
		sql.append("       TIPO_SERIE, MANU_CXA.DEVOLVE_DS_TIPO_SERIE(TIPO_SERIE) DS_TIPO_SERIE, SERIE_RIC\n");
		sql.append("FROM   NUMERACAO_DOC\n");
		sql.append("WHERE (ID_IFINANCEIRA = " + ctxData.instituicaoFinanceira + " OR\n");
		sql.append("       ID_IFINANCEIRA IN (SELECT ID_IF_DST\n");
		sql.append("                          FROM   FUSAO_IFINANCEIRA\n");
		sql.append("                          WHERE  ID_IF_ORG = " + ctxData.instituicaoFinanceira + "))\n");	
		sql.append("  AND    TIPO_DOC       = 'NR'\n");
		sql.append("  AND    SERIE_RIC      = (SELECT INST_MODO_RIC FROM CONFIG_CXA)\n");
		sql.append("  AND    TRUNC(SYSDATE) BETWEEN DT_INICIAL AND NVL(DT_FINAL, TRUNC(SYSDATE))\n");
		sql.append("  AND    NVL(NR_ULT_DOC, 0) < NVL(LIM_SUPERIOR, NVL(NR_ULT_DOC, 0)+1)\n");
		sql.append("  AND    TIPO_SERIE <> 'I'\n");
		sql.append("ORDER BY DECODE(ID_IFINANCEIRA, " + ctxData.instituicaoFinanceira + ", 0, 1)," );
		sql.append(" DECODE(TIPO_SERIE, 'P', 'A', 'S', 'B', 'C'), ID_SERIE DESC, DT_INICIAL ");

		SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);
		response.setHandleRESTActions(true, true, true, true, null);
		
		String[] fields = {"ID_IFINANCEIRA", "ID_SERIE", "SERIE", "DS_SERIE", "DT_INICIAL", "DT_FINAL", "NR_ULT_DOC", "DT_ULT_DOC", "TIPO_SERIE", "DS_TIPO_SERIE", "SERIE_RIC"};
		response.setFields(fields);
		response.sortBy("DT_INICIAL", SortMode.DESCENDING);

		return response;
	}
	
	@OnAJAXSubmit(value="retificarNotaCreditoWizardProcess")
	public ServerProcessResult startProcess() throws ParameterException {
		// Starts the server process only when parameter binding raised no errors; null otherwise.
		if (!parameterErrors.hasErrors()) {
			return ServerProcessResult.getRunningInstance(this);
		} else {
			return null;
		}
	}	
	
	/**
	 * Valida se existe série para integração na interface
	 */
	@SuppressWarnings("unchecked")
	public IJSONResponse validaSerieIntegracao() throws DataSetException {
		JSONResponseDataSetGrid<GenericBeanAttributes> response = null;
		
		Map<String, Object> params = context.getRequest().getParameters();
		String parIdIFinanceira = (String)params.get("idifinanceira");
		if ( StringUtils.isNotBlank(parIdIFinanceira) && !"null".equals(parIdIFinanceira))
			idIFinanceira = Long.valueOf(parIdIFinanceira);
		
		if (idIFinanceira != null) {
			StringBuilder sql = new StringBuilder();
	
			sql.append("SELECT ID_IFINANCEIRA, ID_SERIE, SERIE, DS_SERIE,\n");
			sql.append("       TO_CHAR(DT_INICIAL, 'DD-MM-YYYY') DT_INICIAL,\n");
			sql.append("       TO_CHAR(DT_FINAL, 'DD-MM-YYYY') DT_FINAL,\n");
			sql.append("       NVL(NR_ULT_DOC, LIM_INFERIOR) NR_ULT_DOC,\n");
			sql.append("       TO_CHAR(DT_ULT_DOC, 'DD-MM-YYYY HH24:MI:SS') DT_ULT_DOC,\n");
			sql.append("       TIPO_SERIE, MANU_CXA.DEVOLVE_DS_TIPO_SERIE(TIPO_SERIE) DS_TIPO_SERIE, SERIE_RIC\n");
			sql.append("FROM   NUMERACAO_DOC\n");
			sql.append("WHERE (ID_IFINANCEIRA = " + idIFinanceira + " OR\n");
			sql.append("       ID_IFINANCEIRA IN (SELECT ID_IF_DST\n");
			sql.append("                          FROM   FUSAO_IFINANCEIRA\n");
			sql.append("                          WHERE  ID_IF_ORG = " + idIFinanceira + "))\n");	
			sql.append("  AND    TIPO_DOC       = 'NC'\n");
			sql.append("  AND    SERIE_RIC      = (SELECT INST_MODO_RIC FROM CONFIG_CXA)\n");
			sql.append("  AND    TRUNC(SYSDATE) BETWEEN DT_INICIAL AND NVL(DT_FINAL, TRUNC(SYSDATE))\n");
			sql.append("  AND    NVL(NR_ULT_DOC, 0) < NVL(LIM_SUPERIOR, NVL(NR_ULT_DOC, 0)+1)\n");
			sql.append("  AND    TIPO_SERIE <> 'I'\n");
			sql.append("ORDER BY DECODE(ID_IFINANCEIRA, " + idIFinanceira + ", 0, 1)," );
			sql.append(" DECODE(TIPO_SERIE, 'P', 'A', 'S', 'B', 'C'), ID_SERIE DESC, DT_INICIAL\n");
	
			SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
			
			response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);
			
			String[] fields = {"ID_IFINANCEIRA", "ID_SERIE", "SERIE", "DS_SERIE", "DT_INICIAL", "DT_FINAL", "NR_ULT_DOC", "DT_ULT_DOC", "TIPO_SERIE", "DS_TIPO_SERIE", "SERIE_RIC"};
			response.setFields(fields);
			response.setHandleRESTActions(true, true, true, true, null);
		}
		
		return response;
	}
	
	/**
	 * Checks each selected grid row and returns at the first condition that needs the user's
	 * attention, putting a title, a message and sometimes a flag in the response. The context is
	 * stored only when the loop finishes, so a single stopping row discards the whole selection.
	 */
	@OnAJAX(value="validarItensARetificarAJAX")
	public JSONResponse validarItensARetificar() {
		
		JSONResponse response = new JSONResponse(true);
		
		try {
			Long instituicaoFinanceiraId = null;
			boolean temComparticipacaoValorManualAtiva = false;
			boolean temItensTipoDevolucao = false;
			boolean temItensSelecionados = false;
			boolean valorMaximoRetificar = false;
			boolean criarFaturaEmNomeEntidade = false;
			boolean pretendeRetificarTotalidade  = false;
						
			GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), 
					context.getStage(), "itensNotaCreditoARetificarAJAX");
			
			GridRAMColumnsHandler gridRAMColumnsHandler = GridRAMColumnsHandler.getHandler(context.getSession(), RetificarNotaCreditoWizard.class.getSimpleName(), "itensNotaCreditoARetificarAJAX");
			List<String> itensNotaCreditoSelecionados = selectionHandler.getSelectedRecordsIDList();
			
			// With nothing selected, only a prompt to choose an item is returned.
			if (CollectionUtils.isEmpty(itensNotaCreditoSelecionados)) {
				response.addItem("responseTitle", messages.get("processoRetificacaoNotaCredito"));
				response.addItem("responseMsg", messages.get("escolhaUmItem"));
				
				return response;			
			}
			List<NotaCredDet> itensSelecionados = new ArrayList<NotaCredDet>();
			for(String id : itensNotaCreditoSelecionados) {
												
				// The item is loaded by positions 0, 1, 2 and 6 of the row id: institution,
				// series, credit note and item number.
				String[] itemNotaCreditoId = id.split(":");
				NotaCredDet itemNotaCredito = NotaCredDet.getDataSetInstance().query()
						.addFields(NotaCred.FK().id(), NotaCredDetId.Fields.values())
						.addFields(NotaCredDet.Fields.values())
						.addFields(NotaCredDet.FK().detalhesFactura().itemscc().id().ITEMCONTA())
						.equals(NotaCredDet.FK().id().IDIFINANCEIRA(), itemNotaCreditoId[0])
						.equals(NotaCredDet.FK().id().IDSERIE(), itemNotaCreditoId[1])
						.equals(NotaCredDet.FK().id().NUMBERNOTACRED(), itemNotaCreditoId[2])
						.equals(NotaCredDet.FK().id().NUMBERITEMCRED(), itemNotaCreditoId[6])
						.singleValue();
				
				// The typed amount is read as a BigDecimal from the RAM text stored for this row.
				BigDecimal valorARetificarEmRAM = new BigDecimal(gridRAMColumnsHandler.getAllValues(id).getAttributeAsString("valorARetificarRAM"));
												
				BigDecimal valor = valorARetificarEmRAM;
											
				// Positions 4 and 5 of the row id are the account and the amount already
				// rectified. The account is parsed as a whole number and the amount as a decimal.
				numberContaCorrente = Long.valueOf(itemNotaCreditoId[4]);
				valorJaRetificado = new BigDecimal(itemNotaCreditoId[5]).longValue();
				
				numberRecebimento = itemNotaCredito.getRecebimentos().getId().getNumberRecebimento();		
				codeMoeda = itemNotaCredito.getTableMoedas().getCodeMoeda();
				
				if (itemNotaCredito == null) {
					response.addItem("responseTitle", messages.get("processoRetificacaoNotaCredito"));
					response.addItem("responseMsg", messages.get("erroItemSelecionadoNaoEncontrado"));
					
					return response;
				}
				
				if (!getComparticipacaoValorManualAtiva()) {
					temComparticipacaoValorManualAtiva = true;							
				}
				
				if (valorARetificarEmRAM == null) {
					response.addItem("responseTitle", messages.get("processoRetificacaoNotaCredito"));
					response.addItem("responseMsg", "O campo <b>Valor a Retificar</b> não tem um valor válido");
					
					return response;
				}
				
				double valorARetificar;
			    try {
			    	valorARetificar = Double.parseDouble(String.valueOf(valorARetificarEmRAM));
			    } catch (NumberFormatException e) {
			    	response.addItem("responseTitle", messages.get("processoRetificacaoNotaCredito"));
					response.addItem("responseMsg", "O campo <b>Valor a Retificar</b> contém um valor inválido");
					
					return response;
			    }
				
				// Amounts of 0.0001 or less are rejected; for example, 0.00005 and 0 both return
				// erroValorRetificar.
				if (valorARetificar <= 0.0001d) {
					response.addItem("responseTitle", messages.get("processoRetificacaoNotaCredito"));
					response.addItem("responseMsg", messages.get("erroValorRetificar"));
					
					return response;					
				}
				
				BigDecimal vlCredito = itemNotaCredito.getVlCredito();
				// The ceiling is the item's credit minus the already-rectified amount from the row
				// id; for example, credit 100 with 40 rectified allows up to 60, so typing 70
				// returns with the valorMaximoRetificar flag.
				BigDecimal valorMaximo = vlCredito.subtract(new BigDecimal(itemNotaCreditoId[5]));
				
				if (valorARetificar > valorMaximo.doubleValue()) {
					valorMaximoRetificar = true;
					response.addItem("valorMaximoRetificar", valorMaximoRetificar);
					response.addItem("responseTitle", messages.get("processoRetificacaoNotaCredito"));
					response.addItem("responseMsg", messages.get("valorMaximoRetificar"));
					
					return response;	
				}
				
				// A partial amount, one below the ceiling, is a separate case handled by the
				// entity choice check below.
				if (valorARetificar!=valorMaximo.doubleValue()){
					if("N".equalsIgnoreCase(String.valueOf(retificarValorNomeEntidade))) {
						pretendeRetificarTotalidade = true;
						response.addItem("pretendeRetificarTotalidade", pretendeRetificarTotalidade);
						response.addItem("responseTitle", messages.get("processoRetificacaoNotaCredito"));
						response.addItem("responseMsg", messages.get("pretendeRetificarTotalidade"));
						
						return response;
					}
				}
				
				
				// An item without an institution returns the
				// instituicaoFinanceiraNaoEncontrada message.
				if (itemNotaCredito.getId().getIdIfinanceira() == null) {
					response.addItem("responseTitle", messages.get("processoRetificacaoNotaCredito"));
					response.addItem("responseMsg", messages.get("instituicaoFinanceiraNaoEncontrada"));		
					
					return response;
				}				
				
				// Only the last validated item's institution is kept, and it becomes the context
				// institution used by getSeriesAplicaveis.
				instituicaoFinanceiraId = itemNotaCredito.getId().getIdIfinanceira();
				
				// For "DEV" items, a receipt with a non-zero available value raises
				// temItensTipoDevolucao without stopping the loop. Any failure of this lookup is
				// printed and leaves the flag unset.
				if ("DEV".equalsIgnoreCase(itemNotaCredito.getTipoCred())){
					try {
						
						ALRATROFactory.openTransaction(null);
					    alratro.getSession().beginTransaction();
					        
					    try{

					    	RuleResult<String> result = CXARules.getInstance(alratro).getValorDisponivelRecebimento(numberContaCorrente, numberRecebimento, codeMoeda);
							
					        if (result.isSuccess() && result.getResult() != null && result.getResult().compareTo("0") != 0) {
					        	temItensTipoDevolucao = true;
					        	response.addItem("temItensTipoDevolucao", temItensTipoDevolucao);
							}
							
				    	} catch(Exception e) {
				    		e.printStackTrace();
				    	}

						
					} catch(Exception e) {
						e.printStackTrace();
						e.getMessage();
					}						
				}			
				
				// When the account resolves to an entity and invoicing in the entity's name was
				// chosen, it returns asking for confirmation.
				if (getEntidadeAlunoCandidato()) {
					if(retificarValorNomeEntidade){
						criarFaturaEmNomeEntidade = true;
						response.addItem("criarFaturaEmNomeEntidade", criarFaturaEmNomeEntidade);
						response.addItem("responseTitle", messages.get("processoRetificacaoNotaCredito"));
						response.addItem("responseMsg", messages.get("criarFaturaEmNomeEntidade"));				
						
						return response;					
					}
				}	
				
				// ramID keeps the grid row id, the seven-part ID, on the item. executeProcessRun
				// needs it to find the typed amount in the RAM handler.
				itemNotaCredito.addAdditionalField("ramID", id);
				itensSelecionados.add(itemNotaCredito);			
								
			}
			
			// A new context replaces any earlier one, so the associate-to-new-invoice flag starts
			// false again after every successful validation.
			context.getSession().addAttribute(ITENS_A_RETIFICAR_DATA_SET, new InnerContext(itensSelecionados, instituicaoFinanceiraId));
			
		} catch(Exception e) {
			// Any unexpected exception gives the generic error message and stores no context.
			e.printStackTrace();			
			response.addItem("responseTitle", messages.get("titleMessageBox"));
			response.addItem("responseMsg", messages.get("erroDesconhecido"));
		}

		return response;
	}
	
	/**
	 * Session-held result of a successful validation: the items to rectify, each carrying its
	 * ramID, the institution of the last item checked, and the flag set by
	 * associarValorRetificadoNovaFatura.
	 */
	private static class InnerContext{
		public Long instituicaoFinanceira;
		public boolean associarValorRetificadoNovaFatura = false;
		public List<NotaCredDet> itensSelecionados;

		public InnerContext(List<NotaCredDet> itensSelecionados, Long instituicaoFinanceira) {
			this.itensSelecionados = itensSelecionados;
			this.instituicaoFinanceira = instituicaoFinanceira;
			this.associarValorRetificadoNovaFatura = associarValorRetificadoNovaFatura;
		}
		
	}
}
