/*
 * Caches the item states of a UC credit request, loaded once from their data set into a map keyed
 * by ID. The five public fields are filled from IDs 1 to 5 when the class loads. equals compares
 * an item's state to one of them. If loading fails the exception is only printed, and the fields
 * stay null.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.model.data.degree.EstadoPedidoCredItem;
import pt.bratevex.alratro.model.data.degree.PedidoCredItem;

public class EstadosPedidoCredItemUC {

    public static EstadoPedidoCredItem EM_ANALISE;
    public static EstadoPedidoCredItem VALIDO;
    public static EstadoPedidoCredItem INVALIDO;
    public static EstadoPedidoCredItem DEFERIDO;
    public static EstadoPedidoCredItem INDEFERIDO;
    /**
     * Filled lazily by getEstados; null means not loaded yet.
     */
    private static Map<Long, EstadoPedidoCredItem> estadosMap = null;

    static {
        try {
            EM_ANALISE = getEstado(1L);
            VALIDO = getEstado(2L);
            INVALIDO = getEstado(3L);
            DEFERIDO = getEstado(4L);
            INDEFERIDO = getEstado(5L);
        } catch (DataSetException e) {
            // A load failure is printed and swallowed, so class loading goes on with the state
            // fields left null.
            e.printStackTrace();
        }
    }

    public static boolean equals(EstadoPedidoCredItem state, PedidoCredItem instance) {

        // A null item gives false; states match by ID, so separately loaded objects of the same
        // state compare equal.
        return instance == null ? false : instance.getEstadoPedidoCredItem().getId().equals(state.getId());
    }

    public static Map<Long, EstadoPedidoCredItem> getEstados() throws DataSetException {

        // Builds the whole map in a local variable and assigns it only when complete, so a failed
        // query leaves the cache null and the next call queries again.
        if (estadosMap == null) {
            Map<Long, EstadoPedidoCredItem> estados = new HashMap<Long, EstadoPedidoCredItem>();

            for (EstadoPedidoCredItem estado : (List<EstadoPedidoCredItem>) (List) new EstadoPedidoCredItem().getDataSet().query().asList()) {
                estados.put(estado.getId(), estado);
            }
            estadosMap = estados;
        }

        return estadosMap;
    }

    public static EstadoPedidoCredItem getEstado(Long estadoID) throws DataSetException {

        // An ID with no stored state returns null.
        return getEstados().get(estadoID);
    }
}
