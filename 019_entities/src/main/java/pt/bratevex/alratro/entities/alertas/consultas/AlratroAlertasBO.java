package pt.bratevex.alratro.entities.alertas.consultas;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.alertasnet.AbstractAlratroAlertasCommom;

/**
 * All behaviour comes from AbstractAlratroAlertasCommom; this subclass only supplies the stage name,
 * service and JSP through its annotations.
 */
@StageDefinition(name="Consultar Alertas", service="AlertasConsultaService")
@BusinessNode(name="AlraTro BO/Alertas/Consultar Alertas Alratro")
@View(target="alertasnet/consultas/AlratroAlertasBO.jsp")
public class AlratroAlertasBO extends AbstractAlratroAlertasCommom {

}
