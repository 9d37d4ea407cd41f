/*
 * Runs a multi-step wizard that settles one current account's open debt items with payment
 * receipts and keeps its progress in an InnerContextWizardLiquidar stored in the HTTP session
 * between AJAX calls. reqValidaItensSelecionados builds that session object from the grid
 * selection, after checking that every selected item shares one financial institution and one CAE.
 * recebimentosParaLiquidarItens lists receipts with available balance and lets the user add or
 * drop receipts that exist only in the session. associacoesRecebimentosItens pairs items with
 * receipts in list order and stores the pairs. finalizarLiquidacaoItens then writes invoices,
 * receipts, item links and receipt documents in one transaction and clears the session data and
 * the selection. The __innerContext map only passes values between methods within a single
 * request.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ConstraintsForAttribute;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.ConfigCxa;
import pt.bratevex.alratro.model.data.cxa.ContaBanc;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.Facturas;
import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.data.cxa.ItemsccId;
import pt.bratevex.alratro.model.data.cxa.NumeracaoDoc;
import pt.bratevex.alratro.model.data.cxa.NumeracaoDocId;
import pt.bratevex.alratro.model.data.cxa.Recebimentos;
import pt.bratevex.alratro.model.data.cxa.RecebimentosId;
import pt.bratevex.alratro.model.data.cxa.TableMoedas;
import pt.bratevex.alratro.model.data.cxa.TableTippag;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(
		name = "Liquidar itens",
		service = "CXAClientesService"
		)
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Liquidar itens")
@View(target = "cxa/clientes/LiquidarItensWizard.jsp")
@Callback
public class LiquidarItensWizard extends AbstractALRATROStage {
	
	/**
	 * Wizard state held as a session attribute under DADOS_CONTEXTO_WIZARD_LIQUIDAR_SESSION. It is
	 * created whole by validaItensSelecionados, so a new validation replaces earlier state,
	 * including receipts added in the session. The association and finalization steps then read
	 * and change it in place.
	 */
	private static class InnerContextWizardLiquidar {
		
		/**
		 * CAE taken from the first selected item; validation rejects a selection whose items have
		 * different CAE values.
		 */
		public String cae;
		public Long codIFinanceira;
		/**
		 * Comma-separated item numbers whose fine is above zero, for example "12,15". It is placed
		 * as is into an IN filter when fine descriptions are fetched.
		 */
		public String idsItensContaComMulta;
		/**
		 * Filled by the association step with associated items whose getItemFacturado is 'N';
		 * finalization invoices exactly these.
		 */
		public Set<Long> idsItensParaFaturar;
		/**
		 * Items that got at least one receipt pairing; finalization removes each one as it handles
		 * it, so this set is empty after that loop.
		 */
		public Set<Long> idsItensAssociados;
		/**
		 * Selected items in grid-selection order; that order decides which item each receipt pays
		 * first.
		 */
		public List<Itemscc> itensSelecionados;
		/**
		 * Database date truncated to the day, or the JVM time when the query fails; used to choose
		 * a new receipt's automatic date.
		 */
		public java.util.Date dataBaseDados;
		/**
		 * Sum of the selected items' EM_DIVIDA_REF, the outstanding debt in the reference
		 * currency.
		 */
		public Double totalLiquidar;
		/**
		 * Set by each association request; finalization passes it back to getRegistosRecebimentos
		 * so it iterates the same receipt list that was paired.
		 */
		public boolean usarSaldo;
		/**
		 * Receipts entered in the wizard and not yet in the database; each carries a negative
		 * temporary number until finalization.
		 */
		public List<Recebimentos> recebimentos;
		/**
		 * Association rows grouped by receipt number, where session receipts still have their
		 * negative numbers; null until the association step runs.
		 */
		public Map<Long,List<GenericBeanAttributes>> mapaAssociacoesByRecib;
		
		public InnerContextWizardLiquidar(Long codIFinanceira, Double totalLiquidar, 
										  List<Itemscc> itensSelecionados, String cae, 
										  String idsItensContaComMulta) {
			super();
			this.codIFinanceira = codIFinanceira;
			this.totalLiquidar  = totalLiquidar;
			this.itensSelecionados = itensSelecionados;
			this.cae 			= cae;
			this.recebimentos 	= new ArrayList<Recebimentos>();
			this.usarSaldo 		= false;
			this.idsItensContaComMulta = idsItensContaComMulta;
			this.idsItensParaFaturar = new HashSet<>();
			this.idsItensAssociados = new HashSet<Long>();
			// Asks Oracle for TRUNC(SYSDATE) so dates compare against the database clock. On any
			// failure it falls back to new Date(), which keeps the time of day.
			try {
				SQLDataSet sqlDataSet = new SQLDataSet(ALRATROFactory.getSession(null), "SELECT TRUNC(SYSDATE) AS dataSistema FROM DUAL", SQLDialect.ORACLE);
				this.dataBaseDados	  = new java.util.Date(((Timestamp)sqlDataSet.query().singleValue().getAttribute("dataSistema")).getTime());
			} catch (Exception e) {
				this.dataBaseDados	  = new java.util.Date();
			}
		}
		
		/**
		 * Called before each new pairing so the sets describe only the latest association, not
		 * earlier attempts.
		 */
		public void resetDataStepAssociacoes() {
			this.idsItensAssociados.clear();
			this.idsItensParaFaturar.clear();
		}

	}
	
	/**
	 * Serves both as the AJAX id of the items grid and as the key of its selection handler, which
	 * validation reads and later steps clear.
	 */
	public static final String AJAX_ITENS_SELECIONADOS_LIQUIDAR = "itensContaParaLiquidar";
	
	/**
	 * Nome da chave do atributo de sessão para os dados
	 * adicionais do wizard da liquidação de itens.
	 */
	private static final String DADOS_CONTEXTO_WIZARD_LIQUIDAR_SESSION = "CXA_DADOS_CONTEXTO_WIZARD_LIQUIDAR_SESSION";
	
	/**
	 * Identificador de constante para a opção de emissão em função da conta
	 */	
	private static final String EMISSAO_CONTA 	  = "CONTA";
	
	/**
	 * Identificador de constante para a opção de emissão em função da entidade
	 */
	private static final String EMISSAO_ENTIDADE  = "ENTIDADE";
	
	/**
	 * Valores temporários partilhados entre os métodos do pedido atual.
	 */
	private final Map<String, Object> __innerContext = new HashMap<>();

	/**
	 * Receipt form bean: five fields are required, and a dependent rule on payment type with value
	 * 3 hides the bank entity and branch fields, which are the ones the insert code fills only for
	 * type 3.
	 */
	@ParameterBean(linkToForm = "iplRecebimentosDetailsForm",
			  	   fieldConstraints = {
	  					   @ConstraintsForAttribute(attributeID = "tableMoedas_codeMoeda",
	  							   					constraints = "required"),
	  					   @ConstraintsForAttribute(attributeID = "tableTippag_codeTippag",
	  							   					constraints = "required"),
	  					   @ConstraintsForAttribute(attributeID = "dateRecebimento",
	  							   					constraints = "required"),
	  					   @ConstraintsForAttribute(attributeID = "dateDataValor",
	  							   					constraints = "required"),
	  					   @ConstraintsForAttribute(attributeID = "vlRecebido",
	  							   					constraints = "required")
			  	   			 },
			  	   rules		= @RuleForAttribute(attributeID = "tableTippag.codeTippag",
			  	   								ruleId 		= "dependent",
			  	   								value 		= "3",
			  	   								parameters  = "tableEntbanc.codeEntBanc,tableBalcao.codeBalcao",
			  	   								action		= ParameterRuleAction.HIDE
			  	   			)
	)
	public Recebimentos recebimentoItem;
	
	/**
	 * Objecto para fazer uso das regras do package {@link CXARules}
	 */
	protected CXARules cxaRules = null;
	
	/**
	 * Payment type chosen in the receipt form; getContasBancarias returns nothing while it is null
	 * and otherwise filters bank accounts by it.
	 */
	@Parameter(id = "iplRecebimentosDetailsFormtableTippag_codeTippag",
		   	   linkToForm  	= "iplRecebimentosDetailsForm",
		   	   constraints 	= "required")
	protected Long formCodeTipoPagamento;

	/**
	 * When id_IFinanceira, id_Serie and numFactura are all present, the items grid shows only
	 * items of that invoice.
	 */
	@Parameter
	protected Long id_IFinanceira;

	@Parameter
	protected Long id_Serie;

	@Parameter
	protected Long numFactura;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	
	/**
	 * Source of the CXARules group, which getCxaRules creates once per stage instance.
	 */
	@Inject
	protected IRulesManager rulesManager;
	
	/**
	 * Contém a query que calcula o valor da multa
	 * para um determinado item, contendo o ID dos 
	 * campos do SQL para descrever corretamente os
	 * parâmetros necessários para a obter o valor da multa.
	 */
	private String calculoMultaSQL = null;
	
	/**
	 * Cached account; getContaCorrente reloads it when its number no longer equals
	 * globalNumberConta.
	 */
	private Contascorrentes contaCorrente;
	
	/**
	 * INFORMAÇÕES DE RODAPÉ SOBRE A LIQUIDAÇÃO<BR/>
	 * <ul>
	 * <li>Total utilizado</li>
	 * <li>Total disponível para utilização</li>
	 * </ul>
	 */
	@OnAJAX("associacoesRecebimentosItens")
	public IJSONResponse ajaxAssociacoesRecebimentosItens() throws DataSetException {
		// Null when no validation has run or the data was already cleared by reset, execute or
		// finalization.
		InnerContextWizardLiquidar ctxData = getInnerContextData();
		
		if (ctxData == null) {
			return null;
		}
		
		// The step can be requested again after changing receipts or the balance option, so
		// earlier results are cleared first.
		ctxData.resetDataStepAssociacoes();
		
		// Database receipts take part only when the request sends usasaldo=true and the
		// configuration allows use of balance; otherwise only receipts added in the wizard are
		// paired.
		ctxData.usarSaldo = "true".equals(context.getRequest().getParameters().get("usasaldo")) && isPodeUtilizarSaldo();
		
		// Não deve acontecer
		if ( ctxData.itensSelecionados.isEmpty() ) {
			return null;
		}
		
		List<Recebimentos> recebimentosDisponiveis = getRegistosRecebimentos(ctxData.usarSaldo);
		
		// Não deve acontecer
		if ( recebimentosDisponiveis.isEmpty() ) {
			return null;
		}
		
		// Sequential row id, the key of the grid's ListDataSet.
		int id = 0;
		List<GenericBeanAttributes> listaAssociacoes = new ArrayList<GenericBeanAttributes>();
		Map<Long,List<GenericBeanAttributes>> mapAssociacoesByRecib = new HashMap<Long, List<GenericBeanAttributes>>();
		
		// Two cursors walk items and receipts in order; valorRecebidoTracked holds what is left of
		// the current receipt, and null means start from its full VALOR_TOTAL_REF.
		int idxReceb = 0;
		int idxItem  = 0;
		BigDecimal valorRecebidoTracked = null;
		
		// Pairing stops when either list runs out, so items beyond the receipts' total stay
		// unassociated and are neither invoiced nor linked. Example: debts A=100, B=30 and
		// receipts R1=60, R2=80 give A/R1 60, A/R2 40 and B/R2 30, leaving 10 of R2 unused.
		while( idxItem < ctxData.itensSelecionados.size() && idxReceb < recebimentosDisponiveis.size() ) {
			Itemscc item = ctxData.itensSelecionados.get(idxItem);
			// Starts from the item's full debt; inside the inner loop it shrinks as receipts are
			// applied to the same item.
			double vlDivida = (double)item.getAttribute("EM_DIVIDA_REF");
			
			boolean itemAssociado = false;
			
			while( idxReceb < recebimentosDisponiveis.size() ) {
				Recebimentos recebimento  = recebimentosDisponiveis.get(idxReceb);
				
				// A new receipt starts with its whole available amount in the reference currency.
				if ( valorRecebidoTracked == null ) {
					valorRecebidoTracked = (BigDecimal)recebimento.getAttribute("VALOR_TOTAL_REF");
				}
				
				// The subtraction is done in decimal, so the vlDivida == 0 branch matches when
				// debt and receipt are equal amounts.
				vlDivida = BigDecimal.valueOf(vlDivida).subtract(valorRecebidoTracked).doubleValue();
				
				// One row per item and receipt pair; an item paid by two receipts gets two rows.
				GenericBeanAttributes assoc = new GenericBeanAttributes();
				id++;
				assoc.setAttribute("id", id);
				assoc.setAttribute("num_item", item.getId().getItemConta());
				assoc.setAttribute("num_conta_item", item.getId().getNumberConta());
				assoc.setAttribute("desc_item", item.getDescItem());
				assoc.setAttribute("total_item", item.getAttribute("EM_DIVIDA_REF"));

				assoc.setAttribute("num_recebimento", recebimento.getId().getNumberRecebimento());
				assoc.setAttribute("num_conta_recebimento", recebimento.getId().getNumberConta());
				assoc.setAttribute("desc_recebimento", recebimento.getTableTippag().getDescTippag());
				// Database receipts have numbers of zero or more and are marked as balance origin;
				// wizard receipts are negative.
				assoc.setAttribute("origem_saldo", recebimento.getId().getNumberRecebimento() >= 0 ? 
												        messages.get("sim") : messages.get("nao") );
				// What the receipt still had before this item took its share.
				assoc.setAttribute("valor_disponivel", valorRecebidoTracked);
				
				// By default the item uses all that is left of the receipt; the surplus branch
				// below lowers this value.
				assoc.setAttribute("valor_utilizado", valorRecebidoTracked.setScale(2, RoundingMode.HALF_EVEN));
					
				listaAssociacoes.add(assoc);
				
				// Rows are grouped by receipt number so finalization can find every row of a
				// receipt.
				List<GenericBeanAttributes> assocsRecib = mapAssociacoesByRecib.get(recebimento.getId().getNumberRecebimento());
				if (assocsRecib == null) {
					assocsRecib = new ArrayList<>();
					assocsRecib.add(assoc);
					mapAssociacoesByRecib.put(recebimento.getId().getNumberRecebimento(), assocsRecib);
				} else {
					assocsRecib.add(assoc);
				}
				
				itemAssociado = true;
				
				// The receipt did not cover the debt; it is used up, and the same item continues
				// with the next receipt.
				if (vlDivida > 0) {
					idxReceb++;
					valorRecebidoTracked = null;
					continue;
				}
				else if (vlDivida == 0) {
					idxItem++;
					idxReceb++;
					valorRecebidoTracked = null;
				}
				else {
					assoc.setAttribute("valor_utilizado", valorRecebidoTracked.subtract(BigDecimal.valueOf(-vlDivida)).setScale(2, RoundingMode.HALF_EVEN));
					valorRecebidoTracked = BigDecimal.valueOf(-vlDivida);
					idxItem++;
				}
				
				// Reached only after an exact match or a surplus, so the outer loop moves on to
				// the next item.
				break;
			}
			
			// True whenever the inner loop ran at least once for this item.
			if (itemAssociado) {
				ctxData.idsItensAssociados.add(item.getId().getItemConta());
				// Only associated items that are not yet invoiced are queued for invoicing.
				if (item.getItemFacturado().equals('N'))
					ctxData.idsItensParaFaturar.add(item.getId().getItemConta());
			}
		}
		
		// Finalization reads this map and refuses to run while it is null or empty.
		ctxData.mapaAssociacoesByRecib = mapAssociacoesByRecib;
		
		ListDataSet<GenericBeanAttributes> listDataSet = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id", listaAssociacoes);
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(listDataSet);
		
		// Column list sent to the grid; the calculated fields below are added to it.
		response.setFields("id,num_item,num_conta_item,desc_item,total_item,num_recebimento,num_conta_recebimento,desc_recebimento,origem_saldo,valor_disponivel,valor_utilizado");
		
		// COLUNAS DA TABELA
		response.addCalculatedField("nomeItemCalc", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {
				return "desc_item";
			}
			
			@Override
			public String getValue(Object record, String calcFieldID)
					throws ConfigurationException {
				GenericBeanAttributes r = (GenericBeanAttributes) record;
				return "[" + r.getAttributeAsString("num_item") + "] " + r.getAttributeAsString("desc_item") + " (" + r.getAttributeAsString("total_item") + " EUR)";
			}
		});
		response.addCalculatedField("nomeItemCalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return "desc_item";
			}

			@Override
			public String getValue(Object record, String calcFieldID)
					throws ConfigurationException {
				GenericBeanAttributes r = (GenericBeanAttributes) record;
				return "[" + r.getAttributeAsString("num_item") + "] " + r.getAttributeAsString("desc_item") + " (" + r.getAttributeAsString("total_item") + " EUR)";
			}
		});
		//valor total disponivel
		response.addCalculatedField("TOTAL_DISP_FORMATTED",
									new ValorMonetario("valor_disponivel"));

		response.addCalculatedField("TOTAL_UTILIZADO_FORMATTED",
									new ValorMonetario("valor_utilizado"));

		return response;
	}
	
	@OnAJAX("descricaoMultasItens")
	public JSONResponse ajaxDescricaoMultasItens() throws DataSetException {
		JSONResponse response = new JSONResponse(true);
		
		// A null or -1 account number means no account is selected.
		if (globalNumberConta == null || globalNumberConta == -1) {
			response.addItem("errorMsg", messages.get("erroObterContaCorrente"));
			return response;
		}
		
		InnerContextWizardLiquidar ctxData = getInnerContextData();
		
		// Empty when no selected item had a fine above zero.
		if ( StringUtils.isBlank(ctxData.idsItensContaComMulta) ) {
			response.addItem("errorMsg", messages.get("erroSemMultas"));
			return response;
		}
		
		Query<Itemscc> query = Itemscc.getDataSetInstance().query();
		// A database function returns the text that explains each item's fine calculation, given
		// account and item number.
		query.addSQLExpressionField("DESCRICAO_MULTA", "CALC_MULTAS.DEVOLVE_DESC_CALC_MULTA({fieldNrConta}, {fieldNrItem})", StandardBasicTypes.STRING, 
								    "fieldNrConta", Itemscc.FK().id().NUMBERCONTA(),
								    "fieldNrItem", Itemscc.FK().id().ITEMCONTA());
		
		query.addFields(Itemscc.FK().id().ITEMCONTA(),
						"descItem");
		
		// The comma-separated id list from validation goes straight into the IN filter, and the
		// query is also limited to the current account.
		query.in(Itemscc.FK().id().ITEMCONTA(), ctxData.idsItensContaComMulta);
		query.equals(Itemscc.FK().id().NUMBERCONTA(), globalNumberConta.toString()); 
		
		StringBuilder texto = new StringBuilder();
		
		// Each item adds a bold header, an indented block with the fine text and a separator line;
		// the markup is embedded in the returned string.
		for (Itemscc item : query.asList()) {
			texto.append("<b>Item: [" + item.getId().getItemConta() + "] " + item.getDescItem() + "</b>\n");
			texto.append("<span style=\"margin-left:1em; display: block;\">");
			texto.append(item.getAttributeAsString("DESCRICAO_MULTA"));
			texto.append("</span>");
			texto.append("--------------------------------------------------------------------------\n\n");
		}
		
		String textoFinal = texto.toString();
		
		// The text is blank only when the query returned no rows.
		if (StringUtils.isBlank(textoFinal)) {
			response.addItem("errorMsg", messages.get("erroObterDescMulta"));
		}
		else {
			response.addItem("multasDesc", textoFinal);
		}
		
		return response;
	}
	
	@OnAJAX("finalizarLiquidacaoItens")
	public JSONResponse ajaxFinalizarLiquidacaoItens() throws DataSetException {
		
		JSONResponse response = new JSONResponse(true);
		InnerContextWizardLiquidar ctxData = getInnerContextData();
		
		// Without wizard data there is nothing to settle; the reply reuses the account error
		// message.
		if (ctxData == null) {
			response.addItem("errorMsg", messages.get("erroObterContaCorrente"));
			return response;
		}
		
		Contascorrentes conta = getContaCorrente();
		
		if (conta == null) {
			response.addItem("errorMsg", messages.get("erroObterContaCorrente"));
			return response;
		}
		
		// The association step must have produced at least one pair before anything is written.
		if (ctxData.mapaAssociacoesByRecib == null || ctxData.mapaAssociacoesByRecib.isEmpty()) {
			response.addItem("errorMsg", messages.get("erroFaltaAssociacoes"));
			return response;
		}
		
		// Keys of the form "institution:series:invoice:item"; the set drops duplicates before
		// receipt documents are checked.
		Set<String> faturasIdsParaValidarRecibos = new HashSet<>();
		
		// Series used for any new invoices; null when no series matches.
		Long idSerie = getIdSerie(ctxData.codIFinanceira);
		
		try {
			// The commit further down runs only when this returned false; the catch block rolls
			// back in every failure case.
			boolean wasActive = ALRATROFactory.openTransaction(null);
			alratro.getSession().beginTransaction();
			
			Map<Long,List<Facturas>> faturasItens = new HashMap<>();
			
			// All unbilled associated items are invoiced in a single call before the invoices are
			// read back.
			if ( !ctxData.idsItensParaFaturar.isEmpty() ) {
				// 1. FATURA ITENS SEM FATURA
				getCxaRules().criarFatura(contaCorrente.getNumberConta(), new ArrayList<>(ctxData.idsItensParaFaturar), idSerie, false);
			}
			
			// 1.5 OBTÉM AS FATURAS CRIADAS PELO ITEM
			for (Itemscc item : ctxData.itensSelecionados) {
				
				// remove returns false for items without a pairing, and for an item seen a second
				// time, so each associated item is handled once.
				Set<Long> idsItensAssociados = ctxData.idsItensAssociados;
				if ( !idsItensAssociados.remove( item.getId().getItemConta() ) ) {
					continue;
				}
				
				// Reads the item's invoices, including any just created above; a failed result is
				// thrown so the whole transaction rolls back.
				RuleResult<List<Facturas>> resultFaturas = getCxaRules().obterFaturasContaItem( contaCorrente.getNumberConta(), item.getId().getItemConta() , false);
				
				if (resultFaturas.isSuccess()) {
					List<Facturas> faturas = resultFaturas.getResult();
					faturasItens.put(item.getId().getItemConta(), faturas);
					
					// Each invoice of the item adds one key for the receipt-document check in step
					// 3.
					for (Facturas fatura : faturas) {
						faturasIdsParaValidarRecibos.add(fatura.getIfinanceiraId() + ":" + fatura.getId().getIdSerie() + ":" + fatura.getId().getNumberFactura() + ":" + item.getId().getItemConta());
					}
					
				} else {
					throw resultFaturas.getException();
				}
			}
			
			// 1.5 ALOCA UM NR PARA CADA 'TRUE' RECEBIMENTO 
			Long novoNrRecib = (Long) ((Recebimentos) Recebimentos.getDataSetInstance().query()
							   				  .addSQLExpressionField("NR_MAX_ITEM", "NVL(MAX({fieldNrReceb}), 0) + 1", StandardBasicTypes.LONG, 
							   						  				 "fieldNrReceb", Recebimentos.FK().id().NUMBERRECEBIMENTO())
							   				  .equals(Recebimentos.FK().id().NUMBERCONTA(), contaCorrente.getNumberConta().toString())
							   				  .singleValue()
							   ).getAttribute("NR_MAX_ITEM");
			
			
			// 2. ASSOCIA ITENS AO RECEB
			for (Recebimentos r : getRegistosRecebimentos(ctxData.usarSaldo) ) {
			
				// The lookup has to happen before renumbering, because the map is keyed by the
				// temporary negative number.
				List<GenericBeanAttributes> associacoes = ctxData.mapaAssociacoesByRecib.get(r.getId().getNumberRecebimento());
				
				// 2.5 INSERIR REC TRUE
				if (r.getId().getNumberRecebimento() < 0) {
					// The receipt is renumbered and inserted even when no row uses it.
					r.getId().setNumberRecebimento(novoNrRecib++);
					r = (Recebimentos) r.getDataSet().insert(r);
				}
				
				if (associacoes != null) {
					for (GenericBeanAttributes assoc : associacoes) {
						Long nrItem = (Long)assoc.getAttribute("num_item");
						
						List<Facturas> faturas = faturasItens.get(nrItem);
						
						// The first invoice is always passed; a second one is passed only when the
						// item has exactly two invoices.
						Long fatura1 = faturas.get(0).getId().getNumberFactura();
						Long serie1  = faturas.get(0).getId().getIdSerie();
						
						Long fatura2 = null;
						Long serie2  = null;
						if (faturas.size() == 2) {
							fatura2 = faturas.get(1).getId().getNumberFactura();
							serie2 = faturas.get(1).getId().getIdSerie();
						}
						
						// Links item and receipt with the used amount, dated by the receipt's
						// automatic date, under the wizard's institution.
						RuleResult<String> result = getCxaRules().inserirItemRecebimento(contaCorrente.getNumberConta(), nrItem,
																				r.getId().getNumberRecebimento(),
																				(BigDecimal)assoc.getAttribute("valor_utilizado"),
																				new java.sql.Date(r.getDateAutomatica().getTime()),
																				ctxData.codIFinanceira,
																				serie1, serie2, fatura1, fatura2);
						
						// A successful rule that returns a non-null string reports a business
						// error; throwing it sends control to the rollback.
						if (result.isSuccess()) {
							String s = result.getResult();
							if (s != null) {
								throw new BusinessException(s);
							}
						} else {
							throw result.getException();
						}
					}
				}
			}
			
			// 3. RECIBOS
			Set<String> recibosGerarIds = new HashSet<>();
			
			// Each stored key is split back into its four numbers; the rule returns ids of receipt
			// documents still to create.
			for (String idString : faturasIdsParaValidarRecibos) {
				String[] ids = idString.split(":");
				
				RuleResult<List<String>>  recibosParaCriarResult = getCxaRules().verificaFaturaRecibo(Long.valueOf(ids[0]),Long.valueOf(ids[1]), Long.valueOf(ids[2]), Long.valueOf(ids[3]));
				
				if ( recibosParaCriarResult.isSuccess() ) {
					recibosGerarIds.addAll(recibosParaCriarResult.getResult());
				} else {
					throw recibosParaCriarResult.getException();
				}
			}
			
			for (String reciboId : recibosGerarIds) {
				// Ids have the form "X-a-b-c": an "R" prefix creates a receipt, any other prefix a
				// credit-note receipt, and the three numbers are passed through unchanged.
				String[] ids = reciboId.split("-");
				
				if (ids[0].equals("R")) {
					getCxaRules().criarRecibo(Long.valueOf(ids[1]), Long.valueOf(ids[2]), Long.valueOf(ids[3]), null);
				} else {
					getCxaRules().criarReciboNotaCredito(Long.valueOf(ids[1]), Long.valueOf(ids[2]), Long.valueOf(ids[3]));
				}
			}
			
			// Commits only when the transaction was not already active on entry.
			if (! wasActive) {
				ALRATROFactory.getSession(null).getTransaction().commit();
			}
			
			response.addItem("successMsg", true);
			
		} catch (Exception e) {
			e.printStackTrace();
			response.addItem("errorMsg", e.getMessage());
			
			if (alratro.getSession() != null) {
				alratro.getSession().getTransaction().rollback();
			}
		}
		
		// Runs after both success and failure: the wizard data and the grid selection are dropped,
		// so the user starts again from the selection.
		context.getSession().getAttributes().remove(DADOS_CONTEXTO_WIZARD_LIQUIDAR_SESSION);
		GridSelectionHandler.getSelectionHandler(context.getSession(), context.getStage(), AJAX_ITENS_SELECIONADOS_LIQUIDAR).clearSelection(context);
		
		return response;
	}
	
	@OnAJAX(AJAX_ITENS_SELECIONADOS_LIQUIDAR)
	public IJSONResponse ajaxItensContaParaLiquidar() throws DataSetException {
		// Returns no grid when no account is selected.
		if (globalNumberConta == null || globalNumberConta == -1) {
			return null;
		}
		
		JSONResponseDataSetGrid<Itemscc> response = new JSONResponseDataSetGrid<Itemscc>(Itemscc.getDataSetInstance());
		
		response.setHandleRESTActions(true,false,true,false);
		response.setFields(Itemscc.Fields.values());
		response.addFields(Itemscc.FK().id(), ItemsccId.Fields.values());
		
		response.addField(Itemscc.FK().ifinanceira().IDIFINANCEIRA());
		response.addField(Itemscc.FK().ifinanceira().ABREVIATURA());
		response.addField(Itemscc.FK().ifinanceira().NOME());

		response.addField(Itemscc.FK().tableMoedas().CODEMOEDA());
		response.addField(Itemscc.FK().tableMoedas().DESCSIGLA());
		
		response.addJoin(Itemscc.FK().ifinanceira(), JoinType.NORMAL);
		response.addJoin(Itemscc.FK().tableMoedas(), JoinType.NORMAL);
		response.addJoin(Itemscc.FK().contascorrentes(), JoinType.NORMAL);
		// CAMPO NA MOEDA REFERÊNCIA
		response.addSQLExpressionField("TOTAL_REF", "MANU_CXA.CONVERTE_MOEDA_REF({fieldTotal}, " + getConfigCxa().getTableMoedasByCdMoedaId().toString() + ", {fieldData})", StandardBasicTypes.DOUBLE,
									   "fieldTotal", "vlTotal",
									   "fieldData", "dateAutomatica");
		
		// Builds the item label: "[AT] " when coercive collection is 'S', then "[C] " when the
		// entity percentage for the item is not zero, then the description. The percentage comes
		// from student functions for account type 'A' and item types P, E and M, from a candidate
		// function for type 'C' with item type E, and is 0 otherwise. Oracle treats a NULL from
		// DECODE as empty in concatenation.
		StringBuilder descricaoSQL = new StringBuilder();
		descricaoSQL.append("DECODE({fieldCobrancaCoerciva}, 'S', '[AT] ') ||\n");
		descricaoSQL.append("   DECODE((DECODE({fieldTipoContaCorrente}, 'A', DECODE({fieldTipoItem}, 'P',\n");
		descricaoSQL.append("               MANU_CSE.DEVOLVE_ENTID_ALU_PERC_PROP(\n");
		descricaoSQL.append("                   {fieldLectAluno}, {fielCodCurso}, {fielCodAluno}\n");
		descricaoSQL.append("               ), 'E',\n");
		descricaoSQL.append("               MANU_CSE.DEVOLVE_ENTID_ALU_PERC_EMOL(\n");
		descricaoSQL.append("                   {fieldLectAluno}, {fielCodCurso}, {fielCodAluno}\n");
		descricaoSQL.append("               ), 'M',\n");
		descricaoSQL.append("               MANU_CSE.DEVOLVE_ENTID_ALU_PERC_PROP(\n");
		descricaoSQL.append("                   {fieldLectAluno}, {fielCodCurso}, {fielCodAluno}\n");
		descricaoSQL.append("               ),\n");
		descricaoSQL.append("           0),\n");
		descricaoSQL.append("           'C', DECODE({fieldTipoItem}, 'E',\n");
		descricaoSQL.append("               MANU_CSS.DEVOLVE_ENTID_CAND_PERC_EMOL(\n");
		descricaoSQL.append("                   {fieldLectCand}, {fieldCodCand}), 0),\n");
		descricaoSQL.append("           0)\n");
		descricaoSQL.append("       ), 0, '', '[C] ')\n");
		descricaoSQL.append("   || {fieldItemDesc} ");
		
		response.addSQLExpressionField("DESCRICAO", descricaoSQL.toString(), StandardBasicTypes.STRING, 
									   "fieldCobrancaCoerciva", "cobrancaCoerciva",
									   "fieldTipoContaCorrente", Itemscc.FK().contascorrentes().CCTYPE(),
									   "fieldTipoItem", "codeTipoItem",
									   "fieldLectAluno", Itemscc.FK().tableLectivoByCdLectAlu().CODELECTIVO(),
									   "fielCodCurso", Itemscc.FK().contascorrentes().alunos().id().CODECURSO(),
									   "fielCodAluno", Itemscc.FK().contascorrentes().alunos().id().CODEALUNO(),
									   "fieldLectCand", Itemscc.FK().contascorrentes().candidatos().id().CODELECTIVO(),
									   "fieldCodCand", Itemscc.FK().contascorrentes().candidatos().id().CODECANDIDATO(),
									   "fieldItemDesc", "descItem"
				);
		
		// Outstanding debt = converted total − amount already paid, both in the reference
		// currency. getItemccByStringId repeats this expression, and validation and pairing rely
		// on the two matching.
		response.addSQLExpressionField("EM_DIVIDA_REF", "MANU_CXA.CONVERTE_MOEDA_REF({fieldTotal}, " + getConfigCxa().getTableMoedasByCdMoedaId().toString() + ", {fieldDataAuto}) - MANU_CXA.VALOR_PAGO_REF({fieldNrConta}, {fieldItemConta})", StandardBasicTypes.DOUBLE,
									   "fieldTotal", "vlTotal",
									   "fieldDataAuto", "dateAutomatica",
									   "fieldNrConta", Itemscc.FK().contascorrentes().NUMBERCONTA(),
									   "fieldItemConta", Itemscc.FK().id().ITEMCONTA()
				);

		response.addSQLExpressionField("CAE", "MANU_CXA.DEVOLVE_CAE_ITEM({fieldNrConta}, {fieldItemConta})", StandardBasicTypes.STRING, 
									   "fieldNrConta", Itemscc.FK().contascorrentes().NUMBERCONTA(),
									   "fieldItemConta", Itemscc.FK().id().ITEMCONTA());

		// Fine in the reference currency; zero for any item type other than 'P'.
		response.addSQLExpressionField("VALOR_MULTA_REF", getCalculoMultaSQL(), StandardBasicTypes.DOUBLE,
										"fieldTipoItem", "codeTipoItem",
										"fieldNrConta", Itemscc.FK().contascorrentes().NUMBERCONTA(),
										"fieldItemConta", Itemscc.FK().id().ITEMCONTA());
		
		response.addCalculatedField("TOTAL_REF_FORMATTED", new ValorMonetario("vlTotal"));
		
		response.addCalculatedField("EM_DIVIDA_REF_FORMATTED", new ValorMonetario("EM_DIVIDA_REF"));
		
		response.addCalculatedField("VALOR_MULTA_REF_FORMATTED", new ValorMonetario("VALOR_MULTA_REF"));
		
		// Only items of this account that are not annulled, for which DEVOLVE_PPAGTO_ITEM returns
		// null, and whose debt is above zero are listed.
		response.addFilter(new Filter(Itemscc.FK().contascorrentes().NUMBERCONTA(), FilterType.EQUALS, globalNumberConta.toString()));
		response.addFilter(new Filter("codeAnulado", FilterType.EQUALS, "N"));
		response.addFilter(new Filter(FilterType.SQL, "MANU_CXA.DEVOLVE_PPAGTO_ITEM(this_.NR_CONTA, this_.ITEM_CONTA) IS NULL"));
		response.addFilter(new Filter("EM_DIVIDA_REF", FilterType.GRATER_THAN, "0"));
		response.addFilter(new Filter(Itemscc.FK().contascorrentes().NUMBERCONTA(), FilterType.EQUALS , globalNumberConta.toString()));
	
		// The invoice filter applies only when all three invoice parameters are present.
		if (!CommonUtils.anyNull(id_IFinanceira, id_Serie, numFactura)){
			response.addFilter(new Filter(Itemscc.FK().detalhesFacturas().id().IDIFINANCEIRA(), FilterType.EQUALS, id_IFinanceira.toString()));
			response.addFilter(new Filter(Itemscc.FK().detalhesFacturas().id().IDSERIE(), FilterType.EQUALS, id_Serie.toString()));
			response.addFilter(new Filter(Itemscc.FK().detalhesFacturas().id().NUMBERFACTURA(), FilterType.EQUALS, numFactura.toString()));
		}
		
		// Default order is by account ascending, then newest item number first.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Itemscc.FK().id().NUMBERCONTA()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Itemscc.FK().id().ITEMCONTA()));
		response.setHandleRESTActions(true, false, true, false);

		return response;
	}
	
	/**
	 * INFORMAÇÕES DE RODAPÉ SOBRE A LIQUIDAÇÃO<BR/>
	 * <ul>
	 * <li>Valor total pago</li>
	 * <li>Valor total disponível para utilização</li>
	 * </ul>
	 */
	@OnAJAX("recebimentosParaLiquidarItens")
	public IJSONResponse ajaxRecebimentosParaLiquidarItens() throws DataSetException, ParseException, TooManyContextParamsException, MissingContextException, RuleGroupException {
		
		// Both an account and validated wizard data are required; getRegistosRecebimentos reads
		// the session data without a null check.
		if (globalNumberConta == null || globalNumberConta == -1 || context.getSession().getAttribute(DADOS_CONTEXTO_WIZARD_LIQUIDAR_SESSION) == null) {
			return null;
		}
		
		// This call also stores the query's field list in __innerContext, and the next lines
		// depend on that, so it must run first.
		ListDataSet<Recebimentos> recebimentosListDataSet = new ListDataSet<Recebimentos>(Recebimentos.class, "id", getRegistosRecebimentos(true));
		
		JSONResponseDataSetGrid<Recebimentos> response = new JSONResponseDataSetGrid<Recebimentos>(recebimentosListDataSet);
		
		response.addFields((List)__innerContext.get("queryRecebimentoFields"));
		response.addField("VALOR_TOTAL");
		response.addField("VALOR_TOTAL_REF");
		
		response.addCalculatedField("VALOR_TOTAL_REF_FORMATTED", new ValorMonetario("VALOR_TOTAL_REF"));
		
		// True only for database receipts, which have positive numbers; the client can use it to
		// tell them apart from wizard receipts.
		response.addCalculatedField("registoJaExistente", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {
				return null;
			}
			
			@Override
			public String getValue(Object record, String calcFieldID)
					throws ConfigurationException {
				return Boolean.toString(((Recebimentos)record).getId().getNumberRecebimento() > 0);
			}
		});
		
		InnerContextWizardLiquidar ctxData = getInnerContextData();
		
		// INSERIR OU REMOVER UM REGISTO
		
		if (context.getRequest().getRestAction().isInsert()) {
			// On insert the new receipt's values come from the raw JSON body, and the numbers and
			// dates are parsed from strings.
			Map<String, String> params 	= response.getBeanAttributesFromJSONRawRequestBody(context);
			
			Long codTipPag 		 = NumericUtils.toLong(params.get(Recebimentos.FK().tableTippag().CODETIPPAG()));
			Double montante 	 = NumericUtils.toDouble(params.get("vlRecebido"));
			Long codMoeda 		 = NumericUtils.toLong(params.get(Recebimentos.FK().tableMoedas().CODEMOEDA()));
			java.util.Date dataRecebimento 		= DateUtils.stringToSimpleDate(params.get("dateRecebimento")); 
			java.util.Date dataValor	   		= DateUtils.stringToSimpleDate(params.get("dateDataValor"));
			Long codeMeioRecep 		 			= NumericUtils.toLong(params.get(Recebimentos.FK().tableMeiosrecep().CODEMEIORECEP()));
			Long codeContaBanc	 				= NumericUtils.toLong(params.get(Recebimentos.FK().contaBanc().ID()));
			Long codeEntBanc	 				= NumericUtils.toLong(params.get(Recebimentos.FK().tableEntbanc().CODEENTBANC()));
			Long codeBalcao 	 				= NumericUtils.toLong(params.get(Recebimentos.FK().tableBalcao().CODEBALCAO()));
			String referencia 					= params.get("descReferencia");
			
			// Any missing required value rejects the insert before the other checks.
			if (CommonUtils.anyNull(codTipPag, codMoeda, montante, dataRecebimento, dataValor)) {
				
				response.setActionResponse(new RESTfullResponse(messages.get("erroFaltaDadosRecebimento"), false, null));
				return response;
				
			} else if (montante <= 0) {

				response.setActionResponse(new RESTfullResponse(messages.get("erroMontanteMenos0"), false, null));
				return response;
				
			} else if (codTipPag == 5 || codTipPag == 6) {

				response.setActionResponse(new RESTfullResponse(messages.get("erroTipoPagamentoInvalido"), false, null));
				return response;
				
			} else {
				
				// The type must exist and allow manual entry ('S').
				TableTippag tipoPagamento = TableTippag.getInstance(codTipPag);
				
				if (tipoPagamento == null || ! "S".equalsIgnoreCase(tipoPagamento.getCodeLancManual())) {
					response.setActionResponse(new RESTfullResponse(messages.get("erroTipoPagamentoNaoConhecido"), false, null));
					return response;
				}
				
				// The year-end bank transfer check applies only when a limit is configured and the
				// type equals the configured transfer type.
				if ( StringUtils.isNotBlank(getConfigCxa().getLimRecebTransBanc()) && tipoPagamento.getCodeTippag().equals( getConfigCxa().getTableTippag().getCodeTippag() ) ) {
					String erro = this.validaRecebimentoTransferenciaBancaria(dataRecebimento);
					
					if (erro != null) {
						response.setActionResponse(new RESTfullResponse(erro, false, null));
						return response;
					}
				}
				
				Recebimentos novoRecebimento = new Recebimentos();
			
				
				// Session receipts get temporary negative numbers: -1, -2 and so on, each below the
				// lowest one in use. Finalization swaps them for real numbers.
				long nrTemporario = -1L;
				// With -1 and -3 already present the next number is -4, and an empty list gives
				// -1; the values never clash with positive database numbers.
				for (Recebimentos existente : ctxData.recebimentos) {
					nrTemporario = Math.min(nrTemporario, existente.getId().getNumberRecebimento() - 1L);
				}
				novoRecebimento.setId(new RecebimentosId(getContaCorrente().getNumberConta(), nrTemporario ));
				novoRecebimento.setTableTippag(tipoPagamento);
				novoRecebimento.setTableMoedasProxyFromId(codMoeda);
				novoRecebimento.setVlRecebido(new BigDecimal(montante));
				// a new payment is neither printed, refunded, exported nor returned
				novoRecebimento.setCodeImpresso('N').setReembolsado("N").setCodeExportadoA("N").setCodeExportadoR("N").setDevolvido("N");
				
				// A receipt dated before the database date keeps that date as its automatic date;
				// a receipt dated today or later gets the current time.
				if (dataRecebimento.compareTo(ctxData.dataBaseDados) < 0) {
					novoRecebimento.setDateAutomatica(dataRecebimento);
				} else {
					novoRecebimento.setDateAutomatica(new java.util.Date());
				}
				
				// Converts the amount to the reference currency at the automatic date; a failed
				// conversion rejects the receipt and shows the amount.
				RuleResult<BigDecimal> totalRef = getCxaRules().converteValorParaMoedaRef(novoRecebimento.getVlRecebido(), codMoeda, new java.sql.Date(novoRecebimento.getDateAutomatica().getTime()));
				
				if (totalRef.isSuccess()) {
					// These extra fields give wizard receipts the same VALOR_TOTAL and
					// VALOR_TOTAL_REF attributes that database receipts get from SQL; the
					// association step casts VALOR_TOTAL_REF to BigDecimal.
					novoRecebimento.addAdditionalField("VALOR_TOTAL", montante);
					novoRecebimento.addAdditionalField("VALOR_TOTAL_REF", totalRef.getResult());
					novoRecebimento.setVlRecebidoRef(totalRef.getResult());
				} else {
					response.setActionResponse(new RESTfullResponse(messages.get("erroConversaoMontante") + " (" + novoRecebimento.getVlRecebido() + ")", false, null));
					return response;
				}
				
				novoRecebimento.setCodeMoedaRef(getConfigCxa().getTableMoedasByCdMoedaId());
				novoRecebimento.setDateRecebimento(dataRecebimento);
				novoRecebimento.setDateDataValor(dataValor);
				novoRecebimento.setIfinanceiraProxyFromId(ctxData.codIFinanceira);
				
				if (StringUtils.isNotBlank(referencia))
					novoRecebimento.setDescReferencia(referencia);
				
				if (codeMeioRecep != null)
					novoRecebimento.setTableMeiosrecepProxyFromId(codeMeioRecep);
				
				if (codeContaBanc != null)
					novoRecebimento.setContaBancProxyFromId(codeContaBanc);
				
				// Bank entity and branch are stored only for payment type 3, the case the form
				// rule leaves visible.
				if (tipoPagamento.getCodeTippag() == 3) {
					novoRecebimento.setTableEntbancProxyFromId(codeEntBanc);
					novoRecebimento.setTableBalcaoProxyFromId(codeBalcao);
				}
				
				// The receipt lives only in the session; nothing reaches the database before
				// finalization.
				ctxData.recebimentos.add(novoRecebimento);
				
				response.setActionResponse(new RESTfullResponse(true, novoRecebimento));

			}
		} 
		else if (context.getRequest().getRestAction().isDelete()) {
			// Receipt ids arrive as "account:number".
			Map<String, String> params = response.getBeanAttributesFromJSONRawRequestBody(context);
			
			if (Long.valueOf(params.get("id").split(":")[1]) > 0) {
				response.setActionResponse(new RESTfullResponse(messages.get("erroApagarRecebimentosExistentes"), false, null));
			}
			
			String id = params.get("id");
			
			// Removes the first wizard receipt with that id; database receipts are never in this
			// list.
			for (int i = 0; i < ctxData.recebimentos.size(); i++) {
				Recebimentos recebimento = ctxData.recebimentos.get(i);
				if (id.equals(recebimento.getId().getNumberConta() + ":" + recebimento.getId().getNumberRecebimento())) {
					ctxData.recebimentos.remove(i);
					break;
				}
			}
		}
		
		// Turns on the REST insert and delete handling that the branches above serve.
		response.setHandleRESTActions(true, true, false, true);
		
		return response;
	}
	
	@OnAJAX("resetWizardData")
	public JSONResponse ajaxResetWizardData() throws DataSetException {
		// Keeps the grid selection only when keepCurrentSelection is exactly "true".
		context.getSession().getAttributes().remove(DADOS_CONTEXTO_WIZARD_LIQUIDAR_SESSION);
		
		if (! "true".equals(StringUtils.toStringOrNull(
			context.getRequest().getParameter("keepCurrentSelection")) 
		)) {
			GridSelectionHandler.getSelectionHandler(context.getSession(), context.getStage(), AJAX_ITENS_SELECIONADOS_LIQUIDAR).clearSelection(context);
		}
		
		return new JSONResponse(true);
	}
	
	/**
	 * Execução do serviço
	 */
	@Execute
	public void execute() {
		// Entering the stage drops wizard data left from an earlier run.
		context.getSession().getAttributes().remove(DADOS_CONTEXTO_WIZARD_LIQUIDAR_SESSION);
	}

	private String getCalculoMultaSQL() throws DataSetException {
		// Built once per stage instance. Only item type 'P' gets a fine, rounded for the reference
		// currency and turned into 0 when null; every other type yields 0. Callers bind
		// fieldTipoItem, fieldNrConta and fieldItemConta.
		if (calculoMultaSQL == null) {
			StringBuilder calculoMultaPropinas = new StringBuilder();
			calculoMultaPropinas.append("(CASE\n");
			calculoMultaPropinas.append("   WHEN {fieldTipoItem} = '" + Character.valueOf('P') + "' THEN\n");
			calculoMultaPropinas.append("       NVL(MANU_CXA.ARREDONDA_VALOR(CALC_MULTAS.DEVOLVE_VALOR_CALC_MULTA({fieldNrConta}, {fieldItemConta}), " + getConfigCxa().getTableMoedasByCdMoedaId() + "), 0)\n");
			calculoMultaPropinas.append("   ELSE 0\n");
			calculoMultaPropinas.append("END)");
			
			calculoMultaSQL = calculoMultaPropinas.toString();
		}
		
		return calculoMultaSQL;
	}
	
	public ConfigCxa getConfigCxa() throws DataSetException {
		return ALRATROConfigs.getConfigCXA();
	}
	
	public Contascorrentes getContaCorrente() {
		// The cached account is reused only while its number matches globalNumberConta; otherwise
		// it is reloaded for a valid account number.
		if ( contaCorrente != null && contaCorrente.getNumberConta().equals(globalNumberConta) ) {
			return contaCorrente;
		}
		
		if (globalNumberConta != null && globalNumberConta != -1) {
			contaCorrente = Contascorrentes.getInstance(globalNumberConta);
		}
		
		return contaCorrente;
	}

	@OnAJAX("contasBancarias")
	public JSONResponseDataSetComboBox<ContaBanc> getContasBancarias() {
		
		// With no payment type chosen, the combo gets no response.
		if (formCodeTipoPagamento == null) {
			return null;
		}
		
		JSONResponseDataSetComboBox<ContaBanc> response = new JSONResponseDataSetComboBox<ContaBanc>(ContaBanc.getDataSetInstance(), "descricao", false);
		
		// Label in the form "description (conta nº: number)".
		response.addCalculatedField("descricao", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {
				return "descricao";
			}
			
			@Override
			public String getValue(Object record, String calcFieldID)
					throws ConfigurationException {
				ContaBanc r = (ContaBanc) record;
				
				return r.getDescricao() + " (" + messages.get("conta") + " nº: " + r.getConta() + ")";
			}
		});
		
		// Only bank accounts linked to the chosen payment type in ASSOC_TIPPAG_CONTAS are shown.
		response.addFilter(new Filter(FilterType.SQL, "ID IN (SELECT ID_CONTA_BANC FROM ASSOC_TIPPAG_CONTAS WHERE CD_TIPPAG = " + formCodeTipoPagamento + ")"));

		response.setOrderByField("id");
		
		return response;
	}

	public CXARules getCxaRules() throws TooManyContextParamsException, MissingContextException, RuleGroupException {
		if (cxaRules == null) {
			// Created on first use and then reused for the rest of the request.
			cxaRules = rulesManager.getRuleGroupInstance(CXARules.class, getAlratro());
		}
		return cxaRules;
	}

	/**
	 * Obtém a série de referência de acordo com a instituição financeira.
	 * 
	 * @param idIFinanceira instituição financeira ao qual o número de série irá estar vinculado.
	 * @return a série se encontrada, <code>null</code> em caso contrário.
	 * @throws DataSetException
	 */
	private Long getIdSerie(Long idIFinanceira) throws DataSetException {
		
		// Looks for invoice series ("F") of the institution, or of institutions listed as its
		// merge targets in FUSAO_IFINANCEIRA.
		Query<NumeracaoDoc> query =	NumeracaoDoc.getDataSetInstance().query();
		query.addFields(NumeracaoDoc.FK().id(), NumeracaoDocId.Fields.values());
		query.filterSet(ConditionOperator.OR)
			 .equals(NumeracaoDoc.FK().id().IDIFINANCEIRA(), idIFinanceira.toString())
			 .addFilter(new Filter(FilterType.SQL, "ID_IFINANCEIRA IN (SELECT ID_IF_DST FROM FUSAO_IFINANCEIRA WHERE ID_IF_ORG = " + idIFinanceira + ")"));
		
		query.equals(NumeracaoDoc.FK().id().TIPODOC(), "F");
		query.equals("serieRic", getConfigCxa().getInstModoRic());
		// Without an upper limit the series is never exhausted; with limit 100, last number 99
		// passes and 100 is excluded.
		query.addFilter(new Filter(FilterType.SQL, "NVL(NR_ULT_DOC, 0) < NVL(LIM_SUPERIOR, NVL(NR_ULT_DOC, 0)+1)"));
		// The series must be valid today and not of type 'C'.
		query.addFilter(new Filter(FilterType.SQL, "TRUNC(SYSDATE) BETWEEN DT_INICIAL AND NVL(DT_FINAL, TRUNC(SYSDATE)) AND TIPO_SERIE <> 'C'"));
		
		// Sort order: the institution's own series first, then type P, then S, then the rest, then
		// higher series id, then earlier start date.
		query.sortBySQLExpression("sort_idifinan", "DECODE({fieldIFinanceira}, " + idIFinanceira + ", 0, 1)", StandardBasicTypes.BIG_DECIMAL, "fieldIFinanceira", NumeracaoDoc.FK().id().IDIFINANCEIRA());
		query.sortBySQLExpression("sort_tipserie", "DECODE(TIPO_SERIE, 'P', 'A', 'S', 'B', 'C')", StandardBasicTypes.STRING);
		query.sortBy(NumeracaoDoc.FK().id().IDSERIE(), SortMode.DESCENDING);
		query.sortBy("dateInicial", SortMode.ASCENDING);
		
		NumeracaoDoc serie = query.singleValue();
		// Null when no series matches.
		return serie == null ? null : serie.getId().getIdSerie();
	}

	private InnerContextWizardLiquidar getInnerContextData() {
		// Null when the attribute is absent.
		return (InnerContextWizardLiquidar) context.getSession().getAttribute(DADOS_CONTEXTO_WIZARD_LIQUIDAR_SESSION);
	}
	
	/**
	 * Devolve o item correspondente ao ID especificado.
	 * 
	 * @param id
	 * @return {@link Itemscc} caso exista um item correspondente ao ID em caso contrário <code>null</code>.
	 * @throws DataSetException
	 */
	private Itemscc getItemccByStringId(String id) throws DataSetException {
		// A blank id means no item.
		if (StringUtils.isBlank(id)) {
			return null;
		}
		
		// Ids have the form "account:item".
		String[] idParts = id.split(":");

		
		// Loads the item with CAE, debt and fine computed as in the items grid, so validation sees
		// the values the user saw.
		return Itemscc.getDataSetInstance().query()
					  .addFields(Itemscc.Fields.values())
					  .addFields(Itemscc.FK().id(), ItemsccId.Fields.values())
					  .addField(Itemscc.FK().ifinanceira().IDIFINANCEIRA())
					  .addSQLExpressionField("CAE", "MANU_CXA.DEVOLVE_CAE_ITEM({fieldNrConta}, {fieldItemConta})", StandardBasicTypes.STRING, 
							   				 "fieldNrConta", Itemscc.FK().contascorrentes().NUMBERCONTA(),
							   				 "fieldItemConta", Itemscc.FK().id().ITEMCONTA())
					  .addSQLExpressionField("EM_DIVIDA_REF", "MANU_CXA.CONVERTE_MOEDA_REF({fieldTotal}, " + getConfigCxa().getTableMoedasByCdMoedaId().toString() + ", {fieldDataAuto}) - MANU_CXA.VALOR_PAGO_REF({fieldNrConta}, {fieldItemConta})", StandardBasicTypes.DOUBLE,
							   				 "fieldTotal", "vlTotal",
							   				 "fieldDataAuto", "dateAutomatica",
							   				 "fieldNrConta", Itemscc.FK().contascorrentes().NUMBERCONTA(),
							   				 "fieldItemConta", Itemscc.FK().id().ITEMCONTA())
					  .addSQLExpressionField("VALOR_MULTA_REF", getCalculoMultaSQL(), StandardBasicTypes.DOUBLE,
					  						"fieldTipoItem", "codeTipoItem",
					  						"fieldNrConta", Itemscc.FK().contascorrentes().NUMBERCONTA(),
					  						"fieldItemConta", Itemscc.FK().id().ITEMCONTA())
					  . equals(Itemscc.FK().contascorrentes().NUMBERCONTA(), idParts[0])
					  . equals(Itemscc.FK().id().ITEMCONTA(), idParts[1])
					  . singleValue();
	}

	/**
	 * Obtém a lista de recebimento associados ao internal Context mais os selecionados da base de dados.
	 * 
	 * @param comRegistosDB indica se também devem ser obtidos da base de dados os recebimentos,
	 * 		  em caso <code>false</code> apenas obtém os que estão contidos no inner context.
	 * @return lista de recebimentos a usar.
	 * @throws DataSetException
	 */
	private List<Recebimentos> getRegistosRecebimentos(boolean comRegistosDB) throws DataSetException {
		
		// Wizard receipts are always returned; database ones are added only when requested and the
		// configuration allows balance use.
		InnerContextWizardLiquidar ctxData = (InnerContextWizardLiquidar) context.getSession().getAttribute(DADOS_CONTEXTO_WIZARD_LIQUIDAR_SESSION);
		
		List<Recebimentos> recebimentosDB = new ArrayList<Recebimentos>();
		
		Query<Recebimentos> query = Recebimentos.getDataSetInstance().query();
		
		//DIFERENCIADOR
		query.addFields(Recebimentos.FK().id(), RecebimentosId.Fields.values());
		
		// Both branches share this field list, which is saved below for the receipts grid even
		// when the database is not queried.
		query.addFields("dateRecebimento",
						"dateDataValor",
						"vlRecebido",
						"vlRecebidoRef",
						"dateAutomatica",
						Recebimentos.FK().tableMoedas().CODEMOEDA(),
						Recebimentos.FK().tableMoedas().DESCSIGLA(),
						Recebimentos.FK().tableTippag().CODETIPPAG(),
						Recebimentos.FK().tableTippag().DESCTIPPAG());
		
		if (comRegistosDB && isPodeUtilizarSaldo()) {
			
			query.addJoin(Recebimentos.FK().tableTippag(), JoinType.NORMAL);
			query.addJoin(Recebimentos.FK().tableMoedas(), JoinType.NORMAL);
			
			// VALOR_TOTAL is the receipt's remaining available amount, and VALOR_TOTAL_REF is that
			// amount in the reference currency.
			query.addSQLExpressionField("VALOR_TOTAL", "MANU_CXA.VALOR_RECEB_DISPONIVEL({fieldNrConta}, {fieldNrRecebimento}, {fieldCodeMoeda})", StandardBasicTypes.DOUBLE, 
										"fieldNrConta", Recebimentos.FK().id().NUMBERCONTA(),
										"fieldNrRecebimento", Recebimentos.FK().id().NUMBERRECEBIMENTO(),
										"fieldCodeMoeda", Recebimentos.FK().tableMoedas().CODEMOEDA());
			
			query.addSQLExpressionField("VALOR_TOTAL_REF", "MANU_CXA.CONVERTE_MOEDA_REF(MANU_CXA.VALOR_RECEB_DISPONIVEL({fieldNrConta}, {fieldNrRecebimento}, {fieldCodeMoeda}), " + getConfigCxa().getTableMoedasByCdMoedaId() + ")", StandardBasicTypes.BIG_DECIMAL,
										"fieldNrConta", Recebimentos.FK().id().NUMBERCONTA(),
										"fieldNrRecebimento", Recebimentos.FK().id().NUMBERRECEBIMENTO(),
										"fieldCodeMoeda", Recebimentos.FK().tableMoedas().CODEMOEDA());
			
			// Only receipts of this account that have codeImpresso other than 'A' and a positive
			// available amount are read.
			query.equals(Recebimentos.FK().id().NUMBERCONTA(), globalNumberConta.toString());
			query.notEquals("codeImpresso", "A");
			query.addFilter(new Filter("VALOR_TOTAL_REF", FilterType.GRATER_THAN, "0"));
			
			// Accepts the wizard's institution or an institution it merges into.
			StringBuilder filtroIFinanceira = new StringBuilder();
			filtroIFinanceira.append("(this_.ID_IFINANCEIRA = " + ctxData.codIFinanceira + " OR this_.ID_IFINANCEIRA IN (\n");
			filtroIFinanceira.append("    SELECT ID_IF_DST\n");
			filtroIFinanceira.append("    FROM FUSAO_IFINANCEIRA\n");
			filtroIFinanceira.append("    WHERE ID_IF_ORG = " + ctxData.codIFinanceira + "\n  )\n)");

			query.addFilter(new Filter(FilterType.SQL, filtroIFinanceira.toString()));
			
			// With the setting "e", payment types 5 and 6 are excluded from balance.
			if ("e".equalsIgnoreCase(getConfigCxa().getPermiteSaldoConta())) {
				query.notIn(Recebimentos.FK().tableTippag().CODETIPPAG(), "5,6");
			}
			
			recebimentosDB = query.asList();
		}
		
		List<Recebimentos> todosRecebimentos = new ArrayList<Recebimentos>();
		todosRecebimentos.addAll(recebimentosDB);
		// Database receipts come first, so they are used before wizard receipts when pairing.
		todosRecebimentos.addAll(ctxData.recebimentos);
		
		// Read by ajaxRecebimentosParaLiquidarItens later in the same request.
		__innerContext.put("queryRecebimentoFields", query.getFields());
		
		return todosRecebimentos;
	}
	
	public ISIGESInstance getAlratro() {
		return alratro;
	}
	
	public String getSiglaMoedaRef() throws DataSetException {
		return TableMoedas.getInstance( getConfigCxa().getTableMoedasByCdMoedaId() ).getDescSigla();
	}

	@OnAJAX("tiposPagamentos")
	public JSONResponseDataSetComboBox<TableTippag> getTiposPagamentos() {
		// Lists manual-entry payment types except 5 and 6, the same rule the insert applies.
		JSONResponseDataSetComboBox<TableTippag> response = new JSONResponseDataSetComboBox<TableTippag>(TableTippag.getDataSetInstance(), "descTippag", false);
		response.addFilter(new Filter("codeLancManual", FilterType.EQUALS, "S"));
		response.addFilter(new Filter("codeTippag", FilterType.NOT_IN, "5,6"));
		response.setOrderByField("codeTippag");
		
		return response;
	}

	/**
	 * The two emission priority options, by account or by entity, with translated labels.
	 */
	public List<Option<String>> getTiposPrioridadesEmissao() {
		List<Option<String>> list = new ArrayList<Option<String>>();
		
		list.add(new Option<String>(EMISSAO_CONTA, messages.get("conta")));
		list.add(new Option<String>(EMISSAO_ENTIDADE, messages.get("entidade")));
		
		return list;
	}
	
	public boolean isPodeUtilizarSaldo() throws DataSetException {
		// Any setting other than n or N allows use of balance, including the more limited "e".
		return ! "n".equalsIgnoreCase(getConfigCxa().getPermiteSaldoConta());
	}

	@OnAJAX("reqValidaItensSelecionados")
	public JSONResponse reqValidaItensSelecionados() throws DataSetException, BusinessException {
		JSONResponse response = new JSONResponse(true);
		
		String result = validaItensSelecionados();
		
		if (result != null) {
			response.addItem("errorMsg", result);
		} else {
			response.addItem("totalParaLiquidar", __innerContext.get("totalLiquidar"));
			response.addItem("totalDeMulta", __innerContext.get("totalMulta"));
		}
		
		return response;
	}
	
	/**
	 * Verifica se todos os itens têm o mesmo CAE e se são da mesma Instituição Financeira,
	 * caso alguma não esteja cumprida devolve erro da validação, caso ok guarda o estado
	 * na sessão para posterior uso pelas outras fases da execução da liquidação de itens.
	 * 
	 * @throws DataSetException
	 */
	private String validaItensSelecionados() throws DataSetException {
		
		// Ids come from the items grid's selection handler in selection order.
		GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), context.getStage(), AJAX_ITENS_SELECIONADOS_LIQUIDAR);
		List<String> idsSelecionados = selectionHandler.getSelectedRecordsIDList();
		
		if (idsSelecionados.isEmpty()) {
			return messages.get("erroItensNaoSelecionados");
		}
		
		Long codInstituic = null;
		Double totalLiquidar = 0.0;
		Double totalMulta = 0.0;
		StringBuilder nrItensComMulta = new StringBuilder();
		
		String cae = null;
		
		List<Itemscc> itemsSelecionados = new ArrayList<Itemscc>();
		
		for (String id : idsSelecionados) {
			Itemscc item = getItemccByStringId(id);
			
			if (item != null) {
				
				// The first item sets the reference institution and CAE, and the first item that
				// differs ends validation with an error.
				if (codInstituic == null) {
					codInstituic = item.getIfinanceiraId();
				} else if (! codInstituic.equals(item.getIfinanceiraId())) {
					return messages.get("erroItensInstituicDiferente");
				}
				
				if (cae == null) {
					cae = item.getAttributeAsString("CAE");
				} else if (! cae.equalsIgnoreCase(item.getAttributeAsString("CAE"))) {
					return messages.get("erroItensCAEDiferente");
				}
				
				// Sums debt and fine in the reference currency; items with a fine above zero are
				// collected for the fine description.
				totalLiquidar += (double) item.getAttribute("EM_DIVIDA_REF");
				Double multa = (double) item.getAttribute("VALOR_MULTA_REF");
				totalMulta += multa;
				
				if (multa > 0) {
					nrItensComMulta.append("," + item.getId().getItemConta());
				}
				
				itemsSelecionados.add(item);
				
			} else {
				// An id that no longer matches a listed item rejects the whole selection.
				return messages.get("erroItensSelecionadosInexistentes");
			}
		}
		
		// Drops the leading comma: ",12,15" becomes "12,15".
		if (nrItensComMulta.length() > 0) {
			nrItensComMulta.deleteCharAt(0);
		}
		
		// Replaces any earlier wizard state, which also discards receipts added before.
		context.getSession().addAttribute(DADOS_CONTEXTO_WIZARD_LIQUIDAR_SESSION, new InnerContextWizardLiquidar(codInstituic, totalLiquidar, itemsSelecionados, cae, nrItensComMulta.toString()));
		
		// Totals are stored as strings for the JSON reply.
		__innerContext.put("totalLiquidar", totalLiquidar.toString());
		__innerContext.put("totalMulta", totalMulta.toString());
		
		return null;
	}

	private String validaRecebimentoTransferenciaBancaria(java.util.Date dataRecebimento) throws DataSetException, ParseException {

		java.util.Date hoje = new java.util.Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(hoje);
		
		Calendar calRecebimento = Calendar.getInstance();
		calRecebimento.setTime(dataRecebimento);
		
		// The check applies only to receipt dates in the previous calendar year.
		if ( cal.get(Calendar.YEAR) - 1 != calRecebimento.get(Calendar.YEAR) ) { // VÁLIDO APENAS PARA O ANO ANTERIOR
			return null;
		}
		
		// The configured limit is joined with "/" and the current year, and dashes become slashes
		// before parsing; for example "15-01" becomes "15/01/" followed by the year.
		java.util.Date dataLimite = DateUtils.stringToSimpleDate( (getConfigCxa().getLimRecebTransBanc() + "/" + cal.get(Calendar.YEAR)).replace("-", "/") );
		
		// Once today is past that limit, a previous-year transfer is refused and the limit date
		// appears in the message.
		if (hoje.compareTo(dataLimite) > 0) {
			return messages.get("erroDataLimiteTransBanc") + " " + DateUtils.simpleDateToString(dataLimite) + ")";
		}
		
		return null;
	}
}
