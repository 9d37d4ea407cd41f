/*
 * Backs a staff page for recording external credits against students' subject enrolments. Chained
 * AJAX combo handlers turn the chosen academic year, period, course and student into lists of
 * courses, students and subjects, each read with Oracle SQL over enrolments that skip status 5.
 * getCreditacoesAlunos serves the grid of credit rows, joined to enrolment, student, subject,
 * status, origin institution and qualitative grade. On PUT, POST or DELETE it also writes the row
 * and attaches the outcome to the same grid reply. Handlers read the form values from the
 * annotated fields, and two combo responses are kept in instance fields once built.
 */
package pt.bratevex.alratro.entities.csenet.gestaocreditacoes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csenet.gestaocreditacoes.calcfields.AnoLectivoCalc;
import pt.bratevex.alratro.entities.csenet.gestaocreditacoes.calcfields.PeriodoCalc;
import pt.bratevex.alratro.entities.csenet.gestaocreditacoes.calcfields.UnidadeCurricularCalc;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TableQualita;
import pt.bratevex.alratro.model.data.cse.UcExternas;
import pt.bratevex.alratro.model.data.alratro.TableInstProv;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Stage class whose annotated fields hold the "detail" and "filtros" form values read by the
 * handlers below; its only mutable state of its own is the two combo caches.
 */
@StageDefinition(name = "Creditações Alunos", service = "GestaoCreditacoesService")
@View(target = "csenet/gestao_creditacoes/CreditacoesAlunos.jsp")
@Callback
@AccessControl(groups = { "funcionariosAdministrativos" })
public class CreditacoesAlunos {

	// Put into SQL only through toStringLiteral, so a year code is always quoted and any
	// apostrophe in it is doubled.
	@Parameter(linkToForm = "detail", constraints = "required", preventSQLInjection = true)
	protected String												anoLectivo;
	@Parameter(linkToForm = "detail", constraints = "numeric")
	protected String												anoSemestreCurricular;
	// A Long, so the combo SQL appends it unquoted as its decimal digits.
	@Parameter(linkToForm = "detail", constraints = "required")
	protected Long													codeAluno;
	@Parameter(linkToForm = "detail", constraints = "required")
	protected Long													codeCurso;
	@Parameter(linkToForm = "detail", constraints = "required")
	protected String												codeDisciplina;
	@Parameter(linkToForm = "detail")
	protected String												codeInstituicao;
	@Context
	protected IDIFContext											context;
	@Parameter(linkToForm = "detail", constraints = "date")
	protected Date													dateAvaliacao;
	@Parameter(linkToForm = "detail")
	protected String												descricao;
	@Parameter(linkToForm = "detail", constraints = "numeric")
	protected String												ects;
	// Expected as "course:student", for example "9119:4321"; the grid filter splits it on the
	// colon.
	@Parameter(linkToForm = "filtros", preventSQLInjection = true)
	protected String												filtroAluno;
	@Parameter(linkToForm = "filtros", preventSQLInjection = true)
	protected String												filtroAnoLetivo;
	@Parameter(linkToForm = "filtros", preventSQLInjection = true)
	protected String												filtroCurso;
	@Parameter(linkToForm = "filtros", preventSQLInjection = true)
	protected String												filtroDisciplina;
	@Parameter(linkToForm = "filtros")
	protected String												filtroPeriodoLetivo;
	@InjectFuncionario
	protected FuncionarioUser										funcionarioUser;
	@Parameter(linkToForm = "detail")
	protected String												notaEECC;
	@Parameter(linkToForm = "detail", constraints = "required", preventSQLInjection = true)
	protected String												periodoLetivo;
	@InjectALRATRO
	protected ISIGESInstance										alratro;

	@InjectMessages
	protected Map<String, String>									stageMessages;

	@Parameter(linkToForm = "detail", constraints = "required")
	protected String												tipo;

	@Parameter(linkToForm = "detail")
	Long															notaQualitativa;

