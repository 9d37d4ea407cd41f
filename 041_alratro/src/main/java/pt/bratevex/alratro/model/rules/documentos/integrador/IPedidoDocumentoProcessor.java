package pt.bratevex.alratro.model.rules.documentos.integrador;

import pt.bratevex.alratro.entities.documentos.aluno.ShoppingCartException;
import pt.bratevex.alratro.model.data.documentos.RequisicaoDocumentos;
import pt.bratevex.alratro.model.rules.documentos.DocumentosFlow;
import pt.bratevex.dif.controller.interfaces.IDIFContext;

/**
 * An integration of the document requests with another product (bound in the IoC modules): it is told of the
 * requests a student makes and of their conclusion, and may refuse a document before it is requested.
 */
public interface IPedidoDocumentoProcessor {

	/**
	 * A request was concluded.
	 *
	 * @param context    the request context
	 * @param requisicao the request concluded
	 */
	public void conclusaoPedidoDocumento(IDIFContext context, RequisicaoDocumentos requisicao) throws Exception;

	/**
	 * The student finished an order of documents.
	 *
	 * @param context          the request context
	 * @param ciclo            the study cycle of the order
	 * @param pedidoDocumentos the order, with the requests it made
	 */
	public void finalizaPedidoDocumento(IDIFContext context, Long ciclo, DocumentosFlow.CriarPedidoDocumentos pedidoDocumentos)
			throws Exception;

	/**
	 * Whether the document may be requested by the student of the course, in the cycle.
	 *
	 * @param context   the request context
	 * @param docID     the document
	 * @param codeCurso the course
	 * @param ciclo     the study cycle
	 * @throws ShoppingCartException when it may not (the message says why)
	 */
	public void validarPedidoDocumento(IDIFContext context, Long docID, Long codeCurso, Long ciclo) throws ShoppingCartException;
}
