/*
 * Wraps the reply of the AlterarCursoInsituicao operation as the root element
 * AlterarCursoInsituicaoResponse, whose only optional child holds the data-package response.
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

        "alterarCursoInsituicaoResult"

})
@XmlRootElement(name = "AlterarCursoInsituicaoResponse")
public class AlterarCursoInsituicaoResponse
{

    // The data type is fully qualified because it has the same simple name as this class, and
    // importing it would clash with the class being declared.
    @XmlElementRef(name = "AlterarCursoInsituicaoResult", namespace = "http://schemas.dges.pt/services/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<pt.obderel.schemas.data.sicabe.v1.AlterarCursoInsituicaoResponse> alterarCursoInsituicaoResult;




    public JAXBElement<pt.obderel.schemas.data.sicabe.v1.AlterarCursoInsituicaoResponse> getAlterarCursoInsituicaoResult()
    {
        return alterarCursoInsituicaoResult;
    }




    public void setAlterarCursoInsituicaoResult( JAXBElement<pt.obderel.schemas.data.sicabe.v1.AlterarCursoInsituicaoResponse> value )
    {
        this.alterarCursoInsituicaoResult = value;
    }

}
