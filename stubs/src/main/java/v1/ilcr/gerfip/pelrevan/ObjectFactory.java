/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (v1.ilcr.gerfip.pelrevan): JAXB registry of the generated client, named by @XmlSeeAlso; the parts build nothing through it. */
package v1.ilcr.gerfip.pelrevan;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }
}
