/*
 * Shows and edits one receipt (Recebimentos), chosen by account number and receipt number. execute
 * loads the receipt into beanParameter. Three AJAX handlers then serve the page: one builds the
 * grid of the receipt's items with values computed in SQL, one loads the form bean and adds flags
 * that say whether the receipt may be altered or rectified, and the form submit merges the edits
 * into the stored row inside a transaction. The nested calc field runs one batch query in
 * prepareData and then, row by row, turns each item's invoices into links.
 */
package pt.bratevex.alratro.entities.cxa.documentos;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.DetalhesFactura;
import pt.bratevex.alratro.model.data.cxa.GuiasDeposito;
import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.data.cxa.RecebItems;
import pt.bratevex.alratro.model.data.cxa.RecebItemsId;
import pt.bratevex.alratro.model.data.cxa.Recebimentos;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Stage behind the receipt detail page. globalNumberConta, context, messages, rulesManager and
 * alratro are used here but declared in AbstractGerarDocumentoFinanceiro.
 */
@StageDefinition(name = "Lista de Detalhes do Documento", service = "CXADocumentosService")
@BusinessNode(name = "AlraTro BO/CXA/Documentos/Detalhes do documento (Recebimentos)")
@View(target = "cxa/documentos/ListaDetalhesRecebimentos.jsp")
@Callback
public class ListaDetalhesRecebimentos extends AbstractGerarDocumentoFinanceiro {

	/**
	 * Bound to the form "detalheRecebimentosForm". execute fills it from the database, and the
	 * submit handler reads its id (account and receipt number) to find the stored row.
	 */
	@ParameterBean(linkToForm = "detalheRecebimentosForm")
	protected Recebimentos beanParameter;

	/**
	 * Request-scoped account number, read only by execute. The items grid filters on the inherited
	 * globalNumberConta instead.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long numberConta;
	/**
	 * Created on first use by getCxaRules and then reused for the life of this stage instance.
	 */
	protected CXARules cxaRules = null;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long numberRecebimento;

