/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (zaldebex): request/response message of an operation; the parts only pass it through the port. */
package zaldebex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrisaDexRADGetMCOut")
public class PrisaDexRADGetMCOut {
}
