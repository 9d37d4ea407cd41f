/*
 * Declares the csdnet service that the stage's StageDefinition names.
 */
package pt.bratevex.alratro.entities.csdnet.publico;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "Serviço de funcionarios nos diretorios publicos", application = "csdnet")
public class FuncionarioDiretorioPublicoService {
}
