/*
 * JAXB binding for the AlterarCursoInsituicaoResponse type; it declares no elements of its own
 * beyond those BaseResponse carries.
 */
package pt.obderel.schemas.data.sicabe.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlterarCursoInsituicaoResponse")
public class AlterarCursoInsituicaoResponse
    extends BaseResponse
{


}
