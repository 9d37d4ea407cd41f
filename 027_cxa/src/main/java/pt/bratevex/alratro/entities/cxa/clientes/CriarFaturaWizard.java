/*
 * Lets a user pick uninvoiced items of one current account in a grid and then invoice them in a
 * background process. The grid method lists the account's open items with values computed in the
 * database and in Java. The selection handler reloads each selected item, requires that all share
 * one financial institution, flags items with a contribution percentage above zero, and stores the
 * result in the session. The series grid and the process run both read that stored context, so the
 * selection step must run before them. The process run shows the billed party, then calls the
 * invoicing rule inside a transaction. A globalNumberConta of null or -1 means no account is
 * selected.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.data.cxa.ItemsccId;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Faturar Itens", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Faturar Itens")
@View(target = "cxa/clientes/CriarFaturaWizard.jsp")
@Callback
public class CriarFaturaWizard extends AbstractALRATROStage implements IRunProcessStage {

	/**
	 * Key for the InnerContext in the session. It is a constant, so every instance of this stage
	 * in the same session shares one slot, and a new selection replaces the previous one.
	 */
	private static final String		CRIAR_FATURA_CONTEXT_DATA_SESSION	= "CXA_CRIAR_CRIAR_FATURA_CONTEXT_DATA_SESSION";
	/**
	 * Series id passed unchanged to criarFatura. It has no default, so it stays null when the
	 * request does not send it.
	 */
	@Parameter
	protected Long					IDSerie;

	/**
	 * The request value is only a starting point. executeProcessRun sets it to false for accounts
	 * whose type is neither 'A' nor 'C', and otherwise ANDs it with the stored flag for
	 * contributed items.
	 */
	@Parameter(defaultValue = "true")
	protected Boolean				considerarFaturasEntidade;

	/**
	 * Rule group cache, filled on the first getCxaRules call and reused for the rest of this stage
	 * instance.
	 */
	protected CXARules				cxaRules							= null;

	/**
	 * Errors from binding the request parameters. startProcess starts the process only when this
	 * holds none.
	 */
	@InjectParameterErrors
	protected ParameterErrors		parameterErrors;

	@Inject
	protected IRulesManager			rulesManager;

	/**
	 * SQL DECODE template whose {placeholders} the callers bind to item and account columns. Items
	 * with a total of 0 give 0. For account type 'A', item types 'P' and 'M' call the same
	 * function, 'E' calls another, and other item types give 0. For type 'C', only item type 'E'
	 * calls a function. Any other account type gives 0. Example: a 'C' account with a 'P' item of
	 * total 50 gives 0. The grid and the selection query both bind it as PERC_COMP, so the grid
	 * column and the stored flag come from one formula.
	 */
	private static String getPercentagemCompSqlString() {

		return "DECODE({itemValorTotal}, 0, 0, "
				+ "DECODE({contaType}, 'A', DECODE({itemType},\n"
				+ "     'P', MANU_CSE.DEVOLVE_ENTID_ALU_PERC_PROP({itemLetivoAlu},{contaCurso},{contaAluno}),\n"
				+ "     'E', MANU_CSE.DEVOLVE_ENTID_ALU_PERC_EMOL({itemLetivoAlu},{contaCurso},{contaAluno}),\n"
				+ "     'M', MANU_CSE.DEVOLVE_ENTID_ALU_PERC_PROP({itemLetivoAlu},{contaCurso},{contaAluno}),\n"
				+ "     0),\n"
				+ " 'C', DECODE({itemType}, \n"
				+ "     'E', MANU_CSS.DEVOLVE_ENTID_CAND_PERC_EMOL({contaLectivoCand},{contaCandidato}),\n" + "     0),\n"
				+ " 0))";
	}

	/**
	 * Fills the panel shown before the process runs with the holder's name, NIF, address and
	 * postal code. Each value comes from its own query on globalNumberConta. An exception in any
	 * lookup is printed, and the lines added before it stay in the panel.
	 */
	@Override
	public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker) throws ServerProcessWrapperException {
		// Cabeçalho com os dados de quem está a ser faturado
		worker.setParametersTitle(messages.get("itemSelecionadoAFaturar"));
		try {
			// informacao de quem vai ser faturado
			worker.addParameter(messages.get("nomeResumo"), getItemFaturarNome());
			worker.addParameter(messages.get("nifResumo"), getItemFaturarNIF());
			worker.addParameter(messages.get("moradaResumo"), getItemFaturarMorada());
			worker.addParameter(messages.get("cpResumo"), getItemFaturarCodPostal());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Invoices the stored selection. Without a stored context it fails before any database work.
	 * Otherwise it takes the account from the first item, turns the items into a list of ITEMCONTA
	 * numbers, and settles the entity-invoice flag. It then calls criarFatura inside a transaction
	 * and reports the outcome to the worker: panel, log lines, result count, and ended or failed
	 * status.
	 */
	@Override
	public void executeProcessRun(GenericServerProcessWorker worker) {
		worker.setActionDescription(messages.get("analisarDados"));

		InnerContext ctxData = getInnerContext();
		if (ctxData == null || CollectionUtils.isEmpty(ctxData.itensSelecionados)) {
			worker.incrementErrorCount();
			worker.addLogLine(messages.get("mensagemErroSemItens"));
			worker.setProcessFailed();
			return;
		}

		// The progress total is the number of selected items.
		worker.setTotal(ctxData.itensSelecionados.size());

		// Only the first item's account number is passed to the rule, together with the item
		// numbers of all selected items.
		String numConta = ctxData.itensSelecionados.get(0).getContascorrentesId().toString();

		if (StringUtils.isBlank(numConta)) {
			worker.incrementErrorCount();
			worker.addLogLine(messages.get("mensagemErroII"));
			worker.setProcessFailed();
			return;
		}

		// Convert para uma lista com os id dos itens seleccionados
		List<Long> listaItensConta = CollectionUtils.toListFromBeansAsType(Itemscc.FK().id().ITEMCONTA(), ctxData.itensSelecionados,
				Long.class);

		// valida que se a conta corrente não pertence a aluno ou candidato, não tenta
		// considerar faturas de entidade
		if (!isIsAlunoOuCandidato())
			considerarFaturasEntidade = false;
		else
			considerarFaturasEntidade = considerarFaturasEntidade && ctxData.temItensComparticipados;

		// Before this block the entity-invoice flag is settled. It is false unless the account
		// belongs to a student or candidate, and then it stays true only if the request allowed it
		// and some selected item has PERC_COMP above zero.
		try // transacção start
		{
			// The return value tells whether a transaction was already open. When it was, the
			// commit and rollback below are skipped and left to whoever opened it.
			boolean wasActive = ALRATROFactory.openTransaction(null);

			alratro.getSession().beginTransaction();
			// Arguments: the account number parsed back to Long, every selected ITEMCONTA, the
			// chosen series and the settled entity-invoice flag.
			RuleResult<Boolean> result = getCxaRules().criarFatura(Long.valueOf(numConta), listaItensConta, IDSerie,
					considerarFaturasEntidade);

			// Success commits (if this call opened the transaction) and then writes the report.
			// Failure rolls back under the same condition and marks the process failed without
			// listing the items.
			if (result.isSuccess()) {
				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().commit();

				worker.addParameter(messages.get("criarFaturaItens"), String.valueOf(listaItensConta));

				// One line per item with its description, automatic date and total, ending in an
				// HTML break because the text is shown in the page panel. Null entries are
				// skipped.
				StringBuilder itens = new StringBuilder();
				worker.addLogLine("Total itens associados: " + ctxData.itensSelecionados.size());

				for (Itemscc item : ctxData.itensSelecionados) {
					if (item == null)
						continue;

					itens.append(
							" --» " + item.getDescItem() + "  data: " + item.getDateAutomatica() + "  valor: " +
									item.getVlTotal() + "EUR<br/>\n");
				}

				worker.addParameter("Itens associados", itens.toString());
				worker.addLogLine(messages.get("totalItensFaturar") + ": " + ctxData.itensSelecionados.size());
				// The reported total is the size of the selection, not a count returned by the
				// rule.
				worker.addResultItem(messages.get("totalItensFaturados"), Long.valueOf(ctxData.itensSelecionados.size()));
				worker.setProcessEnded();
			} else {
				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().rollback();

				worker.addLogLine(messages.get("mensagemErroI"));
				worker.setProcessFailed();
			}
		} catch (Exception e) {
			// An exception rolls back the stage session's transaction without checking wasActive.
			// The message is translated into the context language by HibernateUtil.getMessage
			// before it is logged.
			if (alratro.getSession() != null) {
				alratro.getSession().getTransaction().rollback();
			}

			worker.incrementErrorCount();
			worker.addLogLine(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
			worker.setProcessFailed();
		} // transacção end

		// Runs after the try block, so the grid selection is cleared after success, rule failure
		// or exception. The two early returns above keep it. The session InnerContext is not
		// removed here.
		GridSelectionHandler.getSelectionHandler(context.getSession(), context.getStage(), "itensContaAFaturar").clearSelection(context);
	}

	/**
	 * Loads the account for globalNumberConta. Null or -1 gives null, which isIsAlunoOuCandidato
	 * treats as neither a student nor a candidate.
	 */
	public Contascorrentes getContaCorrente() {
		if (globalNumberConta != null && (globalNumberConta.longValue() != -1))
			return Contascorrentes.getInstance(globalNumberConta);

		return null;

	}

	/**
	 * This is created lazily once per stage instance and bound to the current ALRATRO instance.
	 */
	public CXARules getCxaRules() throws TooManyContextParamsException, MissingContextException, RuleGroupException {
		// The rule group is requested with the ALRATRO instance as its only context parameter.
		if (cxaRules == null)
			cxaRules = (CXARules) rulesManager.getRuleGroupInstance(CXARules.class, new Object[] { getAlratro() });
		return cxaRules;
	}

	/**
	 * Returns the negation of the rule's success, so true means verificarDadosValidos reported the
	 * account's data as not valid.
	 */
	public boolean getDadosValidos() throws MissingContextException, RuleGroupException {
		return !CXARules.getInstance(alratro).verificarDadosValidos(globalNumberConta).isSuccess();
	}

	/**
	 * Null until itensSelecionados has stored a selection in this session.
	 */
	private InnerContext getInnerContext() {
		return (InnerContext) context.getSession().getAttribute(CRIAR_FATURA_CONTEXT_DATA_SESSION);
	}

	/**
	 * Selects only the account number and the holder's three postal fields. It formats them as
	 * "code-subcode description", e.g. code 1000, subcode 205 and description LISBOA give
	 * "1000-205 LISBOA". With no account or no matching row it returns "".
	 */
	public String getItemFaturarCodPostal() throws DataSetException {
		String result = "";

		if (globalNumberConta != null && (globalNumberConta.longValue() != -1)) {
			Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query()
					.addField("numberConta").addField(
							Contascorrentes.FK().individuo().tablePostaisByIndividuoCodPostalFk().id().CODEPOSTAL()).addField(
							Contascorrentes.FK().individuo().tablePostaisByIndividuoCodPostalFk().id().CODESUBCOD()).addField(
							Contascorrentes.FK().individuo().tablePostaisByIndividuoCodPostalFk().DESCPOSTAL()).equals(
							"numberConta", globalNumberConta.toString()).singleValue();

			if (contascorrentes != null) {
				Long codePostal = contascorrentes.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodePostal();
				Long subCodePostal = contascorrentes.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodeSubcod();
				String complementoCodePostal = contascorrentes.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getDescPostal();
				result = codePostal + "-" + subCodePostal + " " + complementoCodePostal;
			}
		}

		return result;
	}

	/**
	 * Same single-row query pattern, fetching only the holder's address. It gives null when there
	 * is no account or no row.
	 */
	public String getItemFaturarMorada() throws DataSetException {
		if (globalNumberConta != null && (globalNumberConta.longValue() != -1)) {
			Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query().addField(
					"numberConta").addField(Contascorrentes.FK().individuo().DESCMORADA()).equals(
					"numberConta", globalNumberConta.toString()).singleValue();

			// If no account matches there is no address, as the postal-code method gives "".
			return contascorrentes != null ? contascorrentes.getIndividuo().getDescMorada() : null;
		}

		return null;
	}

	/**
	 * Fetches the holder's NUMBERCONTRIBUINTE the same way. It gives null when there is no account
	 * or no row.
	 */
	public String getItemFaturarNIF() throws DataSetException {
		if (globalNumberConta != null && (globalNumberConta.longValue() != -1)) {
			Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query().addField(
					"numberConta").addField(Contascorrentes.FK().individuo().NUMBERCONTRIBUINTE()).equals(
					"numberConta", globalNumberConta.toString()).singleValue();

			return contascorrentes != null ? contascorrentes.getIndividuo().getNumberContribuinte() : null;
		}

		return null;
	}

	/**
	 * Fetches the holder's full name with the same query. Unlike the three methods above, it reads
	 * the individual from the result without testing it for null.
	 */
	public String getItemFaturarNome() throws DataSetException, ConfigurationException {
		if (globalNumberConta != null && (globalNumberConta.longValue() != -1)) {
			Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query().addField(
					"numberConta").addField(Contascorrentes.FK().individuo().NAMECOMPLETO()).equals(
					"numberConta", globalNumberConta.toString()).singleValue();

			return contascorrentes.getIndividuo().getNameCompleto();
		}

		return null;
	}

	/**
	 * Lists document series usable for the stored institution and returns null when no context or
	 * institution is stored. A row qualifies if it belongs to that institution, or to a
	 * destination institution that FUSAO_IFINANCEIRA lists with it as origin. It must also be of
	 * document type 'F', match the RIC mode in CONFIG_CXA, be valid today, have numbers left, and
	 * have a series type other than 'I'.
	 */
	@OnAJAX("itemMultiplasSeries")
	public IJSONResponse getItemMultiplasSeries() throws DataSetException {
		InnerContext ctxData = getInnerContext();
		if (ctxData == null)
			return null;

		if (ctxData.instituicaoFinanceira != null) {
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ID_IFINANCEIRA, ID_SERIE, SERIE, DS_SERIE,\n");
			sql.append("       TO_CHAR(DT_INICIAL, 'DD-MM-YYYY') DT_INICIAL,\n");
			sql.append("       TO_CHAR(DT_FINAL, 'DD-MM-YYYY') DT_FINAL,\n");
			// When no document has been issued yet, the last number shown falls back to the lower
			// limit.
			sql.append("       NVL(NR_ULT_DOC, LIM_INFERIOR) NR_ULT_DOC,\n");
			sql.append("       TO_CHAR(DT_ULT_DOC, 'DD-MM-YYYY HH24:MI:SS') DT_ULT_DOC,\n");
			sql.append("       TIPO_SERIE, MANU_CXA.DEVOLVE_DS_TIPO_SERIE(TIPO_SERIE) DS_TIPO_SERIE, SERIE_RIC\n");
			sql.append("FROM   NUMERACAO_DOC\n");
			sql.append("WHERE (ID_IFINANCEIRA = " + ctxData.instituicaoFinanceira + " OR\n");
			sql.append("       ID_IFINANCEIRA IN (SELECT ID_IF_DST\n");
			sql.append("                          FROM   FUSAO_IFINANCEIRA\n");
			sql.append("                          WHERE  ID_IF_ORG = " + ctxData.instituicaoFinanceira + "))\n");
			sql.append("  AND    TIPO_DOC       = 'F'\n");
			sql.append("  AND    SERIE_RIC      = (SELECT INST_MODO_RIC FROM CONFIG_CXA)\n");
			// An open-ended series (DT_FINAL null) counts as valid from DT_INICIAL onward.
			sql.append("  AND    TRUNC(SYSDATE) BETWEEN DT_INICIAL AND NVL(DT_FINAL, TRUNC(SYSDATE))\n");
			// Keeps series with numbers left, e.g. last 40 and upper limit 99 passes, while last
			// 99 and limit 99 fails. With no upper limit the right side becomes last+1, so the row
			// passes; with neither value it is 0 < 1.
			sql.append("  AND    NVL(NR_ULT_DOC, 0) < NVL(LIM_SUPERIOR, NVL(NR_ULT_DOC, 0)+1)\n");
			sql.append("  AND    TIPO_SERIE <> 'I'\n");

			// The institution's own series come first (0 before 1), then series type P, then S,
			// then the rest. Ties go to the highest ID_SERIE, then the earliest start date.
			sql.append("ORDER BY DECODE(ID_IFINANCEIRA, " + ctxData.instituicaoFinanceira +
					", 0, 1), DECODE(TIPO_SERIE, 'P', 'A', 'S', 'B', 'C'), ID_SERIE DESC, DT_INICIAL ");

			// Oracle dialect because the query uses DECODE, NVL, TO_CHAR, TRUNC and SYSDATE.
			SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
			JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);
			response.setHandleRESTActions(true, true, true, true, null);

			// These names must match the SELECT aliases above for the grid to find the columns.
			String fields[] = new String[] { "ID_IFINANCEIRA", "ID_SERIE", "SERIE", "DS_SERIE", "DT_INICIAL", "DT_FINAL", "NR_ULT_DOC",
					"DT_ULT_DOC", "TIPO_SERIE", "DS_TIPO_SERIE", "SERIE_RIC" };
			response.setFields(fields);

			return response;
		}

		return null;
	}

	@SuppressWarnings({ "unchecked" })
	@OnAJAX("itensContaAFaturar")
	public IJSONResponse getItensContaAFaturar() {
		JSONResponseDataSetGrid<Itemscc> response = null;

		if (globalNumberConta != null && (globalNumberConta.longValue() != -1)) {
			response = new JSONResponseDataSetGrid<Itemscc>(Itemscc.getDataSetInstance());
			response.setHandleRESTActions(true, false, true, true);
			response.setFields(Itemscc.Fields.values());
			response.addFields(Itemscc.FK().id(), ItemsccId.Fields.values());
			response.addField("descItem");
			response.addField(Itemscc.FK().DESCITEM());
			response.addField(Itemscc.FK().tableMoedas().CODEMOEDA());
			response.addField(Itemscc.FK().tableIvas().CODEIVA());
			response.addField(Itemscc.FK().ifinanceira().IDIFINANCEIRA());
			response.addField(Itemscc.FK().ifinanceira().ABREVIATURA());
			response.addField(Itemscc.FK().tableLectivoByCdLectAlu().CODELECTIVO());
			response.addField(Itemscc.FK().contascorrentes().CCTYPE());

			// Placeholder bindings follow the template as name/field pairs, e.g. {numberConta} is
			// bound to the account's NUMBERCONTA and {itemConta} to the item's ITEMCONTA.
			response.addSQLExpressionField("itemEmDivida", "MANU_CXA.ITEM_DIVIDA({numberConta}, {itemConta})",
					StandardBasicTypes.STRING, "numberConta", Itemscc.FK().contascorrentes().NUMBERCONTA(), "itemConta",
					Itemscc.FK().id().ITEMCONTA());
			response.addSQLExpressionField("estadoFaturado", "MANU_CXA.DEVOLVE_DS_ITEM_FACTURADO({itemFaturado})",
					StandardBasicTypes.STRING, "itemFaturado", "itemFacturado");
			response.addSQLExpressionField("descTipoItem", "MANU_CXA.TIPO_ITEMCC({tipoItem})",
					StandardBasicTypes.STRING, "tipoItem", "codeTipoItem");
			response.addSQLExpressionField("valorReferencia", "MANU_CXA.CONVERTE_MOEDA_REF({valor}, {moeda}, {data})",
					StandardBasicTypes.BIG_DECIMAL, "valor", "vlTotal", "moeda",
					Itemscc.FK().tableMoedas().CODEMOEDA(), "data", "dateAutomatica");
			// Formats the valorReferencia expression added just above for display.
			response.addCalculatedField("descValor", new ValorMonetario("valorReferencia"));
			// Amount still open in the reference currency: the converted total minus what has been
			// paid, e.g. 100 converted and 30 paid gives 70.
			response.addSQLExpressionField("valorPorLiquidar",
					"MANU_CXA.CONVERTE_MOEDA_REF({valor}, {moeda}, {data}) - MANU_CXA.VALOR_PAGO_REF({numberConta}, {itemConta})",
					StandardBasicTypes.BIG_DECIMAL, "valor", "vlTotal", "moeda",
					Itemscc.FK().tableMoedas().CODEMOEDA(), "data", "dateAutomatica", "numberConta",
					Itemscc.FK().contascorrentes().NUMBERCONTA(), "itemConta", Itemscc.FK().id().ITEMCONTA());
			response.addCalculatedField("descValorPorLiquidar", new ValorMonetario("valorPorLiquidar"));
			response.addSQLExpressionField("dataProrrogacao",
					"MANU_CXA.DATA_PRORROGACAO_ITEM({numberConta}, {produto}, {tipoItem}, {dataVencimento}, {itemConta})",
					StandardBasicTypes.DATE, "numberConta", Itemscc.FK().contascorrentes().NUMBERCONTA(), "produto",
					"codeProduto", "tipoItem", "codeTipoItem",
					"dataVencimento", "dateVencimento", "itemConta", Itemscc.FK().id().ITEMCONTA());
			response.addSQLExpressionField(
					"referenciaMB",
					"CALC_REFERENCIASMB.REFERENCIAMB({ifinanceira}, {numberConta}, {itemConta}, 'S')",
					StandardBasicTypes.STRING, "ifinanceira", Itemscc.FK().ifinanceira().IDIFINANCEIRA(), "numberConta",
					Itemscc.FK().contascorrentes().NUMBERCONTA(), "itemConta", Itemscc.FK().id().ITEMCONTA());

			response.addSQLExpressionField("planoPagto", "MANU_CXA.DEVOLVE_PPAGTO_ITEM({numberConta}, {itemConta})",
					StandardBasicTypes.STRING, "numberConta", Itemscc.FK().contascorrentes().NUMBERCONTA(), "itemConta",
					Itemscc.FK().id().ITEMCONTA());

			// Same PERC_COMP expression and bindings as the selection query, so temComparticipacao
			// matches the flag stored on selection.
			response.addSQLExpressionField("PERC_COMP", getPercentagemCompSqlString(),
					StandardBasicTypes.BIG_DECIMAL, "itemValorTotal", "vlTotal", "contaType",
					Itemscc.FK().contascorrentes().CCTYPE(), "itemType", "codeTipoItem", "itemLetivoAlu",
					Itemscc.FK().tableLectivoByCdLectAlu().CODELECTIVO(), "contaCurso",
					Itemscc.FK().contascorrentes().alunos().id().CODECURSO(), "contaAluno",
					Itemscc.FK().contascorrentes().alunos().id().CODEALUNO(), "contaLectivoCand",
					Itemscc.FK().contascorrentes().candidatos().id().CODELECTIVO(), "contaCandidato",
					Itemscc.FK().contascorrentes().candidatos().id().CODECANDIDATO());

			response.addCalculatedField("anoLetivo", new AnoLectivoCalcField(Itemscc.FK()
					.tableLectivoByCdLectAlu().CODELECTIVO()));

			// Maps the origin type codes "0" to "7" to translated labels, plus one more entry
			// labelled manual. Codes not in the map are left to Decode.
			Map<String, String> tiposOrigem = new HashMap<String, String>();
			tiposOrigem.put("0", messages.get("inscricaoEpocaAvaliacao"));
			tiposOrigem.put("1", messages.get("cursoCandidatura"));
			tiposOrigem.put("2", messages.get("grupoPreRequisitos"));
			tiposOrigem.put("3", messages.get("reuisicaoDocumento"));
			tiposOrigem.put("4", messages.get("registoRequerimento"));
			tiposOrigem.put("5", messages.get("pedidoRequisicaoDocumentos"));
			tiposOrigem.put("6", messages.get("temaPreRequisito"));
			tiposOrigem.put("7", messages.get("pedidoCreditacaoDegree"));
			tiposOrigem.put("", messages.get("manual"));

			response.addCalculatedField("descTipoOrigem", new Decode("tipoIdOrigem", tiposOrigem));

			// Yields "TRUE" when PERC_COMP is above zero and "FALSE" otherwise, e.g. 25 gives TRUE
			// and 0 gives FALSE. Sorting on this column sorts by PERC_COMP.
			response.addCalculatedField("temComparticipacao", new AbstractCalcField() {

				@Override
				public String getOrderByField() {

					return "PERC_COMP";
				}

				@Override
				public String getValue(Object record, String calcFieldID) throws ConfigurationException {
					Itemscc r = (Itemscc) record;

					return ((BigDecimal) r.getAttribute("PERC_COMP")).compareTo(BigDecimal.ZERO) > 0 ? "TRUE"
							: "FALSE";
				}
			});

			// A left outer join keeps items that have no CdLectAlu academic year instead of
			// dropping them.
			response.addJoin(Itemscc.FK().tableLectivoByCdLectAlu(), JoinType.LEFT_OUTER_JOIN);

			// Keeps items that are not invoiced, not cancelled and not of type A or J. It also
			// drops items whose adjustment item's description starts with "acerto" in any letter
			// case; items with no adjustment item are kept.
			response.addFilter(new Filter("itemFacturado", FilterType.EQUALS, "N"));
			response.addFilter(new Filter("codeAnulado", FilterType.EQUALS, "N"));
			response.addFilter(new Filter("codeTipoItem", FilterType.NOT_IN, "A,J"));
			response.addFilter(new Filter(
					FilterType.SQL,
					"((this_.ITEM_ACERTO IS NULL) OR (this_.ITEM_ACERTO IS NOT NULL AND LOWER(MANU_CXA.DESC_ITEMCC(this_.NR_CONTA, this_.ITEM_ACERTO)) NOT LIKE 'acerto%'))"));

			applyContaCorrenteFilter(context, response, Itemscc.FK().contascorrentes().NUMBERCONTA(), "P");

			// Default order: by account, then highest item number first.
			response.addDefaultSort(new Sort(SortMode.ASCENDING, Itemscc.FK().id().NUMBERCONTA()));
			response.addDefaultSort(new Sort(SortMode.DESCENDING, Itemscc.FK().id().ITEMCONTA()));
		}

		return response;
	}

	public ISIGESInstance getAlratro() {
		return alratro;
	}

	/**
	 * @return true if the current account belongs to a student or a candidate
	 */
	public boolean isIsAlunoOuCandidato() {
		// True only for account types 'C' and 'A'. A missing account gives false.
		boolean isAluno = false;
		Contascorrentes conta = getContaCorrente();
		if ((conta != null) && ((conta.getCcType().compareTo('C') == 0) || (conta.getCcType().compareTo('A') == 0))) {
			isAluno = true;
		}
		return isAluno;
	}

	/**
	 * Handles the grid selection. It reloads every selected item, stops at the first missing item
	 * or the first item from a different financial institution, and reports problems as errorTitle
	 * and errorMsg items. The InnerContext is written only when every item passes, so any failed
	 * check leaves an earlier stored selection in place.
	 */
	@OnAJAX("itensSelecionados")
	public JSONResponse itensSelecionados() {
		JSONResponse response = new JSONResponse(true);

		try {
			GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(context.getSession(),
					context.getStage(), "itensContaAFaturar");

			@SuppressWarnings("unchecked")
			List<String> idsSelecionados = selectionHandler.getSelectedRecordsIDList();

			if (CollectionUtils.isEmpty(idsSelecionados)) {
				response.addItem("errorTitle", messages.get("dadosEmFalta"));
				response.addItem("errorMsg", messages.get("escolhaUmItem"));
				return response;
			}

			Long codInstituic = null;
			List<Itemscc> itensSelecionados = new ArrayList<Itemscc>();

			boolean podeTerItensComp = isIsAlunoOuCandidato();
			boolean temItensComparticipados = false;
			for (String id : idsSelecionados) {
				// Selection ids have the form "NUMBERCONTA:ITEMCONTA", e.g. "1234:7" selects item
				// 7 of account 1234.
				String[] idParts = id.split(":");

				// Besides the key and item fields, this loads ENTIDADE (0 for zero-total items,
				// otherwise a value from a database function chosen by account type 'A' or 'C')
				// and PERC_COMP from the shared template.
				Itemscc item = (Itemscc) Itemscc
						.getDataSetInstance()
						.query()
						.addFields(Itemscc.FK().id(), ItemsccId.Fields.values())
						.addFields(Itemscc.Fields.values())
						.addFields(new String[] { Itemscc.FK().contascorrentes().NUMBERCONTA(),
								Itemscc.FK().contascorrentes().CCTYPE() })
						.addSQLExpressionField("ENTIDADE",
								"DECODE({itemValorTotal}, 0, 0, DECODE({contaType}, 'A', MANU_CSE.DEVOLVE_ENTID_ALU({itemLectivoAluno}, {contaCurso}, {contaAluno}), 'C', MANU_CSS.DEVOLVE_ENTID_CAND({contaLectivoCand}, {contaCandidato})))",
								StandardBasicTypes.LONG, "itemValorTotal", "vlTotal", "contaType",
								Itemscc.FK().contascorrentes().CCTYPE(), "itemLectivoAluno",
								Itemscc.FK().tableLectivoByCdLectAlu().CODELECTIVO(), "contaCurso",
								Itemscc.FK().contascorrentes().alunos().id().CODECURSO(), "contaAluno",
								Itemscc.FK().contascorrentes().alunos().id().CODEALUNO(), "contaLectivoCand",
								Itemscc.FK().contascorrentes().candidatos().id().CODELECTIVO(), "contaCandidato",
								Itemscc.FK().contascorrentes().candidatos().id().CODECANDIDATO())
						.addSQLExpressionField("PERC_COMP", getPercentagemCompSqlString(),
								StandardBasicTypes.BIG_DECIMAL,

								"itemValorTotal", "vlTotal", "contaType",
								Itemscc.FK().contascorrentes().CCTYPE(), "itemType", "codeTipoItem",

								"itemLetivoAlu", Itemscc.FK().tableLectivoByCdLectAlu().CODELECTIVO(), "contaCurso",
								Itemscc.FK().contascorrentes().alunos().id().CODECURSO(), "contaAluno",
								Itemscc.FK().contascorrentes().alunos().id().CODEALUNO(), "contaLectivoCand",
								Itemscc.FK().contascorrentes().candidatos().id().CODELECTIVO(), "contaCandidato",
								Itemscc.FK().contascorrentes().candidatos().id().CODECANDIDATO())
						.equals(Itemscc.FK().id().NUMBERCONTA(), idParts[0])
						.equals(Itemscc.FK().id().ITEMCONTA(), idParts[1]).singleValue();

				if (item == null) {
					response.addItem("errorTitle", messages.get("erroTitleItemSelecionadoNaoEncontrado"));
					response.addItem("errorMsg", messages.get("erroItemSelecionadoNaoEncontrado"));
					return response;
				}

				// The first item fixes the institution, and any later item with another one
				// aborts. E.g. institutions 3, 3 and 5 stop at the third item with no context
				// stored.
				if (codInstituic == null) {
					codInstituic = item.getIfinanceiraId();
				} else if (!codInstituic.equals(item.getIfinanceiraId())) {
					response.addItem("errorTitle", messages.get("titleMessageBox"));
					response.addItem("errorMsg", messages.get("instituicaoFinanceiraDiferentes"));
					return response;
				}

				itensSelecionados.add(item);

				// The contribution flag can only be set for student or candidate accounts, and
				// only by an item with PERC_COMP above zero.
				if (podeTerItensComp
						&& ((BigDecimal) item.getAttribute("PERC_COMP")).compareTo(BigDecimal.ZERO) > 0) {
					temItensComparticipados = true;
				}
			}

			// Replaces any context stored by an earlier selection in this session.
			context.getSession().addAttribute(CRIAR_FATURA_CONTEXT_DATA_SESSION,
					new InnerContext(itensSelecionados, codInstituic, temItensComparticipados));
		} catch (Exception e) {
			e.printStackTrace();
			response.addItem("errorTitle", messages.get("titleMessageBox"));
			response.addItem("errorMsg", messages.get("erroDesconhecido"));
		}

		return response;
	}

	/**
	 * Starts the invoicing process when the submitted parameters bound without errors and returns
	 * its running instance; otherwise it returns null.
	 */
	@OnAJAXSubmit("criarFaturaWizardProcess")
	public ServerProcessResult startProcess() throws DataSetException {
		if (!parameterErrors.hasErrors()) {
			return ServerProcessResult.getRunningInstance(this);
		}
		return null;
	}

	/**
	 * Session snapshot of one validated selection. The series grid reads the shared institution,
	 * and the process run reads the items and the contribution flag. The constructor sets all
	 * three fields.
	 */
	private static class InnerContext {

		public Long			instituicaoFinanceira;
		public List<Itemscc>	itensSelecionados;
		public boolean temItensComparticipados;

		public InnerContext(List<Itemscc> itensSelecionados, Long instituicaoFinanceira, boolean temItensComparticipados) {

			this.itensSelecionados = itensSelecionados;
			this.instituicaoFinanceira = instituicaoFinanceira;
			this.temItensComparticipados = temItensComparticipados;
		}
	}
}
