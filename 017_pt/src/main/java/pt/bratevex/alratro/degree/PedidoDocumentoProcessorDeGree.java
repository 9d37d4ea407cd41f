/*
 * Connects ALRATRO document requests to DeGree degree-registration requests.
 * validarPedidoDocumento rejects an end-of-course document when the user has no registration
 * request outside the cancelled and invalid states. finalizaPedidoDocumento appends each new
 * request number to the matching registration request's comma-separated pedidosDocumentosIds.
 * conclusaoPedidoDocumento later finds the registration requests whose list holds a concluded
 * request number, and finalizes them when the rules allow. The shared query helper filters
 * registration requests by the user's student, course and person codes and by cycle.
 */
package pt.bratevex.alratro.degree;

import java.util.List;

import pt.bratevex.degree.business.rules.PedidoRegistoGrauProcessFlow;
import pt.bratevex.degree.business.rules.PedidoRegistoGrauProcessRules;
import pt.bratevex.degree.business.types.EstadoRegistoGrau;
import pt.bratevex.degree.model.IDeGreeService;
import pt.bratevex.degree.model.data.PedidoRegistoGrau;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.documentos.aluno.ShoppingCartException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.documentos.RequisicaoDocumentos;
import pt.bratevex.alratro.model.data.documentos.TableDocumentos;
import pt.bratevex.alratro.model.rules.documentos.DocumentosFlow;
import pt.bratevex.alratro.model.rules.documentos.config.DocumentosConfiguration;
import pt.bratevex.alratro.model.rules.documentos.integrador.IPedidoDocumentoProcessor;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class PedidoDocumentoProcessorDeGree implements IPedidoDocumentoProcessor {
	/**
	 * Resolved once from the IoC registry when the processor is created.
	 */
	private IDeGreeService deGreeService = (IDeGreeService)DIFIoCRegistry.getRegistry().getImplementation(IDeGreeService.class);

	public PedidoDocumentoProcessorDeGree() {

	}

	public void conclusaoPedidoDocumento(IDIFContext context, RequisicaoDocumentos requisicao) throws Exception {

		Query<PedidoRegistoGrau> query = deGreeService.getPedidoRegistoGrauDataSet().query();
		// Adding commas at both ends gives an exact match on a list element. Example: stored
		// "12,345" becomes ",12,345,". Request 34 tests "%,34,%" and does not match, while 345
		// does.
		query.addFilter(new Filter(FilterType.EXTENDED_SQL, "',' || {pedidosDocumentosIds}  || ',' like '%," + requisicao.getNumberRequisicao() + ",%' "));

		for (PedidoRegistoGrau pedidoRegistoGrau : query.asList()) {
			// Registration requests that the rules reject are left unchanged.
			if (PedidoRegistoGrauProcessRules.getInstance().canFinalizarPedidoRegistoGrau(pedidoRegistoGrau))
				PedidoRegistoGrauProcessFlow.getInstance().finalizarPedidoRegistoGrau(pedidoRegistoGrau);
		}

	}

	public void finalizaPedidoDocumento(IDIFContext context, Long ciclo, DocumentosFlow.CriarPedidoDocumentos pedidoDocumentos) throws Exception {

		List<String> items = DocumentosConfiguration.getInstance().getDocumentosFimCursoList();

			for (RequisicaoDocumentos req : pedidoDocumentos.getRequisicoes()) {
					// Document codes are compared as strings against the configured end-of-course
					// list.
					if (items.contains(req.getTableDocumentos().getCodeDocumento().toString())) {
						Query<PedidoRegistoGrau> query = getPedidoRegistoGrauQuery(context, req.getTableDocumentos().getCodeDocumento(), ciclo);
						query.notIn(PedidoRegistoGrau.FK().tableEstadoRegistoGrau().ID(), EstadoRegistoGrau.CANCELADO.getId() + "," + EstadoRegistoGrau.INVALIDO.getId());
						// Sorted by descending id before singleValue is read.
						query.sortBy("id", SortMode.DESCENDING);
						PedidoRegistoGrau pedidoRegistoGrau = query.singleValue();
						// A request with no matching registration request is skipped and not
						// recorded anywhere.
						if (pedidoRegistoGrau == null)
							continue;
			
							// The first number is stored alone and later ones are appended after a
							// comma, e.g. null, then "101", then "101,102". This is the format the
							// LIKE pattern in conclusaoPedidoDocumento expects.
							if (pedidoRegistoGrau.getPedidosDocumentosIds() == null){
								pedidoRegistoGrau.setPedidosDocumentosIds(req.getNumberRequisicao()+"");
							}else{
							pedidoRegistoGrau.setPedidosDocumentosIds(pedidoRegistoGrau.getPedidosDocumentosIds()+","+req.getNumberRequisicao());
							}
						
						deGreeService.getPedidoRegistoGrauDataSet().update(pedidoRegistoGrau);
				}

		}
	}

	/**
	 * Reads the user's preferences three times, for the student, course and person codes.
	 */
	private Query<PedidoRegistoGrau> getPedidoRegistoGrauQuery(IDIFContext context, Long docID, Long ciclo) throws NetpaUserPreferencesException, DataSetException, ConfigurationException, ALRATROException {
		Query<PedidoRegistoGrau> query = deGreeService.getPedidoRegistoGrauDataSet().query();
		query.equals(PedidoRegistoGrau.FK().graduacao().CODIGOESTUDANTE(), NetpaUserPreferences.getUserPreferences(context).getCodeAluno());
		query.equals(PedidoRegistoGrau.FK().graduacao().grauCurso().curso().CODIGOREMOTO(), NetpaUserPreferences.getUserPreferences(context).getCodeCurso());
		query.equals(PedidoRegistoGrau.FK().graduacao().pessoa().CODIGOREMOTO(), NetpaUserPreferences.getUserPreferences(context).getCodeIndividuo());

		ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer)DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(context.getSession());
		TableDocumentos doc = alratroInstance.getDocumentos().getTableDocumentosDataSet().get(docID.toString());
		
		// The document's own cycle takes priority over the one passed in. If neither is set, no
		// cycle filter is added.
		if (doc.getCiclo() != null){
			query.equals(PedidoRegistoGrau.FK().graduacao().grauCurso().CICLO(), doc.getCiclo().toString());
		} else if (ciclo!=null){
			query.equals(PedidoRegistoGrau.FK().graduacao().grauCurso().CICLO(), ciclo.toString());
		}
		

		return query;
	}

	public void validarPedidoDocumento(IDIFContext context, Long docID, Long codeCurso, Long ciclo) throws ShoppingCartException {

		IDEMManager demManager = (IDEMManager) DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
		IApplication deGreeApplication = demManager.getApplication("degree");
		// The check runs only when the DeGree application is present and registered. Otherwise
		// every document is accepted.
		if (deGreeApplication != null && deGreeApplication.isRegistered()) {
			try {

				// A blank end-of-course setting disables the check.
				if (StringUtils.isNotBlank(DocumentosConfiguration.getInstance().getDocumentosFimCurso())) {

						List<String> items = DocumentosConfiguration.getInstance().getDocumentosFimCursoList();

							if (items.contains(docID.toString())) {
			
							Query<PedidoRegistoGrau> query = getPedidoRegistoGrauQuery(context, docID, ciclo);
							query.notIn(PedidoRegistoGrau.FK().tableEstadoRegistoGrau().ID(), EstadoRegistoGrau.CANCELADO.getId() + "," + EstadoRegistoGrau.INVALIDO.getId());

					// No active registration request means the end-of-course document is refused
					// with the AVISOCONCLUSAOCURSO message key.
					if (query.count() <= 0) {
						throw new ShoppingCartException("AVISOCONCLUSAOCURSO");
					}
				}
				}

			} catch (ConfigurationException e) {
				// Each checked failure is wrapped in ShoppingCartException, so callers handle only
				// that type.
				throw new ShoppingCartException(e);
			} catch (NetpaUserPreferencesException e) {
				throw new ShoppingCartException(e);
			} catch (DataSetException e) {
				throw new ShoppingCartException(e);
			} catch (ALRATROException e) {
				throw new ShoppingCartException(e);
			}
		}

	}

}
