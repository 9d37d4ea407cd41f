/*
 * Declares, through annotations only, the home stage of the internships menu, served by
 * CSEEstagiosHomeService and shown through its JSP view; the class holds no logic.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "CSE Estágios Home", service = "CSEEstagiosHomeService")
@BusinessNode(name = "AlraTro BO/CSE Estágios/Menu CSE Estágios")
@View(target = "cseestagios/CSEEstagiosHome.jsp")
@Callback
public class CSEEstagiosHome {

}
