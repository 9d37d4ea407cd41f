/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (v1.rmf.gerfip.pelrevan): part of the RequestInfo message; the parts only pass it through. */
package v1.rmf.gerfip.pelrevan;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscriberControl")
public class SubscriberControl {
}
