/*
 * Builds the HTML action links for each study plan row of a grid. Link labels come from the
 * messages map given at construction, and the current user's groups come from the context. The
 * edit and validate links are always produced; the other links depend on whether the plan has an
 * A3ES process code and on the user's groups. Every link except edit calls a page-side JavaScript
 * function, passing the plan id as a string.
 */
package pt.bratevex.alratro.entities.a3esis.calcFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * 
 * A calc field for a set of actions (edit, validate, export, associate/reassociate process, remove association) on the Planos de Estudo table of the A3ES grid 
 * 
 */
public class PlanoActionsCalcField extends AbstractActionCalcField {

	/**
	 * Read only to get the session user's groups, which decide whether the export link is added.
	 */
	private IDIFContext context;
	
	private Map<String, String> messages;

	public PlanoActionsCalcField(Map<String, String> messages, IDIFContext context) {
		this.messages = messages;
		this.context = context;
	}

	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
			Planos plano = (Planos) record;
			List<String> list = new ArrayList<String>();
			list.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters("EdicaoCurso",
					"globalCurso" + "=" + plano.getId().getCodeCurso()),
					null, messages.get("planoActions.editar"), messages.get("planoActions.editar") , null, null, "_blank", false));
			list.add("<a href=\"javascript:validar('" + plano.getId().getIdAsString() + "');\">" + messages.get( "planoActions.validar") + "</a>");
			// A plan with a process code gets an export link (when allowed) plus reassociate and
			// remove links; a plan without one gets only an associate link, so the list holds 3, 4
			// or 5 entries.
			if(plano.getCodigoProcessoA3es() != null) {
				boolean canAccess = false;
				try {
					canAccess = context.getSession().getUser().getGroupIDs().contains("a3es_export_users");
					if (canAccess) {
						list.add("<a href=\"javascript:exportar('" + plano.getId().getIdAsString() + "');\">" + messages.get( "planoActions.exportar") + "</a>");
					} 
				} catch (IdentityManagerException e) {
					// Identity lookup failures are wrapped as unchecked, because getActions
					// declares only ConfigurationException.
					throw new RuntimeException(e);
				}
				list.add("<a href=\"javascript:abrirAssociacaoProcesso('" + plano.getId().getIdAsString() + "');\">" + messages.get( "planoActions.reassociarProcesso") + "</a>");
				list.add("<a href=\"javascript:removerAssociacaoProcesso('" + plano.getId().getIdAsString() + "');\">" + messages.get( "planoActions.removerAssociacao") + "</a>");
			}  else {
				list.add("<a href=\"javascript:abrirAssociacaoProcesso('" + plano.getId().getIdAsString() + "');\">" + messages.get( "planoActions.associarProcesso") + "</a>");
			}	
			return list;
	}

	/**
	 * Returns 5, the largest count getActions can produce: edit, validate, export, reassociate and
	 * remove.
	 */
	@Override
	public int getTotalVisibleActions(Object record) {
		return 5;
	}
}
