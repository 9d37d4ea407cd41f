/**
 * Binds this package's mapped classes to one XML namespace, and QUALIFIED puts local elements in
 * that namespace too.
 */
@XmlSchema(namespace = "http://schemas.dges.pt/data/sicabe/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package pt.obderel.schemas.data.sicabe.v1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
