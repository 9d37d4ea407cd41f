package pt.bratevex.alratro.guiacursos.auto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}grupo" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}nota" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "grupo", "nota" })
@XmlRootElement(name = "diagrama_estrutura")
public class DiagramaEstrutura {

	// Null until getGrupo() is called or grupo elements are unmarshalled; the schema allows zero
	// or more.
	protected java.util.List<Grupo> grupo;
	// A single optional nota here, while Grupo holds a list of them under the same element name.
	protected Nota nota;

	/**
	 * Gets the value of the grupo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the grupo property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getGrupo().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Grupo }
	 * 
	 * 
	 */
	public java.util.List<Grupo> getGrupo() {
		// Never returns null; an empty diagrama_estrutura yields an empty live list.
		if (grupo == null) {
			grupo = new java.util.ArrayList<Grupo>();
		}
		return this.grupo;
	}

	/**
	 * Gets the value of the nota property.
	 * 
	 * @return possible object is {@link Nota }
	 * 
	 */
	public Nota getNota() {
		return nota;
	}

	/**
	 * Sets the value of the nota property.
	 * 
	 * @param value
	 *            allowed object is {@link Nota }
	 * 
	 */
	public void setNota(Nota value) {
		this.nota = value;
	}

}
