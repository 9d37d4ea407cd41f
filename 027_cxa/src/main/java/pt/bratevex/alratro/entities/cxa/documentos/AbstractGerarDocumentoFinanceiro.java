/*
 * Shared base for stages that generate financial documents. It parses the generation keys from
 * request parameters, builds the reply for an already-existing document and runs digital-document
 * generation inside a transaction before authorizing the resulting file for the user's session. It
 * also caches the current account, loaded from the inherited globalNumberConta, so state checks on
 * one account do not reload it.
 */
package pt.bratevex.alratro.entities.cxa.documentos;

import com.google.inject.Inject;

import java.sql.SQLException;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.alratro.entities.cxa.model.documentos.TipoDocumentoCXA;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.rules.cxa.CXARules;

public class AbstractGerarDocumentoFinanceiro extends AbstractALRATROStage {

	/**
	 * Account state code that getIsCurrentAccountClosed treats as closed.
	 */
	protected static final Character FECHADA = 'F';

	@Inject
	protected IRulesManager rulesManager;

	/**
	 * Holds the last loaded account; it is reloaded whenever globalNumberConta changes.
	 */
	Contascorrentes contaCorrenteCache = null;

	/**
	 * Returns institution id, series id and document number in that order, or null when any value
	 * is missing, is not a String or fails to parse, so callers never receive a partly filled
	 * array.
	 */
	protected Long[] _getDadosGerarDeParams(Map<String, Object> params) {

		Long dados[] = new Long[3];

		try {
			dados[0] = Long.valueOf((String) params.get("geraridfinanceira"));
			dados[1] = Long.valueOf((String) params.get("geraridserie"));
			dados[2] = Long.valueOf((String) params.get("gerarnrdocumento"));
		} catch (Exception e) {
			return null;
		}

		return dados;
	}

	/**
	 * A successful response with docExists set, so the page can show the warning title and text
	 * instead of generating again.
	 */
	protected JSONResponse _getResponseDocExistente(Map<String, String> messages) {
		return new JSONResponse(true).addItem("docExists", true)
				.addItem("warningMsgTitle", messages.get("gerarDocExisteTitle"))
				.addItem("warningMsgDesc", messages.get("gerarDocExisteDesc"));
	}

	/**
	 * Errors are reported through an errorMsg item on a response created as successful; on success
	 * codFicheiro holds the generated file id.
	 */
	protected JSONResponse ajaxGeraDocumentoDigital(IDIFContext context, ISIGESInstance alratro,
			Map<String, String> messages, Long idIFinanceira, Long idSerie, Long nrDocumento,
			TipoDocumentoCXA tipoDocumento) {

		JSONResponse response = new JSONResponse(true);
		CXARules cxaRules = null;

		try {
			// The rule group is bound to this ALRATRO instance; if it cannot be obtained, the
			// method returns before any transaction is opened.
			cxaRules = (CXARules) rulesManager.getRuleGroupInstance(CXARules.class, new Object[] { alratro });
		} catch (Exception e) {
			response.addItem("errorMsg", "Não foi possível obter as regras de negócio (CXA)");
			return response;
		}

		try {
			// wasActive records whether an enclosing transaction already existed; only when it did
			// not does this method commit, leaving the commit to the outer owner.
			boolean wasActive = ALRATROFactory.openTransaction(null);
			alratro.getSession().beginTransaction();

			RuleResult<Long> resultObj = cxaRules.gerarDocumentoDigital(idIFinanceira, idSerie, nrDocumento,
					tipoDocumento.value, messages);

			if (!resultObj.isSuccess()) {
				// A failed rule result is rethrown so the catch blocks below roll back and report
				// it.
				throw resultObj.getException();
			}
			if (!wasActive) {
				alratro.getSession().getTransaction().commit();
			}

			((IDocumentRepositoryManager) DIFIoCRegistry.get(IDocumentRepositoryManager.class))
					.authorizeDocumentForCurrentSession(context.getSession(), resultObj.getResult());

			response.addItem("codFicheiro", ((Long) resultObj.getResult()).toString());
		} catch (BusinessException e) {
			// Each handler rolls back only while the transaction is still active, so a failure
			// after the commit does not attempt a second rollback.
			if (alratro.getSession() != null && alratro.getSession().getTransaction().isActive()) {
				alratro.getSession().getTransaction().rollback();
			}
			response.addItem("errorMsg", e.getMessage());
		} catch (HibernateException | SQLException e) {
			if (alratro.getSession() != null && alratro.getSession().getTransaction().isActive()) {
				alratro.getSession().getTransaction().rollback();
			}
			response.addItem("errorMsg", HibernateUtil.getMessage(e, context.getLanguage()));
		} catch (Exception e) {
			if (alratro.getSession() != null && alratro.getSession().getTransaction().isActive()) {
				alratro.getSession().getTransaction().rollback();
			}
			e.printStackTrace();
			response.addItem("errorMsg", "Não foi possível gerar o documento digital");
		}

		return response;
	}

	public Contascorrentes getContaCorrente() {
		// Null or -1 both mean no account is selected.
		if (globalNumberConta == null || globalNumberConta == -1) {
			return null;
		}

		if (contaCorrenteCache == null || !contaCorrenteCache.getNumberConta().equals(globalNumberConta)) {
			contaCorrenteCache = Contascorrentes.getInstance(globalNumberConta);
		}

		return contaCorrenteCache;
	}

	public Boolean getIsCurrentAccountClosed() {
		// getContaCorrente is called twice, but the second call is served from the cache.
		return (getContaCorrente() != null && getContaCorrente().getCodeEstado() == FECHADA);
	}

}
