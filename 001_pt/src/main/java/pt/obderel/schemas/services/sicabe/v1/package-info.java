/**
 * Makes JAXB qualify this package's XML elements with the services namespace by default.
 */
@XmlSchema(namespace = "http://schemas.dges.pt/services/sicabe/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
