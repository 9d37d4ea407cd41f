package pt.bratevex.alratro.guiacursos.auto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Element order is fixed by propOrder: principio, then fim, then the periodo elements. Marshalling
 * follows this order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "principio", "fim", "periodo" })
@XmlRootElement(name = "calendario_academico")
public class CalendarioAcademico {

	// Mapped as xs:date, so only the date part is marshalled. Nothing here checks that principio
	// comes before fim.
	@XmlElement(required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar principio;
	@XmlElement(required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar fim;
	// Required by the schema, but the field is null until getPeriodo is first called.
	@XmlElement(required = true)
	protected List<Periodo> periodo;

	/**
	 * Obtém o valor da propriedade principio.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getPrincipio() {
		return this.principio;
	}

	/**
	 * Define o valor da propriedade principio.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setPrincipio(XMLGregorianCalendar value) {
		this.principio = value;
	}

	/**
	 * Obtém o valor da propriedade fim.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getFim() {
		return this.fim;
	}

	/**
	 * Define o valor da propriedade fim.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setFim(XMLGregorianCalendar value) {
		this.fim = value;
	}

	/**
	 * Gets the value of the periodo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the periodo property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPeriodo().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Periodo }
	 * 
	 * 
	 */
	public List<Periodo> getPeriodo() {
		// Lazy creation means a freshly unmarshalled or new object never returns null from this
		// getter.
		if (this.periodo == null) {
			this.periodo = new ArrayList<Periodo>();
		}
		return this.periodo;
	}

}
