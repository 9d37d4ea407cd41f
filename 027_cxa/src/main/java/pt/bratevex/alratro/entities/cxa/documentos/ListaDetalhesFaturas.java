/*
 * Shows and edits one invoice (Facturas), keyed by the financial institution, series and invoice
 * number held in the global request parameters. execute loads the invoice header, and the AJAX
 * handlers serve its line grid, load and save the edit form, generate the digital document and
 * create a receipt. The getters that take no arguments answer view questions with database
 * queries: whether the current account is open, whether lines remain unpaid, and whether a
 * matching invoice series exists. Most handlers do nothing, or return null or false, when any of
 * the three key parameters is missing.
 */
package pt.bratevex.alratro.entities.cxa.documentos;

import java.util.Date;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.cxa.model.documentos.TipoDocumentoCXA;
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.DetalhesFactura;
import pt.bratevex.alratro.model.data.cxa.Facturas;
import pt.bratevex.alratro.model.data.cxa.FacturasId;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * AlraTro BO/CXA/Documentos/Detalhes do documento (Fatura)
 * 
 */
@StageDefinition(name = "Lista de Detalhes do Documento", service = "CXADocumentosService")
@BusinessNode(name = "AlraTro BO/CXA/Documentos/Detalhes do documento (Fatura)")
@View(target = "cxa/documentos/ListaDetalhesFaturas.jsp")
@Callback
public class ListaDetalhesFaturas extends AbstractGerarDocumentoFinanceiro {

	/**
	 * Form-bound invoice bean, filled by execute and by the form on submit; its rule disables the
	 * justification code field while codeEstado is "A".
	 */
	@ParameterBean(linkToForm = "detalheFaturaForm", rules=
		@RuleForAttribute(attributeID = "codeEstado", ruleId = "dependent", value = "A", parameters = "detalheFaturaFormtableJustificacao_codeJustif", action = ParameterRuleAction.DISABLE)
	)
	protected Facturas							beanParameter;

	/**
	 * Limit date passed to criarRecibo when a receipt is created from this invoice.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, preventSQLInjection = true)
	protected Date								dataLimite;
	
	/**
	 * With idSerie and numberFactura, forms the composite invoice key used by every query in this
	 * stage.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long								idFinanceira;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long								idSerie;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long								numberFactura;

	/**
	 * Validation errors from the form binding; saving is skipped when any are present.
	 */
	@InjectParameterErrors
	protected ParameterErrors					parameterErrors;

	
	/**
	 * Generates the invoice's digital document, unless the key is unreadable, the invoice does not
	 * exist or it already has a digital document; a "true" gerarOverride request parameter skips
	 * the last two checks.
	 */
	@OnAJAX("gerarDocDigitalFatura")
	public JSONResponse ajaxGeraDocumentoDigitalFatura() {
		// When not null, elements 0, 1 and 2 are used as institution, series and invoice number.
		Long[] dados = super._getDadosGerarDeParams(context.getRequest().getParameters());
		
		if (dados == null) {
			return new JSONResponse(true).addItem("errorMsg", this.messages.get("erroDadosRequestCast"));
		}
		else if (!"true".equalsIgnoreCase((String) context.getRequest().getParameter("gerarOverride"))) {
			Facturas fatura = Facturas.getInstance(new FacturasId(dados[0], dados[1], dados[2]));
			
			if (fatura == null) {
				return new JSONResponse(true).addItem("errorMsg", this.messages.get("faturaNaoEncontrada"));
			}
			else if (fatura.getIdDocDigital() != null) {
				// Returns the parent's existing-document response instead of creating a second
				// document for the same invoice.
				return super._getResponseDocExistente(this.messages);
			}
		}
		
		// Reached either through the override or for an existing invoice that has no digital
		// document yet.
		return super.ajaxGeraDocumentoDigital(context, this.alratro, messages, dados[0], dados[1], dados[2], TipoDocumentoCXA.FATURA);
	}
	
	
	/**
	 * Loads the invoice header only when all three key parts are present; otherwise beanParameter
	 * keeps whatever it already holds.
	 */
	@Execute
	public void execute() throws BusinessException, DataSetException {
		if (!CommonUtils.anyNull(numberFactura, idSerie, idFinanceira)) {

			// Adds the entity code, name and address and the institution abbreviation to all
			// invoice columns; the entity join is left outer, so an invoice without an entity
			// still matches.
			Query<Facturas> query = Facturas.getDataSetInstance().query().addFields(Facturas.Fields.values());
			query.addField(Facturas.FK().tableEntidades().CODEENTIDAD());
			query.addField(Facturas.FK().tableEntidades().NAMEENTIDAD());
			query.addField(Facturas.FK().tableEntidades().DESCMORADA());
		    query.addField(Facturas.FK().ifinanceira().ABREVIATURA());
			query.addJoin(Facturas.FK().tableEntidades(), JoinType.LEFT_OUTER_JOIN);
		    query.addJoin(Facturas.FK().ifinanceira(), JoinType.NORMAL);
			query.equals(Facturas.FK().id().IDIFINANCEIRA(), idFinanceira.toString());
			query.equals(Facturas.FK().id().IDSERIE(), idSerie.toString());
			query.equals(Facturas.FK().id().NUMBERFACTURA(), numberFactura.toString());

			// A key with no matching row ends the request with the documentoNaoEncontrado message.
			beanParameter = query.singleValue();

			if (beanParameter == null) {
				throw new BusinessException(this.messages.get("documentoNaoEncontrado"));
			}
		}
	}

