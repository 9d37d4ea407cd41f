/*
 * Backs a page that lists and edits thesis supervisions (OrientaTese records) of teaching staff.
 * The otCampo fields are bound to the "orientacaoTesesDet" form, and validadeMessageDefinition
 * checks them on submit. getAlunosInternos feeds a student combo box. getOrientacaoTeses serves a
 * filtered, sorted grid and also writes records on PUT or POST. Filtering uses inherited state
 * (codeDocente, filtroDocente, filtroDataDe, filtroDataAte, filtroDescricao, filtroTipo) and
 * inherited helpers getIsDocente and getCodigoDocente. The type "I" or "E" decides whether
 * internal-student or external-student data applies, both in the form and when a record is saved.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.parameter.Rules;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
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
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas.calcfields.AlunoOrientacaoTeseCalcField;
import pt.bratevex.alratro.model.data.csd.OrientaTese;
import pt.bratevex.alratro.model.data.csd.TableClassAct;
import pt.bratevex.alratro.model.data.csd.TableOrientacao;
import pt.bratevex.alratro.model.data.csd.TableProva;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class AbstractOrientacaoTeses extends AbstractOrientaTesePartJuri {

	@Parameter(linkToForm = "orientacaoTesesDet")
	protected String otCampoAlunoExterno;

	@Parameter(linkToForm = "orientacaoTesesDet")
	protected String otCampoAlunoInterno;

	@Parameter(linkToForm = "orientacaoTesesDet")
	protected String otCampoClassificacao;

	@Parameter(linkToForm = "orientacaoTesesDet", constraints = "required")
	protected String otCampoConcluiu;

	@Parameter(linkToForm = "orientacaoTesesDet")
	protected String otCampoCursoExterno;

	@Parameter(linkToForm = "orientacaoTesesDet")
	protected String otCampoCursoInterno;

	@Parameter(linkToForm = "orientacaoTesesDet", constraints = "date")
	protected String otCampoDataFim;

	@Parameter(linkToForm = "orientacaoTesesDet", constraints = "date")
	protected String otCampoDataInicio;

	@Parameter(linkToForm = "orientacaoTesesDet", constraints = "required")
	protected String otCampoDescTese;

	@Parameter(linkToForm = "orientacaoTesesDet", constraints = "required")
	protected Long otCampoDocente;

	@Parameter(linkToForm = "orientacaoTesesDet")
	protected String otCampoProva;

	/**
	 * The framework's "dependent" rule with HIDE ties the internal course and student fields to
	 * type value "I" and the external ones to "E".
	 */
	@Rules( {
			@Rule(ruleId = "dependent", parameters = "otCampoCursoInterno,otCampoAlunoInterno", action = ParameterRuleAction.HIDE, value = "I"),
			@Rule(ruleId = "dependent", parameters = "otCampoCursoExterno,otCampoAlunoExterno", action = ParameterRuleAction.HIDE, value = "E")})
	@Parameter(constraints = "required", linkToForm = "orientacaoTesesDet")
	protected String otCampoTipo;

	@Parameter(linkToForm = "orientacaoTesesDet", constraints = "required")
	protected String otCampoTipoOrientacao;

	/**
	 * Answers the "alunosInternos" AJAX call with students shown by full name and keyed by student
	 * code, limited to the course chosen in otCampoCursoInterno.
	 */
	@OnAJAX("alunosInternos")
	public IJSONResponse getAlunosInternos() {

		JSONResponseDataSetComboBox<Alunos> response = new JSONResponseDataSetComboBox<Alunos>(alratro.getCSE().getAlunosDataSet(), Alunos.FK().individuo().NAMECOMPLETO(), true);
		response.setKeyField(Alunos.FK().id().CODEALUNO());

		if (otCampoCursoInterno != null) {
			response.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, otCampoCursoInterno));
		} else {
			// With no course chosen, the list is filtered on course code "-1" rather than left
			// unfiltered, so the combo does not list the students of every course.
			response.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, "-1"));
		}

		return response;
	}

	/**
	 * Returns a field path with dots turned into underscores, for example "a.b.c" becomes "a_b_c".
	 * When a single teacher is in scope (a code is filled or the user is a teacher), rows are
	 * grouped by orientation description; otherwise they are grouped by the teacher's full name.
	 */
	public String getColunaAgrupadora() throws NetpaUserPreferencesException, ConfigurationException {

		if (getCodeDocenteFilled() || getIsDocente()) {
			return OrientaTese.FK().tableOrientacao().DESCORIENTACAO().replace(".", "_");

		} else {
			return OrientaTese.FK().funcionarios().individuo().NAMECOMPLETO().replace(".", "_");

		}

	}

	@OnAJAX("orientacaoTeses")
	public IJSONResponse getOrientacaoTeses() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, DataSetException, ParseException, ConfigurationException {

		// Grid columns mix plain attribute names ("codeTipo", "dateInicio") with FK paths, and the
		// JSON body read later uses the same keys.
		String[] fields = {"id", OrientaTese.FK().funcionarios().CODEFUNCIONARIO(), OrientaTese.FK().funcionarios().individuo().NAMECOMPLETO(), "codeTipo", OrientaTese.FK().alunos().id().CODECURSO(), OrientaTese.FK().alunos().id().CODEALUNO(), "cursoExterno", "alunoExterno", "dateInicio", "dateFim", "descTese", OrientaTese.FK().tableLocalTrab().CODELOCALTRAB(), OrientaTese.FK().tableLocalTrab().DESCLOCALTRAB(), OrientaTese.FK().tableOrientacao().CODEORIENTACAO(), OrientaTese.FK().tableOrientacao().DESCORIENTACAO(), OrientaTese.FK().tableProva().CODEPROVA(), OrientaTese.FK().tableProva().DESCPROVA(), OrientaTese.FK().tableClassAct().CODECLASSACT(), OrientaTese.FK().tableClassAct().DESCCLASSACT(), "concluiu", "linkInfo"};

		JSONResponseDataSetGrid<OrientaTese> response = new JSONResponseDataSetGrid<OrientaTese>(alratro.getCSD().getOrientaTeseDataSet(), fields);
		// Turns on all four REST action flags the grid exposes, so this one endpoint both reads
		// and writes records.
		response.setHandleRESTActions(true, true, true, true, null);

		// Teacher, person and orientation are joined with NORMAL, so records are expected to have
		// them; student, workplace, exam and classification are optional and use LEFT_OUTER_JOIN.
		response.addJoin(OrientaTese.FK().funcionarios(), JoinType.NORMAL);
		response.addJoin(OrientaTese.FK().funcionarios().individuo(), JoinType.NORMAL);
		response.addJoin(OrientaTese.FK().alunos(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(OrientaTese.FK().tableLocalTrab(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(OrientaTese.FK().tableOrientacao(), JoinType.NORMAL);
		response.addJoin(OrientaTese.FK().tableProva(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(OrientaTese.FK().tableClassAct(), JoinType.LEFT_OUTER_JOIN);

		response.addCalculatedField("aluno", new AlunoOrientacaoTeseCalcField(alratro));

		// A page-level codeDocente takes precedence; only without it is a teacher user limited to
		// their own records.
		if (codeDocente != null) {
			response.addFilter(new Filter(OrientaTese.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, codeDocente.toString()));

		} else if (getIsDocente()) {
			response.addFilter(new Filter(OrientaTese.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, getCodigoDocente().toString()));
		}

		// A numeric filtroDocente is normalised and matched against the teacher code, for example
		// "0123" becomes "123". Non-numeric text makes the Long constructor throw, and the text is
		// then matched by name, for example "Silva" becomes "%Silva%". The field itself is
		// overwritten by the normalised value.
		if (filtroDocente != null) {
			try {
				filtroDocente = new Long(filtroDocente).toString();
				response.addFilter(new Filter(OrientaTese.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, filtroDocente));
			} catch (Exception e) {
				response.addFilter(new Filter(OrientaTese.FK().funcionarios().individuo().NOME(), FilterType.LIKE, "%" + filtroDocente + "%"));
			}
		}

		// Applied only when both bounds are set, this keeps records whose period overlaps the
		// range. Either date falls inside the range, or the range bounds fall inside the period.
		// Example: range 01-03 to 31-03 and record 15-02 to 15-04; the first two tests fail, but
		// 01-03 lies between the record's dates. The SQL expects DD-MM-YYYY from
		// simpleDateToString.
		if (filtroDataDe != null && filtroDataAte != null) {
			String fltDataDe = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataDe) + "', 'DD-MM-YYYY')";
			String fltDataAte = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataAte) + "', 'DD-MM-YYYY')";
			response.addFilter(new Filter(
					FilterType.SQL,
					"((dt_inicio BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (dt_fim BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (" + fltDataDe + " BETWEEN dt_inicio AND dt_fim) OR (" + fltDataAte + " BETWEEN dt_inicio AND dt_fim))"));
		}

		if (filtroDescricao != null) {
			// filtroDescricao is passed to LIKE as given, with no "%" added, unlike the
			// teacher-name filter.
			response.addFilter(new Filter("descTese", FilterType.LIKE, filtroDescricao));
		}

		// "T" stands for all types and adds no filter.
		if (filtroTipo != null && !"T".equals(filtroTipo)) {
			response.addFilter(new Filter("codeTipo", FilterType.EQUALS, filtroTipo));
		}

		// Mandatory sorts run in order: teacher name, orientation, newest start date, then highest
		// id.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, OrientaTese.FK().funcionarios().individuo().NAMECOMPLETO()));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, OrientaTese.FK().tableOrientacao().DESCORIENTACAO()));
		response.addMandatorySort(new Sort(SortMode.DESCENDING, "dateInicio"));
		response.addMandatorySort(new Sort(SortMode.DESCENDING, "id"));

		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

		// Only PUT or POST with a non-empty JSON body writes; other requests just return the grid.
		if ((RESTAction.PUT.equals(context.getRequest().getRestAction()) || RESTAction.POST.equals(context.getRequest().getRestAction())) && params.size() > 0) {

			// The owning teacher is resolved in this order: a teacher user's own code, then the
			// page's codeDocente, then the body's "funcionarios.codeFuncionario". If none is
			// found, the record's teacher is left untouched.
			String codDocente = null;
			if (getIsDocente()) {
				codDocente = getCodigoDocente();

			} else if (codeDocente != null) {
				codDocente = codeDocente.toString();
			} else {
				codDocente = params.get("funcionarios.codeFuncionario");
			}
			Funcionarios docente = null;
			if (codDocente != null) {
				docente = alratro.getCSP().getFuncionariosDataSet().get(codDocente);
			}

			OrientaTese newRecord = null;
			// PUT loads the existing record by the body's "id"; POST starts from a new record.
			if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
				newRecord = alratro.getCSD().getOrientaTeseDataSet().get(params.get("id"));
			} else {
				newRecord = new OrientaTese();
			}

			if (docente != null) {
				newRecord.setFuncionarios(docente);
			}

			String tipo = params.get("codeTipo");

			// Only the first character of codeTipo is stored.
			String value = tipo;
			if (!StringUtils.isEmpty(value)) {
				newRecord.setCodeTipo(value.charAt(0));
			}

			// The internal branch runs for type "I", or for no type when an internal course or
			// student key is sent. It clears the external fields and finds the student by course
			// plus student code. A missing half of the key falls back to the record's current
			// student, so a partial PUT keeps the other half.
			if ("I".equals(tipo) || (StringUtils.isEmpty(tipo) && (params.get("alunos.id.codeCurso") != null || params.get("alunos.id.codeAluno") != null))) {
				newRecord.setAlunoExterno(null);
				newRecord.setCursoExterno(null);
				String codCurso = params.get("alunos.id.codeCurso");
				String codAluno = params.get("alunos.id.codeAluno");

				if (codCurso == null) {
					codCurso = newRecord.getAlunos().getId().getCodeCurso().toString();
				}
				if (codAluno == null) {
					codAluno = newRecord.getAlunos().getId().getCodeAluno().toString();
				}

				Query<Alunos> queryAlunos = alratro.getCSE().getAlunosDataSet().query();
				queryAlunos.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, codCurso));
				queryAlunos.addFilter(new Filter(Alunos.FK().id().CODEALUNO(), FilterType.EQUALS, codAluno));

				Alunos aluno = queryAlunos.singleValue();
				newRecord.setAlunos(aluno);
			} else if (params.get("cursoExterno") != null || params.get("alunoExterno") != null) {
				newRecord.setAlunos(null);

				String cursoExterno = params.get("cursoExterno");
				String alunoExterno = params.get("alunoExterno");

				if (cursoExterno == null) {
					cursoExterno = newRecord.getCursoExterno();
				}
				if (alunoExterno == null) {
					alunoExterno = newRecord.getAlunoExterno();
				}

				newRecord.setCursoExterno(cursoExterno);
				newRecord.setAlunoExterno(alunoExterno);

			}

			// For the dates a non-empty value is parsed, an empty value with the key present
			// clears the date, and an absent key leaves it as is. For example dateFim "" becomes
			// null, and a missing dateFim is kept.
			value = params.get("dateInicio");
			if (!StringUtils.isEmpty((value))) {
				Date dataInicio = DateUtils.stringToSimpleDate(value);
				newRecord.setDateInicio(dataInicio);
			} else if (params.containsKey("dateInicio")) {
				newRecord.setDateInicio(null);
			}

			value = params.get("dateFim");
			if (!StringUtils.isEmpty((value))) {
				Date dataFim = DateUtils.stringToSimpleDate(value);
				newRecord.setDateFim(dataFim);
			} else if (params.containsKey("dateFim")) {
				newRecord.setDateFim(null);
			}

			value = params.get("descTese");
			// Empty descTese is ignored, so the description cannot be cleared this way; concluiu
			// below behaves the same.
			if (!StringUtils.isEmpty((value))) {
				newRecord.setDescTese(value);
			}

			value = params.get(OrientaTese.FK().tableLocalTrab().CODELOCALTRAB());
			// The lookup fields test for null rather than emptiness, so an empty code is still
			// passed to get. An explicit null with the key present clears the link.
			if (value != null) {
				TableLocalTrab local = alratro.getCSP().getTableLocalTrabDataSet().get(value);
				newRecord.setTableLocalTrab(local);
			} else if (params.containsKey(OrientaTese.FK().tableLocalTrab().CODELOCALTRAB())) {
				newRecord.setTableLocalTrab(null);
			}

			value = params.get(OrientaTese.FK().tableOrientacao().CODEORIENTACAO());
			if (value != null) {
				TableOrientacao orientacao = alratro.getCSD().getTableOrientacaoDataSet().get(value);
				newRecord.setTableOrientacao(orientacao);
			} else if (params.containsKey(OrientaTese.FK().tableOrientacao().CODEORIENTACAO())) {
				newRecord.setTableOrientacao(null);
			}

			value = params.get(OrientaTese.FK().tableProva().CODEPROVA());
			if (value != null) {
				TableProva prova = alratro.getCSD().getTableProvaDataSet().get(value);
				newRecord.setTableProva(prova);
			} else if (params.containsKey(OrientaTese.FK().tableProva().CODEPROVA())) {
				newRecord.setTableProva(null);
			}

			value = params.get(OrientaTese.FK().tableClassAct().CODECLASSACT());
			if (value != null) {
				TableClassAct classificacao = alratro.getCSD().getTableClassActDataSet().get(value);
				newRecord.setTableClassAct(classificacao);
			} else if (params.containsKey(OrientaTese.FK().tableClassAct().CODECLASSACT())) {
				newRecord.setTableClassAct(null);
			}

			value = params.get("concluiu");
			if (!StringUtils.isEmpty(value)) {
				newRecord.setConcluiu(value);
			}

			value = params.get("linkInfo");
			if (!StringUtils.isEmpty(value)) {
				newRecord.setLinkInfo(value);
			} else if (params.containsKey("linkInfo")) {
				newRecord.setLinkInfo(null);
			}

			// The saved record returned by update or insert replaces newRecord, so the id used
			// next is the persisted one.
			if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
				newRecord = response.getDataSet().update(newRecord);

			} else {
				newRecord = response.getDataSet().insert(newRecord);

			}
			// The action response is the record reloaded by id through the REST executor, so the
			// client receives the stored row with its joins.
			response.setActionResponse(response.getRESTfulExecutor().get(newRecord.getAttributeAsString("id")));

		}

		return response;
	}

	/**
	 * Options for the type selector: "I" for internal and "E" for external, with labels from the
	 * message bundle.
	 */
	public List<Option<String>> getTipos() {
		List<Option<String>> values = new ArrayList<Option<String>>();
		values.add(new Option<String>("I", messages.get("internaValue")));
		values.add(new Option<String>("E", messages.get("externaValue")));

		return values;

	}

	/**
	 * Runs on submit of "orientacaoTesesDet". An end date before the start date puts the same
	 * error on both date fields. For example start 10-05 and end 01-05 gives a negative compareTo.
	 * An equal date gives 0 and passes.
	 */
	@OnSubmitValidationLogic("orientacaoTesesDet")
	public void validadeMessageDefinition() throws DataSetException, ParameterException, ParseException {

		if (otCampoDataInicio != null && otCampoDataFim != null) {
			Calendar dataInicio = Calendar.getInstance();
			dataInicio.setTime(DateUtils.stringToSimpleDate(otCampoDataInicio));
			Calendar dataFim = Calendar.getInstance();
			dataFim.setTime(DateUtils.stringToSimpleDate(otCampoDataFim));

			if (dataFim.compareTo(dataInicio) < 0) {
				parameterErrors.addParameterError("otCampoDataInicio", new ParameterError(messages.get("dataFimInferiorDataInicio"), ParameterErrorType.CONSTRAINT));
				parameterErrors.addParameterError("otCampoDataFim", new ParameterError(messages.get("dataFimInferiorDataInicio"), ParameterErrorType.CONSTRAINT));
			}
		}

		// Type "I" needs both internal course and student, and type "E" needs both external ones.
		// The error is attached to the student field only. Any other type value adds no student
		// check.
		if ("I".equals(otCampoTipo)) {
			if (otCampoCursoInterno == null || otCampoAlunoInterno == null) {
				parameterErrors.addParameterError("otCampoAlunoInterno", new ParameterError(messages.get("campoAlunoInternoRequired"), ParameterErrorType.CONSTRAINT));
			}
		} else {
			if ("E".equals(otCampoTipo)) {
				if (otCampoCursoExterno == null || otCampoAlunoExterno == null) {
					parameterErrors.addParameterError("otCampoAlunoExterno", new ParameterError(messages.get("campoAlunoInternoRequired"), ParameterErrorType.CONSTRAINT));
				}
			}
		}

	}
}
