/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.GridColumn. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans;

public class GridColumn {

	private String attribute;
	private String title;
	private String width;
	private boolean hidden;
	private boolean readonly;

	public GridColumn() {
	}

	public GridColumn(String attribute) {
		this.attribute = attribute;
	}

	/** The record attribute (field or calculated field) the column shows. */
	public String getAttribute() {
		return attribute;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** The width of the column (a CSS size, e.g. "90px"). */
	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean isReadonly() {
		return readonly;
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}
}
