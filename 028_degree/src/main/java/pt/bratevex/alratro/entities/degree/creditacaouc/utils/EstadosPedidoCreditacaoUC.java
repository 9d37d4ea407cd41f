/*
 * Caches the states of a UC credit request, loaded once from their data set into a map keyed by
 * ID. The eight public fields are filled from IDs 1 to 8 when the class loads. Other code uses
 * them directly, for example to set a new request to EM_PREENCHIMENTO. equals compares a request's
 * state to one of them by ID. A load failure is printed and leaves the fields null.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.model.data.degree.EstadoPedidoCreditacao;
import pt.bratevex.alratro.model.data.degree.PedidoCreditacao;

public class EstadosPedidoCreditacaoUC {

    public static EstadoPedidoCreditacao EM_PREENCHIMENTO;
    public static EstadoPedidoCreditacao SUBMETIDO;
    public static EstadoPedidoCreditacao EM_PAGAMENTO;
    public static EstadoPedidoCreditacao POR_DELEGAR;
    public static EstadoPedidoCreditacao EM_ANALISE;
    public static EstadoPedidoCreditacao CONCLUIDO;
    public static EstadoPedidoCreditacao APROVADO;
    public static EstadoPedidoCreditacao EXPORTADO_CSE;
    /**
     * Filled lazily by getEstados; null means not loaded yet.
     */
    private static Map<Long, EstadoPedidoCreditacao> estadosMap = null;

    static {
        try {
            EM_PREENCHIMENTO = getEstado(1L);
            SUBMETIDO = getEstado(2L);
            EM_PAGAMENTO = getEstado(3L);
            POR_DELEGAR = getEstado(4L);
            EM_ANALISE = getEstado(5L);
            CONCLUIDO = getEstado(6L);
            APROVADO = getEstado(7L);
            EXPORTADO_CSE = getEstado(8L);
        } catch (DataSetException e) {
            // The exception is printed and swallowed, so class loading goes on and each state
            // field left unset stays null.
            e.printStackTrace();
        }
    }

    public static boolean equals(EstadoPedidoCreditacao state, PedidoCreditacao instance) {

        // A null request gives false; matching is by ID, so a state loaded elsewhere still equals
        // the cached one with the same ID.
        return instance == null ? false : instance.getEstadoPedidoCreditacao().getId().equals(state.getId());
    }

    public static Map<Long, EstadoPedidoCreditacao> getEstados() throws DataSetException {

        // The map is built in a local variable and published only when complete, so a failed query
        // leaves the cache null and the next call queries again.
        if (estadosMap == null) {
            Map<Long, EstadoPedidoCreditacao> novoMap = new HashMap<Long, EstadoPedidoCreditacao>();

            for (EstadoPedidoCreditacao estado : (List<EstadoPedidoCreditacao>) (List) new EstadoPedidoCreditacao().getDataSet().query().asList()) {
                novoMap.put(estado.getId(), estado);
            }
            estadosMap = novoMap;
        }

        return estadosMap;
    }

    public static EstadoPedidoCreditacao getEstado(Long estadoID) throws DataSetException {

        // An ID with no stored state returns null.
        return getEstados().get(estadoID);
    }
}
