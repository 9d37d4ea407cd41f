/*
 * Declares an empty stage under the CSD home service that renders the CSD home view, with callback
 * support and the CSD menu business node.
 */
package pt.bratevex.alratro.entities.csd.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(
	name = "CSD Home",
	service = "CSDHomeService"
)

@BusinessNode(
	name = "AlraTro BO/CSD/Menu CSD"
)

@View(
	target = "sigesbo/csd/CSDHome.jsp"
)

@Callback

public class CSDHome {
	
}
