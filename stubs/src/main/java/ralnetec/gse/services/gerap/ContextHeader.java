/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (ralnetec.gse.services.gerap): SOAP context header sent with every operation; keeps the four axis headers it is given. */
package ralnetec.gse.services.gerap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContextHeader", namespace = "urn:GeRAP.Services.GSE.RalneTec", propOrder = {"businessAxis", "channelAxis", "identityAxis", "subscriprionAxis"})
@XmlRootElement(name = "ContextHeader", namespace = "urn:GeRAP.Services.GSE.RalneTec")
public class ContextHeader {

    @XmlElement(name = "BusinessAxis", namespace = "urn:GeRAP.Services.GSE.RalneTec")
    protected ContextHeaderBusinessAxisHeader businessAxis;
    @XmlElement(name = "ChannelAxis", namespace = "urn:GeRAP.Services.GSE.RalneTec")
    protected ContextHeaderChannelAxisHeader channelAxis;
    @XmlElement(name = "IdentityAxis", namespace = "urn:GeRAP.Services.GSE.RalneTec")
    protected ContextHeaderIdentityAxisHeader identityAxis;
    @XmlElement(name = "SubscriprionAxis", namespace = "urn:GeRAP.Services.GSE.RalneTec")
    protected ContextHeaderSubscriprionAxisHeader subscriprionAxis;

    public ContextHeaderBusinessAxisHeader getBusinessAxis() {
        return businessAxis;
    }

    public void setBusinessAxis(ContextHeaderBusinessAxisHeader value) {
        this.businessAxis = value;
    }

    public ContextHeaderChannelAxisHeader getChannelAxis() {
        return channelAxis;
    }

    public void setChannelAxis(ContextHeaderChannelAxisHeader value) {
        this.channelAxis = value;
    }

    public ContextHeaderIdentityAxisHeader getIdentityAxis() {
        return identityAxis;
    }

    public void setIdentityAxis(ContextHeaderIdentityAxisHeader value) {
        this.identityAxis = value;
    }

    public ContextHeaderSubscriprionAxisHeader getSubscriprionAxis() {
        return subscriprionAxis;
    }

    public void setSubscriprionAxis(ContextHeaderSubscriprionAxisHeader value) {
        this.subscriprionAxis = value;
    }
}
