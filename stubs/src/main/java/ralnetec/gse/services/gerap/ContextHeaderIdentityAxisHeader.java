/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (ralnetec.gse.services.gerap): identity axis of the context header (user), kept as given. */
package ralnetec.gse.services.gerap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContextHeaderIdentityAxisHeader", namespace = "urn:GeRAP.Services.GSE.RalneTec", propOrder = {"user"})
public class ContextHeaderIdentityAxisHeader {

    @XmlElement(name = "User", namespace = "urn:GeRAP.Services.GSE.RalneTec")
    protected String user;

    public String getUser() {
        return user;
    }

    public void setUser(String value) {
        this.user = value;
    }
}
