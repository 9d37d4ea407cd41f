package pt.bratevex.alratro.model.rules.csd;

import pt.bratevex.dif.presentation.documents.IDocumentResponse;

/**
 * A teacher's curriculum generated from a model: the document to hand to the user.
 */
public class GeneratedCurriculum {

	/**
	 * The document given at construction; there is no setter, so it never changes.
	 */
	private IDocumentResponse document;

	public GeneratedCurriculum(IDocumentResponse document) {
		this.document = document;
	}

	public IDocumentResponse getDocument() {
		return document;
	}
}
