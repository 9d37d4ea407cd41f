/*
 * Renders the Moodle side of a Mappings row. A null Moodle id shows the "newcourse" stage message
 * with the planned new course name in quotes; otherwise the cell shows the cached course's icon
 * and escaped name. Errors from building the name or reading the cache are printed and swallowed,
 * so the cell then holds whatever text was appended before the failure.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs;

import java.util.Map;

import pt.bratevex.dif.elearning.domain.Course;
import pt.bratevex.dif.elearning.moodle.integration.ELearningCommunicationException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.AbstractMapearDisciplinas;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.MoodleCache;
import pt.bratevex.alratro.model.data.moodle.Mappings;
import pt.bratevex.utils.config.ConfigurationException;

public class DisciplinaMoodleCalcField extends AbstractCalcField {

	private final Map<String, String> stageMessages;

	public DisciplinaMoodleCalcField(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		final Mappings mapping = (Mappings) record;

		Long mappingType = mapping.getMoodleId();
		StringBuffer buffer = new StringBuffer();

		try {
			// A null id marks a mapping with no Moodle course yet; for example, message "New
			// course" and name "Algebra" produce New course ("Algebra").
			if (mappingType == null) {
				buffer.append(stageMessages.get("newcourse"));
				buffer.append(" (\"");
				buffer.append(AbstractMapearDisciplinas.getNewCourseNameForMapping(mapping));
				buffer.append("\")");
			} else {
				// The Long id is narrowed with intValue() to match the cache's Integer keys, and
				// an id missing from the cache leaves the cell empty.
				Course course = MoodleCache.getCoursesCacheByCourseId().get(mapping.getMoodleId().intValue());
				if (course != null) {
					buffer.append("<img src=\"img/icon_moodle.png\" /> ");
					buffer.append(escapeHtml(course.getName()));
				}
			}
		} catch (ELearningCommunicationException e) {
			e.printStackTrace();
		} catch (MissingContextException e) {
			e.printStackTrace();
		} catch (DataSetException e) {
			e.printStackTrace();
		} catch (RuleGroupException e) {
			e.printStackTrace();
		}

		return buffer.toString();
	}

	/**
	 * Replaces &, <, >, " and ' with entities, so "A<B" becomes "A&lt;B"; a null input stays null.
	 */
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
