/*
 * Serves the AJAX data behind a back-office screen for Mestrados records. It provides four
 * handlers: a grid of the records themselves, a searchable grid of students, a grid of one
 * student's enrolments that could back a new record, and creation of a new record. The annotated
 * fields hold all inputs and are shared by the handlers: the "filter" form fields narrow the
 * record grid, and the "camposInsercaoForm" fields drive enrolment lookup and creation. The
 * intended flow is to pick a student through "alunos", list that student's enrolments through
 * "inscricoes", and then create the record through "novaFormacao", optionally passing an
 * enrolment's registerID. For teachers the record grid is limited to records they are linked to,
 * while other users filter by institution and, optionally, by teacher.
 */
package pt.bratevex.alratro.entities.postgrad.bo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.postgrad.AbstractListaFormacaoAvancada;
import pt.bratevex.alratro.entities.postgrad.calcfields.InfoAlunoCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.InscriCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.MestradoInfoCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.NovaFormacaoAlunosActionsCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.NovaFormacaoInscricoesActionsCalcField;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;

/**
 * The handlers take no arguments, so every request value they use comes from the annotated fields
 * declared below.
 */
@StageDefinition(name = "Lista de Formação Avançada", service = "ListaFormacaoAvancadaService")
@View(target = "postgrad/bo/listformacaoavancada.jsp")
@Callback
public class ListaFormacaoAvancada extends AbstractListaFormacaoAvancada {

	/**
	 * Used only in the teacher branch of getFormacoes, where it supplies the employee code and the
	 * course-unit codes for the visibility filter.
	 */
	@InjectDocente
	protected DocenteUser docenteUser;

	@Parameter(linkToForm = "filter")
	protected String filtroAluno;

	/**
	 * Search text for the "alunos" grid only; it is not linked to the filter form. Numeric text is
	 * matched against the student code, and any other text against the person's name.
	 */
	@Parameter
	protected String filtroAlunoPrequisa;

	@Parameter(linkToForm = "filter")
	protected String filtroCurso;

	@Parameter(linkToForm = "filter")
	protected String filtroDisciplina;

	/**
	 * Read only when the current user is not a teacher; teachers always get their own visibility
	 * filter instead.
	 */
	@Parameter(linkToForm = "filter")
	protected Long filtroDocente;

	/**
	 * When set, this overrides the employee's own institution list in the record grid.
	 */
	@Parameter(linkToForm = "filter")
	protected Long filtroInstituicao;

	/**
	 * The course and student codes are passed to Long.parseLong in the "inscricoes" handler, so
	 * non-numeric text there throws NumberFormatException.
	 */
	@Parameter(constraints = "required", linkToForm = "camposInsercaoForm")
	protected String insertCodeAluno;

	@Parameter(constraints = "required", linkToForm = "camposInsercaoForm")
	protected String insertCodeCurso;

	/**
	 * Used only when no registerID is given; if it is null as well, creation falls back to the
	 * current date.
	 */
	@Parameter(constraints = "required", linkToForm = "camposInsercaoForm")
	protected Date insertDataInicio;

	@Parameter(constraints = "required", linkToForm = "camposInsercaoForm")
	protected String insertTitulo;

	/**
	 * Register id of the enrolment picked for the new record. When present, the record's start and
	 * enrolment dates are copied from that enrolment.
	 */
	@Parameter
	protected String registerID;

	@OnAJAX("alunos")
	public IJSONResponse getAlunosParaformacaoAvancada() throws NumberFormatException,
			MissingContextException, DataSetException, RuleGroupException,
			NetpaUserPreferencesException {
		// Grid over all students with four columns: course code, student code, course name and
		// person name.
		JSONResponseDataSetGrid<Alunos> response = new JSONResponseDataSetGrid<Alunos>(
				alratro.getCSE().getAlunosDataSet(), new String[] {
						Alunos.FK().id().CODECURSO(), Alunos.FK().id().CODEALUNO(),
						Alunos.FK().cursos().NAMECURSO(), Alunos.FK().individuo().NOME() });

		if (StringUtils.isNotBlank(filtroAlunoPrequisa)) {
			// For example, "1234" becomes a LIKE filter on the student code and "Ana" a LIKE
			// filter on the name. Blank search text adds no filter, so the grid lists every
			// student.
			if (StringUtils.isNumeric(filtroAlunoPrequisa)) {
				response.addFilter(new Filter(Alunos.FK().id().CODEALUNO(),
						FilterType.LIKE, filtroAlunoPrequisa));
			} else {
				response.addFilter(new Filter(Alunos.FK().individuo().NOME(),
						FilterType.LIKE, filtroAlunoPrequisa));
			}
		}
		response.addCalculatedField("actions",
				new NovaFormacaoAlunosActionsCalcField(messages));
		return response;
	}

