/*
 * Declares the LND menu home stage as an empty class. Its annotations alone bind it to
 * LNDHomeService, its business node and the LNDHome.jsp view.
 */
package pt.bratevex.alratro.entities.lnd.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "LND Home", service = "LNDHomeService")
@BusinessNode(name = "AlraTro BO/LND/Menu LND")
@View(target = "lnd/LNDHome.jsp")
@Callback
public class LNDHome {}