	/**
	 * Verifica se a conta corrente associada tem o estado Aberto (A)
	 * 
	 * @return true se a conta corrente estiver aberta
	 */
	public boolean getContaCorrenteAberta() {
		// Returns false when globalNumberConta is null, when no account matches, when its state is
		// not 'A', or when the query throws DataSetException.
		boolean contaCorrenteAberta = false;
		try {
			if (globalNumberConta == null) {
				return contaCorrenteAberta;
			}

			// Aberta = A
			Query<Contascorrentes> contasCorrentesQuery = alratro.getCXA().getContascorrentesDataSet().query();
			Contascorrentes contaCorrente = null;
			contaCorrente = contasCorrentesQuery.equals("numberConta", globalNumberConta.toString()).singleValue();

			if (contaCorrente != null && contaCorrente.getCodeEstado() == 'A') {
				contaCorrenteAberta = true;
			}
		} catch (DataSetException e) {
			e.printStackTrace();
		}

		return contaCorrenteAberta;
	}

	/**
	 * Grid source for the invoice's lines; returns null when any key part is missing.
	 */
	@OnAJAX("detalhesFaturaAjax")
	public IJSONResponse getDetalhesFatura() throws DataSetException {
		if (numberFactura == null || idSerie == null || idFinanceira == null) {
			return null;
		}

		JSONResponseDataSetGrid<DetalhesFactura> response = new JSONResponseDataSetGrid<>(
				DetalhesFactura.getDataSetInstance());
		response.setHandleRESTActions(true, true, true, true, null);
		response.setFields(DetalhesFactura.FK().id().NUMBERITEM());
		response.addField("descItem");
		response.addField("vlTotal");
		response.addField("codeMoeda");
		// Account number and account item of each line, read through the itemscc relation, feed
		// the totalDivida expression below.
		response.addField(DetalhesFactura.FK().itemscc().id().NUMBERCONTA(), JoinType.NORMAL);
		response.addField(DetalhesFactura.FK().itemscc().id().ITEMCONTA(), JoinType.NORMAL);

		// Each placeholder in braces is bound by the array's pairs, a name followed by the field
		// path that supplies it; here the three invoice key columns build the printable document
		// number for type 'F'.
		response.addSQLExpressionField("nrDocumento",
				"faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'F')",
				StandardBasicTypes.STRING, new String[] { "idifinanceira", Facturas.FK().id().IDIFINANCEIRA(),
						"idserie", Facturas.FK().id().IDSERIE(), "nr_documento",
						Facturas.FK().id().NUMBERFACTURA() });

		// Formats vlTotal together with its currency code.
		response.addCalculatedField("descTotal", new ValorMonetario("vlTotal", "codeMoeda"));

		// Outstanding amount per line: converted total minus amount paid, floored at zero by
		// greatest; for example, 100 with 30 paid gives 70, and 100 with 120 paid gives 0.
		response.addSQLExpressionField("totalDivida",
				"greatest(0, manu_cxa.converte_moeda_ref({vltotal}, {moeda}) - manu_cxa.valor_pago_ref({conta}, {itemconta}, {idifinanceira}, {idserie}, {nr_documento}))",
				StandardBasicTypes.BIG_DECIMAL, new String[] { "vltotal", "vlTotal", "moeda",
						"codeMoeda", "conta", DetalhesFactura.FK().itemscc().id().NUMBERCONTA(),
						"itemconta", DetalhesFactura.FK().itemscc().id().ITEMCONTA(), "idifinanceira",
						DetalhesFactura.FK().id().IDIFINANCEIRA(), "idserie", DetalhesFactura.FK().id().IDSERIE(),
						"nr_documento", DetalhesFactura.FK().id().NUMBERFACTURA() });

		// Formatted from totalDivida alone, with no currency column given.
		response.addCalculatedField("descTotalDivida", new ValorMonetario("totalDivida"));

		// The three equality filters limit the grid to the lines of this invoice.
		response.addFilter(
				new Filter(DetalhesFactura.FK().id().IDIFINANCEIRA(), FilterType.EQUALS, idFinanceira.toString()));
		response.addFilter(new Filter(DetalhesFactura.FK().id().IDSERIE(), FilterType.EQUALS, idSerie.toString()));
		response.addFilter(
				new Filter(DetalhesFactura.FK().id().NUMBERFACTURA(), FilterType.EQUALS, numberFactura.toString()));

		// Always sorted by item number ascending, whatever sort the client asks for.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, DetalhesFactura.FK().id().NUMBERITEM()));

		return response;
	}

