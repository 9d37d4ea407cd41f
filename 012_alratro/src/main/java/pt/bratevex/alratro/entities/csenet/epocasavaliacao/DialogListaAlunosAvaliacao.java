/*
 * Serves the student list of one evaluation moment in a dialog, with three AJAX actions: the
 * editable grid, a permissions map, and two background processes. The grid query is keyed by
 * discipline, year, period, class, evaluation group and evaluation, all read as request
 * parameters. One process bulk-sets room and date on the rows selected in that grid. The other
 * enrols students into the moment through CSERules. Each action asks podeAlterarEpoca through the
 * three private helpers, which pair the teacher and staff configuration flags with the current
 * group and evaluation codes.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConstantValue;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.alratro.entities.csenet.epocasavaliacao.calcfields.InfoAlunoCustomPathCalcField;
import pt.bratevex.alratro.entities.csenet.epocasavaliacao.conf.GestaoAvaliacoesConfiguration;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Gestão das Avaliações das Disciplinas/Turmas", service = "GestaoAvaliacoesTurmaService")
@View(target = "csenet/epocasavaliacao/DialogListaAlunosAvaliacao.jsp")
@IncludeMessagesFromStages(value = { "ListaAlunosInscritos" })
public class DialogListaAlunosAvaliacao extends AbstractGestaoAvaliacoes {

	// Used both as the AJAX action name and as the background process name in sincronizar, so the
	// client polls the same key it triggers.
	public static final String	SINCRONIZAR_PROCESS_NAME	= "dialogListaAlunosSincronizar";
	
	@Parameter(preventSQLInjection = true)
	protected Long codeDiscip;
	
	@Parameter(preventSQLInjection = true)
	protected String codeLectivo;
	
	@Parameter(preventSQLInjection = true)	
	protected String codePeriodo;
	
	@Parameter(preventSQLInjection = true)
	protected String codeTurma;

	// Request-scoped bulk values are read only by atualizaAvaAlunosEmLote; the hour is a count of
	// minutes added to the date, not a clock value.
	@Parameter(scope = ParameterScope.REQUEST)
	Long bulkUpdateCodSala;
	
	@Parameter(scope = ParameterScope.REQUEST)
	Date bulkUpdateDataAvalia;
	
	@Parameter(scope = ParameterScope.REQUEST)
	Long bulkUpdateHoraAvalia;
	
	@Parameter
	Long codeAva;
	
	@Parameter
	Long codeGruAva;
	
	// Builds a javascript: link that calls abreListaAlunos with the six key codes of a report row
	// and an object literal summarising it for the dialog header; mensagem is used as both link
	// text and title.
	public static String geraLinkAcaoAbrir(GenericBeanAttributes registo, String mensagem) {

		String codeLetivo = registo.getAttributeAsString("CD_LECTIVO");
		String codeDuracao = registo.getAttributeAsString("CD_DURACAO");
		String codeDiscip = registo.getAttributeAsString("CD_DISCIP");
		String codeTurma = registo.getAttributeAsString("CD_TURMA");
		String codeGruAva = registo.getAttributeAsString("CD_GRU_AVA");
		String codeAvalia = registo.getAttributeAsString("CD_AVALIA");

		StringBuilder objetoSumario = new StringBuilder("{");
		objetoSumario.append("anoLetivo: '" + registo.getAttributeAsString("DS_LECTIVO") + "',");
		objetoSumario.append("duracao: '" + registo.getAttributeAsString("DS_DURACAO") + "',");
		objetoSumario.append("disciplina: ' " + registo.getAttributeAsString("CD_DISCIP") + " - " + registo.getAttributeAsString("DS_DISCIP").replace("'", "\\'") + "',");
		objetoSumario.append("turma: '" + registo.getAttributeAsString("CD_TURMA") + "',");
		// When DS_AVALIA is blank the label becomes EPOCA plus DS_AVALIA_EPO, or DS_AVALIA_MEDIA
		// if that is blank too; e.g. EPOCA "Normal" with only DS_AVALIA_MEDIA "Final" gives
		// "Normal - Final".
		String descAvalia = registo.getAttributeAsString("DS_AVALIA");
		if (StringUtils.isBlank(descAvalia)){
			descAvalia = registo.getAttributeAsString("DS_AVALIA_EPO");
			if (StringUtils.isBlank(descAvalia)) {
				descAvalia = registo.getAttributeAsString("DS_AVALIA_MEDIA");
			}
			descAvalia = registo.getAttributeAsString("EPOCA") + " - " + descAvalia;
		}
		// Single quotes are backslash-escaped here and in the discipline name because both values
		// sit inside quoted JavaScript strings.
		objetoSumario.append("epoca: '" + descAvalia.replace("'", "\\'") + "'}");

		return TagLibUtils.getLink("javascript:abreListaAlunos('" + codeLetivo + "', '" + codeDuracao + "', '" + codeDiscip + "', '" + codeTurma + "', '" + codeGruAva + "', '" + codeAvalia + "', " + objetoSumario + ")", null, mensagem, mensagem, null, null);

	}
	
	@OnAJAX("atualizaAvaAlunosEmLote")
	public ServerProcessResult atualizaAvaAlunosEmLote() {

		Map<String, Object> params = new HashMap<String, Object>();
		GenericServerProcessWorker processWorker = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {

				try {

					worker.setActionDescription(messages.get("actionValidar"));
					Long bulkCodSala = bulkUpdateCodSala;

					Date bulkDataAva = bulkUpdateDataAvalia;

					Long bulkDataHora = bulkUpdateHoraAvalia;
					
					// An hour without a date cannot be applied, so the request is rejected instead
					// of being ignored.
					if (bulkDataAva == null && bulkDataHora != null)
						throw new BusinessException(messages.get("actionErroData"));
					
					// Each change needs both a value and the matching permission; if neither
					// holds, the process ends as successful without touching any record.
					final boolean atualizaSala = bulkCodSala != null && podeAlterarSala();
					final boolean atualizaData = bulkDataAva != null && podeAlterarDataAvaliacao();

					if (!atualizaSala && !atualizaData) {
						worker.setProcessEnded();
						return;
					}

					final Timestamp dataFinal;
					
					if (bulkDataAva != null) {
						Calendar cal = Calendar.getInstance();
						cal.setTime(bulkDataAva);
	
						if (bulkDataHora != null) {
							// The minutes are added to whatever time the date already carries; for
							// a date at midnight, 570 gives 09:30.
							cal.add(Calendar.MINUTE, bulkDataHora.intValue());
						}
						dataFinal = new Timestamp(cal.getTimeInMillis());
					} else
						dataFinal = null;
					
					// The session key is built from this class's simple name and the grid id
					// "listaAlunos", so it reads the selection made in the grid served by
					// listaAlunosAjax.
					GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), GridSelectionHandler.getSelectionHandlerSessionID(DialogListaAlunosAvaliacao.class.getSimpleName(), "listaAlunos"));
					final List<String> elementosSelecionados = selectionHandler.getSelectedRecordsIDList();

					if (elementosSelecionados.isEmpty())
						throw new BusinessException(messages.get("actionErroSemReg"));

					worker.setTotal(elementosSelecionados.size());
					worker.setActionDescription(messages.get("actionAlterar"));
					// Each selected ID is loaded, changed and saved in its own
					// executeTaskSameTransaction call, and progress advances once per record so
					// the client can show count out of total.
					for (final String idSelecionado : elementosSelecionados) {
						ALRATROFactory.executeTaskSameTransaction(null, new TransactionExecuter<Boolean>() {

							@Override
							public Boolean executeLogic(IBeanAttributes... beans) throws Exception {

								// The selection IDs are used directly as Avaluno dataset keys.
								Avaluno reg = Avaluno.getDataSetInstance().get(idSelecionado); 

								if (atualizaSala) {
									reg.setTableSalaInstanceFromId(bulkCodSala);
								}

								if (atualizaData) {
									reg.setDateAvalia(dataFinal);
								}
								
								Avaluno.getDataSetInstance().update(reg);
								return true;
							}
						});

						worker.incrementCurrent();
					}

					worker.addLogLine(messages.get("actionSuccess"));

					worker.setProcessEnded();
				} catch (BusinessException e) {
					worker.addLogLine(e.getMessage());
					worker.setProcessFailed();
				} catch (Exception e) {
					worker.setActionDescription(e.getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}

			}

		}, context.getSession(), "associacaoLoteDataSala", params, true);
		return processWorker.getResultAndCleanupAfterFinish();

	}
	
	@OnAJAX("listaAlunos")
	public JSONResponseDataSetGrid<Avaluno> listaAlunosAjax() throws Exception {

		if (CommonUtils.anyNull(codeDiscip, codeLectivo, codeGruAva, codeAva, codePeriodo, codeTurma) || getIsAluno())
			return null;
		
		JSONResponseDataSetGrid<Avaluno> response = new JSONResponseDataSetGrid<Avaluno>((IDataSet) Avaluno.getDataSetInstance());
		// The listed fields, plus the three calculated ones added below, are what the grid
		// receives; the path fields reach the student's name and codes through inscri,
		// histPeriodos, histalun, alunos and individuo.
		response.setFields(new String[] { Avaluno.FK().inscri().histPeriodos().histalun().alunos().individuo().NAMECOMPLETO(), 
										  Avaluno.FK().inscri().histPeriodos().histalun().alunos().id().CODEALUNO(),
										  Avaluno.FK().inscri().histPeriodos().histalun().alunos().id().CODECURSO(),
										  Avaluno.FK().inscri().CODEASCUR(),
										  Avaluno.FK().inscri().tableTipins().DESCTIPINS(),
										  "dateAvalia",
										  "numberAvalia",
										  "dateNota",
										  Avaluno.FK().inscri().tableStatus().DESCSTATUS(),
										  Avaluno.FK().tableSala().CODESALA()});

		response.addJoin(Avaluno.FK().inscri().histPeriodos().histalun().alunos().individuo(), JoinType.NORMAL);

		// These variables hold the negated permission, matching the naoPode field names that the
		// grid reads to lock the room and date cells on every row.
		String podeAlterarSala = Boolean.toString(!podeAlterarSala());
		String podeAlterarData = Boolean.toString(!podeAlterarDataAvaliacao());

		response.addCalculatedField("naoPodeAlterarSala", new ConstantValue(podeAlterarSala));
		response.addCalculatedField("naoPodeAlterarData", new ConstantValue(podeAlterarData));

		response.addCalculatedField("infoAlunosCalc",
				new InfoAlunoCustomPathCalcField(context.getSession(), 
												 Avaluno.FK().id().CODECURSO(),
												 Avaluno.FK().id().CODEALUNO(),
												 Avaluno.FK().inscri().histPeriodos().histalun().alunos().individuo().IDINDIVIDUO(),
												 Avaluno.FK().inscri().histPeriodos().histalun().alunos().individuo().NAMECOMPLETO()));

		// The five equality filters narrow the rows to one evaluation moment of one discipline,
		// year and period.
		response.addFilter(new Filter(Avaluno.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDiscip.toString()));
		response.addFilter(new Filter(Avaluno.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLectivo));
		response.addFilter(new Filter(Avaluno.FK().id().CODEDURACAO(), FilterType.EQUALS, codePeriodo));
		response.addFilter(new Filter(Avaluno.FK().id().CODEGRUAVA(), FilterType.EQUALS, codeGruAva.toString()));
		response.addFilter(new Filter(Avaluno.FK().id().CODEAVALIA(), FilterType.EQUALS, codeAva.toString()));
		
		// The class may be set in any of the enrolment's class columns
		response.addFilter(new FilterExtendedSQL("'" + codeTurma.replace("'", "''") + "' IN ({0}, {1}, {2}, {3}, {4}, {5}, {6}, {7}, {8})",
												  new String[] {"0", Avaluno.FK().inscri().CODETURMAE(),
																		"1", Avaluno.FK().inscri().CODETURMAOU(),
																		"2", Avaluno.FK().inscri().CODETURMAS(),
																		"3", Avaluno.FK().inscri().CODETURMAL(),
																		"4", Avaluno.FK().inscri().CODETURMAOT(),
																		"5", Avaluno.FK().inscri().CODETURMATP(),
																		"6", Avaluno.FK().inscri().CODETURMATC(),
																		"7", Avaluno.FK().inscri().CODETURMAP(),
																		"8", Avaluno.FK().inscri().CODETURMAT()}));
		
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Avaluno.FK().inscri().histPeriodos().histalun().alunos().individuo().NAMECOMPLETO()));		
		// On a PUT, which is an inline edit, each edited field is checked against its permission
		// before the response handles the update, so a locked cell cannot be changed by sending
		// the request directly.
		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			Map<String, String> reqParams = response.getBeanAttributesFromJSONRequestBody(context);
			
			if (reqParams.containsKey("dateAvalia")) {
				Boolean podeAlterarDataMomento = podeAlterarEpoca(GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemAlterarDataAvaliacaoDoMomento(), GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemAlterarDataAvaliacaoDoMomento(), codeGruAva, codeAva);
				if (!podeAlterarDataMomento)
					throw new BusinessException(messages.get("naoTemPermissoesParaAcao"));
			}
			
			if (reqParams.containsKey(Avaluno.FK().tableSala().CODESALA())) {
				Boolean podeAlterarSalaMomento = podeAlterarEpoca(GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemAlterarSalaDoMomento(), GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemAlterarSalaDoMomento(), codeGruAva, codeAva);
				if (!podeAlterarSalaMomento)
					throw new BusinessException(messages.get("naoTemPermissoesParaAcao"));
			}
		}
		
		// Turns on the framework's handling of REST requests for this grid; the four flags choose
		// which request kinds it takes on.
		response.setHandleRESTActions(true, false, true, false);
		return response;
	}

	// Tells whether the evaluation date may be changed for the current group and evaluation, using
	// the teacher and staff flags from the configuration.
	private Boolean podeAlterarDataAvaliacao() throws Exception {
		return podeAlterarEpoca(GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemAlterarDataAvaliacaoDoMomento(), GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemAlterarDataAvaliacaoDoMomento(), codeGruAva, codeAva);
	}

	private Boolean podeAlterarSala() throws Exception {
		return podeAlterarEpoca(GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemAlterarSalaDoMomento(), GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemAlterarSalaDoMomento(), codeGruAva, codeAva);
	}

	private Boolean podeInscreverAlunos() throws Exception {
		return podeAlterarEpoca(GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemSincronizarMomentosComAlunos(), GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemSincronizarMomentosComAlunos(), codeGruAva, codeAva);
	}

	// Gives the client one map with three flags, under the keys inscrever, alterarSala and
	// alterarData, so it can enable or hide the enrol, room and date actions.
	@OnAJAX("podeRealizarAcoes")
	public Map<String, Boolean> podeRealizarAcoesAjax() throws Exception { 	

		Map<String, Boolean> permissoes = new HashMap<String, Boolean>();
		permissoes.put("inscrever", podeInscreverAlunos());
		permissoes.put("alterarSala", podeAlterarSala());
		permissoes.put("alterarData", podeAlterarDataAvaliacao());

		return permissoes;
	}
	
	@OnAJAX(SINCRONIZAR_PROCESS_NAME)
	public ServerProcessResult sincronizar() {
		GenericServerProcessWorker result = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				
				try {

					// The permission check comes before any other step, so a denied user gets only
					// the permission message.
					if (!podeInscreverAlunos()) {
						worker.addLogLine(messages.get("naoTemPermissoesParaAcao"));
						worker.setProcessFailed();
						return;
					}

					NetpaPreferences userPreferences = NetpaUserPreferences.getUserPreferences(context);

					worker.setActionDescription(messages.get("aValidarDados"));

					// Only teachers or staff may go on; codeTurma is not among the values required
					// non-null below.
					if (userPreferences.isDocente() || userPreferences.isFuncionario()) {
						
						if (!CommonUtils.anyNull(codeDiscip, codePeriodo, codeAva, codeGruAva, codeLectivo)) {

							worker.setActionDescription(messages.get("aInscreverAlunos"));

							String tiposInscricaoExcluir = GestaoAvaliacoesConfiguration.getInstance().getListaTipoInscricaoExcluir();
							String statusExcluir = GestaoAvaliacoesConfiguration.getInstance().getListaStatusExcluir();
							String tiposDiscipExcluir = GestaoAvaliacoesConfiguration.getInstance().getListaTipoDisciplinaExcluir();

							List<Long> listaTiposInscricaoExcluir = null;
							List<Long> listaStatusExcluir = null;
							List<Long> listaTiposDiscipExcluir = null;

							// Each exclusion setting is a comma-separated list of numeric codes,
							// such as "1,4" giving [1, 4]; a blank setting leaves its list null.
							if (StringUtils.isNotBlank(tiposInscricaoExcluir)) {
								listaTiposInscricaoExcluir = CollectionUtils.stringsToLongList(tiposInscricaoExcluir.split(","));
							}
							if (StringUtils.isNotBlank(statusExcluir)) {
								listaStatusExcluir = CollectionUtils.stringsToLongList(statusExcluir.split(","));
							}
							if (StringUtils.isNotBlank(tiposDiscipExcluir)) {
								listaTiposDiscipExcluir = CollectionUtils.stringsToLongList(tiposDiscipExcluir.split(","));
							}

							// The worker is passed on so CSERules can report its own progress and
							// log lines while enrolling.
							CSERules.inscreverMomentosAvaliacao(codeLectivo, codePeriodo, codeDiscip, codeTurma, codeGruAva, codeAva, worker, GestaoAvaliacoesConfiguration.getInstance().getConsiderarHerancasProcessoSincronizacao(), messages, listaTiposInscricaoExcluir, listaStatusExcluir, listaTiposDiscipExcluir);

						} else {
							worker.setProcessFailed();
							worker.addLogLine(messages.get("dadosInvalidosProcesso"));
							return;
						}
					} else {
						worker.setProcessFailed();
						worker.addLogLine(messages.get("utlizadorSemPermissoes"));
						return;
					}

					// Reached only after enrolment returns without throwing; the failure branches
					// above return before it.
					worker.setProcessEnded();

				} catch (Exception e) {
					worker.setActionDescription(e.getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}
			}
		
		}, context.getSession(), SINCRONIZAR_PROCESS_NAME, null, true);

		ServerProcessResult serverResult = result.getResultAndCleanupAfterFinish();
		return serverResult;

	}

}
