package pt.bratevex.alratro.entities.projetosnet.common;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.OrdenarParticipanteProjetoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ParticipanteProjetoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ParticipantesTarefasAccoesCalc;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.web_projeto.ProjParticipante;
import pt.bratevex.alratro.model.data.web_projeto.ProjProrrogacao;
import pt.bratevex.alratro.model.data.web_projeto.ProjTarefa;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractEdicaoProjeto extends AbstractEdicao {

	private Projeto projeto = null;

	@OnAJAX("projetoParticipantes")
	public IJSONResponse getProjetoParticipantes() throws MissingContextException, DataSetException,
			RuleGroupException, ParseException, NetpaUserPreferencesException, ConfigurationException, BusinessException {
		if (context.getRequest().getParameters().get("loaddata") != null
				&& context.getRequest().getParameters().get("loaddata").toString().equals("1")) {

			JSONResponseDataSetGrid<ProjParticipante> response = new JSONResponseDataSetGrid<ProjParticipante>(
					ProjParticipante.getDataSetInstance());
			response.setFields(ProjParticipante.Fields.values());
			response.addField(ProjParticipante.FK().funcionariosByCdFuncionario().CODEFUNCIONARIO());
			response.addField(ProjParticipante.FK().funcionariosByCdFuncionario().individuo().NAMECOMPLETO());
			response.addField(ProjParticipante.FK().funcionariosByCdDocente().CODEFUNCIONARIO());
			response.addField(ProjParticipante.FK().funcionariosByCdDocente().individuo().NAMECOMPLETO());
			response.addField(ProjParticipante.FK().alunos().id().CODECURSO());
			response.addField(ProjParticipante.FK().alunos().id().CODEALUNO());
			response.addField(ProjParticipante.FK().alunos().individuo().NAMECOMPLETO());
			response.addField(ProjParticipante.FK().tableEntidades().CODEENTIDAD());
			response.addField(ProjParticipante.FK().tableEntidades().NAMEENTIDAD());
			response.addField(ProjParticipante.FK().tableProjEntidade().ID());
			response.addField(ProjParticipante.FK().tableProjEntidade().NOME());
			response.addField(ProjParticipante.FK().tableProjTipoPart().ID());
			response.addField(ProjParticipante.FK().tableProjTipoPart().DESCRICAO());

			// Join
			response.addJoin(ProjParticipante.FK().funcionariosByCdFuncionario(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().funcionariosByCdFuncionario().individuo(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().funcionariosByCdDocente(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().funcionariosByCdDocente().individuo(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().alunos(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().alunos().id(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().alunos().individuo(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().alunos().cursos(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().tableEntidades(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().tableProjTipoPart(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().projeto(), JoinType.NORMAL);

			response.addCalculatedField("ordenarParticipanteProjetoCalc", new OrdenarParticipanteProjetoCalc(messages));

			ParticipanteProjetoCalc participanteProjetoCalc = new ParticipanteProjetoCalc(messages);
			response.addCalculatedField("nomeParticipanteCalc", participanteProjetoCalc);
			response.addCalculatedField("nomeParticipanteApenasCalc", participanteProjetoCalc);
			response.addCalculatedField("entidadeParticipanteCalc", participanteProjetoCalc);
			response.addCalculatedField("imputarVencimentoCalc", participanteProjetoCalc);
			response.addCalculatedField("tipoParticipanteCalc", participanteProjetoCalc);

			// Filtra os participantes pelo projeto
			response.setHandleRESTActions(true, true, true, true, null);
			// A project without an id filters on "-1" so the grid returns no rows instead of every
			// participant.
			if (this.projeto.getId() != null) {
				response.addFilter(
						new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()));
			} else {
				response.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, "-1"));
			}
			response.addMandatorySort(new Sort(SortMode.ASCENDING, "ordem"));

			// This query repeats the project filter because it is used outside the grid to read
			// min and max order and to find single rows by id.
			Query<ProjParticipante> datasetQuery = response.getDataSet().query()
					.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS,
							this.projeto.getId() != null ? this.projeto.getId().toString() : "-1"));

			if (RESTAction.POST.equals(context.getRequest().getRestAction())) {

				Integer ordem = 1;
				// The next order is the current maximum plus one, e.g. existing orders 1, 2, 5
				// give 6; an empty project starts at 1. The value is read as a string and parsed,
				// so a null ORDEM on the top row would fail.
				if (datasetQuery.count() > 0)
					ordem = new Integer(datasetQuery.sortBy("ordem", SortMode.DESCENDING).singleValue().getAttributeAsString("ORDEM")) + 1;

				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				// The computed order overwrites any "ordem" sent by the client, so new
				// participants are always appended at the end.
				params.put("ordem", ordem.toString());
				String codeCurso = params.get("alunos.id.codeCurso");
				String codeAluno = params.get("alunos.id.codeAluno");

				// Verifica se a checkbox está marcada/desmarcada
				if (params.containsKey("imputarVencimento")) {
					 Boolean value = Boolean.parseBoolean(params.get("imputarVencimento"));
					 params.put("imputarVencimento", value ? "S" : "N");
				} else {
					params.put("imputarVencimento", "N");
				}

				// Se for aluno
				if (codeAluno != null) {

					// The composite student key is removed from params so the generic handling
					// does not try to bind it as plain fields; the student is attached as an
					// entity instead.
					params.remove("alunos.id.codeCurso");
					params.remove("alunos.id.codeAluno");

					// Iniciar transação
					boolean wasActive = ALRATROFactory.openTransaction(null);

					// Course and student codes are parsed with Long.parseLong, so a non-numeric or
					// missing course code throws NumberFormatException here, after the transaction
					// was opened.
					AlunosId alunosId = new AlunosId(Long.parseLong(codeCurso), Long.parseLong(codeAluno));
					Alunos aluno = alratro.getCSE().getAlunosDataSet().get(alunosId);

					// These getters have no use for their results; they only touch the course,
					// person and id of the loaded student, so those associations are read while
					// the transaction is open.
					aluno.getCursos().getNameCurso();
					aluno.getIndividuo().getNameCompleto();
					aluno.getId().getCodeAluno();

					// Inserir registo na entidade ProjParticipante
					ProjParticipante participante = new ProjParticipante();
					participante.setProjeto(getProjeto());
					participante.setAlunos(aluno);

					if (StringUtils.isNotBlank(params.get("dateInicio"))) {
						participante.setDateInicio(DateUtils.stringToSimpleDate(params.get("dateInicio")));
					}
					if (StringUtils.isNotBlank(params.get("dateFim"))) {
						participante.setDateFim(DateUtils.stringToSimpleDate(params.get("dateFim")));
					}

					participante.setTableProjTipoPart((TableProjTipoPart) alratro.getWEB_PROJETO().getTableProjTipoPartDataSet()
							.get(params.get(ProjParticipante.FK().tableProjTipoPart().ID())));

					participante.setImputarVencimento(params.get("imputarVencimento"));

					if (StringUtils.isNotBlank(params.get("percAfeto"))) {
						participante.setPercAfeto(Long.parseLong(params.get("percAfeto")));
					}

					if (StringUtils.isNotBlank(params.get("email"))) {
						participante.setEmail(params.get("email"));
					}

					if (StringUtils.isNotBlank(params.get("nome"))) {
						participante.setNome(params.get("nome"));
					}

					if (StringUtils.isNotBlank(params.get("numberTelefone"))) {
						participante.setNumberTelefone(params.get("numberTelefone"));
					}

					if (StringUtils.isNotBlank(params.get("ordem"))) {
						participante.setOrdem(Long.valueOf(params.get("ordem")));
					}

					participante = ProjParticipante.getDataSetInstance().insert(participante);

					// Commit caso a transação não esteja já aberta
					if (!wasActive) {
						alratro.getSession().getTransaction().commit();
					}

					response.setActionResponse(new RESTfullResponse(true, participante));
				}
			} else if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
				if (datasetQuery != null) {

					// Change order of record
					FilterType filtroOrdem = null;
					SortMode sortOrdem = null;

					ProjParticipante participanteAOrdenar = response.getDataSet().query()
							.addJoin(ProjParticipante.FK().projeto(), JoinType.NORMAL)
							.addJoin(ProjParticipante.FK().tableProjTipoPart(), JoinType.NORMAL)
							.addJoin(ProjParticipante.FK().funcionariosByCdFuncionario(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().funcionariosByCdFuncionario().individuo(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().funcionariosByCdDocente(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().funcionariosByCdDocente().individuo(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().alunos(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().alunos().id(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().alunos().individuo(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().alunos().cursos(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().tableEntidades(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().tableEntidades().tableNaciona(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().tableEntidades().tableNaciona().tableProjEntidades(),
									JoinType.LEFT_OUTER_JOIN)
							.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS,
									this.projeto.getId() != null ? this.projeto.getId().toString() : "-1"))
							.addFilter(new Filter("id", FilterType.EQUALS, context.getRequest().getParameter("id").toString()))
							.singleValue();

					Object accaoOrdenarParticipanteObj = context.getRequest().getParameter("ordenar_participante");
					if (accaoOrdenarParticipanteObj != null) {
						Integer ordemPretendida = -1;
						String accaoOrdenarParticipante = accaoOrdenarParticipanteObj.toString();

						// Obter o valor gregador da primeira ordem
						Integer ordemMinimaGeral = new Integer(
								ProjParticipante.getDataSetInstance().query().addFilter(
										new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()))
										.sortBy("ordem", SortMode.ASCENDING).singleValue().getAttributeAsString("ORDEM"));
						Integer ordemMaximaGeral = new Integer(
								datasetQuery.sortBy("ordem", SortMode.DESCENDING).singleValue().getAttributeAsString("ORDEM"));
						Integer ordemAtual = participanteAOrdenar.getOrdem().intValue();

						// Orders are compared as strings, so "10" and "10" match but a differently
						// formatted number would not.
						if ((participanteAOrdenar.getAttributeAsString("ORDEM").equals(ordemMinimaGeral.toString()))
								&& (accaoOrdenarParticipante.equals("+1"))) {
							// Se a ORDEM estiver igual à minima geral não é possivel subir mais
							ordemPretendida = -1;
						} else if ((participanteAOrdenar.getAttributeAsString("ORDEM").equals(ordemMaximaGeral.toString()))
								&& (accaoOrdenarParticipante.equals("-1"))) {
							// Se a ORDEM estiver igual à maxima geral não é possivel descer mais
							ordemPretendida = -1;
						} else if (accaoOrdenarParticipante.equals("+1")) {
							// Sobe no grid
							ordemPretendida = ordemAtual - 1;
							filtroOrdem = FilterType.LESSER_OR_EQUALS_THAN;
							sortOrdem = SortMode.DESCENDING;
						} else if (accaoOrdenarParticipante.equals("-1")) {
							// Desce no grid
							ordemPretendida = ordemAtual + 1;
							filtroOrdem = FilterType.GRATER_OR_EQUALS_THAN;
							sortOrdem = SortMode.ASCENDING;
						}

						// Any other value of ordenar_participante also leaves ordemPretendida at
						// -1, so no row is changed but a success response is still returned.
						if (ordemPretendida != -1) {
							// Só abre (e no fim faz commit de) uma transação se ainda não existir uma ativa
							boolean wasInTransaction = (alratro.getWEB_PROJETO().getProjParticipanteDataSet().getSession()
									.getTransaction() != null)
									&& alratro.getWEB_PROJETO().getProjParticipanteDataSet().getSession().getTransaction()
											.isActive();

							if (!wasInTransaction) {
								alratro.getWEB_PROJETO().getProjParticipanteDataSet().getSession().beginTransaction();
							}

							// Obter participante a colocar na ordem pretendida
							ProjParticipante participanteNaOrdemPretendida = response.getDataSet().query()
									.addFilter(
											new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()))
									.addFilter(new Filter("ordem", filtroOrdem, ordemPretendida + "")).sortBy("ordem", sortOrdem)
									.singleValue();

							// The two rows swap orders: the moved row takes the target value and
							// the neighbour takes the old value. If the neighbour sat past a gap,
							// e.g. at 3 while the target is 2, the moved row gets 2 and the
							// neighbour the old order, so the gap moves.
							participanteAOrdenar.setOrdem(ordemPretendida.longValue());
							response.getDataSet().update(participanteAOrdenar);
							participanteNaOrdemPretendida.setOrdem(ordemAtual.longValue());
							response.getDataSet().update(participanteNaOrdemPretendida);

							if (!wasInTransaction) {
								alratro.getWEB_PROJETO().getProjParticipanteDataSet().getSession().getTransaction().commit();
							}
						}
						response.setActionResponse(new RESTfullResponse(true, participanteAOrdenar));
					} else {
						// When the request is a plain edit rather than a reorder, the calculated
						// checkbox field is mapped back to the stored "S"/"N" column.
						Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
						String imputarVencimentoCalc = params.get("imputarVencimentoCalc");
						if ("true".equalsIgnoreCase(imputarVencimentoCalc)) {
							params.put("imputarVencimento", "S");
						} else {
							params.put("imputarVencimento", "N");
						}
					}
				}
			} else if (RESTAction.DELETE.equals(context.getRequest().getRestAction())) {
				// Não permite eliminar o docente que criou a candidatura
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				String idEquipa = params.get("id");

				ProjParticipante participanteAEliminar = datasetQuery.addFilter(new Filter("id", FilterType.EQUALS, idEquipa + ""))
						.singleValue();
				// The creator is the current docente when there is no project yet, otherwise the
				// project's funcionario id; deleting the participant whose docente id matches the
				// creator is rejected.
				String codeDocenteCriouCandidatura = null;
				Projeto projeto = getProjeto();
				if (projeto == null) {
					if (getIsDocente())
						codeDocenteCriouCandidatura = getCodigoDocente();
				} else {
					if (projeto.getFuncionariosId() != null)
						codeDocenteCriouCandidatura = projeto.getFuncionariosId().toString();
				}
				// When the participant has no docente id the comparison is against null and never
				// matches, so such rows can always be deleted.
				if (codeDocenteCriouCandidatura != null && codeDocenteCriouCandidatura.equals(participanteAEliminar
						.getFuncionariosByCdDocenteId() != null ? participanteAEliminar.getFuncionariosByCdDocenteId().toString() : null)) {
					BusinessException exception = new BusinessException(messages.get("erroElmDocenteCand"));
					throw exception;
				}
			}
			return response;
		} else {
			// Without loaddata=1 an empty grid is returned and no query runs.
			JSONResponseGrid result = new JSONResponseGrid();

			return result;
		}

	}

	@OnAJAX("tarefasProjeto")
	public IJSONResponse getProjetoTarefas() throws MissingContextException, DataSetException, RuleGroupException,
			ParseException, NetpaUserPreferencesException, ConfigurationException, BusinessException {
		JSONResponseDataSetGrid<ProjTarefa> response = new JSONResponseDataSetGrid<ProjTarefa>(
				ProjTarefa.getDataSetInstance());
		response.setFields(ProjTarefa.Fields.values());
		if (projeto.getId() != null)
			response.addFilter(new Filter(ProjTarefa.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()));
		else
			response.addFilter(new Filter(ProjTarefa.FK().projeto().ID(), FilterType.EQUALS, "-1"));

		response.addCalculatedField("actions", new ParticipantesTarefasAccoesCalc(messages, projeto));
		response.setHandleRESTActions(true, true, true, true, null);
		response.setFieldsToExcludeFromExport(Arrays.asList("actions"));
		return response;

	}

	@OnAJAX("prorrogacoes")
	public IJSONResponse getProrrogacoes()
			throws MissingContextException, DataSetException, RuleGroupException, ParseException {
		JSONResponseDataSetGrid<ProjProrrogacao> response = new JSONResponseDataSetGrid<ProjProrrogacao>(
				ProjProrrogacao.getDataSetInstance());

		// Unlike the other grids, this one also accepts a null project and falls back to the "-1"
		// filter.
		if ((projeto != null) && (projeto.getId() != null))
			response.addFilter(new Filter(ProjProrrogacao.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()));
		else
			response.addFilter(new Filter(ProjProrrogacao.FK().projeto().ID(), FilterType.EQUALS, "-1"));

		response.setHandleRESTActions(true, true, true, true);

		if (context.getRequest().getRestAction() == RESTAction.POST) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			String dateFim = params.get("dateFim");
			String dateInicio = params.get("dateInicio");

			// An end date before the start date turns the POST into a failed response with a
			// message; when either date is missing no check is made.
			if (dateInicio != null) {
				if (dateFim != null) {
					if (DateUtils.stringToSimpleDate(dateFim).compareTo(DateUtils.stringToSimpleDate(dateInicio)) < 0) {
						response.setActionResponse(new RESTfullResponse(messages.get("dataFimInferiorDataInicio"), false, null));
					}
				}
			}
		}

		return response;
	}

	/**
	 * Option values "S" and "N" match the codes stored in imputarVencimento.
	 */
	public List<Option<String>> getSimNao() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("S", messages.get("sim")));
		result.add(new Option<String>("N", messages.get("nao")));
		return result;
	}

	/**
	 * Assumes getProjeto() is not null; a missing project throws NullPointerException.
	 */
	public boolean getTemSituacaoCandidatura() throws MissingContextException, RuleGroupException, DataSetException {
		return getProjeto().getTableProjSitCand() != null;
	}

	public List<Option<String>> getTipoEntidade() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("ENT", messages.get("entidade")));
		result.add(new Option<String>("CXA", messages.get("entidadeCXA")));
		return result;
	}

}
