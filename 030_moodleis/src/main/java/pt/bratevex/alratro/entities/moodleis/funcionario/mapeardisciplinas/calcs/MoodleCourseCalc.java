/*
 * Turns a Moodle Course row into a link that calls pickMoodleCourse with the course's numeric id.
 * The link text is the HTML-escaped course name, and the second label is that name followed by the
 * escaped idnumber in parentheses.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs;

import pt.bratevex.dif.elearning.domain.Course;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

public class MoodleCourseCalc extends AbstractCalcField {

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		String result = null;

		Course course = (Course) record;

		String courseName = escapeHtml(course.getName());
		// The id is placed unquoted in the JavaScript call; for example, id 15 gives
		// pickMoodleCourse(15);.
		String courseId = course.getId()+"";
		
		// A null idnumber is still null after escaping, and string concatenation then renders it
		// as "Name (null)".
		result = TagLibUtils.getLink("javascript: pickMoodleCourse("+courseId+");", null, courseName, courseName+" ("+ escapeHtml(course.getIdnumber()) + ")", null, null);

		return result;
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
