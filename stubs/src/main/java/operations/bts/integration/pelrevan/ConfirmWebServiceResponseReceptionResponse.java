/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (operations.bts.integration.pelrevan): request/response message of an operation; the parts only pass it through the port. */
package operations.bts.integration.pelrevan;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConfirmWebServiceResponseReceptionResponse")
public class ConfirmWebServiceResponseReceptionResponse {
}