	// Built by the first call to the "instituicoesProv" handler and then returned unchanged for as
	// long as this instance lives.
	private JSONResponseComboBox									comboInstituicoesCache				= null;

	// Built by the first call to the "notasQualitativa" handler and then reused in the same way as
	// the institution cache.
	private JSONResponseComboBox									comboNotasQualitativasCache			= null;

	// Stage entry point; it does no work, because all data reaches the page through the AJAX
	// handlers.
	@Execute
	public void execute() throws DataSetException {

	}

	// Lists the students with an enrolment in the chosen course, year and period, keyed by student
	// code and labelled like "Name (1234)". If any of the three values is null it returns an empty
	// combo, so the student list stays blank until the course is picked.
	@OnAJAX ( "alunosInscricao" )
	public IJSONResponse getAlunosInscricao() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException,
			ConfigurationException, DataSetException {
		if (anoLectivo != null && periodoLetivo != null && codeCurso != null) {
			// DISTINCT runs in the inner query and the outer ORDER BY sorts on the computed
			// NOME_ALUNO alias, so each student appears once in name order.
			String sql = " SELECT * FROM ( " +
			/* */"SELECT" + "\n" + "DISTINCT I.CD_ALUNO," + "\n" + "IND.NOME || ' (' || I.CD_ALUNO || ')' AS NOME_ALUNO  " + "\n" + "FROM" + "\n" + "INSCRI I," +
			/* */"\n" + "ALUNOS A," + "\n" + "INDIVIDUO IND" + "\n" + "WHERE" + "\n" + "cd_lectivo = " + toStringLiteral(anoLectivo) + "\n" + "AND CD_DURACAO = " + toStringLiteral(periodoLetivo) +
			/* */"\n" + "AND I.CD_CURSO = " + codeCurso + "\n" +
			/* */"AND I.CD_CURSO = A.CD_CURSO" + "\n" + "AND I.CD_ALUNO = A.CD_ALUNO" + "\n" + "AND A.ID_INDIVIDUO = IND.ID_INDIVIDUO" + "\n" + "AND I.CD_STATUS <> 5 ) " + "\n"
					+ "ORDER BY" + "\n" + " NOME_ALUNO ASC" + "\n";
			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
			// Wraps the raw rows in an in-memory data set keyed by CD_ALUNO, so they can be
			// queried and read by column name.
			ListDataSet<GenericBeanAttributes> periodos = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_ALUNO", ds.query().asList(), ds.getAttributesDefinition());
			Query<GenericBeanAttributes> query = periodos.query();
			query.sortBy("NOME", SortMode.ASCENDING);
			// A LinkedHashMap keeps the rows in query order, which is the order the combo shows.
			Map<String, String> map = new LinkedHashMap<String, String>();
			for (GenericBeanAttributes generic : query.asList()) {
				map.put(generic.getAttributeAsString("CD_ALUNO"), generic.getAttributeAsString("NOME_ALUNO"));
			}
			JSONResponseComboBox result = new JSONResponseComboBox();
			result.setRecords(map);
			return result;
		} else
			return new JSONResponseComboBox();
	}

