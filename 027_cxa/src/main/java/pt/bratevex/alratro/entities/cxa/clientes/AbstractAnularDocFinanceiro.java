/*
 * Shared base for stages that cancel financial documents on a current account.
 * verificaPodeAnularDocumento runs its checks in a fixed order and stops at the first one that
 * fails, writing an error or warning title and message into the JSON response; only when every
 * check passes does it write "podeAnular". getResponseItensDependentes asks CXARules to validate
 * the cancellation inside a transaction, then parses the delimited string it returns into a grid
 * of dependent documents. The account used is contaCorrenteFromGrid from the request, and
 * globalNumberConta when that is null.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import java.util.Date;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.cxa.clientes.calcfield.AcaoConsultarDetalhesDocCalcField;
import pt.bratevex.alratro.entities.cxa.model.documentos.TipoDocumentoCXA;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.NumeracaoDoc;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

public class AbstractAnularDocFinanceiro extends AbstractALRATROStage {

	@Parameter(scope = ParameterScope.REQUEST)
	protected Long contaCorrenteFromGrid;

	/**
	 * Returns true when the account's state code matches 'A'; any exception, such as a missing
	 * account, yields false, which is reported as an account that is not open.
	 */
	private boolean _getContaCorrenteAberta() {
		try {
			return Contascorrentes
				.getInstance(contaCorrenteFromGrid != null ? contaCorrenteFromGrid : globalNumberConta).getCodeEstado()
				.equals('A');
		} catch (Exception e) {
			return false;
		}
	}

	protected Date getDataAnulacaoLimite() throws DataSetException {
		return ALRATROConfigs.getConfigCXA().getDateAnulacao();
	}

	protected JSONResponseDataSetGrid<GenericBeanAttributes> getResponseItensDependentes(
		ISIGESInstance alratro, Map<String, String> messages, Long idFinanceira, Long idSerie,
		Long nrDocumento, Date dataCriacao, String tipoDocumento, boolean temDependencia
		  ) throws Exception {
		// Returns null without calling the rules when any document key is null; dataCriacao alone
		// may be null.
		if (CommonUtils.anyNull(idFinanceira, idSerie, nrDocumento, tipoDocumento)) {
			return null;
		}

		String dadosEmString;
		try {
			// The returned flag tells whether a transaction was already open; the commit below
			// runs only when it was not, leaving an outer transaction to its owner.
			boolean wasActive = ALRATROFactory.openTransaction(null);

			alratro.getSession().beginTransaction();
			java.sql.Date dataSQL = dataCriacao != null ? new java.sql.Date(dataCriacao.getTime()) : null;
			RuleResult<String> result = CXARules.getInstance(alratro).validaAnulacaoDocumento(idFinanceira,
																							idSerie,
																							nrDocumento,
																							dataSQL,
																							tipoDocumento,
																							temDependencia ? "S" : "N"
																							);

			// Rethrowing sends a failed validation through the catch block, which rolls back and
			// propagates the exception.
			if (!result.isSuccess()) {
				throw result.getException();
			}

			dadosEmString = result.getResult();

			if (!wasActive) {
				ALRATROFactory.getSession(null).getTransaction().commit();
			}
		} catch (Exception e) {
			if (alratro.getSession() != null) {
				alratro.getSession().getTransaction().rollback();
			}
			e.printStackTrace();

			throw e;
		}

		// A blank result means no dependent documents, so no grid is returned.
		if (StringUtils.isBlank(dadosEmString)) {
			return null;
		}

		ListDataSet<GenericBeanAttributes> listDataSet = new ListDataSet<GenericBeanAttributes>(
			GenericBeanAttributes.class, "id");

		// Records are separated by ';' and fields by ','. For example, "F1|FT,10,2,345,N,x,R"
		// gives documento F1, tipoDocumento FT, ids 10, 2 and 345, anulado set to the "nao"
		// message and restricao R.
		String[] linhas = dadosEmString.split(";");
		int id = 0;

		for (String l : linhas) {
			String[] dados = l.split(",");

			GenericBeanAttributes bean = new GenericBeanAttributes();

			// Sequential ids starting at 1 act as the grid's key field.
			bean.setAttribute("id", ++id);
			String[] partes = dados[0].split("\\|");
			String documento = partes[0];
			String linhaTipoDoc = partes.length > 1 ? partes[1] : "";
			bean.setAttribute("documento", documento);
			bean.setAttribute("tipoDocumento", linhaTipoDoc);
			bean.setAttribute("IFinanceiraId", dados[1]);
			bean.setAttribute("serieId", dados[2]);
			bean.setAttribute("numDocumentoId", dados[3]);
			bean.setAttribute("anulado", dados[4]
				.equalsIgnoreCase("N") ? messages.get("nao") : messages.get("sim"));
			bean.setAttribute("restricao", dados.length > 6 && dados[6] != null && !dados[6].isEmpty() ? dados[6] : "");

			listDataSet.insert(bean);
		}

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
			listDataSet);

		response.addField("id");
		response.addField("IFinanceiraId");
		response.addField("serieId");
		response.addField("numDocumentoId");
		response.addField("tipoDocumento");
		response.addField("documento");
		response.addField("anulado");
		response.addField("restricao");
		// Each row's action column is built from the caller's document type and the account from
		// the request.
		response.addCalculatedField("acoes", new AcaoConsultarDetalhesDocCalcField(tipoDocumento, messages,
		    contaCorrenteFromGrid));

		response.setHandleRESTActions(true, true, true, true);

		return response;
	}

	protected JSONResponse verificaPodeAnularDocumento(JSONResponse response, IBeanAttributes bean,
		String attrIdFinanceira, String attrIdSerie, String attrStatus, String attrDataEmissao, TipoDocumentoCXA tipoDoc
		  )

		throws DataSetException {
		if (bean == null) {
			response.addItem("errorTitle", messages.get("erroEncontrarRegistoTitle"));
			response.addItem("errorMsg", messages.get("erroEncontrarRegistoMsg"));

			return response;
		}

		if (!this._getContaCorrenteAberta()) {
			response.addItem("errorTitle", messages.get("erroCCNaoAbertaTitle"));
			response.addItem("errorMsg", messages.get("erroCCNaoAbertaMsg"));

			return response;
		}

		// An already cancelled document produces a warning rather than an error.
		if ("A".equalsIgnoreCase(bean.getAttributeAsString(attrStatus))) {
			response.addItem("warningTitle", messages.get("avisoItemAnuladoTitle"));
			response.addItem("warningMsg", messages.get("avisoItemAnuladoMsg"));

			return response;
		}

		// Documents issued before the configured limit date are refused; a date equal to the limit
		// passes.
		if (((Date) bean.getAttribute(attrDataEmissao)).compareTo(getDataAnulacaoLimite()) < 0) {
			response.addItem("errorTitle", messages.get("erroDataAnulacaoLimiteTitle"));
			response.addItem("errorMsg", messages.get("erroDataAnulacaoLimiteMsg"));

			return response;
		}

		// Loads only the series type of the numbering record for this financial entity, series and
		// document type.
		NumeracaoDoc regNumeracaoDoc = (NumeracaoDoc) NumeracaoDoc.getDataSetInstance().query()
			.addFields("tipoSerie")
			.equals(NumeracaoDoc.FK().id().IDIFINANCEIRA(), bean.getAttributeAsString(attrIdFinanceira))
			.equals(NumeracaoDoc.FK().id().IDSERIE(), bean.getAttributeAsString(attrIdSerie))
			.equals(NumeracaoDoc.FK().id().TIPODOC(), tipoDoc.value)
			.singleValue();

		// Series of type "I" cannot be cancelled; when no numbering record is found, the check
		// passes.
		if (regNumeracaoDoc != null && "I".equals(regNumeracaoDoc.getTipoSerie())) {
			response.addItem("errorTitle", messages.get("erroSerieItemIntegradoTitle"));
			response.addItem("errorMsg", messages.get("erroSerieItemIntegradoMsg"));

			return response;
		}

		response.addItem("podeAnular", "true");
		return response;
	}
}
