/*
 * Contract create/edit stage of ContratosFuncionarioService, shown by EdicaoContrato.jsp; the
 * class adds no members, so all behaviour comes from AbstractEdicaoContrato.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.gestaocontratos;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.projetosnet.common.AbstractEdicaoContrato;

@StageDefinition(name = "Criação/edição de contrato", service = "ContratosFuncionarioService")
@View(target = "projetosnet/gestaocontratos/EdicaoContrato.jsp")
public class EdicaoContrato extends AbstractEdicaoContrato{

}
