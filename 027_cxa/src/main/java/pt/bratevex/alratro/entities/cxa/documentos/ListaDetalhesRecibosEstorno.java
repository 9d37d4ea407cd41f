/*
 * Backs the reversal-receipt detail page and follows the same flow as the receipt page. execute
 * loads the reversal receipt header for the institution, series and reversal number taken from the
 * request. The AJAX handlers serve the detail-line grid, load and save the header form, and start
 * digital document generation. execute and the grid share the three request parameters and act
 * only when all are present. Unlike the receipt page, loading the form adds no rectification
 * check.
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
import pt.bratevex.alratro.entities.cxa.model.documentos.TipoDocumentoCXA;
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.model.data.cxa.DetalhesRecibo;
import pt.bratevex.alratro.model.data.cxa.ReciboEstorno;
import pt.bratevex.alratro.model.data.cxa.ReciboEstornoDet;
import pt.bratevex.alratro.model.data.cxa.ReciboEstornoId;
import pt.bratevex.utils.common.CommonUtils;

@StageDefinition(name = "Lista de Detalhes do Recibo Estorno ", service = "CXADocumentosService")
@BusinessNode(name = "AlraTro BO/CXA/Documentos/Detalhes do documento (Recibo Estorno)")
@View(target = "cxa/documentos/ListaDetalhesRecibosEstorno.jsp")
@Callback
public class ListaDetalhesRecibosEstorno extends AbstractGerarDocumentoFinanceiro {

	/**
	 * Bound to detalheReciboEstornoForm; execute assigns it the loaded reversal receipt, and the
	 * submit handler reads its key and posted values.
	 */
	@ParameterBean(linkToForm = "detalheReciboEstornoForm")
	protected ReciboEstorno	beanParameter;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long		idFinanceira;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long		idSerie;

	/**
	 * Third key part after idFinanceira and idSerie; execute and the grid do nothing when any of
	 * the three is null.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long		numberReciboEstorno;

	/**
	 * A bound form with errors makes the submit return false without any database access.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	@OnAJAX ("gerarDocDigitalRecibosEstorno")
	public JSONResponse ajaxGeraDocumentoDigitalRecibosEstorno() {
		// Null means the request key could not be read, so an error message is returned.
		Long dados[] = super._getDadosGerarDeParams(context.getRequest().getParameters());
		if (dados == null) {
			return new JSONResponse(true).addItem("errorMsg", messages.get("erroDadosRequestCast"));
		}

		// Without gerarOverride=true the reversal receipt must exist and have no digital document
		// yet; the override skips both checks.
		if (!"true".equalsIgnoreCase((String) context.getRequest().getParameter("gerarOverride"))) {
			ReciboEstorno reciboEstorno = ReciboEstorno.getInstance(new ReciboEstornoId(dados[0], dados[1], dados[2]));
			if (reciboEstorno == null)
				return new JSONResponse(true).addItem("errorMsg", messages.get("recibosEstornoNaoEncontrado"));
			if (reciboEstorno.getIdDocDigital() != null) {
				return super._getResponseDocExistente(messages);
			}
		}

		// Generation is tagged as a reversal-receipt document.
		return super.ajaxGeraDocumentoDigital(context, alratro, messages, dados[0], dados[1], dados[2],
				TipoDocumentoCXA.RECIBO_ESTORNO);
	}

	@Execute
	public void execute() throws BusinessException, DataSetException {

		// When any key part is missing nothing is loaded, and beanParameter keeps its bound value.
		if (!CommonUtils.anyNull(this.idFinanceira, this.idSerie, numberReciboEstorno)) {

			Query<ReciboEstorno> query = ReciboEstorno.getDataSetInstance().query()
					.addFields(ReciboEstorno.Fields.values());
			query.addField(ReciboEstorno.FK().tableEntidades().CODEENTIDAD());
			query.addField(ReciboEstorno.FK().tableEntidades().NAMEENTIDAD());
			query.addField(ReciboEstorno.FK().tableEntidades().DESCMORADA());
			query.addField(ReciboEstorno.FK().ifinanceira().ABREVIATURA());
			// The invoice id is reached through the original receipt. The outer joins let a
			// reversal without entity or invoice still load, while the inner institution join
			// means a missing institution gives no row.
			query.addField(ReciboEstorno.FK().recibos().facturas().id().path());

			query.addJoin(ReciboEstorno.FK().tableEntidades(), JoinType.LEFT_OUTER_JOIN);
			query.addJoin(ReciboEstorno.FK().ifinanceira(), JoinType.NORMAL);
			query.addJoin(ReciboEstorno.FK().recibos().facturas(), JoinType.LEFT_OUTER_JOIN);

			query.equals(ReciboEstorno.FK().id().IDSERIE(), idSerie.toString());
			query.equals(ReciboEstorno.FK().id().IDIFINANCEIRA(), idFinanceira.toString());
			query.equals(ReciboEstorno.FK().id().NUMBERRECBESTORNO(), numberReciboEstorno.toString());

			// At most one row matches the full key; none raises the not-found business error.
			this.beanParameter = query.singleValue();

			if (this.beanParameter == null)
				throw new BusinessException(messages.get("documentoNaoEncontrado"));

		}
	}

	@OnAJAX ("detalhesReciboEstornoAjax")
	public IJSONResponse getDetalhesReciboEstorno() {

		// Returns null instead of a grid when the key is incomplete.
		if (this.numberReciboEstorno != null && this.idSerie != null && this.idFinanceira != null) {

			JSONResponseDataSetGrid<ReciboEstornoDet> response = new JSONResponseDataSetGrid(
					ReciboEstornoDet.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);

			response.setFields(ReciboEstornoDet.FK().id().NUMBERITEM());

			// Unlike the receipt grid, pctIva is included and no item account is joined.
			response.addField("pctIva");
			response.addField("descItem");
			response.addField("vlTotal");
			response.addField(ReciboEstornoDet.FK().tableMoedas().CODEMOEDA(), JoinType.NORMAL);

			// Each row gets descTotal, built by ValorMonetario from vlTotal and a currency code.
			response.addCalculatedField("descTotal",
					new ValorMonetario("vlTotal", DetalhesRecibo.FK().tableMoedas().CODEMOEDA()));

			response.addFilter(new Filter(ReciboEstornoDet.FK().id().IDIFINANCEIRA(), FilterType.EQUALS,
					this.idFinanceira.toString()));
			response.addFilter(new Filter(ReciboEstornoDet.FK().id().IDSERIE(), FilterType.EQUALS, this.idSerie.toString()));
			response.addFilter(new Filter(ReciboEstornoDet.FK().id().NUMBERRECBESTORNO(), FilterType.EQUALS,
					this.numberReciboEstorno.toString()));

			// Lines are returned in ascending item-number order.
			response.addMandatorySort(new Sort(SortMode.ASCENDING, ReciboEstornoDet.FK().id().NUMBERITEM()));

			return response;
		}

		return null;

	}

	@OnAJAXSubmit ("detalheReciboEstornoForm")
	public boolean gravarAlteracoesDetalhesReciboEstorno() {

		boolean result = false;

		if (!this.parameterErrors.hasErrors()) {

			try {

				// Composite key in id-path form, e.g. 3:12:7 for institution 3, series 12 and
				// reversal number 7.
				String reciboEstornoId = this.beanParameter.getId().getIdIfinanceira() + ":"
						+ this.beanParameter.getId().getIdSerie() + ":" + this.beanParameter.getId().getNumberRecbEstorno();

				ReciboEstorno beanParameterInDB = ReciboEstorno.getDataSetInstance().query()
						.equals(ReciboEstorno.FK().id().path(), reciboEstornoId).singleValue();

				if (beanParameterInDB != null) {
					// The posted form values are copied onto the stored row, which is the object
					// that gets updated.
					Form.mergeBean(beanParameterInDB, this.beanParameter, this.context, "detalheReciboEstornoForm");
					ReciboEstorno.getDataSetInstance().update(beanParameterInDB);
					result = true;
				}

			} catch (Exception e) {
				// Any exception, including a bean without an id, yields false after the stack
				// trace is printed.
				e.printStackTrace();
			}

		}
		return result;
	}

	@OnAJAX ("detalheReciboEstornoForm")
	public ReciboEstorno loadDetalheReciboEstornoForm() throws DataSetException, IllegalAccessException, InstantiationException{
		// Loads the reversal receipt from the request with justification and institution
		// outer-joined, and clears the QR code before returning it to the form.
		ReciboEstorno reciboEstornoBean = Form.loadBeanEagerRelations(context, ReciboEstorno.class).leftOuterJoin(ReciboEstorno.FK().tableJustificacao().path())
				.leftOuterJoin(ReciboEstorno.FK().ifinanceira().path()).getBean();
		reciboEstornoBean.setQrcode(null);
		return reciboEstornoBean;
	}
}
