/*
 * Renders a checkbox column for a selection grid. Each cell is an HTML input named "checkDoc" plus
 * the row ID, and its click calls the JavaScript function toogleAluno with that ID.
 * getContributions adds that function to the page head. The function calls addAlunofunc or
 * removeAlunofunc according to the box's new state, so the page must provide both. Rows whose
 * CHECKED attribute is "S" start checked.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields;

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

public class SeleccaoAlunosPedidoReaberturaCalc extends AbstractCalcField {
	
	IDIFContext context;
	
	public SeleccaoAlunosPedidoReaberturaCalc(IDIFContext context) throws NumberFormatException, DataSetException {
		this.context = context;
	}

	@Override
	 public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
	        
		// Starts from the superclass contributions so they are kept, then appends the script.
		List<IDocumentContribution> list = super.getContributions(tag, calcFieldID);

        StringBuffer buffer = new StringBuffer();

        buffer.append("function toogleAluno(sender, varIdAlunoAluno) {\n");
        buffer.append("    if (sender.checked) addAlunofunc({idAluno: varIdAlunoAluno});\n");
        buffer.append("    else                removeAlunofunc({idAluno: varIdAlunoAluno});\n");
        buffer.append("}");
        JavaScriptDocumentContribution contrib = new JavaScriptDocumentContribution("toogleDoc");
        // Head scope places the function in the page before any row checkbox can be clicked.
        contrib.setScope(ScriptletScope.HEAD);
        contrib.addJavaScriptSnippet(buffer.toString());
        contrib.setOrder(1000);
        list.add(contrib);

        return list;

    }
	
	@Override
	public String getOrderByField() {
		// Returns null, so this column offers no sort path.
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		GenericBeanAttributes alunosGeneric = (GenericBeanAttributes) record;
		
		// Only the exact value "S" checks the box. Null or any other value leaves it unchecked.
		boolean belong = "S".equals(alunosGeneric.getAttributeAsString("CHECKED"));
		
		String action = "";
		
		try {
			// For ID 42 with CHECKED "S" this yields an input named checkDoc42 with onclick
			// toogleAluno(this, '42') and checked="true".
			action = 
				    "<input class=\"valignmiddle\" " +
				    "name=\"checkDoc" + alunosGeneric.getAttributeAsString("ID") + "\" " +
				    "type=\"checkbox\" " +
				    "onclick=\"toogleAluno(this, " +
				             "'" + alunosGeneric.getAttributeAsString("ID") + "')\"" +
				             (belong ? " checked=\"true\"" : "") + 
				    "/> ";
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Returns an empty string if building the markup throws.
		return action;
	}

}
