/*
 * Declares the one-way SOAP operation SaveIfcrProcessResult, whose body is one bare
 * IfcrCallbackInput element; @XmlSeeAlso adds ObjectFactory to the JAXB context so that element
 * binds.
 */
package pelrevan.gerfip.financialservices.callback.ifcr;

import javax.jws.Oneway;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "urn:pelrevan.gerfip.ifcr.v2", name = "IFullIfcrCallback")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface IFullIfcrCallback {

    // With @Oneway, the sender receives no response message back.
    @WebMethod(operationName = "SaveIfcrProcessResult", action = "SaveIfcrProcessResult")
    @Oneway
    public void saveIfcrProcessResult(
        @WebParam(partName = "IfcrCallbackInput", name = "IfcrCallbackInput", targetNamespace = "urn:pelrevan.gerfip.ifcr.v2")
        pelrevan.gerfip.financialservices.callback.ifcr.IfcrCallbackInput ifcrCallbackInput
    );
}
