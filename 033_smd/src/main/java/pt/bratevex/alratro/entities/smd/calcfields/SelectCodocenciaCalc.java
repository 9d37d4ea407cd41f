/*
 * Renders one selection checkbox per grid record and registers the JavaScript handler those
 * checkboxes call. getContributions adds a head script defining toogleAluno, which forwards the
 * record ID to addAlunofunc when a box is checked and to removeAlunofunc when it is unchecked.
 * getValue emits the checkbox whose onclick calls toogleAluno with that ID. The two forwarding
 * functions must therefore exist in the page by the time a box is clicked.
 */
package pt.bratevex.alratro.entities.smd.calcfields;

import java.util.List;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.config.ConfigurationException;

public class SelectCodocenciaCalc extends AbstractCalcField {

	IDIFContext   context;

	public SelectCodocenciaCalc(IDIFContext context) throws NumberFormatException, DataSetException {
		this.context = context;
	}

	
	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {

		// The snippet is appended to the superclass contributions, so those stay in place; it goes
		// into the page head with order 1000.
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

		StringBuffer buffer = new StringBuffer();

		buffer.append("function toogleAluno(sender, varIdAlunoAluno) {\n");

		buffer.append("    if (sender.checked) addAlunofunc({idAluno: varIdAlunoAluno});\n");

		buffer.append("    else                removeAlunofunc({idAluno: varIdAlunoAluno});\n");

		buffer.append("}");

		JavaScriptDocumentContribution contrib = new JavaScriptDocumentContribution("toogleDoc");

		contrib.setScope(ScriptletScope.HEAD);

		contrib.addJavaScriptSnippet(buffer.toString());

		contrib.setOrder(1000);

		contributions.add(contrib);

		return contributions;

	}
	@Override
	public String getOrderByField() {
				
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		GenericBeanAttributes alunosGeneric = (GenericBeanAttributes) record;
		
		// CHECKED equal to "S" pre-ticks the box, e.g. ID 42 with CHECKED "S" yields name
		// "checkDoc42", onclick toogleAluno(this, '42') and checked="true"; any other value leaves
		// it unticked.
		boolean selected = "S".equals(alunosGeneric.getAttributeAsString("CHECKED"));
		
		String action = "";
		
		try {
			action = new StringBuilder().append("<input class=\"valignmiddle\" name=\"checkDoc").append(alunosGeneric.getAttributeAsString("ID")).append("\" type=\"checkbox\"").
					                     append(" onclick=\"toogleAluno(this, ").append("'").append(alunosGeneric.getAttributeAsString("ID")).
					                     append("')\"").append((selected ? " checked=\"true\"" : "")).append("/> ").toString(); 

		} catch (Exception e) {
			e.printStackTrace();
		}

		return action;
	}

}
