/*
 * Carries the request of the AlterarDadosAcademicosRestantesCasos operation as the root element of
 * the same name, holding a single optional child called request.
 */
package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosRestantesCasosRequest;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

        "request"

})
@XmlRootElement(name = "AlterarDadosAcademicosRestantesCasos")
public class AlterarDadosAcademicosRestantesCasos
{

    // With @XmlElementRef, the element name written comes from the JAXBElement's own name, so the
    // value set here should be built for the request element; null leaves it out.
    @XmlElementRef(name = "request", namespace = "http://schemas.dges.pt/services/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<AlterarDadosAcademicosRestantesCasosRequest> request;




    public JAXBElement<AlterarDadosAcademicosRestantesCasosRequest> getRequest()
    {
        return request;
    }




    public void setRequest( JAXBElement<AlterarDadosAcademicosRestantesCasosRequest> value )
    {
        this.request = value;
    }

}
