/*
 * JAXB registry for this package: it creates empty Titularidade instances and wraps a given one in
 * a JAXBElement named Titularidade in the SICABE.Contracts namespace, so it can be marshalled as a
 * root element.
 */
package org.datacontract.schemas._2004._07.sicabe;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _Titularidade_QNAME = new QName("http://schemas.datacontract.org/2004/07/SICABE.Contracts", "Titularidade");

    public ObjectFactory() {
    }

    public Titularidade createTitularidade() {
        return new Titularidade();
    }

    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SICABE.Contracts", name = "Titularidade")
    public JAXBElement<Titularidade> createTitularidade(Titularidade value) {
        // A null scope declares this as a global element.
        return new JAXBElement<Titularidade>(_Titularidade_QNAME, Titularidade.class, null, value);
    }

}
