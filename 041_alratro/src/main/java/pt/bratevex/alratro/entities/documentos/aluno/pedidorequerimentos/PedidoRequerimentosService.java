package pt.bratevex.alratro.entities.documentos.aluno.pedidorequerimentos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * The service of the pages where a student submits requerimentos (DocumentosNet premium edition). Access to it is checked by its class name.
 */
@ServiceDefinition(name = "Pedido de Requerimentos Service", application = "documentosnet")
@AccessControl(groups = {"alunos"})
public class PedidoRequerimentosService {

}
