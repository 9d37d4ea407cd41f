/**
 * Places this package's JAXB-bound types in the urn:pelrevan.gerfip.clients.v1 namespace.
 */
@XmlSchema(namespace = "urn:pelrevan.gerfip.clients.v1")
package pelrevan.gerfip.financialservices.callback.client;

import javax.xml.bind.annotation.XmlSchema;
