/*
 * Registers an empty service under the postgrad application, with access control naming the
 * administrative staff, student and teacher groups.
 */
package pt.bratevex.alratro.entities.postgrad.edicao;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Serviço Edição da Formação Avançada", application = "postgrad")
@AccessControl(groups = "funcionariosAdministrativos,alunos,docentes")
public class EdicaoFormacaoAvancadaService {

}
