/**
 * Puts every element in this package in the SICABE.Contracts namespace, qualified.
 */
@XmlSchema(namespace = "http://schemas.datacontract.org/2004/07/SICABE.Contracts", elementFormDefault = XmlNsForm.QUALIFIED)
package org.datacontract.schemas._2004._07.sicabe;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
