/*
 * Annotation-only stage with an empty body, naming LTDHomeService as its service and
 * ltd/LTDHome.jsp as its view, and marked Callback.
 */
package pt.bratevex.alratro.entities.ltd.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name="LTD Home",service="LTDHomeService")
@BusinessNode(name="AlraTro BO/Livro Termos Digital/Menu Livro Termos Digital")
@View(target="ltd/LTDHome.jsp")
@Callback
public class LTDHome {
}
