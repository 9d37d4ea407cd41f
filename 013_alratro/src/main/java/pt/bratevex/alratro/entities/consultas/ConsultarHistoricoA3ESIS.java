package pt.bratevex.alratro.entities.consultas;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;

/**
 * Bound to its service by class name; behaviour comes from AbstractALRATROStage, as no members are
 * declared here.
 */
@BusinessNode(name = "A3ES-IS/Consultas/Histórico de exportações")
@Callback
@StageDefinition(name = "Consulta histórico", service = "ConsultasA3ESISService")
@View(target = "consultas/ConsultarHistoricoA3ESIS.jsp")

public class ConsultarHistoricoA3ESIS extends AbstractALRATROStage {

	

}
