/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (ralnetec.gse.services.gerap): channel axis of the context header (security, communication channel), kept as given. */
package ralnetec.gse.services.gerap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContextHeaderChannelAxisHeader", namespace = "urn:GeRAP.Services.GSE.RalneTec", propOrder = {"comunicationChannel", "security"})
public class ContextHeaderChannelAxisHeader {

    @XmlElement(name = "ComunicationChannel", namespace = "urn:GeRAP.Services.GSE.RalneTec")
    protected String comunicationChannel;
    @XmlElement(name = "Security", namespace = "urn:GeRAP.Services.GSE.RalneTec")
    protected String security;

    public String getComunicationChannel() {
        return comunicationChannel;
    }

    public void setComunicationChannel(String value) {
        this.comunicationChannel = value;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String value) {
        this.security = value;
    }
}
