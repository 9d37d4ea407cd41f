package pt.bratevex.alratro.guiacursos.auto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element ref="{}unidade_curricular" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}nota" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="nome" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "unidadeCurricular", "nota" })
@XmlRootElement(name = "grupo")
public class Grupo {

	// On marshalling, all unidade_curricular elements are written before any nota, following
	// propOrder. Input that interleaves them is not order-checked unless schema validation is
	// enabled.
	@XmlElement(name = "unidade_curricular")
	protected java.util.List<UnidadeCurricular> unidadeCurricular;
	protected java.util.List<Nota> nota;
	// Required by the schema, but JAXB does not reject a missing attribute without validation; the
	// field is then null.
	@XmlAttribute(name = "nome", required = true)
	protected String nome;

	/**
	 * Gets the value of the unidadeCurricular property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the unidadeCurricular property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getUnidadeCurricular().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link UnidadeCurricular }
	 * 
	 * 
	 */
	public java.util.List<UnidadeCurricular> getUnidadeCurricular() {
		// Lazy creation, so this getter never returns null.
		if (unidadeCurricular == null) {
			unidadeCurricular = new java.util.ArrayList<UnidadeCurricular>();
		}
		return this.unidadeCurricular;
	}

	/**
	 * Gets the value of the nota property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the nota property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getNota().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Nota }
	 * 
	 * 
	 */
	public java.util.List<Nota> getNota() {
		// Same lazy creation as unidadeCurricular; the returned list is the field itself.
		if (nota == null) {
			nota = new java.util.ArrayList<Nota>();
		}
		return this.nota;
	}

	/**
	 * Gets the value of the nome property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Sets the value of the nome property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNome(String value) {
		this.nome = value;
	}

}
