/*
 * Voids a customer invoice through three AJAX actions that share the four parameter fields: an
 * eligibility check, the void itself, and a listing of dependent items. The check passes the
 * Facturas row, found by its three-part key, to the inherited verificaPodeAnularDocumento.
 * anularDocumento runs that same check again, then sets the invoice state to 'A' with a plain SQL
 * update on the session's connection. getItensAnular hands the key and dataCriacao to the
 * inherited dependent-items builder.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Date;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.alratro.entities.cxa.model.documentos.TipoDocumentoCXA;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.Facturas;
import pt.bratevex.alratro.model.data.cxa.FacturasId;
import pt.bratevex.utils.common.CommonUtils;

@StageDefinition(name="Anular Fatura", service="CXAClientesService")
@BusinessNode(name="AlraTro BO/CXA/Clientes/Anular Fatura")
@View(target = "cxa/clientes/AnularFatura.jsp")
@Callback
public class AnularFatura extends AbstractAnularDocFinanceiro {

	/**
	 * Only getItensAnular reads this date; the check and the void work from the three key fields
	 * alone.
	 */
	@Parameter
	public Date dataCriacao;

	/**
	 * idIFinanceira, idSerie and numDocumento together build the FacturasId key; the check and the
	 * void both stop when any of them is null.
	 */
	@Parameter
	protected Long idIFinanceira;

	@Parameter
	protected Long idSerie;

	@Parameter
	protected Long numDocumento;

	@OnAJAX("podeAnularDocumento")
	public JSONResponse ajaxPodeAnularDocumento() throws DataSetException {
		JSONResponse response = new JSONResponse(true);

		// With a key part missing no lookup is tried, and the response carries only errorTitle and
		// errorMsg.
		if (CommonUtils.anyNull(idIFinanceira, idSerie, numDocumento)) {
			response.addItem("errorTitle", messages.get("erroDadosEmFaltaTitle"));
			response.addItem("errorMsg", messages.get("erroDadosEmFaltaMsg"));

			return response;
		}

		// Invoices keep their state in codeEstado and their date in dateCriacao; these property
		// names and the two foreign-key accessors tell the shared check where to look.
		return verificaPodeAnularDocumento(response, 
				                           Facturas.getInstance(new FacturasId(idIFinanceira, idSerie, numDocumento)),
										   Facturas.FK().id().IDIFINANCEIRA(), Facturas.FK().id().IDSERIE(),
										   "codeEstado", "dateCriacao", TipoDocumentoCXA.FATURA);

	}

	@OnAJAX("anularDocumento")
	public boolean anularDocumento() throws Exception {

		// A missing key part is reported here as a document not found, not as missing data.
		if (CommonUtils.anyNull(idIFinanceira, idSerie, numDocumento)) {
			throw new BusinessException(messages.get("documentoNaoEncontrado"));
		}

		// The check is rerun on the server, so the void does not depend on the client having asked
		// podeAnularDocumento first. Only a podeAnular item lets it go on; otherwise the thrown
		// message is errorMsg, or warningMsg when there is no errorMsg.
		Map<String, Object> verificacao = ajaxPodeAnularDocumento().getItems();
		if (!verificacao.containsKey("podeAnular")) {
			throw new BusinessException((String) verificacao.getOrDefault("errorMsg", verificacao.get("warningMsg")));
		}

		boolean wasActive = ALRATROFactory.openTransaction(null);
		alratro.getSession().beginTransaction();

		// With idIFinanceira 3, idSerie 7 and numDocumento 120 the statement ends in "where
		// id_ifinanceira = 3 and id_serie = 7 and nr_factura = 120"; the Long values are appended
		// as plain digits.
		StringBuffer query = new StringBuffer();
		query.append("update vwfacturas\n");
		query.append("set    cd_estado      = 'A'\n");
		query.append("where  id_ifinanceira = " + idIFinanceira + "\n");
		query.append("and    id_serie       = " + idSerie + "\n");
		query.append("and    nr_factura     = " + numDocumento + "\n");

		// The update goes through the JDBC connection behind the Hibernate session, so it runs
		// inside the transaction begun above.
		Connection hibernateConnection = alratro.getSession().connection();
		Statement statement = hibernateConnection.createStatement();
		statement.execute(query.toString());
		statement.close();
		hibernateConnection.close();

		// The commit happens here only when wasActive is false; when it is true the transaction is
		// left uncommitted by this method.
		if (!wasActive) {
			ALRATROFactory.getSession(null).getTransaction().commit();
		}

		return true;
	}

	@OnAJAX("itensAnular")
	public IJSONResponse getItensAnular() throws Exception {

		// The key fields are passed on without the null check the other two actions make.
		return super.getResponseItensDependentes(alratro,
											     messages,
											     idIFinanceira,
											     idSerie,
											     numDocumento,
											     dataCriacao,
											     TipoDocumentoCXA.FATURA.value,
												 true
												 );
	}

}
