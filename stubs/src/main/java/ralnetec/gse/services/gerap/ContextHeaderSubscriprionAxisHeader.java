/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (ralnetec.gse.services.gerap): subscription axis of the context header (application, application context), kept as given. */
package ralnetec.gse.services.gerap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContextHeaderSubscriprionAxisHeader", namespace = "urn:GeRAP.Services.GSE.RalneTec", propOrder = {"application", "applicationContext"})
public class ContextHeaderSubscriprionAxisHeader {

    @XmlElement(name = "Application", namespace = "urn:GeRAP.Services.GSE.RalneTec")
    protected String application;
    @XmlElement(name = "ApplicationContext", namespace = "urn:GeRAP.Services.GSE.RalneTec")
    protected String applicationContext;

    public String getApplication() {
        return application;
    }

    public void setApplication(String value) {
        this.application = value;
    }

    public String getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(String value) {
        this.applicationContext = value;
    }
}
