/*
 * Backs the detail page of one credit-note receipt, identified by financial institution, series
 * and number taken from the request. execute loads the header row into beanParameter before the
 * view renders, together with its entity, institution and invoice data. Separate AJAX handlers
 * then feed the item grid, load the edit form, save it and generate the digital document. Saving
 * with a justification code first runs the cancellation rule inside a transaction, and only on
 * success merges the form into the stored row. The two boolean getters report whether the
 * inherited globalNumberConta account is open and whether it passes the rules' data check.
 */
package pt.bratevex.alratro.entities.cxa.documentos;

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
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.cxa.model.documentos.TipoDocumentoCXA;
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.ReciboNotaCred;
import pt.bratevex.alratro.model.data.cxa.ReciboNotaCredDet;
import pt.bratevex.alratro.model.data.cxa.Recibos;
import pt.bratevex.alratro.model.data.cxa.RecibosId;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Class that represents the operations associated with a stage business entity to manage.
 * 
 */
@StageDefinition(name = "Lista de Detalhes do Documento", service = "CXADocumentosService")
@BusinessNode(name = "AlraTro BO/CXA/Documentos/Detalhes do documento (Recibo de Nota de Crédito)")
@View(target = "cxa/documentos/ListaDetalhesRecibosNotaCredito.jsp")
@Callback
public class ListaDetalhesRecibosNotaCredito extends AbstractGerarDocumentoFinanceiro {

	/**
	 * Header row filled by execute and, on submit, by the form of the same name; its id parts
	 * locate the stored row when saving.
	 */
	@ParameterBean(linkToForm = "detalheReciboNotaCreditoForm")
	protected ReciboNotaCred					beanParameter;

	/**
	 * idFinanceira, idSerie and numberReciboNotaCredito together form the document key; execute
	 * and the item grid skip their work unless all three are set.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long								idFinanceira;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long								idSerie;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long								numberReciboNotaCredito;

	/**
	 * Read by the submit handler, which saves nothing when binding reported errors.
	 */
	@InjectParameterErrors
	protected ParameterErrors					parameterErrors;

	@OnAJAX("gerarDocDigitalReciboNotaCredito")
	public JSONResponse ajaxGeraDocumentoDigitalReciboNotaCredito() {
		// The three key values come from the raw request parameters; a null result is answered
		// with an error item instead of a document.
		Long[] dados = super._getDadosGerarDeParams(context.getRequest()
			.getParameters());

		if (dados == null) {
			return new JSONResponse(true).addItem("errorMsg",
				messages.get("erroDadosRequestCast"));
		}

		// Unless gerarOverride is "true" in any letter case, the receipt must exist and must not
		// already hold a digital document id; with the override both checks are skipped and
		// generation always runs.
		if (!"true".equalsIgnoreCase((String) context.getRequest()
			.getParameter("gerarOverride"))) {
			Recibos recibo = Recibos.getInstance(new RecibosId(dados[0],
				dados[1], dados[2]));

			if (recibo == null) {
				return new JSONResponse(true).addItem("errorMsg",
					messages.get("reciboNaoEncontrado"));
			}

			if (recibo.getIdDocDigital() != null) { return super._getResponseDocExistente(messages); }
		}
		// The key parts are passed in the same order as in the lookup above.
		return super.ajaxGeraDocumentoDigital(context, alratro, messages, dados[0], dados[1], dados[2], TipoDocumentoCXA.RECIBO_NOTA_CREDITO);
	}

