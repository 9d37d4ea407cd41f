/*
 * Holds the fixed process-ID key string for UC credit request items.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.utils;

public class DeGreeUtils {

    public static final String DEGREE_PROCESS_ID_PEDIDO_CREDITACAO_UC_ITEM = "DeGreeProcessID - PedidoCreditacaoUC - Item";
}
