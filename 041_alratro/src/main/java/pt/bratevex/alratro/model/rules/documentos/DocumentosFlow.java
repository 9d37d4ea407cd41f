package pt.bratevex.alratro.model.rules.documentos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pt.bratevex.alratro.model.data.documentos.RequisicaoDocumentos;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;

@Flow(name = "DocumentosFlow")
public abstract class DocumentosFlow extends AbstractFlow {

	/**
	 * An order of documents a student made: the requests it created.
	 */
	public static class CriarPedidoDocumentos implements Serializable {

		/**
		 * Keep this unchanged while serialized orders must still be read back.
		 */
		private static final long serialVersionUID = 1L;

		private final List<RequisicaoDocumentos> requisicoes = new ArrayList<RequisicaoDocumentos>();

		/** Adds a request created by the order */
		public void addRequisicao(RequisicaoDocumentos requisicao) {
			requisicoes.add(requisicao);
		}

		/** The requests the order created */
		public List<RequisicaoDocumentos> getRequisicoes() {
			// This is the list itself, not a copy, so changes made through it change the order.
			return requisicoes;
		}
	}
}
