/*
 * Builds the page listing the assessments of one course subject, with a selectable academic year
 * and class, and for a student also their own grades and final result. init reads the subject,
 * student, course, plan, branch and header text from the session and the class and year from the
 * request, falling back to the current year. run fills the year list and the class element first,
 * then adopts the class those steps chose, and only after that loads and filters the student's
 * grades. The rows built in buildAvaliacoesTable read that filtered map, so the map must be loaded
 * before the table is built. Each row shows the weighting, dates, enrolment window, review session
 * details and, for a matched student record, the grade and status.
 */
package tasks.csenet;

import controller.exceptions.TaskException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import model.cse.dao.AnoLectivoData;
import model.cse.dao.AvaliacaoAlunoData;
import model.cse.dao.AvaliacaoTurmaData;
import model.cse.dao.CSEFactory;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.HistAlunoData;
import model.cse.dao.PeriodoData;
import model.cse.dao.StatusInscricaoData;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.cse.config.AlunosComPermissoesVisualizarNotas;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;

import tasks.DIFRedirection;
import tasks.DIFRequest;
import tasks.DIFSession;
import tasks.DIFUser;
import tasks.AlratroNetSessionKeys;
import tasks.contexts.PaginaDisciplinaContextConsumer;
import tasks.csenet.baselogic.BaseInformacoesLogic;
import tasks.taglibs.transferobjects.SelectInputValues;
import tasks.taglibs.transferobjects.datatable.Datatable;

import util.collection.CollectionUtil;
import util.dateutils.DateConverter;

/**
 * Pagina que gera a lista de avaliacoes relacionadas com um curso e disciplina
 */
