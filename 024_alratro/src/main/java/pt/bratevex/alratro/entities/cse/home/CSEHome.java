package pt.bratevex.alratro.entities.cse.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

/**
 * CSEHome Stage Main Class
 */
@StageDefinition(
	name = "CSE Home",
	service = "CSEHomeService"
)
@BusinessNode(
	name = "AlraTro BO/CSE/Menu CSE"
)
@View(target = "cse/CSEHome.jsp")
@Callback
public class CSEHome {

}
