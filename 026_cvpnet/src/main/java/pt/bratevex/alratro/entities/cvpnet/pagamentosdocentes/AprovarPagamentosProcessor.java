/*
 * Approves each PagamentoDocente that a list-processing run hands over, and reports progress after
 * each record. processAllRecords passes every record to processRecord. processRecord calls
 * CVPFlow.aprovaPagamento, adds one to atualizadas and notifies the worker with atualizadas out of
 * total.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes;

import java.util.List;

import pt.bratevex.dif.model.dataset.IListProcessor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.web_cvp.Lote;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;
import pt.bratevex.alratro.model.rules.cvp.CVPFlow;

public class AprovarPagamentosProcessor implements IListProcessor<PagamentoDocente> {

	/**
	 * Count of processed records, seeded by the constructor; it must not be null, because
	 * processRecord increments it.
	 */
	private Integer atualizadas;

	private Lote lote;

	private ISIGESInstance alratro;

	/**
	 * Expected number of records, narrowed to int when progress is reported.
	 */
	private Long total;

	private GenericServerProcessWorker worker;

	public AprovarPagamentosProcessor(ISIGESInstance alratro,
			GenericServerProcessWorker worker, Long total, Integer atualizadas) {
		this.alratro = alratro;
		this.atualizadas = atualizadas;
		this.total = total;
		this.worker = worker;
	}

	public Integer getAtualizadas() {
		return atualizadas;
	}

	public void setAtualizadas(Integer atualizadas) {
		this.atualizadas = atualizadas;
	}

	/**
	 * Page size used when records are fetched for this processor.
	 */
	public Integer getFetchPageSize() {
		return 50;
	}

	public Lote getLote() {
		return lote;
	}

	public void setLote(Lote lote) {
		this.lote = lote;
	}

	public ISIGESInstance getAlratro() {
		return alratro;
	}

	public void setAlratro(ISIGESInstance alratro) {
		this.alratro = alratro;
	}

	public Long getTotal() {
		return total;
	}

	public void setTotal(Long total) {
		this.total = total;
	}

	public GenericServerProcessWorker getWorker() {
		return worker;
	}

	public void setWorker(GenericServerProcessWorker worker) {
		this.worker = worker;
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
		// Records must be PagamentoDocente; any other type fails the cast with a
		// ClassCastException.
		PagamentoDocente pagamentoDocente = (PagamentoDocente) record;
		CVPFlow.getInstance(alratro).aprovaPagamento(pagamentoDocente);
		atualizadas++;
		// Reports the running count against total, e.g. 50 of 120 after the first page of 50.
		worker.notify("Executing...", atualizadas, total.intValue());
	}
}