public class ListaAvaliacoesDisciplina extends BaseInformacoesLogic implements
		PaginaDisciplinaContextConsumer {

	/**
	 * Student assessment records that run loads, keyed as findAvalAlunoByAvalTurma expects. The
	 * field stays null when the user is not a student, so every reader tests isAluno first and
	 * relies on short-circuit evaluation to skip it.
	 */
	private HashMap<String, AvaliacaoAlunoData> avaliacoesAluno = null;
	private String cdLectivo;
	private Long codAluno = null;
	private Integer codCurso = null;
	private Long codDisciplina = null;
	private Integer codPlano = null;
	private Integer codRamo = null;
	private String codTurma;
	private String grupo = null;
	private String topoPagina = null;

	/**
	 * Rows whose cdAvalia equals this code get no indentation and show "-" instead of a weighting.
	 */
	private static final String CODAVAFINAL = "99";

	/**
	 * Construtor vazio da classe
	 */
	public ListaAvaliacoesDisciplina() {
	}

	/**
	 * Adiciona uma avaliacao a tabela de avaliacoes
	 */
	private void addAvaliacoesTableRow(Datatable avalDiscipTable,
			AvaliacaoTurmaData avaliacao, AvaliacaoAlunoData avalAluno)
			throws Exception {

		// Decides both the indentation of the description and whether the weighting is shown.
		boolean avaFinal = avaliacao.getCdAvalia().equals(CODAVAFINAL);
		long pautas = 0;
		
		String dtExame = avaliacao.getDtExame();
		avalDiscipTable.startRow("");
		avalDiscipTable.addColumn("dsAvalia", false, (avaFinal ? ""
				: "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;") + avaliacao.getDsAvalia(),
				null);
		avalDiscipTable.addColumn("turma", false, avaliacao.getCdTurma(), null);
		avalDiscipTable.addColumn("duracao", false, avaliacao.getCdDuracao(),
				null);
		avalDiscipTable.addColumn("nrPondera", false, avaFinal ? "-"
				: avaliacao.getNrPondera(), null);
		if (avalAluno != null) {
			// Counts published grade sheets for this exact year, duration, group, assessment and
			// subject; the group and assessment codes must be numeric or valueOf throws and the
			// whole row fails.
			pautas = CSEFactoryHome.getFactory().countPautas(
					avalAluno.getCdLectivo(), avalAluno.getCdDuracao(),
					Integer.valueOf(avalAluno.getCdGruAva()),
					Integer.valueOf(avalAluno.getCdAvalia()),
					Long.valueOf(avalAluno.getCdDiscip()), null, null, null);
			// With at least one sheet the row gets the keys a link needs, and the grade column is
			// added with true as its second argument. Example: group "2" and assessment "1" give
			// epocaAvaliacao "2-1".
			if (pautas > 0) {
				StringBuffer cdEpoca = new StringBuffer(avalAluno
						.getCdGruAva());
				cdEpoca.append('-');
				cdEpoca.append(avalAluno.getCdAvalia());
				avalDiscipTable.addAttributeToRow("cdDiscip",
						avalAluno.getCdDiscip());
				avalDiscipTable.addAttributeToRow("cdLectivo",
						avalAluno.getCdLectivo());
				avalDiscipTable.addAttributeToRow("cdDuracao",
						avalAluno.getCdDuracao());
				avalDiscipTable.addAttributeToRow("epocaAvaliacao",
						cdEpoca.toString());
			}
			// The student's own assessment date, when present, replaces the class exam date shown
			// in dtExame.
			if(avalAluno.getDtAvalia()!=null && !avalAluno.getDtAvalia().equals("")){
			    dtExame = avalAluno.getDtAvalia();
			}
			// Grade and status columns exist only for a matched student record, so rows without
			// one have two fewer columns than the header row when the student has grades.
			avalDiscipTable.addColumn("notaAvalia", pautas > 0, avalAluno
					.getNrAvalia(), null);
			avalDiscipTable.addColumn("situacaoAvalia", false, avalAluno
					.getCdStaEpoFmt(), null);
		}
		
		
		//AVATURMA
		String consultaProva = "-";
		// Resolves the registered instance initializer on every row in order to reach the CSE data
		// set.
		ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry
				.getRegistry().getImplementation(ISIGESInstanceInitializer.class))
				.getALRATROInstance(null);
		Avaturma avaturma = null;
		try {
			// Matches the review session on the five key fields of the class assessment, then
			// narrows it to the same class code before asking for a single result.
			Query<Avaturma> queryAvaturmas = alratroInstance.getCSE().getAvaturmaDataSet().query().addFilter(new Filter(Avaturma.FK().id().CODEAVALIA(), FilterType.EQUALS, avaliacao.getCdAvalia()))
					.addFilter(new Filter(Avaturma.FK().id().CODEGRUAVA(), FilterType.EQUALS, avaliacao.getCdGruAva()))
					.addFilter(new Filter(Avaturma.FK().id().CODEDISCIP(), FilterType.EQUALS, avaliacao.getCdDiscip()))
					.addFilter(new Filter(Avaturma.FK().id().CODEDURACAO(), FilterType.EQUALS, avaliacao.getCdDuracao()))
					.addFilter(new Filter(Avaturma.FK().id().CODELECTIVO(), FilterType.EQUALS, avaliacao.getCdLectivo()))
					.addJoin(Avaturma.FK().turma(), JoinType.NORMAL);
			queryAvaturmas.addFilter(new Filter(Avaturma.FK().id().CODETURMA(), FilterType.EQUALS, avaliacao.getCdTurma()));
			avaturma = queryAvaturmas.singleValue();
		} catch (DataSetException e) {
			e.printStackTrace();
		}
		// Builds the review text step by step: the bold date, then a time range, a start only or
		// an end only, then the room. Without a date but with times, the text begins with "-".
		if (avaturma != null) {
			if (avaturma.getDataConsulta() != null) {
				consultaProva = "<span class=\"bold\">"
						+ DateUtils.simpleDateToString(avaturma.getDataConsulta()) + "</span>";
			}
			if (avaturma.getHoraInicioConsulta() != null
					&& avaturma.getHoraFinalConsulta() != null) {
				// Both times are counts passed as longs to getMinutesToHours.
				consultaProva = consultaProva
						+ " das <span class=\"bold\">"
						+ DateUtils.getMinutesToHours(avaturma
								.getHoraInicioConsulta().longValue())
						+ "</span> &aacute;s "
						+ "<span class=\"bold\">"
						+ DateUtils.getMinutesToHours(avaturma
								.getHoraFinalConsulta().longValue()) + "</span>";
			} else if (avaturma.getHoraInicioConsulta() != null) {
				consultaProva = consultaProva
						+ " &aacute;s <span class=\"bold\">"
						+ DateUtils.getMinutesToHours(avaturma
								.getHoraInicioConsulta().longValue()) + "</span>";
			} else if (avaturma.getHoraFinalConsulta() != null) {
				consultaProva = consultaProva
						+ " at&eacute; &aacute;s <span class=\"bold\">"
						+ DateUtils.getMinutesToHours(avaturma
								.getHoraFinalConsulta().longValue()) + "</span>";
			}
			if (avaturma.getSala() != null) {
				consultaProva = consultaProva
						+ " na sala/Gabinete <span class=\"bold\">"
						+ avaturma.getSala() + "</span>";
			}
		}
		avalDiscipTable.addColumn("consultaProva", false, consultaProva, null);
		//AVATURMA FIM
		
		
		avalDiscipTable.addColumn("dtExame", false,( dtExame!=null && !"".equals(dtExame) ? dtExame : "-"), null);

		String dtInscricao = "-";
		// An explicit enrolment window takes priority. The computed window below is used only when
		// both ends are missing or empty.
		if (avaliacao.getDtInicioInscri() != null && !"".equals(avaliacao.getDtInicioInscri())
				&& avaliacao.getDtFimInscri() != null
				&& !"".equals(avaliacao.getDtFimInscri())) {
			dtInscricao = "DE " + avaliacao.getDtInicioInscri() + " a "
					+ avaliacao.getDtFimInscri();
		} else {
			if (avaliacao.getDtExame() != null && !"".equals(avaliacao.getDtExame())
					&& avaliacao.getDiasAntesExameInicio() != null
					&& avaliacao.getDiasAntesExameFim() != null
					&& !"".equals(avaliacao.getDiasAntesExameInicio())
					&& !"".equals(avaliacao.getDiasAntesExameFim())) {

				// A value of ten characters or fewer is treated as date-only. It gets an
				// end-of-day time so it can parse with the full pattern, and both ends are later
				// printed without a time.
				boolean dateTruncated = avaliacao.getDtExame().length() <= 10;
				String dtExameTemp = avaliacao.getDtExame();
				if (dateTruncated) {
					dtExameTemp = avaliacao.getDtExame() + " 23:59:59";
				}
				Date dtExameAsDate = DateConverter.stringToDate(dtExameTemp,
						"dd-MM-yyyy HH:mm:ss");
				// The start of enrolment is the exam date minus DiasAntesExameInicio days, and the
				// end is the exam date minus DiasAntesExameFim days. For an exam on 20-06 with
				// values 10 and 2 this shows "DE 10-06 a 18-06". new Integer throws
				// NumberFormatException on a non-numeric value, which aborts the whole row.
				Date dtInicial = org.apache.commons.lang.time.DateUtils
						.addDays(dtExameAsDate, -new Integer(avaliacao
								.getDiasAntesExameInicio()));
				Date dtFinal = org.apache.commons.lang.time.DateUtils.addDays(
						dtExameAsDate, -new Integer(avaliacao
								.getDiasAntesExameFim()));
				dtInscricao = "DE "
						+ DateConverter.dateToString(dtInicial,
								dateTruncated ? "dd-MM-yyyy"
										: "dd-MM-yyyy HH:mm:ss")
						+ " a "
						+ DateConverter.dateToString(dtFinal,
								dateTruncated ? "dd-MM-yyyy"
										: "dd-MM-yyyy HH:mm:ss");

			}
		}

		avalDiscipTable.addColumn("dtInscricao", false, dtInscricao, null);

	}

	/**
	 * Constroi o elemento XML correspondente a avaliacao final de disciplina
	 * associada ao aluno
	 */
	private Element buildAlunoAvaliacaoFinalElement(Document dom, String elementName) throws Exception {
		// The element is always returned, but it has attributes only when an approved status
		// exists and the student has a record with it.
		Element avaliacaoFinalElement = dom.createElement(elementName);
		// Looks up the status by its description and matches records on that status's code.
		StatusInscricaoData objSI = CSEFactoryHome.getFactory()
				.getStatusInscricaoByDescricao("aprovado");

		if (objSI != null) {
			AvaliacaoAlunoData avaAluFinal = 
				!avaliacoesAluno.isEmpty() ? findLastAlunoAvaliacao(objSI.getCdStatus()) : null;
			if (avaAluFinal != null) {
				avaliacaoFinalElement.setAttribute("StatusFinal", avaAluFinal
						.getCdStatusForm());
				avaliacaoFinalElement.setAttribute("DataAvalia", avaAluFinal
						.getDtAvalia());
				avaliacaoFinalElement.setAttribute("NotaFinal", avaAluFinal
						.getNrNotaFim());
				avaliacaoFinalElement.setAttribute("NotaQualita", avaAluFinal
						.getCdQualAvaFmt());
			}
		}
		return avaliacaoFinalElement;
	}

	/**
	 * Verifica quais os anos lectivos que devem ser apresentados
	 */
	private void buildAnosLectivos() {
		try {
			ArrayList<HistAlunoData> historicosAluno = new ArrayList<HistAlunoData>();
			ArrayList<AnoLectivoData> anosLectivos = new ArrayList<AnoLectivoData>();
			SelectInputValues inputValues = new SelectInputValues();

			// A blank first option lets the selector start empty.
			inputValues.add("", "");
			// A student sees only the years of their own history in this course; other users see
			// every academic year.
			if (isAluno()) {
				historicosAluno = CSEFactoryHome.getFactory()
						.getAllHistByCursoAluno(getCodCurso(), getCodAluno());
				for (HistAlunoData historicoAluno : historicosAluno) {
					inputValues.add(historicoAluno.getCdLectivo(), historicoAluno.getCdLectivoFmt());
				}
			} else {
				anosLectivos = CSEFactoryHome.getFactory().getAnoLectivos();
				for (AnoLectivoData anoLectivo : anosLectivos) {
					inputValues.add(anoLectivo.getCdLectivo(), anoLectivo.getCdLectivoForm());
				}
			}
			// When years exist, the chosen year is sent only if init set one. When there are none,
			// the current year is sent instead, and getCurrrentAnoLectivo throws if none is open,
			// which falls into the catch below.
			boolean hasAnosLectivos = historicosAluno.size() != 0 || anosLectivos.size() != 0;
			if (hasAnosLectivos && cdLectivo != null) {
				this.getContext().putResponse("cdLectivo", cdLectivo);
			} else if (!hasAnosLectivos) {
				this.getContext().putResponse("cdLectivo",
						getCurrrentAnoLectivo());
			}
			this.getContext().putResponse("anosLectivos", inputValues);
			// The response key is spelled "hasAnosLectibos" and carries the boolean as the string
			// "true" or "false".
			this.getContext().putResponse("hasAnosLectibos",
					hasAnosLectivos + "");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Constroi a tabela de avaliacoes para a pagina de lista de avaliacoes
	 */
	private void buildAvaliacoesTable(Document dom, String tableName, boolean isAluno)
			throws Exception {
		Datatable avalDiscipTable = new Datatable();
		// Takes the class assessments for the chosen course, subject, class and year. The false
		// flag is passed unchanged to the factory.
		ArrayList<AvaliacaoTurmaData> avaliacoes = CSEFactoryHome.getFactory()
				.getAvaliacoesByDisciplinaTurma(getCodCurso(),
						getCodDisciplina().toString(), getCodTurma(),
						getCdLectivo(), false);

		String lastCdLectivo = "";
		AvaliacaoTurmaData avaliacao = null;
		AvaliacaoAlunoData avalAluno = null;

		avalDiscipTable.addHeader("dsAvalia", new Integer(5), false);
		avalDiscipTable.addHeader("turma", "TURMA", false);
		avalDiscipTable.addHeader("duracao", "DURACAO", false);
		avalDiscipTable.addHeader("nrPondera", new Integer(6), false);
		avalDiscipTable.addHeader("dtExame", "DTAVA", false);
		avalDiscipTable.addHeader("dtInscricao", "DTINSCRICAO", false);
		// Grade and status headers appear only for a student with at least one visible grade after
		// run's filtering.
		if (isAluno && !avaliacoesAluno.isEmpty()) {
			avalDiscipTable.addHeader("notaAvalia", new Integer(9), false);
			avalDiscipTable.addHeader("situacaoAvalia", new Integer(10), false);
		}
		avalDiscipTable.addHeader("consultaProva", "CONSULTAPROVA", false);

		for (int index = 0; index < avaliacoes.size(); index++) {
			avaliacao = (AvaliacaoTurmaData) avaliacoes.get(index);
			// A row gets a student record only when the map is non-empty and one matches the row's
			// key and class.
			avalAluno = (isAluno && avaliacoesAluno.size() > 0
					? findAvalAlunoByAvalTurma(avaliacao)
					: null);
			// Inserts a year separator whenever the year differs from the previous row. This
			// assumes the list is grouped by year: rows A, A, B get separators before the first A
			// and before B.
			if (!avaliacao.getCdLectivo().equals(lastCdLectivo)) {
				avalDiscipTable.addSeparator2(avaliacao.getDsLectivo(),
						"${3} - " + avaliacao.getDsLectivo());
				lastCdLectivo = avaliacao.getCdLectivo();
			}
			addAvaliacoesTableRow(avalDiscipTable, avaliacao, avalAluno);
		}
		// Everything is placed on a single page.
		avalDiscipTable.setTotalPages(1);
		this.getContext().putResponse(tableName, avalDiscipTable);
	}

	/**
	 * Constroi o elemento XML de turmas
	 */
	private Element buildTurmasElement(Document dom, String elementName)
			throws Exception {
		// Adds a blank "L" entry first, then one "L" per class, and records the total in the
		// "total" attribute.
		Element turmasElement = dom.createElement(elementName);
		ArrayList<String> turmas = null;
		// A student sees only the classes they are enrolled in for the chosen year; other users
		// see every class of the subject in the course.
		if (isAluno()) {
			turmas = CSEFactoryHome.getFactory().getTurmasByDiscipAndAluno(
					getCodDisciplina(), getCodCurso(), getCodAluno(),
					getCdLectivo(), false);
		} else {
			turmas = CSEFactoryHome.getFactory().getTurmasByDiscip(
					getCodDisciplina(), getCodCurso(), true);
		}
		int turmasSize = turmas.size();
		turmasElement.setAttribute("total", Integer.toString(turmasSize));
		if (turmasSize > 0) {
			Element turmaElement = dom.createElement("L");
			turmaElement.setAttribute("codTurma", "");
			turmasElement.appendChild(turmaElement);
			// A single class is selected automatically. Otherwise the class from the request is
			// kept, and with no classes the attribute is not set at all.
			if (turmas.size() == 1) {
				turmasElement.setAttribute("turmaSeleccionada", turmas.get(0));
			} else {
				turmasElement.setAttribute("turmaSeleccionada", getCodTurma());
			}
			for (int index = 0; index < turmasSize; index++) {
				turmaElement = dom.createElement("L");
				turmaElement.setAttribute("codTurma", turmas.get(index));
				turmasElement.appendChild(turmaElement);
			}
		}
		return turmasElement;
	}

	/**
	 * Writes the course, plan, branch, subject and header text into a "TaskAttributes" element.
	 * Null course, plan and branch become empty strings, but the subject must be set because it is
	 * converted with toString.
	 */
	private void createAttributesXML() {
		Document dom = this.getContext().getXMLDocument();
		Element rootElement = dom.createElement("TaskAttributes");
		rootElement.setAttribute("codCurso", getCodCurso() == null ? "" : getCodCurso()
				.toString());
		rootElement.setAttribute("codPlano", getCodPlano() == null ? "" : getCodPlano().toString());
		rootElement.setAttribute("codRamo", getCodRamo() == null ? "" : getCodRamo().toString());
		rootElement.setAttribute("codDiscip", getCodDisciplina().toString());
		rootElement.setAttribute("topoPagina", this.getTopoPagina());
		dom.getDocumentElement().appendChild(rootElement);
	}

	/**
	 * Procura um AvaliacaoAluno associado ao objecto AvaliacaoTrurma
	 */
	private AvaliacaoAlunoData findAvalAlunoByAvalTurma(
			AvaliacaoTurmaData avaliacaoTurma) throws Exception {
		AvaliacaoAlunoData retValue = null;
		if (!avaliacoesAluno.isEmpty()) {
			// Key order is year, duration, subject, assessment, group, joined by underscores. For
			// example, year "X", duration "S1", subject 10, assessment "1" and group "2" give
			// "X_S1_10_1_2".
			StringBuffer avalKey = new StringBuffer(avaliacaoTurma
					.getCdLectivo());
			avalKey.append('_');
			avalKey.append(avaliacaoTurma.getCdDuracao());
			avalKey.append('_');
			avalKey.append(avaliacaoTurma.getCdDiscip());
			avalKey.append('_');
			avalKey.append(avaliacaoTurma.getCdAvalia());
			avalKey.append('_');
			avalKey.append(avaliacaoTurma.getCdGruAva());
			retValue = (AvaliacaoAlunoData) avaliacoesAluno
					.get(avalKey.toString());
			// A record found under the key is kept only if the row's class equals one of the
			// record's eight per-type class codes; otherwise the row is treated as having no
			// student record.
			if (retValue != null
					&& !avaliacaoTurma.getCdTurma().equals(
							retValue.getCdTurmaT())
					&& !avaliacaoTurma.getCdTurma().equals(
							retValue.getCdTurmaP())
					&& !avaliacaoTurma.getCdTurma().equals(
							retValue.getCdTurmaTP())
					&& !avaliacaoTurma.getCdTurma().equals(
							retValue.getCdTurmaL())
					&& !avaliacaoTurma.getCdTurma().equals(
							retValue.getCdTurmaE())
					&& !avaliacaoTurma.getCdTurma().equals(
							retValue.getCdTurmaO())
					&& !avaliacaoTurma.getCdTurma().equals(
							retValue.getCdTurmaC())
					&& !avaliacaoTurma.getCdTurma().equals(
							retValue.getCdTurmaS())) {
				retValue = null;
			}
		}
		return retValue;
	}

	/**
	 * Obtem a ultima avaliacao do aluno para o estado definido
	 */
	private AvaliacaoAlunoData findLastAlunoAvaliacao(final String cdStatus) {
		AvaliacaoAlunoData avaAluno = null;
		// Copies the map values into a list so the first one with the given status can be picked.
		// "First" follows the HashMap iteration order, not any date order.
		Object [] values = this.avaliacoesAluno.values().toArray();
		ArrayList < AvaliacaoAlunoData >  avaliacoes = new ArrayList <AvaliacaoAlunoData>();
		for(int i = 0 ; i < values.length; i++){
			avaliacoes.add((AvaliacaoAlunoData) values[i]);
		}
		avaAluno = (AvaliacaoAlunoData) CollectionUtil.filterFirst(avaliacoes, new util.Filter <AvaliacaoAlunoData>(){
			@Override
			public boolean accept(AvaliacaoAlunoData _objToCheck){
				return _objToCheck.getCdStatus().equals(cdStatus);
				
			}
		});
		
		return avaAluno;
	}

	/**
	 * Obtem o codigo do ano lectivo
	 * 
	 */
	public String getCdLectivo() {
		return cdLectivo;
	}

	/**
	 * Obtem o aluno a que foi requisitada a avaliacao de disciplina
	 * 
	 */
	public Long getCodAluno() {
		return codAluno;
	}

	/**
	 * Devolve o curso a que foi requisitada a avaliacao de disciplina
	 * 
	 */
	public Integer getCodCurso() {
		return codCurso;
	}

	/**
	 * Devolve a disciplina a que foi requisitada a avaliacao
	 * 
	 */
	public Long getCodDisciplina() {
		return codDisciplina;
	}

	/**
	 * Obtem o plano do curso
	 * 
	 */
	public Integer getCodPlano() {
		return codPlano;
	}

	/**
	 * Obtem o ramo do curso
	 * 
	 */
	public Integer getCodRamo() {
		return codRamo;
	}

	/**
	 * Devolve o c&oacute;digo de turma seleccionado
	 * 
	 */
	public String getCodTurma() {
		return codTurma;
	}

	/**
	 * Obtem o codigo do ano lectivo corrente
	 */
	private String getCurrrentAnoLectivo() throws Exception {
		// Uses the first current period returned. When there is none, it throws, and any
		// Throwable, including that one, is rethrown wrapped in a TaskException.
		String retValue = null;
		try {
			ArrayList<PeriodoData> periods = CSEFactoryHome.getFactory()
					.findCurrentPeriodoLectivo();
			if (periods.size() > 0) {
				PeriodoData period = (PeriodoData) periods.get(0);
				retValue = period.getCdLectivo();
			} else {
				throw new Exception("Ano lectivo nao encontrado.");
			}
		} catch (Throwable E) {
			throw new TaskException(E.getMessage(), E);
		}
		return retValue;
	}

	/**
	 * Retorna o texto a ser apresentado no topo da pagina
	 */
	private String getTopoPagina() {
		return topoPagina;
	}

	/**
	 * Inicialicizacao da task ListaAvaliacoesDisciplina
	 */
	public boolean init() {
		// Runs the parent initialisation first, then copies the context from the session. The
		// session values are cast directly, so a value of another type throws a
		// ClassCastException, which is caught below.
		boolean result = true;
		DIFSession objSession = this.getContext().getDIFSession();
		DIFRequest request = getContext().getDIFRequest();
		try {
			super.initInformacoes(true);
			setCodTurma(request.getStringAttribute("cdTurma"));
			setCodDisciplina((Long) objSession
					.getValue(AlratroNetSessionKeys.CD_DISCIP_CTX_DISCIP));
			setCodAluno((Long) objSession
					.getValue(AlratroNetSessionKeys.CD_ALUNO_CTX_DISCIP));
			setCodCurso((Integer) objSession
					.getValue(AlratroNetSessionKeys.CD_CURSO_CTX_DISCIP));
			setCodPlano((Integer) objSession
					.getValue(AlratroNetSessionKeys.CD_PLANO_CTX_DISCIP));
			setCodRamo((Integer) objSession
					.getValue(AlratroNetSessionKeys.CD_RAMO_CTX_DISCIP));
			setTopoPagina((String) objSession
					.getValue(AlratroNetSessionKeys.TOPO_PAGINA_CTX_DISCIP));
			this.grupo = (String)objSession
			.getValue(AlratroNetSessionKeys.GRUPO);
			setCdLectivo(request.getStringAttribute("cdLectivo"));
			// A request without cdLectivo falls back to the current academic year. If none is
			// found, init returns false.
			if (cdLectivo == null) {
				setCdLectivo(getCurrrentAnoLectivo());
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.getContext().getDIFTrace().doTrace(
					"...." + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()), 1);
			result = false;
		}
		return result;
	}

	/**
	 * Verifica se o utilizador &eacute; aluno
	 */
	private boolean isAluno() throws Exception {
		// True only when the student and course are both set and the user's "cd_curso" detail
		// equals the course code as text. For example, course 12 matches only the detail "12".
		DIFUser user = getContext().getDIFUser();
		return getCodAluno() != null && getCodCurso() != null
				&& getCodCurso().toString().equals(user.getUserDetail(
						"cd_curso"));
	}

	/**
	 * Executa a logica de negocio da task ListaAvaliacoesDisciplina
	 */
	public boolean run() {
		// Users whose session group is "S" are redirected to a fixed stage, application, provider,
		// media and service, and no page data is built.
		if(StringUtils.isNotBlank(grupo) && "S".equals(grupo)){
			DIFRedirection redirection = getContext().getDIFRequest()
			.getDefaultRedirector();
			redirection.setStage((short) 2);
			redirection.setApplication((short) 3);
			redirection.setProvider((short) 1);
			redirection.setMedia((short) 1);
			redirection.setService("118");
			getContext().getDIFRequest().setRedirection(redirection);
			return true;
		}
		try {
			super.executeInformacoes();

			Document dom = this.getContext().getXMLDocument();
			Element root = dom.getDocumentElement();
			boolean isAluno = isAluno();
			Element turmas;
			AlunosId alunosId;
			AlunosComPermissoesVisualizarNotas visualizarNotas;
			
			// Order matters here. The class element is built before any grades, and its selected
			// class becomes codTurma, which the grade query and the table both use.
			buildAnosLectivos();
			turmas = buildTurmasElement(dom, "Turmas");
			setCodTurma(turmas.getAttribute("turmaSeleccionada"));
			
			if (isAluno) {
				// Looks up whether this student may see grades at all. If not, the map stays empty
				// and the grade columns are omitted.
				alunosId = new AlunosId(new Long(getCodCurso()
						.intValue()), new Long(getCodAluno().longValue()));
				visualizarNotas = (AlunosComPermissoesVisualizarNotas) CSERules
						.getInstance(new ALRATRODirectoryImpl(null)).getAlunoComPermissoesVisualizarNotas(alunosId,
								"codeCurso", "codeAluno").getResult();

				if (visualizarNotas.getMostraNota()) {
					// The plan and branch are converted with toString, so a null plan or branch
					// throws, and run returns false.
					avaliacoesAluno = CSEFactoryHome.getFactory()
							.getAvaliacoesAlunoByDiscipTurma(
									getCodCurso().toString(),
									getCodPlano().toString(),
									getCodRamo().toString(),
									getCodAluno().toString(), getCodTurma(),
									getCodDisciplina().toString(),
									getCdLectivo(), false);
					
					// Mostrar/Nao mostrar notas nao validadas
					CSEFactory fact = CSEFactoryHome.getFactory();
					// Configuration value that decides whether unvalidated grades are hidden.
					String mostraNotaNaoValida = fact.getMostraNotaNaoValidada().getMostraNotaNaoValdList();
					Iterator<Map.Entry<String, AvaliacaoAlunoData>> iter = avaliacoesAluno.entrySet().iterator();
					while (iter.hasNext()) {
					    Map.Entry<String, AvaliacaoAlunoData> entry = iter.next();
					    // A record stays if the setting is "S" and the record is validated "S", if
					    // the setting is "N", or if the record has no grade. For example, setting
					    // "S", validated "N" and grade "14" give false, and the record is removed
					    // through the iterator.
					    visualizarNotas = new AlunosComPermissoesVisualizarNotas(
								getCodCurso().toString(),
								getCodAluno().toString(),
								(("S".equals(mostraNotaNaoValida) && "S".equals(entry.getValue().getValidada())) 
										|| "N".equals(mostraNotaNaoValida)
										|| "".equals(entry.getValue().getNrAvalia())
										|| entry.getValue().getNrAvalia() == null));
					    if(!visualizarNotas.getMostraNota()){
					    	iter.remove();
					    }
					}
				} else {
					avaliacoesAluno = new HashMap<String, AvaliacaoAlunoData>();
				}
				// Appended only for students, after filtering, so the final result is chosen from
				// visible records only.
				root.appendChild(buildAlunoAvaliacaoFinalElement(dom,
						"AvaliacaoFinal"));
			}			
			root.appendChild(turmas);
			buildAvaliacoesTable(dom, "ListaAvaliacoesDisciplina", isAluno);			
			writeTaskAttributes(dom);
			createAttributesXML();
			// Records in the session which view the subject page context should return to.
			getContext().getDIFSession().putValue(
					AlratroNetSessionKeys.PAG_DISCIP_CTX_REDIRECT, "mapaAvalDiscip");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			this.getContext().getDIFTrace().doTrace(
					"...." + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()), 1);
			return false;
		}
	}

	/**
	 * Define o c&oacute;digo do ano lectivo
	 * 
	 */
	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	/**
	 * Define o aluno a que foi requisitada a avaliacao de disciplina
	 * 
	 */
	public void setCodAluno(Long codAluno) {
		try {
			// Unboxing a null argument throws a NullPointerException, which is caught, so the
			// field simply becomes null.
			this.codAluno = codAluno.longValue();
		} catch (Exception e) {
			this.codAluno = null;
		}
	}

	/**
	 * Define o curso a que foi requisitada aa avaliacao de disciplina
	 * 
	 */
	public void setCodCurso(Integer integer) {
		try {
			// As in setCodAluno, a null argument leaves the course code null instead of failing.
			this.codCurso = integer.intValue();
		} catch (Exception e) {
			this.codCurso = null;
		}
	}

	/**
	 * Defines the cod disciplina
	 * 
	 */
	public void setCodDisciplina(Long disciplina) {
		this.codDisciplina = disciplina;
	}

	/**
	 * Define o plano do curso
	 * 
	 */
	public void setCodPlano(Integer codPlano) {
		this.codPlano = codPlano;
	}

	/**
	 * Define o ramo de curso
	 * 
	 */
	public void setCodRamo(Integer codRamo) {
		this.codRamo = codRamo;
	}

	/**
	 * Define o c&oacute;digo de turma
	 * 
	 */
	public void setCodTurma(String codTurma) {
		this.codTurma = codTurma;
	}

	/**
	 * Define o texto a ser apresentado no topo da pagina
	 */
	private void setTopoPagina(String topoPagina) {
		this.topoPagina = topoPagina;
	}

	/**
	 * validacao do contexto da aplicacao da classe
	 */
	@Override
	public void validator() throws TaskException {
		// Runs both parent validations before requiring a subject code, which the table query and
		// the XML writers all convert with toString.
		super.validateInformacoes();
		super.validator();
		if (getCodDisciplina() == null) {
			throw new TaskException("....Undetermined cdDiscip",
					new NullPointerException());
		}
	}

	/**
	 * Escreve XML com as propriedades que sobrevivem a questoes de redireccao
	 */
	private void writeTaskAttributes(Document dom) {
		Element root = dom.getDocumentElement();
		// The element name "TaskAtributes" differs from the "TaskAttributes" element that
		// createAttributesXML writes, and both are appended to the root.
		Element rootElement = dom.createElement("TaskAtributes");
		root.appendChild(rootElement);
		rootElement.setAttribute("cdDiscip", getCodDisciplina().toString());
	}
}
