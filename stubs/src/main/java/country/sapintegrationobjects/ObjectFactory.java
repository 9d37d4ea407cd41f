/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (country.sapintegrationobjects): JAXB registry of the generated client, named by @XmlSeeAlso; the parts build nothing through it. */
package country.sapintegrationobjects;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }
}
