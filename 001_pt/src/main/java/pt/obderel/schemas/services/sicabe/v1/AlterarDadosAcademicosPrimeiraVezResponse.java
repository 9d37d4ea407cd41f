/*
 * Receives the result of the AlterarDadosAcademicosPrimeiraVez operation: JAXB reads the root
 * element AlterarDadosAcademicosPrimeiraVezResponse and stores its single child here, where the
 * service method unwraps it.
 */
package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

        "alterarDadosAcademicosPrimeiraVezResult"

})
@XmlRootElement(name = "AlterarDadosAcademicosPrimeiraVezResponse")
public class AlterarDadosAcademicosPrimeiraVezResponse
{

    // Fully qualified because the data response type shares this class's simple name; after
    // unmarshalling, a null field means the result element was absent from the reply.
    @XmlElementRef(name = "AlterarDadosAcademicosPrimeiraVezResult", namespace = "http://schemas.dges.pt/services/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosPrimeiraVezResponse> alterarDadosAcademicosPrimeiraVezResult;




    public JAXBElement<pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosPrimeiraVezResponse> getAlterarDadosAcademicosPrimeiraVezResult()
    {
        return alterarDadosAcademicosPrimeiraVezResult;
    }




    public void setAlterarDadosAcademicosPrimeiraVezResult( JAXBElement<pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosPrimeiraVezResponse> value )
    {
        this.alterarDadosAcademicosPrimeiraVezResult = value;
    }

}
