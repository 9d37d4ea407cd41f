/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridRAMColumnsHandler, the values of a grid's in-memory (RAM) columns per record, kept in the user's session. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;

public class GridRAMColumnsHandler implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The attribute holding each record's ID in the beans given by getAllValues. */
    public static final String ID_ATTRIBUTE = "id";

    private final String sessionID;
    private final Map<String, GenericBeanAttributes> values = new LinkedHashMap<String, GenericBeanAttributes>();

    private GridRAMColumnsHandler(String sessionID) {
        this.sessionID = sessionID;
    }

    public static String getHandlerSessionID(String stageID, String ajaxEvent) {
        return "gridRAMColumns:" + (stageID == null ? "" : stageID.toLowerCase()) + ":" + ajaxEvent;
    }

    /** The values kept in the session for the stage's grid of the AJAX event (new and empty the first time). */
    public static synchronized GridRAMColumnsHandler getHandler(IDIFSession session, String stageID, String ajaxEvent) {
        String sessionID = getHandlerSessionID(stageID, ajaxEvent);
        GridRAMColumnsHandler handler = session == null ? null : (GridRAMColumnsHandler) session.getAttribute(sessionID);
        if (handler == null) {
            handler = new GridRAMColumnsHandler(sessionID);
            if (session != null)
                session.addAttribute(sessionID, handler);
        }
        return handler;
    }

    public String getSessionID() {
        return sessionID;
    }

    /** Sets the value of the record's column. */
    public synchronized void updateValue(String id, String column, String value) {
        GenericBeanAttributes record = values.get(id);
        if (record == null) {
            record = new GenericBeanAttributes();
            record.setAttribute(ID_ATTRIBUTE, id);
            values.put(id, record);
        }
        record.setAttribute(column, value);
    }

    /** The record's columns (an empty bean, with only its ID, when it has none). */
    public synchronized GenericBeanAttributes getAllValues(String id) {
        GenericBeanAttributes record = values.get(id);
        if (record == null) {
            record = new GenericBeanAttributes();
            record.setAttribute(ID_ATTRIBUTE, id);
        }
        return record;
    }

    /** Every record's columns, as a data set by ID. */
    public synchronized ListDataSet<GenericBeanAttributes> getAllValues() {
        return new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, ID_ATTRIBUTE, new ArrayList<GenericBeanAttributes>(values.values()));
    }

    public synchronized void clearValues() {
        values.clear();
    }
}
