/*
 * Backs a screen for teachers' professional experience. An AJAX grid lists HabilitProfis records,
 * narrows them by the teacher in context and by the filter-form fields, and inserts new records
 * sent to it by POST. Combo-box and option-list methods supply the detail form's country,
 * profession and legal-relationship choices. A submit validator checks the detail form's dates and
 * requires either a description or a profession. The ep-prefixed fields are bound to the detail
 * form and read by the validator, while the grid reads the filtro-prefixed fields and the
 * inherited teacher codes.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.csp.HabilitProfis;
import pt.bratevex.alratro.model.data.csp.HabilitProfisId;
import pt.bratevex.alratro.model.data.csp.TableProfissao;
import pt.bratevex.alratro.model.data.csp.TableReljuridica;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class AbstractExperienciaProfissional extends AbstractServicoDocente {

	@Parameter(linkToForm="experienciaProfissionalDet", constraints = "date")
	protected String				epCampoDataFim;

	@Parameter(linkToForm="experienciaProfissionalDet", constraints = "date")
	protected String				epCampoDataInicio;

	@Parameter(linkToForm="experienciaProfissionalDet")
	protected String				epCampoDescricao;
	
	@Parameter(linkToForm = "experienciaProfissionalDet", constraints = "required")
	protected Long					epCampoDocente;
	
	@Parameter(linkToForm="experienciaProfissionalDet")
	protected String				epCampoNomeEmpresa;

	@Parameter(linkToForm="experienciaProfissionalDet")
	protected String				epCampoObservacoes;
	
	@Parameter(linkToForm="experienciaProfissionalDet")
	protected String				epCampoPais;
	
	@Parameter(linkToForm = "experienciaProfissionalDet")
	protected String				epCampoProfissao;

	@Parameter(linkToForm = "experienciaProfissionalDet")
	protected Long				epCampoRelacaoJuridica;

	@Parameter(linkToForm="filterForm")
	protected Boolean				filtroAtual;

	/**
	 * Kept in session scope like filtroDataDe, so the range survives between grid requests; the
	 * grid applies it only when both ends are set.
	 */
	@Parameter(linkToForm = "filterForm", constraints = "date", scope = ParameterScope.SESSION)
	protected Date 				filtroDataAte;

	@Parameter(linkToForm = "filterForm", constraints = "date", scope = ParameterScope.SESSION)
	protected Date 				filtroDataDe;

	/**
	 * Passed to the LIKE filter as typed, with no wildcards added, unlike the teacher-name search,
	 * so the user supplies any % themselves.
	 */
	@Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION, preventSQLInjection = true)
	protected String				filtroDescricao;

	/**
	 * Yields the full-name column only when no teacher code is filled and the user is not a
	 * teacher, which is when the grid can mix several teachers; otherwise null, and no grouping
	 * sort is added.
	 */
	public String getColunaAgrupadora() throws NetpaUserPreferencesException, ConfigurationException {
		
		if (!getCodeDocenteFilled() && !getIsDocente())
			return HabilitProfis.FK().funcionarios().individuo().NAMECOMPLETO();
		return null;
	}
	
	/**
	 * Grid of professional experience records, also handling the REST actions on them.
	 */
	@OnAJAX("experienciaProfissional")
	public IJSONResponse getExperienciaProfissional() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, DataSetException, ParseException, ConfigurationException {

		// Codes are fetched next to their descriptions because a POST body is read back under
		// these same code keys to resolve the profession, country and legal relationship.
		String[] fields = new String[] {HabilitProfis.FK().id().CODENIVEL(), HabilitProfis.FK().id().CODEFUNCIONARIO(), HabilitProfis.FK().funcionarios().individuo().NAMECOMPLETO(), "dateInicio", "dateFim", HabilitProfis.FK().tableNaciona().CODENACIONA(), HabilitProfis.FK().tableNaciona().DESCPAIS(), "descricao", HabilitProfis.FK().tableProfissao().CODEPROFISSAO(), HabilitProfis.FK().tableProfissao().DESCPROFISSAO(), HabilitProfis.FK().NAMEEMPRESA(), HabilitProfis.FK().tableReljuridica().CODERELJURIDICA(), HabilitProfis.FK().tableReljuridica().DESCRELJURIDICA(), "observacoes"};

		JSONResponseDataSetGrid<HabilitProfis> response = new JSONResponseDataSetGrid<HabilitProfis>((IDataSet) alratro.getCSP().getHabilitProfisDataSet(), fields);
		// configure the grid
		response.setHandleRESTActions(true, true, true, true, null);
		// Left outer joins keep records that have no country, profession or legal relationship,
		// which the insert below allows by leaving those links unset.
		response.addJoin(HabilitProfis.FK().tableNaciona(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(HabilitProfis.FK().tableProfissao(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(HabilitProfis.FK().tableReljuridica(), JoinType.LEFT_OUTER_JOIN);

		// An explicit teacher code in context takes priority; only without it does a logged-in
		// teacher see just their own records.
		if (codeDocente != null) {
			response.addFilter(new Filter(HabilitProfis.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, codeDocente.toString()));
		} else if (getIsDocente()) {
			response.addFilter(new Filter(HabilitProfis.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, getCodigoDocente().toString()));
		}
		// The search is added on top of the restriction above. A numeric value is normalised, for
		// example "007" becomes "7", and matched on the code; any non-numeric text makes the Long
		// parse throw, and it is matched as a substring of the name instead.
		if (filtroDocente != null) {
			try {
				filtroDocente = new Long(filtroDocente).toString();
				response.addFilter(new Filter(HabilitProfis.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, filtroDocente));
			} catch (Exception e) {
				response.addFilter(new Filter(HabilitProfis.FK().funcionarios().individuo().NOME(), FilterType.LIKE, "%" + filtroDocente + "%"));
			}
		}
		// The four BETWEEN tests keep any record that overlaps the range. For a range 01-03 to
		// 31-03, a record from 15-02 to 10-04 fails the first two tests but passes the third,
		// because 01-03 lies inside it. A record with no end date can match only through the first
		// test, since BETWEEN with a null bound is not true.
		if (filtroDataDe != null && filtroDataAte != null) {
			String fltDataDe = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataDe) + "', 'DD-MM-YYYY')";
			String fltDataAte = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataAte) + "', 'DD-MM-YYYY')";
			response.addFilter(new Filter(FilterType.SQL, "((dt_inicio BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (dt_fim BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (" + fltDataDe + " BETWEEN dt_inicio AND dt_fim) OR (" + fltDataAte + " BETWEEN dt_inicio AND dt_fim))"));
			}
		if (filtroDescricao != null) {
			response.addFilter(new Filter("descricao", FilterType.LIKE, filtroDescricao));
		}
		// The mandatory sort comes before the default one, so rows stay grouped by teacher name
		// and are ordered newest first inside each group.
		if (getColunaAgrupadora() != null){
			response.addMandatorySort(new Sort(SortMode.ASCENDING, getColunaAgrupadora()));
		}
		
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));
		

		// A request with no JSON body gives an empty map, so the insert below runs only for a POST
		// that carries attributes.
		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(this.context);

		// POST means we are adding a new record
		if (RESTAction.POST.equals(this.context.getRequest().getRestAction()) && params.size() > 0) {
			// A teacher always inserts for themselves; other users insert for the teacher in
			// context, or failing that for the code sent in the body.
			String codDocente = null;
			if (getIsDocente())
				codDocente = getCodigoDocente();
			else {
				if (codeDocente != null) {
					codDocente = codeDocente.toString();
				} else {
					codDocente = params.get(HabilitProfis.FK().id().CODEFUNCIONARIO());
				}
			}
			
			Funcionarios docente = alratro.getCSP().getFuncionariosDataSet().get(codDocente);
			HabilitProfis newRecord = new HabilitProfis();
			newRecord.setFuncionarios(docente);
			
			HabilitProfisId id = new HabilitProfisId();
			
			// The next level number is computed per employee: with levels 1, 2 and 5 present it is
			// 6, and with none NVL turns the null MAX into 0, giving 1.
			StringBuffer sql = new StringBuffer();
			sql.append(" SELECT (NVL(MAX(CD_NIVEL), 0) + 1) AS MAX_CD_NIVEL \n");
			sql.append(" FROM   VWHABILIT_PROFIS  \n");
			sql.append(" WHERE  CD_FUNCIONARIO = " + docente.getCodeFuncionario() + " \n");
			
			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
			
			// The single row's value is read as a string and turned into a Long for the composite
			// key, which pairs it with the employee code.
			Long nextCodeNivel = new Long(((GenericBeanAttributes) ds.query().singleValue()).getAttributeAsString("MAX_CD_NIVEL"));
			id.setCodeFuncionario(docente.getCodeFuncionario());
			id.setCodeNivel(nextCodeNivel);
			newRecord.setId(id);

			// Empty or missing date and text values are skipped, so those columns stay unset
			// rather than holding empty strings.
			String value = params.get("dateInicio");
			if (!StringUtils.isEmpty(value)) {
				Date dataInicio = DateUtils.stringToSimpleDate(value);
				newRecord.setDateInicio(dataInicio);
			}

			value = params.get("dateFim");
			if (!StringUtils.isEmpty(value)) {
				Date dataFim = DateUtils.stringToSimpleDate(value);
				newRecord.setDateFim(dataFim);
			}

			value = params.get("nameEmpresa");
			if (!StringUtils.isEmpty(value)) {
				newRecord.setNameEmpresa(value);
			}

			value = params.get("observacoes");
			if (!StringUtils.isEmpty(value)) {
				newRecord.setObservacoes(value);
			}

			value = params.get("descricao");
			if (!StringUtils.isEmpty(value)) {
				newRecord.setDescricao(value);
			}

			// Only a null value skips a lookup; any other value, including an empty string, is
			// looked up in its table.
			value = params.get(HabilitProfis.FK().tableProfissao().CODEPROFISSAO());
			if (value != null) {
				TableProfissao profissao = alratro.getCSP().getTableProfissaoDataSet().get(value);
				newRecord.setTableProfissao(profissao);
			}

			value = params.get(HabilitProfis.FK().tableNaciona().CODENACIONA());
			if (value != null) {
				// Countries come from the ALRATRO data sets, while professions and legal
				// relationships come from CSP.
				TableNaciona pais = alratro.getALRATRO().getTableNacionaDataSet().get(value);
				newRecord.setTableNaciona(pais);
			}

			value = params.get(HabilitProfis.FK().tableReljuridica().CODERELJURIDICA());
			if (value != null) {
				TableReljuridica relacaoJuridica = alratro.getCSP().getTableReljuridicaDataSet().get(value);
				newRecord.setTableReljuridica(relacaoJuridica);
			}

			// After the insert, the record is fetched again through the grid's REST executor by
			// its id, and that result is sent back as the action response.
			newRecord = response.getDataSet().insert(newRecord);
			response.setActionResponse(response.getRESTfulExecutor().get(newRecord.getAttributeAsString("id")));
		}

		return response;
	}

	/**
	 * Builds select options from every country, using codeNaciona as the value and descPais as the
	 * label, in the order the query returns them.
	 */
	public List<Option<String>> getPaises() throws DataSetException {

		Query<TableNaciona> query = alratro.getALRATRO().getTableNacionaDataSet().query();
		return Option.listToOptions(query.asList(), "codeNaciona".toString(), "descPais".toString());
	}

	/**
	 * Combo-box source for the profession field, labelled by descProfissao.
	 */
	@OnAJAX("profissoes")
	public IJSONResponseComboBox getProfissoes() {
		JSONResponseDataSetComboBox<TableProfissao> response = new JSONResponseDataSetComboBox<TableProfissao>((IDataSet) alratro.getCSP()
				.getTableProfissaoDataSet(), "descProfissao", false);
		return response;
	}

	/**
	 * Combo-box source for the legal-relationship field, labelled by descRelJuridica.
	 */
	@OnAJAX("relacoesJuridicas")
	public IJSONResponseComboBox getRelacoesJuridicas() {
		JSONResponseDataSetComboBox<TableReljuridica> response = new JSONResponseDataSetComboBox<TableReljuridica>((IDataSet) alratro.getCSP()
				.getTableReljuridicaDataSet(), "descRelJuridica", false);
		return response;
	}
	
	/**
	 * Runs when the detail form is submitted and adds errors to parameterErrors instead of
	 * throwing.
	 */
	@OnSubmitValidationLogic("experienciaProfissionalDet")
	public void validadeMessageDefinition() throws DataSetException, ParameterException, ParseException {
		// The date order is checked only when both dates are filled. An end date earlier than the
		// start flags both fields, while equal dates pass because compareTo returns 0.
		if( (epCampoDataInicio != null) && (epCampoDataFim != null) ){
			Calendar dataInicio = Calendar.getInstance();
			dataInicio.setTime(DateUtils.stringToSimpleDate(epCampoDataInicio));

			Calendar dataFim = Calendar.getInstance();	
			dataFim.setTime(DateUtils.stringToSimpleDate(epCampoDataFim));

			if(dataFim.compareTo(dataInicio) < 0){
				parameterErrors.addParameterError("epCampoDataInicio", new ParameterError(messages.get("dataFimInferiorDataInicio"), ParameterErrorType.CONSTRAINT));
				parameterErrors.addParameterError("epCampoDataFim", new ParameterError(messages.get("dataFimInferiorDataInicio"), ParameterErrorType.CONSTRAINT));
			}
		}	
		
		// At least one of description and profession is required; when both are missing, the same
		// message is attached to both fields.
		if((StringUtils.isEmpty(epCampoDescricao)) && (epCampoProfissao == null)){
			parameterErrors.addParameterError("epCampoDescricao", new ParameterError(messages.get("campoDescricaoCampoProfissaoObr"), ParameterErrorType.CONSTRAINT));
			parameterErrors.addParameterError("epCampoProfissao", new ParameterError(messages.get("campoDescricaoCampoProfissaoObr"), ParameterErrorType.CONSTRAINT));
		}
	}
}
