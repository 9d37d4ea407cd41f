package pt.bratevex.alratro.entities.cxanet.pagamentosnet;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * The service of the online payments pages (CXAnet): the student's or candidate's debts and their payment. The navigation bars check the current stage against this service by its class name.
 */
@ServiceDefinition(name = "Pagamentos Service", application = "cxanet")
@AccessControl(groups = {"alunos", "candidatos"})
public class PagamentosService {

}
