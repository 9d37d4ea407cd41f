package pt.bratevex.alratro.authentication.inqueritos;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the xml response of the teacher survey validation.
 * @see InqueritoHandler
 */
public class InqueritoDocenteHandler extends InqueritoHandler {

	private String  docente = "";
	/**
	 * Becomes true only when text is found inside inqueritos or inqueritosObrigatorios, whitespace
	 * included.
	 */
	private boolean hasAnswer = false;
	private boolean inDocente = false;
	private boolean inInquerito = false;
	private boolean inInqueritosObrigatorios;
	private String  inqueritos;
	private String  inqueritosObrigatorios;
	private boolean inResposta = false;
	
	public InqueritoDocenteHandler() {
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

		// SAX can split one element's text across several calls, so the text is appended, never
		// replaced.
		if (inDocente) {
			docente += new String(ch, start, length);
		}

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

		if ( (inDocente) && (qName.equals("docente")) ) {
			inDocente = false;
		}

		if ( (inInquerito) && ( qName.equals("inqueritos")) ) {
			inInquerito = false;
		}
		
		if ( (inInqueritosObrigatorios) && ( qName.equals("inqueritosObrigatorios")) ) {
			inInqueritosObrigatorios = false;
		}
		
		// Unlike the student handler, resposta is closed last here. The flags are independent, so
		// the order has no effect.
		if ( (inResposta) && ( qName.equals("resposta")) ) {
			inResposta = false;
		}

	}
	
	public String getDocente() {
        return docente;
    }

	public void setDocente(String docente) {
        this.docente = docente;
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
	 * This exposes the parser's current position flag, not the survey result. Calling the setter
	 * during a parse changes which text gets captured.
	 */
	public boolean isInInqueritosObrigatorios() {
        return inInqueritosObrigatorios;
    }

	public void setInInqueritosObrigatorios(boolean inInqueritosObrigatorios) {
        this.inInqueritosObrigatorios = inInqueritosObrigatorios;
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
		
		if (qName.equals("resposta")) {
			inResposta = true;
		}
		
		// Tags count only inside resposta, and resposta itself is detected just above.
		if (inResposta) {

			if (qName.equals("docente")) {
				inDocente = true;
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
