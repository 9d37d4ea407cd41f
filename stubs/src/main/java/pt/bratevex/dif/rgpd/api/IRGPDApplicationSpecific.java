/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.rgpd.api.IRGPDApplicationSpecific. */
package pt.bratevex.dif.rgpd.api;

import java.io.IOException;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;

public interface IRGPDApplicationSpecific {

    /** Adds the application's consent definitions to the manager. */
    void declareConsents(RGPDManager manager) throws DocumentRepositoryException, DataSetException, IOException;

    /** Deletes the application's own personal data of the user; null when there is nothing to report. */
    ActionResult deletePersonalData(String userID);
}
