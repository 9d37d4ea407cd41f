package pt.bratevex.alratro.model.storedprocs.csd;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;

/**
 * The analysis of the requests on a teaching service unit: the requests that already exist, the hours they allocate
 * (weekly and per period) and the partial totals by dates (each with its "data_inicio", "data_fim", the requests in it as
 * "records" and their hours "horas_semanais" and "horas_periodo").
 */
public class ValidacaoPedidosUSDResult {

	/**
	 * The lists start empty and the getters return these same lists, so callers fill them in
	 * place. There are no setters for them.
	 */
	private List<PedidoAltUsd> pedidosExistentes = new ArrayList<PedidoAltUsd>();

	private List<GenericBeanAttributes> totaisParciais = new ArrayList<GenericBeanAttributes>();

	/**
	 * The totals start at zero rather than null, so a result with no requests reports zero hours.
	 */
	private BigDecimal totalHorasPeriodoAlocadas = BigDecimal.ZERO;

	private BigDecimal totalHorasSemanaisAlocadas = BigDecimal.ZERO;

	public List<PedidoAltUsd> getPedidosExistentes() {
		return pedidosExistentes;
	}

	public List<GenericBeanAttributes> getTotaisParciais() {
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
