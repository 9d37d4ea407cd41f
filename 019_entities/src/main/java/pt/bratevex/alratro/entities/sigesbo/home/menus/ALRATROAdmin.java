package pt.bratevex.alratro.entities.sigesbo.home.menus;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;

/**
 * Stage with no own logic; its page and behaviour come from the annotations and
 * AbstractALRATROStage.
 */
@StageDefinition(name = "ALRATRO BO Administration", service = "SIGESBOHomePrivateService")
@View(target = "sigesbo/ALRATROAdmin.jsp")
@Callback
public class ALRATROAdmin extends AbstractALRATROStage {

}