	// Builds the filtered credit grid and, for REST write requests, also inserts, updates or
	// deletes one credit row before answering. The grid is always returned; the write result rides
	// along in its action response, so a failed save still sends back the data.
	@OnAJAX ( "creditacoesAlunos" )
	public IJSONResponse getCreditacoesAlunos() throws Exception {
		// Oracle SQL: every credit row is tied to the enrolment it credits, and the enrolment
		// brings in the student, course, subject and status.
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT\n");
		sql.append("ID,\n");
		sql.append("tue.DESCRICAO AS DESCRICAO_UE,\n");
		sql.append("tue.NR_CRE_EUR AS NR_CRE_EUR_UE ,\n");
		sql.append("TUE.CD_A_S_CUR AS CD_A_S_CUR_UE,\n");
		sql.append("TUE.DT_AVALIA AS DT_AVALIA_UE,\n");
		sql.append("TUE.NR_NOTA AS NR_NOTA_UE,\n");
		sql.append("TUE.CD_QUALITA AS CD_QUALITA_UE,\n");
		sql.append("TUE.NR_DIS_EECC AS NR_DIS_EECC_UE,\n");
		sql.append("TUE.TIPO AS TIPO_UE,\n");

		sql.append("TUE.UTIL_REGISTOU AS UTIL_UE,\n");
		sql.append("TUE.MODO_REGISTO AS MODO_UE,\n");

		sql.append("inst_prov.CD_INSTITUICAO AS CD_INSTITUICAO_PROV ,\n");
		sql.append("inst_prov.DS_INSTITUICAO AS DS_INSTITUICAO_PROV,\n");
		sql.append("TBQ.CD_QUALITA,\n");
		sql.append("tbq.DS_QUALITA AS DS_QUALITA_UE, \n");
		sql.append("aluno.cd_curso,\n");
		sql.append("aluno.cd_aluno,\n");
		sql.append("INDIVIDUO .NOME,\n");

		sql.append("inscri.cd_lectivo,\n");
		sql.append("inscri.cd_duracao,\n");
		sql.append("inscri.cd_discip AS cd_discip_inscri,\n");
		sql.append("disciplina.ds_discip AS DS_DISCIP_INSCRI,\n");
		sql.append("status_inscri.cd_status AS status_inscri,\n");

		sql.append("inscri.NR_NOT_FIN,\n");
		sql.append("inscri.CD_A_S_CUR,\n");

		sql.append("STATUS_INSCRI .ds_status AS ds_status_inscri\n");
		sql.append("\n");
		sql.append("\n");
		sql.append("FROM\n");
		sql.append("cse.T_UC_EXTERNAS tue,\n");
		sql.append("CSE.T_INSCRI inscri,\n");
		sql.append("ALRATRO.T_TBINST_PROV inst_prov,\n");
		sql.append("TBQUALITA TBQ,\n");
		sql.append("CSE.T_ALUNOS aluno,\n");
		sql.append("ALRATRO.T_INDIVIDUO individuo ,\n");
		sql.append("CSE.T_TBDISCIP disciplina,\n");
		sql.append("CSE.T_TBSTATUS status_inscri\n");
		sql.append("--,avaluno ava\n");
		sql.append("WHERE\n");
		// Links each credit to its destination enrolment; an insert below sets ID_INSCRI_DST from
		// the enrolment's register id so that the new row matches this join.
		sql.append("TUE.ID_INSCRI_DST = inscri.REGISTER_ID\n");
		// The Oracle (+) outer joins keep credits that have no origin institution or no
		// qualitative grade; those columns then come back null.
		sql.append("AND tue.CD_INST_ORIGEM  = inst_prov .CD_INSTITUICAO (+)\n");
		sql.append("AND tue.CD_QUALITA   = TBQ.CD_QUALITA (+)\n");
		sql.append("AND inscri.CD_ALUNO  = aluno.CD_ALUNO\n");
		sql.append("AND inscri.CD_CURSO  = ALUNO.CD_CURSO\n");
		sql.append("AND aluno.ID_INDIVIDUO  = INDIVIDUO .ID_INDIVIDUO\n");
		sql.append("AND inscri.cd_discip = DISCIPLINA .cd_DISCIP\n");
		sql.append("AND inscri.cd_status = status_inscri.cd_status\n");
		// Status 5 enrolments are left out here, as they are in every combo query.
		sql.append("AND inscri.CD_STATUS <> 5\n");

		if (StringUtils.isNotBlank(filtroAnoLetivo)) {
			// The year filter is either a year code or "year:period", for example "201920:S1". The
			// first part filters CD_LECTIVO and the second, when present, filters cd_duracao.
			String[] split = filtroAnoLetivo.split(":");
			sql.append(" AND inscri.CD_LECTIVO = " + toStringLiteral(split[0]) + "  \n");
			if (split.length > 1)
				sql.append(" AND inscri.cd_duracao = " + toStringLiteral(split[1]) + "  \n");
		}
		if (StringUtils.isNotBlank(filtroCurso)) {
			sql.append(" AND inscri.CD_CURSO = " + toStringLiteral(filtroCurso) + "  \n");
		}
		if (StringUtils.isNotBlank(filtroAluno)) {
			// The value must contain a colon, because split[1] is read; split[0] filters the
			// course and split[1] the student. Both are compared as quoted strings.
			String[] split = filtroAluno.split(":");
			sql.append(" AND inscri.CD_ALUNO = " + toStringLiteral(split[1]) + "\n");
			sql.append(" AND inscri.CD_CURSO = " + toStringLiteral(split[0]) + "\n");
		}
		if (StringUtils.isNotBlank(filtroDisciplina)) {
			sql.append(" AND inscri.CD_DISCIP = " + toStringLiteral(filtroDisciplina) + "\n");
		}
		if (StringUtils.isNotBlank(filtroDisciplina)) {
			sql.append(" AND inscri.CD_DISCIP = " + toStringLiteral(filtroDisciplina) + "\n");
		}

		if (StringUtils.isNotBlank(filtroPeriodoLetivo)) {
		}

		// The SQL is run through the injected session with the Oracle dialect; it is not read
		// here, but handed to the grid response.
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>((IDataSet) ds);
		response.setHandleRESTActions(true, true, true, true, null);
		// Columns sent to the grid, named by the aliases used in the SELECT.
		String[] fields = { "ID", "DESCRICAO_UE", "NR_CRE_EUR_UE", "CD_A_S_CUR_UE", "DT_AVALIA_UE", "NR_NOTA_UE", "CD_QUALITA_UE", "NR_DIS_EECC_UE", "TIPO_UE",
				"CD_INSTITUICAO_PROV", "DS_INSTITUICAO_PROV", "CD_QUALITA", "DS_QUALITA_UE", "CD_CURSO", "CD_ALUNO", "NOME", "CD_LECTIVO", "CD_DURACAO", "CD_DISCIP_INSCRI",
			"DS_DISCIP_INSCRI", "STATUS_INSCRI", "DS_STATUS_INSCRI", "NR_NOT_FIN", "CD_A_S_CUR", "MODO_REGISTO", "UTIL_REGISTOU" };
		response.setFields(fields);
		response.addCalculatedField("anoLectivoCalcField", new AnoLectivoCalc());
		// Renders the type column as the translated type followed by an info icon. Clicking the
		// icon calls infoCreditacao with the automatic or manual label and the user who registered
		// the row.
		response.addCalculatedField("tipoCalcField", new AbstractCalcField() {

			public String getOrderByField() {
				return "TIPO";
			}

			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				GenericBeanAttributes genericBeanAttributes = (GenericBeanAttributes) record;
				String value = genericBeanAttributes.getAttributeAsString("TIPO_UE");
				String iconInfo = "<img alt=\"true\" src=\"img/icon_warn_info.png\" height=\"18px\"   class=\"iconImage\"/>";
				// MODO_UE "A" maps to the "auto" message; null or any other value maps to
				// "manual". The null check comes first so a null mode cannot throw.
				String modo = (genericBeanAttributes.getAttributeAsString("MODO_UE") != null) && genericBeanAttributes.getAttributeAsString("MODO_UE").equals("A")
						? stageMessages.get("auto")
						: stageMessages.get("manual");
				String info = TagLibUtils.getLink("javascript:infoCreditacao('" + modo + "','" + genericBeanAttributes.getAttributeAsString("UTIL_UE") + "');", null, iconInfo, "", null,
						null);
				// Example: TIPO_UE "MOBILIDADE" gives the MOBILIDADE message, two spaces, then the
				// icon link; a type with no message key renders as the text "null".
				return stageMessages.get(value) + "  " + info;
			}
		});

