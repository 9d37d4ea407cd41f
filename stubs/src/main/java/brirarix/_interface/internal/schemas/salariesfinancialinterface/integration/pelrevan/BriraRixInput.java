/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (brirarix._interface.internal.schemas.salariesfinancialinterface.integration.pelrevan): request/response message of an operation; the parts only pass it through the port. */
package brirarix._interface.internal.schemas.salariesfinancialinterface.integration.pelrevan;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BriraRixInput")
public class BriraRixInput {
}
