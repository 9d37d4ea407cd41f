/*
 * Declares the one-way SOAP operation SaveCreateClientResult, whose body is one bare
 * CreateClientResult element; @XmlSeeAlso adds ObjectFactory to the JAXB context so that element's
 * types bind.
 */
package pelrevan.gerfip.financialservices.callback.client;

import javax.jws.Oneway;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "urn:pelrevan.gerfip.clients.v1", name = "IClientCallback")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface IClientCallback {

    // With @Oneway, the sender receives no response message from this operation.
    @WebMethod(operationName = "SaveCreateClientResult", action = "SaveCreateClientResult")
    @Oneway
    public void saveCreateClientResult(
        @WebParam(partName = "CreateClientCallbackInput", name = "CreateClientResult", targetNamespace = "urn:pelrevan.gerfip.clients.v1")
        pelrevan.gerfip.financialservices.callback.client.CreateClientResult createClientResult
    );
}
