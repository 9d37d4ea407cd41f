/*
 * Serves the AJAX data for the teacher-payment batch screen: a newest-first list of the calendar
 * years the stored batches span, a grid of batches with status and payment-type columns, and the
 * two payment types for a selector. The grid reads the filtroAnoCivil request parameter and
 * narrows its rows to batches starting in that year. When the parameter is blank, every batch is
 * listed.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields.EstadoLoteCalcField;
import pt.bratevex.alratro.model.data.web_cvp.Lote;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(
		name = "Gestão Lotes Pagamento Docentes",
		service = "GestaoPagamentoDocentesService"
		)
@View(target = "cvpnet/pagamentosdocentes/gestaoLotesPagamentoDocentes.jsp")
@Callback
public class GestaoLotesPagamentoDocentes extends AbstractLotesPagamentoDocentes{

	/**
	 * Year chosen in the screen's year filter, bound from the request; a blank value means no year
	 * restriction.
	 */
	@Parameter
	protected String filtroAnoCivil;

	@OnAJAX("filtroAnosCivis")
	public IJSONResponse getFiltroAnosCivis() throws Exception {

		JSONResponseComboBox response = new JSONResponseComboBox("anoCivil", context);

		// Sorting ascending by start date makes singleValue return the batch that starts earliest.
		// With no batches both dates stay null and an empty list is returned.
		Query<Lote> query = alratro.getWEB_CVP().getLoteDataSet().query();

		query.sortBy("dateInicio", SortMode.ASCENDING);
		Lote lote = query.singleValue();

		Date dataInicio = null;
		if (lote != null) {
			dataInicio = lote.getDateInicio();
		}

		// A fresh query is needed because the first one already carries the ascending sort. The
		// upper bound is the start date of the batch that ends last.
		query = alratro.getWEB_CVP().getLoteDataSet().query();
		query.sortBy("dateFim", SortMode.DESCENDING);
		lote = query.singleValue();

		Date dataFim = null;
		if (lote != null) {
			dataFim = lote.getDateInicio();
		}

		LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();

		if (dataInicio != null && dataFim != null) {
			Calendar anoInicio = Calendar.getInstance();
			anoInicio.setTime(dataInicio);
			Calendar anoFim = Calendar.getInstance();
			anoFim.setTime(dataFim);

			// Walks from the upper year down to the lower year, inclusive, so the LinkedHashMap
			// keeps newest-first order; each year is both key and label. For example, a lower year
			// Y and an upper year Y+3 give four entries, Y+3 down to Y.
			Integer ano = anoFim.get(Calendar.YEAR);
			while ((ano) >= anoInicio.get(Calendar.YEAR)) {
				result.put(ano.toString(), ano.toString());
				Integer anoAnterior = ano;
				ano -= 1;
			}
		}

		response.setRecords(result);
		return response;

	}

	@OnAJAX("listaLotesPagamentos")
	public IJSONResponse getListaLotes() throws Exception {

		String instituicFuncionario = "";
		// In multi-institution mode, an employee with no institutions gets a null response instead
		// of a grid.
		if (NetpaUserPreferences.getUserPreferences(context).isFuncionario()
				&& NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			instituicFuncionario = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
			if (StringUtils.isEmpty(instituicFuncionario)) {
				return null;
			}
		}

		String fields[] = { "id", "nome", "dateInicio", "dateFim", "dateCriacao"};

		JSONResponseDataSetGrid<Lote> response = new JSONResponseDataSetGrid<Lote>(alratro.getWEB_CVP().getLoteDataSet(), fields);
		// Status and type are computed columns. tipoCalc maps the raw tipo code A or D to its
		// localized label, the same codes that getListaTiposPagamento offers.
		response.addCalculatedField("estado", new EstadoLoteCalcField(alratro, stageMessages));
		response.addCalculatedField("tipoCalc", new Decode("tipo","A," + stageMessages.get("tipoPagamentoAulas") + ",D," + stageMessages.get("tipoPagamentoDSD")));
		response.setHandleRESTActions(true, true, true, true, null);

		// The filter on the year of DT_INICIO is added only when a year was supplied.
		if (StringUtils.isNotBlank(filtroAnoCivil)) {
			// The year is compared as a quoted literal so request input cannot alter the SQL
			response.addFilter(new Filter(FilterType.SQL,
				" TO_CHAR(DT_INICIO,'YYYY') = '" + filtroAnoCivil.replace("'", "''") + "'"));
		}

		return response;
	}

	/**
	 * Payment-type options in the order A then D, labelled from the stage messages and built anew
	 * on each call.
	 */
	public List<Option<String>> getListaTiposPagamento() {

		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("A", stageMessages.get("tipoPagamentoAulas")));
		result.add(new Option<String>("D", stageMessages.get("tipoPagamentoDSD")));

		return result;
	}

}
