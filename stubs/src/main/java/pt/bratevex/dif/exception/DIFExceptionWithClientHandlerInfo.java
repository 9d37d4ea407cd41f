/* Stand-in for the maker's web framework (pt.bratevex.dif): DIFExceptionWithClientHandlerInfo. */
package pt.bratevex.dif.exception;

import java.util.LinkedHashMap;
import java.util.Map;

/** An exception whose message the client shows in a dialog, with an icon and actions (button label -> handler). */
public class DIFExceptionWithClientHandlerInfo extends InternalFrameworkException {

    private static final long serialVersionUID = 1L;

    private String icon;

    private final Map<String, String> actions = new LinkedHashMap<String, String>();

    public DIFExceptionWithClientHandlerInfo(String message) {
        super(message);
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void addAction(String label, String handler) {
        actions.put(label, handler);
    }

    public Map<String, String> getActions() {
        return actions;
    }
}
