/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (v1.rmf.gerfip.pelrevan): RequestInfo request wrapper named by the service implementation; keeps what it is given. */
package v1.rmf.gerfip.pelrevan;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestInfo", propOrder = {"subscriberControl", "subscriberInfo"})
@XmlRootElement(name = "RequestInfo", namespace = "urn:pelrevan.gerfip.rmf.v1")
public class RequestInfo {
    @XmlElement(name = "SubscriberControl", namespace = "urn:pelrevan.gerfip.rmf.v1")
    protected SubscriberControl subscriberControl;
    @XmlElement(name = "SubscriberInfo", namespace = "urn:pelrevan.gerfip.rmf.v1")
    protected SubscriberInfo subscriberInfo;

    public SubscriberControl getSubscriberControl() {
        return subscriberControl;
    }

    public void setSubscriberControl(SubscriberControl value) {
        this.subscriberControl = value;
    }

    public SubscriberInfo getSubscriberInfo() {
        return subscriberInfo;
    }

    public void setSubscriberInfo(SubscriberInfo value) {
        this.subscriberInfo = value;
    }
}
