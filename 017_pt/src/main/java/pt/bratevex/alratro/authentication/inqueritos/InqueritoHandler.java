/*
 * Gives validation a common SAX handler type for reading survey text and whether an answer
 * arrived.
 */
package pt.bratevex.alratro.authentication.inqueritos;

import org.xml.sax.helpers.DefaultHandler;

public abstract class InqueritoHandler extends DefaultHandler {
	
	public abstract String getInqueritos();
	public abstract String getInqueritosObrigatorios();
	public abstract boolean hasAnswer();

}