	/**
	 * Reports whether the invoice has at least one line for which MANU_CXA.ITEM_PAGO returns 'N';
	 * false when any key part is missing.
	 */
	public boolean getTemItensPendentesParaLiquidar() throws DataSetException, ConfigurationException {
		JSONResponseDataSetGrid<GenericBeanAttributes> response = null;
		boolean result = false;

		if (CommonUtils.anyNull(idFinanceira, idSerie, numberFactura)) {
			return result;
		}

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT 1 AS TOTAL\n");
		sql.append("FROM   DETALHES_FACTURA\n");
		sql.append("WHERE  ID_IFINANCEIRA = " + idFinanceira + "\n");
		sql.append("AND    ID_SERIE       = " + idSerie + "\n");
		sql.append("AND    NR_FACTURA     = " + numberFactura + "\n");
		sql.append(
				" AND    MANU_CXA.ITEM_PAGO(NR_CONTA, ITEM_CONTA, 'N', ID_IFINANCEIRA, ID_SERIE, NR_FACTURA) = 'N'\n");

		// Raw Oracle SQL run on the current session; the grid only serves to count the returned
		// rows.
		SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		response = new JSONResponseDataSetGrid<>(sqlDS);

		String field = "TOTAL";
		response.setFields(field);
		response.setHandleRESTActions(true, true, true, true, null);

		// The count is taken from the rows returned by the query, one per pending line, so it is
		// true whenever at least one pending line comes back.
		result = response.getRawDataCount(context) > 0;
		return result;
	}

