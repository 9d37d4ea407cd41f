/*
 * Supplies the action links for each entity row in a grid, plus the page script that one of them
 * depends on. getActions always adds a services link and four dialog links. It adds an account
 * details link only when a current-account number can be found for the entity. getContributions
 * defines the abrirServicos JavaScript function that the services link calls, so both methods must
 * agree on that function's name and its single argument.
 */
package pt.bratevex.alratro.entities.cxa.clientes.calcfield;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.hibernate.Hibernate;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.entities.cxa.clientes.DetalhesContaCorrente;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.utils.config.ConfigurationException;

public class EntidadeContaCorrenteActionsCalcField extends AbstractActionCalcField {

	private Map<String, String> messages;

	public EntidadeContaCorrenteActionsCalcField(Map<String, String> messages) {
		
		this.messages = messages;
		
		
	}
	
	/* (non-Javadoc)
	 * @see pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField#getActions(java.lang.Object)
	 */
	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {

		// Records must be TableEntidades instances, or the cast throws ClassCastException.
		TableEntidades entidade = (TableEntidades)record;
	    List<String> list = new ArrayList<String>();

	    
	    /**
	     * 
	     * @action acessos_serviço
	     * label Acessos dos serviços
	     * description Permite ver a lista de acessos que os serviços têm na entidade
	     */
	    list.add(TagLibUtils.getLink("javascript:abrirServicos(" + entidade.getCodeEntidad() + ")", "servicos", messages.get("servicos"), messages.get("servicos"), null, null));

	    Contascorrentes contaCorrente;
	    // Hibernate.isInitialized keeps this check from triggering a lazy load. Only an already
	    // loaded, non-empty collection is used, and its first element in iteration order is taken.
	    if(Hibernate.isInitialized(entidade.getContascorrenteses()) && !entidade.getContascorrenteses().isEmpty()) {
	    	contaCorrente = entidade.getContascorrenteses().iterator().next();
	    } else {		    
		    // Otherwise the account number is queried by entity code. A DataSetException is caught
		    // and leaves no account, so the details link is simply left out.
		    try {
				contaCorrente = Contascorrentes.getDataSetInstance().query()
										.addFields("numberConta")
										.equals(Contascorrentes.FK().tableEntidades().CODEENTIDAD(), String.valueOf(entidade.getCodeEntidad()))
										.singleValue();
			} catch (DataSetException e) {
				contaCorrente = null;
			}
	    }

	    // The details link needs both the account and its number to be present.
	    if(contaCorrente != null && contaCorrente.getNumberConta() != null) {
		    list.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(DetalhesContaCorrente.class.getSimpleName(), "globalnumberconta=" + contaCorrente.getNumberConta()), null, messages.get("detalhescontaCorrente"), messages.get("detalhescontaCorrente"), null, null));
	    }
	    
	    // The entity name is escaped for JavaScript because it sits inside a single-quoted script
	    // string, so an apostrophe in the name becomes \' instead of ending the string.
	    list.add(TagLibUtils.getLink("javascript:abrirDialogAlunosEntidade(" + entidade.getCodeEntidad() + ",'" + StringEscapeUtils.escapeJavaScript(entidade.getNameEntidad()) + "');", null, messages.get("alunos"), messages.get("alunos"), null, null));
	    list.add(TagLibUtils.getLink("javascript:abrirDialogCandidatosEntidade(" + entidade.getCodeEntidad()+ ",'" + StringEscapeUtils.escapeJavaScript(entidade.getNameEntidad()) + "');", null, messages.get("candidatos"), messages.get("candidatos"), null, null));
	    list.add(TagLibUtils.getLink("javascript:abrirDialogEstagiosEntidade(" + entidade.getCodeEntidad()+ ",'" + StringEscapeUtils.escapeJavaScript(entidade.getNameEntidad()) + "');", null, messages.get("estagios"), messages.get("estagios"), null, null));
	    list.add(TagLibUtils.getLink("javascript:abrirDialogColaboradoresEntidade(" + entidade.getCodeEntidad()+ ",'" + StringEscapeUtils.escapeJavaScript(entidade.getNameEntidad()) + "');", null, messages.get("colaboradores"), messages.get("colaboradores"), null, null));
	    
		return list;
	
	}
	
	/* (non-Javadoc)
	 * @see pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField#getContributions(pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext, java.lang.String)
	 */
	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
		
		// Extends the inherited contributions rather than replacing them, so anything the base
		// class adds is kept.
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);
				
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("abrirServicos");
		StringBuffer snippet = new StringBuffer();
		// The generated function opens the services dialog, sets codeEntidade as an extra
		// parameter on the services grid store's proxy, and reloads the store with that parameter.
		snippet.append("function abrirServicos(codeEntidade){\n");
		snippet.append("  funcservicosDialog();\n");
		snippet.append("  extvar_servicosGrid_store.getProxy().extraParams.codeEntidade = codeEntidade;\n");
		snippet.append("  extvar_servicosGrid_store.load();");
		snippet.append("}\n");
		
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);
		
		return contributions;
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField#getTotalVisibleActions(java.lang.Object)
	 */
	@Override
	public int getTotalVisibleActions(Object record) {
		// Fixed at 2 for every record, whatever number of links getActions returns.
		return 2;
	}

}
