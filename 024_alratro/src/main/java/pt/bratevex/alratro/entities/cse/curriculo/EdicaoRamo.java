/*
 * Declares a stage named "Edição de ramo" that adds no members and inherits all behaviour from
 * EdicaoCurso. Its annotations give it its own JSP view and pull in the EdicaoCurso stage's
 * messages.
 */
package pt.bratevex.alratro.entities.cse.curriculo;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(
    name = "Edição de ramo",
    service = "CSECurriculoService"
)
@BusinessNode(
    name = "AlraTro BO/CSE/Currículo/Cursos/Manutenção de cursos e a sua estrutura curricular (Ramos)"
)
@View(
	    target="cse/curriculo/EdicaoRamo.jsp"
	)
@IncludeMessagesFromStages(
    value = {
         "EdicaoCurso"
    }
)
public class EdicaoRamo extends EdicaoCurso {

}
