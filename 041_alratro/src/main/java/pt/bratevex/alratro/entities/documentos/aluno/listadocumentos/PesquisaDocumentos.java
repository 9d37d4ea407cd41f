package pt.bratevex.alratro.entities.documentos.aluno.listadocumentos;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

/**
 * The student's search of the documents he requested (the DeGree integration links to it by its class name).
 */
@StageDefinition(name = "Pesquisa de Documentos", service = "ListaDocumentosService")
public class PesquisaDocumentos {

}
