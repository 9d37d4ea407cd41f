/* Stand-in for the Microsoft WCF serialization schema types used by the SICABE web-service client (com.microsoft.schemas._2003._10.serialization): JAXB registry named by @XmlSeeAlso; the parts build nothing through it. */
package com.microsoft.schemas._2003._10.serialization;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }
}