	/**
	 * True when at least one series row has TIPO_DOC 'F' and TIPO_SERIE 'I' and a SERIE_RIC equal
	 * to CONFIG_CXA.INST_MODO_RIC, for the institution itself or for any institution listed as its
	 * ID_IF_DST in FUSAO_IFINANCEIRA; false when idFinanceira is null.
	 */
	public boolean getTipoSerieFatura() throws DataSetException, ConfigurationException {
		JSONResponseDataSetGrid<GenericBeanAttributes> response = null;
		boolean result = false;

		if (idFinanceira == null) {
			return result;
		}

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT TIPO_SERIE, MANU_CXA.DEVOLVE_DS_TIPO_SERIE(TIPO_SERIE) DS_TIPO_SERIE, SERIE_RIC \n");
		sql.append("FROM   NUMERACAO_DOC\n");
		sql.append("WHERE (ID_IFINANCEIRA = " + idFinanceira + " OR\n");
		sql.append("       ID_IFINANCEIRA IN (SELECT ID_IF_DST\n");
		sql.append("                          FROM   FUSAO_IFINANCEIRA\n");
		sql.append("                          WHERE  ID_IF_ORG = " + idFinanceira + "))\n");
		sql.append("  AND    TIPO_DOC       = 'F'\n");
		sql.append("  AND    SERIE_RIC      = (SELECT INST_MODO_RIC FROM CONFIG_CXA)\n");
		sql.append("  AND    TIPO_SERIE = 'I'\n");
		// Ordering puts the institution's own series first, but only the row count is read, so the
		// order does not change the result.
		sql.append("  ORDER BY DECODE(ID_IFINANCEIRA, " + idFinanceira + ", 0, 1),\n");
		sql.append("  DECODE(TIPO_SERIE, 'I', 'P', 'A', 'S', 'B', 'C'),\n");
		sql.append("  ID_SERIE DESC, DT_INICIAL\n");
		
		SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		response = new JSONResponseDataSetGrid<>(sqlDS);

		String[] fields = { "TIPO_SERIE", "DS_TIPO_SERIE", "SERIE_RIC" };
		response.setFields(fields);
		response.setHandleRESTActions(true, true, true, true, null);

		// Any row at all makes the result true; the selected columns are not read here.
		result = response.getRawDataCount(context) > 0;
		return result;
	}

	

