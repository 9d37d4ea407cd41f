/*
 * Grid column that draws an HTML progress bar of filled versus total items for each set. Per-set
 * totals are fetched from conjuntosFlow's rules on first use and kept in this instance. The map is
 * keyed by the version id as a string, and later rows and isConjuntoCompleto read the same map.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields;

import java.util.Map;

import org.w3c.dom.events.EventException;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd;
import pt.bratevex.alratro.model.rules.csd.conjuntos.ConjuntosFlow;

public class ProgressoConjuntoCalcField
		extends AbstractCalcField {
	
	ConjuntosFlow conjuntosFlow;
	
	private Map<String, GenericBeanAttributes> totaisPorConjunto = null;

	public ProgressoConjuntoCalcField(ConjuntosFlow conjuntosFlow) throws DataSetException, EventException {
		this.conjuntosFlow = conjuntosFlow;
	}

	@Override
	public String getOrderByField() {
		return null;
	}
	
	private Map<String, GenericBeanAttributes> getTotaisPorConjunto() throws DataSetException, MissingContextException, RuleGroupException, TooManyContextParamsException{
		
		// Loads the map at most once per instance unless the rules return null, in which case it
		// is fetched again on the next call.
		if (totaisPorConjunto == null) {
			totaisPorConjunto = conjuntosFlow.getConjuntosRules().getTotaisUSDPorConjunto();
		}

		return totaisPorConjunto;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		ConjuntoDsd registo = (ConjuntoDsd) record;
		String result = "-";
		

		try {
			
			// The key is the version id turned into a string, so id 15 looks up "15".
			GenericBeanAttributes totals = getTotaisPorConjunto().get(registo.getVersaoConjuntoDsd().getId() + "");
			
			if (totals != null) {
				// For PREENCHIDOS 3 and TOTAL 5 this renders <progress value="3" max="5">; a set
				// without totals keeps '-'.
				result = "<progress class=\"width100\" value=\""+totals.getAttributeAsString("PREENCHIDOS")+"\" max=\""+totals.getAttributeAsString("TOTAL")+"\"></progress>";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	
	protected boolean isConjuntoCompleto(Long versionId) throws MissingContextException, TooManyContextParamsException, DataSetException, RuleGroupException {
		GenericBeanAttributes totals = getTotaisPorConjunto().get(versionId + "");
		// A set counts as complete when it has no totals, or when the two counts match as strings.
		// For example, "5" and "5" match, while "3" and "5" do not.
		return totals == null || totals.getAttributeAsString("PREENCHIDOS").equals(totals.getAttributeAsString("TOTAL"));
	}

}
