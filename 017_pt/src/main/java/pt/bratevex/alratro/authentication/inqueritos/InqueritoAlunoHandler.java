package pt.bratevex.alratro.authentication.inqueritos;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the xml response of the student survey validation.
 * @see InqueritoHandler
 */
public class InqueritoAlunoHandler extends InqueritoHandler {

	/**
	 * Text of each tracked element is appended across characters() calls, because SAX may deliver
	 * one element's text in several chunks; a reused handler keeps the text from earlier parses.
	 */
	private String  aluno = "";
	private String  curso = "";
	/**
	 * Set to true only once some text arrives inside inqueritos or inqueritosObrigatorios. An
	 * empty element, or one that is absent, leaves it false.
	 */
	private boolean hasAnswer = false;
	private boolean inAluno = false;
	private boolean inCurso = false;
	private boolean inInquerito = false;
	private boolean inInqueritosObrigatorios;
	private String  inqueritos;
	private String  inqueritosObrigatorios;
	private boolean inResposta = false;
	
	public InqueritoAlunoHandler() {
		super();
		inqueritos = "";
		inqueritosObrigatorios = "";
	}
	
	/**
	 * Takes all the characters between the xml start and end tag.
	 * @param ch
	 * @param start
	 * @param length
	 * @throws SAXException 
	 */
	public void characters(char[] ch, int start, int length) throws SAXException {

		if (inAluno) {
			aluno += new String(ch, start, length);
		}

		if (inCurso) {
			curso += new String(ch, start, length);
		}

		// Whitespace between child elements also counts here, so hasAnswer can turn true from
		// whitespace alone. The caller trims the text before comparing it.
		if (inInquerito) {
			hasAnswer   = true;
			inqueritos += new String(ch, start, length);
		}

		if (inInqueritosObrigatorios) {
			hasAnswer   = true;
			inqueritosObrigatorios += new String(ch, start, length);
		}

	}
	
	/**
	 * When we reach the end of an xml tag.
	 * @param uri
	 * @param localName
	 * @param qName
	 * @throws SAXException 
	 */
	public void endElement(String uri, String localName, String qName) throws SAXException {

		// Each flag is cleared only by its own end tag. A nested element with the same name would
		// end capture early.
		if ( (inAluno) && (qName.equals("aluno")) ) {
			inAluno = false;
		}

		if ( (inCurso) && (qName.equals("curso")) ) {
			inCurso = false;
		}

		if ( (inInquerito) && ( qName.equals("inqueritos")) ) {
			inInquerito = false;
		}
		
		if ( (inResposta) && ( qName.equals("resposta")) ) {
			inResposta = false;
		}
		
		if ( (inInqueritosObrigatorios) && ( qName.equals("inqueritosObrigatorios")) ) {
			inInqueritosObrigatorios = false;
		}

	}
	
	public String getAluno() {
        return aluno;
    }

	public void setAluno(String aluno) {
        this.aluno = aluno;
    }

	public String getCurso() {
        return curso;
    }

	public void setCurso(String curso) {
        this.curso = curso;
    }

	public String getInqueritos() {
        return inqueritos;
    }

	public void setInqueritos(String inqueritos) {
        this.inqueritos = inqueritos;
    }

	public String getInqueritosObrigatorios() {
        return inqueritosObrigatorios;
    }

	public void setInqueritosObrigatorios(String inqueritosObrigatorios) {
        this.inqueritosObrigatorios = inqueritosObrigatorios;
    }

	public boolean hasAnswer() {
		return hasAnswer;
	}

	/**
	 * When we reach an xml tag to open.
	 * @param uri
	 * @param localName
	 * @param qName
	 * @param attributes
	 * @throws SAXException 
	 */
	@Override
	public void startElement(String uri, String localName, String qName,	Attributes attributes) throws SAXException {
		
		// Child elements count only once a resposta element has opened. An aluno or curso tag
		// outside resposta is ignored.
		if (qName.equals("resposta")) {
			inResposta = true;
		}
		
		// This test comes after the resposta check, so the resposta tag itself sets the flag
		// before its children are looked at.
		if (inResposta) {

			if (qName.equals("aluno")) {
				inAluno = true;
			}

			if (qName.equals("curso")) {
				inCurso = true;
			}

			if (qName.equals("inqueritos")) {
				inInquerito = true;
			}

			if (qName.equals("inqueritosObrigatorios")) {
				inInqueritosObrigatorios = true;
			}
			
		}

	}

}