	/**
	 * Binding errors for the submitted form; the submit handler does nothing and returns false
	 * when any are present.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	@Execute
	public void execute() throws BusinessException, DataSetException {

		// If either number is missing, execute does nothing: beanParameter keeps its value and no
		// error is raised.
		if (!CommonUtils.anyNull(numberConta, numberRecebimento)) {

			Query<Recebimentos> query = Recebimentos.getDataSetInstance().query()
					.addFields(Recebimentos.Fields.values());

			// The id path and both key columns are added so the loaded bean carries its full
			// composite key, which the submit handler needs later.
			query.addField(Recebimentos.FK().id().path());
			query.addField(Recebimentos.FK().id().NUMBERCONTA());
			query.addField(Recebimentos.FK().id().NUMBERRECEBIMENTO());
			query.addJoin(Recebimentos.FK().tableTippag().DESCTIPPAG(), JoinType.NORMAL);
			query.addJoin(Recebimentos.FK().tableMoedas().CODEMOEDA(), JoinType.NORMAL);
			// Financial institution, counter and bank use left outer joins, so a receipt that
			// lacks them is still returned.
			query.addJoin(Recebimentos.FK().ifinanceira().NOME(), JoinType.LEFT_OUTER_JOIN);
			query.addJoin(Recebimentos.FK().ifinanceira().ABREVIATURA(), JoinType.LEFT_OUTER_JOIN);
			query.addJoin(Recebimentos.FK().tableBalcao().path(), JoinType.LEFT_OUTER_JOIN);
			query.addJoin(Recebimentos.FK().tableEntbanc().path(), JoinType.LEFT_OUTER_JOIN);


			// Both key parts are compared as strings, so together they select at most one receipt.
			query.equals(Recebimentos.FK().id().NUMBERCONTA(), numberConta.toString());
			query.equals(Recebimentos.FK().id().NUMBERRECEBIMENTO(), numberRecebimento.toString());

			this.beanParameter = query.singleValue();

			// No matching row is reported to the user as a business error with the
			// "documentoNaoEncontrado" message.
			if (this.beanParameter == null) {
				throw new BusinessException(messages.get("documentoNaoEncontrado"));

			}
		}
	}

	@OnAJAX("itensAssociadosRecebimentosAJAX")
	public IJSONResponse getItensAssociadosRecebimentos() throws Exception {
		// Returns null, meaning no grid data, when either number is missing or when
		// globalNumberConta is the -1 value.
		if (!CommonUtils.anyNull(globalNumberConta, numberRecebimento) && (globalNumberConta.longValue() != -1L)) {

			JSONResponseDataSetGrid<RecebItems> response = new JSONResponseDataSetGrid<RecebItems>(
					RecebItems.getDataSetInstance());

			response = new JSONResponseDataSetGrid<RecebItems>(RecebItems.getDataSetInstance());

			response.addFields(RecebItems.Fields.values());
			// Adds the RecebItemsId key columns, so each grid row carries its account, receipt and
			// item numbers.
			response.addFields(RecebItems.FK().id(), RecebItemsId.Fields.values());

			response.addField(RecebItems.FK().id().path());
			response.addField(RecebItems.FK().itemscc().id().path());
			response.addField(RecebItems.FK().itemscc().DATEACTITEMDIVIDA());
			response.addField(RecebItems.FK().itemscc().DESCITEM());
			response.addField(RecebItems.FK().itemscc().DATEFIMPAG());
			response.addField(RecebItems.FK().itemscc().CODEANULADO());
			response.addField(RecebItems.FK().tableMoedas().CODEMOEDA());
			response.addField(RecebItems.FK().ifinanceira().IDIFINANCEIRA());
			response.addField(RecebItems.FK().ifinanceira().ABREVIATURA());
			response.addField(RecebItems.FK().itemscc().tableLectivoByCdLectAlu().CODELECTIVO());

			// In each SQL expression, {name} placeholders are filled from the name/path pairs in
			// the array. Here the item total, its currency and its automatic date go to
			// CONVERTE_MOEDA_REF, which gives the value in the reference currency.
			response.addSQLExpressionField("valorReferencia", "MANU_CXA.CONVERTE_MOEDA_REF({valor}, {moeda}, {data})",
					StandardBasicTypes.BIG_DECIMAL,
					new String[] { "valor", RecebItems.FK().itemscc().VLTOTAL(), "moeda",
							RecebItems.FK().itemscc().tableMoedas().CODEMOEDA(), "data",
							RecebItems.FK().itemscc().DATEAUTOMATICA() });

			// descValor is the display text that ValorMonetario builds from the numeric
			// valorReferencia column above.
			response.addCalculatedField("descValor", new ValorMonetario("valorReferencia"));

			// The amount still open: the converted total minus what PAGO_REF reports as paid for
			// the same account and item. For example, 100 converted minus 40 paid gives 60.
			response.addSQLExpressionField("valorPorLiquidar",
					"MANU_CXA.CONVERTE_MOEDA_REF({valor}, {moeda}, {data}) - MANU_CXA.VALOR_PAGO_REF({numberConta}, {itemConta})",
					StandardBasicTypes.BIG_DECIMAL,
					new String[] { "valor", RecebItems.FK().itemscc().VLTOTAL(), "moeda",
							RecebItems.FK().itemscc().tableMoedas().CODEMOEDA(), "data",
							RecebItems.FK().itemscc().DATEAUTOMATICA(), "numberConta",
							RecebItems.FK().itemscc().contascorrentes().NUMBERCONTA(), "itemConta",
							RecebItems.FK().itemscc().id().ITEMCONTA() });

			response.addCalculatedField("descValorPorLiquidar", new ValorMonetario("valorPorLiquidar"));

			// Item-in-debt indicator, returned as a string by ITEM_DIVIDA for the item's account
			// and item number.
			response.addSQLExpressionField("itemEmDivida", "MANU_CXA.ITEM_DIVIDA({numberConta}, {itemConta})",
					StandardBasicTypes.STRING,
					new String[] { "numberConta", RecebItems.FK().itemscc().contascorrentes().NUMBERCONTA(),
							"itemConta", RecebItems.FK().id().ITEMCONTA() });

			// School year display, computed by AnoLectivoCalcField from the item's lectivo code.
			response.addCalculatedField("anoLetivo", new AnoLectivoCalcField(
					RecebItems.FK().itemscc().tableLectivoByCdLectAlu().CODELECTIVO()));

			response.addSQLExpressionField("referenciaMB",
					"CALC_REFERENCIASMB.REFERENCIAMB({ifinanceira}, {numberConta}, {itemConta}, 'S')",
					StandardBasicTypes.STRING,
					new String[] { "ifinanceira", Itemscc.FK().ifinanceira().IDIFINANCEIRA(), "numberConta",
							RecebItems.FK().itemscc().contascorrentes().NUMBERCONTA(), "itemConta",
							RecebItems.FK().id().ITEMCONTA() });

			// Payment plan that DEVOLVE_PPAGTO_ITEM returns for the item, as a string.
			response.addSQLExpressionField("planoPagto", "MANU_CXA.DEVOLVE_PPAGTO_ITEM({numberConta}, {itemConta})",
					StandardBasicTypes.STRING,
					new String[] { "numberConta", RecebItems.FK().itemscc().contascorrentes().NUMBERCONTA(),
							"itemConta", RecebItems.FK().itemscc().id().ITEMCONTA() });

			// 'S' marks an item whose account differs from its sharing account, and NULL marks one
			// where they are equal. If the sharing account is null, the SQL comparison is not
			// true, so the result is 'S' as well.
			response.addSQLExpressionField("itemPartilha",
					"CASE WHEN {conta} = {contaPartilha} THEN NULL ELSE 'S' END", StandardBasicTypes.STRING,
					new String[] { "conta", RecebItems.FK().itemscc().id().NUMBERCONTA(), "contaPartilha",
							RecebItems.FK().itemscc().contascorrentesPartilha().NUMBERCONTA() });

			// The third argument is globalNumberConta, concatenated into the SQL text as a literal
			// rather than bound as a placeholder.
			response.addSQLExpressionField("contaCorrentePartilha",
					"MANU_CXA.DEVOLVE_DS_CONTA_PARTILHA({conta}, {contaPartilha}, " + this.globalNumberConta + ")",
					StandardBasicTypes.STRING,
					new String[] { "conta", RecebItems.FK().id().NUMBERCONTA(), "contaPartilha",
							RecebItems.FK().itemscc().contascorrentesPartilha().NUMBERCONTA() });

			// Limits the rows to this account and this receipt. Both values are passed as strings.
			response.addFilter(new Filter(RecebItems.FK().id().NUMBERCONTA(), FilterType.EQUALS,
					globalNumberConta.toString()));
			response.addFilter(new Filter(RecebItems.FK().id().NUMBERRECEBIMENTO(), FilterType.EQUALS,
					numberRecebimento.toString()));

			// Rows are sorted by account ascending, then by item number descending, so within one
			// account the highest item number comes first.
			response.addDefaultSort(new Sort(SortMode.ASCENDING, RecebItems.FK().id().NUMBERCONTA()));
			response.addDefaultSort(new Sort(SortMode.DESCENDING, RecebItems.FK().id().ITEMCONTA()));

			response.setHandleRESTActions(true, false, false, false);

			return response;
		}

		return null;
	}

	@OnAJAXSubmit("detalheRecebimentosForm")
	public boolean gravarAlteracoesDetalhesFatura() {

		// Stays false unless a stored receipt was found and every step completed without an
		// exception.
		boolean result = false;

		if (!this.parameterErrors.hasErrors()) {

			Session session = ALRATROFactory.getSession(null);
			// Joins a transaction that is already active. It begins a transaction, and later
			// commits it, only when none was active on entry.
			boolean wasActive = session.getTransaction().isActive();

			if (!wasActive) {
				session.beginTransaction();
			}

			try {

				// Builds the composite id in the form "account:receipt", for example 123 and 7
				// give "123:7", and uses it to look up the stored row.
				String recebimento = beanParameter.getId().getNumberConta() + ":"
						+ beanParameter.getId().getNumberRecebimento();

				Recebimentos beanParameterInDB = Recebimentos.getDataSetInstance().query()
						.equals(Recebimentos.FK().id().path(), recebimento).singleValue();

				
				// When no stored row is found, nothing is written and the method returns false.
				if (beanParameterInDB != null) {
					// se foi alterado o meio de pagamento, o banco ou a referência,
					// insere a data atual no campo data_alteracao
					boolean isTippagChanged = beanParameter.getTableTippag() != null
							&& beanParameter.getTableTippag().getCodeTippag() != null
							&& (beanParameterInDB.getTableTippag() == null || !beanParameter.getTableTippag().getCodeTippag()
									.equals(beanParameterInDB.getTableTippag().getCodeTippag()));

					// Counts as changed only when the form supplies a bank code that differs from
					// the stored one, or when the stored receipt has no bank. Clearing the bank in
					// the form does not count. The payment type check above follows the same rule.
					boolean isEntBancChanged = beanParameter.getTableEntbanc() != null
							&& beanParameter.getTableEntbanc().getCodeEntBanc() != null
							&& (beanParameterInDB.getTableEntbanc() == null || !beanParameter.getTableEntbanc().getCodeEntBanc()
									.equals(beanParameterInDB.getTableEntbanc().getCodeEntBanc()));

					// A non-null reference that differs from the stored one counts as changed,
					// including when the stored reference is null.
					boolean isReferenciaChanged = beanParameter.getDescReferencia() != null
							&& !beanParameter.getDescReferencia().equals(beanParameterInDB.getDescReferencia());

					if (isTippagChanged || isEntBancChanged || isReferenciaChanged) {

						// Bulk HQL update that sets the alteration date to the database's SYSDATE.
						// It runs before the merge and before the entity update below.
						String hqlDataAlteracao = "UPDATE " + Recebimentos.class.getSimpleName()
								+ " SET DT_ALTERACAO = SYSDATE WHERE NR_CONTA = :numberConta AND NR_RECEBIMENTO = :idRecebimento";

						org.hibernate.Query queryDataAlteracao = ALRATROFactory.getSession(null)
								.createQuery(hqlDataAlteracao);

						queryDataAlteracao.setParameter("numberConta", beanParameter.getId().getNumberConta());
						queryDataAlteracao.setParameter("idRecebimento", beanParameter.getId().getNumberRecebimento());

						queryDataAlteracao.executeUpdate();

					}
					
					// Copies the form's fields onto the stored bean. It must come before the guide
					// check, so that the check sees the merged deposit guide.
					Form.mergeBean(beanParameterInDB, beanParameter, context, "detalheRecebimentosForm");

					// Runs on every save where the merged receipt has a deposit guide. Every
					// receipt that references that guide name is unlinked from it, and the guide
					// itself gets CD_ANULADO = 'S'.
					if (beanParameterInDB.getGuiasDeposito() != null) {
					String hqlRecebimentos = "UPDATE " + Recebimentos.class.getSimpleName()
							+ "\nSET GUIA_DEPOSITO = NULL  WHERE GUIA_DEPOSITO = :guiaDeposito ";

					org.hibernate.Query queryUpdateRecebimentos = ALRATROFactory.getSession(null)
							.createQuery(hqlRecebimentos);

					queryUpdateRecebimentos.setParameter("guiaDeposito",
							beanParameterInDB.getGuiasDeposito().getNameGuia());

					queryUpdateRecebimentos.executeUpdate();

					String hqlGuiasDeposito = "UPDATE " + GuiasDeposito.class.getSimpleName()
							+ "\nSET CD_ANULADO = 'S'  WHERE NM_GUIA = :guiaDeposito ";

					org.hibernate.Query queryUpdateGuiasDepositos = ALRATROFactory.getSession(null)
							.createQuery(hqlGuiasDeposito);

					queryUpdateGuiasDepositos.setParameter("guiaDeposito",
							beanParameterInDB.getGuiasDeposito().getNameGuia());

					queryUpdateGuiasDepositos.executeUpdate();
					}

					// Persists the merged bean after the bulk updates and before the commit.
					Recebimentos.getDataSetInstance().update(beanParameterInDB);

					if (!wasActive) {
						session.getTransaction().commit();
					}

					result = true;
				}

			} catch (Exception e) {
				// Any exception rolls back the session's transaction, including one begun by a
				// caller. The exception is printed and swallowed, and the method returns false.
				session.getTransaction().rollback();
				e.printStackTrace();
			}

		}

		return result;
	}

	/**
	 * Day limit for changing a receipt, read from the CXA configuration through the lazily created
	 * rule group.
	 */
	public Long getNumeroDiasPossivelAlteracaoRecebimento()
			throws MissingContextException, TooManyContextParamsException, RuleGroupException, DataSetException {

		return getCxaRules().getConfigCXA().getLimiteDiasAlterReceb();

	}

