/*
 * Renders a grid column of checkboxes that track which rows are selected. getContributions puts a
 * toogleSel script in the page head, and every checkbox's onclick calls it with the filter id and
 * the row key. toogleSel then calls addSeleccaofunc or delSeleccaofunc, depending on the box's new
 * state. getValue builds one checkbox per record and pre-checks it when the row key is in the list
 * given at construction. The list is kept by reference, so its contents at render time decide
 * which boxes start checked.
 */
package pt.bratevex.alratro.entities.cmenet.config.calcfields;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

public abstract class AbstractSeleccaoCalc extends AbstractCalcField {

    /**
     * Names the record attribute holding the row's numeric key, which feeds the checked test, the
     * input name and the toogleSel call.
     */
    private String      campoSel;
    /**
     * Prefixes every checkbox name and is the first toogleSel argument, which keeps selections of
     * different filters apart.
     */
    private String      idFiltro;
    /**
     * May be null, in which case no checkbox starts checked.
     */
    private List<Long>  listaSeleccionados;
	
	public AbstractSeleccaoCalc(String idFiltro, String campoSel, List<Long>  listaSeleccionados) {
        super();
        this.idFiltro = idFiltro;
        this.campoSel = campoSel;
        this.listaSeleccionados = listaSeleccionados;
    }
	
	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) {
		List<IDocumentContribution> list = new ArrayList<IDocumentContribution>();
		StringBuffer                buffer = new StringBuffer();
		
		buffer.append("function toogleSel(sender, varIdSel, varCode) {\n");
		buffer.append("    if (sender.checked) addSeleccaofunc({idSel: varIdSel, codeSel: varCode});\n");
		buffer.append("    else                delSeleccaofunc({idSel: varIdSel, codeSel: varCode});\n");
		buffer.append("}");
		
		JavaScriptDocumentContribution contrib = new JavaScriptDocumentContribution("toogleSel");
		
		contrib.setScope(ScriptletScope.HEAD);
		contrib.addJavaScriptSnippet(buffer.toString());
		contrib.setOrder(1000);
		
		list.add(contrib);
		
		return list;		
	}
	
	@Override
	public String getOrderByField() {
		return null;
	}
	
	@Override
	public String getValue(Object record, String calcFieldID) {
		GenericBeanAttributes regSel  = (GenericBeanAttributes) record;
		StringBuffer          buffer  = new StringBuffer();
		boolean               selected = false;
		
		// A null key or a null list leaves the box unchecked; otherwise the key must parse as a
		// Long to match list entries.
		if ((regSel.getAttributeAsString(campoSel) != null) && (listaSeleccionados != null))
			selected = listaSeleccionados.contains(Long.valueOf(regSel.getAttributeAsString(campoSel)));			
		
		String action = "";
		
		try {
			
			// With idFiltro "F1" and key "42", this gives name "checkF142" and onclick
			// toogleSel(this, 'F1',42).
			action = "<input class=\"valignmiddle\" name=\"check" + idFiltro + regSel.getAttributeAsString(campoSel) + "\" type=\"checkbox\" " +
					 "onclick=\"toogleSel(this, '" + idFiltro + "'," + regSel.getAttributeAsString(campoSel) + ")\"" + (selected? " checked=\"true\"" : "")  + "/> ";
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
		buffer.append(action);
		
		return buffer.toString();
	}
}
