/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AuthorizeDoc, a grid column holding the id of a repository document (the record's attribute of the column's name) that it authorizes the session to download. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;

public class AuthorizeDoc extends AbstractCalcField {

	private IDIFSession session;

	public AuthorizeDoc() {
	}

	public AuthorizeDoc(IDIFSession session) {
		this.session = session;
	}

	public String getValue(Object record, String calcFieldID) {
		String value = getAttributeAsString(record, calcFieldID);
		if (session != null && value != null && value.trim().matches("\\d+")) {
			try {
				DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class)
						.authorizeDocumentForCurrentSession(session, Long.valueOf(value.trim()));
			} catch (RuntimeException e) {
				return "";
			}
		}
		return value;
	}
}
