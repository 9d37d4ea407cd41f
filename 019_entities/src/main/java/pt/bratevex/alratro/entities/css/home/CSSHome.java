/*
 * Declares the CSS home menu stage of CSSHomeService, rendered by css/CSSHome.jsp; it holds no
 * state or logic of its own.
 */
package pt.bratevex.alratro.entities.css.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(service = "CSSHomeService", name = "CSS Home")
@BusinessNode(name = "AlraTro BO/CSS/Menu CSS")

@View(target = "css/CSSHome.jsp")
@Callback
public class CSSHome {


    public CSSHome() {
    }
	
}