	@Execute
	public void execute() throws BusinessException, DataSetException {
		// Without all three key parts the stage renders with no header loaded and no error.
		if (!CommonUtils.anyNull(numberReciboNotaCredito, idSerie,
				idFinanceira)) {

			Query<ReciboNotaCred> query = ReciboNotaCred.getDataSetInstance()
				.query();

			query.addFields(ReciboNotaCred.Fields.values());

			query.addField(ReciboNotaCred.FK().tableEntidades().CODEENTIDAD());
			query.addField(ReciboNotaCred.FK().tableEntidades().NAMEENTIDAD());
			query.addField(ReciboNotaCred.FK().tableEntidades().DESCMORADA());

			query.addField(ReciboNotaCred.FK().ifinanceira().ABREVIATURA());
			query.addField(ReciboNotaCred.FK().facturas().id().path());

			// Entity and invoice joins are outer, so a receipt lacking either still loads with
			// those fields empty; the institution join is inner, so a receipt without one matches
			// no row and ends in the not-found error.
			query.addJoin(ReciboNotaCred.FK().tableEntidades(),
				JoinType.LEFT_OUTER_JOIN);
			query.addJoin(ReciboNotaCred.FK().ifinanceira(), JoinType.NORMAL);
			query.addJoin(ReciboNotaCred.FK().facturas(),
				JoinType.LEFT_OUTER_JOIN);

			query.equals(ReciboNotaCred.FK().id().IDIFINANCEIRARECBNC(),
				idFinanceira.toString());
			query.equals(ReciboNotaCred.FK().id().IDSERIERECBNC(),
				idSerie.toString());
			query.equals(ReciboNotaCred.FK().id().NUMBERRECBNC(),
				numberReciboNotaCredito.toString());

			// The three equality filters cover every key part, so a single row is expected.
			beanParameter = query.singleValue();

			if (beanParameter == null) { throw new BusinessException(
					(String) messages.get("documentoNaoEncontrado")); }
		}
	}

	public boolean getContaCorrenteAberta() {
		boolean contaCorrenteAberta = false;
		try {
			// Without an account number there is nothing to look up, so the account counts as not
			// open.
			if (globalNumberConta == null) { return contaCorrenteAberta; }

			Query<Contascorrentes> contasCorrentesQuery = alratro.getCXA()
				.getContascorrentesDataSet()
				.query();

			Contascorrentes contaCorrente = null;

			contaCorrente = contasCorrentesQuery.equals("numberConta",
				globalNumberConta.toString()).singleValue();
			// Only an account that exists with state code 'A' counts as open; a missing account or
			// a query failure gives false.
			if (contaCorrente != null
					&& contaCorrente.getCodeEstado() == 'A') {
				contaCorrenteAberta = true;
				return contaCorrenteAberta;
			} else
				return contaCorrenteAberta;
		} catch (DataSetException e) {
			e.printStackTrace();
			return contaCorrenteAberta;
		}

	}
	
	public boolean getDadosValidos() throws MissingContextException, RuleGroupException {
		// Delegates to the CXA rules with the inherited account number and returns only the rule's
		// success flag.
		return CXARules.getInstance(alratro).verificarDadosValidos(globalNumberConta).isSuccess();
	}

	@OnAJAX("detalhesReciboNotaCreditoAJAX")
	public IJSONResponse getDetalhesReciboNotaCredito() {
		// Without the full key the handler answers null instead of a grid.
		if ((numberReciboNotaCredito != null && idSerie != null && idFinanceira != null)) {
			JSONResponseDataSetGrid<ReciboNotaCredDet> response = new JSONResponseDataSetGrid<ReciboNotaCredDet>(
				ReciboNotaCredDet.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);

			response.setFields(ReciboNotaCredDet.FK().id().NUMBERITEMRECBNC());
			// The account item is reached through the receipt's invoice details by outer joins, so
			// lines without that chain still appear.
			response.addField(ReciboNotaCredDet.FK()
				.reciboNotaCred()
				.facturas()
				.detalhesFacturas()
				.itemscc()
				.id()
				.ITEMCONTA(), JoinType.LEFT_OUTER_JOIN);
			response.addField("itemConta");
			response.addField("descItem");
			response.addField("dateCriacao");
			response.addField("vlTotal");
			response.addField(ReciboNotaCredDet.FK().tableMoedas().CODEMOEDA(),
				JoinType.NORMAL);

			// descTotal formats vlTotal with the line's currency code, which comes through the
			// inner currency join above.
			response.addCalculatedField("descTotal", new ValorMonetario(
				"vlTotal", ReciboNotaCredDet.FK().tableMoedas().CODEMOEDA()));

			response.addFilter(new Filter(ReciboNotaCredDet.FK().id()
				.IDIFINANCEIRARECBNC(), FilterType.EQUALS, idFinanceira.toString()));
			response.addFilter(new Filter(ReciboNotaCredDet.FK().id().IDSERIERECBNC(), FilterType.EQUALS, idSerie.toString()));
			response.addFilter(new Filter(ReciboNotaCredDet.FK().id().NUMBERRECBNC(), FilterType.EQUALS, numberReciboNotaCredito.toString()));

			// Mandatory ascending sort on item number, so lines keep their numbering order.
			response.addMandatorySort(new Sort(SortMode.ASCENDING,
				ReciboNotaCredDet.FK().id().NUMBERITEMRECBNC()));

			return response;
		}
		return null;
	}

