/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.form.InputDefinitionList. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.form;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.forms.AbstractInputDefinition;

public class InputDefinitionList {

	private final List<AbstractInputDefinition> inputs = new ArrayList<AbstractInputDefinition>();

	/** The inputs of the form, in their order. */
	public List<AbstractInputDefinition> getList() {
		return inputs;
	}

	public void addInput(AbstractInputDefinition input) {
		inputs.add(input);
	}

	/** Removes the input(s) of the record attribute. */
	public void removeInput(String dataSourceAttribute) {
		for (Iterator<AbstractInputDefinition> it = inputs.iterator(); it.hasNext();)
			if (dataSourceAttribute != null && dataSourceAttribute.equals(it.next().getDataSourceAttribute()))
				it.remove();
	}
}
