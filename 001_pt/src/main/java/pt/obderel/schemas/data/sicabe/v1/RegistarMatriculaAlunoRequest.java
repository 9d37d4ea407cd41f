package pt.obderel.schemas.data.sicabe.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for RegistarMatriculaAlunoRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RegistarMatriculaAlunoRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.dges.pt/data/sicabe/v1}BaseRequest">
 *       &lt;sequence>
 *         &lt;element name="CodigoCurso" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CodigoInstituicaoEnsino" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="DataMatricula" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegistarMatriculaAlunoRequest", propOrder = {
    "codigoCurso",
    "codigoInstituicaoEnsino",
    "dataMatricula"
})
public class RegistarMatriculaAlunoRequest
    extends BaseRequest
{

    // Required and nillable: a null course code marshals as xsi:nil, not as a missing element.
    @XmlElement(name = "CodigoCurso", required = true, nillable = true)
    protected String codigoCurso;
    // A primitive int, so it is always sent; 0 if it was never set.
    @XmlElement(name = "CodigoInstituicaoEnsino")
    protected int codigoInstituicaoEnsino;
    // Required and not nillable: a null value drops the element and fails validation against the
    // schema.
    @XmlElement(name = "DataMatricula", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataMatricula;

    /**
     * Gets the value of the codigoCurso property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodigoCurso() {
        return codigoCurso;
    }

    /**
     * Sets the value of the codigoCurso property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodigoCurso(String value) {
        this.codigoCurso = value;
    }

    /**
     * Gets the value of the codigoInstituicaoEnsino property.
     * 
     */
    public int getCodigoInstituicaoEnsino() {
        return codigoInstituicaoEnsino;
    }

    /**
     * Sets the value of the codigoInstituicaoEnsino property.
     * 
     */
    public void setCodigoInstituicaoEnsino(int value) {
        this.codigoInstituicaoEnsino = value;
    }

    /**
     * Gets the value of the dataMatricula property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataMatricula() {
        return dataMatricula;
    }

    /**
     * Sets the value of the dataMatricula property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataMatricula(XMLGregorianCalendar value) {
        this.dataMatricula = value;
    }

}
