/*
 * Drives a multi-step wizard that creates a phased payment plan for the current account held in
 * globalNumberConta. AJAX handlers feed the page the account's outstanding items, the allowed
 * credit-note reasons and a preview of the instalments, which is kept in the session. The HTML
 * getters return labelled spans that start at 0.00 EUR. startProcess launches the server process
 * only when the bound form fields have no errors. The IRunProcessStage methods then list the
 * chosen values and persist the plan, its instalments and the item links, all parsed from the text
 * in planoPagamentoRawData.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cxa.ConfigCxa;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.data.cxa.PlanoPagto;
import pt.bratevex.alratro.model.data.cxa.PlanoPagtoItem;
import pt.bratevex.alratro.model.data.cxa.PlanoPagtoPrest;
import pt.bratevex.alratro.model.data.cxa.TableMotivoCrd;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Criar Plano Pagamento (Faseado)", service = "CXAClientesService")
@BusinessNode (name = "AlraTro BO/CXA/Clientes/Criar Plano de Pagamento (Faseado)")

@View (target = "cxa/clientes/CriarPlanoPagamentoWizard.jsp")
@Callback
public class CriarPlanoPagamentoWizard extends AbstractALRATROStage implements IRunProcessStage
{
	// Session key for the instalment preview that validarDadosListDataSet stores, so a later call
	// without valorPrestacao or numeroPrestacoes can serve the same list again.
	final String			LISTA_DADOS_SESSION_ID = "CriaPlanoPagamentoWizard.List.ValidarDados";
	// Currency id written on the plan, on every instalment and on every item link that
	// executeProcessRun inserts.
	private final static Long	EURO						  = 2L;
	// Appended to the discount percentage in the process summary, so 10 is shown as "10%".
	private static final String PERCENT_SUFFIX            = "%";
	
	// Flag holding "S" or "N". The dependent rule attaches the DISABLE action on the discount
	// percentage and credit-note reason fields to the value "S", and execute turns null into "N".
	@Parameter (linkToForm = "criarPlanoPagamentoWizardProcess", preventSQLInjection = true, defaultValue = "N")
	@Rule(ruleId = "dependent", 
	parameters = "percentagemDescontoAplicada, motivoNotaDeCredito", 
	value = "S", 
	action = ParameterRuleAction.DISABLE)
	protected String aplicarDescontoTotalPlano;

	// The locals named dataVencimento in executeProcessRun and validarDadosListDataSet shadow this
	// field.
	@Parameter (linkToForm = "criarPlanoPagamentoWizardProcess", preventSQLInjection = true)
	protected String dataVencimento;

	// Number of missed instalments stored on the plan as NumberPrestPpagtoIncump. When the
	// checkbox is false, execute overwrites it with the CXA configuration value.
	@Parameter (linkToForm = "criarPlanoPagamentoWizardProcess")
	protected Long definirNumeroPrestacoes;
	
	// When this is false, execute replaces definirNumeroPrestacoes with the configured value. The
	// dependent rule links that field to the value "true".
	@Parameter (linkToForm = "criarPlanoPagamentoWizardProcess", preventSQLInjection = true, defaultValue = "false")
	@Rule(ruleId = "dependent", 
	parameters = "definirNumeroPrestacoes", 
	value = "true", 
	action = ParameterRuleAction.DISABLE)
	protected Boolean definirNumeroPrestacoesCheckbox;

	@Parameter (linkToForm = "criarPlanoPagamentoWizardProcess", defaultValue = "true")
	protected Boolean emolumentosCheckBox;

	@Parameter (linkToForm = "criarPlanoPagamentoWizardProcess", defaultValue = "false")
	protected Boolean jurosMoraCheckBox;

	@Parameter (linkToForm = "criarPlanoPagamentoWizardProcess")
	protected Long motivoNotaDeCredito;

	// Sets the process progress total and the plan's instalment count. A value of exactly 1
	// selects the singular labels in the parameter summary.
	@Parameter (linkToForm = "criarPlanoPagamentoWizardProcess")
	protected Long numeroPrestacoes;

	// Injected errors for the bound form. startProcess refuses to start while any error is
	// present.
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	// Whole-number discount percentage. execute turns null into 0, so the summary and the reason
	// check always have a value.
	@Parameter (linkToForm = "criarPlanoPagamentoWizardProcess")
	protected Long percentagemDescontoAplicada;
	
	// Free text sent by the page. executeProcessRun pulls three kinds of entry from it with
	// regular expressions: "Prestação n.º: N Valor prestação: V Data vencimento: dd/MM/yyyy", "Id
	// Item: N" and "Valor associado à prestação: V".
	@Parameter (linkToForm = "criarPlanoPagamentoWizardProcess", preventSQLInjection = true)
	protected String planoPagamentoRawData;
	
	@Parameter (linkToForm = "criarPlanoPagamentoWizardProcess", defaultValue = "true")
	protected Boolean propinasCheckBox;

	// Text whose first space-separated token is the amount, e.g. "150.00 EUR" yields 150.00 in
	// both executeProcessRun and validarDadosListDataSet.
	@Parameter (linkToForm = "criarPlanoPagamentoWizardProcess")
	protected String valorPlano;

	// Decimal text that validarDadosListDataSet parses with BigDecimal. The process summary shows
	// it exactly as typed.
	@Parameter (linkToForm = "criarPlanoPagamentoWizardProcess", preventSQLInjection = true)
	protected String valorPrestacao;


	@Execute
	public void execute() throws Exception
	{
		// Null defaults are set here so that later string comparisons and concatenations see "N"
		// and 0 rather than null.
		aplicarDescontoTotalPlano = aplicarDescontoTotalPlano == null ? "N" : aplicarDescontoTotalPlano;
		percentagemDescontoAplicada = percentagemDescontoAplicada == null ? 0 : percentagemDescontoAplicada;
		
		
		
		// With the checkbox unticked, the configured number of missed instalments wins over
		// whatever the form sent.
		if(!definirNumeroPrestacoesCheckbox) {
			this.definirNumeroPrestacoes = getConfigCxa().getNumberPrestPpagtoIncump();
		}
		
		
		
	}
	
	// Fills the confirmation summary for the server process. It fails outright when no account is
	// selected, and it lists the values only when both valorPlano and numeroPrestacoes are
	// present.
	public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker) throws ServerProcessWrapperException
	{
		worker.setParametersTitle((String) messages.get("dadosNovoPlanoPagamento"));
		
		if (globalNumberConta == null) {
			throw new ServerProcessWrapperException((String) messages.get("contaCorrenteNaoEncontrada"));
		}

		if (!CommonUtils.anyNull(valorPlano, numeroPrestacoes)) {
			worker.addParameter((String) messages.get("numeroContaCorrente"), globalNumberConta.toString());
			worker.addParameter((String) messages.get("valorPlano"), valorPlano.toString());
			// Exactly one instalment uses the singular message keys; any other count uses the
			// plural ones.
			if (numeroPrestacoes == 1) {
				worker.addParameter((String) messages.get("numeroPrestacaoProcess"), numeroPrestacoes.toString());
				worker.addParameter((String) messages.get("valorPrestacaoProcess"), valorPrestacao.toString());
			} else {
				worker.addParameter((String) messages.get("numeroPrestacoesProcess"), numeroPrestacoes.toString());
				worker.addParameter((String) messages.get("valorPrestacoesProcess"), valorPrestacao.toString());
			}
			worker.addParameter((String) messages.get("percentagemDescontoAplicada"), percentagemDescontoAplicada.toString() + PERCENT_SUFFIX);
		}
	}
	
	
	// Persists the plan in order: header row, then one instalment per parsed entry, then the
	// referenced items are checked against the account, then one link row per instalment and item
	// pair. Each child needs the header id returned by the first insert.
	public void executeProcessRun(GenericServerProcessWorker worker) throws ServerProcessWrapperException
	{
		worker.setActionDescription((String) messages.get("analisarDados"));
		// The progress total equals the number of instalments chosen on the form, not the number
		// found in the text.
		long totalNumeroPrestacoes = this.numeroPrestacoes;
		worker.setTotal(totalNumeroPrestacoes);
		
		try {
		    String planoPagamentoDefinido = planoPagamentoRawData;

		    // Criando a entidade PlanoPagto
		    PlanoPagto planosPagamento = new PlanoPagto();
		    // The registration date is the server time at the moment the process runs.
		    planosPagamento.setDateRegisto(new Date());
		    planosPagamento.setEstado(0L); // Definir estado inicial como 0

		    // Verificação da conta corrente
		    Contascorrentes contaCorrente = (Contascorrentes) Contascorrentes.getDataSetInstance().query()
		        .equals("numberConta", globalNumberConta.toString()).singleValue();
		    // The account is read again from the data set, and a missing account aborts before
		    // anything is inserted.
		    if (contaCorrente == null) {
		        throw new DataSetException("Conta corrente não encontrada");
		    }

		    Long cc = contaCorrente.getNumberConta();
		    Long numeroPrestacoes = this.numeroPrestacoes;
		    String vlPano = this.valorPlano;
		    // Only the numeric token is kept, e.g. "250.5 EUR" splits into ["250.5","EUR"] and
		    // gives 250.5.
		    String[] partes = vlPano.split(" ");
		    double valorPlano = Double.parseDouble(partes[0]);
		    Long codigoMoeda = EURO;
		    Long percentualDesconto = percentagemDescontoAplicada;
		    Long motivoDesconto = motivoNotaDeCredito;
		    Long numeroPrestacoesIncumprimento = definirNumeroPrestacoes;

		    // Inserindo o Plano de Pagamento no banco de dados
		    planosPagamento.setContascorrentesProxyFromId(cc);
		    planosPagamento.setNumberPrestacoes(numeroPrestacoes);
		    planosPagamento.setVlTotal(BigDecimal.valueOf(valorPlano));
		    planosPagamento.setTableMoedasProxyFromId(codigoMoeda);
		    planosPagamento.setPercDesconto(percentualDesconto);
		    planosPagamento.setMotivoDesconto(motivoDesconto);
		    planosPagamento.setNumberPrestPpagtoIncump(numeroPrestacoesIncumprimento);
		    // The returned entity carries the generated id, which every instalment and item link
		    // created below references.
		    planosPagamento = (PlanoPagto) PlanoPagto.getDataSetInstance().insert(planosPagamento);

		    Long planoPagamentoID = planosPagamento.getId();

		    // Padrão para capturar os detalhes das prestações no planoPagamentoDefinido
		    Pattern prestacaoPattern = Pattern.compile(
		        "Prestação n.º:\\s*(\\d+)\\s+Valor prestação:\\s*([0-9]+(?:\\.[0-9]+)?)\\s+Data vencimento:\\s*(\\d{2}/\\d{2}/\\d{4})"
		    );

		    // Non-breaking spaces become plain spaces and whitespace runs collapse to a single
		    // space. Entries split across lines or with odd spacing still match the single-space
		    // separators of the pattern.
		    Matcher prestacaoMatcher = prestacaoPattern.matcher(planoPagamentoDefinido.replace('\u00A0', ' ').replaceAll("\\s+", " "));

		    // Lista para armazenar as prestações inseridas
		    List<PlanoPagtoPrest> prestacoes = new ArrayList<>();

		    // Formato de data
		    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

		    // Each match is inserted at once, in text order. The instalment number comes from the
		    // text, not from the loop position.
		    while (prestacaoMatcher.find()) {
		        PlanoPagtoPrest planoPagtoPrest = new PlanoPagtoPrest();

		        int numPrest = Integer.parseInt(prestacaoMatcher.group(1));
		        double valorPrest = Double.parseDouble(prestacaoMatcher.group(2));
		        Date dataVencimento = sdf.parse(prestacaoMatcher.group(3));

		        // Configurando os campos da prestação
		        planoPagtoPrest.setPlanoPagtoProxyFromId(planoPagamentoID);
		        planoPagtoPrest.setNumberPrestacao((long) numPrest);
		        planoPagtoPrest.setVlPrestacao(BigDecimal.valueOf(valorPrest));
		        planoPagtoPrest.setTableMoedasProxyFromId(codigoMoeda);
		        planoPagtoPrest.setDateVencimento(dataVencimento);
		        planoPagtoPrest.setLiquidada("N"); // Inicialmente não liquidada

		        // Inserindo a prestação no banco de dados
		        planoPagtoPrest = (PlanoPagtoPrest) PlanoPagtoPrest.getDataSetInstance().insert(planoPagtoPrest);
		        prestacoes.add(planoPagtoPrest);
		    }

		    // Padrão para capturar os IDs dos itens associados
		    Pattern itemPattern = Pattern.compile("Id Item:\\s*(\\d+)");

		    Matcher itemMatcher = itemPattern.matcher(planoPagamentoDefinido.replace('\u00A0', ' ').replaceAll("\\s+", " "));

		    // Lista para armazenar os itens associados
		    List<Itemscc> itens = new ArrayList<>();

		    // Each "Id Item" must exist on this same account, matched on account number and item
		    // number. One unknown id aborts the run.
		    while (itemMatcher.find()) {
		        long idItem = Long.parseLong(itemMatcher.group(1));

		        // Procurando o item na conta corrente
		        Itemscc item = (Itemscc) Itemscc.getDataSetInstance().query()
		            .equals(Itemscc.FK().id().NUMBERCONTA(), globalNumberConta.toString())
		            .equals(Itemscc.FK().id().ITEMCONTA(), String.valueOf(idItem))
		            .singleValue();

		        if (item == null) {
		            throw new DataSetException("Item com ID " + idItem + " não encontrado");
		        }

		        itens.add(item);
		    }

		    // **Padrão para capturar os valores associados à prestação**
		    Pattern valorAssociadoPattern = Pattern.compile(
		        "Valor associado à prestação:\\s*([0-9]+(?:\\.[0-9]+)?)"
		    );

		    Matcher valorAssociadoMatcher = valorAssociadoPattern.matcher(planoPagamentoDefinido.replace('\u00A0', ' ').replaceAll("\\s+", " "));

		    List<BigDecimal> valoresAssociados = new ArrayList<>();

		    // Amounts are collected in text order. The link loop below indexes them by position
		    // only.
		    while (valorAssociadoMatcher.find()) {
		        double valor = Double.parseDouble(valorAssociadoMatcher.group(1));
		        valoresAssociados.add(BigDecimal.valueOf(valor));
		    }

		    // **Associando cada item a cada prestação com o valor específico**
		    for (int i = 0; i < prestacoes.size(); i++) {
		        PlanoPagtoPrest prest = prestacoes.get(i);

		        for (int j = 0; j < itens.size(); j++) {
		            Itemscc item = itens.get(j);

		            PlanoPagtoItem planoPagtoItem = new PlanoPagtoItem();
		            planoPagtoItem.setPlanoPagto(PlanoPagto.getProxy(planoPagamentoID));
		            planoPagtoItem.setPlanoPagtoPrestProxyFromId(prest.getId());
		            planoPagtoItem.setItemscc(item);

		            // Assumindo que a ordem dos valores associados corresponde à ordem dos itens
		            int indexValor = i * itens.size() + j;

		            // Definir o valor associado à prestação
		            BigDecimal valorAssociadoPrestacao = (indexValor < valoresAssociados.size()) ? valoresAssociados.get(indexValor) : prest.getVlPrestacao();

		            // Configurar o valor na entidade PlanoPagtoItem
		            planoPagtoItem.setValor(valorAssociadoPrestacao);
		            planoPagtoItem.setTableMoedasProxyFromId(codigoMoeda);

		            // Inserir a associação no banco de dados
		            planoPagtoItem = (PlanoPagtoItem) PlanoPagtoItem.getDataSetInstance().insert(planoPagtoItem);
		        }
		    }

		} catch (Exception e) {
		    // Every checked failure is rethrown unchecked: missing account or item, number or date
		    // parse errors, and insert errors.
		    throw new RuntimeException(e);
		}

		
		
	}
	// Reads the CXA configuration that execute uses for the default number of missed instalments.
	public ConfigCxa getConfigCxa() throws DataSetException {
		return ALRATROConfigs.getConfigCXA();
	}

	// Returns null when globalNumberConta is null or -1; otherwise it loads the account by that
	// number.
	public Contascorrentes getContaCorrente() {

		if (globalNumberConta == null || globalNumberConta.longValue() == -1)
			return null;

		return Contascorrentes.getInstance(globalNumberConta);
	}

	// Asks the database for the balance through a SQL expression field, then renders it with
	// ValorMonetario under the debt label. The plan value span starts at 0.00 EUR. It returns null
	// when globalNumberConta is null or -1.
	public String getContaEstadoContabilisticoHTML() throws DataSetException, ConfigurationException
	{
		String informacaoContabilistica;
		
		if(globalNumberConta == null || globalNumberConta.longValue() == -1L) return null;
		
		Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query().addField("numberConta").equals("numberConta", globalNumberConta.toString()).addSQLExpressionField("saldo", "MANU_CXA.CALC_SALDO_CONTA({conta})", StandardBasicTypes.BIG_DECIMAL, new String[] { "conta", "numberConta" }).addSQLExpressionField("divida", "-MANU_CXA.CALC_DIVIDA_CONTA({conta})", StandardBasicTypes.BIG_DECIMAL, new String[] { "conta", "numberConta" }).singleValue();

		informacaoContabilistica = "<p><label>" + (String) messages.get("informacaoValorDivida") + ":</label> "
			+ new ValorMonetario("saldo").getValue(contascorrentes, null) + "</p>" +
			"<p><label>" + (String) messages.get("informacaoValorPlano") + ":</label> <span id='valorPlanoSpan'><b>0.00 EUR</b></span></p>";
		
		return informacaoContabilistica;
	}
	
	// Today's date on the server clock, formatted day/month/four-digit year.
	public String getDataAtual()
	{
	    LocalDate hoje = LocalDate.now();
	    // "dd/MM/yyyy" significa Dia/Mês/Ano
	    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
	    return hoje.format(formatter);
	}


	// Grid source listing the account's items that still have debt left. It returns null when no
	// account is selected.
	@OnAJAX ("itensPlanoPagamentoAJAX")	
	public IJSONResponse getItensPlanoPagamento() throws DataSetException
	{
		if(CommonUtils.anyNull(globalNumberConta))
			return null;

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT I.NR_CONTA||':'||I.ITEM_CONTA ID, I.NR_CONTA, I.ITEM_CONTA, I.DS_ITEM, \n");
		// Item type 'M' is reported as 'P'; every other type passes through unchanged.
		sql.append("       DECODE(I.CD_TIPO_ITEM, 'M', 'P', I.CD_TIPO_ITEM) CD_TIPO_ITEM, \n");
		sql.append("       TO_CHAR(I.DT_VENCIMENTO, 'DD-MM-YYYY') DT_VENCIMENTO, \n");
		sql.append("       I.DT_VENCIMENTO DT_VENCIMENTO_ORD, \n");
		sql.append("       I.CD_LECT_ITEM, CALC.LECT_FORMATADO(I.CD_LECT_ITEM) DS_LECT_ITEM, \n");
		sql.append("       I.VL_DIVIDA_REF, \n");
		sql.append("       I.ID_IFINANCEIRA, I.ITEM_FACTURADO, \n");
		// Items for which the function returns null are shown with the placeholder '*****'.
		sql.append("       NVL(MANU_CXA.DEVOLVE_CAE_ITEM (NR_CONTA, ITEM_CONTA), '*****') CAE \n");
		sql.append("FROM  (SELECT NR_CONTA, ITEM_CONTA, DS_ITEM, DT_VENCIMENTO, CD_TIPO_ITEM, \n");
		sql.append("              CD_LECT_ALU CD_LECT_ITEM, ID_IFINANCEIRA, ITEM_FACTURADO, \n");
		// The remaining debt is the reference total minus the amount already paid. The outer WHERE
		// keeps only rows where this is above zero.
		sql.append("              TOTAL_REF - MANU_CXA.VALOR_PAGO_REF(NR_CONTA, ITEM_CONTA) VL_DIVIDA_REF \n");
		sql.append("       FROM   VWITEMSCC \n");
		sql.append("       WHERE  NR_CONTA = "+globalNumberConta+" \n");
		// Items under coercive collection are excluded, and so are items whose prescription date
		// has passed.
		sql.append("         AND  NVL(COBRANCA_COERCIVA, 'N') = 'N' \n");
		sql.append("         AND  (DT_PRESCRICAO IS NULL OR SYSDATE <= DT_PRESCRICAO) \n");
		sql.append("      ) I \n");
		sql.append("WHERE  I.VL_DIVIDA_REF > 0 \n");
		sql.append("ORDER BY I.DT_VENCIMENTO, I.ITEM_CONTA \n");

		SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<>(sqlDS);

		response.setHandleRESTActions(true, true, true, true, null);
		String[] fields = { "ID", "ITEM_CONTA", "DS_ITEM", "DT_VENCIMENTO", "CD_TIPO_ITEM",  "DS_LECT_ITEM", "VL_DIVIDA_REF" };

		// DT_VENCIMENTO is DD-MM-YYYY text, so the sort uses the underlying due date.
		response.sortBy("DT_VENCIMENTO_ORD", SortMode.ASCENDING);
		response.setFields(fields);

		return response;
	}

	
	// Combo box of credit-note reasons, with codes 3, 6 and 9 filtered out.
	@OnAJAX("motivos")
	public IJSONResponse getMotivos() throws DataSetException
	{
		JSONResponseDataSetComboBox<TableMotivoCrd> response = new JSONResponseDataSetComboBox<TableMotivoCrd>(TableMotivoCrd.getDataSetInstance(), "descMotivo");
		response.addFilter(new Filter("codeMotivo", FilterType.NOT_IN, "3,6,9"));
		return response;
	}
	
	// Fixed lower bound of one instalment.
	public String getNumeroMinimoPrestaçoes() {
		return "1";
	}
	
	// Label with an empty span that is filled in on the page. It returns null when no account is
	// selected.
	public String getNumeroPrestacoesHTML() throws DataSetException, ConfigurationException
	{
		String numeroPrestacoesPlano;
		
		if(globalNumberConta == null || globalNumberConta.longValue() == -1L) return null;
		
		numeroPrestacoesPlano = "<p><label>" + (String) messages.get("informacaoNumeroPrestacoesPlano") + ":</label> <span id='numeroPrestacoesPlanoSpan'></span></p>";
		
		return numeroPrestacoesPlano;
	}



    // Moves a date to day 1 of its month and formats it dd/MM/yyyy, e.g. any day in month 7 gives
    // "01/07/" followed by the year.
    private String getPrimeiroDiaMes(LocalDate data) {
        LocalDate primeiroDia = data.withDayOfMonth(1);
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        return primeiroDia.format(formatter);
    }
    

	
	public ISIGESInstance getAlratro()
	{
		return alratro;
	}
	
	
	// Discount label whose span starts at 0.00 EUR. Like the getters that follow, it returns null
	// when globalNumberConta is null or -1.
	public String getValorDescontoHTML() throws DataSetException, ConfigurationException
	{
		String valorDesconto;
		
		if(globalNumberConta == null || globalNumberConta.longValue() == -1L) return null;
		
		valorDesconto = "<p><label>" + (String) messages.get("informacaoValorDesconto") + ":</label> <span id='valorDescontoSpan'>0.00 EUR</span></p>";
		
		return valorDesconto;
	}
	
	public String getValorDiferencaHTML() throws DataSetException, ConfigurationException
	{
		String valorDiferenca;
		
		if(globalNumberConta == null || globalNumberConta.longValue() == -1L) return null;
		
		valorDiferenca = "<p><label>" + (String) messages.get("informacaoValorDiferenca") + ":</label> <span id='valorDiferencaSpan'>0.00 EUR</span></p>";
		
		return valorDiferenca;
	}
	
	
	public String getValorPlanoHTML() throws DataSetException, ConfigurationException
	{
		String valorPlano;
		
		if(globalNumberConta == null || globalNumberConta.longValue() == -1L) return null;
		
		valorPlano = "<p><label>" + (String) messages.get("informacaoValorPlano") + ":</label> <span id='valorPlanoSpan'>0.00 EUR</span></p>";
		
		return valorPlano;
	}
	
	// Same label as getValorPlanoHTML but with a span id for step II, so each step's value can be
	// addressed on its own.
	public String getValorPlanoStepIIHTML() throws DataSetException, ConfigurationException
	{
		String valorPlanoStepII;
		
		if(globalNumberConta == null || globalNumberConta.longValue() == -1L) return null;
		
		valorPlanoStepII = "<p><label>" + (String) messages.get("informacaoValorPlano") + ":</label> <span id='valorPlanoStepIISpan'>0.00 EUR</span></p>";
		
		return valorPlanoStepII;
	}
	
	// Step III counterpart of the step II getter; only the span id differs.
	public String getValorPlanoStepIIIHTML() throws DataSetException, ConfigurationException
	{
		String valorPlanoStepII;
		
		if(globalNumberConta == null || globalNumberConta.longValue() == -1L) return null;
		
		valorPlanoStepII = "<p><label>" + (String) messages.get("informacaoValorPlano") + ":</label> <span id='valorPlanoStepIIISpan'>0.00 EUR</span></p>";
		
		return valorPlanoStepII;
	}
	
	// Label for the total of the instalments, starting at 0.00 EUR.
	public String getValorTotalPrestacoesPlanoHTML() throws DataSetException, ConfigurationException
	{
		String valorTotalPrestacoesPlano;
		
		if(globalNumberConta == null || globalNumberConta.longValue() == -1L) return null;
		
		valorTotalPrestacoesPlano = "<p><label>" + (String) messages.get("informacaoValorTotalPrestacoesPlano") + ":</label> <span id='valorTotalPrestacoesPlanoSpan'>0.00 EUR</span></p>";
		
		return valorTotalPrestacoesPlano;
	}
	
	// Submit handler for the wizard form. It returns the running process instance when
	// parameterErrors is empty and null otherwise.
	@OnAJAXSubmit ("criarPlanoPagamentoWizardProcess")
	public ServerProcessResult startProcess() throws DataSetException
	{
		if(!parameterErrors.hasErrors()) return ServerProcessResult.getRunningInstance(this);
		else return null;
	}
	
	// Builds the instalment preview. For example, valorPrestacao "33.33", numeroPrestacoes 3 and
	// valorPlano "100 EUR" give a partial total of 99.99 and a difference of 0.01, so the rows are
	// 33.33, 33.33 and 33.34. The due dates fall on day 1 of each of the next three months.
	@OnAJAX ("validarDadosListDataSetAJAX")
	public IJSONResponse validarDadosListDataSet() throws DataSetException
	{
		ListDataSet<GenericBeanAttributes> listDataSet;
		
		if (!CommonUtils.anyNull(valorPrestacao, numeroPrestacoes)) {
		    listDataSet = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id");
		    LocalDate dataAtual = LocalDate.now();
		    int id = 1;

		    // The instalment value is rounded half-up to cents before being multiplied, so the
		    // difference is measured against the rounded value.
		    BigDecimal valorParcela = new BigDecimal(valorPrestacao).setScale(2, RoundingMode.HALF_UP);
		    int qtdPrestacoes = numeroPrestacoes.intValue();
		    BigDecimal totalParcial = valorParcela.multiply(BigDecimal.valueOf(qtdPrestacoes));
		    // Without valorPlano the target equals the partial total, which makes the difference
		    // zero.
		    BigDecimal valorTotalDesejado = valorPlano == null ? totalParcial : new BigDecimal(valorPlano.trim().split("\\s+")[0]);

		    BigDecimal diferenca = valorTotalDesejado.subtract(totalParcial).setScale(2, RoundingMode.HALF_UP);

		    for (int i = 0; i < qtdPrestacoes; i++) {
		        // Instalment i falls due in the month i+1 months after today, so the first one is
		        // always next month.
		        LocalDate mesPrestacao = dataAtual.plusMonths(i + 1);
		        String dataVencimento = getPrimeiroDiaMes(mesPrestacao);

		        BigDecimal valorAtual = valorParcela;
		        // Only the last instalment absorbs the rounding difference, which may be negative.
		        if (i == qtdPrestacoes - 1) { 
		            valorAtual = valorParcela.add(diferenca);
		        }

		        GenericBeanAttributes bean = new GenericBeanAttributes();
		        bean.setAttribute("id", id++);
		        bean.setAttribute("numeroprestacoes", numeroPrestacoes);
		        bean.setAttribute("valorprestacao", valorAtual.toPlainString());
		        bean.setAttribute("datavencimento", dataVencimento);

		        listDataSet.insert(bean);
		    }

		    context.getSession().addAttribute(LISTA_DADOS_SESSION_ID, listDataSet);
		} else {
		    // Without the input values, the preview stored by an earlier call is served; if there
		    // is none, the response is null.
		    listDataSet = (ListDataSet<GenericBeanAttributes>) context.getSession().getAttribute(LISTA_DADOS_SESSION_ID);
		    if (listDataSet == null) {
		        return null;
		    }
		}


		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(listDataSet);
		response.addField("id");
		response.addField("numeroprestacoes");
		response.addField("valorprestacao");
		response.addField("datavencimento");
		response.setHandleRESTActions(true, true, true, true);
		
		return response;
	}
	
	// Checks that a credit-note reason was chosen. The response is created with true. When the
	// discount flag is "S", the percentage is not 0 and motivoNotaDeCredito is null, a warning
	// title and message are added.
	@OnAJAX ("validarMotivoSelecionadoAJAX")
	public JSONResponse validarMotivoSelecionado()
	{
		JSONResponse response = new JSONResponse(true);
		
		try {
			boolean motivo = false;
			
			if ("S".equalsIgnoreCase(aplicarDescontoTotalPlano)
				&& !"0".equalsIgnoreCase(String.valueOf(percentagemDescontoAplicada))
				&& !"0".equalsIgnoreCase(String.valueOf(percentagemDescontoAplicada)) && motivoNotaDeCredito == null) {
				motivo = true;
				response.addItem("errorTitle", messages.get("aviso"));
				response.addItem("errorMsg", messages.get("mensagemSelecioneMotivo"));
			
				
				return response;
	        }
		} catch (Exception e) {
			// On any exception, the error goes to the console and a generic error title and
			// message are added to the response.
			e.printStackTrace();
			response.addItem("errorTitle", messages.get("titleMessageBox"));
			response.addItem("errorMsg", messages.get("erroDesconhecido"));
			
			return response;
		}
		return response;
	}
	

}
