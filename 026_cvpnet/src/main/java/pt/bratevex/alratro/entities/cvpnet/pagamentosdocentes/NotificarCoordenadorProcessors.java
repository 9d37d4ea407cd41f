/*
 * Sends each course's validation map to its coordinators while a list of payment detail records is
 * walked, and builds an HTML report of the outcome. Each record is cast to
 * DetalhePagamentoDocente, its batch-course row is looked up, and that row's PDF is generated.
 * Notification happens only on the first record seen for a course, which is tracked in a map keyed
 * by course code. Mails are queued in the bulk pool, the course's payments move to awaiting
 * approval, and the summary is appended to resultado and stored on the batch-course row. After
 * every record the worker gets a progress update against total.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.IListProcessor;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.mail.MailAction;
import pt.bratevex.dif.utils.mail.MailType;
import pt.bratevex.alratro.entities.mail.BulkMailPersistentPool;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.web_cvp.DetalhePagamentoDocente;
import pt.bratevex.alratro.model.data.web_cvp.LoteCurso;
import pt.bratevex.alratro.model.rules.cvp.CVPFlow;
import pt.bratevex.alratro.model.rules.cvp.CVPRules;
import pt.bratevex.alratro.model.rules.cvp.config.CVPConfiguration;
import pt.bratevex.alratro.rgpd.ConsentsALRATRO;
import pt.bratevex.utils.common.StringUtils;

public class NotificarCoordenadorProcessors implements IListProcessor<LoteCurso> {

	/**
	 * HTML report across all courses, one block per notified course, read by callers through
	 * getResultado.
	 */
	public StringBuffer resultado = new StringBuffer("");

	Map<String, String> stageMessages;

	/**
	 * Count of records handled so far, including repeat records of an already handled course.
	 */
	private Integer atualizadas = 0;
	private String codeLectivo;
	/**
	 * Per-course outcome keyed by course code; the presence of a key marks that course as handled.
	 */
	private HashMap<String, ResultadoProcessamentoLoteCurso> resultadoProcessamentoCursos = new HashMap<>();
	private ISIGESInstance alratro;
	private Long total = Long.valueOf(0);
	private GenericServerProcessWorker worker;

	public NotificarCoordenadorProcessors(ISIGESInstance alratro, GenericServerProcessWorker worker, Long total,
			String codeLectivo, Map<String, String> stageMessages) {
		this.alratro = alratro;
		this.codeLectivo = codeLectivo;
		this.total = total;
		this.worker = worker;
		this.stageMessages = stageMessages;
	}

	public Integer getAtualizadas() {
		return this.atualizadas;
	}

	public void setAtualizadas(Integer atualizadas) {
		this.atualizadas = atualizadas;
	}

	/**
	 * Records are fetched in pages of 50.
	 */
	public Integer getFetchPageSize() {
		return Integer.valueOf(50);
	}

	public StringBuffer getResultado() {
		return this.resultado;
	}

	public HashMap<String, ResultadoProcessamentoLoteCurso> getResultadoProcessamentoCursos() {
		return this.resultadoProcessamentoCursos;
	}

	public void setResultadoProcessamentoCursos(HashMap<String, ResultadoProcessamentoLoteCurso> resultadoProcessamentoCursos) {
		this.resultadoProcessamentoCursos = resultadoProcessamentoCursos;
	}

	public Long getTotal() {
		return this.total;
	}

	public void setTotal(Long total) {
		this.total = total;
	}

	public boolean needsToConvertBeansToObjectArray() {
		return false;
	}

	public void processAllRecords(List<?> records) throws Exception {
		for (Object rec : records) {
			processRecord(rec);
		}

	}

	public void processRecord(Object record) throws Exception {
		DetalhePagamentoDocente detalhePagDoc = (DetalhePagamentoDocente) record;

		Query<LoteCurso> queryLoteCurso = this.alratro.getWEB_CVP().getLoteCursoDataSet().query();

		// Selects the batch-course row by this detail's batch id and course code.
		queryLoteCurso.equals(LoteCurso.FK().lote().ID(), detalhePagDoc.getPagamentoDocente().getLote().getId().toString());
		queryLoteCurso.equals(LoteCurso.FK().cursos().CODECURSO(), detalhePagDoc.getCursos().getCodeCurso().toString());

		LoteCurso loteCurso = queryLoteCurso.singleValue();

		RuleResult<DocumentRepositoryEntry> result = CVPRules.getInstance(this.alratro).getMapaValidacaoCursoPDF(this.codeLectivo,
				loteCurso);

		// Only the first record of a course creates its entry. Later records reuse that entry and
		// only refresh the description and progress.
		boolean cursoJaProcessado = this.resultadoProcessamentoCursos
				.containsKey(detalhePagDoc.getCursos().getCodeCurso().toString());
		if (!cursoJaProcessado) {
			this.resultadoProcessamentoCursos.put(detalhePagDoc.getCursos().getCodeCurso().toString(),
					new ResultadoProcessamentoLoteCurso());
		}

		ResultadoProcessamentoLoteCurso resultadoProcessamentos = this.resultadoProcessamentoCursos
				.get(detalhePagDoc.getCursos().getCodeCurso().toString());
		resultadoProcessamentos
				.setDescricaoCurso(detalhePagDoc.getCursos().getNameCurso() + " (" + detalhePagDoc.getCursos().getCodeCurso() + ")");

		// Mails go out only on the first record of a course, and only if its PDF was built. If
		// that PDF fails, the course still stays in the map, so later records of the same course
		// do not retry. For example, records for courses X, X, Y notify X once and Y once, and
		// atualizadas ends at 3.
		if (!cursoJaProcessado && result.isSuccess()) {

			Query<Funcionarios> coordenadoresNotificarQuery = CVPRules.getInstance(this.alratro)
					.getCoordenadoresCursoQuery(this.codeLectivo, detalhePagDoc.getCursos().getCodeCurso()).getResult();

			List<Funcionarios> coordenadores = coordenadoresNotificarQuery.asList();
			// The total counts every coordinator found, whether or not they have a usable email.
			resultadoProcessamentos.setTotalCoordenadoresCurso(Integer.valueOf(coordenadores.size()));

			for (Funcionarios funcionario : coordenadores) {
				// An address comes only from the consent check. An empty result puts the
				// coordinator on the no-email list instead.
				String email = ConsentsALRATRO.getAllowedEmailForIndividuo(funcionario.getIndividuo());
				if (StringUtils.isNotEmpty(email)) {
					MailAction mail = new MailAction();
					// In both the subject and body templates, {codeCurso} is replaced by the
					// description, which has the form name (code).
					mail.setSubject(CVPConfiguration.getInstance().getSubjectNotificacaoMapaValidacaoCurso()
							.replace("{codeCurso}", resultadoProcessamentos.getDescricaoCurso()));
					mail.setAddressTo(email);
					mail.setBody(CVPConfiguration.getInstance().getMessageNotificacaoMapaValidacaoCurso()
							.replace("{codeCurso}", resultadoProcessamentos.getDescricaoCurso()));
					mail.setType(MailType.HTML);
					ArrayList<DocumentRepositoryEntry> mailDocuments = new ArrayList<DocumentRepositoryEntry>();
					// Every coordinator's mail carries the same generated PDF.
					mailDocuments.add(result.getResult());
					mail.setDocumentRepositoryEntries(mailDocuments);

					// The mail is queued in the bulk pool rather than sent here.
					BulkMailPersistentPool.getPool().addAction(mail);
					resultadoProcessamentos.incrementaCoordenadoresNotificados();
					resultadoProcessamentos.addCoordenadorNotificado(funcionario.getIndividuo().getNome() + " (" +
							funcionario.getCodeFuncionario() + ")");
				} else {
					resultadoProcessamentos.incrementaCoordenadoresSemEmail();
					resultadoProcessamentos.addCoordenadorSemEmail(funcionario.getIndividuo().getNome() + " (" +
							funcionario.getCodeFuncionario() + ")");
				}

			}

			// Runs once per handled course, even when the course has no coordinator or none had an
			// email.
			CVPFlow.getInstance(this.alratro).colocaPagamentosCursoPorAprovar(loteCurso);

			StringBuffer str = new StringBuffer("");

			str.append("<b>" + resultadoProcessamentos.getDescricaoCurso() + " </b>:<br /> ");

			// No coordinators gives a single message line. Otherwise the notified and no-email
			// groups each get a heading and a name list, and each heading appears only if its list
			// is non-empty.
			if (resultadoProcessamentos.getTotalCoordenadoresCurso().intValue() == 0) {
				str.append("&nbsp;&nbsp;" + this.stageMessages.get("cursoSemCoordenador"));
			} else {
				if (!resultadoProcessamentos.getCoordenadoresNotificados().isEmpty()) {
					str.append("&nbsp;&nbsp;" + this.stageMessages.get("foramNotificados") + " " +
							resultadoProcessamentos.getNumeroCoordenadoresNotificados() + " " +
							this.stageMessages.get("coordenadoresDeUmTotal") + " " +
							resultadoProcessamentos.getTotalCoordenadoresCurso() + ": <br /> ");
				}
				for (String coordenador : resultadoProcessamentos.getCoordenadoresNotificados()) {
					str.append("&nbsp;&nbsp;&nbsp;- " + coordenador + "<br />");
				}

				if (!resultadoProcessamentos.getCoordenadoresSemEmail().isEmpty()) {
					str.append("&nbsp;&nbsp;" + this.stageMessages.get("foramEncontrados") + " " +
							resultadoProcessamentos.getNumeroCoordenadoresSemEmail() + " " +
							this.stageMessages.get("coordenadoresSemEmail") + " :<br />");
				}
				for (String coordenador : resultadoProcessamentos.getCoordenadoresSemEmail()) {
					str.append("&nbsp;&nbsp;&nbsp;- " + coordenador + "<br />");
				}

			}

			// Two breaks separate this course's block from the previous one.
			this.resultado.append("<br /><br />");
			this.resultado.append(str);

			// The same HTML is kept on the per-course result and on the batch-course row.
			resultadoProcessamentos.setObservacoes(str.toString());
			loteCurso.setObservacoes(str.toString());

		}

		Integer atualizadas = this.atualizadas;
		this.atualizadas = Integer.valueOf(this.atualizadas.intValue() + 1);
		// Progress is reported after every record against total.
		this.worker.notify("Executing...", this.atualizadas, Integer.valueOf(this.total.intValue()));
	}




	/**
	 * Outcome for one course. The lists hold name (code) labels, and the counters track them
	 * separately.
	 */
	public class ResultadoProcessamentoLoteCurso {

		private List<String> coordenadoresNotificados = new ArrayList<String>();
		private List<String> coordenadoresSemEmail = new ArrayList<String>();
		private String descricaoCurso;
		private Long numeroCoordenadoresNotificados = 0l;
		private Long numeroCoordenadoresSemEmail = 0l;
		private String observacoes;
		private Integer totalCoordenadoresCurso = 0;

		/**
		 * Skips a label that is already listed. incrementaCoordenadoresNotificados still counts
		 * every queued mail, so the counter can exceed the list size when two coordinators share a
		 * label.
		 */
		public void addCoordenadorNotificado(String coordenadorNotificado) {
			if (!coordenadoresNotificados.contains(coordenadorNotificado)) {
				coordenadoresNotificados.add(coordenadorNotificado);
			}
		}

		/**
		 * Unlike the notified list, duplicates are kept here.
		 */
		public void addCoordenadorSemEmail(String coordenador) {
			coordenadoresSemEmail.add(coordenador);
		}

		public List<String> getCoordenadoresNotificados() {
			return coordenadoresNotificados;
		}

		public List<String> getCoordenadoresSemEmail() {
			return coordenadoresSemEmail;
		}

		public String getDescricaoCurso() {
			return descricaoCurso;
		}

		public void setDescricaoCurso(String descricaoCurso) {
			this.descricaoCurso = descricaoCurso;
		}

		public Long getNumeroCoordenadoresNotificados() {
			return numeroCoordenadoresNotificados;
		}

		public void setNumeroCoordenadoresNotificados(Long numeroCoordenadoresNotificados) {
			this.numeroCoordenadoresNotificados = numeroCoordenadoresNotificados;
		}

		public Long getNumeroCoordenadoresSemEmail() {
			return numeroCoordenadoresSemEmail;
		}

		public void setNumeroCoordenadoresSemEmail(Long numeroCoordenadoresSemEmail) {
			this.numeroCoordenadoresSemEmail = numeroCoordenadoresSemEmail;
		}

		public String getObservacoes() {
			return observacoes;
		}

		public void setObservacoes(String observacoes) {
			this.observacoes = observacoes;
		}

		public Integer getTotalCoordenadoresCurso() {
			return totalCoordenadoresCurso;
		}

		public void setTotalCoordenadoresCurso(Integer totalCoordenadoresCurso) {
			this.totalCoordenadoresCurso = totalCoordenadoresCurso;
		}

		public void incrementaCoordenadoresNotificados() {
			numeroCoordenadoresNotificados++;
		}

		public void incrementaCoordenadoresSemEmail() {
			numeroCoordenadoresSemEmail++;
		}

	}

}
