package pt.obderel.schemas.data.sicabe.v1;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for Estado complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Estado">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DataAtribuicao" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="Descricao" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ResultadoEstadoCandidatura" type="{http://schemas.dges.pt/data/sicabe/v1}ResultadoEstadoCandidatura" minOccurs="0"/>
 *         &lt;element name="ValorBolsa" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Estado", propOrder = {
    "dataAtribuicao",
    "descricao",
    "resultadoEstadoCandidatura",
    "valorBolsa"
})
public class Estado {

    // Maps to an optional dateTime element; stays null when the element is absent from the XML.
    @XmlElement(name = "DataAtribuicao")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataAtribuicao;
    // Kept as a JAXBElement so that an absent element (null field) can be told apart from an
    // element sent with xsi:nil (a JAXBElement whose nil flag is set). Set it through the
    // package's object factory so the element name and namespace match this reference.
    @XmlElementRef(name = "Descricao", namespace = "http://schemas.dges.pt/data/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> descricao;
    // Marshalled as the enum's string value. Unmarshalling a string outside the declared
    // enumeration does not go through fromValue, so the field can end up null.
    @XmlElement(name = "ResultadoEstadoCandidatura")
    @XmlSchemaType(name = "string")
    protected ResultadoEstadoCandidatura resultadoEstadoCandidatura;
    // Kept as BigDecimal so the decimal's exact scale survives a round trip, e.g. "150.50" stays
    // 150.50 rather than becoming a double.
    @XmlElement(name = "ValorBolsa")
    protected BigDecimal valorBolsa;

    /**
     * Gets the value of the dataAtribuicao property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataAtribuicao() {
        return dataAtribuicao;
    }

    /**
     * Sets the value of the dataAtribuicao property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataAtribuicao(XMLGregorianCalendar value) {
        this.dataAtribuicao = value;
    }

    /**
     * Gets the value of the descricao property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getDescricao() {
        return descricao;
    }

    /**
     * Sets the value of the descricao property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setDescricao(JAXBElement<String> value) {
        this.descricao = value;
    }

    /**
     * Gets the value of the resultadoEstadoCandidatura property.
     * 
     * @return
     *     possible object is
     *     {@link ResultadoEstadoCandidatura }
     *     
     */
    public ResultadoEstadoCandidatura getResultadoEstadoCandidatura() {
        return resultadoEstadoCandidatura;
    }

    /**
     * Sets the value of the resultadoEstadoCandidatura property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResultadoEstadoCandidatura }
     *     
     */
    public void setResultadoEstadoCandidatura(ResultadoEstadoCandidatura value) {
        this.resultadoEstadoCandidatura = value;
    }

    /**
     * Gets the value of the valorBolsa property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getValorBolsa() {
        return valorBolsa;
    }

    /**
     * Sets the value of the valorBolsa property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setValorBolsa(BigDecimal value) {
        this.valorBolsa = value;
    }

}
