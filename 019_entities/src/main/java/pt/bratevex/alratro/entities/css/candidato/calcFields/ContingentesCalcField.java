/*
 * Adds a documents action to grids of candidate contingent records and contributes the JavaScript
 * it triggers. Each row's link passes letivo, candidate code, contingent code and contingent
 * description to consultarDocumentosContingente. That function sets the same three codes as extra
 * params on two stores: the contingent documents grid and the document store of the delivery form.
 * It then loads the grid, opens the dialog and shows the description as its subtitle. The page
 * must define the grid, store and dialog variables named in the script.
 */
package pt.bratevex.alratro.entities.css.candidato.calcFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.css.ContigCand;
import pt.bratevex.utils.config.ConfigurationException;

public class ContingentesCalcField extends AbstractActionCalcField {

  private IDIFContext         context;
  private Map<String, String> messages;

  public ContingentesCalcField(IDIFContext context, Map<String, String> messages) {

    this.context = context;
    this.messages = messages;
  }

  @Override
  protected List<String> getActions(Object record) throws ConfigurationException {

    List<String> actions = new ArrayList<String>();
    ContigCand registo = (ContigCand) record;

    // Every row gets exactly one link. The three codes are unquoted in the call and the
    // description is single-quoted, e.g. consultarDocumentosContingente(5, 100, 2, 'desc').
    actions.add(TagLibUtils.getLink(
        "javascript:consultarDocumentosContingente(" + registo.getId().getCodeLectivo() + ", "
            + registo.getId().getCodeCandidato() + ", " + registo.getTableContigente().getCodeContigente() + ", '"
            + registo.getTableContigente().getDescContigente() + "')",
        null, messages.get("documentos"), messages.get("documentos"), null, null));

    return actions;
  }

  public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID)
      throws ConfigurationException {

    // Starts from the parent's contributions so that nothing they add is lost.
    List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

    JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution(
        "consultarDocumentosContingente");
    StringBuffer snippet = new StringBuffer();

    snippet.append("function consultarDocumentosContingente(codeLetivo, codeCandidato, codeContingente, descContingente) {\n");
    snippet.append("  var store = contingentesDocumentosGrid_grid.getStore();\n");
    snippet.append("  store.getProxy().extraParams.codeLetivo = codeLetivo;\n");
    snippet.append("  store.getProxy().extraParams.codeCandidato = codeCandidato;\n");
    snippet.append("  store.getProxy().extraParams.codeContingente = codeContingente;\n");
    // The form's document store gets the same letivo, candidate and contingent params, so both
    // stores query with one set of keys.
    snippet.append("  var storeD = extvar_contingentesDocumentosFormdocEntregar_tableDocCand_codeDocumento_store;\n");
    snippet.append("  storeD.getProxy().extraParams.codeLetivo = codeLetivo;\n");
    snippet.append("  storeD.getProxy().extraParams.codeCandidato = codeCandidato;\n");
    snippet.append("  storeD.getProxy().extraParams.codeContingente = codeContingente;\n");
    // Only the grid store is loaded here; the document store keeps its new params for its own next
    // load.
    snippet.append("  store.load();\n");
    snippet.append("  funccontingentesDocumentosDialog();\n");
    // Runs after the dialog function, so the dialog variable is available when the subtitle is
    // set.
    snippet.append("  extvar_funccontingentesDocumentosDialog.setSubTitle(descContingente);\n");
    snippet.append("}\n");

    jsDocumentContribution.addJavaScriptSnippet(snippet.toString());

    contributions.add(jsDocumentContribution);

    return contributions;
  }

}
