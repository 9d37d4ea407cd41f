/*
 * Emails each teacher in a batch a generated notification PDF and collects one aggregate result
 * for the whole run. For each LoteDocente record the PDF is built first. On success, the teacher
 * is mailed if consent yields an address and the teacher's payments move to notified; without an
 * address, the teacher is recorded as lacking an email. A failed PDF adds a line to the aggregate
 * observations. Every record, whatever the outcome, gets an observation text and advances the
 * progress count sent to the worker.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.IListProcessor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.mail.MailAction;
import pt.bratevex.dif.utils.mail.MailType;
import pt.bratevex.alratro.entities.mail.BulkMailPersistentPool;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.web_cvp.LoteDocente;
import pt.bratevex.alratro.model.rules.cvp.CVPFlow;
import pt.bratevex.alratro.model.rules.cvp.CVPRules;
import pt.bratevex.alratro.model.rules.cvp.config.CVPConfiguration;
import pt.bratevex.alratro.rgpd.ConsentsALRATRO;
import pt.bratevex.utils.common.StringUtils;

public class NotificarDocentesProcessors implements IListProcessor<LoteDocente> {

	/**
	 * Single result shared by all records of the run, read afterwards through
	 * getResultadoProcessamento.
	 */
	ResultadoProcessamentoLoteDocente resultadoProcessamento = new ResultadoProcessamentoLoteDocente();
	Map<String, String> stageMessages;
	private Integer atualizadas = 0;
	private String codeLectivo;
	private ISIGESInstance alratro;
	private Long total = Long.valueOf(0);

	private GenericServerProcessWorker worker;






	public NotificarDocentesProcessors(ISIGESInstance alratro, GenericServerProcessWorker worker, Long total,
			String codeLectivo, Map<String, String> stageMessages) {
		this.alratro = alratro;
		this.codeLectivo = codeLectivo;
		this.total = total;
		this.worker = worker;
		this.stageMessages = stageMessages;
		// The number of teachers to notify is fixed from the constructor's total. A later setTotal
		// changes only the progress denominator.
		resultadoProcessamento.setTotalDocentesNotificar(total.intValue());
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

	public ResultadoProcessamentoLoteDocente getResultadoProcessamento() {
		return resultadoProcessamento;
	}

	public void setResultadoProcessamento(ResultadoProcessamentoLoteDocente resultadoProcessamento) {
		this.resultadoProcessamento = resultadoProcessamento;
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
		LoteDocente loteDocente = (LoteDocente) record;

		RuleResult<DocumentRepositoryEntry> result = CVPRules.getInstance(this.alratro).getNotificacaoDocentePDF(this.codeLectivo, loteDocente);

		// A failed PDF skips both the mail and the state change for this teacher.
		if (result.isSuccess()) {
			Funcionarios funcionario = loteDocente.getFuncionarios();
			String email = ConsentsALRATRO.getAllowedEmailForIndividuo(funcionario.getIndividuo());
			// The address comes only from the consent check and is empty when none is allowed.
			if (StringUtils.isNotEmpty(email)) {
				MailAction mail = new MailAction();
				mail.setSubject(CVPConfiguration.getInstance().getSubjectNotificacaoDocente());
				mail.setAddressTo(email);
				mail.setBody(CVPConfiguration.getInstance().getMessageNotificacaoDocente());
				mail.setType(MailType.HTML);
				ArrayList<DocumentRepositoryEntry> mailDocuments = new ArrayList<DocumentRepositoryEntry>();
				mailDocuments.add(result.getResult());
				mail.setDocumentRepositoryEntries(mailDocuments);
				// The mail is queued in the bulk pool rather than sent here.
				BulkMailPersistentPool.getPool().addAction(mail);
				resultadoProcessamento.incrementaDocentesNotificados();
				resultadoProcessamento.addDocenteNotificado(funcionario.getIndividuo().getNome() + " (" +
						funcionario.getCodeFuncionario() + ")");
				// Only a teacher whose mail was queued moves to notified; a teacher without an
				// email is not moved.
				CVPFlow.getInstance(alratro).colocaPagamentosDocenteEmDocenteNotificado(loteDocente);
				loteDocente.setObservacoes(stageMessages.get("docenteNotificado"));
			} else {
				loteDocente.setObservacoes(stageMessages.get("naoFoiPossivelNotificarDocenteSemEmail"));
				resultadoProcessamento.incrementaDocentesSemEmail();
				resultadoProcessamento.addDocenteSemEmail(funcionario.getIndividuo().getNome() + " (" +
						funcionario.getCodeFuncionario() + ")");
			}
		} else {
			String docente = loteDocente.getFuncionarios().getIndividuo().getNome() + " (" +
					loteDocente.getFuncionarios().getCodeFuncionario() + ")";
			loteDocente.setObservacoes("Não foi possível gerar a notificação do docente");
			String obs = resultadoProcessamento.getObservacoes();
			// Failure lines are joined with a break tag. For example, a first failure for A (1)
			// sets one line, and a later failure for B (2) appends a break and then the line for B
			// (2).
			resultadoProcessamento.setObservacoes((obs == null ? "" : obs + "<br />")
					+ "Não foi possível gerar a notificação do docente " + docente);
		}

		Integer atualizadas = this.atualizadas;
		this.atualizadas = Integer.valueOf(this.atualizadas.intValue() + 1);
		// Progress is reported after each record against total, whatever the outcome.
		this.worker.notify("Executing...", this.atualizadas, Integer.valueOf(this.total.intValue()));
	}





	/**
	 * Aggregate outcome for the run. The name lists hold name (code) labels, and the counters are
	 * incremented separately.
	 */
	public class ResultadoProcessamentoLoteDocente {

		private List<String> docentesNotificados = new ArrayList<String>();
		private List<String> docentesSemEmail = new ArrayList<String>();
		private Long numeroDocentesNotificados = 0l;
		private Long numeroDocentesSemEmail = 0l;
		private String observacoes;
		private Integer totalDocentesNotificar = 0;

		/**
		 * A duplicate label is listed only once, but incrementaDocentesNotificados still counts
		 * each queued mail.
		 */
		public void addDocenteNotificado(String docentesNotificados) {
			if (!this.docentesNotificados.contains(docentesNotificados)) {
				this.docentesNotificados.add(docentesNotificados);
			}
		}

		public void addDocenteSemEmail(String docente) {
			docentesSemEmail.add(docente);
		}

		public List<String> getDocentesNotificados() {
			return docentesNotificados;
		}

		public List<String> getDocentesSemEmail() {
			return docentesSemEmail;
		}

		public Long getNumeroDocentesNotificados() {
			return numeroDocentesNotificados;
		}

		public Long getNumeroDocentesSemEmail() {
			return numeroDocentesSemEmail;
		}

		public String getObservacoes() {
			return observacoes;
		}

		public void setObservacoes(String observacoes) {
			this.observacoes = observacoes;
		}

		public Integer getTotalDocentesNotificar() {
			return totalDocentesNotificar;
		}

		public void setTotalDocentesNotificar(Integer totalDocentesNotificar) {
			this.totalDocentesNotificar = totalDocentesNotificar;
		}

		public void incrementaDocentesNotificados() {
			numeroDocentesNotificados++;
		}

		public void incrementaDocentesSemEmail() {
			numeroDocentesSemEmail++;
		}

	}



}
