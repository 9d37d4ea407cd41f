/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (dralenor): client search result (result count and the clients found), kept as given. */
package dralenor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import clientcollection.sapintegrationobjects.ClientCollection;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchClientsMCOut", namespace = "urn:DraleNor", propOrder = {"clients", "maxResult"})
@XmlRootElement(name = "SearchClientsMCOut", namespace = "urn:DraleNor")
public class SearchClientsMCOut {

    @XmlElementRef(name = "Clients", namespace = "urn:DraleNor", type = JAXBElement.class, required = false)
    protected JAXBElement<ClientCollection> clients;
    @XmlElement(name = "MaxResult", namespace = "urn:DraleNor")
    protected Integer maxResult;

    public JAXBElement<ClientCollection> getClients() {
        return clients;
    }

    public void setClients(JAXBElement<ClientCollection> value) {
        this.clients = value;
    }

    public Integer getMaxResult() {
        return maxResult;
    }

    public void setMaxResult(Integer value) {
        this.maxResult = value;
    }
}
