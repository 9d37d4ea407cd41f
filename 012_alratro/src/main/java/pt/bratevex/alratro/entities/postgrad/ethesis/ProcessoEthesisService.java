/*
 * Annotation-only class that declares the postgrad service which stages such as EdicaoProrrogacao
 * reference by this class name, and lists the user groups allowed to access it.
 */
package pt.bratevex.alratro.entities.postgrad.ethesis;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Serviço Processo Formação Avançada", application = "postgrad")
@AccessControl(groups = "funcionariosAdministrativos,netpa_qualidade,docentes,workflowVirtualUsers,formacaoAvancadaUtilizadorExterno,alunos,alunosLeccionamento")
public class ProcessoEthesisService {

}
