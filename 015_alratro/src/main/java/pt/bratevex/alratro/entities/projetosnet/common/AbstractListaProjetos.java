/*
 * Backs a project and application listing page. The execute stage derives the record-type filter
 * from two request flags and fills empty date ranges. getProjetos then turns the session-scoped
 * filter fields, plus the date fields inherited from AbstractLista, into joins and filters on a
 * JSON grid over Projeto. The same grid handles REST create, update and delete, and after each
 * insert it adds a zero-valued budget row and, for a docente, a participant row. Other methods
 * supply option lists for the filter form and build PDF reports for a single project from
 * configured templates.
 */
package pt.bratevex.alratro.entities.projetosnet.common;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IJSONResponseAfterRecordChangeTrigger;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ProjetoAcaoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ProjetoContratoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ProjetoProtocoloCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ProjetoTipoCalc;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc;
import pt.bratevex.alratro.model.data.web_projeto.ProjParticipante;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin;
import pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand;
import pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao;
import pt.bratevex.alratro.model.data.web_projeto.TableProjTipoFin;
import pt.bratevex.alratro.rules.PROJETOSConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.exception.ReportingException;

public abstract class AbstractListaProjetos extends AbstractLista {

	/**
	 * Request flag: when true, execute forces filtroTipo to "C", and getProjetos restricts to
	 * situacao ID "1" whatever filtroTipo holds.
	 */
	@Parameter
	protected Boolean							candidaturas;

	protected String codeDocente;

	/**
	 * The filterForm fields are session-scoped, so a value typed once keeps filtering the grid on
	 * later requests until the form changes it.
	 */
	@Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
	protected String							filtroAcronimo;

	@Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
	protected String							filtroPalavrasChave;

	@Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
	protected String							filtroParceiro;

	@Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
	protected String							filtroParticipante;

	@Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
	protected String							filtroProgFinanciamento;

