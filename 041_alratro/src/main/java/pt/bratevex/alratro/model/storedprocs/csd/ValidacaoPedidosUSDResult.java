package pt.bratevex.alratro.model.storedprocs.csd;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The analysis of the teaching service requests of a teacher: the hours already allocated (weekly and per period),
 * the partial totals per item and the requests that already exist.
 */
public class ValidacaoPedidosUSDResult {

	private List<String> pedidosExistentes = new ArrayList<String>();

	private Map<String, BigDecimal> totaisParciais = new LinkedHashMap<String, BigDecimal>();

	private BigDecimal totalHorasPeriodoAlocadas = BigDecimal.ZERO;

	private BigDecimal totalHorasSemanaisAlocadas = BigDecimal.ZERO;

	public List<String> getPedidosExistentes() {
		return pedidosExistentes;
	}

	public Map<String, BigDecimal> getTotaisParciais() {
		return totaisParciais;
	}

	public BigDecimal getTotalHorasPeriodoAlocadas() {
		return totalHorasPeriodoAlocadas;
	}

	public BigDecimal getTotalHorasSemanaisAlocadas() {
		return totalHorasSemanaisAlocadas;
	}

	public void setTotalHorasPeriodoAlocadas(BigDecimal totalHorasPeriodoAlocadas) {
		this.totalHorasPeriodoAlocadas = totalHorasPeriodoAlocadas;
	}

	public void setTotalHorasSemanaisAlocadas(BigDecimal totalHorasSemanaisAlocadas) {
		this.totalHorasSemanaisAlocadas = totalHorasSemanaisAlocadas;
	}
}
