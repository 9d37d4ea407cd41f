/*
 * This stage lists the notifications of the account held in globalNumberConta as a JSON grid and
 * offers a cached Contascorrentes lookup for that same number. Both methods read
 * globalNumberConta; a null value yields null from each, and getContaCorrente also returns null
 * for -1.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.NotificacoesConta;

@StageDefinition(name="Notificações Conta Corrente",
service="CXAClientesService")
@BusinessNode(name="AlraTro BO/CXA/Clientes/Notificações Conta Corrente")
@View(target="cxa/clientes/NotificacoesContaCorrente.jsp")
@Callback
public class NotificacoesContaCorrente extends AbstractALRATROStage {
	
	@Context
	protected IDIFContext 	context;

	/**
	 * This is kept per stage instance and replaced whenever the selected account number differs
	 * from the cached one.
	 */
	Contascorrentes contaCorrenteCache = null;

	/**
	 * Synchronized so that the check and the replacement of the cache happen together. For
	 * example, with global 42 and a cache holding 41, account 42 is loaded and kept.
	 */
	public synchronized Contascorrentes getContaCorrente() {

		if (globalNumberConta != null && globalNumberConta.longValue() != -1) {
			if (contaCorrenteCache == null || ! contaCorrenteCache.getNumberConta().equals(this.globalNumberConta)) {
				contaCorrenteCache = Contascorrentes.getInstance(this.globalNumberConta);
			}
			return contaCorrenteCache;
		} else{
			return null;
		}
	}
    
	@OnAJAX("notificacoesContaCorrenteAJAX")
	public IJSONResponse getNotificacoesContaCorrente() {
		// The grid is built before the null check, so it is discarded when no account is selected.
		JSONResponseDataSetGrid<NotificacoesConta> response = new JSONResponseDataSetGrid<NotificacoesConta>(NotificacoesConta.getDataSetInstance());
		response.addFields(NotificacoesConta.Fields.values());
		// Adds the account number through the join to contascorrentes, which is then filtered
		// below.
		response.addField(NotificacoesConta.FK().contascorrentes().NUMBERCONTA(), JoinType.NORMAL);
		// A null globalNumberConta means no account is selected, so no response is returned.
		if (globalNumberConta == null)
			return null;
		// The account number is passed to the filter as its decimal string.
		response.addFilter(new Filter(NotificacoesConta.FK().contascorrentes().NUMBERCONTA(), FilterType.EQUALS, globalNumberConta.toString()));
		response.setHandleRESTActions(true, true, true, true);
		return response;
	}

}
