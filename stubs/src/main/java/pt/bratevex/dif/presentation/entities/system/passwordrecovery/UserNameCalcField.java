/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.passwordrecovery.UserNameCalcField. */
package pt.bratevex.dif.presentation.entities.system.passwordrecovery;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

public class UserNameCalcField extends AbstractCalcField {

    private final String email;
    private final Map<String, String> messages;

    public UserNameCalcField(String email, Map<String, String> messages) {
        this.email = email;
        this.messages = messages;
    }

    /** The record's user id (its "ID" attribute). */
    public String getValue(Object record, String calcFieldID) {
        return getAttributeAsString(record, "ID");
    }

    public String getEmail() {
        return email;
    }

    public Map<String, String> getMessages() {
        return messages;
    }
}
