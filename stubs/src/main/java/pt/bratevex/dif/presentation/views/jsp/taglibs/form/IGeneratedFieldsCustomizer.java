/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.form.IGeneratedFieldsCustomizer. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.form;

public interface IGeneratedFieldsCustomizer {

	/** Adjusts the fields generated for a form and answers the list to show. */
	public InputDefinitionList customizeFieldList(InputDefinitionList autoFields);
}
