/*
 * Holds the reply of the AlterarDadosAcademicosRestantesCasos operation, read from the root
 * element that has the same name plus Response; its single optional child carries the data-package
 * result.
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

        "alterarDadosAcademicosRestantesCasosResult"

})
@XmlRootElement(name = "AlterarDadosAcademicosRestantesCasosResponse")
public class AlterarDadosAcademicosRestantesCasosResponse
{

    // Named with the Result suffix to match the child element; the type is fully qualified because
    // its simple name would collide with this class, and a null value means no result element.
    @XmlElementRef(name = "AlterarDadosAcademicosRestantesCasosResult", namespace = "http://schemas.dges.pt/services/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosRestantesCasosResponse> alterarDadosAcademicosRestantesCasosResult;




    public JAXBElement<pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosRestantesCasosResponse> getAlterarDadosAcademicosRestantesCasosResult()
    {
        return alterarDadosAcademicosRestantesCasosResult;
    }




    public void setAlterarDadosAcademicosRestantesCasosResult( JAXBElement<pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosRestantesCasosResponse> value )
    {
        this.alterarDadosAcademicosRestantesCasosResult = value;
    }

}
