/*
 * Empty stage declared only by its annotations: it belongs to AlertasHomeService and is rendered
 * by alertasnet/AlertasHome.jsp under the Menu Alertas node.
 */
package pt.bratevex.alratro.entities.alertas;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "Alertas home", service = "AlertasHomeService")
@BusinessNode(name = "AlraTro BO/Alertas/Menu Alertas")
@View(target="alertasnet/AlertasHome.jsp")
public class AlertasHome {

}