	@OnAJAX("detalheRecebimentosForm")
	public Recebimentos loadDetalheRecebimentosForm() throws DataSetException, IllegalAccessException,
			InstantiationException {

		// Loads the bean from the request context, with every relation outer-joined so that a
		// missing relation does not drop the record.
		Recebimentos recebimentoBean = (Recebimentos) Form.loadBeanEagerRelations(this.context, Recebimentos.class)
				.leftOuterJoin(Recebimentos.FK().ifinanceira().path())
				.leftOuterJoin(Recebimentos.FK().tableMeiosrecep().path())
				.leftOuterJoin(Recebimentos.FK().tableMoedas().path())
				.leftOuterJoin(Recebimentos.FK().tableBalcao().path())
				.leftOuterJoin(Recebimentos.FK().tableEntbanc().path())
				.leftOuterJoin(Recebimentos.FK().guiasDeposito().path())
				.leftOuterJoin(Recebimentos.FK().tableTippag().path()).getBean();

		// The alteration flags are set only when the account state is 'A', the printed code is not
		// 'A', the four N/S flags are all "N", and the payment type id is neither 5 nor 6.
		// Otherwise none of the three flags is added to the bean.
		if (getContaCorrente().getCodeEstado() == 'A'
				&& recebimentoBean.getCodeImpresso().compareTo(Character.valueOf('A')) != 0
				&& recebimentoBean.getReembolsado().equalsIgnoreCase("N")
				&& recebimentoBean.getCodeExportadoA().equalsIgnoreCase("N")
				&& recebimentoBean.getCodeExportadoR().equalsIgnoreCase("N")
				&& recebimentoBean.getDevolvido().equalsIgnoreCase("N")
				&& !(recebimentoBean.getTableTippagId().equals(5L) || recebimentoBean.getTableTippagId().equals(6L))) {

			try {
				// Payment type id 3 gives "__tipoPagamentoCheque" = "true"; any other id gives
				// "false".
				if (recebimentoBean.getTableTippagId().equals(3L)) {
					recebimentoBean.addAdditionalField("__tipoPagamentoCheque", "true");
				} else {
					recebimentoBean.addAdditionalField("__tipoPagamentoCheque", "false");
				}

				if (recebimentoBean.getGuiasDeposito() != null
						&& recebimentoBean.getGuiasDeposito().getNameGuia() != null) {
					recebimentoBean.addAdditionalField("__guiaDeposito", "true");
				} else {
					recebimentoBean.addAdditionalField("__guiaDeposito", "false");
				}

				Date dataCriacao = recebimentoBean.getDateCriacao();

				long numeroDias = getNumeroDiasPossivelAlteracaoRecebimento();

				final long dataAtual = System.currentTimeMillis();

				// Deadline in milliseconds: creation time plus days × 86,400,000. For example, 30
				// days adds 2,592,000,000 ms. numeroDias is a long, so the product is computed in
				// long arithmetic.
				final long dataAlteracao = dataCriacao.getTime() + numeroDias * 24 * 60 * 60 * 1000;

				// Alteration is allowed only while the deadline is strictly later than the current
				// time.
				if (dataAlteracao > dataAtual) {
					recebimentoBean.addAdditionalField("__podeAlterarRecebimento", "true");
				} else {
					recebimentoBean.addAdditionalField("__podeAlterarRecebimento", "false");
				}

			} catch (Exception e) {
				// Any exception sets the flag to "false". That includes a null creation date or a
				// null configured limit, which fails when unboxed into numeroDias.
				recebimentoBean.addAdditionalField("__podeAlterarRecebimento", "false");
				e.printStackTrace();
			}

		}

		// Same checks as above, except that only payment type 6 is excluded. A type 5 receipt can
		// therefore be rectified even though it cannot be altered.
		if (getContaCorrente().getCodeEstado() == 'A'
				&& recebimentoBean.getCodeImpresso().compareTo(Character.valueOf('A')) != 0
				&& recebimentoBean.getReembolsado().equalsIgnoreCase("N")
				&& recebimentoBean.getCodeExportadoA().equalsIgnoreCase("N")
				&& recebimentoBean.getCodeExportadoR().equalsIgnoreCase("N")
				&& recebimentoBean.getDevolvido().equalsIgnoreCase("N")
				&& !recebimentoBean.getTableTippagId().equals(6L)) {

			try {

				recebimentoBean.addAdditionalField("__podeRetificarRecebimento", "true");

			} catch (Exception e) {
				recebimentoBean.addAdditionalField("__podeRetificarRecebimento", "false");
				e.printStackTrace();
			}

		}

		return recebimentoBean;
	}

