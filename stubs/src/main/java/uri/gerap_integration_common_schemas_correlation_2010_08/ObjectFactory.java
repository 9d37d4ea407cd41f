/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (uri.gerap_integration_common_schemas_correlation_2010_08): JAXB registry of the generated client, named by @XmlSeeAlso; the parts build nothing through it. */
package uri.gerap_integration_common_schemas_correlation_2010_08;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }
}
