/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (scenario.rad.financial.b2bservice.integration.gerap): JAXB registry of the generated client, named by @XmlSeeAlso; the parts build nothing through it. */
package scenario.rad.financial.b2bservice.integration.gerap;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }
}
