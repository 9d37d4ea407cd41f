/*
 * Declares a RAIDES export stage with no members of its own. It is shown through the
 * ExportacaoRAIDES JSP with callbacks enabled, and its stage definition links it to
 * ProcessosRAIDESService.
 */
package pt.bratevex.alratro.entities.raides.processos;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;

@BusinessNode(name = "AlraTro BO/RAIDES/Processos/Exportação dados para RAIDES")
@View(target = "raides/processos/ExportacaoRAIDES.jsp")
@Callback
@StageDefinition(name = "Processos RAIDES", service = "ProcessosRAIDESService")
public class ExportacaoRAIDES extends AbstractALRATROStage {

}