	@OnAJAXSubmit(value = "detalheReciboNotaCreditoForm")
	public boolean gravarAlteracoesDetalhesReciboNotaCredito() {
		boolean result = false;
		if (!parameterErrors.hasErrors()) {
			try {
				// The stored row is looked up by its id path, written as the three key parts
				// joined by colons; for example, institution 3, series 1 and number 42 give
				// "3:1:42".
				String reciboNotaCreditoId = beanParameter.getId()
					.getIdIfinanceiraRecbNc() + ":"
						+ beanParameter.getId().getIdSerieRecbNc()
						+ ":"
						+ beanParameter.getId().getNumberRecbNc();

				ReciboNotaCred beanParameterInDB = ReciboNotaCred
					.getDataSetInstance()
					.query()
					.equals(ReciboNotaCred.FK().id().path(),
						reciboNotaCreditoId).singleValue();

				if (beanParameterInDB != null) {
					// With a justification code the cancellation rule must succeed before the form
					// is merged; without one the form is merged directly.
					if (beanParameter.getTableJustificacao() != null
							&& beanParameter.getTableJustificacao()
								.getCodeJustif() != null) {
						try {
							// Commit or rollback happens here only when openTransaction returned
							// false; otherwise the transaction is left untouched and result stays
							// false even when the rule succeeds.
							boolean wasActive = ALRATROFactory
								.openTransaction(null);

							alratro.getSession().beginTransaction();

							RuleResult<String> resultAnulacaoReciboNotaCredito = CXARules
								.getInstance(alratro)
								.anulaReciboNotaCredito(
									beanParameter
										.getId()
										.getIdIfinanceiraRecbNc(),
									beanParameter
										.getId()
										.getIdSerieRecbNc(),
									beanParameter
										.getId()
										.getNumberRecbNc(),
									beanParameter
										.getTableJustificacao()
										.getCodeJustif(),
									beanParameter
										.getObservacoes());

							if (resultAnulacaoReciboNotaCredito.isSuccess()
									&& !wasActive) {
								result = true;
								ALRATROFactory
									.getSession(null)
									.getTransaction().commit();

							} else if (!wasActive) {
								ALRATROFactory
									.getSession(null)
									.getTransaction().rollback();
							}

						} catch (Exception e) {
							// Any failure during cancellation rolls back the session's transaction
							// and leaves result false, so no merge follows.
							if (alratro.getSession() != null) {
								alratro.getSession().getTransaction().rollback();
							}
						}
					} else {
						result = true;
					}

					// The submitted values are merged with the row read from the database, and
					// that stored row is what gets updated.
					if (result) {
						Form.mergeBean(beanParameterInDB, beanParameter,
							context, "detalheReciboNotaCreditoForm");

						ReciboNotaCred.getDataSetInstance()
							.update(beanParameterInDB);
					}
				}

			} catch (Exception e) {
				// Any failure while reading, merging or updating makes the handler report false.
				e.printStackTrace();
				result = false;
			}
		}
		return result;
	}

	@OnAJAX("detalheReciboNotaCreditoForm")
	public ReciboNotaCred loadDetalheReciboNotaCreditoForm() throws DataSetException, IllegalAccessException, InstantiationException, ConfigurationException {
		ReciboNotaCred reciboNotaCreditoBean = Form
			.loadBeanEagerRelations(context, ReciboNotaCred.class)
			.leftOuterJoin(ReciboNotaCred.FK().tableJustificacao().path())
			.leftOuterJoin(ReciboNotaCred.FK().ifinanceira().path())
			.getBean();

		// qrcode is cleared on the bean sent to the form.
		reciboNotaCreditoBean.setQrcode(null);

		// The __temJustificacao flag is added only for receipts whose state is not "A", and tells
		// whether a justification code is present; for state "A" no flag is added.
		if (!reciboNotaCreditoBean.getEstado().equalsIgnoreCase("A")) {
			if (reciboNotaCreditoBean.getTableJustificacao() != null
					&& reciboNotaCreditoBean.getTableJustificacao()
						.getCodeJustif() != null) {

				reciboNotaCreditoBean.addAdditionalField("__temJustificacao",
					"true");
			} else {
				reciboNotaCreditoBean
					.addAdditionalField("__temJustificacao", "false");
			}
		}

		return reciboNotaCreditoBean;
	}

}
