package pt.bratevex.alratro.model.rules.csd.pedidos;

/**
 * The application id of the access actions of the management of teaching service distribution requests.
 */
public class AccoesGestaoPedidosUSD {

	/** Application id of the requests management actions */
	public static final String CSD_GESTAO_PEDIDOS = "CSD_GESTAO_PEDIDOS";
}
