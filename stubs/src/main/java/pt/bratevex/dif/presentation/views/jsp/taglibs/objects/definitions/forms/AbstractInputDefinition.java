/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.forms.AbstractInputDefinition. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.forms;

public abstract class AbstractInputDefinition {

	private String dataSourceAttribute;
	private boolean readonly;

	/** The record attribute the input edits. */
	public String getDataSourceAttribute() {
		return dataSourceAttribute;
	}

	public void setDataSourceAttribute(String dataSourceAttribute) {
		this.dataSourceAttribute = dataSourceAttribute;
	}

	public boolean isReadonly() {
		return readonly;
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}
}