	@OnAJAX("formacaoavancada")
	public IJSONResponse getFormacoes() throws Exception {

		JSONResponseDataSetGrid<Mestrados> response = getFormacoesBase(true);

		// A single instance computes both the "uc" and "tipoInscri" columns.
		MestradoInfoCalcField ucCalc = new MestradoInfoCalcField(messages,
				context.getLanguage());

		response.addCalculatedField("aluno", new InfoAlunoCalcField(
				context.getSession()));
		response.addCalculatedField("uc", ucCalc);
		response.addCalculatedField("tipoInscri", ucCalc);

		// Student, person and thesis-situation joins are added for every user because the
		// calculated columns and the course and student filters below reach through them.
		response.addJoin(Mestrados.FK().alunos(), JoinType.NORMAL);
		response.addJoin(Mestrados.FK().alunos().individuo(), JoinType.NORMAL);
		response.addJoin(Mestrados.FK().tableSitTese(), JoinType.NORMAL);

		// Only the fourth flag varies, and it follows whether the user is an employee.
		response.setHandleRESTActions(true, false, false, getNetPAUser()
				.isFuncionario(), null);

		// The joins are LEFT OUTER so that records with no advisor, co-advisor or jury row can
		// still match through the course-unit clause. Distinct entities are needed because a
		// record with several such rows would otherwise appear once per joined row.
		if (getNetPAUser().isDocente()) {
			response.addJoin(Mestrados.FK().orientadors(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Mestrados.FK().orientadors().funcionarios(),
					JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Mestrados.FK().coorientadors(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Mestrados.FK().coorientadors().funcionarios(),
					JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Mestrados.FK().juris(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Mestrados.FK().juris().funcionarios(),
					JoinType.LEFT_OUTER_JOIN);
			response.setDistinctEntities(true);

			// The teacher sees records where he is advisor, co-advisor, jury member or teaches the course unit
			StringBuffer sqlFilter = new StringBuffer();
			// The whole OR expression is wrapped so that it combines as one condition with the
			// course, student and discipline filters added later.
			sqlFilter.append("(");

			// The braced names are placeholders resolved through the mapping built below. The
			// employee code is concatenated directly into the text.
			sqlFilter.append("({orientador_interno} = "
					+ docenteUser.getCodeFuncionario() + ") or ");
			sqlFilter.append("({coorientador_interno} = "
					+ docenteUser.getCodeFuncionario() + ") or ");
			sqlFilter.append("({juri_interno} = "
					+ docenteUser.getCodeFuncionario() + ") or ");
			// When the teacher has no course-unit codes, the literal null is written so that the
			// IN clause stays valid SQL and matches no row.
			String codesDiscip = "" + CollectionUtils.listToCommaSeparatedString(docenteUser
					.getCodeDiscipUCDocenciaRegencia(null, null));
			sqlFilter
					.append("(id_inscri in (select register_id from inscri ");
			sqlFilter.append("                where register_id = id_inscri ");
			sqlFilter
					.append("                  and cd_discip in ("
							+ (StringUtils.isBlank(codesDiscip) ? "null" : codesDiscip) + ")))");

			sqlFilter.append(")");

			// Maps each placeholder to the employee-code attribute of the matching joined advisor,
			// co-advisor or jury relation.
			Map<String, String> sqlFilterMappings = new HashMap<String, String>();
			sqlFilterMappings.put("orientador_interno",
					Mestrados.FK().orientadors().funcionarios().CODEFUNCIONARIO());
			sqlFilterMappings.put("coorientador_interno",
					Mestrados.FK().coorientadors().funcionarios().CODEFUNCIONARIO());
			sqlFilterMappings.put("juri_interno",
					Mestrados.FK().juris().funcionarios().CODEFUNCIONARIO());

			response.addFilter(new FilterExtendedSQL(sqlFilter.toString(),
					sqlFilterMappings));

		} else {

			// For non-teachers, an explicit institution wins. Otherwise employees are limited to
			// their own institutions only when multi-institution mode is active; in every other
			// case no institution restriction applies.
			if (filtroInstituicao != null) {
				response.addFilter(new Filter(Mestrados.FK().alunos().cursos()
						.tableInstituic().CODEINSTITUIC(), FilterType.EQUALS,
						filtroInstituicao.toString()));
			} else if (getNetPAUser().isFuncionario()
					&& NetpaConfiguration.getInstance()
							.getMultiInstituicaoActiva()) {
				response.addFilter(new Filter(Mestrados.FK().alunos().cursos()
						.tableInstituic().CODEINSTITUIC(), FilterType.IN,
						getNetPAUser().getInstituicoesFuncionario()));
			}

			// Uses the same outer joins and distinct handling as the teacher branch, but matches
			// the chosen teacher's code as advisor, co-advisor or jury member through an OR filter
			// set.
			if (filtroDocente != null) {
				response.addJoin(Mestrados.FK().orientadors(), JoinType.LEFT_OUTER_JOIN);
				response.addJoin(Mestrados.FK().orientadors().funcionarios(),
						JoinType.LEFT_OUTER_JOIN);
				response.addJoin(Mestrados.FK().coorientadors(),
						JoinType.LEFT_OUTER_JOIN);
				response.addJoin(Mestrados.FK().coorientadors().funcionarios(),
						JoinType.LEFT_OUTER_JOIN);
				response.addJoin(Mestrados.FK().juris(), JoinType.LEFT_OUTER_JOIN);
				response.addJoin(Mestrados.FK().juris().funcionarios(),
						JoinType.LEFT_OUTER_JOIN);
				response.setDistinctEntities(true);

				response.addFilterSet(ConditionOperator.OR)
						.equals(Mestrados.FK().orientadors().funcionarios()
								.CODEFUNCIONARIO(), filtroDocente.toString())
						.equals(Mestrados.FK().coorientadors().funcionarios()
								.CODEFUNCIONARIO(), filtroDocente.toString())
						.equals(
								Mestrados.FK().juris().funcionarios().CODEFUNCIONARIO(),
								filtroDocente.toString());
			}
		}

		// This filter and the student and discipline filters below apply to every user type. Each
		// of them matches either the code or the name.
		if (StringUtils.isNotBlank(filtroCurso)) {
			response.addFilterSet(ConditionOperator.OR)
					.like(Mestrados.FK().alunos().id().CODECURSO(), filtroCurso)
					.like(Mestrados.FK().alunos().cursos().NAMECURSO(), filtroCurso);
		}

		if (StringUtils.isNotBlank(filtroAluno)) {
			response.addFilterSet(ConditionOperator.OR)
					.like(Mestrados.FK().alunos().id().CODEALUNO(), filtroAluno)
					.like(Mestrados.FK().alunos().individuo().NAMECOMPLETO(),
							filtroAluno);
		}

		if (StringUtils.isNotBlank(filtroDisciplina)) {
			// Escape quotes so the value stays inside the SQL string literal
			String filtroDisciplinaSQL = filtroDisciplina.replace("'", "''");
			// The subquery keeps records whose enrolment's discipline code or description contains
			// the text. For example, "Mat" produces like '%Mat%' on both columns.
			response.addFilter(new Filter(
					FilterType.SQL,
					" id_inscri in (select i.register_id from inscri i, tbdiscip d, mestrados m where i.cd_discip = d.cd_discip and m.id_inscri = i.register_id and (i.cd_discip like '%"
							+ filtroDisciplinaSQL + "%' or ds_discip like '%"
							+ filtroDisciplinaSQL + "%') )"

			));
		}
		return response;
	}

	@OnAJAX("inscricoes")
	public IJSONResponse getInscricoesParaformacaoAvancada()
			throws NumberFormatException, MissingContextException,
			DataSetException, RuleGroupException, NetpaUserPreferencesException {
		// Without both a course and a student there is nothing to look up, so the handler returns
		// null instead of a grid.
		if (StringUtils.isBlank(insertCodeCurso)
				|| StringUtils.isBlank(insertCodeAluno)) {
			return null;
		}
		CSEPostGradRules rules = CSEPostGradRules.getInstance(alratro);
		// The rules return a plain list, which is wrapped in an in-memory dataset keyed by
		// "registerId" so the grid can page and identify rows.
		JSONResponseDataSetGrid<Inscri> response = new JSONResponseDataSetGrid<Inscri>(
				new ListDataSet<Inscri>(Inscri.class, "registerId", (List) rules
						.getInscricoesPossiveisParaFormacoesAvancadasDoAluno(
								Long.parseLong(insertCodeCurso),
								Long.parseLong(insertCodeAluno)).getResult()));

		InscriCalcField inscriCalcField = new InscriCalcField(
				context.getLanguage());

		response.addCalculatedField("ucDesc", inscriCalcField);
		response.addCalculatedField("ucType", inscriCalcField);
		// The actions column receives the student's existing records, fetched with the same course
		// and student codes as the enrolment list.
		response.addCalculatedField(
				"actions",
				new NovaFormacaoInscricoesActionsCalcField(messages,
						((Query) rules.getFormacoesAvancadasDoAluno(
								Long.parseLong(insertCodeCurso),
								Long.parseLong(insertCodeAluno)).getResult()).asList()));

		return response;

	}

	@OnAJAX("novaFormacao")
	public Map<String, String> novaFormacaoAvancada()
			throws NetpaUserPreferencesException, DataSetException,
			BusinessException, MissingContextException, RuleGroupException {

		// Only employees may create records; any other user gets a BusinessException before
		// anything is read or written.
		if (!getNetPAUser().isFuncionario()) {
			throw new BusinessException(
					"Não é permitido criar novos registos de Formação Avançada");
		}

		Mestrados mestrado = new Mestrados();

		// Finds the single student row matching both the course code and the student code from the
		// insertion form.
		Alunos aluno = (Alunos) alratro.getCSE().getAlunosDataSet().query()
				.equals(Alunos.FK().id().CODECURSO(), insertCodeCurso)
				.equals(Alunos.FK().id().CODEALUNO(), insertCodeAluno).singleValue();

		mestrado.setAlunos(aluno);
		mestrado.setTitulo(insertTitulo);
		// The initial thesis situation is the configured default for records created by employees.
		// Its date is set to now just below.
		mestrado.setTableSitTese((TableSitTese) alratro.getCSE_MESTRADOS()
				.getTableSitTeseDataSet().get(
						CSEPostGradConfiguration.getInstance()
								.getSituacaoDefaultCriadoPorFuncionario()));

		mestrado.setDateSitTese(new Date());
		mestrado.setTipoDoutor("P");
		mestrado.setNumberExemplares(0L);

		if (StringUtils.isNotBlank(registerID)) {
			mestrado.setIdInscri(NumericUtils.toLong(registerID));

			Inscri inscri = (Inscri) alratro.getCSE()
					.getInscriDataSet()
					.query()
					.equals("registerId", registerID).singleValue();

			// If no enrolment matches registerID, the enrolment id is still stored, but the start
			// and enrolment dates stay unset.
			if (inscri != null) {
				mestrado.setDateInscricao(inscri.getDateInscri());
				mestrado.setDateInicio(inscri.getDateInscri());
			}
		} else {
			mestrado.setDateInicio(insertDataInicio == null ? new Date()
					: insertDataInicio);
		}

		// The entity returned by insert is kept so that getId below yields the id assigned on
		// insertion.
		mestrado = (Mestrados) alratro.getCSE_MESTRADOS().getMestradosDataSet()
				.insert(mestrado);

		// The response carries a single entry, "mestradoid", holding the new record's id as text.
		HashMap<String, String> results = new HashMap<String, String>();

		results.put("mestradoid", mestrado.getId().toString());

		return results;
	}
}
