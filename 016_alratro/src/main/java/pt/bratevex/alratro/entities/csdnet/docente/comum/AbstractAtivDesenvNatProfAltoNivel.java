/*
 * Backs the grid and the detail form for a docente's AtivNatPrfAltoNvl records.
 * getAtivDesenvNatProfAltoNivel builds the grid response in this order: joins to staff and person,
 * a scope filter for one docente, the free-text docente filter, a date-overlap filter and sorting.
 * Last, on POST, it inserts a new record by hand. getColunaAgrupadora decides whether rows are
 * grouped by docente name, and validadeMessageDefinition rejects an end date earlier than the
 * start date.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.csd.AtivNatPrfAltoNvl;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class AbstractAtivDesenvNatProfAltoNivel extends AbstractServicoDocente {

	@Parameter(linkToForm = "ativDesenvNatProfAltoNivelDet", constraints = "date")
	protected String		aCampoDataFim;

	@Parameter(linkToForm = "ativDesenvNatProfAltoNivelDet", constraints = "date")
	protected String		aCampoDataInicio;

	@Parameter(linkToForm = "ativDesenvNatProfAltoNivelDet", constraints = "required")
	protected String		aCampoDescricao;

	@Parameter(linkToForm = "ativDesenvNatProfAltoNivelDet", constraints = "required")
	protected Long			aCampoDocente;

	@Parameter(linkToForm = "ativDesenvNatProfAltoNivelDet", constraints = "required", defaultValue = "N")
	protected String		aCampoRelevante;

	/**
	 * Date filters live in the session, so they persist between grid requests. The range filter
	 * applies only when both are set.
	 */
	@Parameter(linkToForm = "filtrosForm", scope = ParameterScope.SESSION, constraints = "date")
	protected Date			filtroDataAte;

	@Parameter(linkToForm = "filtrosForm", scope = ParameterScope.SESSION, constraints = "date")
	protected Date			filtroDataDe;

	@OnAJAX("ativDesenvNatProfAltoNivel")
	public IJSONResponse getAtivDesenvNatProfAltoNivel() throws HibernateException, NetpaUserPreferencesException,
			DataSetException,
			ParseException, ConfigurationException {

		String[] fields =
			{ "id",
					AtivNatPrfAltoNvl.FK().funcionarios().CODEFUNCIONARIO(),
					AtivNatPrfAltoNvl.FK().funcionarios().individuo().NAMECOMPLETO(),
					"descricao",
					"dateInicio",
					"dateFim",
					"relevante" };

		JSONResponseDataSetGrid<AtivNatPrfAltoNvl> response =
			new JSONResponseDataSetGrid<AtivNatPrfAltoNvl>((IDataSet<AtivNatPrfAltoNvl>) alratro.getCSD().getAtivNatPrfAltoNvlDataSet(), fields);

		response.setHandleRESTActions(true, true, true, true, null);

		response.addJoin(AtivNatPrfAltoNvl.FK().funcionarios(), JoinType.NORMAL);
		response.addJoin(AtivNatPrfAltoNvl.FK().funcionarios().individuo(), JoinType.NORMAL);

		/**
		 * Se o atributo codeDocente foi preenchido, filtra pelo seu código de funcionário. Se o utilizador autenticado é
		 * um docente, também filtra pelo seu código de funcionário.
		 */
		if (codeDocente != null) {
			// An explicit codeDocente takes precedence over the logged-in docente's own code.
			response.addFilter(new Filter(AtivNatPrfAltoNvl.FK().funcionarios().CODEFUNCIONARIO(),
					FilterType.EQUALS,
					StringUtils.toStringOrNull(codeDocente)));
		} else if (getIsDocente()) {
			response.addFilter(new Filter(AtivNatPrfAltoNvl.FK().funcionarios().CODEFUNCIONARIO(),
					FilterType.EQUALS,
					getCodigoDocente().toString()));
		}

		/**
		 * Se o usuario informou um valor para o filtro docente, filtra pelo n&ordm; do docente ou parte do nome
		 */
		if (filtroDocente != null) {
			try {
				// Parsing as Long both tests the input and normalises it, so "0042" becomes "42"
				// for the equality filter.
				filtroDocente = new Long(filtroDocente).toString();
				response.addFilter(new Filter(AtivNatPrfAltoNvl.FK().funcionarios().CODEFUNCIONARIO(),
						FilterType.EQUALS,
						filtroDocente));
			} catch (Exception e) {
				// Non-numeric input such as "abc" throws and falls back to a name match on
				// "%abc%".
				response.addFilter(new Filter(AtivNatPrfAltoNvl.FK().funcionarios().individuo().NOME(),
						FilterType.LIKE,
						"%" + filtroDocente + "%"));
			}
		}

		// Filtros da grelha:
		if (filtroDataDe != null && filtroDataAte != null) {
			// Each date is rendered as an SQL TO_DATE literal with the DD-MM-YYYY mask and
			// embedded in a raw SQL filter.
			String fltDataDe = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataDe) + "', 'DD-MM-YYYY')";
			String fltDataAte = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataAte) + "', 'DD-MM-YYYY')";

			// Keeps any record whose period overlaps the filter range: its start or end lies
			// inside the range, or the range's start or end lies inside the record. A record from
			// 01-03 to 31-03 and a filter from 10-03 to 15-03 match only through the third test. A
			// null dt_fim makes the last three tests unknown, so such records match only by their
			// start.
			response.addFilter(new Filter(FilterType.SQL, "((dt_inicio between " + fltDataDe + " and " + fltDataAte
					+ ") or (dt_fim between " + fltDataDe + " and " + fltDataAte + ") or (" + fltDataDe
					+ " between dt_inicio and dt_fim) or (" + fltDataAte + " between dt_inicio and dt_fim))"));
		}

		// The grouping column is added as a mandatory sort, while newest dateInicio first is only
		// the default.
		if (getColunaAgrupadora() != null) {
			response.addMandatorySort(new Sort(SortMode.ASCENDING, getColunaAgrupadora()));
		}

		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));

		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

		// A POST whose body carried attributes is turned into a new record here.
		if (RESTAction.POST.equals(context.getRequest().getRestAction()) && (params.size() > 0)) {
			// The owner code comes first from the logged-in docente, then from codeDocente, then
			// from "funcionarios.codeFuncionario" in the body.
			String codDocente = null;
			if (getIsDocente()) {
				codDocente = getCodigoDocente();
			} else if (codeDocente != null) {
				codDocente = codeDocente.toString();
			} else {
				codDocente = params.get("funcionarios.codeFuncionario");
			}

			Funcionarios docente = (Funcionarios) alratro.getCSP().getFuncionariosDataSet().get(codDocente);
			AtivNatPrfAltoNvl newRecord = new AtivNatPrfAltoNvl();
			newRecord.setFuncionarios(docente);
			String value = params.get("descricao");
			newRecord.setDescricao(value);

			value = params.get("dateInicio");
			// Empty dates and an empty relevante are left unset on the new record. A date that
			// DateUtils.stringToSimpleDate cannot parse raises a ParseException out of this
			// method.
			if (!StringUtils.isEmpty(value)) {
				Date dataInicio = DateUtils.stringToSimpleDate(value);
				newRecord.setDateInicio(dataInicio);
			}

			value = params.get("dateFim");
			if (!StringUtils.isEmpty(value)) {
				Date dataFim = DateUtils.stringToSimpleDate(value);
				newRecord.setDateFim(dataFim);
			}

			value = params.get("relevante");
			if (!StringUtils.isEmpty(value)) {
				newRecord.setRelevante(value);
			}

			// The record returned by the insert supplies the id, which is read back through the
			// REST executor as the action response.
			newRecord = (AtivNatPrfAltoNvl) response.getDataSet().insert(newRecord);

			response.setActionResponse(response.getRESTfulExecutor().get(newRecord.getAttributeAsString("id")));
		}

		return response;
	}

	public String getColunaAgrupadora() throws NetpaUserPreferencesException, ConfigurationException {

		// A grid scoped to one docente, whether by codeDocente or because the user is a docente,
		// needs no grouping and gets null.
		if (getCodeDocenteFilled() || getIsDocente()) {
			return null;
		}

		return AtivNatPrfAltoNvl.FK().funcionarios().individuo().NAMECOMPLETO();
	}

	/**
	 * Runs on submit of the detail form and only when both dates are given. Equal dates pass,
	 * since only a negative compareTo fails. A start of 10-05 with an end of 09-05 flags both date
	 * fields with the same message.
	 */
	@OnSubmitValidationLogic("ativDesenvNatProfAltoNivelDet")
	public void validadeMessageDefinition() throws ParameterException, ParseException {

		if ((aCampoDataInicio != null) && (aCampoDataFim != null)) {
			Calendar dataInicio = Calendar.getInstance();
			dataInicio.setTime(DateUtils.stringToSimpleDate(aCampoDataInicio));

			Calendar dataFim = Calendar.getInstance();
			dataFim.setTime(DateUtils.stringToSimpleDate(aCampoDataFim));

			if (dataFim.compareTo(dataInicio) < 0) {
				parameterErrors.addParameterError("campoDataInicio", new ParameterError(
						messages.get("dataFimInferiorDataInicio"), ParameterErrorType.CONSTRAINT));
				parameterErrors.addParameterError("campoDataFim", new ParameterError(
						messages.get("dataFimInferiorDataInicio"), ParameterErrorType.CONSTRAINT));
			}

		}

	}

}
