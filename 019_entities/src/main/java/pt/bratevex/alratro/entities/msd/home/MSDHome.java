/*
 * Declares the MSD home stage, bound to MSDHomeService and rendered by the msd/MSDHome.jsp view,
 * with no logic of its own.
 */
package pt.bratevex.alratro.entities.msd.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "MSD Home", service = "MSDHomeService")
@BusinessNode(name = "AlraTro BO/MSD/Menu MSD")
@View(target = "msd/MSDHome.jsp")
@Callback
public class MSDHome {
	
}
