/**
 * Maps the JAXB classes of the package to one XML namespace, with elements namespace-qualified by
 * default.
 */
@XmlSchema(namespace = "urn:OECD:StandardAuditFile-Tax:PT_1.04_01", elementFormDefault = XmlNsForm.QUALIFIED)
package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
