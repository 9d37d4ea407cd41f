/*
 * Renders a grid column that links to the exam document attached to a grade-review request, and
 * supplies the JavaScript that marks a request for deletion of that document. getValue runs once
 * per grid row: when the row's avaluno carries an exam document id, it first authorizes that
 * document for the current session and then returns an HTML download link; otherwise it returns an
 * empty string. The browser code built in getContributions reads that column
 * (accaoDocumentoProvaCalcField), so an empty value there means no document. The repository
 * manager is looked up lazily and cached in the instance.
 */
package pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Calcfield accao ver documento prova
 *
 */
public class AccaoDocumentoProvaCalcField extends AbstractCalcField {
	
	/**
	 * Localized texts keyed by message id, inserted both into the generated script and into the
	 * link caption.
	 */
	Map<String,String> stageMessages;
	/**
	 * Cached on first use by getDocumentRepository; null until then.
	 */
	private IDocumentRepositoryManager documentRepository;
	private IDIFSession session;
	
	/**
	 * The repository is not taken here; it is resolved from the IoC registry on first use.
	 */
	public AccaoDocumentoProvaCalcField(Map<String,String> stageMessages, IDIFSession session){
		this.stageMessages = stageMessages;
		this.session = session;
	}
	
	/**
	 * Adds a single script named apagarDocumentoProva on top of the contributions the base class
	 * returns.
	 */
	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
		
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);
		
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("apagarDocumentoProva");
		
		StringBuffer snippet = new StringBuffer();
		
		snippet.append("function apagarDocumento(numberPedido){\n");
		// The message text is placed inside a single-quoted JavaScript literal.
		snippet.append("  var textoConfirmacao = '" + stageMessages.get("mensagemConfirmacaoRemoverDocumento") + "'  ;\n");
		snippet.append("  Ext.Msg.show({\n");
		snippet.append("          title: '"+ stageMessages.get("removerDocumentoProva") + "',\n");
		snippet.append("          width:500,\n");
		snippet.append("          height:200,\n");
		snippet.append("          icon: Ext.Msg.QUESTION,\n");
		snippet.append("          buttons: Ext.MessageBox.YESNO,\n");
		snippet.append("          msg: textoConfirmacao,\n");
		snippet.append("          fn : function(resp){\n");
		snippet.append("              if (resp==\"yes\"){\n");
		// Appending '' turns the id into a string before the store lookup by id.
		snippet.append("                var record = pedidosrevisao_grid.store.getById(numberPedido+'');\n");
		snippet.append("                record.beginEdit();\n");
		// Setting 'operacao' on the grid record is what carries the requested action back; this
		// method only edits the record between beginEdit and endEdit.
		snippet.append("                record.set('operacao', 'doApagarDocumentoProva');\n");
		snippet.append("                record.endEdit();\n");
		// Closes the review dialog once the deletion has been requested.
		snippet.append("                extvar_funcreverNotaDialog.hide();\n");
		snippet.append("              }\n");
		snippet.append("          }\n");
		snippet.append("  });\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		
		contributions.add(jsDocumentContribution);
		
		return contributions;
	}
	
	/**
	 * Resolves the implementation once from the IoC registry and reuses it on later calls.
	 */
	protected IDocumentRepositoryManager getDocumentRepository() {
		
		if(documentRepository == null)
			documentRepository = DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
		
		return documentRepository;
	}

	/**
	 * Returning null supplies no order-by field for this column.
	 */
	@Override
	public String getOrderByField() {
		return null;
	}

	/**
	 * Used by getValue to authorize documents for this session; setSession replaces it.
	 */
	public IDIFSession getSession() {
		return session;
	}

	public void setSession(IDIFSession session) {
		this.session = session;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		
		RevisaoNotas revisaoNotas = (RevisaoNotas) record;
		
		// Rows without an exam document keep this empty value, which the scripts in
		// AccaoPedidoCalcField test to pick between their two label texts.
		String result = "";
		
		if (revisaoNotas.getAvaluno().getIdDocExame() != null) {
			
			// Authorization must happen before the link is handed out, since the link only carries
			// the document id.
			getDocumentRepository().authorizeDocumentForCurrentSession(getSession(), revisaoNotas.getAvaluno().getIdDocExame());
			
			// For example, if the listener document name is L and the document id is 42, the URL
			// is L?docID=42.
			String docURL = AbstractDIFTag.getHttpControllerConfig().getListenerDocName() + "?" + "docID" + "=" + revisaoNotas.getAvaluno().getIdDocExame();
			// The link id is "doc" plus the document id, for example doc42.
			result = TagLibUtils.getLink(docURL, "doc" + revisaoNotas.getAvaluno().getIdDocExame(), "<img src=\"img/icon_loaditem_s.png\"/> ", stageMessages.get("descarregarDocumento"), "class=\"borderNone\"", "");
			// Trailing breaks space the link from whatever follows it in the cell.
			result += "<br /> <br />";
		}
		
		return result;
	}

}
