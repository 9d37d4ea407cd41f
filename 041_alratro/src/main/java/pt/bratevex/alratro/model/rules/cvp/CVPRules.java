package pt.bratevex.alratro.model.rules.cvp;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.alratro.model.data.csd.DocTurma;
import pt.bratevex.alratro.model.data.csd.RegDocente;
import pt.bratevex.alratro.model.data.csd.SumariosAulas;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.data.csp.Categorias;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.web_cvp.DetalhePagamentoDocente;
import pt.bratevex.alratro.model.data.web_cvp.Lote;
import pt.bratevex.alratro.model.data.web_cvp.LoteCurso;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoAula;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDsd;
import pt.bratevex.alratro.model.data.web_cvp.TablePagamentoCategoria;
import pt.bratevex.alratro.model.data.web_cvp.TablePagamentosFuncaoDocente;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.impl.jasperreports.bean.BeanCollectionDataSourceJasperImpl;
import pt.bratevex.alratro.model.data.web_cvp.LoteDocente;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

/**
 * The rules of CVP; instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "CVP", parentGroup = "NETPA")
public abstract class CVPRules extends AbstractRuleGroup {

	/**
	 * Resolved once, when the class is initialised, from the IoC registry.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static CVPRules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(CVPRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** Payment states (PAGAMENTO_DOCENTE.CD_ESTADO): created, awaiting approval (coordinator notified), approved, teacher notified, closed. */
	public static final String ESTADO_CRIADO = "C";

	public static final String ESTADO_POR_APROVAR = "P";

	public static final String ESTADO_APROVADO = "A";

	public static final String ESTADO_DOCENTE_NOTIFICADO = "N";

	public static final String ESTADO_FECHADO = "F";

	/** The ids of the payments with details on the course and unit given (either may be null), null when neither is. */
	private List<String> getIdsPagamentosComDetalhe(Long codeCurso, Long codeDiscip) throws DataSetException {
		// Null means no restriction on the ids. An empty list means no payment has a matching
		// detail. Callers must keep these two cases apart.
		if (codeCurso == null && codeDiscip == null)
			return null;
		Query<DetalhePagamentoDocente> query = alratro.getWEB_CVP().getDetalhePagamentoDocenteDataSet().query();
		if (codeCurso != null)
			query.equals("cursos.codeCurso", codeCurso);
		if (codeDiscip != null)
			query.equals("tableDiscip.codeDiscip", codeDiscip);
		List<String> ids = new ArrayList<String>();
		// A payment can have several details on the same course or unit, so its id is added only
		// once. Ids are kept as strings for the in filter.
		for (DetalhePagamentoDocente detalhe : query.asList())
			if (detalhe.getPagamentoDocente() != null && !ids.contains(detalhe.getPagamentoDocente().getId().toString()))
				ids.add(detalhe.getPagamentoDocente().getId().toString());
		return ids;
	}

	private Query<PagamentoDocente> getPagamentosQuery(Long codeCurso, Long codeDiscip, String codeLectivo, Long codeDocente, String codePeriodo,
			Long idLote, String... estados) throws DataSetException {
		Query<PagamentoDocente> query = alratro.getWEB_CVP().getPagamentoDocenteDataSet().query();
		if (codeLectivo != null)
			query.equals("tableLectivo.codeLectivo", codeLectivo);
		if (codeDocente != null)
			query.equals("funcionarios.codeFuncionario", codeDocente);
		if (codePeriodo != null)
			query.equals("tablePeriodos.codePeriodo", codePeriodo);
		if (idLote != null)
			query.equals("lote.id", idLote);
		List<String> ids = getIdsPagamentosComDetalhe(codeCurso, codeDiscip);
		if (ids != null)
			query.in("id", ids);
		// With no states given, payments in any state are returned.
		if (estados.length > 0)
			query.in("codeEstado", Arrays.asList(estados));
		return query;
	}

	@RuleExecution(name = "getListaPagamentosQuery", description = "Obtém os pagamentos a docentes dos filtros")
	public RuleResult<Query<PagamentoDocente>> getListaPagamentosQuery(Long codeCurso, Long codeDiscip, String codeLectivo, Long codeDocente,
			String codePeriodo, Long idLote) {
		try {
			return new RuleResult<Query<PagamentoDocente>>(true, getPagamentosQuery(codeCurso, codeDiscip, codeLectivo, codeDocente, codePeriodo, idLote));
		} catch (DataSetException e) {
			return new RuleResult<Query<PagamentoDocente>>(e);
		}
	}

	/** The payments of the filters awaiting approval (the coordinator notified). */
	@RuleExecution(name = "getListaPagamentosPorAprovarQuery", description = "Obtém os pagamentos a docentes por aprovar")
	public Query<PagamentoDocente> getListaPagamentosPorAprovarQuery(Long codeCurso, Long codeDiscip, String codeLectivo, Long codeDocente,
			String codePeriodo, Long idLote) throws DataSetException {
		return getPagamentosQuery(codeCurso, codeDiscip, codeLectivo, codeDocente, codePeriodo, idLote, ESTADO_POR_APROVAR);
	}

	/** The payments of the filters to close (the teacher notified). */
	@RuleExecution(name = "getListaPagamentosPorFecharQuery", description = "Obtém os pagamentos a docentes por fechar")
	public Query<PagamentoDocente> getListaPagamentosPorFecharQuery(Long codeCurso, Long codeDiscip, String codeLectivo, Long codeDocente,
			String codePeriodo, Long idLote) throws DataSetException {
		return getPagamentosQuery(codeCurso, codeDiscip, codeLectivo, codeDocente, codePeriodo, idLote, ESTADO_DOCENTE_NOTIFICADO);
	}

	/** The payment details of the batch (course, unit and school year when given). */
	@RuleExecution(name = "getListaDetalhesPagamentosQuery", description = "Obtém os detalhes dos pagamentos do lote")
	public RuleResult<Query<DetalhePagamentoDocente>> getListaDetalhesPagamentosQuery(Long codeCurso, String codeLectivo, Long codeDiscip, Long idLote) {
		Query<DetalhePagamentoDocente> query = alratro.getWEB_CVP().getDetalhePagamentoDocenteDataSet().query();
		if (codeCurso != null)
			query.equals("cursos.codeCurso", codeCurso);
		if (codeDiscip != null)
			query.equals("tableDiscip.codeDiscip", codeDiscip);
		if (codeLectivo != null)
			query.equals("pagamentoDocente.tableLectivo.codeLectivo", codeLectivo);
		if (idLote != null)
			query.equals("pagamentoDocente.lote.id", idLote);
		return new RuleResult<Query<DetalhePagamentoDocente>>(true, query);
	}

	/**
	 * The teachers of the batch to notify (the one given, when given); scope "N" keeps only those with approved payments
	 * not yet notified.
	 */
	@RuleExecution(name = "getListaDocentesNotificarQuery", description = "Obtém os docentes do lote a notificar")
	public RuleResult<Query<LoteDocente>> getListaDocentesNotificarQuery(Long idLote, Long codeDocente, String ambito) {
		try {
			Query<LoteDocente> query = alratro.getWEB_CVP().getLoteDocenteDataSet().query().equals("lote.id", idLote);
			if (codeDocente != null)
				query.equals("funcionarios.codeFuncionario", codeDocente);
			// Only with scope "N". With any other scope, or none, every teacher of the batch is
			// returned.
			if ("N".equals(ambito)) {
				List<String> docentes = new ArrayList<String>();
				for (PagamentoDocente pagamento : getPagamentosQuery(null, null, null, codeDocente, null, idLote, ESTADO_APROVADO).asList())
					if (pagamento.getFuncionarios() != null && !docentes.contains(pagamento.getFuncionarios().getCodeFuncionario().toString()))
						docentes.add(pagamento.getFuncionarios().getCodeFuncionario().toString());
				// "-1" matches no teacher, so when there are no approved payments no teacher is
				// listed, rather than all of them.
				query.in("funcionarios.codeFuncionario", docentes.isEmpty() ? Arrays.asList("-1") : docentes);
			}
			return new RuleResult<Query<LoteDocente>>(true, query);
		} catch (DataSetException e) {
			return new RuleResult<Query<LoteDocente>>(e);
		}
	}

	/** Whether the batch (school year, teacher when given) has payments past the coordinators' notification. */
	@RuleExecution(name = "existemCoordenadoresNotificados", description = "Verifica se já foram notificados coordenadores no lote")
	public RuleResult<Boolean> existemCoordenadoresNotificados(String codeLectivo, Long idLote, String codeDocente) {
		try {
			// A non-numeric codeDocente throws NumberFormatException. That is not a
			// DataSetException, so it leaves the method instead of becoming a failed RuleResult.
			// The states listed are every state except C.
			boolean existem = getPagamentosQuery(null, null, codeLectivo, codeDocente == null ? null : Long.valueOf(codeDocente), null, idLote,
					ESTADO_POR_APROVAR, ESTADO_APROVADO, ESTADO_DOCENTE_NOTIFICADO, ESTADO_FECHADO).count() > 0;
			return new RuleResult<Boolean>(true, existem);
		} catch (DataSetException e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/** Whether the batch (school year, teacher when given) has payments whose teachers were notified. */
	@RuleExecution(name = "existemDocentesNotificados", description = "Verifica se já foram notificados docentes no lote")
	public RuleResult<Boolean> existemDocentesNotificados(String codeLectivo, Long idLote, String codeDocente) {
		try {
			// Only N and F count; approved payments not yet notified do not.
			boolean existem = getPagamentosQuery(null, null, codeLectivo, codeDocente == null ? null : Long.valueOf(codeDocente), null, idLote,
					ESTADO_DOCENTE_NOTIFICADO, ESTADO_FECHADO).count() > 0;
			return new RuleResult<Boolean>(true, existem);
		} catch (DataSetException e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/** Deletes the payment (with its details). */
	@RuleExecution(name = "apagaPagamentoDocente", description = "Apaga um pagamento a docente")
	public RuleResult<Boolean> apagaPagamentoDocente(String pagamentoDocenteId) {
		try {
			// The details are deleted first, since they point to the payment; deleting the payment
			// first would leave them pointing to nothing.
			for (DetalhePagamentoDocente detalhe : alratro.getWEB_CVP().getDetalhePagamentoDocenteDataSet().query()
					.equals("pagamentoDocente.id", pagamentoDocenteId).asList())
				alratro.getWEB_CVP().getDetalhePagamentoDocenteDataSet().delete(detalhe);
			boolean apagado = alratro.getWEB_CVP().getPagamentoDocenteDataSet().delete(pagamentoDocenteId);
			// Both the success flag and the value are whether the payment row was deleted.
			return new RuleResult<Boolean>(apagado, apagado);
		} catch (DataSetException e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/** Sets the state (its letter) of the payment. */
	void alteraEstado(Long pagamentoDocenteId, String estado) throws DataSetException {
		IDataSet<PagamentoDocente> pagamentos = alratro.getWEB_CVP().getPagamentoDocenteDataSet();
		// The payment is read again by id and written back with only the state letter changed.
		pagamentos.update(pagamentos.get(pagamentoDocenteId.toString()).setCodeEstado(estado));
	}

	/** The regency type (TBTIPO_REGENCIA.TIPO) of a course's coordination. */
	private static final String TIPO_REGENCIA_CURSO = "C";

	/**
	 * The teachers coordinating the course (course regencies, REG_DOCENTE) in the school year (any year when null).
	 */
	@RuleExecution(name = "getCoordenadoresCursoQuery", description = "Obtém os coordenadores (regentes) do curso no ano lectivo")
	public RuleResult<Query<Funcionarios>> getCoordenadoresCursoQuery(String codeLectivo, Long codeCurso) {
		try {
			Query<RegDocente> regencias = alratro.getCSD().getRegDocenteDataSet().query().equals(RegDocente.FK().tableTipoRegencia().TIPO(), TIPO_REGENCIA_CURSO)
					.equals(RegDocente.FK().cursosByCdCurso().CODECURSO(), codeCurso);
			if (codeLectivo != null)
				regencias.equals(RegDocente.Fields.TABLELECTIVOID, codeLectivo);
			List<String> codes = new ArrayList<String>();
			for (RegDocente regencia : regencias.asList())
				if (regencia.getFuncionarios() != null && !codes.contains(regencia.getFuncionarios().getCodeFuncionario().toString()))
					codes.add(regencia.getFuncionarios().getCodeFuncionario().toString());
			// No regency: no teacher (not all of them).
			Query<Funcionarios> query = alratro.getCSP().getFuncionariosDataSet().query().in("codeFuncionario", codes.isEmpty() ? Arrays.asList("-1") : codes);
			return new RuleResult<Query<Funcionarios>>(true, query);
		} catch (DataSetException e) {
			return new RuleResult<Query<Funcionarios>>(e);
		}
	}

	/**
	 * Creates the payment (state C) in the batch of the lesson given by its summary: its hours (the summary's start to
	 * end) at the hour rate of the teacher's category on the course in the school year; with the lesson, the course and
	 * unit of the class, and the teacher and course in the batch.
	 */
	@RuleExecution(name = "criarPagamentoDocenteAula", description = "Cria o pagamento ao docente de uma aula sumariada")
	public RuleResult<PagamentoDocente> criarPagamentoDocente(DetalheAula aula, Lote lote) {
		try {
			Turma turma = aula.getTurma();
			SumariosAulas sumario = aula.getSumariosAulas();
			TablePeriodolectivo periodo = turma.getTablePeriodolectivo();
			// Start and end are taken as minutes, divided by 60 and rounded to 2 decimals with
			// HALF_EVEN. For example, 540 to 640 is 100 / 60 = 1.67 hours.
			BigDecimal horas = BigDecimal.valueOf(sumario.getHoraFinal() - sumario.getHoraInicial()).divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_EVEN);
			// Zero when the class has no course, the lesson has no teacher, or no category has a
			// rate.
			BigDecimal valorHora = getValorHora(periodo.getTableLectivo().getCodeLectivo(), turma.getCursos(), aula.getFuncionarios());

			PagamentoAula pagamentoAula = new PagamentoAula().setCodeSumario(sumario.getCodeSumario()).setDateaula(aula.getId().getDateOcupacao())
					.setHoraInicial(sumario.getHoraInicial()).setHoraFinal(sumario.getHoraFinal()).setNumberAula(sumario.getNumeroAula())
					.setTableTipoAulaSum(sumario.getTableTipoAulaSum());
			// The payment is inserted before its lesson row, and the inserted object is used from
			// here on, because the lesson row and registaPagamento need its id.
			PagamentoDocente pagamento = novoPagamento(lote, periodo, aula.getFuncionarios(), valorHora, horas);
			pagamento.setPagamentoAulas(new HashSet<PagamentoAula>(Arrays.asList(pagamentoAula)));
			pagamento = alratro.getWEB_CVP().getPagamentoDocenteDataSet().insert(pagamento);
			PagamentoAula.getDataSetInstance().insert(pagamentoAula.setPagamentoDocente(pagamento));
			registaPagamento(pagamento, turma.getCursos(), turma.getTableDiscip());
			return new RuleResult<PagamentoDocente>(true, pagamento);
		} catch (Exception e) {
			return new RuleResult<PagamentoDocente>(e);
		}
	}

	/**
	 * Creates the payment (state C) in the batch of the teacher's service in the class: its days (the association's
	 * start to end, both counted) at the day rate of the teaching function on the course in the school year; with the
	 * service, the course and unit, and the teacher and course in the batch.
	 */
	@RuleExecution(name = "criarPagamentoDocenteDSD", description = "Cria o pagamento ao docente de uma distribuição de serviço")
	public RuleResult<PagamentoDocente> criarPagamentoDocente(DocTurma docTurma, Lote lote) {
		try {
			Turma turma = docTurma.getTurma();
			TablePeriodolectivo periodo = turma.getTablePeriodolectivo();
			// The course of the service assignment wins over the class's course.
			Cursos curso = docTurma.getCursos() != null ? docTurma.getCursos() : turma.getCursos();
			// Both ends are counted. For example, 1 to 3 March is 2 days of milliseconds + 1 = 3
			// days, and a start and end on the same day gives 1. toDays drops any part of a day.
			BigDecimal dias = BigDecimal.valueOf(TimeUnit.MILLISECONDS.toDays(docTurma.getDataFinalAssociacao().getTime()
					- docTurma.getDataInicialAssociacao().getTime()) + 1);
			// With no course there is no rate, so the unit value is zero.
			TablePagamentosFuncaoDocente tarifa = curso == null ? null : alratro.getWEB_CVP().getTablePagamentosFuncaoDocenteDataSet().query()
					.equals("tableLectivo.codeLectivo", periodo.getTableLectivo().getCodeLectivo()).equals("cursos.codeCurso", curso.getCodeCurso())
					.equals("tableFuncaoDoc.codeFuncaoDoc", docTurma.getTableFuncaoDoc().getCodeFuncaoDoc()).singleValue();

			PagamentoDsd pagamentoDsd = new PagamentoDsd().setCodeTurma(turma.getId().getCodeTurma()).setDateiniciodsd(docTurma.getDataInicialAssociacao())
					.setDatefimdsd(docTurma.getDataFinalAssociacao()).setTableDiscip(turma.getTableDiscip()).setTableFuncaoDoc(docTurma.getTableFuncaoDoc());
			PagamentoDocente pagamento = novoPagamento(lote, periodo, docTurma.getFuncionarios(), valor(tarifa, "valorDia"), dias);
			pagamento.setPagamentoDsds(new HashSet<PagamentoDsd>(Arrays.asList(pagamentoDsd)));
			pagamento = alratro.getWEB_CVP().getPagamentoDocenteDataSet().insert(pagamento);
			PagamentoDsd.getDataSetInstance().insert(pagamentoDsd.setPagamentoDocente(pagamento));
			registaPagamento(pagamento, curso, turma.getTableDiscip());
			return new RuleResult<PagamentoDocente>(true, pagamento);
		} catch (Exception e) {
			return new RuleResult<PagamentoDocente>(e);
		}
	}

	/** A payment in the batch of the teacher in the period: the unit value and the total for the units. */
	private PagamentoDocente novoPagamento(Lote lote, TablePeriodolectivo periodo, Funcionarios docente, BigDecimal valorUnidade, BigDecimal unidades) {
		PagamentoDocente pagamento = new PagamentoDocente();
		pagamento.setLote(lote);
		pagamento.setTableLectivo(periodo.getTableLectivo());
		pagamento.setTablePeriodos(periodo.getTablePeriodos());
		pagamento.setFuncionarios(docente);
		pagamento.setValorUnidade(valorUnidade);
		// The total is rounded to cents with HALF_EVEN. For example, 12.50 × 1.67 = 20.875, which
		// becomes 20.88.
		pagamento.setValorTotal(valorUnidade.multiply(unidades).setScale(2, RoundingMode.HALF_EVEN));
		return pagamento;
	}

	/** Records the created payment's course and unit (its detail), its state (C), and the teacher and course in its batch. */
	private void registaPagamento(PagamentoDocente pagamento, Cursos curso, TableDiscip discip) throws DataSetException {
		Lote lote = pagamento.getLote();
		alratro.getWEB_CVP().getDetalhePagamentoDocenteDataSet()
				.insert(new DetalhePagamentoDocente().setPagamentoDocente(pagamento).setCursos(curso).setTableDiscip(discip));
		// The state is written through alteraEstado after the insert, since novoPagamento does not
		// set it.
		alteraEstado(pagamento.getId(), ESTADO_CRIADO);
		// A teacher is added to a batch only once, however many payments they have in it.
		if (alratro.getWEB_CVP().getLoteDocenteDataSet().query().equals("lote.id", lote.getId())
				.equals("funcionarios.codeFuncionario", pagamento.getFuncionarios().getCodeFuncionario()).count() == 0)
			alratro.getWEB_CVP().getLoteDocenteDataSet().insert(new LoteDocente().setLote(lote).setFuncionarios(pagamento.getFuncionarios()));
		// A course is added to a batch only once, and not at all when the payment has no course.
		if (curso != null
				&& alratro.getWEB_CVP().getLoteCursoDataSet().query().equals("lote.id", lote.getId()).equals("cursos.codeCurso", curso.getCodeCurso()).count() == 0)
			alratro.getWEB_CVP().getLoteCursoDataSet().insert(new LoteCurso().setLote(lote).setCursos(curso));
	}

	/**
	 * The hour rate (TablePagamentoCategoria) on the course in the school year of the teacher's category, the latest
	 * (highest order) of the teacher's categories with a rate; zero when none has one.
	 */
	private BigDecimal getValorHora(String codeLectivo, Cursos curso, Funcionarios docente) throws DataSetException {
		if (curso == null || docente == null)
			return BigDecimal.ZERO;
		// Categories are tried from the highest numberOrdem down, and the first with a rate wins.
		// Categories without a TableCategoria are skipped.
		for (Categorias categoria : alratro.getCSP().getCategoriasDataSet().query().equals("funcionarios.codeFuncionario", docente.getCodeFuncionario())
				.sortBy("numberOrdem", SortMode.DESCENDING).asList()) {
			if (categoria.getTableCategoria() == null)
				continue;
			TablePagamentoCategoria tarifa = alratro.getWEB_CVP().getTablePagamentoCategoriaDataSet().query().equals("tableLectivo.codeLectivo", codeLectivo)
					.equals("cursos.codeCurso", curso.getCodeCurso())
					.equals("tableCategoria.id.codeCarreira", categoria.getTableCategoria().getId().getCodeCarreira())
					.equals("tableCategoria.id.codeCategoria", categoria.getTableCategoria().getId().getCodeCategoria()).singleValue();
			if (tarifa != null)
				return valor(tarifa, "valorHora");
		}
		return BigDecimal.ZERO;
	}

	/** The rate's amount (its attribute by name), zero when there is none. */
	private static BigDecimal valor(IBeanAttributes tarifa, String attribute) {
		Object valor = tarifa == null ? null : tarifa.getAttribute(attribute);
		// A missing or blank attribute gives zero. Other text is parsed as a decimal, so "12.50"
		// gives 12.50, and non-numeric text throws NumberFormatException.
		return valor == null || valor.toString().trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(valor.toString().trim());
	}

	/**
	 * The validation map of the course in the batch (PDF, template templates/mapaValidacaoCurso.jrxml): the payments with
	 * details on the course (in the school year, when given), for its coordinators to validate.
	 */
	@RuleExecution(name = "getMapaValidacaoCursoPDF", description = "Gera o mapa de validação (PDF) dos pagamentos do curso no lote")
	public RuleResult<DocumentRepositoryEntry> getMapaValidacaoCursoPDF(String codeLectivo, LoteCurso loteCurso) {
		try {
			Cursos curso = loteCurso.getCursos();
			// The details are ordered by teacher code, so each teacher's lines come together in
			// the report.
			List<DetalhePagamentoDocente> detalhes = getListaDetalhesPagamentosQuery(curso.getCodeCurso(), codeLectivo, null, loteCurso.getLote().getId())
					.getResult().sortBy("pagamentoDocente.funcionarios.codeFuncionario").asList();
			Map<String, Object> parameters = parametrosLote(loteCurso.getLote(), codeLectivo);
			parameters.put("curso", curso.getNameCurso() + " (" + curso.getCodeCurso() + ")");
			return new RuleResult<DocumentRepositoryEntry>(true,
					geraPDF("mapaValidacaoCurso", "mapaValidacaoCurso_" + curso.getCodeCurso(), parameters, detalhes));
		} catch (Exception e) {
			return new RuleResult<DocumentRepositoryEntry>(e);
		}
	}

	/**
	 * The notification of the teacher in the batch (PDF, template templates/notificacaoDocente.jrxml): the teacher's
	 * approved payments (approved, notified or closed) in the batch (in the school year, when given).
	 */
	@RuleExecution(name = "getNotificacaoDocentePDF", description = "Gera a notificação (PDF) dos pagamentos aprovados do docente no lote")
	public RuleResult<DocumentRepositoryEntry> getNotificacaoDocentePDF(String codeLectivo, LoteDocente loteDocente) {
		try {
			Funcionarios docente = loteDocente.getFuncionarios();
			// Payments still in C or P are left out of the teacher's notification.
			List<PagamentoDocente> pagamentos = getPagamentosQuery(null, null, codeLectivo, docente.getCodeFuncionario(), null, loteDocente.getLote().getId(),
					ESTADO_APROVADO, ESTADO_DOCENTE_NOTIFICADO, ESTADO_FECHADO).sortBy("id").asList();
			Map<String, Object> parameters = parametrosLote(loteDocente.getLote(), codeLectivo);
			parameters.put("docente", docente.getIndividuo().getNome() + " (" + docente.getCodeFuncionario() + ")");
			return new RuleResult<DocumentRepositoryEntry>(true,
					geraPDF("notificacaoDocente", "notificacaoDocente_" + docente.getCodeFuncionario(), parameters, pagamentos));
		} catch (Exception e) {
			return new RuleResult<DocumentRepositoryEntry>(e);
		}
	}

	/** The report parameters of the batch: its name and the school year (all, when none is given). */
	private static Map<String, Object> parametrosLote(Lote lote, String codeLectivo) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lote", lote.getNome());
		// A null school year is passed to the report as null, which stands for all school years.
		parameters.put("anoLectivo", codeLectivo == null ? null : ALRATRORules.getDescricaoLectivo(codeLectivo));
		return parameters;
	}

	/** The PDF of the report template (templates/TEMPLATE.jrxml on the class path) filled with the parameters and the beans. */
	private static DocumentRepositoryEntry geraPDF(String template, String name, Map<String, Object> parameters, List<? extends IBeanAttributes> beans)
			throws Exception {
		DocumentResponseReportImpl document = new DocumentResponseReportImpl(name, ReportExportFormat.PDF);
		// Read through the class loader, so the path is from the class path root and has no
		// leading slash.
		InputStream input = CVPRules.class.getClassLoader().getResourceAsStream("templates/" + template + ".jrxml");
		if (input == null)
			throw new IllegalStateException("Modelo de relatório templates/" + template + ".jrxml inexistente");
		// The stream is closed as soon as it is handed over, even if that throws.
		// setTemplateInputStream must therefore have read all it needs by the time it returns.
		try {
			document.getReport().setTemplateInputStream(input);
		} finally {
			input.close();
		}
		document.getReport().setParameters(parameters);
		// The report has to be filled before getBytes is read below.
		document.getReport().fillReportFromDataSource(new BeanCollectionDataSourceJasperImpl(beans));

		DocumentRepositoryEntry entry = new DocumentRepositoryEntry();
		entry.setName(name);
		entry.setFileName(document.getFileName());
		entry.setMimeType(document.getMimeType());
		entry.setBytes(document.getReport().getBytes());
		entry.setCreationDate(new Date());
		return entry;
	}
}
