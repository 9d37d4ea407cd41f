/*
 * Wraps the request for the AlterarCursoInsituicao operation so JAXB can marshal it as that root
 * element, with a single child element named request.
 */
package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import pt.obderel.schemas.data.sicabe.v1.AlterarCursoInsituicaoRequest;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

        "request"

})
@XmlRootElement(name = "AlterarCursoInsituicao")
public class AlterarCursoInsituicao
{

    // Typed as JAXBElement so the element can be left out when the field is null, or sent as an
    // explicit nil element; required = false allows it to be absent.
    @XmlElementRef(name = "request", namespace = "http://schemas.dges.pt/services/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<AlterarCursoInsituicaoRequest> request;




    public JAXBElement<AlterarCursoInsituicaoRequest> getRequest()
    {
        return request;
    }




    public void setRequest( JAXBElement<AlterarCursoInsituicaoRequest> value )
    {
        this.request = value;
    }

}
