/*
 * Declares, through its annotations, a service for the csdnet application whose access is limited
 * to the gestao_distribuicao_servico_docente group; the class has no behaviour of its own.
 */
package pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.pedidosalteracao;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Gestão Distribuição Serviço Docente Service", application = "csdnet")
@AccessControl(groups = { "gestao_distribuicao_servico_docente" })
public class GestaoDSDService {

	public GestaoDSDService() {
		super();
	}

}
