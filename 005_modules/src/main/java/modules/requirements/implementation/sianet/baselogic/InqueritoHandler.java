package modules.requirements.implementation.sianet.baselogic;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handler for the xml response of a survey validation URL: keeps the text of the
 * <code>inqueritos</code>, <code>aluno</code> and <code>curso</code> elements (SAX may hand one element's
 * text in several chunks, so it is appended). Absent elements give an empty string.
 */
public class InqueritoHandler extends DefaultHandler {

	/**
	 * Text is never reset, so a handler serves one response only; a second parse would append to
	 * the first one's text.
	 */
	private String inqueritos = "";
	private String aluno = "";
	private String curso = "";

	private boolean inInqueritos = false;
	private boolean inAluno = false;
	private boolean inCurso = false;

	public String getInqueritos() {
		return inqueritos;
	}

	public String getAluno() {
		return aluno;
	}

	public String getCurso() {
		return curso;
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		// Matched on the qualified name, so a prefixed element such as ns:aluno is not recognised.
		if ("inqueritos".equals(qName))
			inInqueritos = true;
		else if ("aluno".equals(qName))
			inAluno = true;
		else if ("curso".equals(qName))
			inCurso = true;
	}

	public void endElement(String uri, String localName, String qName) throws SAXException {
		if ("inqueritos".equals(qName))
			inInqueritos = false;
		else if ("aluno".equals(qName))
			inAluno = false;
		else if ("curso".equals(qName))
			inCurso = false;
	}

	/**
	 * A flag stays set until the element's end tag, so the text of any element nested inside one
	 * of these is appended to it as well.
	 */
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (inInqueritos)
			inqueritos += new String(ch, start, length);
		if (inAluno)
			aluno += new String(ch, start, length);
		if (inCurso)
			curso += new String(ch, start, length);
	}

}
