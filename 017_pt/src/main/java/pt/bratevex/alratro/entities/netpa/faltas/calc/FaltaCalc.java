/*
 * Renders the absence column of a grid. Each row's FALTA attribute becomes an HTML checkbox, or,
 * when exporting to Excel, an "X" or empty text. getContributions puts a changeFalta JavaScript
 * function in the page head. The checkbox's onclick calls it to write the checked state back into
 * the client-side store of alunosAulaGrid_grid. The exportToExcel flag, set by the constructor or
 * the setter, picks which output getValue builds.
 */
package pt.bratevex.alratro.entities.netpa.faltas.calc;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Calcula se o campo falta está assinalado ou não
 * 
 * 
 */
public class FaltaCalc extends AbstractCalcField {

	private Boolean exportToExcel;
	
	public FaltaCalc(Boolean isExportToExcel) {
		this.exportToExcel = isExportToExcel;
	}

	
	/**
	 * The generated changeFalta updates the record of the first selected grid row, not necessarily
	 * the row holding the clicked checkbox. beginEdit/endEdit wrap the set so the FALTA change
	 * lands as one edit.
	 */
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
		List<IDocumentContribution> list = new ArrayList<IDocumentContribution>();
		StringBuffer buffer = new StringBuffer();

		buffer.append("function changeFalta(checkbox){\n");
		buffer.append("     var record =  alunosAulaGrid_grid.store.getById( alunosAulaGrid_grid.getSelectionModel().getSelection()[0].getId());\n");
		buffer.append("     record.beginEdit(); \n");
		buffer.append("     record.set('FALTA', checkbox.checked); \n");
		buffer.append("     record.endEdit(); \n ");
		buffer.append("}");
		
		JavaScriptDocumentContribution contrib = new JavaScriptDocumentContribution("changeFalta");
		contrib.setScope(ScriptletScope.HEAD);
		contrib.addJavaScriptSnippet(buffer.toString());
		contrib.setOrder(1000);
		list.add(contrib);
		
		return list;
	}


	public Boolean getExportToExcel() {
		return exportToExcel;
	}


	public void setExportToExcel(Boolean exportToExcel) {
		this.exportToExcel = exportToExcel;
	}


	@Override
	public String getOrderByField() {
		// Returns null, so this column names no field to order by.
		return null;
	}


	@Override
	public String getValue(Object record, String calcFieldID) {
		GenericBeanAttributes accaoRec = (GenericBeanAttributes) record;
		// Only the exact text "true" marks the row as absent, so values such as "TRUE" or "1"
		// render as unchecked.
		Boolean selected = accaoRec.getAttributeAsString("FALTA").equals("true");

		String action = "";

		// In the grid, every row gets a checkbox, with checked="true" added when selected. In
		// export, an absent row shows "X" and any other row stays the empty string.
		if (!getExportToExcel()) {
			action = "<input class=\"valignmiddle\" name=\"falta\" type=\"checkbox\" " + " onclick=\"changeFalta(this);\"" + (selected ? " checked=\"true\"" : "") + "/> ";
		}
		else if (selected){
			action = "X";
		}
		
		return action;
	}

}
