/*
 * Serves the AJAX data of a back-office page for contests, their application periods and their
 * publications. Each @OnAJAX method builds a JSONResponseDataSetGrid over one entity, adding
 * joined fields, calculated fields, filters and default sorts. The fields concursoId, publicacaoId
 * and codeCurso narrow the lists, and the handlers that need one of them return null when it is
 * unset. gerarListaPublicacao runs a background worker that deletes and rebuilds the candidate
 * rows of one publication. getColocados then lists those rows, and the two publication grids count
 * them to choose which action links each row shows.
 */
package pt.bratevex.alratro.entities.css.configuracoes;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.Concurso;
import pt.bratevex.alratro.model.data.css.ConcursoPubcandidato;
import pt.bratevex.alratro.model.data.css.ConcursoPubcandidatoFieldAttributes;
import pt.bratevex.alratro.model.data.css.ConcursoPublicacao;
import pt.bratevex.alratro.model.data.css.ContigCand;
import pt.bratevex.alratro.model.data.css.CursoCandEdicao;
import pt.bratevex.alratro.model.data.css.PeriodosCandidatura;
import pt.bratevex.alratro.model.data.css.Prioridade;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Page stage whose handlers rely on the inherited context, messages, alratro session and the
 * applyInstituicFilter and applyAnoLetivoFilter helpers from AbstractALRATROStage.
 */
@StageDefinition(name = "Concursos e Períodos", service = "CSSConfiguracoesService")
@BusinessNode(name = "AlraTro BO/CSS/Configuracoes/Concursos & Períodos")
@View(target = "css/configuracoes/GestaoConcursos.jsp")
@Callback
public class GestaoConcursos extends AbstractALRATROStage {

	/**
	 * Course code that scopes getEdicoesCursoCand. When it is null, that handler returns null
	 * instead of a grid.
	 */
	@Parameter(linkToForm = "periodosDetailsForm")
	protected Long codeCurso;

	/**
	 * Selected contest. getPeriodosConcurso and getPublicacoesConcurso filter on it and return
	 * null without it. On a POST, its contest also supplies the default values for a new period.
	 */
	@Parameter
	protected Long concursoId;

	@ParameterBean(linkToForm = "concursosDetailsForm")
	protected Concurso concursosDetailsForm;

	@ParameterBean(linkToForm = "periodosDetailsForm")
	protected PeriodosCandidatura periodosCandidatura;

	@ParameterBean(linkToForm = "periodosConcursoDetailsForm")
	protected PeriodosCandidatura periodosCandidaturaConcurso;

	/**
	 * Publication whose candidate list gerarListaPublicacao rebuilds and getColocados shows. Both
	 * return null while it is unset. Its numeric value is appended directly into the where clause
	 * of the delete statement.
	 */
	@Parameter
	protected Long publicacaoId;

	@ParameterBean(linkToForm = "publicacoesDetailsForm")
	protected ConcursoPublicacao publicacoes;

	@ParameterBean(linkToForm = "publicacoesConcursoDetailsForm")
	protected ConcursoPublicacao publicacoesConcurso;

