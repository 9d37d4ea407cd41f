/*
 * Annotation-only stage under the processing menu. It shares CXAHomeService with CXA Home and
 * renders cxa/CXAProcessamentos.jsp with no Java handlers.
 */
package pt.bratevex.alratro.entities.cxa.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "CXA Processamentos",service = "CXAHomeService")
@BusinessNode(name="AlraTro BO/CXA/Menu Processamentos")
@View(target="cxa/CXAProcessamentos.jsp")
@Callback
public class CXAProcessamentos  {
    
}
