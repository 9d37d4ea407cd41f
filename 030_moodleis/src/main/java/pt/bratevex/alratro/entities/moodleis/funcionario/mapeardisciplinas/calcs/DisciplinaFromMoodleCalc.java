/*
 * Renders a grid cell naming the Moodle course a row is mapped to. It reads the row's "moodleid"
 * and "hasMappingNotInThisLevel" attributes and looks the id up in a course map taken from
 * MoodleCache when the field is created. A moodleid of "-1" means the row has no Moodle course,
 * and course names are HTML-escaped before output.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.elearning.domain.Course;
import pt.bratevex.dif.elearning.moodle.integration.ELearningCommunicationException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.MoodleCache;
import pt.bratevex.utils.config.ConfigurationException;

public class DisciplinaFromMoodleCalc extends AbstractCalcField {

	/**
	 * This initializer runs before the constructor body, so each instance reads the cache once.
	 */
	private final Map<Integer, Course>	courses	= MoodleCache.getCoursesCacheByCourseId();
	IDIFContext							context;

	public DisciplinaFromMoodleCalc(IDIFContext context) throws ELearningCommunicationException, ConfigurationException {
		this.context = context;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		GenericBeanAttributes beanAttributes = (GenericBeanAttributes) record;

		String moodleid = beanAttributes.getAttributeAsString("moodleid");
		String hasMappingNotInThisLevel = beanAttributes.getAttributeAsString("hasMappingNotInThisLevel");

		// A row with no course at this level but a mapping at another level shows the icon with
		// the marker "(1)". It also sets the session attribute "detectedMappingNotForSelecction"
		// to "S".
		if ("S".equals(hasMappingNotInThisLevel) && "-1".equals(moodleid)) {
			context.getSession().getAttributes().put("detectedMappingNotForSelecction", "S");
			return "<img src=\"img/icon_moodle.png\" /> (1)";
		}

		if (!"-1".equals(moodleid)){
			// moodleid must parse as an integer. For example, "42" with a cached course "A & B"
			// yields the icon plus "A &amp; B", and an id missing from the cache yields "-".
			Course course = courses.get(new Integer(moodleid));
			return course == null ? "-" : "<img src=\"img/icon_moodle.png\" /> " + escapeHtml(course.getName());
		}
		else {
			return "-";
		}
	}

	private static String escapeHtml(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
