/*
 * Declares the csdnet service that groups the teaching service distribution stages and limits them
 * to the "docentes" group.
 */
package pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.consultadsd;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name="Consulta Distribuição Serviço Docente Service", application = "csdnet")
@AccessControl(groups = {"docentes"})
public class ConsultaDSDService {

	public ConsultaDSDService() {
		super();
	}

}
