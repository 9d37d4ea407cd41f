/*
 * Protocol list stage of ProtocolosFuncionarioService, rendered by ListaProtocolos.jsp and marked
 * with Callback; the class body is empty, so the listing logic lives in AbstractListaProtocolos.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.gestaoprotocolo;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.projetosnet.common.AbstractListaProtocolos;

@StageDefinition(name = "Lista de protocolos", service = "ProtocolosFuncionarioService")
@View(target = "projetosnet/gestaoprotocolos/ListaProtocolos.jsp")
@Callback
public class ListaProtocolos extends AbstractListaProtocolos {

}
