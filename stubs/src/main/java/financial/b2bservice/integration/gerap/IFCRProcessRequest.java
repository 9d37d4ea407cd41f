/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (financial.b2bservice.integration.gerap): request/response message of an operation; the parts only pass it through the port. */
package financial.b2bservice.integration.gerap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IFCRProcessRequest")
public class IFCRProcessRequest {
}
