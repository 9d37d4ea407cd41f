/*
 * Protocol create/edit stage of ProtocolosFuncionarioService, rendered by EdicaoProtocolo.jsp in
 * the gestaoprotocolos view folder; every member comes from AbstractEdicaoProtocolo.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.gestaoprotocolo;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.projetosnet.common.AbstractEdicaoProtocolo;

@StageDefinition(name = "Criação/edição de projeto", service = "ProtocolosFuncionarioService")
@View(target = "projetosnet/gestaoprotocolos/EdicaoProtocolo.jsp")
public class EdicaoProtocolo extends AbstractEdicaoProtocolo{

}