	/**
	 * The default "T" is overwritten on every execute, which always assigns filtroTipo from the
	 * candidaturas and projetos flags.
	 */
	@Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION, defaultValue = "T")
	protected String							filtroTipo;

	@Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
	protected String							filtroTipoFinanciamento;

	@Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
	protected String							filtroTitulo;

	/**
	 * Project key read by the two report methods as the report parameter "projetoID".
	 */
	@Parameter
	protected Long								id;

	@ParameterBean(linkToForm = "projetosForm")
	protected Projeto							projeto;

	/**
	 * Request flag: when true, and candidaturas is not true, execute sets filtroTipo to "P".
	 */
	@Parameter
	protected Boolean							projetos;

	@Execute
	public void execute() throws DataSetException {

		// Parameter errors gathered while binding the request are dropped, so they do not carry
		// into this stage.
		parameterErrors.discardAllErrors();

		Date data = new Date();
		// Used to build the first of January of the current year as the lower bound of the default
		// date ranges.
		int year = Calendar.getInstance().get(Calendar.YEAR);

		// Precedence is candidaturas, then projetos, then all. With both flags true the result is
		// "C"; with neither set, or both null, it is "T".
		if (this.candidaturas != null && this.candidaturas) {
			filtroTipo = "C";
		} else if (this.projetos != null && this.projetos) {
			filtroTipo = "P";
		} else {
			filtroTipo = "T";
		}

		// Each bound is filled only when null, so dates the user chose and kept in session
		// survive. Bounds left empty become 01/01 of the current year through now.
		try {
			// se os filtros de datas não têm qualquer valor, os valores das
			// datas de submissão e de início são definidos para 01-01-ano
			// atual até à data atual
			if (filtroDataSubmissaoDe == null) {
				filtroDataSubmissaoDe = DateUtils.stringToSimpleDate("01/01/" + year);
			}
			if (filtroDataSubmissaoAte == null) {
				filtroDataSubmissaoAte = data;
			}
			if (filtroDataDe == null) {
				filtroDataDe = DateUtils.stringToSimpleDate("01/01/" + year);
			}
			if (filtroDataAte == null) {
				filtroDataAte = data;
			}
		} catch (ParseException e) {
			// If parsing fails, the bounds not yet set stay null, and getProjetos then falls back
			// to the per-pair date filters or to none at all.
			e.printStackTrace();
		}
	}

	public Boolean getCandidaturas() {
		return candidaturas;
	}

	public void setCandidaturas(Boolean candidaturas) {
		this.candidaturas = candidaturas;
	}

	@OnDocument("fichaCandidatura")
	public IDocumentResponse getFichaCandidatura() throws ConfigurationException, ReportingException {

		// The report is compiled from the configured template, given "projetoID", and filled and
		// rendered over the JDBC connection of the current session, inside a transaction.
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("FichaCandidatura", ReportExportFormat.PDF);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		Map<String, Object> props = new HashMap<String, Object>();

		// Requires id to be set: id.toString() throws on null here, while getFichaProjeto leaves
		// the parameter out instead.
		props.put("projetoID", id.toString());
		documentResponse.getReport().setTemplatePath(PROJETOSConfiguration.getInstance().getFichaCandidaturaTemplate());
		documentResponse.getReport().compileReport();
		documentResponse.getReport().setParameters(props);
		// The transaction spans both fill and generate so they share one connection state. If
		// either throws, commit is skipped and the finally block rolls back the still-active
		// transaction.
		alratro.getSession().beginTransaction();
		try {
			documentResponse.getReport().fillReportFromConnection(alratro.getSession().connection());
			documentResponse.getReport().generateReport(alratro.getSession().connection(), outputStream);

			alratro.getSession().getTransaction().commit();
		} finally {
			// After a successful commit the transaction is no longer active, so rollback runs only
			// on the failure path.
			if (alratro.getSession().getTransaction().isActive()) {
				alratro.getSession().getTransaction().rollback();
			}
		}

		return documentResponse;
	}

	@OnDocument("fichaProjeto")
	public IDocumentResponse getFichaProjeto() throws ConfigurationException, ReportingException {

		// Same flow as getFichaCandidatura with the project template, except that a null id yields
		// a report with no "projetoID" parameter.
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("FichaProjeto", ReportExportFormat.PDF);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		Map<String, Object> props = new HashMap<String, Object>();

		if (id != null) {
			props.put("projetoID", id.toString());
		}

		documentResponse.getReport().setTemplatePath(PROJETOSConfiguration.getInstance().getFichaProjetoTemplate());
		documentResponse.getReport().compileReport();
		documentResponse.getReport().setParameters(props);
		alratro.getSession().beginTransaction();
		try {
			documentResponse.getReport().fillReportFromConnection(alratro.getSession().connection());
			documentResponse.getReport().generateReport(alratro.getSession().connection(), outputStream);

			alratro.getSession().getTransaction().commit();
		} finally {
			if (alratro.getSession().getTransaction().isActive()) {
				alratro.getSession().getTransaction().rollback();
			}
		}

		return documentResponse;
	}

	/**
	 * Option lists for the filter form use ID as the value and NOME or DESCRICAO as the label,
	 * read from every row of the lookup table.
	 */
	public List<Option<String>> getFiltroProgFinanciamento() throws DataSetException {

		Query<TableProjProgFin> query = alratro.getWEB_PROJETO().getTableProjProgFinDataSet().query();

		return Option.listToOptions(query.asList(), TableProjProgFin.Fields.ID.toString(), TableProjProgFin.Fields.NOME.toString());
	}

	public List<Option<String>> getFiltroSituacao() throws DataSetException {

		Query<TableProjSituacao> query = alratro.getWEB_PROJETO().getTableProjSituacaoDataSet().query();

		return Option.listToOptions(query.asList(), TableProjSituacao.Fields.ID.toString(), TableProjSituacao.Fields.DESCRICAO.toString());
	}

	public List<Option<String>> getFiltroSituacaoCand() throws DataSetException {

		Query<TableProjSitCand> query = alratro.getWEB_PROJETO().getTableProjSitCandDataSet().query();

		return Option.listToOptions(query.asList(), TableProjSitCand.Fields.ID.toString(), TableProjSitCand.Fields.DESCRICAO.toString());
	}

	/**
	 * The codes T, C and P are the ones execute assigns and getProjetos tests. The labels come
	 * from the message bundle.
	 */
	public List<Option<String>> getFiltroTipo() throws DataSetException {
		List<Option<String>> opcoes = new ArrayList<Option<String>>();
		opcoes.add(new Option<String>("T", messages.get("opcaoTodos")));
		opcoes.add(new Option<String>("C", messages.get("opcaoCandidatura")));
		opcoes.add(new Option<String>("P", messages.get("opcaoProjeto")));
		return opcoes;
	}

	public void setFiltroTipo(String filtroTipo) {
		this.filtroTipo = filtroTipo;
	}

	public List<Option<String>> getFiltroTipoFinanciamento() throws DataSetException {
		Query<TableProjTipoFin> query = alratro.getWEB_PROJETO().getTableProjTipoFinDataSet().query();

		return Option.listToOptions(query.asList(), TableProjTipoFin.Fields.ID.toString(), TableProjTipoFin.Fields.DESCRICAO.toString());
	}

	public boolean getIsInsideCoordinatorStage() {
		return false;
	}

	@OnAJAX("projetos")
	public IJSONResponse getProjetos() throws NetpaUserPreferencesException, ConfigurationException, DataSetException {

		// The grid serves both the list and its REST edits. The left outer joins keep projects
		// whose situation, nature, programme, protocol, contract or participants are unset.
		JSONResponseDataSetGrid<Projeto> response = new JSONResponseDataSetGrid<Projeto>(Projeto.getDataSetInstance());

		response.setFields(Projeto.Fields.values());
		response.addField(Projeto.FK().tableProjSituacao().ID());
		response.addField(Projeto.FK().tableProjSituacao().DESCRICAO());
		response.addField(Projeto.FK().tableProjSitCand().ID());
		response.addField(Projeto.FK().tableProjSitCand().DESCRICAO());
		response.addField(Projeto.FK().tableProjNatureza().ID());
		response.addField(Projeto.FK().tableProjNatureza().DESCRICAO());
		response.addField(Projeto.FK().tableProjProgFin().ID());
		response.addField(Projeto.FK().tableProjProgFin().NOME());

		response.addJoin(Projeto.FK().tableProjSituacao(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Projeto.FK().tableProjSitCand(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Projeto.FK().tableProjNatureza(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Projeto.FK().tableProjProgFin(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Projeto.FK().protocolo(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Projeto.FK().contrato(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Projeto.FK().projParticipantes(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Projeto.FK().projParticipantes().funcionariosByCdDocente(), JoinType.LEFT_OUTER_JOIN);

		// tipoCalc and tipoDescCalc are both computed by ProjetoTipoCalc. acaoCalc also receives
		// whether the current user is a docente.
		response.addCalculatedField("protocoloDescCalc", new ProjetoProtocoloCalc(messages));
		response.addCalculatedField("contratoDescCalc", new ProjetoContratoCalc(messages));
		response.addCalculatedField("tipoCalc", new ProjetoTipoCalc(messages));
		response.addCalculatedField("tipoDescCalc", new ProjetoTipoCalc(messages));
		response.addCalculatedField("acaoCalc", new ProjetoAcaoCalc(messages, getIsDocente()));

		// A docente sees only projects where one of the participants is their own docente record,
		// matched by code.
		if (getIsDocente()) {
			response.addFilter(new Filter(Projeto.FK().projParticipantes().funcionariosByCdDocente().CODEFUNCIONARIO(), FilterType.EQUALS,
					(getCodigoDocente())));
		}

		if (filtroTitulo != null) {
			response.addFilter(new Filter("titulo", FilterType.LIKE, filtroTitulo));
		}

		// After a successful execute all four bounds are set, so this branch is the usual one. A
		// project passes if its submission date is null or in range, or if its start date is in
		// range.
		if ((filtroDataSubmissaoDe != null) && (filtroDataSubmissaoAte != null) && (filtroDataDe != null) && (filtroDataAte != null)) {
			String fltDataSubmissaoDe = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataSubmissaoDe) + "', 'DD-MM-YYYY')";
			String fltDataSubmissaoAte = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataSubmissaoAte) + "', 'DD-MM-YYYY')";
			String fltDataDe = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataDe) + "', 'DD-MM-YYYY')";
			String fltDataAte = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataAte) + "', 'DD-MM-YYYY')";

			// The raw SQL names the root projeto row by the alias this_, so it depends on the
			// alias the generated query uses. Dates go through simpleDateToString and are parsed
			// back by the database with the DD-MM-YYYY mask.
			response.addFilter(new Filter(FilterType.SQL, "((this_.dt_submissao is null or this_.dt_submissao between " + fltDataSubmissaoDe
					+ " and " + fltDataSubmissaoAte + ") or (this_.dt_inicio between " + fltDataDe + " and " + fltDataAte + "))"));
		}

		else {

			// Reached only when some bound is null. Each complete pair adds its own range filter,
			// and here a null submission date is not let through.
			if ((filtroDataSubmissaoDe != null) && (filtroDataSubmissaoAte != null)) {
				String fltDataSubmissaoDe = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataSubmissaoDe) + "', 'DD-MM-YYYY')";
				String fltDataSubmissaoAte = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataSubmissaoAte) + "', 'DD-MM-YYYY')";

				response.addFilter(new Filter(FilterType.SQL, "(this_.dt_submissao between " + fltDataSubmissaoDe + " and " + fltDataSubmissaoAte
						+ ")"));
			}

			if ((filtroDataDe != null) && (filtroDataAte != null)) {
				String fltDataDe = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataDe) + "', 'DD-MM-YYYY')";
				String fltDataAte = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataAte) + "', 'DD-MM-YYYY')";

				response.addFilter(new Filter(FilterType.SQL, "(this_.dt_inicio between " + fltDataDe + " and " + fltDataAte + ")"));
			}
		}
		
		if (filtroReferencia != null) {
			response.addFilter(new Filter(Projeto.Fields.REFERENCIA, FilterType.LIKE, filtroReferencia));
		}
		
		if (filtroAcronimo != null) {
			response.addFilter(new Filter(Projeto.Fields.ACRONIMO, FilterType.LIKE, filtroAcronimo));
		}
		
		// The keyword join yields one row per keyword, so distinct entities keep each project once
		// in the grid.
		if (filtroPalavrasChave != null){
			response.addJoin(Projeto.FK().projPlvChaves(), JoinType.LEFT_OUTER_JOIN);
			response.setDistinctEntities(true);
			response.addFilter(new Filter(Projeto.FK().projPlvChaves().tableProjPlvChave().PALAVRA(), FilterType.LIKE,filtroPalavrasChave));
		}
		
		if (filtroParceiro != null){
			response.addJoin(Projeto.FK().projParceiros(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Projeto.FK().projParceiros().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN);
			response.setDistinctEntities(true);
			
			// The partner text matches when any one of contact name, notes, email, phone, entity
			// name or entity acronym is LIKE it.
			response.addFilterSet(ConditionOperator.OR).
				like(Projeto.FK().projParceiros().NOMECONTACTO(),filtroParceiro)
				.like(Projeto.FK().projParceiros().NOTAS(),filtroParceiro)
				.like(Projeto.FK().projParceiros().EMAIL(),filtroParceiro)
				.like(Projeto.FK().projParceiros().NUMBERTELEFONE(),filtroParceiro)
				.like(Projeto.FK().projParceiros().tableProjEntidade().NOME(),filtroParceiro)
				.like(Projeto.FK().projParceiros().tableProjEntidade().SIGLA(),filtroParceiro);
		}
		
		if (filtroParticipante != null) {
			// valor inserido em literais SQL: as plicas são duplicadas
			String participante = filtroParticipante.replace("'", "''");
			// Matches projects having any participant whose code contains the text, or whose full
			// name contains it once both sides pass through translate_palavra. The union covers
			// employees, docentes, students (by course and student code) and entities. For
			// example, O'Neil becomes O''Neil, so it stays inside its quoted literal.
			response.addFilter(new Filter(
					FilterType.SQL,
					" this_.id in ("
							+ " select p.id_projeto"
							+ " from proj_participante p, vwfuncionarios f"
							+ " where p.cd_funcionario = f.cd_funcionario and"
								+ " ( (f.cd_funcionario like '%"+participante+"%') or (manu_alratro.translate_palavra(f.nm_completo, 'S') like '%'|| manu_alratro.translate_palavra('"+participante+"', 'S') ||'%') )"
							+ " union"
							+ " select p.id_projeto"
							+ " from proj_participante p, vwdocente d"
							+ " where p.cd_docente = d.cd_docente and"
								+ " ( (d.cd_docente like '%"+participante+"%') or (manu_alratro.translate_palavra(d.nm_completo, 'S') like '%'|| manu_alratro.translate_palavra('"+participante+"', 'S') ||'%') )"
							+ " union"
							+ " select p.id_projeto"
							+ " from proj_participante p, vwalunos a"
							+ " where p.cd_curso = a.cd_curso and p.cd_aluno = a.cd_aluno and"
								+ " ( (a.cd_aluno like '%"+participante+"%') or (manu_alratro.translate_palavra(a.nm_completo, 'S') like '%'|| manu_alratro.translate_palavra('"+participante+"', 'S') ||'%') )"
							+ " union"
							+ " select p.id_projeto"
							+ " from proj_participante p, tbentidades e"
							+ " where p.cd_entidade = e.cd_entidad and"
								+ " ( (e.cd_entidad like '%"+participante+"%') or (manu_alratro.translate_palavra(e.nm_entidad, 'S') like '%'|| manu_alratro.translate_palavra('"+participante+"', 'S') ||'%') )"
						+ " )" ));
		}

		// "-1" is the value for no selection in these lists, so it adds no filter, and neither
		// does null.
		if ((filtroSituacao != null) && (!"-1".equals(filtroSituacao))) {
			response.addFilter(new Filter(Projeto.FK().tableProjSituacao().ID(), FilterType.EQUALS, (filtroSituacao)));
		}
		if ((filtroSitCand != null) && (!"-1".equals(filtroSitCand))) {
			response.addFilter(new Filter(Projeto.FK().tableProjSitCand().ID(), FilterType.EQUALS, filtroSitCand));
		}
		if ((filtroNatureza != null) && (!"-1".equals(filtroNatureza))) {
			response.addFilter(new Filter(Projeto.FK().tableProjNatureza().ID(), FilterType.EQUALS, filtroNatureza));
		}
		if ((filtroTipoFinanciamento != null) && (!"-1".equals(filtroTipoFinanciamento))) {
			response.addFilter(new Filter(Projeto.FK().tableProjProgFin().tableProjTipoFin().ID(), FilterType.EQUALS, filtroTipoFinanciamento));
		}
		if ((filtroProgFinanciamento != null) && (!"-1".equals(filtroProgFinanciamento))) {
			response.addFilter(new Filter(Projeto.FK().tableProjProgFin().ID(), FilterType.EQUALS, filtroProgFinanciamento));
		}

		if ((filtroProtocolo != null) && (!"-1".equals(filtroProtocolo))) {
			response.addFilter(new Filter(Projeto.FK().protocolo().ID(), FilterType.EQUALS, filtroProtocolo));
		}

		if ((filtroContrato != null) && !("-1".equals(filtroContrato))) {
			response.addFilter(new Filter(Projeto.FK().contrato().ID(), FilterType.EQUALS, filtroContrato));
		}
		// "C", or the candidaturas flag, keeps only situacao ID "1". "P" keeps every other
		// situacao. "T" or any other value adds nothing.
		if (filtroTipo != null) {
			if (!"C".equals(filtroTipo) && !Boolean.TRUE.equals(candidaturas)) {
				if ("P".equals(filtroTipo)) {
					response.addFilter(new Filter(Projeto.FK().tableProjSituacao().ID(), FilterType.NOT_EQUALS, "1"));
				}
			} else {
				response.addFilter(new Filter(Projeto.FK().tableProjSituacao().ID(), FilterType.EQUALS, "1"));
			}
		}
		// Enables REST handling of requests on this grid, which is what makes the POST branch and
		// the insert trigger below apply.
		response.setHandleRESTActions(true, true, true, true, null);
		// Default order: situacao ascending, then newest start date, then newest submission date.
		// Descending id last gives rows with equal dates a fixed order.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Projeto.FK().tableProjSituacao().ID()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateSubmissao"));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "id"));

		// A new record gets the current time as its creation date. If no participation type for
		// docentes is configured, an error response is set on the request.
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			response.addDefaultValueForNewRecords("dateCriacao", new Date());
			if (PROJETOSConfiguration.getInstance().getTipoParticipacaoAtribuirDocente() == null) {
				response.setActionResponse(new RESTfullResponse(messages.get("erroConfigDocente"), false, null));
			}
		}
		// Runs after each project insert made through the grid, with the saved record, so both
		// child rows can point to it.
		response.setAfterInsertTrigger(new IJSONResponseAfterRecordChangeTrigger<Projeto>() {

			@Override
			public void doAfterAction(Projeto record) {

				ProjOrcamentoPrc projOrcamentoPrc;

				try {
					projOrcamentoPrc = new ProjOrcamentoPrc();
					// Every new project starts with a budget row whose total and requested amounts
					// are both zero.
					projOrcamentoPrc.setVlMontanteTotal(0L);
					projOrcamentoPrc.setVlMontanteSolicitado(0L);
					projOrcamentoPrc.setProjeto(record);

					// Only a docente, and only when the participation type is configured, becomes
					// a participant of their own new project. The participant is inserted before
					// the budget row.
					if (getIsDocente() && PROJETOSConfiguration.getInstance().getTipoParticipacaoAtribuirDocente() != null) {
						ProjParticipante projParticipante = new ProjParticipante();
						// getCodigoDocente must hold a number here. A non-numeric code throws
						// NumberFormatException, which the catch below does not list.
						projParticipante.setFuncionariosByCdDocenteInstanceFromId(Long.valueOf(getCodigoDocente()));
						projParticipante.setNome(NetpaUserPreferences.getUserPreferences(context).getNome());
						projParticipante.setTableProjTipoPartInstanceFromId(PROJETOSConfiguration.getInstance().getTipoParticipacaoAtribuirDocente());
						projParticipante.setProjeto(record);
						ProjParticipante.getDataSetInstance().insert(projParticipante);
					}

					ProjOrcamentoPrc.getDataSetInstance().insert(projOrcamentoPrc);

				} catch (NetpaUserPreferencesException | ConfigurationException | DataSetException e) {
					e.printStackTrace();
					// The checked exceptions are rethrown unchecked because doAfterAction declares
					// none, so the failure still propagates out of the trigger.
					throw new RuntimeException(e);
				}
			}
		});

		return response;
	}

	public void setProjetos(Boolean projetos) {
		this.projetos = projetos;
	}
}
