/*
 * prepareData collects the page's trimmed ids and runs one query for all budget lines of those
 * budgets. It adds each line's products into two per-id maps, which getValue then reads using the
 * row's trimmed id and the column id. All state lives in these maps, so prepareData must run for
 * the page before getValue. Each call replaces the previous page's totals.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Totals of a partner's budget (ProjOrcamentoPrc): the sum, over its budget lines (ProjOrcamento), of quantity times
 * unit value - requested ("valorTotalSolicitado") or assigned ("valorTotalAtribuido"), each line computed as in
 * {@link ValorTotalOrcamentoProjetoCalc}. The lines of all the page's budgets are read once in prepareData; a budget
 * with no valued lines totals 0.
 */
public class CalcularValorTotalParceiro extends AbstractCalcField {

	/**
	 * Both maps are keyed by the budget id as a string, trimmed to match getValue's lookup.
	 */
	Map<String, BigDecimal>	totaisSolicitados	= new HashMap<String, BigDecimal>();
	Map<String, BigDecimal>	totaisAtribuidos	= new HashMap<String, BigDecimal>();

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		// The maps are cleared first so that totals from an earlier page do not carry over.
		totaisSolicitados.clear();
		totaisAtribuidos.clear();
		// The LinkedHashSet drops duplicate ids, so the IN list names each budget once.
		Set<String> ids = new LinkedHashSet<String>();
		for (IBeanAttributes orcamentoPrc : results)
			if (StringUtils.isNotBlank(orcamentoPrc.getAttributeAsString("id")))
				ids.add(orcamentoPrc.getAttributeAsString("id").trim());
		// With no ids there is no query, and every row then shows 0.
		if (ids.isEmpty())
			return;
		try {
			for (ProjOrcamento linha : ProjOrcamento.getDataSetInstance().query()
					.addJoin(ProjOrcamento.FK().projOrcamentoPrc(), JoinType.NORMAL)
					.in(ProjOrcamento.FK().projOrcamentoPrc().ID(), StringUtils.join(ids, ",")).asList()) {
				String id = linha.getProjOrcamentoPrc().getId().toString();
				// For example, a quantity of 3 times a unit value of 12.50 adds 37.50. A line
				// missing either value is left out of that total only.
				if (linha.getQtdSolicitada() != null && linha.getVlUnitSolicitado() != null)
					add(totaisSolicitados, id, new BigDecimal(linha.getQtdSolicitada().longValue()).multiply(linha.getVlUnitSolicitado()));
				if (linha.getQtdAtribuida() != null && linha.getVlUnitAtribuido() != null)
					add(totaisAtribuidos, id, new BigDecimal(linha.getQtdAtribuida().longValue()).multiply(linha.getVlUnitAtribuido()));
			}
		} catch (DataSetException e) {
			// Query failures are rethrown as the ConfigurationException that prepareData declares.
			throw new ConfigurationException(e);
		}
	}

	private static void add(Map<String, BigDecimal> totais, String id, BigDecimal valor) {
		BigDecimal total = totais.get(id);
		totais.put(id, total == null ? valor : total.add(valor));
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		Map<String, BigDecimal> totais = "valorTotalAtribuido".equals(calcFieldID) ? totaisAtribuidos
				: "valorTotalSolicitado".equals(calcFieldID) ? totaisSolicitados : null;
		if (totais == null)
			return "";
		BigDecimal total = totais.get(getAttributeAsString(record, "id").trim());
		// toString keeps the scale, so 37.50 shows as "37.50", and a budget with no total shows
		// "0".
		return (total == null ? BigDecimal.ZERO : total).toString();
	}
}
