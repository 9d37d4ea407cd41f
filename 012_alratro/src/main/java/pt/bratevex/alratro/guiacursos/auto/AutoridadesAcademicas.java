/*
 * JAXB binding for the autoridades_academicas element, holding a list of Autoridade children.
 */
package pt.bratevex.alratro.guiacursos.auto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "autoridade" })
@XmlRootElement(name = "autoridades_academicas")
public class AutoridadesAcademicas {

	// Required element list; it stays null until unmarshalling fills it or getAutoridade is first
	// called.
	@XmlElement(required = true)
	protected List<Autoridade> autoridade;

	public AutoridadesAcademicas() {
	}

	// Returns the live list, creating an empty one on first call, so it never returns null;
	// callers add items to it directly because there is no setter.
	public List<Autoridade> getAutoridade() {
		if (this.autoridade == null) {
			this.autoridade = new ArrayList<Autoridade>();
		}
		return this.autoridade;
	}

}
