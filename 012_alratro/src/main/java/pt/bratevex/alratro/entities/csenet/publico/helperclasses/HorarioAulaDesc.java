/*
 * Calculated grid field that renders one class-schedule record as an HTML block of labelled items.
 * The items are the subject code, name and class, then the evaluation period, then the room. Label
 * texts come from the messages map passed to the constructor.
 */
package pt.bratevex.alratro.entities.csenet.publico.helperclasses;

import java.util.Map;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.StringUtils;

public class HorarioAulaDesc extends AbstractCalcField {

	
	/**
	 * Label texts keyed by disciplina, epocaAvaliacao and sala; a missing key is concatenated as
	 * the text null.
	 */
	private Map<String,String> messages;
	
	
	public HorarioAulaDesc(Map<String,String> messages){
		super();
		this.messages = messages;
	}
	
	@Override
	public String getOrderByField() {
		
		// Sorting this calculated column uses the subject code column.
		return "cd_discip";
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		GenericBeanAttributes bean = (GenericBeanAttributes) record;

		StringBuffer buf = new StringBuffer();
		
		buf.append("<div class='paddingtopbottom5'>");
		
		buf.append("<li><b>"+messages.get("disciplina")+":</b> ");
		// Example: cd_discip 101, ds_discip Math and cd_turma T1 render as [101] Math (T1).
		buf.append("["+bean.getAttributeAsString("cd_discip")+"] "+ bean.getAttributeAsString("ds_discip") + " ("+bean.getAttributeAsString("cd_turma")+")</li>");
		
		buf.append("<li><b>"+messages.get("epocaAvaliacao")+":</b> ");
		buf.append(bean.getAttributeAsString("ds_avalia") + "</li>");
		
		buf.append("<li><b>"+messages.get("sala")+":</b> ");
		// A blank room value is shown as a dash instead of an empty item.
		buf.append((StringUtils.isBlank(bean.getAttributeAsString("sala")) ? "-" : bean.getAttributeAsString("sala"))+"</li>");
			
		buf.append("</ul></div> ");
		return buf.toString();
	}

}