	public CXARules getCxaRules()
			throws TooManyContextParamsException, MissingContextException, RuleGroupException {

		// The instance is built once, with the alratro instance as the context argument, and
		// cached in cxaRules.
		if (this.cxaRules == null) {
			this.cxaRules = (CXARules) this.rulesManager.getRuleGroupInstance(CXARules.class,
					new Object[] { this.getAlratro() });
		}

		return this.cxaRules;
	}

	public ISIGESInstance getAlratro() {
		return alratro;
	}

	/**
	 * Calc field that lists the invoices of each item. prepareData must run on the full result
	 * list before getValue, which only reads the map it fills. The map is never cleared, so
	 * entries build up across calls.
	 */
	public static class FaturasDoItemCalcField extends AbstractCalcField {

		/**
		 * Account used to restrict the invoice lookup in prepareData.
		 */
		private final Long nrContaCorrente;

		/**
		 * Maps an item number to its entries, each in the form
		 * "ifinanceira,serie,number:formatted".
		 */
		private Map<Long, List<String>> faturasDoItem = new HashMap<Long, List<String>>();

		FaturasDoItemCalcField(Long nrContaCorrente) {
			this.nrContaCorrente = nrContaCorrente;
		}

		@Override
		public String getOrderByField() {
			return "itemFacturado";
		}