	/**
	 * Wraps the list rebuild in an IServerProcessExecutor and registers it with
	 * GenericServerProcessWorker under the name gerarListaColocados for the user's session. The
	 * executor's progress is reported through the worker's total, current, error count and action
	 * description. The method returns whatever getResultAndCleanupAfterFinish yields for that
	 * worker.
	 */
	@OnAJAX("gerarLista")
	public ServerProcessResult gerarListaPublicacao() {
		if (publicacaoId == null)
			return null;
		return GenericServerProcessWorker
				.getInstance(new IServerProcessExecutor() {
					@Override
					public void execute(GenericServerProcessWorker worker,
							Map<String, Object> params, String language) {
						try {
							worker.setActionDescription(messages.get("A calcular os candidatos..."));
							// Starts with a total of 1 and current 0, because the real total is
							// not known until the candidate query has run.
							worker.setTotal(1);
							worker.setCurrent(0);

							// The flag returned here decides the commit further down. The commit
							// runs only when this flag is false and the session transaction is
							// active, so a transaction that was already open when the process
							// started is not committed here.
							boolean wasActive = ALRATROFactory
									.openTransaction(null);

							Session session = alratro.getSession();

							// Loads the publication together with its application period. The
							// period must exist, because its join is NORMAL. Its school year,
							// institution, contingent, access and course are left-outer joined, so
							// each of them may be null. Any failure here reaches the outer catch,
							// which marks the process failed.
							ConcursoPublicacao concursoPublicacao = ConcursoPublicacao.getDataSetInstance().query()
																		.equals("id", publicacaoId.toString())
																		.addJoin(ConcursoPublicacao.FK().periodosCandidatura(), JoinType.NORMAL)
																		.addJoin(ConcursoPublicacao.FK().periodosCandidatura().tableLectivo(), JoinType.LEFT_OUTER_JOIN)
																		.addJoin(ConcursoPublicacao.FK().periodosCandidatura().tableInstituic(), JoinType.LEFT_OUTER_JOIN)
																		.addJoin(ConcursoPublicacao.FK().periodosCandidatura().tableContigente(), JoinType.LEFT_OUTER_JOIN)
																		.addJoin(ConcursoPublicacao.FK().periodosCandidatura().tableAcesso(), JoinType.LEFT_OUTER_JOIN)
																		.addJoin(ConcursoPublicacao.FK().periodosCandidatura().cursoCand(), JoinType.LEFT_OUTER_JOIN)
																	.singleValue();
							PeriodosCandidatura periodoCandidatura = concursoPublicacao.getPeriodosCandidatura();

							// Starts an unfiltered candidate query. Each non-null criterion of the
							// period below narrows it. A period with none of the criteria set
							// selects every candidate.
							Query<Candidatos> candidatosQuery = Candidatos.getDataSetInstance().query();
							// Distinct entities are requested because the filters reach candidates
							// through one-to-many paths (contigCands, prioridades). For example, a
							// candidate with three matching priorities would otherwise come back
							// three times and get three publication rows.
							candidatosQuery.setDistinctEntities(true, false);

							if (periodoCandidatura.getTableLectivo() != null) {
								candidatosQuery.equals(Candidatos.FK().tableLectivo().CODELECTIVO(), periodoCandidatura.getTableLectivoId());
							}

							if (periodoCandidatura.getTableContigente() != null) {
								// Contingent matching goes through the candidate's contigCands
								// rows, not through the candidate's own tableContigente. A
								// candidate qualifies if any of those rows carries the period's
								// contingent code.
								candidatosQuery.equals(Candidatos.FK().contigCands().tableContigente().CODECONTIGENTE(), periodoCandidatura.getTableContigente().getCodeContigente().toString());
							}

							if (periodoCandidatura.getCursoCand() != null) {
								// Course and institution are matched through the candidate's
								// priorities. Each condition only needs one priority row to match
								// it.
								candidatosQuery.equals(Candidatos.FK().prioridades().cursoInstituic().cursoCand().CODECURSO(), periodoCandidatura.getCursoCandId().toString());
							}

							if (periodoCandidatura.getTableInstituic() != null) {
								candidatosQuery.equals(Candidatos.FK().prioridades().cursoInstituic().tableInstituic().CODEINSTITUIC(), periodoCandidatura.getTableInstituicId().toString());
							}

							if (periodoCandidatura.getTableRegCand() != null) {
								candidatosQuery.equals(Candidatos.FK().tableRegCand().CODEREGCAND(), periodoCandidatura.getTableRegCandId().toString());
							}

							if (periodoCandidatura.getTableAcesso() != null) {
								candidatosQuery.equals(Candidatos.FK().tableAcesso().CODEACESSO(), periodoCandidatura.getTableAcessoId().toString());
							}

							List<Candidatos> candidatosList = candidatosQuery.asList();
							// Sets the total to the candidate count, but never below 1. With zero
							// candidates, the total stays 1 and current stays 0 when the process
							// ends.
							worker.setTotal(Math.max(candidatosList.size(),1));

							// The publication's existing candidate rows are deleted before new
							// ones are inserted, so regenerating replaces the list rather than
							// appending to it. The delete uses the same session as the inserts. If
							// the outer catch rolls back an active transaction, the delete is
							// undone along with them.
							worker.setActionDescription(messages.get("A eliminar lista anterior..."));

							// Remove os registos atualmente existentes da lista de colocados
							HibernateUtil.executeSQL(alratro.getSession(), "delete from "
										+ ConcursoPubcandidatoFieldAttributes.id
												.getDatabaseSchema()
										+ "."
										+ ConcursoPubcandidatoFieldAttributes.id
												.getDatabaseTable()
										+ " where "
										+ ConcursoPubcandidatoFieldAttributes.concursoPublicacao.getDatabaseId()
										+ " = " + publicacaoId);

							worker.setActionDescription(messages.get("A gerar a publicação..."));
							// Builds one publication row per candidate. The publication,
							// registration regime, access, situation and contingent are copied
							// onto it from the candidate and the period.
							for (Candidatos candidato : candidatosList) {
								// A DataSetException on one candidate is logged and counted as an
								// error, and the loop goes on. That candidate does not advance
								// current, so current plus the error count equals the number of
								// candidates tried.
								try {
									ConcursoPubcandidato item = new ConcursoPubcandidato();

									item.setCandidatos(candidato);
									item.setConcursoPublicacao(concursoPublicacao);
									item.setTableRegCand(candidato.getTableRegCand());
									item.setTableAcesso(candidato.getTableAcesso());
									item.setTableSituacao(candidato.getTableSituacao());

									// Verifica se o candidato tem um contingente atribuído quer na sua informação quer no período da candidatura.
									if (candidato.getTableContigente() != null) {
										// Contingent precedence: the candidate's own contingent
										// first, then the period's, then the candidate's
										// ContigCand entries. For example, a candidate with no
										// contingent in a period without one gets the contingent
										// of its ContigCand row with the lowest codeOrdem.
										item.setTableContigente(candidato.getTableContigente());
									} else if (periodoCandidatura.getTableContigente() != null) {
										item.setTableContigente(periodoCandidatura.getTableContigente());
									} else {
										// Looks up the candidate's ContigCand rows by school year
										// and candidate code, sorted by codeOrdem ascending, and
										// takes a single value from that query.
										ContigCand contingente = ContigCand.getDataSetInstance().query()
																		.addJoin(ContigCand.FK().tableContigente(), JoinType.NORMAL)
																		.equals(ContigCand.FK().id().CODELECTIVO(), candidato.getId().getCodeLectivo())
																		.equals(ContigCand.FK().id().CODECANDIDATO(), candidato.getId().getCodeCandidato().toString())
																		.sortBy("codeOrdem", SortMode.ASCENDING)
																	 .singleValue();
										// If no ContigCand row or contingent is found, the item's
										// contingent is left unset. getColocados then shows such a
										// row as undefined.
										if (contingente != null && contingente.getTableContigente() != null) {
											item.setTableContigente(contingente.getTableContigente());
										}
									}

									// The seriation average and order are stored on the row.
									// getColocados sorts the published list by these two values.
									item.setMedia(candidato.getNumberMediaSeriacao());
									item.setOrdem(candidato.getOrdemSeriacao());
									ConcursoPubcandidato.getDataSetInstance().insert(item);
									worker.incrementCurrent();
								} catch (DataSetException e) {
									worker.incrementErrorCount();
									worker.addExceptionToLog(e);
									e.printStackTrace();
								}
							}

							// Commits only a transaction that this process opened and that is
							// still active. After this, the worker is marked ended, even if some
							// candidates were counted as errors.
							if (!wasActive
									&& session.getTransaction().isActive()) {
								session.getTransaction().commit();
							}
							worker.setProcessEnded();
						} catch (Exception e) {
							e.printStackTrace();
							worker.setActionDescription(e.getMessage());
							worker.setProcessFailed();
							if (alratro.getSession().isOpen()
									&& alratro.getSession().getTransaction()
											.isActive()) {
								alratro.getSession().getTransaction()
										.rollback();
							}
						}
					}
				}, context.getSession(), "gerarListaColocados", null, true)
				.getResultAndCleanupAfterFinish();
	}

