/*
 * Stage that lists the summaries of one advanced-training record, with its behaviour inherited
 * from AbstractListaSumariosFAvancada. Its only override names LancarSumarioFAvancada, by its
 * simple class name as the other stage links here do, as the stage for entering a summary.
 */
package pt.bratevex.alratro.entities.csepostgrad;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csenet.csepostgrad.AbstractListaSumariosFAvancada;

@StageDefinition(
		name = "Sumários da formação avançada",
		service = "CSEPostGradService"
	)
@BusinessNode(
		name = "AlraTro BO/CSE Pós-graduações/Sumários da formação avançada"
	)
@View(
		target = "csepostgrad/ListaSumariosFAvancada.jsp"
	)
public class ListaSumariosFAvancada
	extends AbstractListaSumariosFAvancada {

	@Override
	public String getStageLancarSumario() {
		return LancarSumarioFAvancada.class.getSimpleName();
	}

}
