package pt.bratevex.alratro.entities.fuc.funcionario;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * The service of the staff's FUC stages: model configuration, republishing and the FUC imports.
 */
@ServiceDefinition(name = "Serviço de FUCs do Funcionário", application = "fuc")
public class FuncionarioService {
}