	/**
	 * Lists the placed candidates of publication publicacaoId. The grid is built over Prioridade,
	 * so it has one row per candidate priority that passes the filters, not one row per
	 * publication row. The period's course and institution then narrow which priorities appear.
	 */
	@OnAJAX("colocados")
	public IJSONResponse getColocados() throws DataSetException {
		if (publicacaoId == null)
			return null;

		// Loads the publication with its period, joined as NORMAL. The period's course and
		// institution drive the filters further down.
		ConcursoPublicacao publicacao = ConcursoPublicacao.getDataSetInstance().query()
				.equals("id", publicacaoId.toString())
				.addJoin(ConcursoPublicacao.FK().periodosCandidatura(), JoinType.NORMAL)
			.singleValue();

		PeriodosCandidatura periodoCandidatura = publicacao.getPeriodosCandidatura();

		JSONResponseDataSetGrid<Prioridade> response = new JSONResponseDataSetGrid<Prioridade>(
				Prioridade.getDataSetInstance());
		response.addJoin(Prioridade.FK().candidatos(), JoinType.NORMAL);
		response.addJoin(Prioridade.FK().candidatos().individuo(), JoinType.NORMAL);
		response.addJoin(Prioridade.FK().cursoInstituic().cursoCand(), JoinType.NORMAL);
		response.addJoin(Prioridade.FK().cursoInstituic().tableInstituic(), JoinType.NORMAL);
		response.addJoin(Prioridade.FK().cursoCandEdicao(), JoinType.NORMAL);
		// Reaches the publication rows through the candidate. A candidate can have rows in several
		// publications, so the publication filter below keeps only the rows of this one.
		response.addJoin(Prioridade.FK().candidatos().concursoPubcandidatos(), JoinType.NORMAL);

		response.addField(Prioridade.FK().id().path());
		response.addField(Prioridade.FK().id().CODELECTIVO());
		response.addField(Prioridade.FK().id().CODECANDIDATO());
		response.addField(Prioridade.FK().candidatos().individuo().NAMECOMPLETO());

		response.addField(Prioridade.FK().id().CODECURSO());
		response.addField(Prioridade.FK().cursoInstituic().cursoCand().NAMECURSO());
		response.addField(Prioridade.FK().id().CODEINSTITUIC());
		response.addField(Prioridade.FK().cursoInstituic().tableInstituic().DESCINSTITUIC());

		response.addField(Prioridade.FK().id().EDICAOID());
		response.addField(Prioridade.FK().cursoCandEdicao().NOME());
		response.addField(Prioridade.FK().cursoCandEdicao().NUMERO());
		
		response.addField(Prioridade.FK().candidatos().concursoPubcandidatos().ORDEM());
		response.addField(Prioridade.FK().candidatos().concursoPubcandidatos().MEDIA());
		response.addField(Prioridade.FK().candidatos().OBSERVACOES());
		response.addField("observacoes");
		// The lookups on the publication row are left-outer joined. A row without access,
		// contingent, regime or situation is still listed, with those columns empty.
		response.addField(Prioridade.FK().candidatos().concursoPubcandidatos().tableAcesso().DESCACESSO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Prioridade.FK().candidatos().concursoPubcandidatos().tableContigente().DESCCONTIGENTE(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Prioridade.FK().candidatos().concursoPubcandidatos().tableRegCand().DESCREGCAND(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Prioridade.FK().candidatos().concursoPubcandidatos().tableSituacao().DESCSITUACAO(), JoinType.LEFT_OUTER_JOIN);

		// Shows the contingent description. When it is null, a disabled-styled span with the
		// translated text for "indefinido" is shown instead.
		response.addCalculatedField(
				"contigenteCalc",
				new NVL(
						Prioridade.FK().candidatos().concursoPubcandidatos().tableContigente().DESCCONTIGENTE(),
						"<span class='isDisabled'>"+messages.get("indefinido")+"</span>"));
		// Shows the edition name, or the edition number when the name is null.
		response.addCalculatedField(
				"edicaoCalc",
				new NVL(Prioridade.FK().cursoCandEdicao().NOME(),
						Prioridade.FK().cursoCandEdicao().NUMERO()));
		// Builds a group-break label from the priority's course code, course name, institution and
		// edition. It provides no order-by field.
		response.addCalculatedField("quebraCalc", new AbstractCalcField() {
			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				Prioridade registo = (Prioridade) record;
				// Example: course code 42 named Course, institution Inst, a blank edition name and
				// edition number 3 produce "42 - Course | Inst | 3".
				String info = registo.getId().getCodeCurso()+" - "+registo.getCursoInstituic().getCursoCand().getNameCurso()+" | "+registo.getCursoInstituic().getTableInstituic().getDescInstituic()+" | ";
				// isNotBlank also treats a whitespace-only name as missing, so such an edition
				// falls back to its number.
				if (StringUtils.isNotBlank(registo.getCursoCandEdicao().getNome()))
					info +=	registo.getCursoCandEdicao().getNome();
				else
					info += registo.getCursoCandEdicao().getNumero();

				return info;
			}
		});

		// Filtros obrigatórios pela publicação
		if (publicacaoId != null) {
			// Limits the rows to this publication's placed-candidate entries. publicacaoId is
			// non-null here because of the early return above.
			response.addFilter(new Filter(Prioridade.FK().candidatos().concursoPubcandidatos().concursoPublicacao().ID(), FilterType.EQUALS, publicacaoId.toString()));
		}

		// Filtros pelo período de candidatura
		if (periodoCandidatura.getCursoCand() != null) {
			// Limits the priorities to the period's course, so a placed candidate's priorities for
			// other courses are not listed.
			response.addFilter(new Filter(Prioridade.FK().id().CODECURSO(), FilterType.EQUALS, periodoCandidatura.getCursoCandId().toString()));
		}

		if (periodoCandidatura.getTableInstituic() != null) {
			// Limits the priorities to the period's institution, in the same way as the course
			// filter.
			response.addFilter(new Filter(Prioridade.FK().id().CODEINSTITUIC(), FilterType.EQUALS, periodoCandidatura.getTableInstituicId().toString()));
		}

		// Groups rows by course, institution and edition, and orders each group by seriation order
		// ascending. The average, descending, breaks ties: two rows with order 1 and averages 15.2
		// and 14.8 list 15.2 first.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Prioridade.FK().cursoInstituic().cursoCand().CODECURSO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Prioridade.FK().cursoInstituic().tableInstituic().CODEINSTITUIC()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Prioridade.FK().cursoCandEdicao().ID()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Prioridade.FK().candidatos().concursoPubcandidatos().ORDEM()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Prioridade.FK().candidatos().concursoPubcandidatos().MEDIA()));
		return response;
	}

	/**
	 * Lists every contest, with its school year and institution left-outer joined so that contests
	 * without them still appear. The acoesCalc column links each contest to its periods and its
	 * publications.
	 */
	@OnAJAX("concursos")
	public IJSONResponse getConcursos() throws Exception {
		JSONResponseDataSetGrid<Concurso> response = new JSONResponseDataSetGrid<Concurso>(Concurso.getDataSetInstance());
		response.addFields(Concurso.Fields.values());
		response.addField(Concurso.FK().tableLectivo().CODELECTIVO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Concurso.FK().tableInstituic().CODEINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Concurso.FK().tableInstituic().DESCINSTITUIC());
		response.addCalculatedField("anoLetivoCalc", new AnoLectivoCalcField(Concurso.FK().tableLectivo().CODELECTIVO()));
		response.addCalculatedField("acoesCalc", new AcoesListaConcursoCalcField());
		response.setHandleRESTActions(true, true, true, true);

		// The inherited institution and school-year filters are applied to the contest's own
		// institution and school-year columns.
		this.applyInstituicFilter(context, response, Concurso.FK().tableInstituic().CODEINSTITUIC());
		this.applyAnoLetivoFilter(context, response, Concurso.FK().tableLectivo().CODELECTIVO());
		
		// Orders contests by school year, newest first, then by title.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Concurso.FK().tableLectivo().CODELECTIVO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "titulo"));
		return response;
	}

	/**
	 * Lists the editions of course codeCurso, with the course name joined in. The grid can also
	 * handle the REST actions.
	 */
	@OnAJAX("edicoesCursoCand")
	public IJSONResponse getEdicoesCursoCand() throws Exception {
		if (codeCurso != null) {
			JSONResponseDataSetGrid<CursoCandEdicao> response = new JSONResponseDataSetGrid<CursoCandEdicao>(CursoCandEdicao.getDataSetInstance());
			response.addFields(CursoCandEdicao.Fields.values());

			response.addField(CursoCandEdicao.FK().cursoInstituic().cursoCand().NAMECURSO());
			// The course join is NORMAL, so an edition only appears when its course-institution
			// row has a course.
			response.addField(CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO(), JoinType.NORMAL);
			response.setHandleRESTActions(true, true, true, true);

			// Filters on the course code held in the edition's course-institution key.
			response.addFilter(new Filter(CursoCandEdicao.FK().cursoInstituic().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
			response.addDefaultSort(new Sort(SortMode.DESCENDING, CursoCandEdicao.FK().cursoInstituic().cursoCand().NAMECURSO()));
			return response;
		} else {
			return null;
		}
	}

	/**
	 * Lists every application period. School year, institution, registration regime and access are
	 * joined as NORMAL, so a period missing any of them does not appear. Course, contingent,
	 * edition and contest are left-outer joined and may be empty.
	 */
	@OnAJAX("periodos")
	public IJSONResponse getPeriodos() throws Exception {
		JSONResponseDataSetGrid<PeriodosCandidatura> response = new JSONResponseDataSetGrid<PeriodosCandidatura>(
				PeriodosCandidatura.getDataSetInstance());
		response.addFields(PeriodosCandidatura.Fields.values());
		response.addField(PeriodosCandidatura.FK().concurso().ID());
		response.addField(PeriodosCandidatura.FK().tableLectivo().CODELECTIVO(), JoinType.NORMAL);
		response.addField(PeriodosCandidatura.FK().tableInstituic().CODEINSTITUIC(), JoinType.NORMAL);
		response.addField(PeriodosCandidatura.FK().tableInstituic().DESCINSTITUIC());
		response.addField(PeriodosCandidatura.FK().tableInstituic().DESCINSTABR());
		response.addField(PeriodosCandidatura.FK().tableRegCand().CODEREGCAND(), JoinType.NORMAL);
		response.addField(PeriodosCandidatura.FK().tableRegCand().DESCREGCAND());

		response.addField(PeriodosCandidatura.FK().tableAcesso().CODEACESSO(), JoinType.NORMAL);
		response.addField(PeriodosCandidatura.FK().tableAcesso().DESCACESSO());
		response.addField(PeriodosCandidatura.FK().cursoCand().CODECURSO(), JoinType.LEFT_OUTER_JOIN);

		response.addField(PeriodosCandidatura.FK().cursoCand().NAMECURSO());
		response.addField(PeriodosCandidatura.FK().tableContigente().CODECONTIGENTE(), JoinType.LEFT_OUTER_JOIN);
		response.addField(PeriodosCandidatura.FK().tableContigente().DESCCONTIGENTE());
		response.addField(PeriodosCandidatura.FK().cursoCandEdicao().ID(), JoinType.LEFT_OUTER_JOIN);
		response.addField(PeriodosCandidatura.FK().cursoCandEdicao().NOME());
		response.addField(PeriodosCandidatura.FK().cursoCandEdicao().ID(), JoinType.LEFT_OUTER_JOIN);
		response.addField(PeriodosCandidatura.FK().cursoCandEdicao().NOME());
		response.addField(PeriodosCandidatura.FK().concurso().ID(), JoinType.LEFT_OUTER_JOIN);
		response.addField(PeriodosCandidatura.FK().concurso().TITULO());
		response.addField(PeriodosCandidatura.FK().concurso().TITULOEN());

		// Shows the contest title, or a disabled-styled translated "indefinido" when the period
		// has no contest.
		response.addCalculatedField("concursoCalc",
				new NVL(PeriodosCandidatura.FK()
						.concurso().TITULO(),
						"<span class='isDisabled'>"+(String) messages.get("indefinido")+"</span>"));
		// Prefers the institution's abbreviation and falls back to its full description.
		response.addCalculatedField("instituicaoCalc",
				new NVL(PeriodosCandidatura.FK().tableInstituic().DESCINSTABR(), PeriodosCandidatura.FK().tableInstituic().DESCINSTITUIC()));

		response.setHandleRESTActions(true, true, true, true);

		this.applyInstituicFilter(context, response, PeriodosCandidatura.FK().tableInstituic().CODEINSTITUIC());
		this.applyAnoLetivoFilter(context, response, PeriodosCandidatura.FK().tableLectivo().CODELECTIVO());

		// Ordenação Inicial
		response.addDefaultSort(new Sort(SortMode.DESCENDING, PeriodosCandidatura.FK().tableLectivo().CODELECTIVO()));
		// Orders periods by school year, newest first, then by the latest start date, then by the
		// latest end date.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateFim"));
		return response;
	}

	/**
	 * Same columns as getPeriodos, but only for contest concursoId. The contest join here is
	 * NORMAL, and the grid has no concursoCalc column.
	 */
	@OnAJAX("periodosConcurso")
	public IJSONResponse getPeriodosConcurso() throws Exception {
		if (concursoId == null)
			return null;

		JSONResponseDataSetGrid<PeriodosCandidatura> response = new JSONResponseDataSetGrid<PeriodosCandidatura>(
				PeriodosCandidatura.getDataSetInstance());
		response.addFields(PeriodosCandidatura.Fields.values());
		response.addField(PeriodosCandidatura.FK().concurso().ID());
		response.addField(PeriodosCandidatura.FK().tableLectivo().CODELECTIVO(), JoinType.NORMAL);
		response.addField(PeriodosCandidatura.FK().tableInstituic().CODEINSTITUIC(), JoinType.NORMAL);
		response.addField(PeriodosCandidatura.FK().tableInstituic().DESCINSTITUIC());
		response.addField(PeriodosCandidatura.FK().tableInstituic().DESCINSTABR());
		response.addField(PeriodosCandidatura.FK().tableRegCand().CODEREGCAND(), JoinType.NORMAL);
		response.addField(PeriodosCandidatura.FK().tableRegCand().DESCREGCAND());

		response.addField(PeriodosCandidatura.FK().tableAcesso().CODEACESSO(), JoinType.NORMAL);
		response.addField(PeriodosCandidatura.FK().tableAcesso().DESCACESSO());
		response.addField(PeriodosCandidatura.FK().cursoCand().CODECURSO(), JoinType.LEFT_OUTER_JOIN);

		response.addField(PeriodosCandidatura.FK().cursoCand().NAMECURSO());
		response.addField(PeriodosCandidatura.FK().tableContigente().CODECONTIGENTE(), JoinType.LEFT_OUTER_JOIN);
		response.addField(PeriodosCandidatura.FK().tableContigente().DESCCONTIGENTE());
		response.addField(PeriodosCandidatura.FK().cursoCandEdicao().ID(), JoinType.LEFT_OUTER_JOIN);
		response.addField(PeriodosCandidatura.FK().cursoCandEdicao().NOME());
		response.addField(PeriodosCandidatura.FK().cursoCandEdicao().ID(), JoinType.LEFT_OUTER_JOIN);
		response.addField(PeriodosCandidatura.FK().cursoCandEdicao().NOME());
		response.addField(PeriodosCandidatura.FK().concurso().ID(), JoinType.NORMAL);
		response.addField(PeriodosCandidatura.FK().concurso().TITULO());
		response.addField(PeriodosCandidatura.FK().concurso().TITULOEN());

		response.addCalculatedField("instituicaoCalc",
				new NVL(PeriodosCandidatura.FK()
						.tableInstituic().DESCINSTABR(), PeriodosCandidatura.FK().tableInstituic().DESCINSTITUIC()));

		this.applyInstituicFilter(context, response,PeriodosCandidatura.FK().tableInstituic().CODEINSTITUIC());
		this.applyAnoLetivoFilter(context, response,PeriodosCandidatura.FK().tableLectivo().CODELECTIVO());

		// Apenas visualiza os periodos de candidatura do concurso indicado
		response.addFilter(new Filter(PeriodosCandidatura.FK().concurso()
				.ID(), FilterType.EQUALS, concursoId.toString()));

		response.setHandleRESTActions(true, true, true, true);

		// On a POST, new periods default to this contest and to the contest's school year, so the
		// created period falls inside this grid's contest filter.
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			Concurso concurso = Concurso.getDataSetInstance().get(concursoId);
			response.addDefaultValueForNewRecords(PeriodosCandidatura.FK()
					.concurso().ID(), concursoId);
			response.addDefaultValueForNewRecords(PeriodosCandidatura.FK()
					.tableLectivo().CODELECTIVO(), concurso.getTableLectivoId());
		}

		// Ordenação Inicial
		response.addDefaultSort(new Sort(SortMode.DESCENDING, PeriodosCandidatura.FK().tableLectivo().CODELECTIVO()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateFim"));
		return response;
	}

	/**
	 * Lists every publication with its type and period. Both are joined as NORMAL, so a
	 * publication missing either does not appear. The rest of the period's data is left-outer
	 * joined.
	 */
	@OnAJAX("publicacoes")
	public IJSONResponse getPublicacoes() throws Exception {

		JSONResponseDataSetGrid<ConcursoPublicacao> response = new JSONResponseDataSetGrid<ConcursoPublicacao>(ConcursoPublicacao.getDataSetInstance());
		response.setFields(ConcursoPublicacao.Fields.values());

		response.addField(ConcursoPublicacao.FK().tableTipoPubConcurso().ID());
		response.addField(ConcursoPublicacao.FK().tableTipoPubConcurso().DESCRICAO());
		response.addField(ConcursoPublicacao.FK().tableTipoPubConcurso().DESCRICAOEN());

		response.addField(ConcursoPublicacao.FK().periodosCandidatura().IDPERIODO());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().concurso().ID());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().concurso().TITULO());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().concurso().TITULOEN());

		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableLectivo().CODELECTIVO());

		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableContigente().CODECONTIGENTE());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableContigente().DESCCONTIGENTE());

		response.addField(ConcursoPublicacao.FK().periodosCandidatura().cursoCandEdicao().ID());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().cursoCandEdicao().NOME());

		response.addField(ConcursoPublicacao.FK().periodosCandidatura().cursoCand().CODECURSO());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().cursoCand().NAMECURSO());

		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableInstituic().CODEINSTITUIC());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableInstituic().DESCINSTITUIC());

		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableRegCand().CODEREGCAND());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableRegCand().DESCREGCAND());

		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableAcesso().CODEACESSO());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableAcesso().DESCACESSO());

		response.addCalculatedField("concursoCalc",new NVL(ConcursoPublicacao.FK().periodosCandidatura().concurso().TITULO(), "<span class='isDisabled'>"+(String) messages.get("indefinido")+"</span>"));
		// The action column is built with false. This value is passed to the page's gerar and
		// openListaColocados scripts.
		response.addCalculatedField("actions", new AcoesListaPublicacaoCalcField(false));

		response.addJoin(ConcursoPublicacao.FK().tableTipoPubConcurso(), JoinType.NORMAL);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura(), JoinType.NORMAL);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura().concurso(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura().tableLectivo(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura().tableAcesso(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura().tableContigente(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura().cursoCandEdicao(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura().tableRegCand(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura().cursoCand(), JoinType.LEFT_OUTER_JOIN);

		// New publications default to the current user's ID and to the current date and time as
		// their publication date.
		response.addDefaultValueForNewRecords("utilizador", context.getSession().getUser().getID());

		response.addDefaultValueForNewRecords("datePublicacao", new Date());

		response.setHandleRESTActions(true, true, true, true);

		// The institution and school-year filters are applied through the publication's period.
		this.applyInstituicFilter(context, response, ConcursoPublicacao.FK().periodosCandidatura().tableInstituic().CODEINSTITUIC());
		this.applyAnoLetivoFilter(context, response, ConcursoPublicacao.FK().periodosCandidatura().tableLectivo().CODELECTIVO());

		// Ordenação Inicial
		response.addDefaultSort(new Sort(SortMode.DESCENDING, ConcursoPublicacao.FK().periodosCandidatura().tableLectivo().CODELECTIVO()));
		// Orders publications by their period's school year, newest first, then by the latest
		// publication date.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "datePublicacao"));
		return response;
	}

	/**
	 * Same columns and joins as getPublicacoes, limited to the periods of contest concursoId. It
	 * has no concursoCalc column, and its action column is built with true.
	 */
	@OnAJAX("publicacoesConcurso")
	public IJSONResponse getPublicacoesConcurso() throws Exception {
		if (concursoId == null)
			return null;

		JSONResponseDataSetGrid<ConcursoPublicacao> response = new JSONResponseDataSetGrid<ConcursoPublicacao>(
				ConcursoPublicacao.getDataSetInstance());
		response.setFields(ConcursoPublicacao.Fields.values());

		response.addField(ConcursoPublicacao.FK().tableTipoPubConcurso().ID());
		response.addField(ConcursoPublicacao.FK().tableTipoPubConcurso().DESCRICAO());
		response.addField(ConcursoPublicacao.FK().tableTipoPubConcurso().DESCRICAOEN());

		response.addField(ConcursoPublicacao.FK().periodosCandidatura().IDPERIODO());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().concurso().ID());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().concurso().TITULO());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().concurso().TITULOEN());

		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableLectivo().CODELECTIVO());

		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableContigente().CODECONTIGENTE());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableContigente().DESCCONTIGENTE());

		response.addField(ConcursoPublicacao.FK().periodosCandidatura().cursoCandEdicao().ID());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().cursoCandEdicao().NOME());

		response.addField(ConcursoPublicacao.FK().periodosCandidatura().cursoCand().CODECURSO());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().cursoCand().NAMECURSO());

		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableInstituic().CODEINSTITUIC());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableInstituic().DESCINSTITUIC());

		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableRegCand().CODEREGCAND());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableRegCand().DESCREGCAND());

		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableAcesso().CODEACESSO());
		response.addField(ConcursoPublicacao.FK().periodosCandidatura().tableAcesso().DESCACESSO());

		response.addCalculatedField("actions", new AcoesListaPublicacaoCalcField(true));

		response.addJoin(ConcursoPublicacao.FK().tableTipoPubConcurso(), JoinType.NORMAL);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura(), JoinType.NORMAL);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura().concurso(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura().tableLectivo(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura().tableAcesso(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura().tableContigente(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura().cursoCandEdicao(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura().tableRegCand(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ConcursoPublicacao.FK().periodosCandidatura().cursoCand(), JoinType.LEFT_OUTER_JOIN);

		// New publications from this grid also default to the current user and to the current date
		// and time.
		response.addDefaultValueForNewRecords("utilizador", context.getSession().getUser().getID());

		response.addDefaultValueForNewRecords("datePublicacao", new Date());

		this.applyInstituicFilter(context, response, ConcursoPublicacao.FK().periodosCandidatura().tableInstituic().CODEINSTITUIC());
		this.applyAnoLetivoFilter(context, response, ConcursoPublicacao.FK().periodosCandidatura().tableLectivo().CODELECTIVO());

		// Apenas visualiza as publicações do concurso indicado
		response.addFilter(new Filter(ConcursoPublicacao.FK().periodosCandidatura().concurso().ID(), FilterType.EQUALS, concursoId.toString()));

		response.setHandleRESTActions(true, true, true, true);

		response.addDefaultSort(new Sort(SortMode.DESCENDING, ConcursoPublicacao.FK().periodosCandidatura().tableLectivo().CODELECTIVO()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "datePublicacao"));

		return response;
	}

	/**
	 * Builds two links for each contest row, which call the page's openListaPeriodosConcurso and
	 * openListaPublicacoesConcurso with the contest id.
	 */
	private class AcoesListaConcursoCalcField extends AbstractActionCalcField {

		@Override
		protected List<String> getActions(Object record) throws ConfigurationException {
			ArrayList<String> list = new ArrayList<String>();
			Concurso concurso = (Concurso) record;

			// Each link uses the translated label both as its text and as its title.
			list.add(TagLibUtils.getLink("javascript:openListaPeriodosConcurso("+concurso.getId()+");", null, messages.get("periodos"), messages.get("periodos"), null, null));
			list.add(TagLibUtils.getLink("javascript:openListaPublicacoesConcurso("+concurso.getId()+");", null, messages.get("publicacoes"), messages.get("publicacoes"), null, null));

			return list;
		}

		@Override
		public int getTotalVisibleActions(Object record) {
			// Two actions are shown, one per link above.
			return 2;
		}
	}

	/**
	 * Action column for the publication grids. It shows a generate link, or a regenerate link plus
	 * a view link with the candidate count, depending on how many rows the publication already
	 * has.
	 */
	private class AcoesListaPublicacaoCalcField extends AbstractActionCalcField {
		/**
		 * True for the contest-scoped grid and false for the full grid. It is appended as the
		 * second argument of each JavaScript call.
		 */
		private Boolean publicacoesConcurso;
		/**
		 * Maps a publication id to its row count. prepareData fills it for the rows on display and
		 * getActions reads it, so prepareData must run first. Otherwise every row shows only the
		 * generate link.
		 */
		private Map<Long, Long> totalCandidatosPorPublicacaoCache = new HashMap<Long, Long>();

		public AcoesListaPublicacaoCalcField(Boolean publicacoesConcurso) {
			this.publicacoesConcurso = publicacoesConcurso;
		}

		@Override
		protected List<String> getActions(Object record) throws ConfigurationException {
			ArrayList<String> list = new ArrayList<String>();
			ConcursoPublicacao publicacao = (ConcursoPublicacao) record;

			// A missing or zero count means no list exists yet, so only the generate link is
			// offered. For example, a count of 12 gives a regenerate link and a view link labelled
			// with "(12)".
			Long totalCandidatos = totalCandidatosPorPublicacaoCache.get(publicacao.getId());
			if (totalCandidatos != null && totalCandidatos > 0) {
				// The regenerate link calls the same gerar script as the generate link and differs
				// only in its label.
				list.add(TagLibUtils.getLink("javascript:gerar("+publicacao.getId()+","+publicacoesConcurso+");", null, messages.get("regerarLista"), messages.get("regerarLista"), null, null));
				list.add(TagLibUtils.getLink("javascript:openListaColocados("+publicacao.getId()+","+publicacoesConcurso+");", null, messages.get("verLista")+" ("+totalCandidatos+")", messages.get("verLista"), null, null));

			} else {
				list.add(TagLibUtils.getLink("javascript:gerar("+publicacao.getId()+","+publicacoesConcurso+");", null, messages.get("gerarLista"), messages.get("gerarLista"), null, null));
			}

			return list;
		}

		@Override
		public int getTotalVisibleActions(Object record) {
			return 2;
		}

		@Override
		public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
			try {
				List<Long> idPublicacoes = CollectionUtils.toListFromBeansAsType("id", results, Long.class);

				// Apanha os totais dos colocados para cada publicação visível
				for (ConcursoPubcandidato concursoPub : ConcursoPubcandidato.getDataSetInstance().query()
						.in(ConcursoPubcandidato.FK().concursoPublicacao().ID(), idPublicacoes)
						.groupBy(ConcursoPubcandidato.FK().concursoPublicacao().ID()).addGroupCount()
						.asList())
				{
					// Each group row carries a publication id and its count of publication rows.
					totalCandidatosPorPublicacaoCache.put(concursoPub.getConcursoPublicacaoId(), concursoPub.getGroupCount());
				}
			} catch (DataSetException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Calculated field whose getValue and getOrderByField both return null and whose prepareData
	 * does nothing.
	 */
	private class PeriodosCalcField extends AbstractCalcField {
		private Map<Long, Long> totalCandidatosPorPeriodosCache = new HashMap<Long, Long>();

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) throws ConfigurationException {

			return null;
		}

		@Override
		public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		}
	}

}
