/*
 * Declares the CXA Home stage only through annotations: it uses CXAHomeService, sits under the CXA
 * menu and renders CXAHome.jsp.
 */
package pt.bratevex.alratro.entities.cxa.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "CXA Home", service = "CXAHomeService")
@BusinessNode(name = "AlraTro BO/CXA/Menu CXA")
@View(target = "sigesbo/cxa/CXAHome.jsp")
@Callback
public class CXAHome {
    
}