		response.addCalculatedField("periodoLectivoCalcField", new PeriodoCalc());
		response.addCalculatedField("unidadeCurricularCalc", new UnidadeCurricularCalc());

		// The default order is course, then student, year, curricular semester and subject, so
		// each student's credits are grouped together.
		response.sortBy("CD_CURSO", SortMode.ASCENDING);
		response.sortBy("CD_ALUNO", SortMode.ASCENDING);
		response.sortBy("CD_LECTIVO", SortMode.ASCENDING);
		response.sortBy("CD_A_S_CUR", SortMode.ASCENDING);
		response.sortBy("CD_DISCIP_INSCRI", SortMode.ASCENDING);

		RESTfullResponse restFullResponse = null;
		try {
			// PUT and POST share one path. Whether the row is inserted or updated depends only on
			// whether an "id" parameter is present, not on the verb.
			if (RESTAction.PUT.equals(context.getRequest().getRestAction()) || RESTAction.POST.equals(context.getRequest().getRestAction())) {
				Boolean inserir = false;
				if (context.getRequest().getParameters().get("id") == null) {
					inserir = true;
				}

				UcExternas ucExternas = null;

				// The keys of the JSON body tell a field that was not sent, which is kept as is,
				// from one sent empty, which is cleared. The parameter value itself is read from
				// the request parameters.
				Map<String, String> valuesToChange = response.getBeanAttributesFromJSONRequestBody(context);

				if (!inserir) {
					// EDIÇÃO
					String id = context.getRequest().getParameters().get("id").toString();
					// Edit: loads the existing credit by its id; the field blocks below change
					// only what the request carries.
					ucExternas = (UcExternas) UcExternas.getDataSetInstance().get(id);
				} else {
					// INSERIR
					ucExternas = new UcExternas();
					// buscar inscricao

					String codeAluno = context.getRequest().getParameters().get("cd_aluno").toString();
					// These locals shadow the fields of the same name. Their values come from the
					// grid row's lower-case request parameters, not from the bound form.
					String codeCurso = context.getRequest().getParameters().get("cd_curso").toString();
					String codeDiscip = context.getRequest().getParameters().get("cd_discip_inscri").toString();
					String codeLectivo = context.getRequest().getParameters().get("cd_lectivo").toString();
					String codeDuracao = context.getRequest().getParameters().get("cd_duracao").toString();
					// Finds the destination enrolment by its full key of course, student, year,
					// period and subject; singleValue expects exactly one match.
					Inscri inscri = (Inscri) Inscri.getDataSetInstance().query().equals(Inscri.FK().id().CODECURSO(), codeCurso).equals(Inscri.FK().id().CODEALUNO(), codeAluno)
							.equals(Inscri.FK().id().CODELECTIVO(), codeLectivo).equals(Inscri.FK().id().CODEDURACAO(), codeDuracao).equals(Inscri.FK().id().CODEDISCIP(), codeDiscip)
							.singleValue();
					ucExternas.setIdInscriDst(inscri.getRegisterId());
				}
				// Same three-way rule for every field below: a parameter that is present is parsed
				// and set; a key absent from the body keeps the old value; a key that is present
				// with no parameter sets null. A value that fails to parse throws, and the catch
				// below reports it.
				if (context.getRequest().getParameters().get("cd_instituicao_prov") != null) {
					ucExternas.setTableInstProvInstanceFromId(new Long(context.getRequest().getParameters().get("cd_instituicao_prov").toString()));
				} else if (!valuesToChange.containsKey("CD_INSTITUICAO_PROV")) {
					// keep old value
				} else {
					ucExternas.setTableInstProvInstanceFromId(null);
				}
				if (context.getRequest().getParameters().get("descricao_ue") != null) {
					ucExternas.setDescricao(context.getRequest().getParameters().get("descricao_ue").toString());
				} else if (!valuesToChange.containsKey("DESCRICAO_UE")) {
					// keep old value
				} else {
					ucExternas.setDescricao(null);
				}
				if (context.getRequest().getParameters().get("dt_avalia_ue") != null) {
					// The date text is parsed with DateUtils.stringToSimpleDate before it is
					// stored; a parse failure ends in the same failed response.
					Date date = DateUtils.stringToSimpleDate(context.getRequest().getParameters().get("dt_avalia_ue").toString());
					ucExternas.setDateAvalia(date);
				} else if (!valuesToChange.containsKey("DT_AVALIA_UE")) {
					// keep old value
				} else {
					ucExternas.setDateAvalia(null);
				}
				if (context.getRequest().getParameters().get("cd_a_s_cur_ue") != null) {
					ucExternas.setCodeASCur(new Long(context.getRequest().getParameters().get("cd_a_s_cur_ue").toString()));
				} else if (!valuesToChange.containsKey("CD_A_S_CUR_UE")) {
					// keep old value
				} else {
					ucExternas.setCodeASCur(null);
				}
				if (context.getRequest().getParameters().get("nr_cre_eur_ue") != null) {
					// Credit values become BigDecimal, so a decimal such as "7.5" keeps its exact
					// value.
					ucExternas.setNumberCreEur(new BigDecimal(context.getRequest().getParameters().get("nr_cre_eur_ue").toString()));
				} else if (!valuesToChange.containsKey("NR_CRE_EUR_UE")) {
					// keep old value
				} else {
					ucExternas.setNumberCreEur(null);
				}
				if (context.getRequest().getParameters().get("nr_nota_ue") != null) {
					ucExternas.setNumberNota(new BigDecimal(context.getRequest().getParameters().get("nr_nota_ue").toString()));
				} else if (!valuesToChange.containsKey("NR_NOTA_UE")) {
					// keep old value
				} else {
					ucExternas.setNumberNota(null);
				}
				if (context.getRequest().getParameters().get("cd_qualita_ue") != null) {
					ucExternas.setTableQualitaInstanceFromId(new Long(context.getRequest().getParameters().get("cd_qualita_ue").toString()));
				} else if (!valuesToChange.containsKey("CD_QUALITA_UE")) {
					// keep old value
				} else {
					ucExternas.setTableQualitaInstanceFromId(null);
				}
				if (context.getRequest().getParameters().get("nr_dis_eecc_ue") != null) {
					ucExternas.setNumberDisEecc(context.getRequest().getParameters().get("nr_dis_eecc_ue").toString());
				} else if (!valuesToChange.containsKey("NR_DIS_EECC_UE")) {
					// keep old value
				} else {
					ucExternas.setNumberDisEecc(null);
				}
				if (context.getRequest().getParameters().get("tipo_ue") != null) {
					ucExternas.setTipo(context.getRequest().getParameters().get("tipo_ue").toString());
				} // the type is never cleared

				// now create the restfull response with the changes
				restFullResponse = new RESTfullResponse(true, null);

				if (inserir) {
					UcExternas.getDataSetInstance().insert(ucExternas);
				} else {
					UcExternas.getDataSetInstance().update(ucExternas);
				}
			} else if (RESTAction.DELETE.equals(context.getRequest().getRestAction())) {
				// Real delete of the record
				String id = context.getRequest().getParameters().get("id").toString();
				// Delete loads the credit by id and removes it outright; it changes no related
				// enrolment.
				UcExternas letivo = (UcExternas) UcExternas.getDataSetInstance().get(id);
				UcExternas.getDataSetInstance().delete(letivo);
				restFullResponse = new RESTfullResponse(true, null);
			}
		} catch (Exception e) {
			// Any failure in the write path becomes a failed response carrying the exception
			// message, while the grid data is still returned.
			restFullResponse = new RESTfullResponse(e.getMessage(), false, null);
		}

