/*
 * Declares the Exportar Pautas wizard stage of LNDService, shown through
 * lnd/ExportarPautasLNDWizard.jsp; it adds only an empty constructor to what AbstractALRATROStage
 * provides.
 */
package pt.bratevex.alratro.entities.lnd;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;

@StageDefinition(service = "LNDService", name = "Exportar Pautas")
@BusinessNode(name = "AlraTro BO/Lançamento de Notas/Exportar Pautas em Lote")

@View(target="lnd/ExportarPautasLNDWizard.jsp")
@Callback
public class ExportarPautasLNDWizard extends AbstractALRATROStage {

	public ExportarPautasLNDWizard() {
	}
	
}
