/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (org.datacontract.schemas._2004._07.gerap_business): JAXB registry of the generated client, named by @XmlSeeAlso; the parts build nothing through it. */
package org.datacontract.schemas._2004._07.gerap_business;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }
}
