/*
 * Holds the progress and results of a spreadsheet grade import, shared between the job that fills
 * it and the caller that reads it. Besides the inherited progress fields it carries a general
 * failure message, the success messages and the per-row error messages.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.batchprocess;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;

public class ProcessaExcelImportaNotas extends ServerProcessResult {

	private String erroProcessamento;
	private List<String> listaAlunosImportadosSucesso = new ArrayList<String>();
	private List<String> listaErros = new ArrayList<String>();

	/**
	 * Records the start time and sets the total to 1 until the import job replaces it with the
	 * number of accepted rows.
	 */
	public ProcessaExcelImportaNotas() {
		super();
		Calendar now = Calendar.getInstance();
		this.setStartDate(now.getTime());
		this.setCurrentCount(0);
		this.setTotalCount(1);
		this.setCurrentActionDescription("A inicializar...");
	}

	public String getErroProcessamento() {
		return erroProcessamento;
	}

	public void setErroProcessamento(String erroProcessamento) {
		this.erroProcessamento = erroProcessamento;
	}

	

	public List<String> getListaAlunosImportadosSucesso() {
		return listaAlunosImportadosSucesso;
	}

	public List<String> getListaErros() {
		return listaErros;
	}

	public void setListaErros(List<String> listaErros) {
		this.listaErros = listaErros;
	}

}
