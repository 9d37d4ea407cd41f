/*
 * Backs the current-account detail page, which shows one account's items, invoices, credit notes,
 * receipts, refunds, payments, fees and related accounts. Most @OnAJAX methods build a grid or
 * combo response for one of these lists; the others return a flag, a number or HTML. @Execute
 * prepares flags for the JSP, and the submit and process handlers create payments, fee items and
 * tuition calculations. Most methods key their queries on the inherited globalNumberConta, and a
 * null or -1 value yields null, false or an empty result. Derived columns come from MANU_CXA and
 * faturacao database functions bound as SQL expression fields, and business operations go through
 * CXARules.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.features.Feature;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.features.business.IFeature;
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
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AuthorizeDoc;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TemplateFieldsCalc;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.cxa.clientes.calcfield.BigDecimalAttrComparisonCalcField;
import pt.bratevex.alratro.entities.cxa.documentos.calcfield.FaturasActionsCalcField;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cxa.ContaBanc;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.DetalhesFactura;
import pt.bratevex.alratro.model.data.cxa.Emolumes;
import pt.bratevex.alratro.model.data.cxa.Facturas;
import pt.bratevex.alratro.model.data.cxa.FacturasId;
import pt.bratevex.alratro.model.data.cxa.Ifinanceira;
import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.data.cxa.ItemsccId;
import pt.bratevex.alratro.model.data.cxa.NotaCred;
import pt.bratevex.alratro.model.data.cxa.NotaCredId;
import pt.bratevex.alratro.model.data.cxa.Recebimentos;
import pt.bratevex.alratro.model.data.cxa.RecebimentosId;
import pt.bratevex.alratro.model.data.cxa.ReciboEstorno;
import pt.bratevex.alratro.model.data.cxa.ReciboNotaCred;
import pt.bratevex.alratro.model.data.cxa.Recibos;
import pt.bratevex.alratro.model.data.cxa.Reembolso;
import pt.bratevex.alratro.model.data.cxa.TableBalcao;
import pt.bratevex.alratro.model.data.cxa.TableMeiosrecep;
import pt.bratevex.alratro.model.data.cxa.TableMoedas;
import pt.bratevex.alratro.model.data.cxa.TableTippag;
import pt.bratevex.alratro.model.data.alratro.TableEntbanc;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Conta corrente", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Detalhes da Conta corrente")
@View(target = "cxa/clientes/DetalhesContaCorrente.jsp")
@Callback
public class DetalhesContaCorrente extends AbstractALRATROStage {

	/**
	 * Account-type code compared with getCcType() in getIsCCAluno and getIsStudentAccount. The
	 * getIsContaCorrente* getters do not use it; they compare the CXARules constants with
	 * getTipoContaCorrente.
	 */
	public static final char ALUNO = 'A';

	/**
	 * Grid column that lists, for each account item, links to the non-annulled invoices of this
	 * account that include that item. The grid is expected to call prepareData with the rows of a
	 * page before it calls getValue. prepareData fills faturasDoItem with one query, and getValue
	 * only reads that map. The map is never cleared, so entries added by earlier calls stay in it.
	 */
	public static class FaturasDoItemCalcField extends AbstractCalcField {

		/**
		 * Account the listed invoices must belong to. prepareData calls toString on it, so it must
		 * not be null.
		 */
		private final Long nrContaCorrente;

		/**
		 * Maps an item number (itemConta) to entries of the form
		 * 'ifinanceira,serie,numero:formatted', one entry per matching invoice line, in query
		 * order.
		 */
		private Map<Long, List<String>> faturasDoItem = new HashMap<Long, List<String>>();

		FaturasDoItemCalcField(Long nrContaCorrente) {
			this.nrContaCorrente = nrContaCorrente;
		}

		@Override
		public String getOrderByField() {
			// The column sorts by the item's itemFacturado attribute, because the link text has no
			// database column of its own.
			return "itemFacturado";
		}

		@Override
		public String getValue(Object record, String calcFieldID) throws ConfigurationException {
			Itemscc item = (Itemscc) record;
			// An item with no invoice, or whose invoices failed to load in prepareData, gets an
			// empty cell.
			List<String> faturas = faturasDoItem.get(item.getId().getItemConta());
			if (faturas == null) {
				return "";
			}
			StringBuilder output = new StringBuilder();
			for (String fatura : faturas) {
				// Splitting on ':' separates the invoice key from its formatted number. For
				// example, '3,1,42:X' produces a link that calls abreDetalhesFatura(3,1,42) and
				// shows X. The key's commas become the three call arguments. If the formatted
				// number contains a colon, only the part before that colon is shown.
				String[] data = fatura.split(":");
				// Each link is preceded by ', ', so two invoices give ', A, B' before the trim
				// below.
				output.append(", ");
				output.append(TagLibUtils.getLink("javascript:abreDetalhesFatura(" + data[0] + ")", null, data[1], data[1], null, null));
			}
			// Removes only the first character, the comma. The space after it stays, so a single
			// invoice X reads ' X'.
			output.delete(0, 1);
			return output.toString();
		}

		@Override
		public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
			// The item numbers of every row on the page go into one IN list, so one query serves
			// the whole page instead of one query per row.
			String itemsIDs = CollectionUtils.listToCommaSeparatedString(results, Itemscc.FK().id().ITEMCONTA());
			try {
				Query<DetalhesFactura> query = DetalhesFactura.getDataSetInstance().query();
				query.addFields(DetalhesFactura.FK().itemscc().id().ITEMCONTA());
				query.addFields(DetalhesFactura.FK().facturas().id().IDSERIE());
				query.addFields(DetalhesFactura.FK().facturas().id().NUMBERFACTURA());
				query.addFields(DetalhesFactura.FK().facturas().ifinanceira().IDIFINANCEIRA());
				query.addJoin(DetalhesFactura.FK().itemscc(), JoinType.NORMAL);
				query.addJoin(DetalhesFactura.FK().facturas(), JoinType.NORMAL);
				// faturaFormatted is the display number that the database builds from institution,
				// series and invoice number, with document type 'F'. getValue later shows it as
				// the link text.
				query.addSQLExpressionField("faturaFormatted", "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'F')", StandardBasicTypes.STRING, new String[] {
					"idifinanceira", DetalhesFactura.FK().facturas().ifinanceira().IDIFINANCEIRA(), "idserie", DetalhesFactura.FK().facturas().id().IDSERIE(), "nr_documento",
					DetalhesFactura.FK().facturas().id().NUMBERFACTURA() });
				// Invoices whose state code is 'A' are excluded, so their items do not list them.
				query.notEquals(DetalhesFactura.FK().facturas().CODEESTADO(), "A");
				// Restricted to invoices of this account and to the items on the current page. An
				// empty results list gives an empty IN list.
				query.equals(DetalhesFactura.FK().facturas().contascorrentes().NUMBERCONTA(), nrContaCorrente.toString());
				query.in(DetalhesFactura.FK().itemscc().id().ITEMCONTA(), itemsIDs);
				for (DetalhesFactura detalhes : query.asList()) {
					List<String> faturas = faturasDoItem.get(detalhes.getItemscc().getId().getItemConta());
					// Builds the entry that getValue later splits: the comma-separated invoice key
					// goes before the colon and the formatted number after it.
					String faturaDetail = detalhes.getFacturas().getIfinanceiraId() + "," + detalhes.getFacturas().getId().getIdSerie() + "," + detalhes.getFacturas().getId().getNumberFactura()
						+ ":" + detalhes.getAttribute("faturaFormatted");
					// The list for an item is created the first time that item appears, so an item
					// on three invoices ends up with three entries.
					if (faturas == null) {
						faturas = new ArrayList<String>();
						faturas.add(faturaDetail);
						faturasDoItem.put(detalhes.getItemscc().getId().getItemConta(), faturas);
					} else {
						faturas.add(faturaDetail);
					}
				}
			} catch (Exception e) {
				// Any failure is only printed. The map keeps the entries added before the failure,
				// and the remaining items show empty cells.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Closed-state code. getIsCurrentAccountClosed and the isClosed column of getOutrasContas
	 * compare it with the entity's getCodeEstado(), which unboxes the Character.
	 */
	private static final Character FECHADA = 'F';
	private static final long ONE = 1;

	/**
	 * School year used by the fee form. execute replaces a blank value or 'n/a' with the current
	 * year, and getCriarEmolumentoItemCC removes its hyphens before passing it to the insert rule.
	 */
	@Parameter(linkToForm = "adicionarEmolumentoFilterForm", preventSQLInjection = true, constraints = "required")
	public String anoLetivoFiltro;

	/**
	 * Account number as text. getCriarEmolumentoItemCC parses it with Long.valueOf, so a
	 * non-numeric value throws NumberFormatException, which ends in the rollback path.
	 */
	@Parameter(preventSQLInjection = true)
	public String					codeContaCorrente;

	/**
	 * Together with descricaoEmolumento, seeds the single row that getEmolumentosSelecionados
	 * builds when the session holds no list.
	 */
	@Parameter(linkToForm = "criarEmolumentoForm", preventSQLInjection = true)
	public String codeEmolumento;

	@Parameter(linkToForm = "criarEmolumentoForm", preventSQLInjection = true)
	public String codeTabelaPreco;

	@Parameter(linkToForm = "criarEmolumentoForm", preventSQLInjection = true)
	public String descricaoEmolumento;

	/**
	 * Selected fees as 'code:description' pairs joined by '::'. getCriarEmolumentoItemCC splits
	 * this text; an empty or null value makes it return null.
	 */
	@Parameter(linkToForm = "criarEmolumentoForm", preventSQLInjection = true)
	public String emolumentosSelecionados;

	/**
	 * Unboxed in getCriarEmolumentoItemCC once at least the fee loop has run, so a request that
	 * gets that far must carry a value.
	 */
	@Parameter(linkToForm = "adicionarEmolumentoFilterForm")
	public Boolean faturaEmolumentosSelecionadosCheck;

	@Parameter(linkToForm = "adicionarEmolumentoFilterForm", preventSQLInjection = true)
	public String instituicaoFiltro;

	@Parameter(preventSQLInjection = true)
	public String itemcc;

	/**
	 * Read only after the commit in getCriarEmolumentoItemCC. When true, the new items replace the
	 * LiquidarItensWizard selection. It is unboxed there, so it needs a value on that path.
	 */
	@Parameter(linkToForm = "adicionarEmolumentoFilterForm")
	public Boolean liquidarEmolumentosSelecionadosCheck;

	/**
	 * submitliquidarItemForm reads the raw request parameters of liquidarItemForm, not these three
	 * fields.
	 */
	@Parameter(linkToForm = "liquidarItemForm")
	public Long liquidarItemFormIFinanceira;

	@Parameter(linkToForm = "liquidarItemForm")
	public Long liquidarItemFormItemConta;

	@Parameter(linkToForm = "liquidarItemForm")
	public BigDecimal liquidarItemFormValor;

	/**
	 * Bean for the payments form. The 'dependent' rule hides the bank entity and branch fields
	 * according to the value of tableTippag.codeTippag, keyed on the value 3.
	 */
	@ParameterBean(
		linkToForm = "recebimentosForm",
		rules = { @RuleForAttribute(attributeID = "tableTippag.codeTippag", ruleId = "dependent", value = "3",
	parameters = "tableEntbanc.codeEntBanc,tableBalcao.codeBalcao", action = ParameterRuleAction.HIDE) }
	)
	public Recebimentos recebimento;

	/**
	 * Same hide rule as recebimento, but bound to liquidarItemForm.
	 */
	@ParameterBean(
		linkToForm = "liquidarItemForm",
		rules = { @RuleForAttribute(attributeID = "tableTippag.codeTippag", ruleId = "dependent", value = "3",
	parameters = "tableEntbanc.codeEntBanc,tableBalcao.codeBalcao", action = ParameterRuleAction.HIDE) }
	)
	public Recebimentos recebimentoItem;

	@Parameter(linkToForm = "adicionarEmolumentoFilterForm", preventSQLInjection = true)
	public String tabelaPrecosFiltro;

	/**
	 * Created lazily by getCxaRules. Most other methods call CXARules.getInstance directly, so
	 * only the fee insert in getCriarEmolumentoItemCC goes through this field.
	 */
	protected CXARules cxaRules = null;

	/**
	 * The five features are checked one each by the getPodeEditar* methods. getItemEditavel
	 * combines them to decide whether an edit submitted to the item grid is allowed.
	 */
	@Feature(id = "cxa_contascorrentes_detalhecontacorrente_dadositemconta_editardadositem", name = "AlraTro BO/CXA/Contas correntes/Detalhe conta corrente/Dados do item conta/Editar dados do item", activeByDefault = true, accessGroup = "cxa_users")
	protected IFeature		featureEditarDadosItem;

	@Feature(id = "cxa_contascorrentes_detalhecontacorrente_dadositemconta_editardatavencimentoitem", name = "AlraTro BO/CXA/Contas correntes/Detalhe conta corrente/Dados do item conta/Editar data de vencimento do item", activeByDefault = true, accessGroup = "cxa_users")
	protected IFeature		featureEditarDataVencimentoItem;

	@Feature(id = "cxa_contascorrentes_detalhecontacorrente_dadositemconta_editardescricaoitem", name = "AlraTro BO/CXA/Contas correntes/Detalhe conta corrente/Dados do item conta/Editar descrição do item", activeByDefault = true, accessGroup = "cxa_users")
	protected IFeature		featureEditarDescricaoItem;

	@Feature(id = "cxa_contascorrentes_detalhecontacorrente_dadositemconta_editaritemjurosmora", name = "AlraTro BO/CXA/Contas correntes/Detalhe conta corrente/Dados do item conta/Editar itens juros de mora", activeByDefault = true, accessGroup = "cxa_users")
	protected IFeature		featureEditarItemJurosMora;

	@Feature(id = "cxa_contascorrentes_detalhecontacorrente_dadositemconta_editarvaloresitem", name = "AlraTro BO/CXA/Contas correntes/Detalhe conta corrente/Dados do item conta/Editar valores do item", activeByDefault = true, accessGroup = "cxa_users")
	protected IFeature		featureEditarValoresItem;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long idFinanceira;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long idSerie;

	@Parameter(scope = ParameterScope.SESSION)
	protected Long itemContaID;

	@ParameterBean(linkToForm = "itensContaForm")
	protected Itemscc itemscc;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long numDocumento;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long numberFactura;

	/**
	 * Used only by getCxaRules to obtain the rule group bound to this stage's instance.
	 */
	@Inject
	protected IRulesManager rulesManager;

	/**
	 * Last account loaded by getContaCorrente. It is reused while globalNumberConta still matches
	 * its number. It is package-visible, and only getContaCorrente synchronizes on access to it.
	 */
	Contascorrentes contaCorrenteCache = null;

	private Contascorrentes contaCorrente;

	/**
	 * Executa os JOBS necessarios ao cálculo de propinas para um aluno
	 *
	 * @return retorna o texto da acção a processar
	 */
	@OnAJAX("executarCalculoPropinas")
	public ServerProcessResult executarCalculoPropinas() {
		// The stage context is handed to the process as a parameter. The executor also reads this
		// stage's fields and messages directly through the enclosing instance.
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		paramsForProcess.put("context", context);

		// Runs the executor as a server process registered under 'calculoPropinaItemConta'. Its
		// outcome is set through worker.setProcessEnded or setProcessFailed, and
		// getResultAndCleanupAfterFinish supplies the value this method returns.
		ServerProcessResult results = GenericServerProcessWorker.getInstance(
			new IServerProcessExecutor() {

				@Override
				public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
					try {
						worker.setActionDescription(messages.get("aCalcularPropinas"));
						// With no account (globalNumberConta null or -1), the process ends as
						// failed with the account error message, and no rule is called.
						Contascorrentes contaCorrente = getContaCorrente();
						if (contaCorrente == null) {
							worker.setActionDescription(messages.get("erroContaCorrente"));
							worker.setProcessFailed();
						} else {
							AlunosId alunosId = contaCorrente.getAlunosId();
							// The price table comes from the student's course. Without one, the
							// process fails before any calculation request is opened.
							Long codeTabelaPrecos = getCodeTabelaPrecosCurso(alunosId.getCodeCurso());
							if (codeTabelaPrecos == null) {
								worker.setActionDescription(messages.get("erroTabelaPrecos"));
								worker.setProcessFailed();
							} else {
								String codeLetivo = getCurrentCodeAnoLetivo(false);
								// First step: open a calculation request for the current year,
								// course and student. A blank or null result means there is
								// nothing to calculate, and the else branch reports that as a
								// normal end.
								RuleResult<String> resultPedidoCalcPropina = CXARules.getInstance(alratro).prepararPedidoCalcPropina(codeLetivo, alunosId.getCodeCurso(),
									alunosId.getCodeAluno());
								String resultPedidoCalc = StringUtils.nvl((String) resultPedidoCalcPropina.getResult(), "");
								if (!resultPedidoCalc.isEmpty()) {
									// Second step: calculate for account globalNumberConta with
									// the literal flag and -1 arguments shown. A blank result
									// skips the third step and falls through to the failed state
									// below.
									RuleResult<String> resultCalcularPropinas = CXARules.getInstance(alratro).calcularPropinas(codeLetivo, codeTabelaPrecos, globalNumberConta,
										alunosId.getCodeCurso(), alunosId.getCodeAluno(), -1L, -1L, "S", "N", "N", "N", "N");
									String resultCalcPropinas = (String) resultCalcularPropinas.getResult();
									if (StringUtils.isNotBlank(resultCalcPropinas)) {
										// O resultado vem separado pelo literal "|||"
										String[] resultCalcularPropinasParts = resultCalcPropinas.split("\\|\\|\\|");
										// Only a result with at least two parts can close the
										// request. For example, 'A|||B' gives the parts 'A' and
										// 'B', which the third step receives together with the
										// request result.
										if (resultCalcularPropinasParts.length > 1) {
											RuleResult<String> resultFinalizarPedidoCalcPropina = CXARules.getInstance(alratro).finalizarPedidoCalcPropina(resultPedidoCalc,
												resultCalcularPropinasParts[0], resultCalcularPropinasParts[1]);
											// Only a successful third step ends the process
											// normally and returns early; every other outcome of
											// the second and third steps reaches setProcessFailed
											// below.
											if (resultFinalizarPedidoCalcPropina.isSuccess()) {
												worker.setActionDescription((String) messages.get("calculoPropinasFinalizado"));
												worker.setProcessEnded();
												return;
											}
										}
									}
								} else {
									worker.setActionDescription(messages.get("alunoNaoTemCalculoPropinas"));
									worker.setProcessEnded();
									return;
								}
								// Reached when the second step returns blank, the result has fewer
								// than two parts, or the third step is not successful.
								worker.setProcessFailed();
							}
						}
					} catch (Exception e) {
						// Marks the process failed before rethrowing, so the failure is already
						// recorded when the wrapped exception with the localized message
						// propagates.
						worker.setProcessFailed();
						throw new RuntimeException(messages.get("naoFoiPossivelCalcular"), e);
					}
				}
			}, context.getSession(), "calculoPropinaItemConta", paramsForProcess, true).getResultAndCleanupAfterFinish();
		return results;
	}

	@Execute
	public void execute() throws Exception {
		// Opens a transaction on the default session before the queries below. The returned flag
		// is not kept.
		ALRATROFactory.openTransaction(null);
		// A blank filter or the literal 'n/a' (in any letter case) becomes the current school
		// year, so the fee form always starts with a concrete year.
		if (StringUtils.isBlank(anoLetivoFiltro) || "n/a".equalsIgnoreCase(anoLetivoFiltro)) {
			anoLetivoFiltro = getCurrentCodeAnoLetivo(false);
		}
		// Obtem a conta corrente associada
		Contascorrentes contaCorrente = getContaCorrente();

		// getContaCorrente returns null without an account, so execute needs a valid
		// globalNumberConta. The student id is read before the type is checked, for every account
		// type.
		AlunosId alunosId = contaCorrente.getAlunosId();
		final boolean isAluno = getIsContaCorrenteAluno();

		getIsContaCorrenteCandidato();

		if (isAluno) {
			Long codeCurso = alunosId.getCodeCurso();
			Long codeAluno = alunosId.getCodeAluno();
			String codeLetivo = getCurrentCodeAnoLetivo(false);
			// Counts the student's tuition calculation records for the current year, one
			// SUM(DECODE) per state code. For example, states N, N, S give NaoOk 2 and Ok 1. The
			// course, student and year values are concatenated into the SQL text.
			String sql = "SELECT SUM(DECODE(CD_ESTADO, 'N', 1, 0)) NaoOk,\n" + "            SUM(DECODE(CD_ESTADO, 'S', 1, 0)) Ok,\n"
				+ "            SUM(DECODE(CD_ESTADO, 'R', 1, 0)) Erro,\n" + "            SUM(DECODE(CD_ESTADO, 'E', 1, 0)) Exec,\n"
				+ "            SUM(DECODE(CD_ESTADO, 'P', 1, 0)) Pend\n" + "FROM   CSE.T_CALCPROPINAS\n" + "WHERE  CD_CURSO   = " + codeCurso + "\n" + "AND    CD_ALUNO   = " + codeAluno
				+ "\n" + "AND CD_LECTIVO  = '" + codeLetivo + "'";
			SQLDataSet queryRecalcoPropinas = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
			// The aggregate always produces exactly one row, so singleValue is expected to find
			// it.
			GenericBeanAttributes propinasResult = (GenericBeanAttributes) queryRecalcoPropinas.query().singleValue();

			// With no matching records the SQL sums are null, and toLong then yields null. The
			// null checks below then skip the warning.
			Long naoOk = NumericUtils.toLong(propinasResult.getAttribute("NaoOk"));
			Long exec = NumericUtils.toLong(propinasResult.getAttribute("Exec"));
			Long pend = NumericUtils.toLong(propinasResult.getAttribute("Pend"));

			// Se o aluno não tem processos de cálculo de propinas a decorrer
			if ((naoOk != null) && (exec != null) && (pend != null) && (exec == 0L) && (pend == 0L)) {
				// Se o aluno tem registos de cálculo de propinas NaoOk
				if (naoOk > 0L) {
					// Warns only when no calculation is executing or pending and at least one is
					// in state N. For example, Exec 0, Pend 0, NaoOk 2 sets the flag, while Exec 1
					// does not.
					context.addStageResult("avisoCalculoPropina", true);
				}
			}

		}

		// Se tem associado o id do individuo apresenta o link para ver os outros
		// estudantes relacionados
		if (contaCorrente.getIndividuo() != null) {
			// Stored as the string 'true', unlike the Boolean used for the tuition warning. The
			// JSP test must match that form.
			context.addStageResult("ccComIndividuo", "true");
		}

	}

	/**
	 * Loads the account by number instead of using the cache. Returns the entity id as text, or an
	 * empty string when the account or its entity is missing.
	 */
	public String getCodeEntidade() {
		Contascorrentes conta = Contascorrentes.getInstance(globalNumberConta);
		if ((conta != null) && (conta.getTableEntidadesId() != null)) {
			return conta.getTableEntidadesId().toString();
		} else {
			return "";
		}
	}

	/**
	 * Returns the price table of the course, or null for a null code or an unknown course.
	 * executarCalculoPropinas fails on null.
	 */
	public Long getCodeTabelaPrecosCurso(Long codeCurso) {
		if (codeCurso != null) {
			Cursos curso = Cursos.getInstance(codeCurso);
			return curso != null ? curso.getTablePrecosId() : null;
		}
		return null;
	}

	/**
	 * Synchronized so that the compare-and-reload of contaCorrenteCache happens as one step. If
	 * the cache holds account 100 and globalNumberConta is now 200, account 200 is loaded and
	 * cached. Repeated calls for the same number reuse the object.
	 */
	public synchronized Contascorrentes getContaCorrente() {
		if ((globalNumberConta == null) || (globalNumberConta == -1L)) {
			return null;
		} else {
			if (contaCorrenteCache == null || !contaCorrenteCache.getNumberConta().equals(globalNumberConta)) {
				contaCorrenteCache = Contascorrentes.getInstance(globalNumberConta);
			}
			return contaCorrenteCache;
		}
	}

	/**
	 * Queries the account by number on each call, without the cache. Returns true only for state
	 * 'A'; a null number, a missing account or a DataSetException gives false.
	 */
	public boolean getContaCorrenteAberta() {
		boolean contaCorrenteAberta = false;
		try {
			if (globalNumberConta == null) {
				return contaCorrenteAberta;
			}

			Query<Contascorrentes> contasCorrentesQuery = alratro.getCXA().getContascorrentesDataSet().query();

			Contascorrentes contaCorrente = null;

			contaCorrente = contasCorrentesQuery.equals("numberConta", globalNumberConta.toString()).singleValue();
			// charValue unboxes the state code, so an account with a null state code throws a
			// NullPointerException, which this catch does not cover.
			if ((contaCorrente != null) && (contaCorrente.getCodeEstado().charValue() == 'A')) {
				contaCorrenteAberta = true;
			}

		} catch (DataSetException e) {
			e.printStackTrace();
		}
		return contaCorrenteAberta;
	}

	/**
	 * Loads only the account number plus two computed columns, so the row carries just what the
	 * two formatters read. Without an account it returns null.
	 */
	public String getContaStatusHTML() throws DataSetException, ConfigurationException {
		if ((globalNumberConta == null) || (globalNumberConta == -1)) {
			return null;
		}
		// divida holds the negated value of MANU_CXA.CALC_DIVIDA_CONTA. saldo holds
		// CALC_SALDO_CONTA unchanged. Both are computed in the same single-row query.
		Contascorrentes contascorrentes = Contascorrentes.getDataSetInstance().query().addField("numberConta").equals("numberConta",
			globalNumberConta.toString()).addSQLExpressionField("saldo", "MANU_CXA.CALC_SALDO_CONTA({conta})", StandardBasicTypes.BIG_DECIMAL, new String[] { "conta",
				"numberConta" }).addSQLExpressionField("divida", "-MANU_CXA.CALC_DIVIDA_CONTA({conta})", StandardBasicTypes.BIG_DECIMAL, new String[] { "conta",
				"numberConta" }).singleValue();

		// Builds two paragraphs, each a localized label followed by the amount as formatted by
		// ValorMonetario from the named attribute of the loaded row. updateStatus returns this
		// same text.
		String b = "<p><label>" + (String) messages.get("saldo") + ":</label> " + (new ValorMonetario("saldo")).getValue(contascorrentes, null)
			+ "</p><p><label>" + (String) messages.get("divida") + ":</label> " + (new ValorMonetario("divida")).getValue(contascorrentes, null) + "</p>";
		return b;
	}

	@OnAJAX("contasBancarias")
	public JSONResponseDataSetComboBox getContasBancarias() {
		// Combo of bank accounts linked to the payment type chosen in whichever payment form sent
		// the request, labelled by description.
		JSONResponseDataSetComboBox<ContaBanc> response = new JSONResponseDataSetComboBox<ContaBanc>(ContaBanc.getDataSetInstance(), "descricao", false);

		Map<String, Object> params = context.getRequest().getParameters();
		// The payments form field is tried first; the item settlement form field is the fallback
		// when the first one is blank.
		String tipPag = (String) params.get("recebimentosformtabletippag_codetippag");
		if (StringUtils.isBlank(tipPag)) {
			tipPag = (String) params.get("liquidaritemformtabletippag_codetippag");
		}
		// O código do tipo de pagamento entra no SQL, por isso só se aceitam valores numéricos
		if (StringUtils.isNotBlank(tipPag) && tipPag.matches("\\s*\\d+\\s*")) {
			String filtro = "ID IN (SELECT ID_CONTA_BANC FROM ASSOC_TIPPAG_CONTAS WHERE CD_TIPPAG = " + tipPag + ")\n";
			response.addFilter(new Filter(FilterType.SQL, filtro));
		} else {
			// With no valid type, the always-false filter '1=2' makes the combo empty instead of
			// listing every bank account.
			response.addFilter(new Filter(FilterType.SQL, "1=2"));
		}

		return response;
	}

	/**
	 * Creates one account item per selected fee, optionally invoices them, commits, and optionally
	 * preselects them for settlement. Returns 1 after a commit. Returns null when there is no
	 * account number, no fee was selected, or a transaction was already open.
	 */
	@OnAJAX("criarEmolumentoItemCC")
	public Long getCriarEmolumentoItemCC() throws Exception {
		try {
			// wasActive records whether a transaction was already open. In that case the method
			// returns null after its work and does not commit here.
			boolean wasActive = ALRATROFactory.openTransaction(null);
			alratro.getSession().beginTransaction();
			if (codeContaCorrente == null) {
				return null;
			} else {
				Long codeContaCorrente = Long.valueOf(this.codeContaCorrente);
				// The price table passed to each insert is looked up from the account, not taken
				// from the codeTabelaPreco parameter.
				Long codeTabelaPreco = (Long) CXARules.getInstance(alratro).getTabelaPrecosPorContaCorrente(codeContaCorrente).getResult();
				String anoLetivoFormatado = anoLetivoFiltro;
				if ((emolumentosSelecionados == null) || emolumentosSelecionados.isEmpty()) {
					return null;
				} else {
					// Example: '12:Taxa::15:Cert' splits into '12:Taxa' and '15:Cert', and each of
					// these into a code and a trimmed description. An entry without exactly one
					// colon is skipped; a non-numeric code throws and leads to the rollback.
					String[] emolumentosArray = emolumentosSelecionados.split("::");
					// Hyphens are removed from the year, so a value like 'AAAA-BB' reaches the
					// rule as 'AAAABB'.
					String anoLetivo = anoLetivoFormatado.replace("-", "");
					boolean hasErrors = false;
					List<Long> codsItens = new ArrayList<Long>();
					for (String emolumento : emolumentosArray) {
						String[] emolumentoParts = emolumento.split(":");
						if (emolumentoParts.length == 2) {
							Long codeEmolumento = Long.valueOf(emolumentoParts[0].trim());
							String descricaoEmolumento = emolumentoParts[1].trim();
							// Each successful insert returns the new item number, which is
							// collected for the invoice and the selection. The first failure
							// rethrows its exception, so the catch below rolls back every insert
							// made so far.
							RuleResult<Long> result = getCxaRules().insertEmolumentoContaCorrente(codeContaCorrente, codeTabelaPreco, codeEmolumento, descricaoEmolumento, anoLetivo);
							if (!result.isSuccess()) {
								throw result.getException();
							} else {
								codsItens.add(result.getResult());
							}
						}
					}
					// A single criarFatura call receives the whole list of new items. Its result
					// is not checked.
					if (faturaEmolumentosSelecionadosCheck) {
						CXARules.getInstance(alratro).criarFatura(codeContaCorrente, codsItens, null, false);
					}
					// Returns null without committing when the transaction was already active on
					// entry. Otherwise it commits and goes on.
					if (hasErrors || wasActive) {
						return null;
					} else {
						// The commit comes before the selection update, so the selection refers
						// only to items that are already stored.
						ALRATROFactory.getSession(null).getTransaction().commit();
						if (liquidarEmolumentosSelecionadosCheck) {
							// Clears the wizard's saved selection and adds each new item as
							// 'account:item'; for example, account 100 and item 7 give '100:7'.
							GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(context.getSession(),
								GridSelectionHandler.getSelectionHandlerSessionID(LiquidarItensWizard.class.getSimpleName(), "itensContaParaLiquidar"));
							selectionHandler.clearSelection(context);
							for (Long id : codsItens) {
								selectionHandler.addToSelection(codeContaCorrente + ":" + id);
							}
						}
						return 1L;
					}

				}
			}
		} catch (Exception e) {
			// Any failure, including one from parsing or a rule, rolls back the session
			// transaction before the exception is rethrown to the AJAX caller.
			alratro.getSession().getTransaction().rollback();
			throw e;
		}
	}

	/**
	 * Created on first use through the rules manager, with this stage's instance as context. Later
	 * calls return the same object.
	 */
	public CXARules getCxaRules() throws TooManyContextParamsException, MissingContextException, RuleGroupException {
		if (cxaRules == null) {
			cxaRules = (CXARules) rulesManager.getRuleGroupInstance(CXARules.class, new Object[] { getAlratro() });
		}
		return cxaRules;
	}

	/**
	 * True when the rule reports the account data as valid; the rule's message is discarded.
	 */
	public boolean getDadosValidos() throws MissingContextException, RuleGroupException {
		return CXARules.getInstance(alratro).verificarDadosValidos(globalNumberConta).isSuccess();
	}

	/**
	 * Grid of active fees whose fee type is also active. The price comes from
	 * MANU_CXA.VALOR_EMOLUMENTO for this account, and the list is limited to the account's price
	 * table when one is found.
	 */
	@OnAJAX("emolumentos")
	public IJSONResponse getEmolumentos() throws DataSetException, MissingContextException, RuleGroupException {
		JSONResponseDataSetGrid<Emolumes> response = new JSONResponseDataSetGrid<Emolumes>(Emolumes.getDataSetInstance());
		response.setFields(Emolumes.Fields.values());
		response.addField(Emolumes.FK().id().CODEPRECO());
		response.addField(Emolumes.FK().id().CODEEMOLUME());
		response.addField(Emolumes.FK().tableEmolume().DESCEMOLUME(), JoinType.NORMAL);
		response.addField(Emolumes.FK().tableMoedas().CODEMOEDA(), JoinType.NORMAL);
		response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
		response.addFilter(new Filter(Emolumes.FK().tableEmolume().ACTIVO(), FilterType.EQUALS, "S"));
		// The account number is concatenated into the expression text, while the price and fee
		// codes are bound through the placeholders.
		response.addSQLExpressionField("preco", "MANU_CXA.VALOR_EMOLUMENTO(" + globalNumberConta + ", {cdPreco}, {cdEmolume}, null)", StandardBasicTypes.BIG_DECIMAL, new String[] { "cdPreco",
			Emolumes.FK().id().CODEPRECO(), "cdEmolume", Emolumes.FK().id().CODEEMOLUME() });
		response.addCalculatedField("precoDesc", new ValorMonetario("preco", Emolumes.FK().tableMoedas().CODEMOEDA()));
		String codeTabelaPreco = null;
		// When the lookup fails, no price-table filter is added, so fees from every price table
		// are listed.
		RuleResult<Long> result = CXARules.getInstance(alratro).getTabelaPrecosPorContaCorrente(globalNumberConta);
		if (result.isSuccess()) {
			codeTabelaPreco = result.getResult().toString();
		}
		if (StringUtils.isNotBlank(codeTabelaPreco)) {
			response.addFilter(new Filter(Emolumes.FK().id().CODEPRECO(), FilterType.EQUALS, codeTabelaPreco));
		}
		return response;
	}

	@OnAJAX("listDataSetEmolumentos")
	public IJSONResponse getEmolumentosSelecionados() throws DataSetException {
		// Reuses a list stored in the session under 'id'. Only when none exists is a new list
		// built, and a grid is returned only if both code and description are set. Every other
		// path returns null.
		ListDataSet<GenericBeanAttributes> listDataSet = (ListDataSet<GenericBeanAttributes>) context.getSession().getAttribute("id");
		if (listDataSet == null) {
			listDataSet = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id");

			GenericBeanAttributes bean = new GenericBeanAttributes();
			bean.setAttribute("id", codeEmolumento);
			bean.setAttribute("emolumento", descricaoEmolumento);
			if ((codeEmolumento != null) && (descricaoEmolumento != null)) {
				listDataSet.insert(bean);

				// The grid wraps an in-memory list with a single row, not a database query.
				JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(listDataSet);

				response.addField("id");
				response.addField("emolumento");
				response.addField("precoDesc");

				response.setHandleRESTActions(true, true, true, true);

				return response;
			}
		}
		return null;
	}

	@OnAJAX("extrato")
	public IJSONResponse getExtrato() {

		JSONResponseDataSetGrid<Contascorrentes> response = null;

		return response;
	}

	/**
	 * Invoice grid of the account. Returns null without an account.
	 */
	@OnAJAX("faturas")
	public IJSONResponse getFaturas() throws MissingContextException, RuleGroupException {
		JSONResponseDataSetGrid<Facturas> response = null;
		if ((globalNumberConta == null) || (globalNumberConta == -1)) {
			return response;
		}
		response = new JSONResponseDataSetGrid<Facturas>(Facturas.getDataSetInstance());
		response.setFields(Facturas.Fields.values());
		response.addField(Facturas.FK().id().IDIFINANCEIRA());
		response.addField(Facturas.FK().id().IDSERIE());
		response.addField(Facturas.FK().id().NUMBERFACTURA());
		response.addField(Facturas.FK().ifinanceira().NOME(), JoinType.NORMAL);
		response.addField(Facturas.FK().ifinanceira().ABREVIATURA(), JoinType.NORMAL);
		response.addField(Facturas.FK().tableEntidades().CODEENTIDAD(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Facturas.FK().tableEntidades().NAMEENTIDAD());

		response.addField(Facturas.FK().tableJustificacao().CODEJUSTIF(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Facturas.FK().tableJustificacao().DESCJUSTIF());
		response.addCalculatedField("instFin", new NVL(Facturas.FK().ifinanceira().ABREVIATURA(), Facturas.FK().ifinanceira().NOME()));
		response.addCalculatedField("idDocDigital", new AuthorizeDoc(context.getSession()));
		response.addSQLExpressionField("nrDocumento", "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'F')", StandardBasicTypes.STRING, new String[] {
			"idifinanceira", Facturas.FK().id().IDIFINANCEIRA(), "idserie", Facturas.FK().id().IDSERIE(), "nr_documento", Facturas.FK().id().NUMBERFACTURA() });
		response.addSQLExpressionField("estadoDocumento", "calc.desc_estado_doc({estado}, 'F')", StandardBasicTypes.STRING, new String[] { "estado", "codeEstado" });
		// Invoice total in reference currency, summed over its detail lines with null values
		// counted as 0.
		response.addSQLExpressionField("total",
			"(select sum(nvl(total_ref, 0)) from vwdetalhes_fact_tot where id_ifinanceira = "
				+ "{idifinanceira} " + "and id_serie = " + "{idserie}" + " and nr_factura = " + "{nr_documento}" + ")", StandardBasicTypes.BIG_DECIMAL,
			new String[] { "idifinanceira", Facturas.FK().id().IDIFINANCEIRA(), "idserie", Facturas.FK().id().IDSERIE(), "nr_documento", Facturas.FK().id().NUMBERFACTURA() });
		response.addCalculatedField("descTotal", new ValorMonetario("total"));
		// Outstanding amount is the total minus the amount received, floored at 0 by greatest. For
		// example, a total of 100 with 120 received gives 0, not -20.
		response.addSQLExpressionField(
			"totalDivida",
			"(select greatest(0, sum(nvl(total_ref, 0)) - sum(nvl(recebido_fact_ref, 0))) from vwdetalhes_fact_tot where "
				+ "id_ifinanceira = " + "{idifinanceira} " + "and id_serie = " + "{idserie}" + " and nr_factura = " + "{nr_documento}" + ")", StandardBasicTypes.BIG_DECIMAL, new String[] {
				"idifinanceira", Facturas.FK().id().IDIFINANCEIRA(), "idserie", Facturas.FK().id().IDSERIE(), "nr_documento", Facturas.FK().id().NUMBERFACTURA() });

		// podeCreditar is 'S' when the credited value is below the total and at least one detail
		// line has no adjustment item whose description starts with 'acerto'. For example, 3 lines
		// with 1 such adjustment give 3 - 1 = 2 > 0. 'N' otherwise.
		response.addSQLExpressionField("podeCreditar", "(select case when sum(nvl(vl_credito, 0)) < sum(nvl(total_ref, 0)) and\n "
			+ "                            count(*) - sum((select count(*)\n " + "                                            from   itemscc i\n "
			+ "                                            where  i.nr_conta   = df.nr_conta\n " + "                                            and    i.item_conta = df.item_conta\n "
			+ "                                            and    i.item_acerto is not null\n " + "                                            and    lower(manu_cxa.desc_itemcc(i.nr_conta, i.item_acerto)) like 'acerto%')) > 0 then 'S' else 'N'\n "
			+ "                  end\n " + "from vwdetalhes_fact_tot df " + "where " + "id_ifinanceira = " + "{idifinanceira} " + "and id_serie = " + "{idserie}" + " and nr_factura = "
			+ "{nr_documento}" + ")", StandardBasicTypes.STRING, new String[] { "idifinanceira", Facturas.FK().id().IDIFINANCEIRA(), "idserie", Facturas.FK().id().IDSERIE(), "nr_documento",
			Facturas.FK().id().NUMBERFACTURA() });

		response.addCalculatedField("descTotalDivida", new ValorMonetario("totalDivida"));
		// faturaEmDivida compares totalDivida against BigDecimal.ZERO with the operator code 'G'.
		response.addCalculatedField("faturaEmDivida", new BigDecimalAttrComparisonCalcField("totalDivida", "G", BigDecimal.ZERO, "totalDivida"));
		response.addCalculatedField("actions", new FaturasActionsCalcField(messages, FaturasActionsCalcField.Link.DETALHES_DOCUMENTOS, globalNumberConta, alratro));
		// Default order: account, then institution ascending, then series and invoice number
		// descending.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Facturas.FK().contascorrentes().NUMBERCONTA()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Facturas.FK().id().IDIFINANCEIRA()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Facturas.FK().id().IDSERIE()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Facturas.FK().id().NUMBERFACTURA()));

		applyContaCorrenteFilter(context, response, Facturas.FK().contascorrentes().NUMBERCONTA(), "E");

		return response;
	}

	/**
	 * Loads the account by number and returns its individual id as text, or an empty string when
	 * the account or the id is missing.
	 */
	public String getIdIndividuo() {
		Contascorrentes conta = Contascorrentes.getInstance(globalNumberConta);
		if ((conta != null) && (conta.getIndividuoId() != null)) {
			return conta.getIndividuoId().toString();
		} else {
			return "";
		}
	}

	/**
	 * Calls MANU_CXA.DEVOLVE_IFINANCEIRA_CONTA through JDBC on the Hibernate session's connection.
	 * Returns 0 when the call fails, because the exception is only printed.
	 */
	public long getInstFinanceiraConta() {
		long id = 0L;

		Session session = ALRATROFactory.getSession(null);
		// A transaction is started only when none is active. Only in that case is the connection
		// closed and the transaction rolled back afterwards, so a transaction that was already
		// open is left as it was.
		boolean wasActive = session.getTransaction().isActive();
		if (!wasActive) {
			session.beginTransaction();
		}
		try {
			Connection hibConnection = session.connection();
			CallableStatement storedProc = hibConnection.prepareCall("BEGIN ? := MANU_CXA.DEVOLVE_IFINANCEIRA_CONTA(?); END;");

			storedProc.registerOutParameter(1, java.sql.Types.NUMERIC);
			// Unboxes globalNumberConta, so a null account raises an exception inside the try, and
			// the method returns 0.
			storedProc.setBigDecimal(2, BigDecimal.valueOf(globalNumberConta));

			storedProc.execute();
			// The function result is read as a long; a SQL NULL result reads as 0.
			id = storedProc.getLong(1);
			storedProc.close();
			if (!wasActive) {
				hibConnection.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The call only reads, so a transaction started here is rolled back rather than
			// committed.
			if (!wasActive && (session.getTransaction() != null) && (session.getTransaction().isActive())) {
				session.getTransaction().rollback();
			}
		}

		return id;
	}

	/**
	 * Combo of active financial institutions, labelled by name.
	 */
	@OnAJAX("instituicoesFinanceiras")
	public JSONResponseDataSetComboBox getInstituicoesFinanceiras() {
		JSONResponseDataSetComboBox<Ifinanceira> response = new JSONResponseDataSetComboBox<Ifinanceira>(Ifinanceira.getDataSetInstance(), "nome", false);
		response.addFilter(new Filter("activa", FilterType.EQUALS, "S"));
		return response;
	}

	/**
	 * Uses the cached account. Returns false without an account; a null getCcType value makes
	 * compareTo throw.
	 */
	public boolean getIsCCAluno() {
		Contascorrentes conta = getContaCorrente();
		return ((conta != null) && (conta.getCcType().compareTo(ALUNO) == 0));
	}

	/**
	 * These three getters ask CXARules for the account type and compare it with one constant each,
	 * so at most one of them is true for a given result.
	 */
	public boolean getIsContaCorrenteAluno() throws MissingContextException, RuleGroupException {
		return CXARules.CONTA_CORRENTE_ALUNO.equals(getTipoContaCorrente());
	}

	public boolean getIsContaCorrenteCandidato() throws MissingContextException, RuleGroupException {
		return CXARules.CONTA_CORRENTE_CANDIDATO.equals(getTipoContaCorrente());
	}

	public boolean getIsContaCorrenteEntidade() throws MissingContextException, RuleGroupException {
		return CXARules.CONTA_CORRENTE_ENTIDADE.equals(getTipoContaCorrente());
	}

	/**
	 * Uses the cached account without a null check, so it throws a NullPointerException when there
	 * is no account.
	 */
	public Boolean getIsCurrentAccountClosed() {
		return (getContaCorrente().getCodeEstado() == FECHADA);
	}

	/**
	 * True when the account's individual has more than one account, meaning at least one other
	 * account exists. Returns false without an account or without an individual.
	 */
	public boolean getIsMostraOutrasContasCorrentes() throws DataSetException {
		boolean isIndividuoIDContaCorrente = false;
		if ((globalNumberConta == null) || (globalNumberConta == -1L)) {
			return isIndividuoIDContaCorrente;
		}
		if (getContaCorrente().getIndividuoId() != null) {
			Query<Contascorrentes> query = Contascorrentes.getDataSetInstance().query()
				.equals(Contascorrentes.FK().individuo().IDINDIVIDUO(), getContaCorrente().getIndividuoId().toString());
			long quantidadeContas = query.count();
			return quantidadeContas > 1;
		}

		return isIndividuoIDContaCorrente;
	}

	/**
	 * Like getIsCurrentAccountClosed, it needs an account and compares the unboxed type code with
	 * ALUNO.
	 */
	public Boolean getIsStudentAccount() {
		return (getContaCorrente().getCcType() == ALUNO);
	}

	/**
	 * Verifica se o item da conta esta ou não disponivel para edicao e se tem permissões para a fazer
	 *
	 * @param idItem
	 *            id do item a editar
	 * @param params
	 *            parametros com os parametros a editar pelo utilizador
	 * @return boolean se o registo pode ser editado ou não
	 * @throws BusinessException
	 */
	private boolean getItemEditavel(final String idItem, Map<String, String> params) throws BusinessException {
		// idItem has the form 'conta:item', for example '100:7'. A blank id or an unknown item
		// throws a BusinessException before any rule is checked.
		if (StringUtils.isBlank(idItem)) {
			throw new BusinessException((String) messages.get("erroProcessarRegisto"));
		}
		Itemscc itemEditar = (Itemscc) Itemscc.getDataSetInstance().get(idItem);

		if (itemEditar == null) {
			throw new BusinessException((String) messages.get("erroProcessarRegisto"));
		}

		boolean resultadoFinal = false;

		try {
			// conta:item conta -> id
			String[] itemccAux = idItem.split(":");
			String nrConta = itemccAux[0];
			String itemConta = itemccAux[1];
			// The account state is read from the account part of the id, which may differ from the
			// current account; itemDaConta below checks that.
			String estadoConta = ((Contascorrentes) Contascorrentes.getDataSetInstance().get(nrConta)).getCodeEstado().toString();

			Itemscc item = alratro.getCXA().getItemsccDataSet().query().equals(Itemscc.FK().contascorrentes().NUMBERCONTA(), nrConta).equals(Itemscc.FK().id().ITEMCONTA(), itemConta)
				.singleValue();
			if (item != null) {
				// Compares text, so '100' matches the current account 100.
				Boolean itemDaConta = nrConta.equals(globalNumberConta.toString());

				boolean itemCumpreTodosRequisitos = false;
				// Verificar os requisitos em concatenacao
				if ("A".equals(estadoConta) && ( !item.getCodeAnulado().equals('A') && !item.getCodeAnulado().equals('S') && itemDaConta) && ( ("P".equals(item.getCodeTipoItem().toString()) || "E".equals(item.getCodeTipoItem().toString())
					|| "M".equals(item.getCodeTipoItem().toString()) ) && getPodeEditarDadosItem()) ) {
					itemCumpreTodosRequisitos = true;
					// Requisitos do campo descricao
					if (params.containsKey("descItem")) {
						// Changing the description needs an item not yet invoiced ('N') and the
						// description feature, and, for type M, also the late-interest feature.
						if (( !"N".equals(item.getItemFacturado().toString())) || !getPodeEditarDescricaoItem() || ("M".equals(item.getCodeTipoItem().toString()) && !getPodeEditarItemJurosMora())) {
							itemCumpreTodosRequisitos = false;
						}
					}
					// Requisitos dateVencimento
					if (itemCumpreTodosRequisitos) {
						// Skipped once an earlier check has already failed. The due date uses the
						// same rule as the description, with its own feature.
						if (params.containsKey("dateVencimento")) {
							if (( !"N".equals(item.getItemFacturado().toString())) || !getPodeEditarDataVencimentoItem() || ("M".equals(item.getCodeTipoItem().toString())
								&& !getPodeEditarItemJurosMora())) {
								itemCumpreTodosRequisitos = false;
							}
						}
					}
					// Requisitos campos com valores monetarios
					if (itemCumpreTodosRequisitos) {
						// Any monetary key present in the request counts as a value edit; for
						// example, a body with only vlDesconto triggers the checks below.
						Boolean camposValores = (params.containsKey("vlCIva") || params.containsKey("vlMontante") || params.containsKey("tableMoedas.codeMoeda") || params
							.containsKey("pctAcrescimo"))
							|| (params.containsKey("vlAcrescimo") || params.containsKey("pctDesconto") || params.containsKey("vlDesconto") || params.containsKey("numberQuantidade"))
							|| (params.containsKey("vlLiquido") || params.containsKey("tableIvas.codeIva") || params.containsKey("vlTotal"));
						if (camposValores) {
							if ("N".equals(item.getItemFacturado().toString()) && getPodeEditarValoresItem()) {
								// Requisitos do campo IVA
								if (params.containsKey("vlCIva")) {
									// With vlCIva 'S', only vlTotal may accompany it. With 'N',
									// vlTotal is refused. For example, 'S' plus vlDesconto fails,
									// while 'S' plus vlTotal passes.
									if ("S".equals(params.get("vlCIva")) && (params.containsKey("vlMontante") || params.containsKey("tableMoedas.codeMoeda") || params.containsKey("pctAcrescimo")
										|| params.containsKey("vlAcrescimo") || params.containsKey("pctDesconto") || params.containsKey("vlDesconto") || params.containsKey("numberQuantidade")
										|| params.containsKey("vlLiquido") || params.containsKey("tableIvas.codeIva"))) {
										itemCumpreTodosRequisitos = false;
									}
									if ("N".equals(params.get("vlCIva")) && params.containsKey("vlTotal")) {
										itemCumpreTodosRequisitos = false;
									}
								}
							} else {
								// A value edit on an invoiced item, or without the values feature,
								// is refused.
								itemCumpreTodosRequisitos = false;
							}
						}
					}

				}
				resultadoFinal = itemCumpreTodosRequisitos;
			}
		} catch (DataSetException | AuthorizationManagerException e) {
			// A data or authorization error is printed, and the item is treated as not editable.
			e.printStackTrace();
		}

		return resultadoFinal;
	}

	/**
	 * Item grid of the account. Without an account, a grid with no configuration is returned.
	 */
	@OnAJAX("itensConta")
	public IJSONResponse getItensConta() throws BusinessException {
		JSONResponseDataSetGrid<Itemscc> response = new JSONResponseDataSetGrid<Itemscc>(Itemscc.getDataSetInstance());
		if ((globalNumberConta != null) && (globalNumberConta != -1L)) {
			response = new JSONResponseDataSetGrid<Itemscc>(Itemscc.getDataSetInstance());
			response.setHandleRESTActions(true, false, true, true);
			response.addFields(Itemscc.Fields.values());
			response.addFields(Itemscc.FK().id(), ItemsccId.Fields.values());

			response.addField("dateActItemDivida");

			response.addField(Itemscc.FK().DESCITEM());
			response.addField(Itemscc.FK().tableMoedas().CODEMOEDA());
			response.addField(Itemscc.FK().tableIvas().CODEIVA());
			response.addField(Itemscc.FK().ifinanceira().IDIFINANCEIRA());
			response.addField(Itemscc.FK().ifinanceira().ABREVIATURA());
			response.addField(Itemscc.FK().tableLectivoByCdLectAlu().CODELECTIVO());
			// Derived columns come from database functions evaluated per row, with the row's own
			// account and item numbers bound as placeholders.
			response.addSQLExpressionField("itemEmDivida", "MANU_CXA.ITEM_DIVIDA({numberConta}, {itemConta})", StandardBasicTypes.STRING, new String[] {
				"numberConta", Itemscc.FK().contascorrentes().NUMBERCONTA(), "itemConta", Itemscc.FK().id().ITEMCONTA() });
			response.addSQLExpressionField("estadoFaturado", "MANU_CXA.DEVOLVE_DS_ITEM_FACTURADO({itemFaturado})", StandardBasicTypes.STRING, new String[] { "itemFaturado", "itemFacturado" });
			response.addSQLExpressionField("descTipoItem", "MANU_CXA.TIPO_ITEMCC({tipoItem})", StandardBasicTypes.STRING, new String[] { "tipoItem", "codeTipoItem" });

			// valorReferencia converts vlTotal from the item's currency at its automatic date.
			response.addSQLExpressionField("valorReferencia", "MANU_CXA.CONVERTE_MOEDA_REF({valor}, {moeda}, {data})", StandardBasicTypes.BIG_DECIMAL, new String[] { "valor", "vlTotal", "moeda",
				Itemscc.FK().tableMoedas().CODEMOEDA(), "data", "dateAutomatica" });
			response.addCalculatedField("descValor", new ValorMonetario("valorReferencia"));

			// valorPorLiquidar is the converted total minus the amount already paid; for example,
			// 50 converted with 20 paid gives 30.
			response.addSQLExpressionField("valorPorLiquidar",
				"MANU_CXA.CONVERTE_MOEDA_REF({valor}, {moeda}, {data}) - MANU_CXA.VALOR_PAGO_REF({numberConta}, {itemConta})", StandardBasicTypes.BIG_DECIMAL, new String[] { "valor", "vlTotal",
					"moeda", Itemscc.FK().tableMoedas().CODEMOEDA(), "data", "dateAutomatica", "numberConta", Itemscc.FK().contascorrentes().NUMBERCONTA(), "itemConta",
				Itemscc.FK().id().ITEMCONTA() });
			response.addCalculatedField("descValorPorLiquidar", new ValorMonetario("valorPorLiquidar"));

			response.addSQLExpressionField("dataProrrogacao", "MANU_CXA.DATA_PRORROGACAO_ITEM({numberConta}, {produto}, {tipoItem}, {dataVencimento}, {itemConta})",
				StandardBasicTypes.DATE, new String[] { "numberConta", Itemscc.FK().contascorrentes().NUMBERCONTA(), "produto", "codeProduto", "tipoItem", "codeTipoItem",
					"dataVencimento", "dateVencimento", "itemConta", Itemscc.FK().id().ITEMCONTA() });
			response.addSQLExpressionField("referenciaMB", "CALC_REFERENCIASMB.REFERENCIAMB({ifinanceira}, {numberConta}, {itemConta}, 'S')", StandardBasicTypes.STRING, new String[] {
				"ifinanceira", Itemscc.FK().ifinanceira().IDIFINANCEIRA(), "numberConta", Itemscc.FK().contascorrentes().NUMBERCONTA(), "itemConta", Itemscc.FK().id().ITEMCONTA() });
			response.addSQLExpressionField("planoPagto", "MANU_CXA.DEVOLVE_PPAGTO_ITEM({numberConta}, {itemConta})", StandardBasicTypes.STRING, new String[] { "numberConta",
				Itemscc.FK().contascorrentes().NUMBERCONTA(), "itemConta", Itemscc.FK().id().ITEMCONTA() });
			// 'true' when the row's account differs from the current one. The current account
			// number is concatenated into the expression.
			response.addSQLExpressionField("itemOutraConta", "CASE WHEN {conta} = " + globalNumberConta + " THEN 'false' ELSE 'true' END", StandardBasicTypes.STRING, new String[] { "conta",
				Itemscc.FK().id().NUMBERCONTA() });
			// itemPartilha is null when the shared account equals the item's own account, and 'S'
			// otherwise.
			response
				.addSQLExpressionField("itemPartilha", "CASE WHEN {conta} = {contaPartilha} THEN NULL ELSE 'S' END", StandardBasicTypes.STRING, new String[] { "conta",
					Itemscc.FK().id().NUMBERCONTA(), "contaPartilha", Itemscc.FK().contascorrentesPartilha().NUMBERCONTA() });

			response.addSQLExpressionField("contaCorrentePartilha", "MANU_CXA.DEVOLVE_DS_CONTA_PARTILHA({conta}, {contaPartilha}, " + globalNumberConta + ")", StandardBasicTypes.STRING,
				new String[] { "conta", Itemscc.FK().id().NUMBERCONTA(), "contaPartilha", Itemscc.FK().contascorrentesPartilha().NUMBERCONTA() });

			response.addSQLExpressionField("itemContaProduto", "MANU_CXA.DEVOLVE_DS_PRODUTO_ITEM({numberConta}, {itemConta})", StandardBasicTypes.STRING, new String[] {
				"numberConta",
				Itemscc.FK().contascorrentes().NUMBERCONTA(), "itemConta", Itemscc.FK().id().ITEMCONTA() });
			response.addCalculatedField("estadoDocumento", new AbstractCalcField() {

				@Override
				public String getOrderByField() {
					return "codeAnulado";
				}

				@Override
				public String getValue(Object record, String calcFieldID) throws ConfigurationException {
					pt.bratevex.alratro.model.data.cxa.Itemscc itemCC = (pt.bratevex.alratro.model.data.cxa.Itemscc) record;

					// Shows the localized 'anulado' text only for codeAnulado 'S'; every other
					// code, including 'A', gives an empty cell.
					return new Character('S').equals(itemCC.getCodeAnulado()) ? (String) messages.get("anulado") : "";
				}
			});
			response.addCalculatedField("anoLetivo", new AnoLectivoCalcField(Itemscc.FK().tableLectivoByCdLectAlu().CODELECTIVO()));
			response.addCalculatedField("faturarItem", new AbstractActionCalcField() {

				@Override
				protected List<String> getActions(Object record) throws ConfigurationException {
					pt.bratevex.alratro.model.data.cxa.Itemscc itemCC = (pt.bratevex.alratro.model.data.cxa.Itemscc) record;
					pt.bratevex.alratro.model.data.cxa.ItemsccId id = itemCC.getId();
					Long idNumberConta = id.getNumberConta();
					Long idItemConta = id.getItemConta();

					// Items whose itemFacturado is not 'S' get the invoice link; 'S' gets the
					// alternative link.
					String podeSerFaturada = String.valueOf(itemCC.getItemFacturado());

					List<String> list = new ArrayList<String>();

					if ((podeSerFaturada != null) && (!podeSerFaturada.equalsIgnoreCase("S"))) {
						list.add(TagLibUtils.getLink("javascript:abrirFaturarItem(" + idNumberConta + ", " + idItemConta + ")", null, (String) messages.get("faturarItem"),
							(String) messages.get("faturarItemToolTip"), null, null));
					} else {
						list.add(TagLibUtils.getLink("javascript:abrirNaoFaturarItem();", null, (String) messages.get("naofaturarItem"), (String) messages.get("naofaturarItemToolTip"), null,
							null));
					}
					return list;
				}

			});

			response.addCalculatedField("acoes", new AbstractActionCalcField() {

				@Override
				protected List<String> getActions(Object record) throws ConfigurationException {
					pt.bratevex.alratro.model.data.cxa.Itemscc itemCC = (pt.bratevex.alratro.model.data.cxa.Itemscc) record;
					pt.bratevex.alratro.model.data.cxa.ItemsccId id = itemCC.getId();
					Long idNumberConta = id.getNumberConta();
					Long idItemConta = id.getItemConta();

					List<String> list = new ArrayList<String>();
					// The annul link is offered only for items with codeAnulado 'N'.
					if ((itemCC.getCodeAnulado().compareTo('N') == 0)) {
						list.add(TagLibUtils.getLink("javascript:abrirAnularItemContaDialog(" + idNumberConta + ", " + idItemConta + ")", null, (String) messages.get("abriAnularItemConta"),
							(String) messages.get("anularItemContaToolTip"), null, null));
					}
					return list;
				}

			});
			// The account number is fixed when the grid is built, so the column lists invoices of
			// the current account only.
			response.addCalculatedField("faturasDoItem", new FaturasDoItemCalcField(globalNumberConta));
			// Maps the stored tipoIdOrigem codes to localized labels; an empty value is shown as
			// the manual-entry label.
			Map<String, String> tiposOrigem = new HashMap<String, String>();
			tiposOrigem.put("0", (String) messages.get("inscricaoEpocaAvaliacao"));
			tiposOrigem.put("1", (String) messages.get("cursoCandidatura"));
			tiposOrigem.put("2", (String) messages.get("grupoPreRequisitos"));
			tiposOrigem.put("3", (String) messages.get("reuisicaoDocumento"));
			tiposOrigem.put("4", (String) messages.get("registoRequerimento"));
			tiposOrigem.put("5", (String) messages.get("pedidoRequisicaoDocumentos"));
			tiposOrigem.put("6", (String) messages.get("temaPreRequisito"));
			tiposOrigem.put("7", (String) messages.get("pedidoCreditacaoDegree"));
			tiposOrigem.put("", (String) messages.get("manual"));

			response.addCalculatedField("descTipoOrigem", new Decode("tipoIdOrigem", tiposOrigem));

			response.addJoin(Itemscc.FK().tableLectivoByCdLectAlu(), JoinType.LEFT_OUTER_JOIN);
			response.addPinnedFilters(new String[] { "codeTipoItem" });

			applyContaCorrenteFilter(context, response, Itemscc.FK().contascorrentes().NUMBERCONTA(), "P");

			applyContaCorrenteFilter(context, response, Itemscc.FK().contascorrentes().NUMBERCONTA(), "P");
			response.addDefaultSort(new Sort(SortMode.ASCENDING, Itemscc.FK().id().NUMBERCONTA()));
			response.addDefaultSort(new Sort(SortMode.DESCENDING, Itemscc.FK().id().ITEMCONTA()));

			// On PUT, the JSON body is checked with getItemEditavel. A refused edit is answered
			// with a failure action response carrying a fixed message.
			if (context.getRequest().getRestAction() == RESTAction.PUT) {
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

				if (!getItemEditavel(params.get("id"), params)) {
					response.setActionResponse(new RESTfullResponse("Não pode alterar este registo", false, null));
				}
			}
		}
		return response;
	}

	/**
	 * Yes/No options with the values 'S' and 'N' and localized labels.
	 */
	public List<Option<String>> getListaSimNao() {

		List<Option<String>> values = new ArrayList<Option<String>>();
		values.add(new Option<String>("S", (String) messages.get("simValue")));
		values.add(new Option<String>("N", (String) messages.get("naoValue")));

		return values;
	}

	/**
	 * Credit note grid of the account, including the invoice each note refers to. Returns null
	 * without an account.
	 */
	@OnAJAX("notasCredito")
	public IJSONResponse getNotasCredito() {

		JSONResponseDataSetGrid<NotaCred> response = null;
		if ((globalNumberConta == null) || (globalNumberConta == -1L)) {
			return response;
		}
		response = new JSONResponseDataSetGrid<NotaCred>(NotaCred.getDataSetInstance());
		response.setFields(NotaCred.Fields.values());
		response.addFields(NotaCred.FK().id().path(), NotaCredId.Fields.values());
		response.addField(NotaCred.FK().ifinanceira().NOME(), JoinType.NORMAL);
		response.addField(NotaCred.FK().ifinanceira().ABREVIATURA(), JoinType.NORMAL);
		response.addField(NotaCred.FK().tableMotivoCrd().DESCMOTIVO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(NotaCred.FK().tableEntidades().NAMEENTIDAD(), JoinType.LEFT_OUTER_JOIN);
		response.addField(NotaCred.FK().tableJustificacao().DESCJUSTIF(), JoinType.LEFT_OUTER_JOIN);
		response.addFields(NotaCred.FK().facturas().id().path(), FacturasId.Fields.values());
		response.addJoin(NotaCred.FK().facturas(), JoinType.LEFT_OUTER_JOIN);
		response.addCalculatedField("instFin", new NVL(NotaCred.FK().ifinanceira().ABREVIATURA(), NotaCred.FK().ifinanceira().NOME()));
		response.addSQLExpressionField("nrDocumento", "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'NC')", StandardBasicTypes.STRING, new String[] {
			"idifinanceira", NotaCred.FK().id().IDIFINANCEIRA(), "idserie", NotaCred.FK().id().IDSERIE(), "nr_documento", NotaCred.FK().id().NUMBERNOTACRED() });

		response.addSQLExpressionField("nrDocumentoFatura", "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'F')", StandardBasicTypes.STRING, new String[] {
			"idifinanceira", NotaCred.FK().facturas().id().IDIFINANCEIRA(), "idserie", NotaCred.FK().facturas().id().IDSERIE(), "nr_documento",
			NotaCred.FK().facturas().id().NUMBERFACTURA() });
		response.addSQLExpressionField("estadoDocumento", "calc.desc_estado_doc({estado}, 'F')", StandardBasicTypes.STRING, new String[] { "estado", "estado" });

		response.addSQLExpressionField("nrDocumentoFatura", "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'F')", StandardBasicTypes.STRING, new String[] {
			"idifinanceira", NotaCred.FK().facturas().id().IDIFINANCEIRA(), "idserie", NotaCred.FK().facturas().id().IDSERIE(), "nr_documento",
			NotaCred.FK().facturas().id().NUMBERFACTURA() });

		// The total converts each detail credit to reference currency at its own credit date, with
		// null amounts counted as 0.
		response.addSQLExpressionField("total",
			"(select sum(nvl(manu_cxa.converte_moeda_ref(vl_credito, cd_moeda, dt_credito), 0)) from vwnota_cred_det where id_ifinanceira = " + "{idifinanceira} " + "and id_serie = "
				+ "{idserie}" + " and nr_nota_cred = " + "{nr_documento}" + ")", StandardBasicTypes.BIG_DECIMAL,
			new String[] { "idifinanceira", NotaCred.FK().id().IDIFINANCEIRA(), "idserie", NotaCred.FK().id().IDSERIE(), "nr_documento", NotaCred.FK().id().NUMBERNOTACRED() });
		response.addCalculatedField("descTotal", new ValorMonetario("total"));
		response.addCalculatedField("idDocDigital", new AuthorizeDoc(context.getSession()));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, NotaCred.FK().contascorrentes().NUMBERCONTA()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, NotaCred.FK().id().IDIFINANCEIRA()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, NotaCred.FK().id().IDSERIE()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, NotaCred.FK().id().NUMBERNOTACRED()));

		applyContaCorrenteFilter(context, response, NotaCred.FK().contascorrentes().NUMBERCONTA(), "E");

		return response;
	}

	/**
	 * Other accounts of the same individual, excluding the current one. Returns null without an
	 * account or when the account has no individual.
	 */
	@OnAJAX("outrasContas")
	public IJSONResponse getOutrasContas() throws DataSetException {
		JSONResponseDataSetGrid<Contascorrentes> response = null;
		if ((globalNumberConta == null) || (globalNumberConta == -1L) || (getContaCorrente() == null)) {
			return response;
		}

		if (getContaCorrente().getIndividuoId() == null) {
			return response;
		}

		response = new JSONResponseDataSetGrid<Contascorrentes>(Contascorrentes.getDataSetInstance());
		response.setFields(Contascorrentes.Fields.values());
		response.addField(Contascorrentes.FK().NUMBERCONTA());
		response.addField(Contascorrentes.FK().candidatos().id().CODECANDIDATO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Contascorrentes.FK().candidatos().id().CODELECTIVO());
		response.addField(Contascorrentes.FK().alunos().id().CODECURSO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Contascorrentes.FK().alunos().id().CODEALUNO());
		response.addField(Contascorrentes.FK().funcionarios().CODEFUNCIONARIO(), JoinType.LEFT_OUTER_JOIN);

		// Balance and debt per row, the same way as in getContaStatusHTML, with debt negated.
		response.addSQLExpressionField("saldo", "MANU_CXA.CALC_SALDO_CONTA({conta})", StandardBasicTypes.BIG_DECIMAL, new String[] { "conta", "numberConta" });
		response.addSQLExpressionField("divida", "-MANU_CXA.CALC_DIVIDA_CONTA({conta})", StandardBasicTypes.BIG_DECIMAL, new String[] { "conta", "numberConta" });
		// isClosed is 'true' for state FECHADA. A call for any other field id returns null.
		response.addCalculatedField("isClosed", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				Contascorrentes conta = (Contascorrentes) record;
				if("isClosed".equals(calcFieldID)) {
					return conta.getCodeEstado() == FECHADA ? "true" : "false";
				}
				return null;
			}
		});
		response.addCalculatedField("atual",
			new Decode("numberConta", CollectionUtils.toMap(new String[] { globalNumberConta.toString(), "true", "false" })));
		// One OR set holding the individual condition; the exclusion of the current account below
		// is a separate filter.
		response.addFilterSet(ConditionOperator.OR).equals(Contascorrentes.FK().individuo().IDINDIVIDUO(), getContaCorrente().getIndividuoId().toString());
		response.addFilter(new Filter("numberConta", FilterType.NOT_EQUALS, globalNumberConta.toString()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Contascorrentes.FK().NUMBERCONTA()));

		return response;
	}

	/**
	 * Verifica se pode editar dados dos itens
	 *
	 * @return boolean com o resultado da validacao
	 * @throws AuthorizationManagerException
	 */
	public boolean getPodeEditarDadosItem() throws AuthorizationManagerException {
		boolean result = false;
		try {
			// Read-only stage access gives false without consulting the feature. A failed access
			// check is printed and also gives false.
			if (!context.isStageAccessReadonly()) {
				result = featureEditarDadosItem.hasAccess(context.getSession());
			}
		} catch (AuthorizationManagerException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Verifica se pode alterar datas de vencimento dos itens
	 *
	 * @return boolean com o resultado da validacao
	 * @throws AuthorizationManagerException
	 */
	public boolean getPodeEditarDataVencimentoItem() throws AuthorizationManagerException {
		boolean result = false;
		try {
			// Same pattern as getPodeEditarDadosItem, using the due-date feature.
			if (!context.isStageAccessReadonly()) {
				result = featureEditarDataVencimentoItem.hasAccess(context.getSession());
			}
		} catch (AuthorizationManagerException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Verifica se pode alterar descricoes dos itens
	 *
	 * @return boolean com o resultado da validacao
	 * @throws AuthorizationManagerException
	 */
	public boolean getPodeEditarDescricaoItem() throws AuthorizationManagerException {
		boolean result = false;
		try {
			// Same pattern as getPodeEditarDadosItem, using the description feature.
			if (!context.isStageAccessReadonly()) {
				result = featureEditarDescricaoItem.hasAccess(context.getSession());
			}
		} catch (AuthorizationManagerException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Verifica se pode editar itens de juros de mora
	 *
	 * @return boolean com o resultado da validacao
	 * @throws AuthorizationManagerException
	 */
	public boolean getPodeEditarItemJurosMora() throws AuthorizationManagerException {
		boolean result = false;
		try {
			// Same pattern as getPodeEditarDadosItem, using the late-interest feature.
			if (!context.isStageAccessReadonly()) {
				result = featureEditarItemJurosMora.hasAccess(context.getSession());
			}
		} catch (AuthorizationManagerException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Verifica se pode alterar os valores dos itens
	 *
	 * @return boolean com o resultado da validacao
	 * @throws AuthorizationManagerException
	 */
	public boolean getPodeEditarValoresItem() throws AuthorizationManagerException {
		boolean result = false;
		try {
			// Same pattern as getPodeEditarDadosItem, using the item values feature.
			if (!context.isStageAccessReadonly()) {
				result = featureEditarValoresItem.hasAccess(context.getSession());
			}
		} catch (AuthorizationManagerException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean getPodeReembolsar() throws DataSetException {
		boolean result = false;

		StringBuilder sql = new StringBuilder();
		// Selects the account's receipts whose print state is not 'A' and whose available value is
		// above 0. For payment type 6, the entity of the linked credit note is attached, with -1
		// otherwise. The account number is concatenated into the SQL.
		sql.append("SELECT *\n");
		sql.append("FROM ( SELECT R.NR_CONTA||':'||R.NR_RECEBIMENTO ID, R.*,\n");
		sql.append("MANU_CXA.VALOR_RECEB_DISPONIVEL(R.NR_CONTA, R.NR_RECEBIMENTO) VALOR_DISP,\n");
		sql.append("MANU_CXA.DESC_RECEBIMENTO(R.NR_CONTA, R.NR_RECEBIMENTO) DS_RECEBIMENTO,\n");
		sql.append("DECODE(CD_TIPPAG, 6, (SELECT NVL(CD_ENTIDADE, -1)\n");
		sql.append("FROM   NOTA_CRED_DET NCD, NOTA_CRED NC\n");
		sql.append("WHERE  NC.ID_IFINANCEIRA  = NCD.ID_IFINANCEIRA\n");
		sql.append("AND    NC.ID_SERIE        = NCD.ID_SERIE\n");
		sql.append("AND    NC.NR_NOTA_CRED    = NCD.NR_NOTA_CRED\n");
		sql.append("AND    NCD.NR_CONTA       = R.NR_CONTA\n");
		sql.append("AND    NCD.NR_RECEBIMENTO = R.NR_RECEBIMENTO), -1) CD_ENTIDADE\n");
		sql.append("FROM   RECEBIMENTOS R\n");
		sql.append("WHERE  R.NR_CONTA  = " + globalNumberConta + "\n");
		sql.append("AND    R.CD_IMPRESSO <> 'A')\n");
		sql.append("WHERE VALOR_DISP > 0\n");
		sql.append("ORDER BY CD_ENTIDADE\n");

		SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);
		String[] fields = new String[] { "NR_RECEBIMENTO" };
		response.setFields(fields);
		Map<Long, List<String>> listaRecebimentos = new HashMap<Long, List<String>>();
		Long index = 1L;
		// Each row puts its list under index and then increments index, so the key looked up next
		// was never added. result therefore becomes true on the first row, and the method returns
		// true exactly when the query returns any row.
		for (GenericBeanAttributes record : sqlDS.query().asList()) {
			Long numberRecebimento = ((BigDecimal) record.getAttribute("NR_RECEBIMENTO")).longValue();
			List<String> itensRecebimento = new ArrayList<String>();
			listaRecebimentos.put(index, itensRecebimento);
			index++;
			if (listaRecebimentos.get(index) == null) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Payment grid of the account. A POST with a non-empty body also creates a new payment from
	 * the form fields.
	 */
	@OnAJAX("recebimentos")
	public IJSONResponse getRecebimentos() throws DataSetException, ParseException {
		JSONResponseDataSetGrid<Recebimentos> response = null;
		if ((globalNumberConta == null) || (globalNumberConta == -1L)) {
			return response;
		}

		response = new JSONResponseDataSetGrid<Recebimentos>(Recebimentos.getDataSetInstance());
		response.setFields(Recebimentos.Fields.values());
		response.addField(Recebimentos.FK().id().NUMBERCONTA());
		response.addField(Recebimentos.FK().id().NUMBERRECEBIMENTO());
		response.addField(Recebimentos.FK().tableTippag().DESCTIPPAG());
		response.addField(Recebimentos.FK().tableMoedas().CODEMOEDA());
		response.addField(Recebimentos.FK().ifinanceira().IDIFINANCEIRA());
		response.addField(Recebimentos.FK().ifinanceira().ABREVIATURA());
		response.addField(Recebimentos.FK().contaBanc().ID(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Recebimentos.FK().guiasDeposito().NAMEGUIA(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Recebimentos.FK().tableTippag().CODETIPPAG(), JoinType.NORMAL);
		response.addField(Recebimentos.FK().tableMeiosrecep().CODEMEIORECEP(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Recebimentos.FK().contaBanc().ID(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Recebimentos.FK().tableEntbanc().CODEENTBANC(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Recebimentos.FK().tableBalcao().CODEBALCAO(), JoinType.LEFT_OUTER_JOIN);
		response.addSQLExpressionField("descEstado", "MANU_CXA.DEVOLVE_DS_ESTADO_RECEB({estado})", StandardBasicTypes.STRING, new String[] { "estado", "codeImpresso" });
		// For refunded receipts of payment type 5 the label is 'Reembolso'. In every other case it
		// is the payment type description.
		response.addSQLExpressionField("descRecebimento", "DECODE({reembolsado}, 'N', {descTipPag}, 'S', DECODE({tipPag}, 5, 'Reembolso', {descTipPag}))", StandardBasicTypes.STRING,
			new String[] { "reembolsado", "reembolsado", "descTipPag", Recebimentos.FK().tableTippag().DESCTIPPAG(), "tipPag", Recebimentos.FK().tableTippag().CODETIPPAG() });

		response.addSQLExpressionField("valorDisponivel", "MANU_CXA.VALOR_RECEB_DISPONIVEL_REF({conta}, {recebimento})", StandardBasicTypes.BIG_DECIMAL, new String[] { "conta",
			Recebimentos.FK().id().NUMBERCONTA(), "recebimento", Recebimentos.FK().id().NUMBERRECEBIMENTO() });
		response.addCalculatedField("descValorDisponivel", new ValorMonetario("valorDisponivel"));
		response.addSQLExpressionField("contaBancaria", "MANU_CXA.DEVOLVE_DS_CONTA_BANC({conta}, 'S')", StandardBasicTypes.STRING, new String[] { "conta", Recebimentos.FK().contaBanc().ID() });
		response.addCalculatedField("valor", new ValorMonetario("vlRecebido", Recebimentos.FK().tableMoedas().CODEMOEDA()));
		applyContaCorrenteFilter(context, response, Recebimentos.FK().contascorrentes().NUMBERCONTA(), null);
		response.setHandleRESTActions(true, true, false, false);

		if (context.getRequest().getRestAction() == RESTAction.POST) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			if (!params.isEmpty()) {
				Date dataAtual = new Date();
				TableTippag tippag = (TableTippag) TableTippag.getDataSetInstance().get(params.get("tableTippag.codeTippag"));
				Date dataRecebimento = DateUtils.stringToSimpleDate(params.get("dateRecebimento"));
				// vlRecebido must be present and numeric, since the BigDecimal constructor throws
				// on null or malformed text.
				BigDecimal valor = new BigDecimal(params.get("vlRecebido"));
				TableMoedas moeda = (TableMoedas) TableMoedas.getDataSetInstance().get(params.get("tableMoedas.codeMoeda"));
				Date dataValor = DateUtils.stringToSimpleDate(params.get("dateDataValor"));
				String referencia = params.get("descReferencia");
				TableMeiosrecep meioRececao = null;
				String meioRececaoTemp = params.get("tableMeiosrecep.codeMeioRecep");
				if (StringUtils.isNotBlank(meioRececaoTemp)) {
					meioRececao = (TableMeiosrecep) TableMeiosrecep.getDataSetInstance().get(meioRececaoTemp);
				}
				ContaBanc contaBanc = null;
				String contaBancTemp = params.get("contaBanc.id");
				if (StringUtils.isNotBlank(contaBancTemp)) {
					contaBanc = (ContaBanc) ContaBanc.getDataSetInstance().get(contaBancTemp);
				}
				TableEntbanc entidadeBanc = null;
				String entidadeBancTemp = params.get("tableEntbanc.codeEntBanc");
				if (StringUtils.isNotBlank(entidadeBancTemp)) {
					entidadeBanc = (TableEntbanc) TableEntbanc.getDataSetInstance().get(entidadeBancTemp);
				}
				TableBalcao balcao = null;
				String balcaoTemp = params.get("tableBalcao.codeBalcao");
				if (StringUtils.isNotBlank(balcaoTemp)) {
					balcao = (TableBalcao) TableBalcao.getDataSetInstance().get(balcaoTemp);
				}
				Ifinanceira ifinanceira = (Ifinanceira) Ifinanceira.getDataSetInstance().get(params.get("ifinanceira.idIfinanceira"));
				// The new number is one above the highest existing number for the account, or 1
				// for the first payment; for example, highest 7 gives 8.
				Long numeroRecebimento = 1L;
				Recebimentos ultRecebimento = (Recebimentos) Recebimentos.getDataSetInstance().query().equals(Recebimentos.FK().id().NUMBERCONTA(), globalNumberConta.toString())
					.sortBy(Recebimentos.FK().id().NUMBERRECEBIMENTO(), SortMode.DESCENDING).singleValue();
				if (ultRecebimento != null) {
					numeroRecebimento = ultRecebimento.getId().getNumberRecebimento() + 1;
				}
				RecebimentosId recebimentoId = new RecebimentosId();

				recebimentoId.setNumberConta(globalNumberConta);
				recebimentoId.setNumberRecebimento(numeroRecebimento);

				Recebimentos recebimento = new Recebimentos();
				recebimento.setId(recebimentoId);
				recebimento.setTableTippag(tippag);
				recebimento.setDateRecebimento(dataRecebimento);
				// dateAutomatica is the receipt date when that date is before now, and now
				// otherwise, so it never lies in the future.
				if (dataRecebimento.before(dataAtual)) {
					recebimento.setDateAutomatica(dataRecebimento);
				} else {
					recebimento.setDateAutomatica(dataAtual);
				}
				recebimento.setVlRecebido(valor);
				// The reference value equals the entered value, and the reference currency is set
				// to code 2 whatever currency was chosen.
				recebimento.setVlRecebidoRef(valor);
				recebimento.setTableMoedas(moeda);
				recebimento.setCodeMoedaRef(2L);
				recebimento.setDateDataValor(dataValor);
				recebimento.setDescReferencia(referencia);
				recebimento.setTableMeiosrecep(meioRececao);
				recebimento.setContaBanc(contaBanc);
				recebimento.setTableEntbanc(entidadeBanc);
				recebimento.setTableBalcao(balcao);
				recebimento.setIfinanceira(ifinanceira);
				// a new payment is neither printed, refunded, exported nor returned
				recebimento.setCodeImpresso('N').setReembolsado("N").setCodeExportadoA("N").setCodeExportadoR("N").setDevolvido("N");
				recebimento = (Recebimentos) Recebimentos.getDataSetInstance().insert(recebimento);
				// The response is the inserted row as read back through the grid's REST executor
				// by its id string, so derived columns are included.
				response.setActionResponse(response.getRESTfulExecutor().get(recebimento.getId().getIdAsString()));
			}
		}
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Recebimentos.FK().id().NUMBERCONTA()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Recebimentos.FK().id().NUMBERRECEBIMENTO()));
		return response;
	}

	/**
	 * Receipts applied to one item of the current account, with the item given by the itemContaID
	 * request parameter. Returns null when the item or the account is missing.
	 */
	@OnAJAX("recebimentosAssociadosAJAX")
	public IJSONResponse getRecebimentosAssociados() {
		Long itemID = NumericUtils.toLong(context.getRequest().getParameter("itemContaID"));

		if ((itemID == null) || (globalNumberConta == null) || (globalNumberConta == -1L)) {
			return null;
		}
		JSONResponseDataSetGrid<Itemscc> response = new JSONResponseDataSetGrid<Itemscc>(Itemscc.getDataSetInstance());
		response.addFields(Itemscc.Fields.values());
		response.addFields(Itemscc.FK().id(), ItemsccId.Fields.values());
		response.addField(Itemscc.FK().recebItemses().id().ITEMCONTA());
		response.addField(Itemscc.FK().recebItemses().id().NUMBERCONTA());
		response.addField(Itemscc.FK().recebItemses().id().NUMBERRECEBIMENTO());
		response.addField(Itemscc.FK().recebItemses().CODEIMPRESSO(), JoinType.NORMAL);
		response.addField(Itemscc.FK().recebItemses().recebimentos().DATERECEBIMENTO());
		response.addField(Itemscc.FK().recebItemses().recebimentos().HORA());
		response.addField(Itemscc.FK().recebItemses().recebimentos().DATEDATAVALOR());
		response.addField(Itemscc.FK().recebItemses().recebimentos().REEMBOLSADO());
		response.addField(Itemscc.FK().recebItemses().recebimentos().tableTippag().CODETIPPAG(), JoinType.NORMAL);
		response.addField(Itemscc.FK().recebItemses().recebimentos().tableTippag().DESCTIPPAG());
		response.addField(Itemscc.FK().recebItemses().VLRECEBIDO());
		response.addField(Itemscc.FK().recebItemses().recebimentos().DESCREFERENCIA());
		response.addField(Itemscc.FK().recebItemses().recebimentos().ifinanceira().IDIFINANCEIRA());
		response.addField(Itemscc.FK().recebItemses().recebimentos().ifinanceira().ABREVIATURA());
		response.addField(Itemscc.FK().recebItemses().recebimentos().DATECRIACAO());
		response.addField(Itemscc.FK().recebItemses().tableMoedas().CODEMOEDA());
		response.addField(Itemscc.FK().recebItemses().recebimentos().contaBanc().ID(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Itemscc.FK().recebItemses().recebimentos().guiasDeposito().NAMEGUIA(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Itemscc.FK().recebItemses().recebimentos().tableMeiosrecep().CODEMEIORECEP(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Itemscc.FK().recebItemses().recebimentos().contaBanc().ID(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Itemscc.FK().recebItemses().recebimentos().tableEntbanc().CODEENTBANC(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Itemscc.FK().recebItemses().recebimentos().tableBalcao().CODEBALCAO(), JoinType.LEFT_OUTER_JOIN);
		response.addSQLExpressionField("descEstado", "MANU_CXA.DEVOLVE_DS_ESTADO_RECEB({estado})", StandardBasicTypes.STRING, new String[] { "estado",
			Itemscc.FK().recebItemses().CODEIMPRESSO() });
		// Row id joins account, item and receipt numbers with ':', for example '100:7:3'.
		response.addCalculatedField("id", new ConcatenateFields(Itemscc.FK().id().NUMBERCONTA() + "," + Itemscc.FK().id().ITEMCONTA() + "," + Itemscc.FK().recebItemses().id().NUMBERRECEBIMENTO(),
			":"));

		response.addSQLExpressionField("valorDisponivel", "MANU_CXA.VALOR_RECEB_DISPONIVEL_REF({conta}, {recebimento})", StandardBasicTypes.BIG_DECIMAL, new String[] { "conta",
			Itemscc.FK().recebItemses().recebimentos().id().NUMBERCONTA(), "recebimento", Itemscc.FK().recebItemses().id().NUMBERRECEBIMENTO() });
		response.addCalculatedField("descValorDisponivel", new ValorMonetario("valorDisponivel"));
		response.addSQLExpressionField("contaBancaria", "MANU_CXA.DEVOLVE_DS_CONTA_BANC({conta}, 'S')", StandardBasicTypes.STRING, new String[] { "conta",
			Itemscc.FK().recebItemses().recebimentos().contaBanc().ID() });
		response.addCalculatedField("valor", new ValorMonetario(Itemscc.FK().recebItemses().VLRECEBIDO(), Itemscc.FK().recebItemses().tableMoedas().CODEMOEDA()));
		response.addFilter(new Filter(Itemscc.FK().id().NUMBERCONTA(), FilterType.EQUALS, globalNumberConta.toString()));
		response.addFilter(new Filter(Itemscc.FK().id().ITEMCONTA(), FilterType.EQUALS, itemID.toString()));
		response.setHandleRESTActions(true, false, true, false);

		return response;
	}

	/**
	 * Receipt grid of the account. The state text uses document type 'M'. Returns null without an
	 * account.
	 */
	@OnAJAX("recibos")
	public IJSONResponse getRecibos() {

		JSONResponseDataSetGrid<Recibos> response = null;
		if ((globalNumberConta == null) || (globalNumberConta == -1L)) {
			return response;
		}
		response = new JSONResponseDataSetGrid<Recibos>(Recibos.getDataSetInstance());
		response.setFields(Recibos.FK().id().IDIFINANCEIRA());
		response.addField(Recibos.FK().id().IDSERIE());
		response.addField(Recibos.FK().id().NUMBERRECIBO());
		response.addField(Recibos.FK().ifinanceira().IDIFINANCEIRA(), JoinType.NORMAL);
		response.addField(Recibos.FK().ifinanceira().NOME(), JoinType.NORMAL);
		response.addField(Recibos.FK().ifinanceira().ABREVIATURA(), JoinType.NORMAL);
		response.addField("dateEmissao");
		response.addField("codeEstado");
		response.addField("idDocDigital");
		response.addField("nameNome");
		response.addField(Recibos.FK().facturas().id().NUMBERFACTURA(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Recibos.FK().facturas().id().IDSERIE(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Recibos.FK().tableEntidades().NAMEENTIDAD(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Recibos.FK().tableJustificacao().DESCJUSTIF(), JoinType.LEFT_OUTER_JOIN);
		response.addCalculatedField("instFin", new NVL(Recibos.FK().ifinanceira().ABREVIATURA(), Recibos.FK().ifinanceira().NOME()));

		response.addSQLExpressionField("nrDocumento", "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'R')", StandardBasicTypes.STRING, new String[] {
			"idifinanceira", Recibos.FK().id().IDIFINANCEIRA(), "idserie", Recibos.FK().id().IDSERIE(), "nr_documento", Recibos.FK().id().NUMBERRECIBO() });

		response.addSQLExpressionField("nrDocumentoFatura", "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'F')", StandardBasicTypes.STRING, new String[] {
			"idifinanceira", Recibos.FK().facturas().id().IDIFINANCEIRA(), "idserie", Recibos.FK().facturas().id().IDSERIE(), "nr_documento",
			Recibos.FK().facturas().id().NUMBERFACTURA() });
		response.addSQLExpressionField("estadoDocumento", "calc.desc_estado_doc({estado}, 'M')", StandardBasicTypes.STRING, new String[] { "estado", "codeEstado" });

		// The total is summed in reference currency over the receipt's detail lines from
		// vwdetalhesrecibo.
		response.addSQLExpressionField("total",
			"(select sum(nvl(total_ref, 0)) from vwdetalhesrecibo where id_ifinanceira = " + "{idifinanceira} " + "and id_serie = " + "{idserie}" + " and nr_recibo = " + "{nr_documento}"
				+ ")", StandardBasicTypes.BIG_DECIMAL,
			new String[] { "idifinanceira", Recibos.FK().id().IDIFINANCEIRA(), "idserie", Recibos.FK().id().IDSERIE(), "nr_documento", Recibos.FK().id().NUMBERRECIBO() });
		response.addCalculatedField("descTotal", new ValorMonetario("total"));
		response.addCalculatedField("idDocDigital", new AuthorizeDoc(context.getSession()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Recibos.FK().contascorrentes().NUMBERCONTA()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Recibos.FK().id().IDIFINANCEIRA()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Recibos.FK().id().IDSERIE()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Recibos.FK().id().NUMBERRECIBO()));

		applyContaCorrenteFilter(context, response, Recibos.FK().contascorrentes().NUMBERCONTA(), "E");
		return response;
	}

	/**
	 * Reversal receipt grid of the account, including the receipt each one reverses. Returns null
	 * without an account.
	 */
	@OnAJAX("recibosEstorno")
	public IJSONResponse getRecibosEstorno() {
		JSONResponseDataSetGrid<ReciboEstorno> response = null;
		if ((globalNumberConta == null) || (globalNumberConta == -1L)) {
			return response;
		}
		response = new JSONResponseDataSetGrid<ReciboEstorno>(ReciboEstorno.getDataSetInstance());
		response.setFields(Recibos.FK().id().IDIFINANCEIRA());
		response.addField(ReciboEstorno.FK().id().IDSERIE());
		response.addField(ReciboEstorno.FK().id().NUMBERRECBESTORNO());
		response.addField(ReciboEstorno.FK().ifinanceira().IDIFINANCEIRA(), JoinType.NORMAL);
		response.addField(ReciboEstorno.FK().ifinanceira().NOME(), JoinType.NORMAL);
		response.addField(ReciboEstorno.FK().ifinanceira().ABREVIATURA(), JoinType.NORMAL);
		response.addField("dateCriacao");
		response.addField("estado");
		response.addField("idDocDigital");
		response.addField("nome");
		response.addField(ReciboEstorno.FK().recibos().id().NUMBERRECIBO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(ReciboEstorno.FK().recibos().id().IDSERIE(), JoinType.LEFT_OUTER_JOIN);
		response.addField(ReciboEstorno.FK().tableEntidades().NAMEENTIDAD(), JoinType.LEFT_OUTER_JOIN);
		response.addField(ReciboEstorno.FK().tableJustificacao().DESCJUSTIF(), JoinType.LEFT_OUTER_JOIN);
		response.addCalculatedField("instFin", new NVL(ReciboEstorno.FK().ifinanceira().ABREVIATURA(), ReciboEstorno.FK().ifinanceira().NOME()));
		response.addSQLExpressionField("nrDocumento", "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'RE')", StandardBasicTypes.STRING, new String[] {
			"idifinanceira", ReciboEstorno.FK().id().IDIFINANCEIRA(), "idserie", ReciboEstorno.FK().id().IDSERIE(), "nr_documento", ReciboEstorno.FK().id().NUMBERRECBESTORNO() });
		response.addSQLExpressionField("estadoDocumento", "calc.desc_estado_doc({estado}, 'M')", StandardBasicTypes.STRING, new String[] { "estado", "estado" });

		response.addSQLExpressionField("nrDocumentoRecibo", "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'R')", StandardBasicTypes.STRING, new String[] {
			"idifinanceira", ReciboEstorno.FK().recibos().id().IDIFINANCEIRA(), "idserie", ReciboEstorno.FK().recibos().id().IDSERIE(), "nr_documento",
			ReciboEstorno.FK().recibos().id().NUMBERRECIBO() });

		// The total converts each detail to reference currency with converte_moeda_ref and sums
		// them, counting null as 0.
		response.addSQLExpressionField("total",
			"(select sum(nvl(manu_cxa.converte_moeda_ref(vl_total, cd_moeda), 0)) from recibo_estorno_det where id_ifinanceira = " + "{idifinanceira} " + "and id_serie = " + "{idserie}"
				+ " and nr_recb_estorno = " + "{nr_documento}" + ")", StandardBasicTypes.BIG_DECIMAL,
			new String[] { "idifinanceira", ReciboEstorno.FK().id().IDIFINANCEIRA(), "idserie", ReciboEstorno.FK().id().IDSERIE(), "nr_documento", ReciboEstorno.FK().id().NUMBERRECBESTORNO() });
		response.addCalculatedField("descTotal", new ValorMonetario("total"));
		response.addCalculatedField("idDocDigital", new AuthorizeDoc(context.getSession()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, ReciboEstorno.FK().contascorrentes().NUMBERCONTA()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, ReciboEstorno.FK().id().IDIFINANCEIRA()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, ReciboEstorno.FK().id().IDSERIE()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, ReciboEstorno.FK().id().NUMBERRECBESTORNO()));
		applyContaCorrenteFilter(context, response, ReciboEstorno.FK().contascorrentes().NUMBERCONTA(), "E");
		return response;
	}

	/**
	 * Credit-note receipt grid. It builds the grid even when globalNumberConta is unset and relies
	 * on applyContaCorrenteFilter for the account.
	 */
	@OnAJAX("recibosNotaCredito")
	public IJSONResponse getRecibosNotaCredito() {
		JSONResponseDataSetGrid<ReciboNotaCred> response;
		response = new JSONResponseDataSetGrid<ReciboNotaCred>(ReciboNotaCred.getDataSetInstance());
		response.setHandleRESTActions(true, true, true, true, null);
		response.setFields(ReciboNotaCred.FK().id().IDIFINANCEIRARECBNC());
		response.addField(ReciboNotaCred.FK().id().IDSERIERECBNC());
		response.addField(ReciboNotaCred.FK().id().NUMBERRECBNC());
		response.addField("nome");
		response.addField("nif");
		response.addField("dateCriacao");
		response.addField("estado");
		response.addField(ReciboNotaCred.FK().contascorrentes().NUMBERCONTA(), JoinType.NORMAL);
		response.addField(ReciboNotaCred.FK().ifinanceira().NOME(), JoinType.NORMAL);
		response.addField(ReciboNotaCred.FK().ifinanceira().ABREVIATURA(), JoinType.NORMAL);
		response.addField(ReciboNotaCred.FK().facturas().id().IDIFINANCEIRA(), JoinType.NORMAL);
		response.addField(ReciboNotaCred.FK().facturas().id().IDSERIE(), JoinType.NORMAL);
		response.addField(ReciboNotaCred.FK().facturas().id().NUMBERFACTURA(), JoinType.NORMAL);
		response.addField(ReciboNotaCred.FK().tableEntidades().NAMEENTIDAD(), JoinType.LEFT_OUTER_JOIN);
		response.addField(ReciboNotaCred.FK().tableJustificacao().DESCJUSTIF(), JoinType.LEFT_OUTER_JOIN);
		// instFin shows the institution abbreviation through a template, with no fallback to the
		// name.
		response.addCalculatedField("instFin", new TemplateFieldsCalc("${" + ReciboNotaCred.FK().ifinanceira().ABREVIATURA() + "}"));

		response.addSQLExpressionField("nrDocumento", "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'RN')", StandardBasicTypes.STRING, new String[] {
			"idifinanceira", ReciboNotaCred.FK().id().IDIFINANCEIRARECBNC(), "idserie", ReciboNotaCred.FK().id().IDSERIERECBNC(), "nr_documento", ReciboNotaCred.FK().id().NUMBERRECBNC() });
		response.addSQLExpressionField("nrDocumentoFatura", "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'F')", StandardBasicTypes.STRING, new String[] {
			"idifinanceira", ReciboNotaCred.FK().facturas().id().IDIFINANCEIRA(), "idserie", ReciboNotaCred.FK().facturas().id().IDSERIE(), "nr_documento", ReciboNotaCred.FK().facturas().id().NUMBERFACTURA() });
		response.addSQLExpressionField("estadoDocumento", "calc.desc_estado_doc({estado}, 'M')", StandardBasicTypes.STRING, new String[] { "estado", "estado" });

		response.addSQLExpressionField("total",
			"(select sum(nvl(total_ref, 0)) from vwrecibo_nota_cred_det where id_ifinanceira_recb_nc = {idifinanceira} and id_serie_recb_nc = {idserie} and nr_recb_nc = {nr_documento})",
			StandardBasicTypes.BIG_DECIMAL,
			new String[] { "idifinanceira", ReciboNotaCred.FK().id().IDIFINANCEIRARECBNC(), "idserie", ReciboNotaCred.FK().id().IDSERIERECBNC(), "nr_documento",
				ReciboNotaCred.FK().id().NUMBERRECBNC() });
		response.addCalculatedField("descTotal", new ValorMonetario("total"));
		response.addCalculatedField("idDocDigital", new AuthorizeDoc(context.getSession()));
		applyContaCorrenteFilter(context, response, ReciboNotaCred.FK().contascorrentes().NUMBERCONTA(), "E");
		response.addDefaultSort(new Sort(SortMode.ASCENDING, ReciboNotaCred.FK().id().IDIFINANCEIRARECBNC()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, ReciboNotaCred.FK().id().IDSERIERECBNC()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, ReciboNotaCred.FK().id().NUMBERRECBNC()));

		return response;
	}

	/**
	 * Refund grid of the account, with the refunded item's description. Returns null without an
	 * account.
	 */
	@OnAJAX("reembolso")
	public IJSONResponse getReembolsos() {
		JSONResponseDataSetGrid<Reembolso> response = null;

		if ((globalNumberConta == null) || (globalNumberConta == -1L)) {
			return response;
		}

		response = new JSONResponseDataSetGrid<Reembolso>(Reembolso.getDataSetInstance());
		response.setFields(Reembolso.Fields.values());
		response.addField(Reembolso.FK().id().IDIFINANCEIRA());
		response.addField(Reembolso.FK().id().IDSERIE());
		response.addField(Reembolso.FK().id().NUMBERREEMBOLSO());
		response.addField(Reembolso.FK().ifinanceira().IDIFINANCEIRA(), JoinType.NORMAL);
		response.addField(Reembolso.FK().ifinanceira().NOME(), JoinType.NORMAL);
		response.addField(Reembolso.FK().ifinanceira().ABREVIATURA(), JoinType.NORMAL);
		response.addField(Reembolso.FK().tableJustificacao().DESCJUSTIF(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Reembolso.FK().tableJustificacao().CODEJUSTIF());
		response.addField(Reembolso.FK().itemscc().DESCITEM(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Reembolso.FK().itemscc().id().ITEMCONTA());
		response.addCalculatedField("instFin", new NVL(Reembolso.FK().ifinanceira().ABREVIATURA(), Reembolso.FK().ifinanceira().NOME()));
		response.addSQLExpressionField("nrDocumento", "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'F')", StandardBasicTypes.STRING, new String[] {
			"idifinanceira", Reembolso.FK().id().IDIFINANCEIRA(), "idserie", Reembolso.FK().id().IDSERIE(), "nr_documento", Reembolso.FK().id().NUMBERREEMBOLSO() });
		response.addSQLExpressionField("estadoDocumento", "calc.desc_estado_doc({estado}, 'F')", StandardBasicTypes.STRING, new String[] { "estado", "estado" });

		// The total sums the reference-currency refund values of the detail lines, with null
		// counted as 0.
		response.addSQLExpressionField("total",
			"(select sum(nvl(vl_reemb_ref, 0)) from vwreembolso_det where id_ifinanceira = " + "{idifinanceira} " + "and id_serie = " + "{idserie}" + " and nr_reembolso = " + "{nr_documento}"
				+ ")", StandardBasicTypes.BIG_DECIMAL,
			new String[] { "idifinanceira", Reembolso.FK().id().IDIFINANCEIRA(), "idserie", Reembolso.FK().id().IDSERIE(), "nr_documento", Reembolso.FK().id().NUMBERREEMBOLSO() });
		response.addCalculatedField("descTotal", new ValorMonetario("total"));
		response.addCalculatedField("idDocDigital", new AuthorizeDoc(context.getSession()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Reembolso.FK().contascorrentes().NUMBERCONTA()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Reembolso.FK().id().IDIFINANCEIRA()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Reembolso.FK().id().IDSERIE()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Reembolso.FK().id().NUMBERREEMBOLSO()));
		applyContaCorrenteFilter(context, response, Reembolso.FK().contascorrentes().NUMBERCONTA(), "E");
		return response;
	}

	/**
	 * @return the alratro
	 */
	public ISIGESInstance getAlratro() {
		return alratro;
	}

	/**
	 * Passes null to CXARules.getInstance and the possibly null cached account to the type rule.
	 */
	public String getTipoContaCorrente() throws MissingContextException, RuleGroupException {
		return (String) CXARules.getInstance(null).getTipoContaCorrente(getContaCorrente()).getResult();
	}

	@OnAJAX("tiposPagamentos")
	public JSONResponseDataSetComboBox getTiposPagamentos() {
		JSONResponseDataSetComboBox<TableTippag> response = new JSONResponseDataSetComboBox<TableTippag>(TableTippag.getDataSetInstance(), "descTippag", false);
		response.addFilter(new Filter("codeLancManual", FilterType.EQUALS, "S"));
		response.addFilter(new Filter("codeTippag", FilterType.NOT_IN, "5,6"));
		response.setOrderByField("codeTippag");
		return response;
	}

	/**
	 * True when the account has at least one item whose itemFacturado is neither 'S' nor 'T'.
	 * False without an account.
	 */
	@OnAJAX("podeFaturar")
	public boolean podeFaturar() throws DataSetException {
		if (globalNumberConta != null) {
			return Itemscc.getDataSetInstance().query().equals(Itemscc.FK().id().NUMBERCONTA(), globalNumberConta.toString()).notIn("itemFacturado", "S,T")
				.count() > 0;
		}
		return false;
	}

	@OnAJAXSubmit("liquidarItemForm")
	public Boolean submitliquidarItemForm() throws DataSetException, ParseException, MissingContextException, RuleGroupException {

		// Parameters are read under their lower-case names prefixed with the form name, for
		// example 'liquidaritemformvalor'.
		Map<String, Object> params = context.getRequest().getParameters();

		boolean hasErrors = false;
		Date dataAtual = new Date();
		String tipoPagamento = (String) params.get("liquidaritemformtabletippag_codetippag");

		Date dataRecebimento = DateUtils.stringToSimpleDate((String) params.get("liquidaritemformdaterecebimento"));
		String referencia = (String) params.get("liquidaritemformdescreferencia");
		TableMeiosrecep meioRececao = null;
		String meioRececaoTemp = (String) params.get("liquidaritemformtablemeiosrecep_codemeiorecep");
		if (StringUtils.isNotBlank(meioRececaoTemp)) {
			meioRececao = (TableMeiosrecep) TableMeiosrecep.getDataSetInstance().get(meioRececaoTemp);
		}
		String contaBancaria = (String) params.get("liquidaritemformcontabanc_id");
		TableEntbanc entidadeBanc = null;
		String entidadeBancTemp = (String) params.get("liquidaritemformtableentbanc_codeentbanc");
		if (StringUtils.isNotEmpty(entidadeBancTemp)) {
			entidadeBanc = (TableEntbanc) TableEntbanc.getDataSetInstance().get(entidadeBancTemp);
		}
		TableBalcao balcao = null;
		String balcaoTemp = (String) params.get("liquidaritemformtablebalcao_codebalcao");
		if (StringUtils.isNotBlank(balcaoTemp)) {
			balcao = (TableBalcao) TableBalcao.getDataSetInstance().get(balcaoTemp);
		}
		String itemcontaliquidar = (String) params.get("liquidaritemformitemconta");
		String ifinanceira = (String) params.get("liquidaritemformifinanceira");
		// The value must be present and numeric, or the BigDecimal constructor throws.
		BigDecimal valor = new BigDecimal((String) params.get("liquidaritemformvalor"));
		// The currency is always code '2'; it is not read from the form.
		TableMoedas moeda = (TableMoedas) TableMoedas.getDataSetInstance().get("2");

		// The rule creates the payment for the item and institution given as text.
		RuleResult<String> result = CXARules.getInstance(alratro).inserirRecebimento(globalNumberConta, itemcontaliquidar, null, dataRecebimento, valor, referencia, tipoPagamento,
			contaBancaria, true, null, null, false, null, ifinanceira);
		if (result.isSuccess()) {
			// The payment just created is taken to be the account's highest-numbered one. A second
			// update then sets its reception means, bank entity and branch, which the rule call
			// did not receive.
			Recebimentos ultRecebimento = (Recebimentos) Recebimentos.getDataSetInstance().query().equals(Recebimentos.FK().id().NUMBERCONTA(), globalNumberConta.toString())
				.sortBy(Recebimentos.FK().id().NUMBERRECEBIMENTO(), SortMode.DESCENDING).singleValue();
			ultRecebimento.setTableMeiosrecep(meioRececao);
			ultRecebimento.setTableEntbanc(entidadeBanc);
			ultRecebimento.setTableBalcao(balcao);
			ultRecebimento = (Recebimentos) Recebimentos.getDataSetInstance().update(ultRecebimento);

			return true;
		} else {
			hasErrors = true;

			// On failure, the rule's own message is wrapped in HTML with the localized prefix and
			// thrown, so the form shows both.
			throw new RuleGroupException("</br><br/>" + (String) messages.get("mensagemErroLiquidarItem") + " <br/> <b>" + result.getException().getMessage() + "</b>");
		}

	}

	/**
	 * Returns the balance and debt HTML again so the page can refresh it after a change.
	 */
	@OnAJAX("updateStatus")
	public String updateStatus() throws DataSetException, ConfigurationException {
		return getContaStatusHTML();
	}
}
