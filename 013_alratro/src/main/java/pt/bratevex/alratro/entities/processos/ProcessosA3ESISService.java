/*
 * Declares the a3esis process service, which ExportacaoA3ESIS refers to by the name
 * ProcessosA3ESISService.
 */
package pt.bratevex.alratro.entities.processos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;

@ServiceDefinition(name = "A3ESIS Processos Service", application = "a3esis")
@BusinessNode(name = "A3ES-IS/Processos")
public class ProcessosA3ESISService {
	
}
