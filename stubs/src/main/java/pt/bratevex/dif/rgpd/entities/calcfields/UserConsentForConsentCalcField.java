/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.rgpd.entities.calcfields.UserConsentForConsentCalcField, a
 * grid column over data consents giving the user's answer to each (from RGPDManager): "true" given, "false" refused, "" not
 * answered. A consent is identified by its "businessId" attribute, else its "id". */
package pt.bratevex.dif.rgpd.entities.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.managers.impl.model.data.DataConsentUser;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rgpd.api.RGPDManager;

public class UserConsentForConsentCalcField extends AbstractCalcField {

    private final DataConsentUser dataConsentUser;

    private final IDIFContext context;

    public UserConsentForConsentCalcField(DataConsentUser dataConsentUser, IDIFContext context) {
        this.dataConsentUser = dataConsentUser;
        this.context = context;
    }

    public DataConsentUser getDataConsentUser() {
        return dataConsentUser;
    }

    public IDIFContext getContext() {
        return context;
    }

    public String getValue(Object record, String calcFieldID) {
        if (dataConsentUser == null)
            return "";
        String consentID = getAttributeAsString(record, "businessId");
        if (consentID.isEmpty())
            consentID = getAttributeAsString(record, "id");
        Boolean given = RGPDManager.getInstance().getUserConsent(dataConsentUser.getBusinessId(), consentID);
        return given == null ? "" : given.toString();
    }
}
