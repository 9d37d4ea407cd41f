/*
 * Backs the receipt detail page. When the request carries the institution, series and receipt
 * number, execute loads the receipt header with its entity, institution and invoice data into the
 * form bean. The AJAX handlers then serve the detail-line grid, load and save the header form, and
 * start digital document generation. execute and the grid share the three request parameters and
 * act only when all of them are present. Loading the form also decides whether the receipt may be
 * rectified: it combines the current-account state, the series lookup and a rule validation run
 * inside a transaction.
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
import pt.bratevex.alratro.model.data.cxa.DetalhesRecibo;
import pt.bratevex.alratro.model.data.cxa.Recibos;
import pt.bratevex.alratro.model.data.cxa.RecibosId;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Lista de Detalhes do Documento", service = "CXADocumentosService")
@BusinessNode(name = "AlraTro BO/CXA/Documentos/Detalhes do documento (Recibo)")
@View(target = "cxa/documentos/ListaDetalhesRecibos.jsp")
@Callback
public class ListaDetalhesRecibos extends AbstractGerarDocumentoFinanceiro {

	/**
	 * Bound to detalheReciboForm; execute assigns it the loaded receipt, and
	 * gravarAlteracoesDetalhesRecibo reads its key and posted values.
	 */
	@ParameterBean(linkToForm = "detalheReciboForm")
	protected Recibos	beanParameter;

	/**
	 * Together with idSerie and numberRecibo this forms the receipt key; when any of the three is
	 * null, execute and the detail grid skip their work.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long		idFinanceira;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long		idSerie;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long		numberRecibo;

	/**
	 * Checked before saving: any error in the bound form makes the submit return false without
	 * touching the database.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	@OnAJAX ("gerarDocDigitalRecibo")
	public JSONResponse ajaxGeraDocumentoDigitalRecibo() {
		// Reads the receipt key from the request; a null result means the values could not be
		// read, and the client gets an error message instead.
		Long dados[] = super._getDadosGerarDeParams(context.getRequest().getParameters());
		if (dados == null) {
			return new JSONResponse(true).addItem("errorMsg", messages.get("erroDadosRequestCast"));
		}

		// Unless the client sends gerarOverride=true (in any case), generation is refused for a
		// missing receipt or for one that already has a digital document; with the override both
		// checks are skipped.
		if (!"true".equalsIgnoreCase((String) context.getRequest().getParameter("gerarOverride"))) {
			Recibos recibo = Recibos.getInstance(new RecibosId(dados[0], dados[1], dados[2]));
			if (recibo == null)
				return new JSONResponse(true).addItem("errorMsg", messages.get("reciboNaoEncontrado"));
			if (recibo.getIdDocDigital() != null) {
				return super._getResponseDocExistente(messages);
			}
		}

		// The three key values are passed on in the order the helper returned them, tagged as a
		// receipt document.
		return super.ajaxGeraDocumentoDigital(context, alratro, messages, dados[0], dados[1], dados[2],
				TipoDocumentoCXA.RECIBO);
	}

	@Execute
	public void execute() throws BusinessException, DataSetException {

		// Loads only when all three key parts are present; otherwise beanParameter keeps the value
		// bound from the request.
		if (!CommonUtils.anyNull(numberRecibo, idSerie, idFinanceira)) {

			Query<Recibos> query = Recibos.getDataSetInstance().query().addFields(Recibos.Fields.values());
			query.addField(Recibos.FK().tableEntidades().CODEENTIDAD());
			query.addField(Recibos.FK().tableEntidades().NAMEENTIDAD());
			query.addField(Recibos.FK().tableEntidades().DESCMORADA());
			query.addField(Recibos.FK().ifinanceira().ABREVIATURA());
			query.addField(Recibos.FK().facturas().id().path());

			// Entity and invoice are outer joins, so a receipt without them still loads with empty
			// columns; the institution join is inner, so a receipt with no matching institution
			// yields no row and the exception below.
			query.addJoin(Recibos.FK().tableEntidades(), JoinType.LEFT_OUTER_JOIN);
			query.addJoin(Recibos.FK().ifinanceira(), JoinType.NORMAL);
			query.addJoin(Recibos.FK().facturas(), JoinType.LEFT_OUTER_JOIN);

			query.equals(Recibos.FK().id().IDSERIE(), idSerie.toString());
			query.equals(Recibos.FK().id().IDIFINANCEIRA(), idFinanceira.toString());
			query.equals(Recibos.FK().id().NUMBERRECIBO(), numberRecibo.toString());

			// The full key matches at most one row; null means no match and stops the page with a
			// business error.
			this.beanParameter = query.singleValue();

			if (this.beanParameter == null)
				throw new BusinessException(messages.get("documentoNaoEncontrado"));

		}
	}

	/**
	 * Returns true only when the inherited globalNumberConta is set and its current-account row
	 * has state code 'A'; a null account number, a missing row or a data error all give false.
	 */
	public boolean getContaCorrenteAberta() {

		boolean contaCorrenteAberta = false;

		try {

			if (this.globalNumberConta == null)
				return contaCorrenteAberta;

			Query<Contascorrentes> contasCorrentesQuery = alratro.getCXA().getContascorrentesDataSet().query();

			Contascorrentes contaCorrente = null;

			contaCorrente = contasCorrentesQuery.equals("numberConta", this.globalNumberConta.toString())
					.singleValue();

			if (contaCorrente != null) {

				if (contaCorrente.getCodeEstado() == 'A')
					contaCorrenteAberta = true;

			}

		} catch (DataSetException e) {
			e.printStackTrace();
		}

		return contaCorrenteAberta;

	}

	/**
	 * Delegates to the CXA rules for the inherited account number; rule exceptions propagate to
	 * the caller.
	 */
	public boolean getDadosValidos() throws MissingContextException, RuleGroupException {
		return CXARules.getInstance(alratro).verificarDadosValidos(this.globalNumberConta).isSuccess();
	}

	@OnAJAX ("detalhesReciboAjax")
	public IJSONResponse getDetalhesRecibo() {

		// Without the full key there is no grid, and the handler returns null.
		if (this.numberRecibo != null && this.idSerie != null && this.idFinanceira != null) {

			JSONResponseDataSetGrid<DetalhesRecibo> response = new JSONResponseDataSetGrid(
					DetalhesRecibo.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);

			response.setFields(DetalhesRecibo.FK().id().NUMBERITEM());

			// The item account is reached through receipt, invoice and invoice detail; the outer
			// join keeps receipt lines that have no such chain, leaving the column empty.
			response.addField(DetalhesRecibo.FK().recibos().facturas().detalhesFacturas().itemscc().id().ITEMCONTA(),
					JoinType.LEFT_OUTER_JOIN);

			response.addField("descItem");
			response.addField("vlTotal");
			response.addField(DetalhesRecibo.FK().tableMoedas().CODEMOEDA(), JoinType.NORMAL);

			// descTotal is computed per row from vlTotal and the currency code joined just above.
			response.addCalculatedField("descTotal",
					new ValorMonetario("vlTotal", DetalhesRecibo.FK().tableMoedas().CODEMOEDA()));

			response.addFilter(new Filter(DetalhesRecibo.FK().id().IDIFINANCEIRA(), FilterType.EQUALS,
					this.idFinanceira.toString()));
			response.addFilter(
					new Filter(DetalhesRecibo.FK().id().IDSERIE(), FilterType.EQUALS, this.idSerie.toString()));
			response.addFilter(new Filter(DetalhesRecibo.FK().id().NUMBERRECIBO(), FilterType.EQUALS,
					this.numberRecibo.toString()));

			// Lines come back in ascending item-number order.
			response.addMandatorySort(new Sort(SortMode.ASCENDING, DetalhesRecibo.FK().id().NUMBERITEM()));

			return response;

		}

		return null;
	}

	/**
	 * Verifica se a série do Recibo é Eletrónica ou Manual
	 * 
	 * @return true se a consulta às séries devolver algum registo
	 * @throws DataSetException
	 * @throws ConfigurationException
	 */
	public boolean getTipoSerieRecibo() throws DataSetException, ConfigurationException {
		JSONResponseDataSetGrid<GenericBeanAttributes> response = null;
		boolean result = false;

		if (this.idFinanceira != null) {
			// Looks for number series of document type 'R' and series type 'I' for this
			// institution, or for any institution that FUSAO_IFINANCEIRA lists as a destination of
			// it. The series must also match the configured mode.
			StringBuilder sql = new StringBuilder();

			sql.append("SELECT TIPO_SERIE, MANU_CXA.DEVOLVE_DS_TIPO_SERIE(TIPO_SERIE) DS_TIPO_SERIE, SERIE_RIC \n");
			sql.append("FROM   NUMERACAO_DOC\n");
			sql.append("WHERE (ID_IFINANCEIRA = "
					+ this.idFinanceira
					+ " OR\n");
			sql.append("       ID_IFINANCEIRA IN (SELECT ID_IF_DST\n");
			sql.append("                          FROM   FUSAO_IFINANCEIRA\n");
			sql.append("                          WHERE  ID_IF_ORG = "
					+ this.idFinanceira
					+ "))\n");
			sql.append("  AND    TIPO_DOC       = 'R'\n");
			sql.append("  AND    SERIE_RIC      = (SELECT INST_MODO_RIC FROM CONFIG_CXA)\n");
			sql.append("  AND    TIPO_SERIE = 'I'\n");
			sql.append("  ORDER BY DECODE(ID_IFINANCEIRA, " + this.idFinanceira + ", 0, 1),\n");
			sql.append("  DECODE(TIPO_SERIE, 'I', 'P', 'A', 'S', 'B', 'C'),\n");
			sql.append("  ID_SERIE DESC, DT_INICIAL\n");

			// Parsed with the Oracle dialect, since DECODE in the ORDER BY is Oracle syntax.
			SQLDataSet sqlDS = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

			response = new JSONResponseDataSetGrid(sqlDS);
			String[] fields = { "TIPO_SERIE", "DS_TIPO_SERIE", "SERIE_RIC" };
			response.setFields(fields);
			response.setHandleRESTActions(true, true, true, true, null);

			// True when at least one series row exists; with a null idFinanceira no query runs and
			// the result stays false.
			result = response.getRawDataCount(this.context) > 0;

		}
		return result;
	}


	@OnAJAXSubmit ("detalheReciboForm")
	public boolean gravarAlteracoesDetalhesRecibo() {

		boolean result = false;

		// Parameter errors stop the save before any lookup.
		if (!this.parameterErrors.hasErrors()) {

			try {

				// Builds the composite key as idIfinanceira:idSerie:numberRecibo, e.g. 3:12:450,
				// which is the string form the id path filter compares against.
				String reciboId = this.beanParameter.getId().getIdIfinanceira() + ":"
						+ this.beanParameter.getId().getIdSerie() + ":" + this.beanParameter.getId().getNumberRecibo();

				Recibos beanParameterInDB = Recibos.getDataSetInstance().query().equals(Recibos.FK().id().path(), reciboId)
						.singleValue();

				if (beanParameterInDB != null) {
					// Copies the values posted by detalheReciboForm onto the stored receipt, which
					// is then the object written back.
					Form.mergeBean(beanParameterInDB, this.beanParameter, this.context, "detalheReciboForm");
					Recibos.getDataSetInstance().update(beanParameterInDB);
					result = true;
				}

			} catch (Exception e) {
				// Any failure, including a bound bean without an id, ends with false after the
				// stack trace is printed.
				e.printStackTrace();
			}

		}
		return result;
	}

	@OnAJAX ("detalheReciboForm")
	public Recibos loadDetalheReciboForm() throws DataSetException, IllegalAccessException, InstantiationException, ConfigurationException{
		// Loads the receipt named by the request with justification and institution outer-joined,
		// then clears the QR code before the bean is returned to the form.
		Recibos reciboBean = Form.loadBeanEagerRelations(context, Recibos.class).leftOuterJoin(Recibos.FK().tableJustificacao().path())
				.leftOuterJoin(Recibos.FK().ifinanceira().path()).getBean();
		reciboBean.setQrcode(null);

		// Rectification is evaluated only when the receipt state is not 'A', the account check
		// passes and the series lookup finds no row; otherwise __podeRetificar is not set at all.
		if (reciboBean.getCodeEstado().compareTo('A') != 0){
			// Verifica se a conta-corrente está Aberta e se é possivel Retificar o Recibo
			if (this.getContaCorrenteAberta() && !getTipoSerieRecibo()) {
				RuleResult<String> result;
				try {
					// openTransaction reports whether a transaction was already active; the commit
					// below runs only after a successful validation and only when none was active.
					boolean wasActive = ALRATROFactory.openTransaction(null);
					this.alratro.getSession().beginTransaction();
					// Validates rectification for the loaded receipt's own key rather than the
					// request parameters, and records the outcome for the view as the string field
					// __podeRetificar.
					result = CXARules.getInstance(this.alratro).validaRetificacaoRecibo(reciboBean.getId().getIdIfinanceira(), reciboBean.getId().getIdSerie(), reciboBean.getId().getNumberRecibo());
					if (result.isSuccess()){
						reciboBean.addAdditionalField("__podeRetificar", "true");
						if(!wasActive){
							ALRATROFactory.getSession(null).getTransaction().commit();
						}
					}else{
						reciboBean.addAdditionalField("__podeRetificar", "false");
					}
				} catch (Exception e) {
					if(this.alratro.getSession()!=null){
						this.alratro.getSession().getTransaction().rollback();
					}

				}
			}
		}

		return reciboBean;
	}

}
