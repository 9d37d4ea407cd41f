/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.document.RetrieveDocument. */
package pt.bratevex.dif.presentation.entities.system.document;

import pt.bratevex.dif.utils.extensions.document.AbstractDocumentRepository;
import pt.bratevex.utils.crypto.exeption.CryptoException;

public class RetrieveDocument {

	/** The document ID encrypted for a download link ("docHASH"). */
	public static String getEncrypteDocumentId(Long documentID) throws java.io.UnsupportedEncodingException, CryptoException {
		return AbstractDocumentRepository.getEncrypteDocumentId(documentID);
	}
}
