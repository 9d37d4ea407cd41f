/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.IGeneratedColumnsCustomizer. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

public interface IGeneratedColumnsCustomizer {

	/** Adjusts the columns generated for a grid and answers the list to show. */
	public ColumnsDefinitionList customizeColumnList(ColumnsDefinitionList autoColumns);
}
