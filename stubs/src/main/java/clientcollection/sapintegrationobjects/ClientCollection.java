/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (clientcollection.sapintegrationobjects): collection of clients returned by a search; a live list. */
package clientcollection.sapintegrationobjects;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import client.sapintegrationobjects.Client;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClientCollection", propOrder = {"client"})
public class ClientCollection {

    @XmlElement(name = "Client", nillable = true)
    protected List<Client> client;

    public List<Client> getClient() {
        if (client == null) {
            client = new ArrayList<Client>();
        }
        return this.client;
    }
}
