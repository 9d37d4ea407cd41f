/*
 * Declares the A3ESIS process service named by the ExportacaoA3ESIS stage; it holds no state or
 * logic.
 */
package pt.bratevex.alratro.entities.a3esis.processos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;

@ServiceDefinition(name = "A3ESIS Processos Service", application = "a3esis")
@BusinessNode(name = "AlraTro BO/A3ES-IS/Exportação/Exportação")
public class ProcessosA3ESISService {

	public ProcessosA3ESISService() {
	}

}
