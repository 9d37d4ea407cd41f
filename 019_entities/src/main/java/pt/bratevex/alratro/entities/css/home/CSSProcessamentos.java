/*
 * Declares the CSS processing menu stage under CSSHomeService, rendered by
 * css/CSSProcessamentos.jsp; the class carries only its annotations and an empty constructor.
 */
package pt.bratevex.alratro.entities.css.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(service = "CSSHomeService", name = "CSS Processamentos")
@BusinessNode(name = "AlraTro BO/CSS/Menu Processamentos")

@View(target = "css/CSSProcessamentos.jsp")
@Callback
public class CSSProcessamentos {
	
	
	public CSSProcessamentos() {
	}
    
}
