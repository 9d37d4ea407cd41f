package pt.bratevex.alratro.entities.documentos.aluno.listadocumentos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * The service of the pages where a student looks up the documents he requested and each request's detail. Access to it is checked by its class name.
 */
@ServiceDefinition(name = "Lista de Documentos Service", application = "documentosnet")
@AccessControl(groups = {"alunos"})
public class ListaDocumentosService {

}
