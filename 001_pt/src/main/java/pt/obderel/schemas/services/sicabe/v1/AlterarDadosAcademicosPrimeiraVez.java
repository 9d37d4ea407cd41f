/*
 * Holds the request for the AlterarDadosAcademicosPrimeiraVez operation so it marshals as that
 * root element, with one optional child named request in the service namespace.
 */
package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosPrimeiraVezRequest;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

        "request"

})
@XmlRootElement(name = "AlterarDadosAcademicosPrimeiraVez")
public class AlterarDadosAcademicosPrimeiraVez
{

    // A null field leaves the request element out of the XML; a JAXBElement is used so the
    // element's name and namespace travel with the value.
    @XmlElementRef(name = "request", namespace = "http://schemas.dges.pt/services/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<AlterarDadosAcademicosPrimeiraVezRequest> request;




    public JAXBElement<AlterarDadosAcademicosPrimeiraVezRequest> getRequest()
    {
        return request;
    }




    public void setRequest( JAXBElement<AlterarDadosAcademicosPrimeiraVezRequest> value )
    {
        this.request = value;
    }

}
