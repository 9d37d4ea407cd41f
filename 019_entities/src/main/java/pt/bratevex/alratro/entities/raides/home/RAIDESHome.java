/*
 * Declares, through annotations only, a stage tied to the RAIDESHomeService service, a business
 * node path and a JSP view. It holds no state and no logic.
 */
package pt.bratevex.alratro.entities.raides.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "RAIDES Home", service="RAIDESHomeService")
@BusinessNode(name = "AlraTro BO/RAIDES/Menu RAIDES")
@View(target="raides/RAIDESHome.jsp")
@Callback
public class RAIDESHome {
	
	public RAIDESHome() {
		super();
	}

	

}
