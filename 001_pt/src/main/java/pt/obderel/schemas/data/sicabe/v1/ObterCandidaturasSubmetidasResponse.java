package pt.obderel.schemas.data.sicabe.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ObterCandidaturasSubmetidasResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ObterCandidaturasSubmetidasResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.dges.pt/data/sicabe/v1}BaseResponse">
 *       &lt;sequence>
 *         &lt;element name="Candidaturas" type="{http://schemas.dges.pt/data/sicabe/v1}ArrayOfCandidaturaSubmetida"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObterCandidaturasSubmetidasResponse", propOrder = {
    "candidaturas"
})
public class ObterCandidaturasSubmetidasResponse
    extends BaseResponse
{

    // Required but nillable: leaving this null still emits the element, marked xsi:nil, instead of
    // omitting it. The list itself sits inside the ArrayOfCandidaturaSubmetida wrapper.
    @XmlElement(name = "Candidaturas", required = true, nillable = true)
    protected ArrayOfCandidaturaSubmetida candidaturas;

    /**
     * Gets the value of the candidaturas property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfCandidaturaSubmetida }
     *     
     */
    public ArrayOfCandidaturaSubmetida getCandidaturas() {
        return candidaturas;
    }

    /**
     * Sets the value of the candidaturas property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfCandidaturaSubmetida }
     *     
     */
    public void setCandidaturas(ArrayOfCandidaturaSubmetida value) {
        this.candidaturas = value;
    }

}
