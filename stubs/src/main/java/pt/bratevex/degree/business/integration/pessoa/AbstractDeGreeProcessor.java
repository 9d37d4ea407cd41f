/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.business.integration.pessoa): base of the host application's processor: without the host's documents, no request has a state, none is concluded and there are no document stages. */
package pt.bratevex.degree.business.integration.pessoa;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.degree.model.IDeGreeService;
import pt.bratevex.degree.model.data.Instituicao;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

public abstract class AbstractDeGreeProcessor implements IDeGreeProcessor {

	private IDeGreeService degreeService;

	public AbstractDeGreeProcessor() {
	}

	protected IDeGreeService getDegreeService() {
		if (degreeService == null)
			degreeService = DIFIoCRegistry.getRegistry().getImplementation(IDeGreeService.class);
		return degreeService;
	}

	public Map<Long, String> getEstadoConsultarPedidoDocumentoFimCurso(List<String> pedidoIDs, String descFormat) {
		return new LinkedHashMap<Long, String>();
	}

	public Instituicao getInstituicaoPessoa(IDIFContext context) {
		return null;
	}

	public boolean getPedidoDocumentoFimCursoFinalizado(List<String> pedidosDocsIDs) {
		return false;
	}

	public String getStageConsultarDetalhePedidoDocumentoFimCurso(IDIFContext context) {
		return null;
	}

	public String getStageConsultarPedidosDocumentosFimCurso(IDIFContext context) {
		return null;
	}

	public String getStagePedirDocumentosFimCurso(IDIFContext context) {
		return null;
	}

	public boolean isDocumentoActivos() {
		return false;
	}
}
