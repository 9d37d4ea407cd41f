/*
 * Renders a row's student photo as an HTML img tag whose source is the PhotoLoader endpoint,
 * queried by student code and course code. The configured width and height become attributes only
 * when they are set.
 */
package pt.bratevex.alratro.entities.csenet.pautasinscricao.calcfields;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.config.ConfigurationException;

public class FotoAlunoCalcField extends AbstractCalcField {

	private Long height = null;

	private Long width = null;

	/**
	 * The parameters come in the order width then height, the reverse of the assignments below.
	 */
	public FotoAlunoCalcField(Long width, Long height) {
		this.height = height;
		this.width = width;
	}

	/**
	 * Escapes text for use inside an HTML attribute value; null is kept as null.
	 */
	private static String escapeAttribute(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	public Long getHeight() {
		return height;
	}

	public void setHeight(Long height) {
		this.height = height;
	}

	public String getOrderByField() {
		return null;
	}

	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		GenericBeanAttributes bean = (GenericBeanAttributes) record;

		// The name is escaped because it is placed inside the alt and title attributes. A null
		// name yields the text [null].
		String nome = escapeAttribute(bean.getAttributeAsString("NM_COMPLETO"));
		String codCurso = bean.getAttributeAsString("CD_CURSO");
		String codAluno = bean.getAttributeAsString("CD_ALUNO");

		StringBuffer buf = new StringBuffer();
		buf.append("<img alt=\"[" + nome + "]\" title=\"[" + nome + "]\"");
		// Null and zero both mean no attribute, which leaves the browser to use the image's own
		// size.
		if (width != null && width != 0) {
			buf.append(" width=\"" + width + "\"");
		}
		if (height != null && height != 0) {
			buf.append(" height=\"" + height + "\"");
		}
		// The query separators are written as &amp; because they sit inside an HTML attribute.
		buf.append(" src=\"PhotoLoader?schema=CSE&amp;codAluno=" + codAluno + "&amp;codCurso=" + codCurso + "\">");
		return buf.toString();
	}

	public Long getWidth() {
		return width;
	}

	public void setWidth(Long width) {
		this.width = width;
	}

}
