/*
 * Declares a csdnet service for staff data, with access limited to the funcionarios group.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.dados_pessoais_funcionario;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Dados do funcionário", application = "csdnet")
@AccessControl(groups = "funcionarios")
public class DadosFuncionarioService {

}
