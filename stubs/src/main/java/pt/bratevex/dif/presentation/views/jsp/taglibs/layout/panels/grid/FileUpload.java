/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.FileUpload. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

public class FileUpload {

    /** What the upload column's request asks: add the uploaded document or delete it. */
    public enum Action {
        ADD, DEL
    }
}
