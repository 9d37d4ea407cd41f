/*
 * Computes a candidate count for each application row in a grid. prepareData must run first on the
 * page's results: it loads every candidate whose application id is among the rows' ids into a map
 * from application id to candidate ids. getValue then answers "totalCandidatos" with the size of
 * that row's list.
 */
package pt.bratevex.alratro.entities.css.candidaturas.calcfields;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.Candidatura;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class CandidaturaCalcField extends AbstractCalcField {
	
	private static final String ZERO = "0";
	
	protected Map<Long, List<Long>> candidatosPorCandidatura;
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		Candidatura candidatura = (Candidatura) record;
		
		// Any other calculated field id gets null.
		if (calcFieldID.equals("totalCandidatos")) {
			if (candidatosPorCandidatura.containsKey(candidatura.getId())) {
				int count = candidatosPorCandidatura.get(candidatura.getId()).size();
				return String.valueOf(count);
			} else {
				// An application with no loaded candidates shows "0".
				return CandidaturaCalcField.ZERO;
			}
		}
		
		return null;
	}
	
	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		// The "id" values of all result rows, joined with commas, become the IN list of the query.
		String nodeIDs = CollectionUtils.listToCommaSeparatedString(results, "id");
		
		// load candidatos
		this.candidatosPorCandidatura = new HashMap<Long, List<Long>>();
		try {
			Query<Candidatos> query = Candidatos.getDataSetInstance().query();
			query.in(Candidatos.FK().candidatura().ID(), nodeIDs);
			for (Candidatos candidato: query.asList()) {
				if (candidatosPorCandidatura.containsKey(candidato.getCandidaturaId())) {
					List<Long> aux = candidatosPorCandidatura.get(candidato.getCandidaturaId());
					aux.add(candidato.getIdCandidato());
				} else {
					// singletonList alone is immutable, so it is copied into an ArrayList so that
					// later candidates can be added to it.
					candidatosPorCandidatura.put(candidato.getCandidaturaId(), new ArrayList<Long>(Collections.singletonList(candidato.getIdCandidato())));
				}
			}
		} catch (DataSetException e) {
			// If the query fails, the map stays empty and every row reads "0".
			e.printStackTrace();
		}
	}

}
