package pt.obderel.schemas.data.sicabe.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Elements are written in this order, after those inherited from BaseRequest. Every bound field
 * must be listed here, including any added later.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlterarCursoInsituicaoRequest", propOrder = {
    "codigoCurso",
    "codigoInstituicaoEnsino",
    "dataMudanca"
})
public class AlterarCursoInsituicaoRequest
    extends BaseRequest
{

    // Required and nillable: a null code is still written, as an empty element with
    // xsi:nil="true".
    @XmlElement(name = "CodigoCurso", required = true, nillable = true)
    protected String codigoCurso;
    // Primitive int, so it is always written and is 0 when never set. An unset code cannot be told
    // apart from 0.
    @XmlElement(name = "CodigoInstituicaoEnsino")
    protected int codigoInstituicaoEnsino;
    // Required but not nillable: a null date is left out, and the output then no longer matches
    // the schema.
    @XmlElement(name = "DataMudanca", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataMudanca;

    /**
     * Obtém o valor da propriedade codigoCurso.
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
     * Define o valor da propriedade codigoCurso.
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
     * Obtém o valor da propriedade codigoInstituicaoEnsino.
     * 
     */
    public int getCodigoInstituicaoEnsino() {
        return codigoInstituicaoEnsino;
    }

    /**
     * Define o valor da propriedade codigoInstituicaoEnsino.
     * 
     */
    public void setCodigoInstituicaoEnsino(int value) {
        this.codigoInstituicaoEnsino = value;
    }

    /**
     * Obtém o valor da propriedade dataMudanca.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataMudanca() {
        return dataMudanca;
    }

    /**
     * Define o valor da propriedade dataMudanca.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataMudanca(XMLGregorianCalendar value) {
        this.dataMudanca = value;
    }

}
