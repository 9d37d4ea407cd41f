/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.business.integration.pessoa): what the host application tells DeGree about the user in context and the end-of-course document requests. */
package pt.bratevex.degree.business.integration.pessoa;

import java.util.List;
import java.util.Map;

import pt.bratevex.degree.model.data.Instituicao;
import pt.bratevex.dif.controller.interfaces.IDIFContext;

public interface IDeGreeProcessor {

	public String getCodigoRemotoCursoEmContexto(IDIFContext context) throws Exception;

	public String getCodigoRemotoPessoa(Instituicao instituicao, IDIFContext context) throws Exception;

	/** The state text (descFormat with its placeholders filled) of each document request, by request number. */
	public Map<Long, String> getEstadoConsultarPedidoDocumentoFimCurso(List<String> pedidoIDs, String descFormat);

	public Instituicao getInstituicaoPessoa(IDIFContext context);

	/** Whether all the document requests are concluded. */
	public boolean getPedidoDocumentoFimCursoFinalizado(List<String> pedidosDocsIDs);

	public String getStageConsultarDetalhePedidoDocumentoFimCurso(IDIFContext context);

	public String getStageConsultarPedidosDocumentosFimCurso(IDIFContext context);

	public String getStagePedirDocumentosFimCurso(IDIFContext context);

	/** Whether end-of-course documents are requested through the host application. */
	public boolean isDocumentoActivos();
}