	/**
	 * Saves the edit form; returns true only when the stored invoice was found and updated.
	 */
	@OnAJAXSubmit("detalheFaturaForm")
	public boolean gravarAlteracoesDetalhesFatura() {
		boolean result = false;
		
		if (!parameterErrors.hasErrors()) {
			try {
				// Builds the id path value as "institution:series:number", the format used to
				// match Facturas.FK().id().path().
				String fatura = beanParameter.getId().getIdIfinanceira() + ":" +
								beanParameter.getId().getIdSerie() + ":" +
								beanParameter.getId().getNumberFactura();
				
				Facturas beanParameterInDB = Facturas.getDataSetInstance().query().equals(Facturas.FK().id().path(), fatura).singleValue();
					
				if (beanParameterInDB != null) {
					// Merges the submitted form values into the stored bean, and that stored bean
					// is then updated.
					Form.mergeBean(beanParameterInDB, beanParameter, this.context, "detalheFaturaForm");
					Facturas.getDataSetInstance().update(beanParameterInDB);
					result = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}
	
	/**
	 * Loads the form bean with justification, institution and references, and adds
	 * __podeLiquidarFatura and __podeRecibarFatura flags from the CXA rules.
	 */
	@OnAJAX("detalheFaturaForm")
	public Facturas loadDetalheFaturaForm() throws DataSetException, IllegalAccessException, InstantiationException,
			ConfigurationException, RuleGroupException {
		Facturas faturaBean = (Facturas) Form.loadBeanEagerRelations(this.context, Facturas.class)
				.leftOuterJoin(Facturas.FK().tableJustificacao().path())
				.leftOuterJoin(Facturas.FK().ifinanceira().path())
				.leftOuterJoin(Facturas.FK().referenciases().path())
				.getBean();

		// The returned bean carries no QR code value.
		faturaBean.setQrcode(null);

		// The settle check runs only for states other than 'A'; if globalNumberConta is null, the
		// unboxing throws, the catch below runs and no __podeLiquidarFatura flag is added.
		if (faturaBean.getCodeEstado().compareTo('A') != 0) {
			try {
				// The commit below happens only when wasActive is false and the rule succeeded.
				boolean wasActive = ALRATROFactory.openTransaction(null);
				alratro.getSession().beginTransaction();
				RuleResult<String> result = CXARules.getInstance(alratro).validaSeFaturaPodeSerLiquidada(
						(long) globalNumberConta, faturaBean.getId().getIdIfinanceira(),
						faturaBean.getId().getIdSerie(), faturaBean.getId().getNumberFactura());

				if (result.isSuccess()) {
					faturaBean.addAdditionalField("__podeLiquidarFatura", "true");

					if (!wasActive)
						ALRATROFactory.getSession(null).getTransaction().commit();
				} else {
					faturaBean.addAdditionalField("__podeLiquidarFatura", "false");
				}

			} catch (Exception e) {
				// On any error the session transaction is rolled back, and the settle flag stays
				// absent.
				if (alratro.getSession() != null)
					alratro.getSession().getTransaction().rollback();
			}
		}

		// The receipt check runs for any state; MissingContextException is rethrown wrapped in a
		// RuntimeException.
		if (faturaBean.getId() != null) {

			try {
				boolean wasActive = ALRATROFactory.openTransaction(null);
				alratro.getSession().beginTransaction();
				RuleResult<String> result = CXARules.getInstance(alratro).validaSeFaturaPodeSerRecibada(
						faturaBean.getId().getIdIfinanceira(), faturaBean.getId().getIdSerie(),
						faturaBean.getId().getNumberFactura());

				if (result.isSuccess()) {
					faturaBean.addAdditionalField("__podeRecibarFatura", "true");

					if (!wasActive)
						ALRATROFactory.getSession(null).getTransaction().commit();
				} else {
					faturaBean.addAdditionalField("__podeRecibarFatura", "false");
				}

			} catch (MissingContextException e) {
				throw new RuntimeException(e);
			}

		}

		return faturaBean;
	}

	/**
	 * Creates a receipt for the invoice with dataLimite, but only after
	 * validaSeFaturaPodeSerRecibada succeeds for the same key.
	 */
	@OnAJAX("recibarFaturaAJAX")
	public JSONResponse recibarFatura() {
		JSONResponse response = new JSONResponse(true);
		CXARules cxaRules = null;
		try {
			// The rules group is obtained through the rules manager with this request's ALRATRO
			// instance.
			cxaRules = (CXARules)this.rulesManager.getRuleGroupInstance(CXARules.class, new Object[] { this.alratro });

			// Like the form loader, opens or joins a transaction and commits below only when
			// wasActive is false.
			boolean wasActive = ALRATROFactory.openTransaction(null);
			alratro.getSession().beginTransaction();
			RuleResult<String> podeSerRecibada = cxaRules.validaSeFaturaPodeSerRecibada(this.idFinanceira,
					this.idSerie, this.numberFactura);
			podeSerRecibada.getResult();
			
			if (podeSerRecibada.isSuccess()) {
				
				RuleResult<Boolean> resultCriarRecibo = cxaRules.criarRecibo(this.idFinanceira,
						this.idSerie, this.numberFactura, this.dataLimite);
				
				if (resultCriarRecibo.isSuccess()) {
					resultCriarRecibo.getResult();
					resultCriarRecibo.setSuccess(true);
				} else {
					resultCriarRecibo.setSuccess(false);
				}
			} 
				
			// The commit is reached whether or not the receipt was created, as long as nothing
			// threw.
			if (!wasActive)
				alratro.getSession().getTransaction().commit();
		} catch (Exception e) {
			e.getMessage();
		}
		return response;
	}
}