		@Override
		public String getValue(Object record, String calcFieldID) throws ConfigurationException {
			Itemscc item = (Itemscc) record;
			// Keyed by item number. An item with no invoice entry shows an empty string.
			List<String> faturas = this.faturasDoItem.get(item.getId().getItemConta());

			if (faturas == null) {
				return "";
			}

			StringBuilder output = new StringBuilder();

			for (String fatura : faturas) {
				/*
				 * The first part is [ifinanceira],[idserie],[nrfactura], the arguments of the
				 * javascript abreDetalhesFatura(ifinanceira, serie, doc) that opens the fatura
				 * popup. The second part is the formatted document number shown as the link text.
				 */
				String[] data = fatura.split(":");
				// Each link is preceded by ", ". The later deletion of one character removes only
				// the comma, so two invoices give " link1, link2" with a leading space. split(":")
				// keeps only the text up to the next colon as data[1].
				output.append(", ");
				output.append(TagLibUtils.getLink("javascript:abreDetalhesFatura(" + data[0] + ")", null, data[1],
						data[1], null, null));
			}

			/* remove the leading comma */
			output.delete(0, 1);

			return output.toString();
		}

		@Override
		public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
			// Item numbers of all rows on the page, joined with commas for the IN filter below.
			String itemsIDs = CollectionUtils.listToCommaSeparatedString(results, Itemscc.FK().id().ITEMCONTA());

