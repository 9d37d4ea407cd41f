package pt.bratevex.alratro.entities.documentos.aluno.pedidodocumentos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * The service of the pages where a student requests documents (certificates, declarations...). Access to it is checked by its class name.
 */
@ServiceDefinition(name = "Pedido de Documentos Service", application = "documentosnet")
@AccessControl(groups = {"alunos"})
public class PedidoDocumentosService {

}
