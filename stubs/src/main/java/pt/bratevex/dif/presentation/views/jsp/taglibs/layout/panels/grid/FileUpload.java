/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.FileUpload. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

public class FileUpload {
}
