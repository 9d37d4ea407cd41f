package pt.bratevex.alratro.model;

import pt.bratevex.alratro.model.data.alratro.Pedido;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * A kind of request to change personal data (a generic request, ALRATRO.PEDIDO), registered in the IoC under its id:
 * what accepting or rejecting it does, and how its requester is notified.
 */
public interface ITipoPedidoAlteracaoDados {

	/** Accepts the request (applying the changes), optionally notifying the requester. */
	public boolean aceitar(Pedido pedido, String observacoes, String linguagem, Boolean enviarNotificacao) throws DataSetException;

	/** Cancels the request (at the requester's will), leaving the data unchanged. */
	public boolean cancelar(Pedido pedido) throws DataSetException;

	public void enviarNotificacao(Pedido pedido, String accao, String linguagem) throws ConfigurationException;

	public String getDescricao();

	/**
	 * The key the type is registered under in the IoC, so each implementation needs its own.
	 */
	public String getId();

	/**
	 * Takes only the language, so accepting and rejecting a request share one subject.
	 */
	public String getNotificacaoAssunto(String linguagem);

	/**
	 * Unlike the subject, the body depends on the request and the action as well as the language.
	 */
	public String getNotificacaoCorpoEmail(Pedido pedido, String accao, String linguagem) throws ConfigurationException;

	/**
	 * Takes only the request, so the address does not vary with language or action.
	 */
	public String getNotificacaoEmail(Pedido pedido);

	/** Rejects the request, notifying the requester. */
	public boolean rejeitar(Pedido pedido, String observacoes, String linguagem) throws DataSetException, ConfigurationException;
}
