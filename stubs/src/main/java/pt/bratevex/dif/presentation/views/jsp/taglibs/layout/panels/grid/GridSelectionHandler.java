/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler, the records selected in a grid (of a stage's AJAX event), kept in the user's session. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;

public class GridSelectionHandler implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String sessionID;
    private final Set<String> selected = new LinkedHashSet<String>();
    private final Set<String> recordIDs = new LinkedHashSet<String>();

    private GridSelectionHandler(String sessionID) {
        this.sessionID = sessionID;
    }

    /** The session key of the selection of the stage's grid of the AJAX event. */
    public static String getSelectionHandlerSessionID(String stageID, String ajaxEvent) {
        return "gridSelection:" + (stageID == null ? "" : stageID.toLowerCase()) + ":" + ajaxEvent;
    }

    public static GridSelectionHandler getSelectionHandler(IDIFSession session, String stageID, String ajaxEvent) {
        return getSelectionHandler(session, getSelectionHandlerSessionID(stageID, ajaxEvent));
    }

    /** The selection kept in the session under this key (a new empty one the first time). */
    public static synchronized GridSelectionHandler getSelectionHandler(IDIFSession session, String sessionID) {
        GridSelectionHandler handler = session == null ? null : (GridSelectionHandler) session.getAttribute(sessionID);
        if (handler == null) {
            handler = new GridSelectionHandler(sessionID);
            if (session != null)
                session.addAttribute(sessionID, handler);
        }
        return handler;
    }

    public String getSessionID() {
        return sessionID;
    }

    /** Records the IDs of the grid's records (what selectAll selects). */
    public synchronized void setRecordIDs(Collection<String> ids) {
        recordIDs.clear();
        if (ids != null)
            recordIDs.addAll(ids);
    }

    /** Selects the records with these IDs (each written as text). */
    public synchronized void addToSelection(Object... ids) {
        if (ids != null)
            for (Object id : ids)
                if (id != null && !id.toString().trim().isEmpty())
                    selected.add(id.toString().trim());
    }

    public synchronized void removeFromSelection(Object... ids) {
        if (ids != null)
            for (Object id : ids)
                if (id != null)
                    selected.remove(id.toString().trim());
    }

    public synchronized void clearSelection(IDIFContext context) {
        selected.clear();
    }

    /** Selects every record of the grid known to the handler. */
    public synchronized void selectAll(IDIFContext context) {
        selected.addAll(recordIDs);
    }

    public synchronized boolean isSelected(String id) {
        return selected.contains(id);
    }

    /** The IDs of the selected records, in the order they were selected. */
    public synchronized List<String> getSelectedRecordsIDList() {
        return new ArrayList<String>(selected);
    }
}
