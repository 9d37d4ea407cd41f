/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.document.RetrieveDocument. */
package pt.bratevex.dif.presentation.entities.system.document;

import pt.bratevex.dif.utils.extensions.document.AbstractDocumentRepository;

public class RetrieveDocument {

	/** The document ID encrypted for a download link ("docHASH"). */
	public static String getEncrypteDocumentId(Long documentID) throws java.io.UnsupportedEncodingException {
		return AbstractDocumentRepository.getEncrypteDocumentId(documentID);
	}
}
