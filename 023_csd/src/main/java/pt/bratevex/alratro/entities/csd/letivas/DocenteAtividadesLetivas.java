/*
 * Declares the atividades letivas stage with no logic of its own, rendering its view under the
 * atividades letivas service. The first action link of the docentes grid targets it by its simple
 * class name.
 */
package pt.bratevex.alratro.entities.csd.letivas;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;

@StageDefinition(
	name = "Atividades letivas dos docentes",
	service = "CSDAtividadesLetivasService"
)

@BusinessNode(
	name = "AlraTro BO/CSD/Atividades Letivas/Atividades letivas"
)

@View(
	target = "csd/DocenteAtividadesLetivas.jsp"
)

@Callback

public class DocenteAtividadesLetivas extends AbstractALRATROStage {

}
