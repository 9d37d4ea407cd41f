/* Stand-in for the Microsoft WCF serialization schema types used by the SICABE web-service client (com.microsoft.schemas._2003._10.serialization.arrays): JAXB registry named by @XmlSeeAlso. */
package com.microsoft.schemas._2003._10.serialization.arrays;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public ArrayOfstring createArrayOfstring() {
        return new ArrayOfstring();
    }
}
