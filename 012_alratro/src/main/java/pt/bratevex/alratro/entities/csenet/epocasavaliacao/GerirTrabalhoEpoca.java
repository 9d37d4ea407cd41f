/*
 * Backs a stage for managing one coursework assignment of an evaluation season. It shows the
 * assignment's header data, lists its instances, links upcoming class sessions to it and assigns
 * students to an instance. The assignment is loaded once by getUcTrabalho from the session-scoped
 * idTrabalho and cached, and nearly every handler builds its filters from that assignment's class
 * key (year, discipline, period, evaluation group and type, class code). Student membership is
 * passed to the grid as colon-separated keys: getAlunosPorInstanciaTrabalho builds them,
 * selectAlunosAjax loads them into the grid selection, and getAlunosManualAJAX compares the
 * selection with them to insert and delete rows.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.conversation.ConversationManager;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.impl.model.data.Conversation;
import pt.bratevex.dif.dem.objects.messages.MessageUtils;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.DIFExceptionWithClientHandlerInfo;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.filebundle.FileBundleManager;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csenet.epocasavaliacao.calcfields.MarcacaoUCTrabalhoCalcField;
import pt.bratevex.alratro.model.data.csd.UcTrabalho;
import pt.bratevex.alratro.model.data.csd.UcTrabalhoAluno;
import pt.bratevex.alratro.model.data.csd.UcTrabalhoInstancia;
import pt.bratevex.alratro.model.data.csd.UcTrabalhoMarcacao;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.HistalunId;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.csh.DetalheAulaId;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Gerir Trabalho Época",
				service = "GestaoAvaliacoesTurmaService")
@View(target = "csenet/epocasavaliacao/GerirTrabalhoEpoca.jsp")
@Callback
public class GerirTrabalhoEpoca extends AbstractGerirTrabalho {

	/**
	 * Compared with the text before the first hyphen of the accaocalc parameter in getMarcacoes.
	 * The number after the hyphen is then an assignment id, so "DISPONIBILIZAR-42" asks to book
	 * the session for assignment 42.
	 */
	public static final String	ACCAO_DISPONIBILIZAR_MARCACAO	= "DISPONIBILIZAR";

	/**
	 * Uses the same prefix scheme, but here the number after the hyphen is the id of an existing
	 * UcTrabalhoMarcacao to remove.
	 */
	public static final String	ACCAO_INDISPONIBILIZAR_MARCACAO	= "INDISPONIBILIZAR";

	/**
	 * Read through getAnoLetivo and passed to each MarcacaoUCTrabalhoCalcField built in
	 * getMarcacoes.
	 */
	protected String							anoLetivo;

	/**
	 * Request parameter naming the instance whose student list is read or changed. Only
	 * selectAlunosAjax checks it for null; the other student handlers call toString on it or pass
	 * it on directly.
	 */
	@Parameter
	protected Long								idInstanciaTrabalho;

	/**
	 * Session scope keeps the assignment id across the separate AJAX requests of this stage.
	 * getUcTrabalho needs it non-null, and instanciastrabalhoepoca returns null while it is unset.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected Long								idTrabalho;

	/**
	 * Linked to the trabalhoInstanciaForm form; none of the handlers below read it directly.
	 */
	@ParameterBean(linkToForm = "trabalhoInstanciaForm")
	protected UcTrabalhoInstancia	ucTrabalhoInstancia;

	/**
	 * Filled by getUcTrabalho on first use, so the many getUcTrabalho calls within one handler
	 * reuse a single loaded row.
	 */
	private UcTrabalho							ucTrabalho	= null;

	/**
	 * Removes from the instance each stored student whose key is no longer in the grid selection.
	 * The match is on the whole seven-part string, so a selected key must have exactly the format
	 * of getAlunosPorInstanciaTrabalho to be kept. The row to delete is then located by the
	 * instance id plus the first three key parts.
	 */
	private void deleteAluno(List<String> alunos) throws DataSetException {
		// Read fresh, so rows that insertAluno just added in the same request are included, and
		// they are kept because they come from the selection.
		List<String> alunosRegistados = getAlunosPorInstanciaTrabalho();
		for (String alunoRegistado : alunosRegistados) {
			if (!alunos.contains(alunoRegistado)) {
				// Key layout is curso:aluno:lectivo:discip:duracao:gruava:avalia, so "10:345:..."
				// gives course 10 and student 345, and ids[2] is the year code.
				String[] ids = alunoRegistado.split(":");
				UcTrabalhoAluno alunoToDelete = UcTrabalhoAluno
						.getDataSetInstance()
						.query()
						.equals(UcTrabalhoAluno.FK().ucTrabalhoInstancia()
								.ID(), idInstanciaTrabalho.toString())
						.equals(UcTrabalhoAluno.FK().histalun().id()
								.CODECURSO(), ids[0])
						.equals(UcTrabalhoAluno.FK().histalun().id()
								.CODEALUNO(), ids[1])
						.equals(UcTrabalhoAluno.FK().histalun().id()
								.CODELECTIVO(), ids[2]).singleValue();
				// Each unselected student is deleted one row at a time inside the loop.
				UcTrabalhoAluno.getDataSetInstance().delete(alunoToDelete);
			}
		}
	}

	/**
	 * Publishes the header values the JSP reads under these keys. Period, discipline and season
	 * codes from the assignment's class key are each resolved to their description with a
	 * single-row lookup.
	 */
	@Execute
	public void execute() throws DataSetException {
		/* Preenche os dados do trabalho */
		TablePeriodos tablePeriodos = TablePeriodos.getDataSetInstance().query()
				.equals("codePeriodo", this.getUcTrabalho().getAvaturma()
						.getId().getCodeDuracao()).singleValue();
		context.addStageResult("periodo",
				tablePeriodos.getDescPeriodo());

		TableDiscip tableDiscip = TableDiscip.getDataSetInstance().query()
				.equals("codeDiscip", this.getUcTrabalho().getAvaturma().getId()
						.getCodeDiscip().toString()).singleValue();

		// Shown as "code - description", so discipline 123 described as D becomes "123 - D".
		context.addStageResult("unidadeCurricular",
				this.getUcTrabalho().getAvaturma().getId().getCodeDiscip()
						+ " - " + tableDiscip.getDescDiscip());

		context.addStageResult("turma", this.getUcTrabalho().getAvaturma()
				.getId().getCodeTurma());

		TableEpoava tableEpoava = TableEpoava.getDataSetInstance().query()
				.equals(
						TableEpoava.FK().id().CODEGRUAVA(),
						this.getUcTrabalho().getAvaturma().getId()
								.getCodeGruAva().toString())
				.equals(
						TableEpoava.FK().id().CODEAVALIA(),
						this.getUcTrabalho().getAvaturma().getId()
								.getCodeAvalia().toString()).singleValue();

		// The season label joins group and evaluation codes with a hyphen, then the description:
		// group 1 and evaluation 2 give "1-2 - desc".
		context.addStageResult("epoca", this.getUcTrabalho().getAvaturma()
				.getId().getCodeGruAva()
				+ "-"
				+ this.getUcTrabalho().getAvaturma().getId().getCodeAvalia()
				+ " - " + tableEpoava.getDescAvalia());

		context.addStageResult("tituloTrabalho", this.getUcTrabalho().getTitulo());

		// The year code is turned into readable text by a stored procedure.
		context.addStageResult("anoLetivo", ALRATROStoredProcedures
				.getAnoLectivoDescription(this.getUcTrabalho().getAvaturma()
						.getId().getCodeLectivo()));

		context.addStageResult("dtPublicTrabalho", this.getUcTrabalho()
				.getDataPublicacao());

		context.addStageResult("dtLimiteTrabalho", this.getUcTrabalho()
				.getDataLimite());

		// Uses the English description only when the current language needs translation, otherwise
		// the default description.
		context.addStageResult("descricaoTrabalho",
				MessageUtils.needsTranslation(context.getLanguage()) ? this
						.getUcTrabalho().getDescricaoEn() : this
						.getUcTrabalho().getDescricao());

	}

	/**
	 * Grid source listing the students evaluated in the assignment's class. Five equality filters
	 * pin year, discipline, period, evaluation group and evaluation type. An SQL filter then keeps
	 * a student if any of the class-type columns holds the assignment's class code.
	 */
	@OnAJAX("alunosInstanciaTrabalho")
	public IJSONResponse getAlunosInstanciaTrabalho() throws DataSetException {
		JSONResponseDataSetGrid<Avaluno> response = new JSONResponseDataSetGrid<Avaluno>(
				Avaluno.getDataSetInstance());

		response.addFilter(new Filter(Avaluno.FK().id().CODELECTIVO(),
				FilterType.EQUALS, getUcTrabalho().getAvaturma().getId()
						.getCodeLectivo()));
		response.addFilter(new Filter(Avaluno.FK().id().CODEDISCIP(),
				FilterType.EQUALS, getUcTrabalho().getAvaturma().getId()
						.getCodeDiscip().toString()));
		response.addFilter(new Filter(Avaluno.FK().id().CODEDURACAO(),
				FilterType.EQUALS, getUcTrabalho().getAvaturma().getId()
						.getCodeDuracao()));
		response.addFilter(new Filter(Avaluno.FK().id().CODEGRUAVA(),
				FilterType.EQUALS, getUcTrabalho().getAvaturma().getId()
						.getCodeGruAva().toString()));
		response.addFilter(new Filter(Avaluno.FK().id().CODEAVALIA(),
				FilterType.EQUALS, getUcTrabalho().getAvaturma().getId()
						.getCodeAvalia().toString()));

		// The class code is inserted once per class-type column, nine in all, joined with OR so
		// that one matching column is enough.
		response.addFilter(new Filter(FilterType.SQL,
				"(cd_turma_t  = '"
						+ getUcTrabalho().getAvaturma().getId().getCodeTurma()
						+ "' or cd_turma_tp = '"
						+ getUcTrabalho().getAvaturma().getId().getCodeTurma()
						+ "' or cd_turma_p  = '"
						+ getUcTrabalho().getAvaturma().getId().getCodeTurma()
						+ "' or cd_turma_tc = '"
						+ getUcTrabalho().getAvaturma().getId().getCodeTurma()
						+ "' or cd_turma_e = '"
						+ getUcTrabalho().getAvaturma().getId().getCodeTurma()
						+ "' or cd_turma_s = '"
						+ getUcTrabalho().getAvaturma().getId().getCodeTurma()
						+ "' or cd_turma_ot = '"
						+ getUcTrabalho().getAvaturma().getId().getCodeTurma()
						+ "' or cd_turma_ou = '"
						+ getUcTrabalho().getAvaturma().getId().getCodeTurma()
						+ "' or cd_turma_l = '"
						+ getUcTrabalho().getAvaturma().getId().getCodeTurma()
						+ "')"));

		response.addField(Avaluno.FK().inscri().histPeriodos().histalun()
				.alunos().individuo().NAMECOMPLETO());
		response.addField(Avaluno.FK().inscri().histPeriodos().histalun()
				.alunos().id().CODEALUNO());
		response.addField(Avaluno.FK().inscri().histPeriodos().histalun()
				.cursos().CODECURSO());
		response.addField(Avaluno.FK().inscri().histPeriodos().histalun()
				.cursos().NAMECURSO());
		response.addField(Avaluno.FK().id().path());
		// Rows are ordered by the student's full name.
		response.sortBy(Avaluno.FK().inscri().histPeriodos().histalun()
				.alunos().individuo().NAMECOMPLETO());
		return response;
	}

	/**
	 * Saves the grid selection as the instance's student list. insertAluno adds selected keys not
	 * yet stored, and deleteAluno removes stored keys no longer selected, so afterwards the stored
	 * set matches the selection.
	 */
	@OnAJAX("getAlunosManualAJAX")
	public void getAlunosManualAJAX() throws DataSetException {
		// The grid name "alunosInstanciaTrabalho" must be the same one selectAlunosAjax uses, so
		// both work on the same selection.
		GridSelectionHandler selectionHandler = GridSelectionHandler
				.getSelectionHandler(context.getSession(), context.getStage(),
						"alunosInstanciaTrabalho");
		List<String> alunos = selectionHandler.getSelectedRecordsIDList();
		this.insertAluno(alunos);
		this.deleteAluno(alunos);

	}

	/**
	 * Builds one colon-joined key per student registered in the current instance, in the shape
	 * compared against grid selection ids with contains. The parts are course, student, year,
	 * discipline, period, evaluation group and evaluation type. An empty instance gives an empty
	 * list.
	 */
	private List<String> getAlunosPorInstanciaTrabalho()
			throws DataSetException {
		List<String> result = new ArrayList<String>();
		Query<UcTrabalhoAluno> query = UcTrabalhoAluno.getDataSetInstance()
				.query();
		// Extra joined fields are requested so that the histalun, lectivo and class values read in
		// the loop below are loaded.
		query.addFields(UcTrabalhoAluno.Fields.values());
		query.addField(UcTrabalhoAluno.FK().ucTrabalhoInstancia().ID());
		query.addField(UcTrabalhoAluno.FK().histalun().id().CODECURSO());
		query.addField(UcTrabalhoAluno.FK().histalun().id().CODEALUNO());
		query.addField(UcTrabalhoAluno.FK().histalun().tableLectivo()
				.CODELECTIVO());
		query.addField(UcTrabalhoAluno.FK().ucTrabalhoInstancia()
				.ucTrabalho().avaturma().id().CODETURMA());
		query.addField(UcTrabalhoAluno.FK().ucTrabalhoInstancia()
				.ucTrabalho().avaturma().id().CODEDURACAO());
		query.addField(UcTrabalhoAluno.FK().ucTrabalhoInstancia()
				.ucTrabalho().avaturma().id().CODEGRUAVA());
		query.addField(UcTrabalhoAluno.FK().ucTrabalhoInstancia()
				.ucTrabalho().avaturma().id().CODEAVALIA());
		query.equals(UcTrabalhoAluno.FK().ucTrabalhoInstancia().ID(),
				idInstanciaTrabalho.toString());

		List<UcTrabalhoAluno> lista = query.asList();
		for (UcTrabalhoAluno aluno : lista) {
			List<String> ids = new ArrayList<String>();
			ids
					.add(String.valueOf(aluno.getHistalun().getId()
							.getCodeCurso()));
			ids.add(String.valueOf(aluno.getHistalun().getId().getCodeAluno()));
			ids.add(aluno.getHistalun().getTableLectivo().getCodeLectivo());
			ids.add(String.valueOf(aluno.getUcTrabalhoInstancia()
					.getUcTrabalho().getAvaturmaId().getCodeDiscip()));
			ids.add(aluno.getUcTrabalhoInstancia().getUcTrabalho()
					.getAvaturmaId().getCodeDuracao());
			ids.add(String.valueOf(aluno.getUcTrabalhoInstancia()
					.getUcTrabalho().getAvaturmaId().getCodeGruAva()));
			ids.add(String.valueOf(aluno.getUcTrabalhoInstancia()
					.getUcTrabalho().getAvaturmaId().getCodeAvalia()));
			// Values course 10, student 345, year Y, discipline 7, period S1, group 1 and
			// evaluation 2 give "10:345:Y:7:S1:1:2".
			String idSelection = CollectionUtils.listToSeparatedString(ids,
					":");
			result.add(idSelection);
		}

		return result;
	}

	public String getAnoLetivo() {
		return anoLetivo;
	}

	/**
	 * Grid of the instances of the session's assignment, with all four REST actions handled and a
	 * calculated actions column. Returns null when no assignment id is in session.
	 */
	@OnAJAX("instanciastrabalhoepoca")
	public IJSONResponse getInstanciasTrabalhoEpoca() throws DataSetException,
			WorkflowException {
		if (idTrabalho != null) {
			JSONResponseDataSetGrid<UcTrabalhoInstancia> response = new JSONResponseDataSetGrid<UcTrabalhoInstancia>(
					UcTrabalhoInstancia.getDataSetInstance());
			response.addFields(UcTrabalhoInstancia.Fields.values());
			response.addField(UcTrabalhoInstancia.FK().ucTrabalho().ID());
			response.addFilter(new Filter(UcTrabalhoInstancia.FK()
					.ucTrabalho().ID(), FilterType.EQUALS, idTrabalho
					.toString()));
			response.setHandleRESTActions(true, true, true, true, null);
			response.addCalculatedField("acoes",
					new AcoesInstanciaTrabalhoCalcField(stageMessages));

			// On a POST, new records default to the current assignment id, to a new file bundle
			// instance and to a new conversation. The bundle instance and the conversation are
			// both created while the response is being built.
			if (context.getRequest().getRestAction() == RESTAction.POST) {
				response.addDefaultValueForNewRecords(
						UcTrabalhoInstancia.FK().ucTrabalho().ID(), idTrabalho);
				UcTrabalho ucTrabalho = UcTrabalho.getDataSetInstance()
						.query().equals("id", idTrabalho.toString())
						.singleValue();
				// resolver a criação de uma instancia de file bundle
				if (ucTrabalho != null
						&& ucTrabalho.getIdFileBundle() != null) {

					// Only an assignment that has a file bundle id gets a bundle instance;
					// otherwise idFileBundleInstance has no default.
					response.addDefaultValueForNewRecords(
							"idFileBundleInstance", FileBundleManager.getInstance()
									.createInstance(ucTrabalho.getIdFileBundle()).getId());
				}
				// resolver a criação de uma conversa
				Conversation conversation = ConversationManager.getInstance()
						.createInstance();
				// A conversation is created on every POST, whether or not a bundle was created.
				response.addDefaultValueForNewRecords("idConversation",
						conversation.getId());
			}
			return response;
		} else {
			return null;
		}
	}

	/**
	 * Lists the current teacher's future sessions for the assignment's discipline, period and
	 * class, and handles edits to them. A PUT is handled here in one of two ways. If accaocalc is
	 * present it books or unbooks a session; if nr_maximo_inscricoes is present it changes the cap
	 * of an existing booking.
	 */
	@OnAJAX("aulasFuturas")
	public IJSONResponse getMarcacoes() throws DataSetException,
			InternalFrameworkException, NetpaUserPreferencesException,
			ConfigurationException, IdentityManagerException, ALRATROException,
			ParseException {
		// The base query is extended below; each appended condition begins with AND and ends with
		// a newline so the clauses stay separate.
		StringBuffer sql = getDetalhesAulaUcTrabalhoMarcacaoQuery(
				getUcTrabalho().getId(), null);
		sql.append("   AND c.cd_lectivo = '"
				+ getUcTrabalho().getAvaturmaId().getCodeLectivo() + "'\n");
		sql.append("   AND (c.cd_instituicao = 1) -- Este não temos neste modelo\n");
		sql.append("   AND a.cd_docente = "
				+ docenteUser.getCodeFuncionario() + "\n");
		sql.append("   AND a.cd_discip = "
				+ getUcTrabalho().getAvaturmaId().getCodeDiscip() + "\n");
		sql.append("   and a.cd_periodo = '"
				+ getUcTrabalho().getAvaturmaId().getCodeDuracao() + "'\n");
		sql.append("   and a.cd_turma = '"
				+ getUcTrabalho().getAvaturmaId().getCodeTurma() + "'\n");

		// SYSDATE keeps only sessions from now on; this is Oracle syntax, which matches the ORACLE
		// dialect given to the dataset.
		sql.append("   AND a.DT_OCUPACAO >= SYSDATE \n");

		sql.append("   ORDER BY DT_OCUPACAO, CAMPO_REFERENCIA  ASC ");

		SQLDataSet dataSet = new SQLDataSet(
				this.isigesInstance.getSession(), sql.toString(),
				SQLDialect.ORACLE);
		// Column names exposed by the grid, which must match the columns returned by the built
		// SQL.
		String fields[] = new String[] { "ID", "CAMPO_REFERENCIA",
				"NR_OCUPACAO", "DT_OCUPACAO", "NR_DETALHE", "HORA_INICIO",
				"HORA_FIM", "SALA", "ID_UC_TRABALHO_MARCACAO", "ID_UC_TRABALHO", "NR_MAXIMO_INSCRICOES" };
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				(IDataSet) dataSet, fields);

		// The three calculated columns each get their own MarcacaoUCTrabalhoCalcField built with
		// identical arguments.
		response.addCalculatedField("diponibilizarCalc",
				new MarcacaoUCTrabalhoCalcField(this.isigesInstance,
						getAnoLetivo(), stageMessages, idTrabalho, null));

		response.addCalculatedField("accaoCalc",
				new MarcacaoUCTrabalhoCalcField(this.isigesInstance,
						getAnoLetivo(), stageMessages, idTrabalho, null));

		response.addCalculatedField("readOnlyCalc",
				new MarcacaoUCTrabalhoCalcField(this.isigesInstance,
						getAnoLetivo(), stageMessages, idTrabalho, null));

		// Only accaoCalc and NR_MAXIMO_INSCRICOES are listed for REST editing.
		response.setHandleRESTActions(true, true, true, true, new String[] {
				"accaoCalc", "NR_MAXIMO_INSCRICOES" });
		if (context.getRequest().getRestAction() == RESTAction.PUT) {

			// Default reply is a failure with the accaoNaoPermitida message, returned whenever a
			// check below rejects the request.
			RESTfullResponse restFullResponse = new RESTfullResponse(
					stageMessages.get("accaoNaoPermitida"), false, null);
			String id = context.getRequest().getParameters().get("id")
					.toString();

			// The row id is campoReferencia:numberDetalhe:numberOcupacao:date, so "5:2:3:<date>"
			// gives reference 5, detail 2 and occupation 3. The date's hyphens are turned into
			// slashes before parsing.
			String[] primaryKeyAula = id.split(":");
			Long campoReferencia = new Long(primaryKeyAula[0]);
			Long numberDetalhe = new Long(primaryKeyAula[1]);
			Long numberOcupacao = new Long(primaryKeyAula[2]);
			Date dataOcupacao = DateUtils.stringToSimpleDate(primaryKeyAula[3]
					.replace("-", "/"));
			if (context.getRequest().getParameters().get("accaocalc") != null) {
				try {
					String accaoInfo = context.getRequest().getParameters().get(
							"accaocalc").toString();
					String[] splitAccao = accaoInfo.split("-");

					// The assignment id after the hyphen must equal the stage's assignment; any
					// other id gets the failure reply.
					if (splitAccao[0]
							.equals(GerirTrabalhoEpoca.ACCAO_DISPONIBILIZAR_MARCACAO)) {

						Session session = this.isigesInstance.getCSH()
								.getDetalheAulaDataSet().getSession();
						Long ucTrabalhoId = new Long(splitAccao[1]);
						if (!ucTrabalhoId.equals(getUcTrabalho().getId())) {
							// On every exit of this PUT branch, the REST action is cleared and the
							// reply is set explicitly.
							context.getRequest().setRestAction(null);
							response.setActionResponse(restFullResponse);
							return response;
						}
						UcTrabalhoMarcacao ucTrabalhoMarcacao = new UcTrabalhoMarcacao();
						ucTrabalhoMarcacao
								.setUcTrabalhoInstanceFromId(ucTrabalhoId);
						DetalheAulaId detalheAulaId = new DetalheAulaId(
								campoReferencia, dataOcupacao, numberOcupacao,
								numberDetalhe);
						ucTrabalhoMarcacao
								.setDetalheAulaInstanceFromId(detalheAulaId);
						Query<UcTrabalhoInstancia> ucTrabalhoInstanciaQuery = UcTrabalhoInstancia
								.getDataSetInstance().query().equals(
										UcTrabalhoInstancia.FK().ucTrabalho()
												.ID(), ucTrabalhoId.toString());
						// The default cap equals the number of instances of the assignment, so 3
						// instances give 3 places.
						Long countInstancias = ucTrabalhoInstanciaQuery.count();
						ucTrabalhoMarcacao
								.setNumberMaximoInscricoes(countInstancias);
						UcTrabalhoMarcacao.getDataSetInstance().insert(
								ucTrabalhoMarcacao);
						// Flushing writes the insert before getRecordFromQuery reads the row
						// again, so the reply reflects the new booking.
						session.flush();
						context.getRequest().setRestAction(null);
						restFullResponse = new RESTfullResponse(true, response
								.getRESTfulExecutor().getRecordFromQuery(id));
						response.setActionResponse(restFullResponse);

					} else if (splitAccao[0]
							.equals(GerirTrabalhoEpoca.ACCAO_INDISPONIBILIZAR_MARCACAO)) {
						Session session = this.isigesInstance.getCSH()
								.getDetalheAulaDataSet().getSession();
						Long ucTrabalhoMarcacaoId = new Long(splitAccao[1]);
						UcTrabalhoMarcacao ucTrabalhoMarcacao = UcTrabalhoMarcacao
								.getDataSetInstance().query().equals("id",
										ucTrabalhoMarcacaoId.toString())
								.singleValue();
						// Rejects unknown booking ids and bookings that belong to another
						// assignment.
						if (ucTrabalhoMarcacao == null
								|| !getUcTrabalho().getId().equals(
										ucTrabalhoMarcacao.getUcTrabalhoId())) {
							context.getRequest().setRestAction(null);
							response.setActionResponse(restFullResponse);
							return response;
						}
						Query<UcTrabalhoInstancia> query = UcTrabalhoInstancia
								.getDataSetInstance().query().equals(
										UcTrabalhoInstancia.FK().ucTrabalho()
												.ID(),
										getUcTrabalho().getId().toString());
						// Each instance of the assignment that points to this booking is detached
						// and updated before the booking is deleted, so no instance keeps a link
						// to a removed row.
						for (UcTrabalhoInstancia ucTrabalhoInstancia : query
								.asList()) {
							if (ucTrabalhoMarcacaoId
									.equals(ucTrabalhoInstancia
											.getUcTrabalhoMarcacaoId())) {

								ucTrabalhoInstancia.setUcTrabalhoMarcacao(null);
								UcTrabalhoInstancia.getDataSetInstance()
										.update(ucTrabalhoInstancia);
							}
						}

						UcTrabalhoMarcacao.getDataSetInstance().delete(
								ucTrabalhoMarcacaoId.toString());

						session.flush();
						context.getRequest().setRestAction(null);
						restFullResponse = new RESTfullResponse(true, response
								.getRESTfulExecutor().getRecordFromQuery(id));
						response.setActionResponse(restFullResponse);

					}
				} catch (Exception e) {

					// Exceptions carrying client handler info are rethrown as they are. Any other
					// error sets a failure reply with a localized Hibernate message and is
					// rethrown wrapped in RuntimeException.
					if (e instanceof DIFExceptionWithClientHandlerInfo) {
						throw e;
					}

					restFullResponse = new RESTfullResponse(HibernateUtil
							.getMessage(e, context.getLanguage())
							.getMessage(), false, null);
					response.setActionResponse(restFullResponse);
					throw new RuntimeException(e);
				}
			} else if (context.getRequest().getParameters().containsKey(
					"nr_maximo_inscricoes")) {
				// A parameter present with a null value means "use the default", and the cap is
				// then recomputed from the instance count below.
				Long numeroMaximoInscricoes = null;
				if (context.getRequest().getParameter("nr_maximo_inscricoes") != null) {
					numeroMaximoInscricoes = new Long(context.getRequest()
							.getParameters().get("nr_maximo_inscricoes")
							.toString());
				}

				Session session = this.isigesInstance.getCSH()
						.getDetalheAulaDataSet().getSession();
				// A transaction is begun only if none is active, and only that one is rolled back
				// on failure, so a caller's transaction is left to the caller.
				Boolean wasActive = session.getTransaction().isActive();
				if (!wasActive) {
					session.beginTransaction();
				}

				try {
					Query<UcTrabalhoMarcacao> ucTrabalhoMarcacaoQuery = UcTrabalhoMarcacao
							.getDataSetInstance().query();
					// The booking is found by the four parts of the session key from the row id,
					// with the date turned back into the string form the query compares.
					ucTrabalhoMarcacaoQuery.equals(UcTrabalhoMarcacao.FK()
							.detalheAula().id().CAMPOREFERENCIA(),
							campoReferencia.toString());
					ucTrabalhoMarcacaoQuery.equals(UcTrabalhoMarcacao.FK()
							.detalheAula().id().NUMBEROCUPACAO(),
							numberOcupacao.toString());
					ucTrabalhoMarcacaoQuery.equals(UcTrabalhoMarcacao.FK()
							.detalheAula().id().DATEOCUPACAO(), DateUtils
							.simpleDateToString(dataOcupacao));
					ucTrabalhoMarcacaoQuery.equals(UcTrabalhoMarcacao.FK()
							.detalheAula().id().NUMBERDETALHE(), numberDetalhe
							.toString());
					UcTrabalhoMarcacao ucTrabalhoMarcacao = ucTrabalhoMarcacaoQuery
							.singleValue();
					// Same ownership check as the unbook branch: a missing booking or one from
					// another assignment is refused.
					if (ucTrabalhoMarcacao == null
							|| !getUcTrabalho().getId().equals(
									ucTrabalhoMarcacao.getUcTrabalhoId())) {
						if (!wasActive) {
							session.getTransaction().rollback();
						}
						context.getRequest().setRestAction(null);
						response.setActionResponse(restFullResponse);
						return response;
					}

					// For example, clearing the field for an assignment with 4 instances stores a
					// cap of 4.
					if (numeroMaximoInscricoes == null) {
						Query<UcTrabalhoInstancia> ucTrabalhoInstanciaQuery = UcTrabalhoInstancia
								.getDataSetInstance().query().equals(
										UcTrabalhoInstancia.FK().ucTrabalho()
												.ID(),
										ucTrabalhoMarcacao.getUcTrabalhoId()
												.toString());

						numeroMaximoInscricoes = ucTrabalhoInstanciaQuery
								.count();
					}

					ucTrabalhoMarcacao
							.setNumberMaximoInscricoes(numeroMaximoInscricoes);
					UcTrabalhoMarcacao.getDataSetInstance().update(
							ucTrabalhoMarcacao);
					session.flush();
				} catch (DataSetException dataSetException) {
					if (!wasActive) {
						session.getTransaction().rollback();
					}
					throw dataSetException;
				}

				context.getRequest().setRestAction(null);
				restFullResponse = new RESTfullResponse(true, response
						.getRESTfulExecutor().getRecordFromQuery(id));
				response.setActionResponse(restFullResponse);

			}

		}
		// A GET, or a PUT that carries neither parameter, returns the grid as built.
		return response;
	}

	/**
	 * Loads the student grid's selection with the students already registered in the current
	 * instance. The selection is cleared first so that keys left from an earlier selection do not
	 * remain. Nothing happens without an instance id.
	 */
	@OnAJAX("selectAlunosAjax")
	public void getSelectAlunosAjax() throws DataSetException {
		if (idInstanciaTrabalho != null) {
			GridSelectionHandler selectionHandler = GridSelectionHandler
					.getSelectionHandler(context.getSession(), context
							.getStage(), "alunosInstanciaTrabalho");
			selectionHandler.clearSelection(context);
			for (String aluno : getAlunosPorInstanciaTrabalho()) {
				selectionHandler.addToSelection(aluno);
			}
		}
	}

	/**
	 * Loads the assignment by idTrabalho with its class joined, then reuses it. A null idTrabalho
	 * throws NullPointerException, and a null lookup result is not cached, so the next call
	 * queries again.
	 */
	public UcTrabalho getUcTrabalho() throws DataSetException {
		if (ucTrabalho == null) {
			ucTrabalho = UcTrabalho.getDataSetInstance().query().equals("id",
					idTrabalho.toString()).addJoin(
					UcTrabalho.FK().avaturma().turma(), JoinType.NORMAL)
					.singleValue();

		}
		return ucTrabalho;
	}

	/**
	 * Adds a UcTrabalhoAluno for each selected key not yet stored. Only course and student come
	 * from the key; the year comes from the assignment's class. So "10:345:..." links course 10,
	 * student 345 in the assignment's year to the current instance.
	 */
	private void insertAluno(List<String> alunos) throws DataSetException {
		List<String> alunosRegistados = getAlunosPorInstanciaTrabalho();
		for (String aluno : alunos) {
			if (!alunosRegistados.contains(aluno)) {
				String[] splitValue = aluno.split(":");
				// Long.parseLong throws NumberFormatException if the first two key parts are not
				// numeric.
				long codeCurso = Long.parseLong(splitValue[0]);
				long codeAluno = Long.parseLong(splitValue[1]);
				HistalunId histalunId = new HistalunId(getUcTrabalho()
						.getAvaturma().getId().getCodeLectivo(), codeCurso,
						codeAluno);
				UcTrabalhoAluno newAluno = new UcTrabalhoAluno();
				newAluno.setUcTrabalhoInstanciaInstanceFromId(idInstanciaTrabalho);
				newAluno.setHistalunInstanceFromId(histalunId);
				UcTrabalhoAluno.getDataSetInstance().insert(newAluno);
			}
		}
	}
}
