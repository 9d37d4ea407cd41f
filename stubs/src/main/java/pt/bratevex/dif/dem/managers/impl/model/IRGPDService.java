/* Stand-in for the maker's web framework (pt.bratevex.dif): the RGPD (GDPR) data service - data consents and the users' answers. */
package pt.bratevex.dif.dem.managers.impl.model;

import pt.bratevex.dif.dem.managers.impl.model.data.DataConsent;
import pt.bratevex.dif.dem.managers.impl.model.data.DataConsentUser;
import pt.bratevex.dif.model.dataset.IDataSet;

public interface IRGPDService {

    IDataSet<DataConsent> getDataConsentDataSet();

    IDataSet<DataConsentUser> getDataConsentUserDataSet();
}
