package pt.bratevex.alratro.entities.documentos.aluno.pedidodocumentos;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;

/**
 * The first step of a document request: the choice of the documents to request (the DeGree integration links to it by
 * its class name for the end-of-course documents, with "fimCurso=true&ciclo=").
 */
@StageDefinition(name = "Pedido de Documentos - Selecção de Documentos", service = "PedidoDocumentosService")
public class PedidoDocumentosSeleccaoDocs {

	/** Whether the documents offered are the end-of-course ones */
	@Parameter
	protected Boolean fimCurso;

	/** The study cycle of the end-of-course documents */
	@Parameter
	protected String ciclo;
}
