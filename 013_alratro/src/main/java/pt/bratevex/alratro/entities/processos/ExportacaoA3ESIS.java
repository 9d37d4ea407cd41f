/*
 * Declares the export stage of the process service. It has no members, so its behaviour rests on
 * its annotations and on processos/ExportacaoA3ESIS.jsp.
 */
package pt.bratevex.alratro.entities.processos;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@BusinessNode(name = "A3ES-IS/Processos/Exportação dados para A3ES")
@Callback
@StageDefinition(name = "Processos A3ESIS", service = "ProcessosA3ESISService")
@View(target = "processos/ExportacaoA3ESIS.jsp")

public class ExportacaoA3ESIS {

	

}
