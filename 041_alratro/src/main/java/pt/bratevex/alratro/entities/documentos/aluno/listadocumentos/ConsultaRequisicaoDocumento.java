package pt.bratevex.alratro.entities.documentos.aluno.listadocumentos;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;

/**
 * The detail of one of the student's document requests, given by its number (the DeGree integration links to it by its
 * class name, with "numberRequisicao=").
 */
@StageDefinition(name = "Consulta de Requisição de Documento", service = "ListaDocumentosService")
public class ConsultaRequisicaoDocumento {

	/** The number of the request shown */
	@Parameter
	protected Long numberRequisicao;
}
