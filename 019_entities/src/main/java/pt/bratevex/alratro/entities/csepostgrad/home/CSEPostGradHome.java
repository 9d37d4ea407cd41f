/*
 * Annotation-only stage for the CSE postgraduate home menu. It belongs to CSEPostGradHomeService,
 * renders CSEPostGradHome.jsp and is marked for callbacks, and it has no logic of its own.
 */
package pt.bratevex.alratro.entities.csepostgrad.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "CSE PostGrad Home", service = "CSEPostGradHomeService")
@BusinessNode(name = "AlraTro BO/CSE Pós-graduações/Menu CSE Pód-graduações")
@View(target = "csepostgrad/CSEPostGradHome.jsp")
@Callback
public class CSEPostGradHome {


}
