/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ColumnsDefinitionList. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.GridColumn;

public class ColumnsDefinitionList {

	private final List<GridColumn> columns = new ArrayList<GridColumn>();

	/** The columns, in their order. */
	public List<GridColumn> getList() {
		return columns;
	}

	/** Adds the column at the end. */
	public void addColumn(GridColumn column) {
		columns.add(column);
	}

	public void removeColumn(GridColumn column) {
		columns.remove(column);
	}

	/** The column showing the attribute (null if there is none). */
	public GridColumn getColumn(String attribute) {
		for (GridColumn column : columns)
			if (attribute != null && attribute.equals(column.getAttribute()))
				return column;
		return null;
	}
}
