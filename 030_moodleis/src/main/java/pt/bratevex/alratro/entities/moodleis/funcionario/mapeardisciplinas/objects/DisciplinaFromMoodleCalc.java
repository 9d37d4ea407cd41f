/*
 * Renders one grid cell per record: the Moodle icon with the course name when moodleid is not
 * "-1", the icon with "(1)" when moodleid is "-1" but the record is mapped at another level, and
 * "-" otherwise.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.objects;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.elearning.domain.Course;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

public class DisciplinaFromMoodleCalc extends AbstractCalcField {
   
	IDIFContext context;
	
	/**
	 * Courses keyed by Moodle id, read only in getValue.
	 */
	private final Map<Integer, Course> courses;
	
    public DisciplinaFromMoodleCalc(Map<Integer, Course> courses,IDIFContext context) {
		this.courses = courses;
		this.context = context;
		
	}

	@Override
    public String getOrderByField() {
        return null;
    }

    @Override
    public String getValue(Object record, String calcFieldID) {
    	
    	GenericBeanAttributes beanAttributes = (GenericBeanAttributes) record;
    	String moodleid= beanAttributes.getAttributeAsString("moodleid");
    	String hasMappingNotInThisLevel= beanAttributes.getAttributeAsString("hasMappingNotInThisLevel");
    	
    	if ("S".equals(hasMappingNotInThisLevel) && "-1".equals(moodleid)){
    		// Records in the session, as "S", that a mapping from another level was displayed.
    		context.getSession().getAttributes().put("detectedMappingNotForSelecction", "S");
    		return "<img src=\"img/icon_moodle.png\" />"+" "+"(1)";
    	}else  if (!"-1".equals(moodleid)){
    		 // moodleid must parse as an integer and be a key of courses, since getName is called
    		 // on the lookup result.
    		 return "<img src=\"img/icon_moodle.png\" />"+" "+courses.get(new Integer(moodleid)).getName();
    	}else{
    		return "-";
    	}
        
        	
    }

}