		// For a plain read no branch ran, so the action response set here is null.
		response.setActionResponse(restFullResponse);

		return response;
	}

	// Lists the courses with enrolments in the chosen year and period, labelled "Name (code)". It
	// returns an empty combo until both values are set.
	@OnAJAX ( "cursosInscricao" )
	public IJSONResponse getCursosInscricao() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException,
			ConfigurationException, DataSetException {
		if (anoLectivo != null && periodoLetivo != null) {
			String sql = " SELECT * FROM ( SELECT DISTINCT I.CD_CURSO, C.NM_CURSO || ' (' || I.CD_CURSO || ')' AS NOME_CURSO   FROM INSCRI I, CURSOS C WHERE cd_lectivo = " + toStringLiteral(anoLectivo)
					+ " AND CD_DURACAO  = " + toStringLiteral(periodoLetivo) + " AND I.CD_CURSO = C.CD_CURSO AND I.CD_STATUS <> 5 ) ORDER BY NOME_CURSO ASC" + "\n";
			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
			ListDataSet<GenericBeanAttributes> periodos = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_CURSO", ds.query().asList(), ds.getAttributesDefinition());
			Query<GenericBeanAttributes> query = periodos.query();
			query.sortBy("NOME_CURSO", SortMode.ASCENDING);
			Map<String, String> map = new LinkedHashMap<String, String>();
			for (GenericBeanAttributes generic : query.asList()) {
				map.put(generic.getAttributeAsString("CD_CURSO"), generic.getAttributeAsString("NOME_CURSO"));
			}
			JSONResponseComboBox result = new JSONResponseComboBox();
			result.setRecords(map);
			return result;
		} else
			return new JSONResponseComboBox();
	}

	// Lists the subjects the chosen student is enrolled in for that course, year and period,
	// labelled "Description (code)". It needs all four values and otherwise returns an empty
	// combo.
	@OnAJAX ( "disciplinasInscricao" )
	public IJSONResponse getDisciplinasInscricao() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException,
			ConfigurationException, DataSetException {
		if (anoLectivo != null && periodoLetivo != null && codeCurso != null && codeAluno != null) {
			String sql = " SELECT * FROM( SELECT" + "\n" + "DISTINCT I.CD_DISCIP," + "\n" + "D.DS_DISCIP || ' (' || I.CD_DISCIP || ')' AS DS_DISCIPLINA   " + "\n" + "FROM"
					+ "\n" + "INSCRI I," + "\n" + "TBDISCIP D" + "\n" + "WHERE" + "\n" + "I.cd_discip = D.CD_DISCIP" + "\n" + "AND cd_lectivo = " + toStringLiteral(anoLectivo) + "\n"
					+ "AND CD_DURACAO = " + toStringLiteral(periodoLetivo) + "\n" + "AND I.CD_CURSO = " + codeCurso + "\n" + "AND I.CD_aluno = " + codeAluno + "\n" +
					/* */"\n" + "AND I.CD_STATUS <> 5 ) " + "\n" + "ORDER BY" + "\n" + " DS_DISCIPLINA ASC" + "\n";
			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
			ListDataSet<GenericBeanAttributes> periodos = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_DISCIP", ds.query().asList(), ds.getAttributesDefinition());
			Query<GenericBeanAttributes> query = periodos.query();
			query.sortBy("NOME", SortMode.ASCENDING);
			Map<String, String> map = new LinkedHashMap<String, String>();
			for (GenericBeanAttributes generic : query.asList()) {
				map.put(generic.getAttributeAsString("CD_DISCIP"), generic.getAttributeAsString("DS_DISCIPLINA"));
			}
			JSONResponseComboBox result = new JSONResponseComboBox();
			result.setRecords(map);
			return result;
		} else
			return new JSONResponseComboBox();
	}

	// Lists every academic year, newest code first. Each label comes from a separate
	// stored-procedure call, one for each year.
	@OnAJAX ( "filtroAnosLetivos" )
	public IJSONResponse getFiltroAnosLetivos() throws Exception {
		JSONResponseComboBox response = new JSONResponseComboBox("anoLetivo", context);
		Query<TableLectivo> query = alratro.getCSE().getTableLectivoDataSet().query();
		query.sortBy("codeLectivo", SortMode.DESCENDING);
		LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
		for (TableLectivo letivo : query.asList()) {
			result.put(letivo.getCodeLectivo(), ALRATROStoredProcedures.getAnoLectivoDescription(letivo.getCodeLectivo()));
		}
		response.setRecords(result);
		return response;
	}

	// Institution combo built from every TableInstProv record, code to description. Later calls
	// return the cached object, so institutions added afterwards do not show until a new instance
	// is made.
	@OnAJAX ( "instituicoesProv" )
	public IJSONResponse getFiltroInstituicoes() throws Exception {
		if (comboInstituicoesCache == null) {
			Query<TableInstProv> query = TableInstProv.getDataSetInstance().query();
			comboInstituicoesCache = new JSONResponseComboBox("instituic", context);
			List<TableInstProv> instituicoes = query.asList();
			comboInstituicoesCache.setRecords(instituicoes, "codeInstituicao", "descInstituicao");
		}
		return comboInstituicoesCache;
	}

	// Lists the periods of the chosen year, keyed by CD_DURACAO, with the description computed in
	// SQL by CALC.DEVOLVE_DS_PERIODO. It returns an empty combo while no year is chosen.
	@OnAJAX ( "listaPeriodosLectivos" )
	public IJSONResponse getListaPeriodosLectivos() throws DataSetException {
		if (anoLectivo == null) {
			return new JSONResponseComboBox();
		} else {
			String sql = "SELECT CD_DURACAO, CALC.DEVOLVE_DS_PERIODO(CD_DURACAO) DS_DURACAO" + "\n" + "FROM TBPERIODOLECTIVO WHERE CD_LECTIVO = " + toStringLiteral(anoLectivo);
			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
			ListDataSet<GenericBeanAttributes> periodos = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_DURACAO", ds.query().asList(), ds.getAttributesDefinition());
			Query<GenericBeanAttributes> query = periodos.query();
			query.sortBy("CD_DURACAO", SortMode.ASCENDING);
			Map<String, String> map = new LinkedHashMap<String, String>();
			for (GenericBeanAttributes generic : query.asList()) {
				map.put(generic.getAttributeAsString("CD_DURACAO"), generic.getAttributeAsString("DS_DURACAO"));
			}
			JSONResponseComboBox result = new JSONResponseComboBox();
			result.setRecords(map);
			return result;
		}
	}

	// Qualitative grade combo, code to description, cached after the first call just like the
	// institution combo.
	@OnAJAX ( "notasQualitativa" )
	public IJSONResponse getNotasQualitativas() throws Exception {
		if (comboNotasQualitativasCache == null) {
			Query<TableQualita> query = TableQualita.getDataSetInstance().query();
			comboNotasQualitativasCache = new JSONResponseComboBox("tableQualita", context);
			List<TableQualita> tableQualitas = query.asList();
			comboNotasQualitativasCache.setRecords(tableQualitas, "codeQualita", "descQualita");
		}
		return comboNotasQualitativasCache;
	}

	// The two type options; their keys are the same message keys that tipoCalcField translates for
	// display in the grid.
	public List<Option<String>> getTipos() {
		List<Option<String>> list = new ArrayList<Option<String>>();
		list.add(new Option("CREDITACAO_EXTERNA", stageMessages.get("CREDITACAO_EXTERNA")));
		list.add(new Option("MOBILIDADE", stageMessages.get("MOBILIDADE")));
		return list;
	}

	// Wraps a value in single quotes and doubles any quote inside it, so O'Neil becomes 'O''Neil'.
	// The value must not be null; every caller checks for null or blank before calling.
	private static String toStringLiteral(String value) {
		return "'" + value.replace("'", "''") + "'";
	}

}
