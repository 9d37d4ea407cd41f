/*
 * Stage with no fields or methods; its name, service, page SIGESBOIS.jsp and @Callback marker come
 * only from its annotations.
 */
package pt.bratevex.alratro.entities.sigesbo.home.menus;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "ALRATRO BO Integration Services", service = "SIGESBOHomePrivateService")
@View(target = "sigesbo/SIGESBOIS.jsp")
@Callback
public class SIGESBOIS {
	
	
}
