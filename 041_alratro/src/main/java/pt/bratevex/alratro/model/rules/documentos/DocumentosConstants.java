package pt.bratevex.alratro.model.rules.documentos;

/**
 * The codes of the situations of a document request (DOCUMENTOS.TABLE_SITUACAO_REQUISICAO).
 */
public class DocumentosConstants {

	/** Request concluded */
	public static final Long SITUACAO_CONCLUIDO = 4L;
}
