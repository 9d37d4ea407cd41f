/*
 * Renders a grid column with an icon showing whether each PagamentoDocente has a summary in the
 * required state. prepareData runs once per batch of results: it collects one summary code per
 * payment, runs a single query for the matching summaries, and fills the sumarios map with a flag
 * per payment id. getValue then only looks up that map, so prepareData must run for a batch before
 * its rows are rendered.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.SumariosAulas;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoAula;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;
import pt.bratevex.alratro.model.rules.smd.util.SMDConstants;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class PagamentoSumarioCalcField extends AbstractCalcField {
	
	Map<String,String> messages;
	ISIGESInstance alratroService;
	/**
	 * Flag per payment id, filled by prepareData and read by getValue; entries persist across
	 * batches.
	 */
	private HashMap<Long, Boolean> sumarios = new HashMap<Long, Boolean>();

	public PagamentoSumarioCalcField(Map<String, String> messages, ISIGESInstance alratroService) {
		this.messages = messages;
		this.alratroService = alratroService;
	}
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		PagamentoDocente pagDoc = (PagamentoDocente) record;
		String result = "";
		
		// Unboxes the flag stored for this payment id by prepareData.
		if (sumarios.get(pagDoc.getId()))
			result = "<img width=\"16px\" alt=\"" + messages.get("comSumario") + "\"  title=\"" + messages.get("comSumario") + "\" src=\"img/positive.png\"/>";
		else
			result = "<img width=\"16px\" alt=\"" + messages.get("semSumario") + "\"  title=\"" + messages.get("semSumario") + "\" src=\"img/popup_warning.png\"/>";
		
			
		return result;
	}
	
	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		Map<Long, Long> sumariosPorPagamento = new HashMap<Long, Long>();
		List<Long> ids = new ArrayList<Long>();
		
		for (IBeanAttributes bean : results) {
			PagamentoDocente pagDoc = (PagamentoDocente) bean;

			// Only the first PagamentoAula of each payment supplies its summary code, so every
			// payment needs at least one lesson payment.
			ids.add(((PagamentoAula) pagDoc.getPagamentoAulas().iterator().next()).getCodeSumario());
			sumariosPorPagamento.put(((PagamentoAula) pagDoc.getPagamentoAulas().iterator().next()).getCodeSumario(), pagDoc.getId());
			// Every payment starts as lacking a summary; only the query below can set it true.
			sumarios.put(pagDoc.getId(), false);
		}
		
		if (ids.size() > 0) {
			try {
				Query<SumariosAulas> query = alratroService.getCSD().getSumariosAulasDataSet().query();
				query.in("codeSumario", CollectionUtils.listToCommaSeparatedString(ids));
				// Keeps only summaries whose status code equals
				// SMDConstants.STATUS_SUMARIO_LANCADO, so summaries in any other state still leave
				// the warning icon.
				query.equals(SumariosAulas.FK().tableStasumarios().CODESTASUM(), SMDConstants.STATUS_SUMARIO_LANCADO.toString());
				
				for (SumariosAulas sumario : query.asList()) {
					// Maps the summary code back to its payment id and marks that payment as
					// having a summary.
					sumarios.put(sumariosPorPagamento.get(sumario.getCodeSumario()), true);
				}
				
			} catch (DataSetException e) {
				// On a query failure the flags set above stay false, so every row in the batch
				// shows the warning icon.
				e.printStackTrace();
			}
		}
		
		super.prepareData(results);
	}
}
