package pt.bratevex.alratro.entities.cse.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

/**
 * CSEProcessamentos Stage Main Class
 */
@StageDefinition(
	name = "CSE Processamentos",
	service = "CSEHomeService"
)
@BusinessNode(
	name = "AlraTro BO/CSE/Menu Processamentos"
)
@View(target = "cse/CSEProcessamentos.jsp")
@Callback
public class CSEProcessamentos {

}