			try {
				Query<DetalhesFactura> query = DetalhesFactura.getDataSetInstance().query();

				query.addFields(DetalhesFactura.FK().itemscc().id().ITEMCONTA());
				query.addFields(DetalhesFactura.FK().facturas().id().IDSERIE());
				query.addFields(DetalhesFactura.FK().facturas().id().NUMBERFACTURA());
				query.addFields(DetalhesFactura.FK().facturas().ifinanceira().IDIFINANCEIRA());

				query.addJoin(DetalhesFactura.FK().itemscc(), JoinType.NORMAL);
				query.addJoin(DetalhesFactura.FK().facturas(), JoinType.NORMAL);

				query.addSQLExpressionField("faturaFormatted",
						"faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'F')",
						StandardBasicTypes.STRING,
						new String[] { "idifinanceira", DetalhesFactura.FK().facturas().ifinanceira().IDIFINANCEIRA(),
								"idserie", DetalhesFactura.FK().facturas().id().IDSERIE(), "nr_documento",
								DetalhesFactura.FK().facturas().id().NUMBERFACTURA() });

				// Skips invoices whose state is 'A' and keeps only invoices of this field's
				// account.
				query.notEquals(DetalhesFactura.FK().facturas().CODEESTADO(), "A");
				query.equals(DetalhesFactura.FK().facturas().contascorrentes().NUMBERCONTA(),
						this.nrContaCorrente.toString());
				query.in(DetalhesFactura.FK().itemscc().id().ITEMCONTA(), itemsIDs);

				// Groups the entries by item number in query order. The first entry for an item
				// creates its list.
				for (DetalhesFactura detalhes : query.asList()) {
					List<String> faturas = this.faturasDoItem.get(detalhes.getItemscc().getId().getItemConta());
					String faturaDetail = detalhes.getFacturas().getIfinanceiraId() + ","
							+ detalhes.getFacturas().getId().getIdSerie() + ","
							+ detalhes.getFacturas().getId().getNumberFactura() + ":"
							+ detalhes.getAttribute("faturaFormatted");

					if (faturas == null) {
						faturas = new ArrayList<String>();
						faturas.add(faturaDetail);
						this.faturasDoItem.put(detalhes.getItemscc().getId().getItemConta(), faturas);
					} else {
						faturas.add(faturaDetail);
					}
				}
			} catch (Exception e) {
			    // A failure is printed and swallowed. Entries added before it stay in the map, and
			    // items without one show an empty value.
			    e.printStackTrace();
			}
		}
	}
}
