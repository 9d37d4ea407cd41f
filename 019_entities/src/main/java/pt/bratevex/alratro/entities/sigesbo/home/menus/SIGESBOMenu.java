/*
 * Menu stage declared with SIGESBOMenu.jsp as its view, which execute swaps for
 * SIGESBOMenu.mini.jsp when the miniMode parameter, false by default, is true.
 */
package pt.bratevex.alratro.entities.sigesbo.home.menus;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.ViewObject;

@StageDefinition(
	name = "ALRATRO BO Menu",
	service = "SIGESBOHomePrivateService"
)
@View(
    target = "sigesbo/SIGESBOMenu.jsp"
)
@Callback
public class SIGESBOMenu {

    @Parameter(defaultValue = "false")
    protected Boolean miniMode;

    @View(target = "sigesbo/SIGESBOMenu.mini.jsp")
    protected ViewObject viewMiniMode;

    @Execute
    public ViewObject execute() {

	// When miniMode is not true, null is returned and execute picks no view of its own.
	if (miniMode) {
	    return viewMiniMode;
	}

	return null;
    }
}
