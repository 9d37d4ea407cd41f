/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (brirarix._interface.internal.schemas.salariesfinancialinterface.integration.pelrevan): JAXB registry of the generated client, named by @XmlSeeAlso; the parts build nothing through it. */
package brirarix._interface.internal.schemas.salariesfinancialinterface.integration.pelrevan;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }
}
